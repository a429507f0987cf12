/*
 * Draws one row of a lazy list of personality ids: for the given index it reads the id from items
 * and draws a chip with the shared selected flag. The chip's click action is a CallbackAction
 * built from onItemClick and that id, and it is kept across recompositions until either of them
 * changes.
 */
package app.personality;

import app.chat.search.CallbackAction;

import Ue.J_2;

import app.voice.PersonalityId;

import androidx.compose.runtime.Composer;

import app.dispatch4.n_2;
import app.dispatch4.s_2;

import java.util.List;

import kf.d_2;

import kotlin.jvm.functions.Function1;

public final class LazyItemContent implements d_2 {
    public final List items;
    public final boolean selected;
    public final Function1 onItemClick;

    public LazyItemContent(List list, boolean selected, Function1 onItemClick) {
        this.items = list;
        this.selected = selected;
        this.onItemClick = onItemClick;
    }

    /**
     * Fills in the change bits the caller left open, asks the composer whether to run the body,
     * and otherwise skips it through Q().
     */
    @Override // kf.d_2
    public final Object invoke(Object scopeObject, Object indexObject, Object composerObject, Object changedObject) {
        androidx.compose.foundation.lazy.a_2 itemScope = (androidx.compose.foundation.lazy.a_2) scopeObject;
        int index = ((Number) indexObject).intValue();
        Composer composer = (Composer) composerObject;
        int changedFlags = ((Number) changedObject).intValue();
        int i = changedFlags;
        // If neither bit of mask 6 is set, the scope is compared with the stored one and marked
        // changed (4) or unchanged (2); mask 48 does the same for the index with 32 or 16.
        if ((changedFlags & 6) == 0) {
            i = changedFlags | (((s_2) composer).f(itemScope) ? 4 : 2);
        }
        if ((changedFlags & 48) == 0) {
            i |= ((s_2) composer).d(index) ? 32 : 16;
        }
        // The second argument is false only when i & 147 equals 146, that is bits 2, 16 and 128
        // set with bit 1 clear; e.g. changed 128 with unchanged scope and index gives 128 | 2 | 16
        // = 146, so it is false.
        if (((s_2) composer).N(i & 1, (i & 147) != 146)) {
            // The index must lie within items, or get throws.
            PersonalityId id = (PersonalityId) this.items.get(index);
            ((s_2) composer).W(757237718);
            ((s_2) composer).W(-1633490746);
            Function1 function1 = this.onItemClick;
            boolean invalid = ((s_2) composer).f(function1) | ((s_2) composer).f(id);
            // A stored value equal to n_2.b also forces a new action, so the first composition
            // always builds one.
            Object cached = ((s_2) composer).K();
            // Rebuild the click action only when the callback or the item changed.
            if (invalid || cached == n_2.b) {
                cached = new CallbackAction(4, function1, id);
                ((s_2) composer).h0(cached);
            }
            ((s_2) composer).p(false);
            PersonalityPicker.PersonalityChip(id, this.selected, (kf.a_2) cached, null, (s_2) composer, 0);
            ((s_2) composer).p(false);
        } else {
            ((s_2) composer).Q();
        }
        return J_2.a;
    }
}
