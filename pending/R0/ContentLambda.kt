/*
 * Runs one of four composable bodies, chosen by kind, and passes the same content lambda to each.
 * The invoke arguments are the receiver scope, the Composer and the change flags. Kinds 0 and 2
 * and the default branch first test the flags and call s_2.Q() instead when the group is skipped.
 * Kind 1 calls straight through. Kind 0 and the default branch both resolve the same string
 * resource and pass it to M1_2.d.
 */
package R0

import app.compose.screens.I3_2
import androidx.compose.foundation.layout.d_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import button.FilledStyle
import com.google.android.gms.internal.measurement.M1_2
import components.CollectionsHelper
import app.dispatch4.s_2
import app.ui.util.ComposeHelpers
import kf.a_2
import kotlin.jvm.functions.Function3
import app.grok.history.ComposableLambdas
import widgets.ComposeUtils

/**
 * kind is never range-checked, so any value other than 0, 1 or 2 takes the last branch. content is
 * forwarded unchanged to whichever call runs.
 */
class ContentLambda(
    val kind: Int,
    val content: a_2,
) : Function3<Any?, Any?, Any?, Unit> {

    override fun invoke(scope: Any?, composerArg: Any?, flags: Any?) {
        when (kind) {
            0 -> {
                // Each branch casts the same way, so a non-Composer composer argument or
                // non-numeric flags throws ClassCastException. flags is then read as an Int bit
                // set.
                val composer = composerArg as Composer
                val arg = (flags as Number).toInt()
                // Emits content unless the composer allows skipping this group.
                if ((arg and 0x11) != 0x10 || !(composer as s_2).z()) {
                    val contentDescription =
                        ComposeHelpers.resolveString(composer, 2131821043)
                    M1_2.d(
                        Modifier,
                        contentDescription,
                        FilledStyle,
                        null,
                        null,
                        null,
                        null,
                        null,
                        false,
                        content,
                        composer,
                        390,
                        504
                    )
                } else {
                    (composer as s_2).Q()
                }
            }
            1 -> {
                val composer = composerArg as Composer
                val arg = (flags as Number).toInt()
                // This branch has no flag test, so I3_2.d runs on every invocation, with
                // ComposableLambdas.emptyLambda as its trailing lambda.
                I3_2.d(
                    content,
                    null,
                    false,
                    null,
                    null,
                    null,
                    ComposableLambdas.emptyLambda,
                    composer,
                    1572864,
                    62
                )
            }
            2 -> {
                val composer = composerArg as Composer
                val arg = (flags as Number).toInt()
                if ((arg and 0x11) != 0x10 || !(composer as s_2).z()) {
                    // BottomSpacer is emitted after BottomSheetContent in the same branch, so
                    // swapping the two calls changes the emission order.
                    val modifier = d_2.d(Modifier, 1.0f)
                    ComposeUtils.BottomSheetContent(
                        48,
                        composer,
                        modifier,
                        content
                    )
                    CollectionsHelper.BottomSpacer(composer, 0)
                } else {
                    (composer as s_2).Q()
                }
            }
            else -> {
                val composer = composerArg as Composer
                val arg = (flags as Number).toInt()
                if ((arg and 0x11) != 0x10 || !(composer as s_2).z()) {
                    val contentDescription =
                        ComposeHelpers.resolveString(composer, 2131821043)
                    // This call differs from kind 0 in three ways: it passes null where kind 0
                    // passes Modifier and FilledStyle, and it uses trailing ints 0 and 509 instead
                    // of 390 and 504.
                    M1_2.d(
                        null,
                        contentDescription,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        false,
                        content,
                        composer,
                        0,
                        509
                    )
                } else {
                    (composer as s_2).Q()
                }
            }
        }
    }
}
