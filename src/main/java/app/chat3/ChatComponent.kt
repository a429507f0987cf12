/*
 * Routes chat screen events to a view model, an analytics tracker, the clipboard and outer
 * navigation callbacks, and exposes the view model's state and effects to the UI. The state and
 * effect streams are read straight from chatViewModel, and task overlays go through an overlay
 * controller built in its own child context. onEvent is the only entry point: it dispatches on the
 * event's type, and most branches first record an analytics event and then either call updateItem
 * with a state object, start a coroutine in the view model's scope, or invoke one of the
 * eventHandlers. Two lifecycle subscriptions are registered during construction, before any event
 * can arrive.
 */
package app.chat3

import adapter.wrapper.InfoComponentFactory
import adapter.wrapper.OverlayCallback
import adapter.wrapper.OverlayController
import adapter.wrapper.OverlayHost
import adapter.wrapper.TaskOverlayConfig
import android.content.Context
import adapter.wrapper.ConfigAction
import app.clipboard.Clipboard
import app.feedback.AnalyticsEvent
import app.feedback.AnalyticsTracker
import adapter.wrapper.TaggedHolder
import adapter.wrapper.BufferPool
import app.login.ErrorKind as LoginRedirectSource
import app.chat3.UserMessageEvent.MediaClicked
import app.state.AnsweredState
import app.survey.Pair2Item
import app.survey.SurveyChoiceElement
import app.survey.SurveyGroupElement
import app.survey.SurveyTextElement
import app.chat2.ChatEventCallbacks as ChatCallbacks
import app.ui.ExpandedState
import app.ui.FeedbackState
import app.chat3.ItemUpdate
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer

/**
 * Turns each chat UI event into view-model updates, analytics events and navigation callbacks.
 * Every ComponentContext member is delegated to componentContext.
 */
