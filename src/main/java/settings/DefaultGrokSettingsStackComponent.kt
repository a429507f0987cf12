/*
 * Drives the settings flow as a Decompose child stack that starts at Root and can push data
 * controls, recently deleted conversations, shared links and the user profile. The child factory
 * turns each Config into a child that wraps a component built by its repository, and passes each
 * one handleBack. handleBack pops within the stack while anything lies below the top, and hands
 * control to the navigation host only when the stack holds a single screen.
 */
package settings

import com.arkivanov.decompose.ComponentContext
import datacontrols.DataControlsRepository
import navigation.NavigationHost
import recentlydeleted.RecentlyDeletedRepository
import app.settings.RootSettingsComponentFactory as SettingsRepository
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.childStack
import com.arkivanov.decompose.router.stack.pushToFront
import sharedlinks.SharedLinksRepository
import userprofile.UserProfileRepository

internal class DefaultGrokSettingsStackComponent(
  componentContext: ComponentContext,
  private val navigationHost: NavigationHost,
  private val settingsRepository: SettingsRepository,
  private val dataControlsRepository: DataControlsRepository,
  private val recentlyDeletedRepository: RecentlyDeletedRepository,
  private val sharedLinksRepository: SharedLinksRepository,
  private val userProfileRepository: UserProfileRepository,
) : GrokSettingsStackComponent, ComponentContext by componentContext {

  private val navigation = StackNavigation<Config>()

  /**
   * Configs are saved and restored through GrokConfigSerializer. With handleBackButton set, the
   * system back button pops the stack while it has a back stack.
   */
  override val childStack =
    childStack(
      navigation,
      GrokConfigSerializer.serializer(),
      Config.Root,
      handleBackButton = true,
      childFactory = ::child,
    )

  override fun handleBack() {
    // Pop the stack while it has a back stack, otherwise leave the settings flow
    if (childStack.value.backStack.isNotEmpty()) {
      // StackTrimmer drops the top config. A non-empty back stack means the list holds at least
      // two configs, so this always pops one screen.
      navigation.navigate(StackTrimmer) { _, _ -> }
    } else {
      navigationHost.onBack()
    }
  }

  /** The stack's screens; each is an object, kept by GrokConfigSerializer. */
  sealed interface Config {
    data object Root : Config
    data object DataControls : Config
    data object RecentlyDeletedConversation : Config
    data object SharedLinks : Config
    data object UserProfile : Config
  }

  /** Back from a child pops it; the settings' rows push the other children. */
  private fun child(config: Config, context: ComponentContext): GrokSettingsStackComponent.Child =
    when (config) {
      // The root handler gets handleBack and the host's sign-out, sign-in and upgrade callbacks,
      // plus lambdas that push UserProfile, DataControls, RecentlyDeletedConversation and
      // SharedLinks. pushToFront moves a config that is already in the stack to the top instead of
      // adding a second copy.
      Config.Root -> GrokSettingsStackComponent.Child.Root(settingsRepository.create(context, app.settingshandlers.GrokSettingsHandler(
        ::handleBack, navigationHost::onSignedOut, navigationHost::onSignIn, { navigation.pushToFront(Config.UserProfile) },
        navigationHost::onUpgrade, { navigation.pushToFront(Config.DataControls) },
        { navigation.pushToFront(Config.RecentlyDeletedConversation) }, { navigation.pushToFront(Config.SharedLinks) },
      )))
      Config.DataControls -> GrokSettingsStackComponent.Child.DataControls(dataControlsRepository.create(context, ::handleBack, navigationHost::onSignedOut))
      Config.RecentlyDeletedConversation ->
        GrokSettingsStackComponent.Child.RecentlyDeletedConversation(recentlyDeletedRepository.create(context, ::handleBack))
      Config.SharedLinks -> GrokSettingsStackComponent.Child.SharedLinks(sharedLinksRepository.create(context, ::handleBack))
      Config.UserProfile -> GrokSettingsStackComponent.Child.UserProfile(userProfileRepository.create(context, ::handleBack))
    }
}
