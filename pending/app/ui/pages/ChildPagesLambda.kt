/*
 * Renders one child page for the given host, ignoring the pages scope and the index.
 */
package app.ui.pages

import F2.ChildPagesScope
import N0.NavHostScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import hh.ChildPageView
import kotlin.jvm.functions.Function5

object ChildPagesLambda : Function5<ChildPagesScope, Int, NavHostScope, Composer, Int, Unit> {
    override fun invoke(
        pagerState: ChildPagesScope,
        i: Int,
        component: NavHostScope,
        composer: Composer,
        it: Int
    ) {
        // The flags move bits 7–9 of it down to bits 1–3 and always add 0x30; for example, it =
        // 128 gives 0x32.
        ChildPageView.render(
            component,
            androidx.compose.foundation.layout.d_2.c(Modifier, 1.0f),
            composer,
            ((it shr 6) and 0xe) or 0x30,
            0
        )
    }
}
