/*
 * Supplies per-index content for a lazy list. invoke receives a scope, an index, a Composer and a
 * flags int, then renders element index of $data. Kind 0 renders WebSearchResult items and any
 * other kind renders XPost items, and both branches decide whether to render or skip in the same
 * way.
 */
package app.chat.ui;

import app.core.Unit;

import androidx.compose.foundation.lazy.a_2;
import androidx.compose.runtime.Composer;

import app.dispatch4.ComposerImpl;
import app.grok.ui.GrokComposablesKt;

import grok_api.WebSearchResult;
import grok_api.XPost;

import java.util.List;

import app.functions.ItemContent;

public final class LazyItemContent implements ItemContent {
    public final int $KIND;
    /**
     * Elements are cast per $KIND; an index outside the list makes get throw
     * IndexOutOfBoundsException.
     */
    public final List $data;

    public LazyItemContent(int i, List list) {
        this.$KIND = i;
        this.$data = list;
    }

    @Override // app.functions.ItemContent
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        int index;
        Unit unit = Unit.INSTANCE;
        switch (this.$KIND) {
            case 0:
                a_2 itemScope = (a_2) obj;
                index = ((Number) obj2).intValue();
                Composer composer = (Composer) obj3;
                int flags = ((Number) obj4).intValue();
                // If the caller left the scope bits (mask 6) unset, they are filled in as 4 when
                // the scope changed and 2 when it did not.
                if ((flags & 6) == 0) {
                    flags |= ((ComposerImpl) composer).changed(itemScope) ? 4 : 2;
                }
                // The index bits (mask 48) are filled the same way, as 32 or 16. Example:
                // unchanged scope and index with no incoming bits gives 2 | 16 = 18.
                if ((flags & 48) == 0) {
                    flags |= ((ComposerImpl) composer).changed(index) ? 32 : 16;
                }
                // The second argument is false only when the masked flags equal 146 (bits 2, 16
                // and 128 set, bit 1 clear); for the example 18, 18 & 147 is 18, so it is true.
                if (((ComposerImpl) composer).shouldExecute(flags & 1, (flags & 147) != 146)) {
                    WebSearchResult webSearchResult = (WebSearchResult) this.$data.get(index);
                    ((ComposerImpl) composer).startReplaceGroup(1308057805);
                    GrokComposablesKt.WebSearchResultItem(webSearchResult, null, composer, 0);
                    ((ComposerImpl) composer).end(false);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return unit;
            default:
                a_2 postScope = (a_2) obj;
                index = ((Number) obj2).intValue();
                Composer composer2 = (Composer) obj3;
                int postFlags = ((Number) obj4).intValue();
                // Mirrors the kind 0 flag handling; only the element type and the item renderer
                // differ.
                if ((postFlags & 6) == 0) {
                    postFlags |= ((ComposerImpl) composer2).changed(postScope) ? 4 : 2;
                }
                if ((postFlags & 48) == 0) {
                    postFlags |= ((ComposerImpl) composer2).changed(index) ? 32 : 16;
                }
                if (((ComposerImpl) composer2).shouldExecute(postFlags & 1, (postFlags & 147) != 146)) {
                    XPost xPost = (XPost) this.$data.get(index);
                    ((ComposerImpl) composer2).startReplaceGroup(578079455);
                    GrokComposablesKt.XPostItem(xPost, null, composer2, 0);
                    ((ComposerImpl) composer2).end(false);
                } else {
                    ((ComposerImpl) composer2).skipToGroupEnd();
                }
                return unit;
        }
    }
}