public class ChatComponent(
    public val componentContext: ComponentContext,
    public val eventHandlers: ChatCallbacks,
    public val chatViewModel: ChatViewModel2,
    public val analytics: AnalyticsTracker,
    public val context: Context,
    infoComponentFactory: InfoComponentFactory
) : ComponentContext by componentContext, EffectSource<ChatAction> {
    /**
     * Both streams are read once at construction; getState and effects return these same
     * references and do not ask the view model again.
     */
    public val chatState = chatViewModel.state
    public val stateContainer = chatViewModel.effects

    public var pendingTimestamp: Long? = null

    /**
     * The overlay gets its own child context keyed "overlay", so its lifecycle follows this
     * component's, and it receives the outer overlayHandler together with a BufferPool of size 16.
     */
    public val overlayController: OverlayController =
        infoComponentFactory.create(
            childContext("overlay"),
            TaggedHolder(BufferPool(16), eventHandlers.overlayHandler)
        )

    override fun effects(): Flow<ChatAction> = stateContainer

    fun getState(): StateFlow<ChatUiState> = chatState
    fun overlay(): OverlayHost = overlayController

    init {
        // Two ChatLifecycleCallbacks are subscribed to the same lifecycle and this component; they
        // differ only in the last argument, 0 or 1.
        componentContext.lifecycle.let { it.subscribe(ChatLifecycleCallbacks(it, this, 0)) }
        componentContext.lifecycle.let { it.subscribe(ChatLifecycleCallbacks(it, this, 1)) }
    }

    fun onEvent(chatEvent: ChatEvent) {
        when (chatEvent) {
            // A rate-limit event sends the user to the login flow, tagged with the RateLimit
            // source.
            RateLimitEvent -> eventHandlers.openLogin.invoke(LoginRedirectSource.RateLimit)
            // DismissEvent further down takes this same retry path.
            ClearChatEvent -> chatViewModel.retry()
            is ItemEvent -> {
                // The item is updated before the notice keyed "rateLimit" is dismissed; the two
                // calls do not depend on each other.
                chatViewModel.updateItem(chatEvent.item, ItemUpdate(28))
                eventHandlers.dismissNotice.invoke("rateLimit")
            }
            is MessageEvent -> when (chatEvent) {
                is MediaClickedEvent -> {
                    analytics.track(AnalyticsEvent.CHAT_PHOTOS_OPENED)
                    val handler = eventHandlers.openPhotos
                    val photos = chatEvent.photos
                    handler.invoke(
                        MediaClicked(photos, chatEvent.index)
                    )
                }

                is ReasoningHeaderClicked -> chatViewModel.updateItem(chatEvent.item, ItemUpdate(29))
                is DeepSearchHeaderClickedEvent -> chatViewModel.updateItem(chatEvent.item, ItemUpdate(27))
                is CitationClickedEvent -> {
                    val citation = chatEvent.cardAttachmentId
                    val message = chatEvent.item
                    // Citation clicks are tracked through the view model's own tracker. The
                    // message update runs as a coroutine in chatViewModel.scope, so onEvent
                    // returns before it finishes.
                    chatViewModel.analytics.track(AnalyticsEvent.CHAT_CITATION_CLICKED)
                    chatViewModel.scope.launch {
                        UpdateMessageCoroutine(message, citation.id, chatViewModel).invoke()
                    }
                }
                is FollowUpSuggestionClickedEvent -> {
                    val suggestion = chatEvent.followUp
                    val type = suggestion.type
                    // Ordinal 0 sends the suggestion as a new message; 1 and 2 re-run the last item with another model.
                    when (type.ordinal) {
                        // A suggestion without a label does nothing and is not tracked.
                        0 -> {
                            val title = suggestion.followUpSuggestion?.label
                            if (title != null) {
                                chatViewModel.sendMessage(title)
                            }
                        }

                        1, 2 -> {
                            // Steering targets the last item in the list, not the item the
                            // suggestion came from; an empty list makes the click do nothing.
                            val targetItem = chatViewModel.items.value.items.lastOrNull() as ChatItem?
                            if (targetItem != null) {
                                val modelId = suggestion.modelId
                                // A null modelId is logged as an empty string but passed on to
                                // regenerate as null.
                                chatViewModel.analytics.track(
                                    AnalyticsEvent.CHAT_MODEL_STEERING_SELECTED,
                                    targetItem.analyticsProperties() + Pair("steering_model_id", modelId ?: "")
                                )
                                // Both flags compare the same type, so at most one of them is
                                // true: QUICK_ANSWER sets the first and THINK_HARDER the second.
                                chatViewModel.regenerate(
                                    targetItem.message.id,
                                    modelId,
                                    type == FollowUpType.QUICK_ANSWER,
                                    type == FollowUpType.THINK_HARDER
                                )
                            }
                        }

                        else -> throw NoWhenBranchMatchedException()
                    }
                }
                is SurveyValueSubmitted -> {
                    val message = chatEvent.messageItem
                    val query = chatEvent.element
                    val value = chatEvent.value

                    // Without a tracking event name nothing is reported, but the item is still
                    // marked answered below.
                    val send = message.response?.survey?.eventName

                    // Survey answers are reported as JSON under the card's tracking event.
                    if (send != null) {
                        // Group and choice elements send every option paired with whether it was
                        // chosen. For example, options A and B with value B encode as a JSON list
                        // pairing A with false and B with true. A text element sends the raw
                        // value.
                        val surveyValue = when (query) {
                            is SurveyGroupElement -> {
                                encodeJson(
                                    query.options.map {
                                        Pair2Item(it.value, it.value == value)
                                    },
                                    ListSerializer(Pair2Item.serializer())
                                )
                            }

                            is SurveyChoiceElement -> {
                                encodeJson(
                                    query.options.map {
                                        Pair2Item(it.value, it.value == value)
                                    },
                                    ListSerializer(Pair2Item.serializer())
                                )
                            }

                            is SurveyTextElement -> value
                        }

                        // surveyValue is already a string, and for lists it is JSON, so
                        // responseData is JSON that carries that inner JSON as an escaped string
                        // under "value".
                        val responseData =
                            encodeJson(
                                mapOf(
                                    Pair("type", query.getType()),
                                    Pair("id", query.id()),
                                    Pair("value", surveyValue)
                                ),
                                MapSerializer(String.serializer(), String.serializer())
                            )

                        chatViewModel.analytics.trackCustom(
                            send,
                            mapOf(Pair("responseData", responseData))
                        )
                    }

                    // This update runs whether or not analytics were sent.
                    chatViewModel.updateItem(
                        message,
                        AnsweredState(query.id(), 20)
                    )
                }
            }

            is MessageAction -> when (chatEvent) {
                is CopyMessageAction -> {
                    val lastChatItem = chatEvent.item
                    // The copy press is tracked even when there is no response text, in which case
                    // onEvent returns before touching the clipboard.
                    analytics.track(
                        AnalyticsEvent.CHAT_COPY_PRESSED,
                        lastChatItem.analyticsProperties()
                    )

                    val content = lastChatItem.response?.text ?: return
                    Clipboard.copy(context, null, content)
                }

                is RegenerateMessageAction -> {
                    val lastChatItem = chatEvent.item
                    analytics.track(
                        AnalyticsEvent.CHAT_REGENERATE_PRESSED,
                        lastChatItem.analyticsProperties()
                    )
                    // An empty parentResponseId is treated like a missing one, so regenerate is
                    // skipped, but the press has already been tracked.
                    val responseId = lastChatItem.response?.parentResponseId?.ifEmpty { null } ?: return
                    chatViewModel.regenerate(responseId, null, false, false)
                }

                is ShareConversationAction -> {
                    val shareAction = chatEvent
                    // Without a share source the press is not even tracked; with a source but no
                    // responseId it is tracked and nothing is shared.
                    val shareSource = shareAction.shareSource ?: return
                    analytics.track(
                        AnalyticsEvent.CHAT_SHARE_PRESSED,
                        shareAction.item.analyticsProperties()
                    )

                    val responseId = shareAction.item.response?.responseId ?: return
                    chatViewModel.scope.launch {
                        chatViewModel.shareConversationCoroutine(shareSource.value, responseId)
                    }
                }

                is FeedbackClickedAction -> {
                    val lastChatItem = chatEvent.item
                    val eventType = chatEvent.feedback
                    // A null feedback skips all tracking but still reaches updateItem below, where
                    // null is placed in FeedbackState.
                    if (eventType != null) {
                        val additionalProps = lastChatItem.analyticsProperties()
                        val gtmTracker = chatViewModel.chatAnalytics.tracker
                        // FeedbackResult covers the negative cases; the only other value accepted
                        // is ThumbsUpFeedback.INSTANCE, and anything else throws before updateItem
                        // runs.
                        val isNegative = eventType is FeedbackResult

                        if (isNegative) {
                            gtmTracker.track(
                                AnalyticsEvent.CHAT_NEGATIVE_FEEDBACK_PRESSED,
                                additionalProps
                            )

                        } else if (eventType == ThumbsUpFeedback.INSTANCE) {
                            gtmTracker.track(
                                AnalyticsEvent.CHAT_POSITIVE_FEEDBACK_PRESSED,
                                additionalProps
                            )
                        } else throw NoWhenBranchMatchedException()

                        // A negative press sends two events: the general one above, then either
                        // the tell-us-more event carrying the free text for TextFeedback or the
                        // action event for any other category.
                        if (isNegative) {
                            val negFeedback = eventType as FeedbackResult
                            val feedback = negFeedback.category()
                            val negativeFeedbackProps =
                                additionalProps + Pair("negative_feedback_category", feedback)

                            if (negFeedback is TextFeedback) {
                                gtmTracker.track(
                                    AnalyticsEvent.CHAT_NEGATIVE_FEEDBACK_TELL_US_MORE,
                                    negativeFeedbackProps + Pair(
                                        "negative_feedback_message",
                                        negFeedback.message
                                    )
                                )
                            } else
                                gtmTracker.track(
                                    AnalyticsEvent.CHAT_NEGATIVE_FEEDBACK_ACTION,
                                    negativeFeedbackProps
                                )
                        }
                    }
                    chatViewModel.updateItem(
                        lastChatItem,
                        FeedbackState(23, eventType)
                    )
                }
            }

            is UserMessageEvent -> when (chatEvent) {
                is MediaClicked -> {
                    // This branch is identical to MediaClickedEvent under MessageEvent: the same
                    // analytics event and the same openPhotos callback.
                    analytics.track(AnalyticsEvent.CHAT_PHOTOS_OPENED)
                    val handler = eventHandlers.openPhotos
                    val photos = chatEvent.photos
                    handler.invoke(
                        MediaClicked(photos, chatEvent.index)
                    )
                }

                is EditMessage -> {
                    // Editing collapses the item first and then hands it to the outer editMessage
                    // callback.
                    val lastChatItem = chatEvent.item
                    chatViewModel.updateItem(
                        lastChatItem,
                        ExpandedState(3, false)
                    )
                    eventHandlers.editMessage.invoke(lastChatItem)
                }

                is MessageClicked -> {
                    val lastChatItem = chatEvent.item
                    // Clicking a message flips its current expanded flag.
                    val expanded = !lastChatItem.displayState().isExpanded()
                    chatViewModel.updateItem(
                        lastChatItem,
                        ExpandedState(3, expanded)
                    )
                }

                is CopyMessage -> {
                    val lastChatItem = chatEvent.item
                    // Copying also flips the expanded flag, and it copies the user's message text,
                    // whereas CopyMessageAction copies the response text.
                    val expanded = !lastChatItem.displayState().isExpanded()
                    chatViewModel.updateItem(
                        lastChatItem,
                        ExpandedState(3, expanded)
                    )

                    Clipboard.copy(
                        context,
                        null,
                        lastChatItem.message.text
                    )
                }
            }

            DismissEvent -> chatViewModel.retry()

            is TaskClicked -> {
                // Task clicks open the task through the overlay controller's navigation, not
                // through eventHandlers.
                overlayController.navigation.navigate(
                    ConfigAction(7, TaskOverlayConfig(chatEvent.task)),
                    OverlayCallback(2)
                )
            }
        }
    }
}
