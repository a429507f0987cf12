/*
 * Draws an optional title strip for a TitleState. A when on the state's ordinal picks a string
 * resource and a background colour, or null for the first state, and only a non-null choice emits
 * anything. The chosen background and the bottom inset feed a modifier chain, a measure policy is
 * built from z2.n_2.e, and the node is then filled with the resource text styled by the theme's
 * titleStyle. Colours and typography both come from composition locals, with factories keyed by
 * the theme mode as the fallback.
 */
package app.ui.collapsing

import app.compose.screens.k5_2

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

import colors.AppColors
import colors.AppColorsFactory
import colors.ColorsLocal

import app.ui.theme.ThemeDefaults

import app.dispatch4.y0
import app.dispatch4.z

import insets.Insets

import model.TitleState

import theme.AppTypography
import theme.AppTypographyFactory
import theme.Palette
import theme.ThemeMode
import app.ui.theme.ThemeModeLocal
import theme.TypographyLocal

import x3.A_2
import x3.o0_2

import z2.C0_2
import z2.E0_2

/**
 * Holds no state, so one instance serves every call site; all inputs arrive through invoke.
 */
object AnimatedTitleContent : (o2.l_2, TitleState, Composer, Int) -> Unit {
    override fun invoke(scope: o2.l_2, state: TitleState, composer: Composer, changed: Int) {
        // Text resource and background colour for each title state; the first state shows no title.
        val title: Pair<Int, A_2>? =
            when (state.ordinal) {
                // Ordinal 0 yields null, so nothing after the when is emitted for this state.
                0 -> {
                    val composerImpl = composer as e3.s_2
                    composerImpl.W(1086768432)
                    composerImpl.p(false)
                    null
                }
                1 -> {
                    val composerImpl = composer as e3.s_2
                    composerImpl.W(1086460200)
                    // When no AppColors is provided locally, a palette is built from the factory
                    // with the local ThemeMode, or with ThemeDefaults.themeMode when that is
                    // absent too; ordinal 2 repeats the same lookup.
                    var colors = composerImpl.j(ColorsLocal.localColors) as AppColors?
                    if (colors == null) {
                        val factory = composerImpl.j(ColorsLocal.localColorsFactory) as AppColorsFactory
                        val mode = composerImpl.j(ThemeModeLocal.localThemeMode) as ThemeMode?
                        colors = factory.create(mode ?: ThemeDefaults.themeMode(composerImpl), composerImpl)
                    }
                    // Ordinals 1 and 2 share the themed titleBackground and differ only in the
                    // string resource they show.
                    val pair = Pair(2131821638, A_2(colors.titleBackground))
                    composerImpl.p(false)
                    pair
                }
                2 -> {
                    val composerImpl = composer as e3.s_2
                    composerImpl.W(1086617990)
                    var colors = composerImpl.j(ColorsLocal.localColors) as AppColors?
                    if (colors == null) {
                        val factory = composerImpl.j(ColorsLocal.localColorsFactory) as AppColorsFactory
                        val mode = composerImpl.j(ThemeModeLocal.localThemeMode) as ThemeMode?
                        colors = factory.create(mode ?: ThemeDefaults.themeMode(composerImpl), composerImpl)
                    }
                    val pair = Pair(2131821639, A_2(colors.titleBackground))
                    composerImpl.p(false)
                    pair
                }
                3 -> {
                    val composerImpl = composer as e3.s_2
                    composerImpl.W(1086315988)
                    composerImpl.p(false)
                    // Ordinal 3 skips the colour lookup and uses the fixed
                    // Palette.contrastBackground whatever the theme.
                    Pair(2131821640, A_2(Palette.contrastBackground))
                }
                else -> throw p1.a_2.a(-1211885115, composer as e3.s_2, false)
            }
        if (title != null) {
            val textRes = title.first
            // A_2 wraps the colour inside the Pair, and .a reads it back for the modifier chain.
            val background = title.second.a
            // Insets.bottom(composer) is read during composition and passed after three zeros, so
            // only that slot of the call changes with the window insets.
            val modifier =
                androidx.compose.foundation.layout.c_2.m(
                    androidx.compose.foundation.layout.c_2.o(
                        androidx.compose.foundation.a_2.b(
                            androidx.compose.foundation.layout.d_2.d(Modifier.Companion, 1.0f),
                            background,
                            o0_2.a,
                        ),
                        0.0f,
                        0.0f,
                        0.0f,
                        Insets.bottom(composer),
                        7,
                    ),
                    0.0f,
                    8,
                    1,
                )
            val arrangement: U2.m = z2.n_2.e
            val measurePolicy: E0_2 = C0_2.a(arrangement, q3.c_2.k, composer, 6)
            val composerImpl = composer as e3.s_2
            val compositeKeyHash = composerImpl.T.hashCode()
            val localMap: y0 = composerImpl.l()
            val materialized = A5.a_2.p(composer, modifier)
            val constructor = Q3.j_2.b
            composerImpl.a0()
            // S selects between k(constructor) and k0(); the measure policy, local map and
            // materialized modifier are applied after either branch.
            if (composerImpl.S) {
                composerImpl.k(constructor)
            } else {
                composerImpl.k0()
            }
            z.z(composer, measurePolicy, Q3.j_2.f)
            z.z(composer, localMap, Q3.j_2.e)
            val setCompositeKeyHash = Q3.j_2.g
            // The composite key hash is written only when S is set or K() returns a different
            // value, so an unchanged hash causes no write.
            if (composerImpl.S || composerImpl.K() != compositeKeyHash) {
                C.t_2.x(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
            }
            z.z(composer, materialized, Q3.j_2.d)
            val text = ha.b_2.C(composer, textRes)
            val typographyLocal: e3.D_2 = TypographyLocal.localTypography
            val typographyComposer = composer as e3.s_2
            // Typography falls back the same way as the colours: the local value first, then the
            // factory with the local or default theme mode.
            var typography = typographyComposer.j(typographyLocal) as AppTypography?
            if (typography == null) {
                val factory = typographyComposer.j(TypographyLocal.localTypographyFactory) as AppTypographyFactory
                val mode = typographyComposer.j(ThemeModeLocal.localThemeMode) as ThemeMode?
                typography = factory.create(mode ?: ThemeDefaults.themeMode(typographyComposer), typographyComposer)
            }
            k5_2.d(
                text, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                typography.titleStyle, composer, 0, 0, 131070,
            )
            // This p(true) is reached only on the same non-null path as a0(), which keeps the two
            // calls matched one to one.
            composerImpl.p(true)
        }
    }
}
