package settings

import com.arkivanov.decompose.ComponentContext
import datacontrols.DataControlsRepository
import navigation.NavigationHost
import recentlydeleted.RecentlyDeletedRepository
import root.SettingsRepository
import app.ui.state.StateWrapper
import userprofile.UserProfileRepository

internal class DefaultGrokSettingsStackComponent(
  componentContext: ComponentContext,
  private val navigationHost: NavigationHost,
  private val settingsRepository: SettingsRepository,
  private val dataControlsRepository: DataControlsRepository,
  private val recentlyDeletedRepository: RecentlyDeletedRepository,
  private val sharedLinksRepository: StateWrapper,
  private val userProfileRepository: UserProfileRepository,
) : GrokSettingsStackComponent, ComponentContext by componentContext {

  private val navigation = L8.b_2<Config>()

  /**
   * The stack starts at Root. Configs go through GrokConfigSerializer, and back button handling is
   * turned on.
   */
  override val childStack =
    mf.a_2.q(
      this,
      navigation,
      GrokConfigSerializer.serializer(),
      Config.Root,
      handleBackButton = true,
      childFactory = ::child,
    )

  override fun handleBack() {
    // Pop the stack while it has a back stack, otherwise leave the settings flow
    if (childStack.a().b.isNotEmpty()) {
      // StackTrimmer never removes the last entry. The completion callback ignores its arguments,
      // so nothing runs after the pop.
      navigation.a(StackTrimmer) { _, _ -> }
    } else {
      navigationHost.onBack()
    }
  }
}
