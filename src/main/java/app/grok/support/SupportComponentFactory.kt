/*
 * Wraps a component context into the support screen's component, which delegates every
 * ComponentContext member to that context and adds the support messenger.
 */
package app.grok.support

import com.arkivanov.decompose.ComponentContext
import io.intercom.android.sdk.Intercom

/** The support screen's component: the support messenger on its component context. */
class SupportComponent(componentContext: ComponentContext, val messenger: Intercom) : ComponentContext by componentContext

/** Makes the support screen's component for a component context. */
class SupportComponentFactory(private val messenger: () -> Intercom) {
    /**
     * The supplier runs once for each create call, not once when the factory is built.
     */
    fun create(componentContext: ComponentContext): SupportComponent = SupportComponent(componentContext, messenger())
}
