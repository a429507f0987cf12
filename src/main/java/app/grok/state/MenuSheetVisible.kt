/*
 * Menu sheet state shown for one item, serialized under a fixed name and printed as Visible with
 * that id.
 */
package app.grok.state

import ids.ItemId
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.x.grok.history.settings.recentlydeleted.GrokRecentlyDeletedComponent.MenuSheetState.Visible")
data class MenuSheetVisible(val id: ItemId) : MenuSheetState {
    override fun toString(): String = "Visible(id=$id)"
}
