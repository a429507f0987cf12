package app.personality;

import app.chat.search.CallbackAction;

import kotlin.Unit;

import app.voice.PersonalityId;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.Composer.Companion;
import androidx.compose.runtime.ComposerImpl;

import java.util.List;

import kotlin.jvm.functions.Function4;

import kotlin.jvm.functions.Function1;

/**
 * Lazy-list item content that draws one PersonalityChip per index of items; every chip gets the
 * same selected value.
 */
public final class LazyItemContent implements Function4 {
    public final List items;
    public final boolean selected;
    public final Function1 onItemClick;

    public LazyItemContent(List list, boolean selected, Function1 onItemClick) {
        this.items = list;
        this.selected = selected;
        this.onItemClick = onItemClick;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object scopeObject, Object indexObject, Object composerObject, Object changedObject) {
        androidx.compose.foundation.lazy.LazyItemScope itemScope = (androidx.compose.foundation.lazy.LazyItemScope) scopeObject;
        int index = ((Number) indexObject).intValue();
        Composer composer = (Composer) composerObject;
        int changedFlags = ((Number) changedObject).intValue();
        int i = changedFlags;
        // Only when the caller left these bits at 0 is the scope compared here: 4 means changed, 2
        // means unchanged. Bits 48 do the same for index with 32 and 16.
        if ((changedFlags & 6) == 0) {
            i = changedFlags | (((ComposerImpl) composer).f(itemScope) ? 4 : 2);
        }
        if ((changedFlags & 48) == 0) {
            i |= ((ComposerImpl) composer).d(index) ? 32 : 16;
        }
        // i & 147 equals 146 only when bit 128 is set and both checks above chose 16 and 2;
        // together with bit 1 this is what N gets to decide whether to draw or skip through Q().
        if (((ComposerImpl) composer).N(i & 1, (i & 147) != 146)) {
            // Throws if index lies outside items.
            PersonalityId id = (PersonalityId) this.items.get(index);
            ((ComposerImpl) composer).W(757237718);
            ((ComposerImpl) composer).W(-1633490746);
            Function1 function1 = this.onItemClick;
            boolean invalid = ((ComposerImpl) composer).f(function1) | ((ComposerImpl) composer).f(id);
            Object cached = ((ComposerImpl) composer).K();
            // Rebuild the click action only when the callback or the item changed.
            if (invalid || cached == Companion.b) {
                cached = new CallbackAction(4, function1, id);
                ((ComposerImpl) composer).h0(cached);
            }
            ((ComposerImpl) composer).p(false);
            PersonalityPicker.PersonalityChip(id, this.selected, (kotlin.jvm.functions.Function0) cached, null, (ComposerImpl) composer, 0);
            ((ComposerImpl) composer).p(false);
        } else {
            ((ComposerImpl) composer).Q();
        }
        return kotlin.Unit.INSTANCE;
    }
}
