/*
 * Builds a key-event modifier as a composable Function3. Each invoke remembers a SurveyStore and a
 * Room across passes, creates a KeyEventProcessor from them and the captured values, and wraps a
 * remembered callback reference to that processor in a key modifier. The store and room are
 * created only when their slot holds the empty marker, and later passes reuse them. The callback
 * reference is rebuilt whenever the composer reports the processor as changed. All remembered work
 * sits inside one replace group, opened at the start and closed just before returning.
 */
package app.conversation;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.actions.UnaryReceiverAdapter;
import app.dispatch4.ComposerEmptyValue;
import app.dispatch4.ComposerImpl;
import app.dispatch4.Composables;

import app.bridges.runtimeBridge2;

import app.items.Item;
import app.items.LayoutState;

import app.modifiers.ModifierCompanion;

import app.slots.SlotContent;
import app.slots.SurveyStore;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class NestedSerializerExt16 implements Function3 {

    public final SurveyHost host;

    public final SlotContent surveyUi;

    public final Item theme;

    public final boolean isEnabled;

    public final boolean isFocused;

    public final LayoutState inputState;

    public final RemoteSerializer stateHolder;

    public final ElementSubmitEvent onKey;

    public final int index;

    public NestedSerializerExt16(final SurveyHost surveyHost, final SlotContent slotContent, final Item item, final boolean enabled, final boolean focused, final LayoutState densityValue, final RemoteSerializer remoteSerializer, final ElementSubmitEvent elementSubmitEvent, final int index) {
        this.host = surveyHost;
        this.surveyUi = slotContent;
        this.theme = item;
        this.isEnabled = enabled;
        this.isFocused = focused;
        this.inputState = densityValue;
        this.stateHolder = remoteSerializer;
        this.onKey = elementSubmitEvent;
        this.index = index;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object modifierArg, Object composerArg, Object changedArg) {
        Modifier modifier = (Modifier) modifierArg;
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // Opens the replace group that endGroup(false) closes before returning; any new exit path
        // between them must close it too.
        composerImpl.startReplaceGroup(851809892);
        Object storeValue = composerImpl.rememberedValue();
        Composer.Companion.getClass();
        ComposerEmptyValue empty = Composables.empty;
        // The empty marker means nothing is stored yet, so a new SurveyStore is made and saved;
        // later passes get the saved one back.
        if (storeValue == empty) {
            storeValue = new SurveyStore();
            composerImpl.updateRememberedValue(storeValue);
        }
        SurveyStore surveyStore = (SurveyStore) storeValue;
        Object rememberedRoom = composerImpl.rememberedValue();
        Object roomValue;
        // Uses the same first-pass rule for Room, so later passes reuse the saved Room instead of
        // creating another.
        if (rememberedRoom == empty) {
            roomValue = new Room();
            composerImpl.updateRememberedValue(roomValue);
        } else {
            roomValue = rememberedRoom;
        }
        Room room = (Room) roomValue;
        SurveyHost surveyHost = this.host;
        SlotContent slotContent = this.surveyUi;
        RemoteSerializer remoteSerializer = this.stateHolder;
        Item item = this.theme;
        boolean enabled = this.isEnabled;
        boolean focused = this.isFocused;
        LayoutState densityValue = this.inputState;
        ElementSubmitEvent elementSubmitEvent = this.onKey;
        int index = this.index;
        // A new processor is built on every pass around the remembered store and room, so their
        // state outlives any single processor.
        KeyEventProcessor processor = new KeyEventProcessor(surveyHost, slotContent, item, enabled, focused, surveyStore, densityValue, remoteSerializer, room, elementSubmitEvent, index);
        ModifierCompanion modifierCompanion = Modifier.Companion;
        // The callback is rebuilt when changed reports the processor as different or when no
        // callback is stored yet; otherwise the stored reference is reused.
        boolean changed = composerImpl.changed(processor);
        Object callback = composerImpl.rememberedValue();
        if (changed || callback == empty) {
            // Key events are routed to KeyEventProcessor.process through a remembered function reference.
            Object reference = new UnaryReceiverAdapter(1, processor, KeyEventProcessor.class, "process", "process-ZmokQxo(Landroid/view/KeyEvent;)Z", 0, 6);
            composerImpl.updateRememberedValue(reference);
            callback = reference;
        }
        // The stored value is cast through runtimeBridge2 to Function1, so whatever is stored must
        // be both.
        Function1 onKeyEvent = (Function1) ((runtimeBridge2) callback);
        // The key modifier starts from Modifier.Companion with the remembered callback attached.
        Modifier keyModifier = androidx.compose.ui.input.key.a_2.a(modifierCompanion, onKeyEvent);
        composerImpl.endGroup(false);
        return keyModifier;
    }
}
