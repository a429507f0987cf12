/*
 * Holds the chat's dependencies and builds a new event router on each create call.
 */
package app.chat

import adapter.wrapper.InfoComponentFactory
import android.content.Context
import app.chat2.ChatEventCallbacks
import app.chat3.ChatComponent
import app.chat3.ChatDependencies
import com.arkivanov.decompose.ComponentContext

/**
 * The factory of the chat's UI event router (the activity graph's chatComponentFactory), on the
 * chat's dependencies: its controller, analytics, the application's context and the task overlay's
 * factory. The chat screen's component creates the router with its own callbacks.
 */
internal class ChatPresenterProvider(private val dependencies: ChatDependencies) {
    /**
     * Each provider is read at the call, in the order ChatComponent's constructor takes its
     * arguments. The context and the overlay factory come untyped and are cast here, so a wrong
     * type fails when the router is created.
     */
    fun create(componentContext: ComponentContext, eventHandlers: ChatEventCallbacks): ChatComponent =
        ChatComponent(
            componentContext,
            eventHandlers,
            dependencies.controller.get(),
            dependencies.grokAnalytics.get(),
            dependencies.context.get() as Context,
            dependencies.scope?.get() as InfoComponentFactory,
        )
}
