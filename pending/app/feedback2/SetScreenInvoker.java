/*
 * Defers one of two text-row composables as a Function2 over a Composer and an Integer. The
 * constructor stores an untyped value, two sizes, a modifier, changed flags and a kind. invoke
 * picks the composable by kind and casts value to the type that composable needs.
 */
package app.feedback2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.dispatch4.ComposeUtil;
import app.ui.components2.ComposeComponentsKt;
import app.util3.AppHelpersKt;

public final class SetScreenInvoker implements Function2 {
    /**
     * Kinds 0 and 1 both draw OverlappingTextRow from a Set, and every other kind draws
     * renderTitleRow from a String. A value whose type does not match its kind fails the cast in
     * invoke.
     */
    public final int kind;
    public final Object value;
    public final float firstSize;
    public final float secondSize;
    public final Modifier modifier;
    public final int changedFlags;

    public SetScreenInvoker(Object obj, float f, float f2, Modifier modifier, int i, int i2) {
        this.kind = i2;
        this.value = obj;
        this.firstSize = f;
        this.secondSize = f2;
        this.modifier = modifier;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        switch (i) {
            case 0:
                ((Integer) obj2).getClass();
                // The low bit is set before the flags are recomputed, so a stored 0 goes in as 1.
                int flags = ComposeUtil.updateChangedFlags(this.changedFlags | 1);
                ComposeComponentsKt.OverlappingTextRow((Set) this.value, this.firstSize, this.secondSize, this.modifier, composer, flags);
                return Unit.INSTANCE;
            case 1:
                ((Integer) obj2).getClass();
                int flags2 = ComposeUtil.updateChangedFlags(this.changedFlags | 1);
                ComposeComponentsKt.OverlappingTextRow((Set) this.value, this.firstSize, this.secondSize, this.modifier, composer, flags2);
                return Unit.INSTANCE;
            default:
                ((Integer) obj2).getClass();
                int flags3 = ComposeUtil.updateChangedFlags(this.changedFlags | 1);
                AppHelpersKt.renderTitleRow((String) this.value, this.firstSize, this.secondSize, this.modifier, composer, flags3);
                return Unit.INSTANCE;
        }
    }
}
