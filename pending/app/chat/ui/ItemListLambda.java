/*
 * Adapts a list-rendering composable to the two-argument (composer, flags) lambda shape. $KIND
 * picks which of three list renderers runs, and the stored list, Modifier and $data flags are
 * replayed on each call, which always returns Unit.
 */
package app.chat.ui;

import app.core.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.dispatch4.ComposeUtil;
import app.grok.ui.GrokComposablesKt;
import app.util3.AppHelpersKt;

import grok_api.WebSearchResult;
import grok_api.XPost;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class ItemListLambda implements Function2 {
    public final Modifier $result;
    public final int $data;
    public final int $KIND;
    /**
     * A raw List whose elements kinds 0 and 2 treat as XPost and kind 1 as WebSearchResult, so the
     * constructor caller must pair the right list with the kind.
     */
    public final List $params;

    public ItemListLambda(List list, Modifier modifier, int i, int i2) {
        this.$KIND = i2;
        this.$params = list;
        this.$result = modifier;
        this.$data = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.$KIND) {
            case 0:
                // The stored flags get their low bit set (for example 4 becomes 5) before
                // ComposeUtil.updateChangedFlags recomputes them; obj2 is not read by any branch.
                GrokComposablesKt.XPostList((List<XPost>) this.$params, (Modifier) this.$result, (Composer) obj, ComposeUtil.updateChangedFlags(this.$data | 1));
                return unit;
            case 1:
                GrokComposablesKt.WebSearchResultList((List<WebSearchResult>) this.$params, (Modifier) this.$result, (Composer) obj, ComposeUtil.updateChangedFlags(this.$data | 1));
                return unit;
            default:
                AppHelpersKt.renderLikedImages((List<XPost>) this.$params, (Modifier) this.$result, (Composer) obj, ComposeUtil.updateChangedFlags(this.$data | 1));
                return unit;
        }
    }
}
