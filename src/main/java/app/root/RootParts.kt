/*
 * Groups what the root's overlay and side panel are built from, together with the components
 * themselves. Each factory only carries its bundle of providers. The components take resolved
 * values instead: a coroutine context, the shared state holder and, for the panel, the storage.
 * They also take a component context whose members they expose by delegation.
 */
package app.root

import app.chat3.StateHolder
import com.arkivanov.decompose.ComponentContext
import device.Storage
import javax.inject.Provider
import kotlin.coroutines.CoroutineContext

/** What the root's overlay layer is built with: its context and the active conversation's state. */
class OverlayProviders(
    val coroutineContextProvider: Provider<CoroutineContext>,
    val sharedStateProvider: Provider<StateHolder>,
)

/** What the root's panel is built with: as the overlay, and the app's stored values. */
class PanelProviders(
    val coroutineContextProvider: Provider<CoroutineContext>,
    val sharedStateProvider: Provider<StateHolder>,
    val storageProvider: Provider<Storage>,
)

/**
 * Carries the overlay's providers for whoever builds an OverlayComponent; it resolves nothing
 * itself.
 */
class OverlayComponentFactory(val providers: OverlayProviders)

/**
 * Has the same role for the panel, with the storage provider in addition.
 */
class PanelComponentFactory(val providers: PanelProviders)

/** The layer over the root's stack, on the root's context. */
class OverlayComponent(
    componentContext: ComponentContext,
    val coroutineContext: CoroutineContext,
    val sharedState: StateHolder,
) : ComponentContext by componentContext

/** The side panel of the root, on the root's context. */
class PanelComponent(
    componentContext: ComponentContext,
    val coroutineContext: CoroutineContext,
    val sharedState: StateHolder,
    val storage: Storage,
) : ComponentContext by componentContext
