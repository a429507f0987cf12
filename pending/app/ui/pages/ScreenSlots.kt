/*
 * Supplies two composable slots for a pages screen, chosen by slot: 0 draws the new task action
 * button, and any other value draws the child pages. Both slots follow the Compose changed-flag
 * protocol, skipping when allowed. They remember callbacks bound to the component so that
 * recompositions reuse them.
 */
package app.ui.pages

import C8.DefaultPageScroll
import L6.PageKeyLambda
import app.compose.screens.AnimationHelper
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function3
import app.animation2.pagedContent
import z2.AppBarScope
import z2.ContentPadding

class ScreenSlots(val component: PagesScreenComponent, val slot: Int) :
    Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (this.slot) {
            // App bar actions: the new task button
            0 -> {
                p1 as AppBarScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // Skips only when bit 4 is set, bit 0 is clear and the composer allows skipping;
                // changed 16 can skip, while 17 or 0 always recompose. p1 is only cast, never
                // checked.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceGroup(5004770)
                    val component = this.component
                    // The stored reference is replaced when the component instance changed or
                    // nothing is stored yet, so otherwise every recomposition passes the same
                    // callback to the button.
                    val invalid = composer.changedInstance(component)
                    var onNewTaskClick = composer.rememberedValue()
                    if (invalid || onNewTaskClick === Composer.Empty) {
                        onNewTaskClick = component::onNewTaskClick
                        composer.updateRememberedValue(onNewTaskClick)
                    }
                    composer.endReplaceGroup()

                    AnimationHelper.actionButton(
                        onNewTaskClick as () -> Unit,
                        null,
                        false,
                        null,
                        null,
                        null,
                        NestedSerializerExt23.newTaskButtonContent,
                        composer,
                        1572864,
                        62
                    )
                }
            }
            // Screen content: the child pages inside the scaffold padding
            else -> {
                val paddingValues = p1 as ContentPadding
                val composer = p2 as Composer
                var changed = (p3 as Number).toInt()
                // When bits 1–2 carry no state yet, the padding is compared here and 4 (changed)
                // or 2 (same) is recorded.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(paddingValues)) 4 else 2
                }
                // Skipping needs unchanged padding, bit 4 set and bit 0 clear: an incoming 16 with
                // the same padding becomes 18 and may skip, but changed padding gives 20, which
                // masks to 16 and recomposes.
                if ((changed and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val component = this.component
                    val pages = component.childPages
                    composer.startReplaceGroup(5004770)
                    val invalid = composer.changedInstance(component)
                    var onPageSelected = composer.rememberedValue()
                    if (invalid || onPageSelected === Composer.Empty) {
                        onPageSelected = component::onPageSelected
                        composer.updateRememberedValue(onPageSelected)
                    }
                    composer.endReplaceGroup()

                    val modifier = androidx.compose.foundation.layout.d_2.c(
                        androidx.compose.foundation.layout.c_2.j(Modifier, paddingValues),
                        1.0f
                    )

                    composer.startReplaceGroup(1849434622)
                    // Unlike the callbacks, the key function has no invalidation check, so a
                    // single PageKeyLambda is created on first composition and kept.
                    var pageKey = composer.rememberedValue()
                    if (pageKey === Composer.Empty) {
                        pageKey = PageKeyLambda(19)
                        composer.updateRememberedValue(pageKey)
                    }
                    composer.endReplaceGroup()

                    pagedContent(
                        pages,
                        onPageSelected as (Int) -> Unit,
                        modifier,
                        DefaultPageScroll,
                        null,
                        pageKey as (Any?) -> Any,
                        NestedSerializerExt23.pageContent,
                        composer,
                        1769472,
                        16
                    )
                }
            }
        }

        // Both slots return Unit, since all rendering goes through the composer.
        return Unit
    }
}
