/*
 * Builds the body of one sign-in action row for a lazy list. resId picks both a
 * content-description string and a matching icon: 0 and 1 each have their own, and every other
 * value shares a third. The row fills the width, gets padding and item animation, and
 * HomeComponents.ActionRow draws it with the captured callback and enabled flag.
 */
package app.home

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.HomeComponents
import app.ui.util.ComposeHelpers
import androidx.compose.foundation.layout.fillMaxWidth

class ActionItemLambda(
    val resId: Int,
    val callback: () -> Unit,
    val enabled: Boolean
) : Function3<Any?, Composer, Int, Unit> {

    override fun invoke(scope: Any?, composer: Composer, flags: Int) {
        val itemScope = scope as androidx.compose.foundation.lazy.LazyItemScope
        var composerFlags = flags

        // If the caller has not reported whether itemScope changed (both bits of mask 6 clear),
        // ask the composer and record 4 for changed or 2 for unchanged.
        if ((composerFlags and 6) == 0) {
            composerFlags = composerFlags or if (composer.changed(itemScope)) 4 else 2
        }
        // With mask 0x13, a result of 18 needs bits 16 and 2 set and bit 1 clear. For example,
        // flags 18 gives 18 and 19 = 18, so the body is skipped if the composer allows it.
        if ((composerFlags and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }

        val contentDescription = when (resId) {
            0 -> ComposeHelpers.getStringResource(composer, 2131820770)
            1 -> ComposeHelpers.getStringResource(composer, 2131820769)
            else -> ComposeHelpers.getStringResource(composer, 2131820771)
        }
        val modifier = animateItem(
            itemScope,
            paddingHV(
                Modifier.Companion.fillMaxWidth(1.0f),
                16.0f,
                0.0f,
                2
            )
        )

        // These branches must stay in step with the label selection above, so that each label
        // stays paired with its icon.
        val resId3 = when (resId) {
            0 -> SignInIcons.google
            1 -> SignInIcons.email
            else -> SignInIcons.x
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
