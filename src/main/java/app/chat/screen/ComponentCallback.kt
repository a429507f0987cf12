package app.chat.screen

import com.arkivanov.decompose.router.pages.Pages
import kotlinx.coroutines.launch

/** Kind 0 handles a (new, old) navigation result; other kinds forward the index to [ResettableState.resetState]. */
class ComponentCallback(private val component: GrokHomePagerComponent, private val kind: Int) : Function2<Any, Any, Unit> {
    /**
     * Arguments are cast unchecked, so a mismatched type throws ClassCastException. Kind 0 starts
     * the newly selected page (p1) before it stops the old one (p2).
     */
    override operator fun invoke(p1: Any, p2: Any) {
        when (kind) {
            0 -> {
                component.coroutineScope.launch(block = ClearSelectionsLambda(component, p1 as Pages<*>, p2 as Pages<*>, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
            }
            else -> component.resetState(p2 as Int)
        }
    }
}
