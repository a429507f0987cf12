/*
 * Root navigation component that owns a Decompose stack of ScreenConfig entries, with children
 * built by the child factory, plus an overlay and a panel component on the same context. The
 * navigation source is handed to the child factory before the stack exists. Once the lifecycle
 * reaches created, one coroutine sends a protected start screen to login when no credentials
 * exist, and another loads the scope holder.
 */
package app.childstack

import credentials.CredentialsRepository
import app.children.ChildComponentFactory
import app.navigation.ScreenConfig
import app.navigation.StartConfig
import app.root.OverlayComponent
import app.root.OverlayComponentFactory
import app.root.PanelComponent
import app.root.PanelComponentFactory
import app.startup.ScopeHolder
import app.status.StatusObserver
import app.ui.theme.SharedTransitionChild
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.childStack
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.backhandler.BackHandlerOwner
import com.arkivanov.essenty.lifecycle.coroutines.coroutineScope
import com.arkivanov.essenty.lifecycle.doOnCreate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class RootComponent(
    private val componentContext: ComponentContext,
    startConfig: StartConfig,
    private val childFactory: ChildComponentFactory,
    overlayComponentFactory: OverlayComponentFactory,
    panelComponentFactory: PanelComponentFactory,
    val credentials: CredentialsRepository,
    private val statusObserver: StatusObserver,
    val scopeHolder: ScopeHolder,
    mainContext: CoroutineContext
) : ComponentContext by componentContext, BackHandlerOwner {
    /**
     * Bound to this component's lifecycle and cancelled on destroy, so both startup coroutines
     * stop with it.
     */
    val scope: CoroutineScope = coroutineScope(mainContext)
    val navigationSource = StackNavigation<ScreenConfig>()
    /**
     * Initializers run in source order, so the factory has its navigator before childStack below
     * asks it for children.
     */
    init { childFactory.navigator = navigationSource }
    /**
     * The key and serializer let the stack be saved and restored. With handleBackButton, back pops
     * an entry while more than one remains. For example, a stack of two configs shrinks to one.
     */
    val childStackValue: Value<ChildStack<ScreenConfig, SharedTransitionChild>> = childStack(
        source = navigationSource,
        serializer = ScreenConfig.serializer(),
        initialStack = { listOf(startConfig) },
        key = "DefaultChildStack",
        handleBackButton = true,
        childFactory = ::createChild
    )
    val overlayComponent: OverlayComponent
    val panelComponent: PanelComponent

    init {
        // Both components are built from their factories' providers on the parent context.
        val overlayProviders = overlayComponentFactory.providers
        overlayComponent = OverlayComponent(
            componentContext,
            overlayProviders.coroutineContextProvider.get(),
            overlayProviders.sharedStateProvider.get()
        )
        val panelProviders = panelComponentFactory.providers
        panelComponent = PanelComponent(
            componentContext,
            panelProviders.coroutineContextProvider.get(),
            panelProviders.sharedStateProvider.get(),
            panelProviders.storageProvider.get()
        )
        // The two launches are independent, and either may finish first.
        lifecycle.doOnCreate {
            scope.launch { StackInitializer(this@RootComponent).run() }
            scope.launch { ReadyWaiter(this@RootComponent).run() }
        }
    }

    /**
     * Every screen, including the start one, is created through the child factory.
     */
    private fun createChild(config: ScreenConfig, context: ComponentContext): SharedTransitionChild =
        childFactory.create(config, context)
}
