/*
 * One Function2 class whose kind picks among several bodies. Kind 0 calls J8.h_2.g with nd.a_2.u
 * and default arguments. Kind 1 calls it with nd.a_2.p, a string resource and a colour read from
 * u0_2.a. Kind 2 emits nothing. Kind 3 and any other kind pass two lists, labelled newStack and
 * oldStack, to A7.g_2.n. The composable kinds share the same skip check.
 */
package app.grok.history;

import app.compose.screens.u0_2;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class ScreenComposable implements Function2 {

    public static final ScreenComposable ACTIONS = new ScreenComposable(0);
    public static final ScreenComposable TITLE = new ScreenComposable(1);
    public static final ScreenComposable EMPTY = new ScreenComposable(2);

    public final int kind;

    public ScreenComposable(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                e3.s_2 currentComposer;
                // When the low two bits of the changed flags equal 2 (for example flags 6) and the
                // composer reports z, the body is skipped through Q instead of being emitted
                // again.
                if ((((Number) obj2).intValue() & 3) == 2 && (currentComposer = (e3.s_2) composer).z()) {
                    currentComposer.Q();
                } else {
                    J8.h_2.g(nd.a_2.u, null, null, 0L, false, composer, 48, 28);
                }
                return Ue.J_2.a;
            }
            case 1: {
                Composer composer = (Composer) obj;
                e3.s_2 currentComposer;
                if ((((Number) obj2).intValue() & 3) == 2 && (currentComposer = (e3.s_2) composer).z()) {
                    currentComposer.Q();
                } else {
                    e3.s_2 composerImpl = (e3.s_2) composer;
                    // The tint is the a field of the x3.A_2 value that the composer returns for
                    // u0_2.a.
                    long tint = ((x3.A_2) composerImpl.j(u0_2.a)).a;
                    J8.h_2.g(nd.a_2.p, ha.b_2.C(composerImpl, 2131821818), null, tint, false, composerImpl, 0, 20);
                }
                return Ue.J_2.a;
            }
            case 2: {
                Composer composer = (Composer) obj;
                // Kind 2 draws nothing either way; it only calls Q when the same skip condition
                // holds.
                if ((((Number) obj2).intValue() & 3) == 2) {
                    e3.s_2 currentComposer = (e3.s_2) composer;
                    if (currentComposer.z()) {
                        currentComposer.Q();
                    }
                }
                return Ue.J_2.a;
            }
            case 3:
                A7.g_2.n((List) obj, "newStack", (List) obj2, "oldStack");
                return Ue.J_2.a;
            default:
                A7.g_2.n((List) obj, "newStack", (List) obj2, "oldStack");
                return Ue.J_2.a;
        }
    }
}
