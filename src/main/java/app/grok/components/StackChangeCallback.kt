package app.grok.components

import app.grok.conversation.ConversationItem
import com.arkivanov.decompose.ExperimentalDecomposeApi
import com.arkivanov.decompose.extensions.compose.experimental.stack.animation.PredictiveBackParams
import com.arkivanov.decompose.router.stack.ChildStack

/**
 * Opens the selected conversation through the root callbacks.
 */
internal fun HistoryRootComponent.conversationClickHandler(): (ConversationItem) -> Unit = { conversation ->
    callbacks.onOpenConversation(conversation.conversationId)
}

/**
 * Predictive back parameters for the child stack, using the root component's back handler.
 */
@OptIn(ExperimentalDecomposeApi::class)
internal fun HistoryRootComponent.predictiveBackParams(): (ChildStack<*, *>) -> PredictiveBackParams = {
    PredictiveBackParams(
        backHandler = backHandler,
        onBack = this::onBack,
        animatable = predictiveBackAnimatableAdapter,
    )
}
