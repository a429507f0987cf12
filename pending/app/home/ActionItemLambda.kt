package app.home

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.HomeComponents

class ActionItemLambda(
    val resId: Int,
    val callback: kf.a_2,
    val enabled: Boolean
) : Function3<Any?, Composer, Int, Unit> {

    override fun invoke(scope: Any?, composer: Composer, flags: Int) {
        // The receiver is always cast to a lazy item scope, so this lambda only works as list item
        // content.
        val itemScope = scope as androidx.compose.foundation.lazy.a_2
        var composerFlags = flags

        if ((composerFlags and 6) == 0) {
            composerFlags = composerFlags or if ((composer as e3.s_2).f(itemScope)) 4 else 2
        }
        // The skip path returns before any string resource or modifier is built.
        if ((composerFlags and 0x13) == 18 && (composer as e3.s_2).z()) {
            (composer as e3.s_2).Q()
            return
        }

        // Selectors 0 and 1 are explicit, and every other value gets the third row's description
        // and icon.
        val contentDescription = when (resId) {
            0 -> ha.b_2.C(composer, 2131820770)
            1 -> ha.b_2.C(composer, 2131820769)
            else -> ha.b_2.C(composer, 2131820771)
        }
        val modifier = androidx.compose.foundation.lazy.a_2.a(
            itemScope,
            androidx.compose.foundation.layout.c_2.m(
                androidx.compose.foundation.layout.d_2.d(Modifier.Companion, 1.0f),
                16.0f,
                0.0f,
                2
            )
        )

        val resId3 = when (resId) {
            0 -> nd.a_2.P
            1 -> nd.a_2.d
            else -> nd.a_2.n0
        }

        HomeComponents.ActionRow(
            resId3,
            contentDescription,
            callback,
            modifier,
            null,
            enabled,
            composer,
            0,
            16
        )
    }
}
