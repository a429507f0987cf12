/*
 * Adapts the pager component to a two-argument composable callback. Each call unwraps the
 * Composer, recomputes the changed flags and renders either the pager screen or its content for
 * the captured owner.
 */
package app.chat.screen;

import androidx.compose.runtime.Composer;

import app.dispatch4.ComposeUtil;

import app.grok.ui2.ConversationComposables;

import core.Unit;

import kotlin.jvm.functions.Function2;

public final class ComposableThunk implements Function2 {
    public final int changedBits;
    /**
     * Selects what is rendered: 0 and 1 both render PagerScreen, and any other value renders
     * PagerScreenContent.
     */
    public final int kind;
    public final HomePagerComponent owner;

    public ComposableThunk(HomePagerComponent homePagerComponent, int i, int i2) {
        this.kind = i2;
        this.owner = homePagerComponent;
        this.changedBits = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (this.kind) {
            case 0:
                // Bit 0 is ORed into the captured flags before ComposeUtil.updateFlags, so
                // changedBits 4 is passed in as 5.
                int updated = ComposeUtil.updateFlags(this.changedBits | 1);
                ConversationComposables.PagerScreen(this.owner, composer, updated);
                break;
            case 1:
                ConversationComposables.PagerScreen(this.owner, composer, ComposeUtil.updateFlags(this.changedBits | 1));
                break;
            default:
                ConversationComposables.PagerScreenContent(this.owner, composer, ComposeUtil.updateFlags(this.changedBits | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
