@file:JvmName("WeightMath")

package app.core

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Shapes
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import app.ui.theme.HorizonShapes
import app.ui.theme.HorizonTypography
import app.ui.theme.LocalKey
import app.ui.theme.ThemeModeLocal
import app.ui.theme.TypographyLocals

/**
 * The Horizon theme: provides the theme mode, typography and shapes to [content], and lays the
 * same values under Material's theme so Material components inside follow them.
 */
@Composable
fun HorizonTheme(
    themeMode: LocalKey,
    typography: HorizonTypography,
    shapes: HorizonShapes,
    content: @Composable () -> Unit,
) {
    CompositionLocalProvider(
        ThemeModeLocal.local provides themeMode,
        TypographyLocals.typography provides typography,
        HorizonShapes.local provides shapes,
    ) {
        MaterialTheme(
            typography = Typography(
                headlineLarge = typography.title1,
                headlineMedium = typography.title2,
                headlineSmall = typography.title3,
                titleLarge = typography.title4,
                titleMedium = typography.headline1,
                titleSmall = typography.headline2,
                bodyLarge = typography.body,
                bodyMedium = typography.subtext1,
                bodySmall = typography.subtext2,
                labelSmall = typography.subtext3,
            ),
            shapes = Shapes(small = shapes.small, medium = shapes.medium, large = shapes.large),
            content = content,
        )
    }
}
