/*
 * Builds a chat event around the item returned by itemSupplier and hands it to onEvent, with
 * variant choosing the event type. Each call returns Unit.INSTANCE.
 */
package app.compose;

import app.chat3.ChatUIItem;
import app.chat3.CopyMessage;
import app.chat3.DeepSearchHeaderClicked;
import app.chat3.EditMessage;
import app.chat3.MessageClicked;
import app.chat3.ReasoningHeaderClicked;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

public final class BuilderInvokeLambda implements Function0 {
    public final Function1 onEvent;
    public final int variant;
    /**
     * Invoked again on every call, so the event carries whatever item the supplier returns at that
     * moment, not at construction.
     */
    public final Function0 itemSupplier;

    public BuilderInvokeLambda(Function1 onEvent, Function0 itemSupplier, int variant) {
        this.variant = variant;
        this.onEvent = onEvent;
        this.itemSupplier = itemSupplier;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Variants 0 to 4 build MessageClicked, EditMessage, CopyMessage, DeepSearchHeaderClicked
        // and ReasoningHeaderClicked in that order. Any other value also builds
        // DeepSearchHeaderClicked, the same as 3.
        switch (this.variant) {
            case 0:
                // If the supplier returns anything other than a ChatUIItem, the cast throws
                // ClassCastException before onEvent is reached.
                MessageClicked msg = new MessageClicked((ChatUIItem) this.itemSupplier.invoke());
                this.onEvent.invoke(msg);
                return kotlin.Unit.INSTANCE;
            case 1:
                EditMessage msg2 = new EditMessage((ChatUIItem) this.itemSupplier.invoke());
                this.onEvent.invoke(msg2);
                return kotlin.Unit.INSTANCE;
            case 2:
                CopyMessage copyMessage = new CopyMessage((ChatUIItem) this.itemSupplier.invoke());
                this.onEvent.invoke(copyMessage);
                return kotlin.Unit.INSTANCE;
            case 3:
                DeepSearchHeaderClicked item = new DeepSearchHeaderClicked((ChatUIItem) this.itemSupplier.invoke());
                this.onEvent.invoke(item);
                return kotlin.Unit.INSTANCE;
            case 4:
                ReasoningHeaderClicked reasoningHeaderClicked = new ReasoningHeaderClicked((ChatUIItem) this.itemSupplier.invoke());
                this.onEvent.invoke(reasoningHeaderClicked);
                return kotlin.Unit.INSTANCE;
            default:
                DeepSearchHeaderClicked item2 = new DeepSearchHeaderClicked((ChatUIItem) this.itemSupplier.invoke());
                this.onEvent.invoke(item2);
                return kotlin.Unit.INSTANCE;
        }
    }
}
