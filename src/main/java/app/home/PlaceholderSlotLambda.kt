/*
 * Provides three composable slot bodies selected by resId, each exposed as a shared companion
 * instance. Selector 0 shows a loading header with a placeholder, 1 shows a theme-tinted image
 * that is lifted and scaled, and any other value shows a centred caption. The image and caption
 * branches read a value from a composition local. When that local is unset, they build the value
 * through a factory local, from the theme key or else the default config, so the factory local
 * must be provided.
 */
@file:OptIn(InternalComposeApi::class)

package app.home

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import app.attachment.iconTint
import app.theme.HorizonThemeColors as AppColors
import app.theme.ThemeColorsFactory as ColorFactory
import app.theme.ThemeColorsHolder as ColorLocals
import app.ui.theme.ThemeDefaults
import app.ui.theme.HorizonTypography as AppTypography
import app.ui.theme.LocalKey as ThemeConfig
import app.ui.theme.ThemeModeLocal as ThemeLocals
import app.ui.theme.ThemeFactory as TypographyFactory
import app.ui.theme.ThemeDefaults as TypographyLocals
import app.ui.HomeComponents
import app.widgets.LoadingWidgets

class PlaceholderSlotLambda(
    val resId: Int
) : Function3<Any?, Composer, Int, Unit> {

    /**
     * Each instance holds only its selector, so these shared instances can be reused wherever the
     * slot is needed.
     */
    companion object {
        @JvmField
        val placeholderItem = PlaceholderSlotLambda(0)

        @JvmField
        val animatedIcon = PlaceholderSlotLambda(1)

        @JvmField
        val animatedCaption = PlaceholderSlotLambda(2)
    }

    override fun invoke(context: Any?, composer: Composer, flags: Int) {
        when (resId) {
            0 -> {
                // Here the mask is 0x11, so the body is skipped only when bit 16 is set and bit 1
                // is clear and the composer allows skipping.
                if ((flags and 0x11) == 16 && (composer as androidx.compose.runtime.Composer).skipping) {
                    (composer as androidx.compose.runtime.Composer).skipToGroupEnd()
                } else {
                    LoadingWidgets.LoadingHeader(composer, 0)
                    // The placeholder is limited to 80% of the available width.
                    HomeComponents.LoadingPlaceholder(
                        0,
                        6,
                        6,
                        composer,
                        Modifier.Companion.fillMaxWidth(0.8f),
                        false
                    )
                }
            }
            1 -> {
                val painter = painterResource(2131230934, composer, 0)
                // The chain is built from the inside out: full width, a size bound with 300 as its
                // last limit, an offset of -56 on the second axis, and finally a scale of 1.2 on
                // both axes.
                val modifier = scale(
                    1.2f,
                    1.2f,
                    offset(
                        sizeIn(
                            Modifier.Companion.fillMaxWidth(1.0f),
                            0.0f,
                            0.0f,
                            0.0f,
                            300.0f,
                            7
                        ),
                        0.0f,
                        -56.0f,
                        1
                    )
                )
                // Fit keeps the image's aspect ratio while fitting it inside the bounds.
                val contentScale = androidx.compose.ui.layout.ContentScale.Fit
                val impl = composer as androidx.compose.runtime.Composer
                // Falls back to colors built from the current theme config when none are provided.
                var value = impl.consume(ColorLocals.colorsEntry) as AppColors?
                if (value == null) {
                    // The factory local is read only when no colors value is provided. Its cast is
                    // non-null, so this local must be present in that case.
                    val factory = impl.consume(ColorLocals.colorsFactory) as ColorFactory
                    val config = impl.consume(ThemeLocals.key) as ThemeConfig?
                    value = factory.create(config ?: ThemeDefaults.currentConfig(impl), impl)
                }
                // The tint applied to the image comes from the resolved theme colors, whichever
                // way they were obtained.
                val tint = value.iconTint

                image(
                    painter,
                    null,
                    modifier,
                    null,
                    contentScale,
                    0.0f,
                    tintFilter(tint, 22),
                    composer,
                    25008,
                    40
                )
            }
            else -> {
                val text = app.ui.util.ComposeHelpers.getStringResource(composer, 2131820924)

                val impl = composer as androidx.compose.runtime.Composer
                // Falls back to typography built from the current theme config when none is provided.
                var value = impl.consume(TypographyLocals.localTypography) as AppTypography?
                if (value == null) {
                    // As with the colors above, the factory is consulted only when no typography
                    // is provided, and the theme key falls back to the default config.
                    val factory = impl.consume(TypographyLocals.localFactory) as TypographyFactory
                    val config = impl.consume(ThemeLocals.key) as ThemeConfig?
                    value = composeValue(impl) { factory.create(config ?: ThemeDefaults.currentConfig(impl)) }
                }
                // The caption style comes from the resolved typography.
                val style = value.captionStyle

                // The caption is centred and uses the full width, with 16 as the last padding
                // value.
                text(
                    text,
                    paddingEdges(
                        Modifier.Companion.fillMaxWidth(1.0f),
                        0.0f,
                        0.0f,
                        0.0f,
                        16.0f,
                        7
                    ),
                    0L,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    androidx.compose.ui.text.style.TextAlign.Center,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    style,
                    composer,
                    48,
                    0,
                    130044
                )
            }
        }
    }
}
