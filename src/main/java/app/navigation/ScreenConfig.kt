/*
 * Defines the root stack's destinations as serializable configs. Screens that need sign-in extend
 * ProtectedConfig, and the equality of objects and data classes lets the stack compare configs.
 */
package app.navigation

import kotlinx.serialization.Serializable

/**
 * A screen of the root stack (app.childstack.RootComponent). The stack is saved and restored with
 * [ScreenConfig.serializer], so each config is serializable.
 */
@Serializable
sealed class ScreenConfig

/**
 * A screen that needs a signed-in account: when the root starts on one without credentials it
 * replaces the whole stack with [LoginConfig].
 */
@Serializable
sealed class ProtectedConfig : ScreenConfig()

/** The start screen: the home. */
@Serializable
data object StartConfig : ScreenConfig()

/** The sign-in screen. */
@Serializable
class LoginConfig : ScreenConfig() {
    /**
     * LoginConfig has no fields, so every instance is equal to every other, with one hash code and
     * one name, as a data object would have.
     */
    override fun equals(other: Any?): Boolean = other is LoginConfig

    override fun hashCode(): Int = LoginConfig::class.hashCode()

    /**
     * Gives a fixed name with no instance address in it.
     */
    override fun toString(): String = "LoginConfig"
}

/** The user's conversations. */
@Serializable
data object HistoryConfig : ProtectedConfig()

/** The chat models to choose from. */
@Serializable
data object ModelSelectorConfig : ScreenConfig()

/** The user's data controls. */
@Serializable
data object SettingsConfig : ProtectedConfig()

/** Imagine: an image feed opened on [seed] (a feed image, or a prompt to make images of), part media. */
@Serializable
data class ImagineConfig(val seed: imageprompt.SeedConfig) : ScreenConfig()
