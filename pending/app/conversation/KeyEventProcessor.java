/*
 * Bundles the values that one key-handling setup needs and offers submitWithHeader, which builds
 * an item result with a header in front and hands it to the submit callback. The constructor only
 * stores its arguments. The one exception is keyHandler, which it always takes from
 * ConversationRepository2.instance instead of a parameter.
 */
package app.conversation;

import java.util.ArrayList;
import java.util.List;

import app.util.collections2.CollectionUtils;

import app.items.HeaderItem;
import app.items.Item;
import app.items.LayoutState;

import app.slots.SlotContent;
import app.slots.SurveyStore;

import app.factories.ItemFactory;

import kotlin.jvm.functions.Function1;

public final class KeyEventProcessor {

    public final SurveyHost host;

    public final SlotContent surveyUi;

    public final Item theme;

    public final boolean isEnabled;

    public final boolean isVisible;

    public final SurveyStore inputState;

    public final LayoutState layout;

    public final RemoteSerializer stateHolder;

    public final Room cache;

    public final KeyHandler keyHandler;

    /**
     * Set from the ElementSubmitEvent argument; it receives whatever the host's factory builds in
     * submitWithHeader.
     */
    public final Function1 onSubmit;

    public final int count;

    public KeyEventProcessor(final SurveyHost surveyHost, final SlotContent slotContent, final Item item, final boolean enabled, final boolean visible, final SurveyStore surveyStore, final LayoutState densityValue, final RemoteSerializer remoteSerializer, final Room room, final ElementSubmitEvent elementSubmitEvent, final int count) {
        KeyHandler keyHandler = ConversationRepository2.instance;
        this.host = surveyHost;
        this.surveyUi = slotContent;
        this.theme = item;
        this.isEnabled = enabled;
        this.isVisible = visible;
        this.inputState = surveyStore;
        this.layout = densityValue;
        this.stateHolder = remoteSerializer;
        this.cache = room;
        this.keyHandler = keyHandler;
        this.onSubmit = elementSubmitEvent;
        this.count = count;
    }

    // Prepends a header item and passes the combined result to the submit callback.
    public final void submitWithHeader(final List list) {
        // The host's factory turns the combined list into the value passed to onSubmit.
        ItemFactory factory = this.host.factory;
        ArrayList items = CollectionUtils.toArrayList(list);
        // Inserting at index 0 puts the header before every given item; [a, b] becomes [header, a,
        // b], and an empty list yields just [header].
        items.add(0, new HeaderItem());
        this.onSubmit.invoke(factory.create(items));
    }
}
