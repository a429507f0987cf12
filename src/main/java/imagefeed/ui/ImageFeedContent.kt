/*
 * Compose UI for an image feed screen. ImageFeedScaffoldContent reads ImageFeedState and shows
 * either the feed grid or the selected item's detail, in an expanded or a normal form. While a
 * confirmation is pending it also overlays a dialog, and every user action goes back as an
 * ImageFeedComponent.Event through component.onEvent. AgeVerificationSheetContent lets the user
 * pick one option from a list into caller-owned state and confirm it. ImageDetailList draws an
 * item as a single row sized to its box's width.
 */
package imagefeed.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import button.PrimaryFilledStyle

import button.Button

import components.SectionDivider

import detail.ImageDetail

import dialog.ConfirmDialog

import feed.ImageFeedComponent
import app.imagefeed2.ImageFeedState

import feedscreen.ImageFeedGrid
import feedscreen.rememberItemEventHandler

import fullscreen.ExpandedImageDetail

import host.FeedHost

import layout.combinePadding

import model.FeedItem

import settings.FeedSettings

/** Content of the age verification bottom sheet. */
@Composable
fun <T> ColumnScope.AgeVerificationSheetContent(
    listState: LazyListState,
    options: List<T>,
    onConfirm: (T?) -> Unit,
    onDismiss: () -> Unit,
    selectedOption: MutableState<T?>
) {
    // The sheet body is a centred column, and the 16.dp bottom padding keeps the confirm button
    // clear of the sheet's lower edge.
    Column(
        modifier = Modifier.fillMaxWidth().padding(bottom = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(2131820586),
            modifier = Modifier.fillMaxWidth().padding(bottom = 4.dp),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.headlineSmall
        )
        Text(
            text = stringResource(2131820585),
            modifier = Modifier.fillMaxWidth().padding(bottom = 12.dp),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium
        )
        // The fixed 240.dp height makes a long option list scroll inside the sheet instead of
        // pushing the button off screen. listState comes from the caller, which can therefore read
        // or restore the scroll position.
        LazyColumn(
            modifier = Modifier.fillMaxWidth().height(240.dp),
            state = listState,
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Each option shows its toString(). A tap only stores the option in selectedOption,
            // which the caller owns, so nothing is confirmed until the button is pressed.
            items(options) { option ->
                Text(
                    text = option.toString(),
                    modifier = Modifier.clickable { selectedOption.value = option }
                )
            }
        }
        SectionDivider()
        // onConfirm receives the current selection, which is null if no option was tapped. Only
        // after that is onDismiss called, so the handler sees the choice before the sheet closes.
        // The test tag lets UI tests locate this button.
        Button(
            text = stringResource(2131820584),
            style = PrimaryFilledStyle.INSTANCE,
            modifier = Modifier
                .testTag("age_verification_confirm_button")
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            onClick = {
                onConfirm(selectedOption.value)
                onDismiss()
            }
        )
    }
}

/** Scaffold body of the image feed: the feed itself, or the selected item's detail view. */
@Composable
fun ImageFeedScaffoldContent(
    innerPadding: PaddingValues,
    component: ImageFeedComponent,
    contentPadding: PaddingValues,
    state: State<ImageFeedState>,
    settings: FeedSettings,
    host: FeedHost
) {
    // Shared by both detail views and the grid, so every back action becomes the same Event.Back.
    val onBack: () -> Unit = { component.onEvent(ImageFeedComponent.Event.Back) }
    // Scaffold padding and content padding are merged once and handed to whichever view is shown.
    val padding = combinePadding(innerPadding, contentPadding)
    // When the detail is open but selectedItem is null, the body draws nothing, and only the
    // dialog below can still appear.
    if (state.value.isDetailOpen) {
        val item = state.value.selectedItem
        if (item != null) {
            // The expanded variant also gets settings, while the normal one gets mediaState
            // instead. Both get a per-item event handler from rememberItemEventHandler.
            if (state.value.detailMode.isExpanded) {
                ExpandedImageDetail(
                    host,
                    item,
                    state.value,
                    settings,
                    padding,
                    onBack,
                    rememberItemEventHandler(item, component::onEvent),
                    component::onEvent
                )
            } else {
                ImageDetail(
                    host,
                    item,
                    state.value,
                    padding,
                    onBack,
                    rememberItemEventHandler(item, component::onEvent),
                    state.value.mediaState,
                    component::onEvent
                )
            }
        }
    } else {
        // The grid receives the full state and settings and reports events the same way as the
        // detail views.
        ImageFeedGrid(host, state.value, onBack, component::onEvent, padding, settings)
    }
    // Reading this into a local keeps the null check valid inside the lambda, so Confirmed carries
    // the same pending value that opened the dialog, plus the dialog's result as it. The dialog is
    // placed after both branches, so it shows over either the grid or the detail.
    val pendingConfirmation = state.value.pendingConfirmation
    if (pendingConfirmation != null) {
        ConfirmDialog(
            onConfirm = {
                component.onEvent(ImageFeedComponent.Event.Confirmed(pendingConfirmation, it))
            },
            onDismiss = { component.onEvent(ImageFeedComponent.Event.ConfirmationDismissed) }
        )
    }
}

/** List shown inside the detail view's constraints box. */
@Composable
fun BoxWithConstraintsScope.ImageDetailList(
    listState: LazyListState,
    state: ImageFeedState,
    item: FeedItem,
    onItemClick: (FeedItem) -> Unit,
    onEvent: (ImageFeedComponent.Event) -> Unit
) {
    // Fills the box, with 8.dp between rows.
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = listState,
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // This single row uses width(maxWidth), the incoming width constraint from
        // BoxWithConstraintsScope. A tap reports this item through onItemClick.
        item {
            Text(
                text = item.toString(),
                modifier = Modifier
                    .width(maxWidth)
                    .clickable { onItemClick(item) }
            )
        }
    }
}
