/*
 * Composable lambda that captures every argument of EnterPasswordSubtaskSerializerRef.render and
 * calls it again with the composer it receives. The captured changed mask is forwarded with bit 0
 * set, and changed2 goes through as given. The second invoke argument is unboxed but otherwise
 * unused.
 */
package app.ui.table;

import androidx.compose.runtime.Composer;

import tablestyle.TableSpec;
import tablestyle.TableStyle;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class TableContentLambda implements Function2 {
    public final FlagState flagState;
    public final ConnectionState connectionState;
    public final TableStyle style;
    public final TableSpec spec;
    public final List rows;
    public final int index;
    public final m3.d_2 content;
    public final int changed;
    public final int changed2;

    public TableContentLambda(FlagState flagState, ConnectionState connectionState, TableStyle tableStyle, TableSpec tableSpec, List list, int i, m3.d_2 composableLambda, int i2, int i3) {
        this.flagState = flagState;
        this.connectionState = connectionState;
        this.style = tableStyle;
        this.spec = tableSpec;
        this.rows = list;
        this.index = i;
        this.content = composableLambda;
        this.changed = i2;
        this.changed2 = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // For example, a captured changed value of 4 becomes 4 | 1 = 5 before it enters the e3.z.C
        // call.
        EnterPasswordSubtaskSerializerRef.render(this.flagState, this.connectionState, this.style, this.spec, this.rows, this.index, this.content, composer, e3.z.C(this.changed | 1), this.changed2);
        return Ue.J_2.a;
    }
}
