/*
 * Defines the configurations of a Decompose child stack and the host component that owns it. The
 * stack starts on the chat, carrying the opening prompt, and voice mode is pushed on top of it.
 * Configurations are serializable so the stack can be saved and restored with the component
 * context. Each configuration maps to a small wrapper holding its component, which the content
 * composable matches on by type.
 */
package app.chathost

import app.voice.GrokVoiceComponent
import app.voice.VoiceCallbacks
import app.voice.VoiceModeComponentFactory
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.childStack
import com.arkivanov.decompose.router.stack.pop
import com.arkivanov.decompose.router.stack.pushToFront
import com.arkivanov.decompose.value.Value
import kotlinx.serialization.Serializable

/** A screen of the chat host's stack: the chat (with the prompt the host was opened with) or voice mode over it. */
@Serializable
sealed interface UiType

/** The chat, started with [text] when the host was opened with a prompt. */
@Serializable
data class UiFeedEvent(val text: String? = null) : UiType

/** Voice mode. */
@Serializable
data object UiOtherEvent : UiType

/** What the root opens the chat host with: the prompt of a link or a share, if any. */
class ChatHostArgs(val text: String? = null)

/** The chat child of the host: the component the chat factory made. */
class UiStateHolder(val component: Any)

/** The voice child of the host. */
class VoiceChild(val component: GrokVoiceComponent)

/**
 * The root's chat host: a stack of the chat and, over it, voice mode. The chat child comes from
 * [chatFactory]; voice mode from the voice factory, and closing it goes back to the chat. The
 * system back button pops voice mode.
 */
class ChatHostComponent(
    componentContext: ComponentContext,
    val args: ChatHostArgs,
    private val chatFactory: (ComponentContext, ChatHostComponent) -> Any,
    val voiceComponentFactory: VoiceModeComponentFactory,
) : ComponentContext by componentContext {
    /**
     * Navigation is private: only onVoiceClick and voice mode's close callback move this stack.
     * Because UiOtherEvent is a single object, pushToFront moves an existing voice entry to the
     * top instead of adding a second one.
     */
    private val navigation = StackNavigation<UiType>()

    /**
     * With handleBackButton on, back pops voice mode while it is above the chat; with the chat
     * alone, back is left to the parent.
     */
    val stack: Value<ChildStack<UiType, Any>> = childStack(
        source = navigation,
        serializer = UiType.serializer(),
        initialConfiguration = UiFeedEvent(args.text),
        handleBackButton = true,
        childFactory = ::child,
    )

    /** Opens voice mode over the chat. */
    fun onVoiceClick() = navigation.pushToFront(UiOtherEvent)

    /**
     * The chat factory receives this host so the chat can reach onVoiceClick. Voice mode's third
     * callback pops back to the chat, and its other two do nothing.
     */
    private fun child(config: UiType, context: ComponentContext): Any = when (config) {
        is UiFeedEvent -> UiStateHolder(chatFactory(context, this))
        UiOtherEvent -> VoiceChild(voiceComponentFactory.create(context, VoiceCallbacks({}, {}, { navigation.pop() })))
    }
}
