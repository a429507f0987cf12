package app.home

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.colors.AppColors
import app.colors.ColorFactory
import app.colors.ColorLocals
import app.ui.theme.ThemeDefaults
import app.theme.AppTypography
import app.theme.ThemeConfig
import app.theme.ThemeLocals
import app.theme.TypographyFactory
import app.theme.TypographyLocals
import app.ui.HomeComponents
import app.widgets.LoadingWidgets

class PlaceholderSlotLambda(
    val resId: Int
) : Function3<Any?, Composer, Int, Unit> {

    /**
     * Shared instances: 0 is the list placeholder, 1 is the icon and 2 is the caption.
     */
    companion object {
        @JvmField
        val placeholderItem = PlaceholderSlotLambda(0)

        @JvmField
        val animatedIcon = PlaceholderSlotLambda(1)

        @JvmField
        val animatedCaption = PlaceholderSlotLambda(2)
    }

    /**
     * The receiver is never read, so only the composer flags decide skipping.
     */
    override fun invoke(context: Any?, composer: Composer, flags: Int) {
        when (resId) {
            0 -> {
                // The mask is 0x11 here because no change bits are computed for the unused
                // receiver; 16 is 0x10 with bit 0x1 clear.
                if ((flags and 0x11) == 16 && (composer as e3.s_2).z()) {
                    (composer as e3.s_2).Q()
                } else {
                    LoadingWidgets.LoadingHeader(composer, 0)
                    // The placeholder gets a modifier built with 0.8, while the icon and caption
                    // use 1.0.
                    HomeComponents.LoadingPlaceholder(
                        0,
                        6,
                        6,
                        composer,
                        androidx.compose.foundation.layout.d_2.d(Modifier.Companion, 0.8f),
                        false
                    )
                }
            }
            1 -> {
                // The painter comes from a drawable resource loaded on every composition of this
                // slot.
                val painter = h8.j_2.C(2131230934, composer, 0)
                val modifier = mf.a_2.C(
                    1.2f,
                    1.2f,
                    androidx.compose.foundation.layout.c_2.i(
                        androidx.compose.foundation.layout.d_2.o(
                            androidx.compose.foundation.layout.d_2.d(Modifier.Companion, 1.0f),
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
                val contentScale = O3.w_2.c
                val impl = composer as e3.s_2
                // Falls back to colors built from the current theme config when none are provided.
                var value = impl.j(ColorLocals.LocalAppColors) as AppColors?
                if (value == null) {
                    val factory = impl.j(ColorLocals.LocalColorFactory) as ColorFactory
                    val config = impl.j(ThemeLocals.LocalThemeConfig) as ThemeConfig?
                    value = factory.create(config ?: ThemeDefaults.currentConfig(impl), impl)
                }
                // Only iconTint is read from the resolved colors, and it is passed with 22 to
                // build the tint argument.
                val tint = value.iconTint

                ha.b_2.f(
                    painter,
                    null,
                    modifier,
                    null,
                    contentScale,
                    0.0f,
                    x3.p_2(tint, 22),
                    composer,
                    25008,
                    40
                )
            }
            else -> {
                // The caption string is read through the composer, so it follows the current
                // resources.
                val text = ha.b_2.C(composer, 2131820924)

                val impl = composer as e3.s_2
                // Falls back to typography built from the current theme config when none is provided.
                var value = impl.j(TypographyLocals.LocalAppTypography) as AppTypography?
                if (value == null) {
                    val factory = impl.j(TypographyLocals.LocalTypographyFactory) as TypographyFactory
                    val config = impl.j(ThemeLocals.LocalThemeConfig) as ThemeConfig?
                    value = factory.create(config ?: ThemeDefaults.currentConfig(impl), impl)
                }
                // Only captionStyle is taken from the typography, whether provided or freshly
                // built.
                val style = value.captionStyle

                a3.k5_2.d(
                    text,
                    androidx.compose.foundation.layout.c_2.o(
                        androidx.compose.foundation.layout.d_2.d(Modifier.Companion, 1.0f),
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
                    m4.y_2(3),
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
