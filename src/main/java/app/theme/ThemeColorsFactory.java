/*
 * Interface that produces a HorizonThemeColors palette given a LocalKey and the current Composer.
 */
package app.theme;

import app.ui.theme.LocalKey;

import androidx.compose.runtime.Composer;

public interface ThemeColorsFactory {
    HorizonThemeColors create(LocalKey localKey, Composer composer);
}
