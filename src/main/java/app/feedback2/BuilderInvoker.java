/*
 * Turns a click into an event for a callback. Variant 0 sends a TaskClicked built from the item's
 * task, any other variant sends an UpgradeClicked built from the whole item, and invoke then
 * returns kotlin.Unit.INSTANCE.
 */
package app.feedback2;

import app.chat3.ChatUIItem;
import app.chat3.TaskClicked;
import app.chat3.UpgradeClicked;

import kotlin.jvm.functions.Function1;

public final class BuilderInvoker implements kotlin.jvm.functions.Function0 {

    public final Function1 callback;
    public final ChatUIItem builderSource;
    public final int variant;

    public BuilderInvoker(Function1 callback, ChatUIItem builderSource, int variant) {
        this.variant = variant;
        this.callback = callback;
        this.builderSource = builderSource;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // getTask is called on builderSource here, so this branch needs a non-null item;
                // the other branch passes the item on without dereferencing it.
                TaskClicked clicked = new TaskClicked(this.builderSource.getTask());
                this.callback.invoke(clicked);
                break;
            default:
                UpgradeClicked upgrade = new UpgradeClicked(this.builderSource);
                this.callback.invoke(upgrade);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
