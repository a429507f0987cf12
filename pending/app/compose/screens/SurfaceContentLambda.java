/*
 * Deferred call that wraps captured content in a Dropdown drawn with a captured color and text
 * style; the content itself is nested in a SizedContentLambda that receives the captured width.
 */
package app.compose.screens;

import androidx.compose.runtime.Composer;

import dropdown.DropdownKt;
import text.TextStyle2;

import kotlin.jvm.functions.Function2;

public final class SurfaceContentLambda implements Function2 {
    public final float width;
    public final long color;
    public final Function2 content;
    public final TextStyle2 style;

    public SurfaceContentLambda(long color, TextStyle2 style, float width,
                                 Function2 content) {
        this.color = color;
        this.style = style;
        this.width = width;
        this.content = content;
    }

    /**
     * Renders the content inside a Dropdown, or skips the group when it does not need to run.
     */
    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Number) obj2).intValue();
        // The low bit of the changed int and whether its low two bits differ from 2 go to N, so 2
        // yields (0, false) and 3 yields (1, true); when N returns false, Q runs and nothing is
        // drawn.
        if (!((e3.s_2) composer).N(changed & 1, (changed & 3) != 2)) {
            ((e3.s_2) composer).Q();
        } else {
            final float outerWidth = width;
            final Function2 body = content;
            m3.d_2 inner = m3.e_2.e(-1767363041, new SizedContentLambda(outerWidth, body),
                    (e3.s_2) composer);
            TextStyle2 style = this.style;
            DropdownKt.Dropdown(color, style, inner, (e3.s_2) composer, 384);
        }
        return Ue.J_2.a;
    }
}
