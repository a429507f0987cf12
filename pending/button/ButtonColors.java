package button;

import androidx.compose.runtime.Composer;

import com.google.android.gms.internal.measurement.G1_2;

import x3.A_2;

public final class ButtonColors extends G1_2 {
    public final ButtonColorProvider backgroundColor;
    public final ButtonColorProvider contentColor;
    public final ButtonColorProvider disabledBackgroundColor;
    public final ButtonColorProvider disabledContentColor;

    /**
     * Only the 4 bit of defaultsMask is read; when set, disabledBackground is ignored and A_2.k
     * used instead.
     */
    public ButtonColors(long background, long content, long disabledBackground, int defaultsMask) {
        long resolvedDisabledBackground = (defaultsMask & 4) != 0 ? A_2.k : disabledBackground;
        A_2.Companion.getClass();
        // Disabled content is always A_2.k; no argument can change it.
        long disabledContent = A_2.k;
        // Variants 0-3 all hit branches returning A_2, which the getters below rely on when
        // casting.
        this.backgroundColor = new ButtonColorProvider(background, 0);
        this.contentColor = new ButtonColorProvider(content, 1);
        this.disabledBackgroundColor = new ButtonColorProvider(resolvedDisabledBackground, 2);
        this.disabledContentColor = new ButtonColorProvider(disabledContent, 3);
    }

    @Override
    public final long n(Composer composer) {
        e3.s_2 composerImpl = (e3.s_2) composer;
        composerImpl.W(2106720);
        // Passed as 0; the provider casts it to Number but uses no value from it.
        Integer changed = 0;
        long color = ((A_2) this.backgroundColor.invoke(composerImpl, changed)).a;
        composerImpl.p(false);
        return color;
    }

    @Override
    public final long o(Composer composer) {
        e3.s_2 composerImpl = (e3.s_2) composer;
        composerImpl.W(-185875424);
        Integer changed = 0;
        long color = ((A_2) this.disabledBackgroundColor.invoke(composerImpl, changed)).a;
        composerImpl.p(false);
        return color;
    }

    @Override
    public final long r(Composer composer) {
        e3.s_2 composerImpl = (e3.s_2) composer;
        composerImpl.W(52260186);
        Integer changed = 0;
        long color = ((A_2) this.contentColor.invoke(composerImpl, changed)).a;
        composerImpl.p(false);
        return color;
    }

    @Override
    public final long t(Composer composer) {
        e3.s_2 composerImpl = (e3.s_2) composer;
        composerImpl.W(1369929888);
        Integer changed = 0;
        long color = ((A_2) this.disabledContentColor.invoke(composerImpl, changed)).a;
        composerImpl.p(false);
        return color;
    }
}
