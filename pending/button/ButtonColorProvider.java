package button;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import x3.A_2;

/**
 * Each instance is immutable; getters in ButtonColors depend on variant matching the branch they
 * cast to.
 */
public final class ButtonColorProvider implements Function2 {
    public final long color;
    // Selects the composition group key; the last variant yields an o4.w_2.
    public final int variant;

    public ButtonColorProvider(long color, int variant) {
        this.variant = variant;
        this.color = color;
    }

    /**
     * In every branch W is followed by p(false) before returning; keep them paired when adding
     * variants.
     */
    @Override
    public final Object invoke(Object composerObject, Object changed) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) composerObject;
                ((Number) changed).intValue();
                e3.s_2 composerImpl = (e3.s_2) composer;
                composerImpl.W(1769042755);
                composerImpl.p(false);
                return new A_2(this.color);
            case 1:
                Composer composer2 = (Composer) composerObject;
                ((Number) changed).intValue();
                e3.s_2 composerImpl2 = (e3.s_2) composer2;
                composerImpl2.W(782460066);
                composerImpl2.p(false);
                return new A_2(this.color);
            case 2:
                Composer composer3 = (Composer) composerObject;
                ((Number) changed).intValue();
                e3.s_2 composerImpl3 = (e3.s_2) composer3;
                composerImpl3.W(-204122623);
                composerImpl3.p(false);
                return new A_2(this.color);
            case 3:
                Composer composer4 = (Composer) composerObject;
                ((Number) changed).intValue();
                e3.s_2 composerImpl4 = (e3.s_2) composer4;
                composerImpl4.W(-1190705312);
                composerImpl4.p(false);
                return new A_2(this.color);
            // Any variant outside 0-3, negatives included, returns o4.w_2 rather than A_2, so
            // callers casting to A_2 must not use it.
            default:
                Composer composer5 = (Composer) composerObject;
                ((Number) changed).intValue();
                e3.s_2 composerImpl5 = (e3.s_2) composer5;
                composerImpl5.W(-2040042524);
                composerImpl5.p(false);
                return new o4.w_2(this.color);
        }
    }
}
