/*
 * Renders the active child of the settings stack by mapping its component type to the matching
 * full-size screen.
 */
package settings

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxSize
import app.grok.settings.SettingsScreen
import datacontrols.DataControlsScreen
import recentlydeleted.RecentlyDeletedConversationScreen
import sharedlinks.SharedLinksScreen
import userprofile.UserProfileScreen

internal object ChildStackContentRenderer {
  @Composable
  fun p(child: com.arkivanov.decompose.Child.Created<*, *>) {
    when (val instance = child.instance as GrokSettingsStackComponent.Child) {
      is GrokSettingsStackComponent.Child.Root ->
        SettingsScreen(
          instance.component,
          Modifier.fillMaxSize(1.0f),
        )
      is GrokSettingsStackComponent.Child.DataControls ->
        DataControlsScreen(
          instance.component,
          Modifier.fillMaxSize(1.0f),
        )
      is GrokSettingsStackComponent.Child.RecentlyDeletedConversation ->
        RecentlyDeletedConversationScreen(
          instance.component,
          Modifier.fillMaxSize(1.0f),
        )
      is GrokSettingsStackComponent.Child.SharedLinks ->
        SharedLinksScreen(
          instance.component,
          Modifier.fillMaxSize(1.0f),
        )
      is GrokSettingsStackComponent.Child.UserProfile ->
        UserProfileScreen(
          instance.component,
          Modifier.fillMaxSize(1.0f),
        )
    }
  }
}
