package settings

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.google.android.gms.internal.play_billing.r0_2
import app.chat.ui2.ChatComponentsKt
import app.util2.UiUtils

/**
 * Renders the screen for whichever settings stack child is active.
 */
internal object ChildStackContentRenderer : B8.K_2 {
  @Composable
  override fun B8.Q_2.p(child: w8.a_2<*, *>) {
    // The cast throws ClassCastException if the stack holds anything other than a
    // GrokSettingsStackComponent.Child. Every branch passes the same modifier, so a new child type
    // should get it too.
    when (val instance = child.b as GrokSettingsStackComponent.Child) {
      is GrokSettingsStackComponent.Child.Root ->
        T1.d_2.n(
          instance.component,
          androidx.compose.foundation.layout.d_2.c(Modifier, 1.0f),
        )
      is GrokSettingsStackComponent.Child.DataControls ->
        UiUtils.DataControlsScreen(
          instance.component,
          androidx.compose.foundation.layout.d_2.c(Modifier, 1.0f),
        )
      is GrokSettingsStackComponent.Child.RecentlyDeletedConversation ->
        ChatComponentsKt.RecentlyDeletedConversationScreen(
          instance.component,
          androidx.compose.foundation.layout.d_2.c(Modifier, 1.0f),
        )
      is GrokSettingsStackComponent.Child.SharedLinks ->
        E8.k_2.h(
          instance.component,
          androidx.compose.foundation.layout.d_2.c(Modifier, 1.0f),
        )
      is GrokSettingsStackComponent.Child.UserProfile ->
        r0_2.l(
          instance.component,
          androidx.compose.foundation.layout.d_2.c(Modifier, 1.0f),
        )
    }
  }
}
