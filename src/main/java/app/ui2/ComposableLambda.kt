/*
 * Puts one of three composable bodies behind a single two-argument invoke, with kind deciding how
 * the untyped source, content, p0 and p1 are cast and used. Kind 0 draws one page from a
 * ChildPages list, kind 1 passes a ComponentContext and a Modifier to content that runs in a
 * transition scope, and any other kind draws verification buttons from a VerificationState and
 * VerificationActions. Callers must supply the types that the chosen branch casts to, or the cast
 * throws ClassCastException.
 */
package app.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.arkivanov.decompose.ComponentContext
import kotlin.jvm.internal.Ref
import buttons.ButtonOptions
import buttons.PrimaryButtonStyle
import buttons.SecondaryButtonStyle
import buttons.TertiaryButtonStyle
import button.Button
import com.arkivanov.decompose.router.pages.ChildPages as ChildPageList
import androidx.compose.animation.AnimatedVisibilityScope as ChildTransitionScope
import verification.VerificationActions
import verification.VerificationClick
import verification.VerificationState

/**
 * One of three composable bodies, chosen by [kind]:
 * 0 shows a pager page, 1 shows a child inside a shared transition,
 * anything else shows the verification buttons of an animated content.
 */
class ComposableLambda(private val kind: Int, private val source: Any?, private val content: Any?) {

    /**
     * Fixes kind to 1 and stores the child as source, which matches the casts in that branch.
     */
    constructor(
        content: @Composable ChildTransitionScope.(ComponentContext, Modifier) -> Unit,
        child: ComponentContext
    ) : this(1, child, content)

    @Composable
    operator fun invoke(p0: Any?, p1: Any?) {
        when (kind) {
            0 -> {
                val pagerScope = p0 as PagerScope
                val index = p1 as Int
                val child = (source as ChildPageList<*, *>).items[index]
                // Keeps the last non-null instance of the child for as long as its configuration stays the same.
                val ref = remember(child.configuration) {
                    val instance = child.instance
                    Ref.ObjectRef<Any?>().apply { element = instance }
                }
                // Only non-null instances replace the held one, so when the instance goes null the
                // page keeps drawing the last instance instead of going blank.
                if (child.instance != null) {
                    ref.element = child.instance
                }
                val page = ref.element
                // If no instance has been seen under this configuration, the page draws nothing.
                if (page != null) {
                    (content as @Composable PagerScope.(Int, Any) -> Unit).invoke(pagerScope, index, page)
                }
            }
            1 -> {
                val scope = p0 as ChildTransitionScope
                val modifier = p1 as Modifier
                (content as @Composable ChildTransitionScope.(ComponentContext, Modifier) -> Unit)
                    .invoke(scope, source as ComponentContext, modifier)
            }
            else -> {
                // p0 is not read here; only the visibility flag decides whether anything is drawn.
                val visible = p1 as Boolean
                if (visible) {
                    val state = content as State<VerificationState>
                    val actions = source as VerificationActions
                    // A code-entry target selects the two-button layout; a null codeEntry or a
                    // null target falls through to the single tertiary button.
                    val target = state.value.codeEntry?.target
                    if (target != null) {
                        Column(Modifier.padding(top = 56.dp)) {
                            // remember(actions) keeps one click handler across recompositions
                            // until actions changes; the number given to VerificationClick tells
                            // the three buttons apart.
                            Button(
                                Modifier.padding(16.dp),
                                stringResource(2131820906),
                                SecondaryButtonStyle,
                                ButtonOptions(),
                                onClick = remember(actions) { VerificationClick(actions, 1) }
                            )
                            Spacer(Modifier.weight(1f))
                            // The second action is enabled once a six-character code has been entered.
                            val codeComplete = state.value.codeEntry?.code?.length == 6
                            Button(
                                Modifier.padding(16.dp),
                                stringResource(2131820917),
                                PrimaryButtonStyle,
                                ButtonOptions(),
                                enabled = codeComplete,
                                onClick = remember(actions) { VerificationClick(actions, 2) }
                            )
                        }
                    } else {
                        Button(
                            Modifier.padding(top = 56.dp).padding(16.dp).padding(bottom = 16.dp),
                            stringResource(2131820915),
                            TertiaryButtonStyle,
                            ButtonOptions(),
                            onClick = remember(actions) { VerificationClick(actions, 3) }
                        )
                    }
                }
            }
        }
    }
}
