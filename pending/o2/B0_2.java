package o2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/**
 * Extends O3.e0_2 with a builder that combines many settings into a Modifier, a boolean query f,
 * and g, which yields an A0_2 for a key within a Composer.
 */
public interface B0_2 extends O3.e0_2 {
    Modifier b(Modifier p0, A0_2 p1, Gc.t_2 p2, d0_2 p3, g0_2 p4, K0_2 p5, z0_2 p6, x0_2 p7, boolean p8, float p9,
            L0_2 p10);

    boolean f();

    A0_2 g(Object p0, Composer p1, int p2);
}
