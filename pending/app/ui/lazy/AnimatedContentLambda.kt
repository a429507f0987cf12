/*
 * Supplies the content for a two-state animated slot, choosing what to draw from the Boolean
 * passed to invoke. One class serves two layouts selected by kind, and the two shared instances
 * are exposed as progressContent (0) and iconContent (1). Kind 0 draws a bare indicator in the
 * primary color: CircularProgress when paused, otherwise an IconLabel. Kind 1 builds a layout node
 * from C0_2.a and places pathIcon or an IconLabel, followed by a spacer, in the secondary color.
 * Every branch obtains its colors through currentColors.
 */
package app.ui.lazy

import C.t_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.chat.ui2.pathIcon
import app.chat.ui2.resolveThemeMode
import app.theme.ThemeColors
import app.theme.ThemeColorsFactory
import app.theme.ThemeColorsHolder
import app.ui.compose.IconLabel
import app.ui.theme.ThemeMode
import app.ui.theme.ThemeModeLocal
import app.dispatch4.s_2
import app.dispatch4.z
import icons.AppIcons
import icons.ConversationRowData
import app.ui.animation.l_2
import progress.CircularProgress
import util.CollectionsHelper
import x3.A_2
import z2.C0_2

class AnimatedContentLambda(val kind: Int) :
    kf.d_2<l_2, Boolean, Composer, Int, Unit> {
    override fun invoke(
        scope: l_2,
        isPaused: Boolean,
        composer: Composer,
        changed: Int
    ) {
        // Any kind other than 0 takes the else branch, so an instance built with 2 behaves exactly
        // like iconContent.
        if (kind == 0) {
            if (isPaused) {
                val composerImpl = composer as s_2
                composerImpl.W(1044542231)
                // The same thickness value is given both to c_2.k when building the modifier and
                // as the first argument of CircularProgress, so changing it here affects both.
                val thickness = 2f
                val modifier = androidx.compose.foundation.layout.c_2.k(
                    androidx.compose.foundation.layout.d_2.l(Modifier, 21f), thickness
                )
                val colors = currentColors(composerImpl)
                CircularProgress(thickness, 390, 0, A_2.b(0.6f, colors.primaryColor), composerImpl, modifier)
                composerImpl.p(false)
            } else {
                val composerImpl = composer as s_2
                composerImpl.W(1044859609)
                val icon = AppIcons.defaultIcon
                val modifier = androidx.compose.foundation.layout.d_2.l(Modifier, 21f)
                val colors = currentColors(composerImpl)
                IconLabel(icon, null, modifier, colors.primaryColor, false, composerImpl, 432, 16)
                composerImpl.p(false)
            }
        } else {
            // Both kind-1 branches share this alignment and differ only in their W key and in the
            // child drawn before the spacer.
            val alignment = q3.c_2.k
            if (isPaused) {
                val composerImpl = composer as s_2
                composerImpl.W(-1918107685)
                val modifierCompanion: Modifier = Modifier
                val arrangement = z2.n_2.a
                val measurePolicy = C0_2.a(arrangement, alignment, composerImpl, 0)
                val compositeKeyHash = composerImpl.T.hashCode()
                val localMap = composerImpl.l()
                val materialized = A5.a_2.p(composerImpl, modifierCompanion)
                val nodeFactory = Q3.j_2.b
                // Each kind-1 branch repeats the same setup. S selects between k(nodeFactory) and
                // k0(). The measure policy, local map and materialized modifier are then passed
                // through z.z. t_2.x runs only when S is set or K() differs from compositeKeyHash.
                composerImpl.a0()
                if (composerImpl.S) {
                    composerImpl.k(nodeFactory)
                } else {
                    composerImpl.k0()
                }
                z.z(composerImpl, measurePolicy, Q3.j_2.f)
                z.z(composerImpl, localMap, Q3.j_2.e)
                val setCompositeKeyHash = Q3.j_2.g
                if (composerImpl.S || composerImpl.K() != compositeKeyHash) {
                    t_2.x(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                z.z(composerImpl, materialized, Q3.j_2.d)
                val colors = currentColors(composerImpl)
                pathIcon(20f, 390, colors.secondaryColor, composerImpl, modifierCompanion)
                CollectionsHelper.spacer(composerImpl, 0)
                // The p(true) and p(false) pair mirrors the earlier a0() and W(...) calls in
                // reverse order, so any added child must stay between them.
                composerImpl.p(true)
                composerImpl.p(false)
            } else {
                val composerImpl = composer as s_2
                composerImpl.W(-1917655147)
                val modifierCompanion: Modifier = Modifier
                val arrangement = z2.n_2.a
                val measurePolicy = C0_2.a(arrangement, alignment, composerImpl, 0)
                val compositeKeyHash = composerImpl.T.hashCode()
                val localMap = composerImpl.l()
                val materialized = A5.a_2.p(composerImpl, modifierCompanion)
                val nodeFactory = Q3.j_2.b
                composerImpl.a0()
                if (composerImpl.S) {
                    composerImpl.k(nodeFactory)
                } else {
                    composerImpl.k0()
                }
                z.z(composerImpl, measurePolicy, Q3.j_2.f)
                z.z(composerImpl, localMap, Q3.j_2.e)
                val setCompositeKeyHash = Q3.j_2.g
                if (composerImpl.S || composerImpl.K() != compositeKeyHash) {
                    t_2.x(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                z.z(composerImpl, materialized, Q3.j_2.d)
                // The 20f applied to iconModifier matches the 20f passed to pathIcon in the paused
                // branch, so both states of kind 1 use the same value.
                val icon = ConversationRowData(2131231230, false)
                val iconModifier = androidx.compose.foundation.layout.d_2.l(modifierCompanion, 20f)
                val colors = currentColors(composerImpl)
                IconLabel(icon, null, iconModifier, colors.secondaryColor, false, composerImpl, 432, 16)
                CollectionsHelper.spacer(composerImpl, 0)
                composerImpl.p(true)
                composerImpl.p(false)
            }
        }
    }

    // Falls back to building colors from the current theme mode when none are provided.
    private fun currentColors(composerImpl: s_2): ThemeColors {
        // A null colorsEntry falls through to the factory path. The factoryEntry lookup is cast
        // without a null check, so a factory must be provided whenever colors are absent. A
        // missing theme mode is replaced by resolveThemeMode.
        val themeColors = composerImpl.j(ThemeColorsHolder.colorsEntry) as ThemeColors?
        if (themeColors != null) return themeColors
        val factory = composerImpl.j(ThemeColorsHolder.factoryEntry) as ThemeColorsFactory
        val themeMode = composerImpl.j(ThemeModeLocal.localThemeMode) as ThemeMode?
        return factory.create(themeMode ?: resolveThemeMode(composerImpl), composerImpl)
    }

    /**
     * The kind values 0 and 1 match the two top-level branches of invoke.
     */
    companion object {
        @JvmField
        val progressContent: AnimatedContentLambda = AnimatedContentLambda(0)

        @JvmField
        val iconContent: AnimatedContentLambda = AnimatedContentLambda(1)
    }

}
