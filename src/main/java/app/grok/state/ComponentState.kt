/*
 * Serializable bundle of the recently deleted screen's list, menu sheet and delete dialog states,
 * each starting at its initial or hidden value.
 */
package app.grok.state

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.x.grok.history.settings.recentlydeleted.GrokRecentlyDeletedComponent.State")
data class ComponentState(
    val recentlyDeletedState: RecentlyDeletedState = InitialState,
    val menuSheetState: MenuSheetState = MenuSheetHidden,
    val deleteConfirmationDialogState: DeleteConfirmationDialogState = DeleteDialogHidden
) {
    /**
     * Labels the output State rather than the class name, and lists all three fields.
     */
    override fun toString(): String =
        "State(recentlyDeletedState=" + recentlyDeletedState + ", menuSheetState=" + menuSheetState +
            ", deleteConfirmationDialogState=" + deleteConfirmationDialogState + ")"
}
