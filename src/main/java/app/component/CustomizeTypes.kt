/*
 * Declares the types customize shares with its host: a component marker, the close action and its
 * sink, aliases for the saved state and preset kind, and the serializable preset kinds.
 */
package app.component

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Customize's screen, as its host shows it ([CustomizeViewModel]). */
interface CustomizeComponent

/** What customize asks of its host. */
object CustomizeActions {
    /**
     * Sealed, so the host's when over actions must cover each case; Close is the only case here.
     */
    sealed interface Config {
        /** Leave customize. */
        data object Close : Config
    }
}

/** Where customize hands what it asks of its host. */
typealias ActionSink = (CustomizeActions.Config) -> Unit

/** Customize's state as the view model keeps it in the state keeper. */
internal typealias SavedCustomizeState = GrokCustomizationState

/** The other name of the preset kind ([Unknown] is one shown as an info message). */
typealias CustomizationPresetType = GrokCustomizationPresetType

/** The kind of a customize preset: a predefined one, the user's own, or one the app does not know. */
@Serializable
sealed interface GrokCustomizationPresetType {
    /**
     * Each fixed serial name is the type discriminator written for its object, so stored data
     * still decodes after the class is renamed or moved; decoding a name not listed here fails.
     */
    @Serializable
    @SerialName("com.x.grok.history.settings.customize.GrokCustomizationPresetType.Concise")
    data object ConcisePresetSerializable : GrokCustomizationPresetType

    @Serializable
    @SerialName("com.x.grok.history.settings.customize.GrokCustomizationPresetType.Custom")
    data object CustomPresetSerializable : GrokCustomizationPresetType

    @Serializable
    @SerialName("com.x.grok.history.settings.customize.GrokCustomizationPresetType.Formal")
    data object FormalPresetSerializable : GrokCustomizationPresetType

    @Serializable
    @SerialName("com.x.grok.history.settings.customize.GrokCustomizationPresetType.Socratic")
    data object SocraticPresetSerializable : GrokCustomizationPresetType
}
