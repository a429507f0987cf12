/*
 * Either sends ShowLayout to a captured screen owner or returns the captured value, depending on
 * variant.
 */
package app.attachment;

import app.chat2.ScreenStateOwner;
import app.chat2.ShowLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ValueAction implements Function0 {
    public final int variant;
    public final Object $value;

    public ValueAction(int variant, Object $value) {
        this.variant = variant;
        this.$value = $value;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                {
                    ShowLayout event = ShowLayout.INSTANCE;
                    ((ScreenStateOwner) this.$value).setFilter(event);
                    return Unit.INSTANCE;
                }
            default:
                // Every variant other than 0 returns $value itself, so in that case $value need
                // not be an owner.
                return this.$value;
        }
    }
}
