/*
 * Keeps a back callback's enabled state in step with the selected page.
 */
package app.navigation

import com.arkivanov.decompose.router.pages.ChildPages
import com.arkivanov.essenty.backhandler.BackCallback

/** Observes a component's pages; case 21: the home pager's back callback is on while a page other than the first is selected. */
class StackObserver(val kind: Int, private val backCallback: BackCallback) : (ChildPages<*, *>) -> Unit {
    override fun invoke(pages: ChildPages<*, *>) {
        // Selecting page 2 enables the callback; going back to page 0 disables it.
        backCallback.isEnabled = pages.selectedIndex != 0
    }
}
