/*
 * Supplies the fallback for the three preference tint keys in PreferenceColorsKt. Whichever
 * instance runs, invoke throws IllegalStateException with the same message, so a read with no
 * provider above it fails right there.
 */
package app.ui.compose2;

import kotlin.jvm.functions.Function0;

// Default factory of the preference tint locals: reading one without a provider fails
public final class PreferenceThemeMissing implements Function0 {
    /**
     * NoThemeA backs iconTint, NoThemeB backs enabledTint and NoThemeC backs disabledTint. self
     * tells them apart, although every case throws the same way.
     */
    public static final PreferenceThemeMissing NoThemeA = new PreferenceThemeMissing(0);
    public static final PreferenceThemeMissing NoThemeB = new PreferenceThemeMissing(1);
    public static final PreferenceThemeMissing NoThemeC = new PreferenceThemeMissing(2);

    public final int self;

    public PreferenceThemeMissing(int self) {
        this.self = self;
    }

    @Override
    public final Object invoke() {
        int flag = this.self;
        switch (flag) {
            case 0:
                throw new IllegalStateException("No preference theme provided. Please be sure to call this within the context of a Preferencecomposable and/or wrap your content with a PreferenceThemeProvider.");
            case 1:
                throw new IllegalStateException("No preference theme provided. Please be sure to call this within the context of a Preferencecomposable and/or wrap your content with a PreferenceThemeProvider.");
            default:
                throw new IllegalStateException("No preference theme provided. Please be sure to call this within the context of a Preferencecomposable and/or wrap your content with a PreferenceThemeProvider.");
        }
    }
}
