/*
 * Gives the recently deleted list's states the names its jobs use, and declares the serializable
 * states of the item menu sheet and of the confirm-deletion dialog. Each @SerialName string is the
 * name the object carries when serialized. For the sealed interfaces, that name is also the
 * discriminator that picks the case, so changing a string changes the form that is written and
 * read back.
 */
package app.grok.state

import ids.ItemId
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// The recently deleted list's states under the names its jobs use.
typealias InitialState = RecentlyDeletedState.Loading
typealias ErrorState2 = RecentlyDeletedState.Error
typealias RecentlyDeletedData = RecentlyDeletedState.Data
typealias RecentlyDeletedItem = RecentlyDeletedState.Item

/** Whether the item menu sheet shows, and for which item. */
@Serializable
@SerialName("com.x.grok.history.settings.recentlydeleted.GrokRecentlyDeletedComponent.MenuSheetState")
sealed interface MenuSheetState

@Serializable
@SerialName("com.x.grok.history.settings.recentlydeleted.GrokRecentlyDeletedComponent.MenuSheetState.Hidden")
data object MenuSheetHidden : MenuSheetState

/** Whether the dialog that confirms a deletion for good shows, and for which item. */
@Serializable
@SerialName("com.x.grok.history.settings.recentlydeleted.GrokRecentlyDeletedComponent.DeleteConfirmationDialogState")
sealed interface DeleteConfirmationDialogState

@Serializable
@SerialName("com.x.grok.history.settings.recentlydeleted.GrokRecentlyDeletedComponent.DeleteConfirmationDialogState.Hidden")
data object DeleteDialogHidden : DeleteConfirmationDialogState

/**
 * The dialog carries the ItemId of the item whose permanent deletion waits for confirmation, so
 * ItemId must itself be serializable for this class to compile.
 */
@Serializable
@SerialName("com.x.grok.history.settings.recentlydeleted.GrokRecentlyDeletedComponent.DeleteConfirmationDialogState.Visible")
data class DeleteDialogVisible(val id: ItemId) : DeleteConfirmationDialogState

/** The list's state under the name the screen reads it by. */
val RecentlyDeletedViewModel.store: RecentlyDeletedViewModel get() = this
