package clientsetup

import app.di.AppComponent
import javax.inject.Provider

/**
 * Hands out one member of [component] by [index], read only when asked, so a member can take a
 * member declared after it: 3 is the app's HTTP client ([AppComponent.standaloneService]).
 */
class IndexedProvider(private val index: Int, private val component: AppComponent) : Provider<Any> {
    override fun get(): Any = when (index) {
        3 -> component.standaloneService.get()
        else -> throw IllegalArgumentException("No member at index $index")
    }
}
