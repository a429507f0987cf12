/*
 * Composable body of the search bar. Unless the composer allows a skip, it resolves the
 * placeholder string and builds a modifier from A5.a_2.l using the focus callback and the expanded
 * flag. It also wraps the query and the clear action in a clear-button lambda. It then hands
 * these, together with the query and the change and search callbacks, to r0_2.D.
 */
package app.grok.history;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.google.android.gms.internal.play_billing.r0_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SearchBarContent implements Function2 {
    public final String query;
    public final Function1 onQueryChange;
    public final boolean expanded;
    public final Function1 onFocusChange;
    public final kf.a_2 onSearch;
    public final kf.a_2 onClear;

    public SearchBarContent(String query, Function1 onQueryChange, boolean expanded, Function1 onFocusChange,
                            kf.a_2 onSearch, kf.a_2 onClear) {
        this.query = query;
        this.onQueryChange = onQueryChange;
        this.expanded = expanded;
        this.onFocusChange = onFocusChange;
        this.onSearch = onSearch;
        this.onClear = onClear;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        e3.s_2 composerImpl;
        // Skips when the low two bits of the changed flags are 2 and the composer reports z.
        if ((((Number) p2).intValue() & 3) == 2 && (composerImpl = (e3.s_2) composer).z()) {
            composerImpl.Q();
        } else {
            String placeholder = ha.b_2.C(composer, 2131821821);
            Modifier modifier = A5.a_2.l(6, composer,
                    androidx.compose.foundation.layout.d_2.d(Modifier.Companion, 1.0F), this.onFocusChange, this.expanded);
            // The clear button captures the query and onClear, so its content can depend on the
            // current text.
            m3.d_2 clearButton = m3.e_2.e(-37340971, new T0.j_2(1, this.query, this.onClear), composer);
            kf.a_2 onSearch = this.onSearch;
            r0_2.D(this.query, this.onQueryChange, placeholder, modifier, 0, onSearch, null, null, clearButton, composer, 100663296);
        }
        return Ue.J_2.a;
    }
}
