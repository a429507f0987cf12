/*
 * Describes the settings screens as a Decompose child stack. Each entry is one of five child
 * wrappers around its screen's component. The configuration type is a wildcard, so rendering
 * depends only on these wrappers.
 */
package settings

import app.grok.settings.GrokSettingsComponent
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.value.Value
import datacontrols.DataControlsComponent
import recentlydeleted.RecentlyDeletedComponent
import sharedlinks.SharedLinksComponent
import userprofile.UserProfileComponent

/** The settings stack: the settings screen at its root, and the screens its rows open over it. */
interface GrokSettingsStackComponent {
    val childStack: Value<ChildStack<*, Child>>

    /** Pops the top screen, or leaves the settings from the root. */
    fun handleBack()

    /**
     * A closed set of screens: a renderer that matches on it must handle any child that is added
     * here.
     */
    sealed interface Child {
        class Root(val component: GrokSettingsComponent) : Child
        class DataControls(val component: DataControlsComponent) : Child
        class RecentlyDeletedConversation(val component: RecentlyDeletedComponent) : Child
        class SharedLinks(val component: SharedLinksComponent) : Child
        class UserProfile(val component: UserProfileComponent) : Child
    }
}

/** The settings stack's active screen, drawn by the first commit's [ChildStackContentRenderer]. */
@androidx.compose.runtime.Composable
fun SettingsStackContent(component: GrokSettingsStackComponent, modifier: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier) {
    // Children recomposes when the stack changes and hands the active child to
    // ChildStackContentRenderer.p.
    com.arkivanov.decompose.extensions.compose.stack.Children(component.childStack, modifier) { ChildStackContentRenderer.p(it) }
}
