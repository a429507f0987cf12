package app.compose;

import app.chat3.ChatUiItem;
import app.chat3.CopyMessage;
import app.chat3.DeepSearchHeaderClickedEvent;
import app.chat3.EditMessage;
import app.chat3.MessageClicked;
import app.chat3.ReasoningHeaderClicked;
import app.core.EmptyResult;
import app.functions.Callback2;

import kotlin.jvm.functions.Function1;

/**
 * Zero-argument callback. It wraps the ChatUiItem from itemSupplier in an event chosen by variant
 * and passes it to onEvent. itemSupplier is called on every invoke, so the event carries the item
 * it returns at that moment, not at construction.
 */
public final class BuilderInvokeLambda implements Callback2 {
    public final Function1 onEvent;
    public final int variant;
    public final Callback2 itemSupplier;

    public BuilderInvokeLambda(Function1 onEvent, Callback2 itemSupplier, int variant) {
        this.variant = variant;
        this.onEvent = onEvent;
        this.itemSupplier = itemSupplier;
    }

    @Override // app.functions.Callback2
    public final Object invoke() {
        // Variant 3 and every value outside 0 to 4 both send DeepSearchHeaderClickedEvent.
        switch (this.variant) {
            case 0:
                // The supplier's result must be a ChatUiItem. Any other type throws
                // ClassCastException before onEvent runs.
                MessageClicked msg = new MessageClicked((ChatUiItem) this.itemSupplier.invoke());
                this.onEvent.invoke(msg);
                return EmptyResult.INSTANCE;
            case 1:
                EditMessage msg2 = new EditMessage((ChatUiItem) this.itemSupplier.invoke());
                this.onEvent.invoke(msg2);
                return EmptyResult.INSTANCE;
            case 2:
                CopyMessage copyMessage = new CopyMessage((ChatUiItem) this.itemSupplier.invoke());
                this.onEvent.invoke(copyMessage);
                return EmptyResult.INSTANCE;
            case 3:
                DeepSearchHeaderClickedEvent item = new DeepSearchHeaderClickedEvent((ChatUiItem) this.itemSupplier.invoke());
                this.onEvent.invoke(item);
                return EmptyResult.INSTANCE;
            case 4:
                ReasoningHeaderClicked reasoningHeaderClicked = new ReasoningHeaderClicked((ChatUiItem) this.itemSupplier.invoke());
                this.onEvent.invoke(reasoningHeaderClicked);
                return EmptyResult.INSTANCE;
            default:
                DeepSearchHeaderClickedEvent item2 = new DeepSearchHeaderClickedEvent((ChatUiItem) this.itemSupplier.invoke());
                this.onEvent.invoke(item2);
                return EmptyResult.INSTANCE;
        }
    }
}
