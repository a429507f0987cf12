/*
 * Composes the home, its chat actions row, the sign-in screen and the model picker. HomeContent
 * reads the pager's child stack and the controller's state, drives the system bars for the
 * selected page, and draws a row of navigation buttons, the tabs and the pages through ChildPages.
 * Tapping a tab and swiping both go through onPageSelected. ChatActions appears only on the chat
 * page; it offers suggestions for the typed query and buttons that feed attachments, a camera
 * photo and an edit into the chat page's component.
 */
package app.children

import ai.x.grok.R
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionLayout
import app.chat2.ComponentContent
import app.ui.theme.SharedElementScope
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import app.attachment.CameraCaptureFunction
import app.attachment.FileChooserAction
import androidx.compose.runtime.produceState
import app.chat2.ChatActionListener
import app.result.ImageSuccess
import app.chat2.ChatCallbacks
import app.chat3.shareConversationCoroutine
import app.chat2.Feedback
import app.content.AttachmentUri
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.grok.ActionWrapper
import app.animation2.ModelListScreen
import app.grok.ListScreenState
import app.grok.ModelItem
import app.grok.OnModelClicked
import app.chat.screen.PagerContentRenderer
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.vector.ImageVector
import app.chat.screen.ChildPagesContent
import app.chat.screen.LabelSelector
import app.chat.screen.UiState
import com.arkivanov.decompose.extensions.compose.pages.ChildPages
import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.LaunchedEffect
import app.chat.screen.ActivityLauncherLambda
import app.statusbar.SystemBarStack
import app.ui.theme.LocalKey
import app.ui.theme.ThemeModeLocal
import app.ui.theme.resolveThemeMode
import kotlinx.coroutines.CoroutineScope
import com.arkivanov.decompose.extensions.compose.subscribeAsState

/**
 * The home: the top bar (history, model), the tabs (the first commit's LabelSelector titles and icons) and the home
 * pager's pages through Decompose's ChildPages on the first commit's PagerContentRenderer, each page drawn by its
 * ChildPagesContent (the chat page's MainPageContent, the feed page's PageContent); a page swiped to is selected.
 * On the chat page: the empty state over it, the composer's suggestions and the actions row below it.
 */
@OptIn(ExperimentalSharedTransitionApi::class, ExperimentalLayoutApi::class)
@Composable
fun HomeContent(component: HomeComponent, modifier: Modifier = Modifier) {
    // Subscribed as state, so a page change recomposes the tabs, the empty caption and the actions
    // row.
    val pages by component.pager.childStack.subscribeAsState()
    val chat by component.chatState.collectAsState()
    // Comparing indexes relies on the pager's pages following HomePage order.
    val chatSelected = pages.selectedIndex == HomePage.Chat.ordinal
    // The pages' system bars: each page's own stack (the chat page's, the feed page's), applied as a page is selected.
    val activity = LocalActivity.current
    // Dark whenever the theme is anything but STANDARD; with no local theme, it falls back to
    // resolveThemeMode.
    val dark = (ThemeModeLocal.current ?: resolveThemeMode()) != LocalKey.STANDARD
    // The first stack serves the chat page and the second the feed. The pair is rebuilt only when
    // darkness changes, and that also restarts the effect below.
    val barStacks = remember(dark) { SystemBarStack(dark) to SystemBarStack(dark) }
    // The holder is remembered once and its value is overwritten on every recomposition, so the
    // running effect reads the latest pages without being restarted.
    val pagesState = remember { mutableStateOf(pages) }.apply { value = pages }
    // Restarts on every page selection or new bar pair, cancelling the previous run first.
    LaunchedEffect(pages.selectedIndex, barStacks) {
        (ActivityLauncherLambda(activity, barStacks.first, barStacks.second, dark, pagesState, null) as suspend CoroutineScope.() -> Unit)(this)
    }
    Surface(modifier) {
        Column {
            // The labels wrap to a second line rather than squeeze on a narrow phone.
            FlowRow(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                TextButton(onClick = component::onHistoryClick) { Text(stringResource(R.string.history_title)) }
                TextButton(onClick = component::onModelClick) { Text(stringResource(R.string.input_model)) }
                TextButton(onClick = component::onSettingsClick) { Text(stringResource(R.string.nav_settings)) }
                TextButton(onClick = component::onVoiceClick) { Text(stringResource(R.string.nav_voice)) }
                // New chat goes straight to the chat page's component rather than through the
                // home.
                TextButton(onClick = { component.conversation.onNewChatClick() }) { Text(stringResource(R.string.toolbar_button_label)) }
            }
            // Tabs are built from the pager's items; a tapped index is mapped back through
            // HomePage.entries, so every page must have an entry there.
            TabRow(selectedTabIndex = pages.selectedIndex) {
                pages.items.forEachIndexed { index, page ->
                    Tab(
                        selected = index == pages.selectedIndex,
                        onClick = { component.onPageSelected(HomePage.entries[index]) },
                        text = { Text(LabelSelector.TITLE(page, currentComposer, 0) as String) },
                        icon = { Icon(LabelSelector.ICON(page, currentComposer, 0) as ImageVector, null) },
                    )
                }
            }
            // The caption shows only on the chat page, and only while the controller holds no
            // messages.
            if (chatSelected && chat.messages.isEmpty()) Text(stringResource(R.string.home_placeholder_caption), Modifier.padding(16.dp))
            // weight(1f) gives the pages whatever height the buttons, tabs, caption and actions
            // leave.
            SharedTransitionLayout(Modifier.weight(1f)) {
                // Visibility is fixed at true; the AnimatedVisibility only supplies the animated
                // scope that SharedElementScope is built from.
                AnimatedVisibility(true) {
                    val scope = SharedElementScope(this@SharedTransitionLayout, this)
                    val tabState = component.pager.stateFlow.collectAsState()
                    // Remembered per component, scope and bar pair, so the page renderer is not
                    // rebuilt on each recomposition. tabState is passed as a State, so the
                    // renderer reads current values.
                    val pageContent = remember(component, scope, barStacks) {
                        ChildPagesContent(barStacks.first, barStacks.second, component, scope, PaddingValues(), component.pager, tabState)
                    }
                    // A swipe selects the page through the component, the same path as a tab tap.
                    @Suppress("UNCHECKED_CAST")
                    ChildPages(
                        component.pager.childStack,
                        { component.onPageSelected(HomePage.entries[it]) },
                        Modifier.fillMaxSize(),
                        pager = PagerContentRenderer,
                        pageContent = pageContent as @Composable PagerScope.(Int, UiState) -> Unit,
                    )
                }
            }
            // The actions row sits below the pages, on the chat page only.
            if (chatSelected) ChatActions(component)
        }
    }
}

/**
 * Under the chat page: the composer's type-ahead suggestions and a row for what the first commit's attachment menu
 * and message menu offer (share, file, photo, edit the last prompt).
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun ChatActions(component: HomeComponent) {
    val chat by component.chatState.collectAsState()
    // The chat page's own screen state supplies the typed query.
    val screen by component.conversation.state.collectAsState()
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // The URI is shared between the capture helper and the camera result handler.
    val photoUri = remember { mutableStateOf(Uri.EMPTY) }
    // The handler receives TakePicture's boolean result together with the shared URI.
    val camera = rememberLauncherForActivityResult(ActivityResultContracts.TakePicture()) { ChatActionListener(component.conversation, photoUri, 1)(it) }
    // A cancelled pick returns an empty list and changes nothing; otherwise the chosen URIs become
    // the attachment set, with duplicates dropped by their string form.
    val files = rememberLauncherForActivityResult(ActivityResultContracts.OpenMultipleDocuments()) { uris ->
        if (uris.isNotEmpty()) component.conversation.setFilter(Feedback(uris.map { AttachmentUri(it.toString()) }.toSet()))
    }
    Column {
        // Type-ahead suggestions for what is typed (part chat: the graph's cached suggestions repository).
        val suggestions by produceState(emptyList<String>(), screen.query) {
            value = if (screen.query.isBlank()) emptyList() else (component.suggestions?.fetchSuggestions(screen.query) as? ImageSuccess)?.value.orEmpty()
        }
        // Tapping a suggestion replaces the typed query with it, which restarts the fetch above
        // for the new text.
        suggestions.forEach { suggestion ->
            Text(suggestion, Modifier.fillMaxWidth().clickable { component.conversation.getStateFlow().update { it.copy(query = suggestion) } }.padding(horizontal = 16.dp, vertical = 4.dp))
        }
        FlowRow {
            // Share appears only once the chat has a conversation id; a missing response id is
            // sent as an empty string.
            chat.conversationId?.let { id ->
                TextButton(onClick = { scope.launch { component.chat.shareConversationCoroutine(id.value, chat.responseId.orEmpty()) } }) {
                    Text(stringResource(R.string.chat_share_conversation))
                }
            }
            TextButton(onClick = { FileChooserAction(files, 1).invoke() }) { Text(stringResource(R.string.attachment_file)) }
            // The capture runs in a scope tied to this composition, so it is cancelled if
            // ChatActions leaves the screen.
            TextButton(onClick = { scope.launch { CameraCaptureFunction(context, camera, photoUri)(this) } }) { Text(stringResource(R.string.attachment_camera)) }
            // Edit acts on the last message only, and the button is hidden when there are no
            // messages.
            chat.messages.lastOrNull()?.let { item ->
                TextButton(onClick = { ChatCallbacks(component.conversation, 0)(item) }) { Text(stringResource(R.string.action_edit)) }
            }
        }
    }
}

/** The sign-in screen (part signin's). */
@Composable
fun LoginContent(component: LoginComponent, modifier: Modifier = Modifier) = app.home.SignInScreen(component.viewModel, modifier)

/**
 * The first commit's model picker (`ModelListScreen`) over the selector's state: a click on a model sends its
 * OnModelClicked (ActionWrapper 0), a locked model and the upsell entry lead to the upgrade.
 */
@Composable
internal fun ModelSelectorContent(component: ModelSelectorComponent, modifier: Modifier = Modifier) {
    // Any state that is not a ListScreenState draws only the title. A click is cast to ModelItem
    // and wrapped, so the component receives it as an OnModelClicked.
    val state by component.viewModel.uiState.collectAsState()
    Surface(modifier) {
        Column(Modifier.padding(vertical = 16.dp)) {
            Text(stringResource(R.string.input_model), Modifier.padding(horizontal = 16.dp), style = MaterialTheme.typography.headlineSmall)
            (state as? ListScreenState)?.let { list ->
                ModelListScreen(
                    list,
                    onModelClicked = { ActionWrapper({ event: Any? -> component.onModelClick(event as OnModelClicked) }, it as ModelItem, 0).invoke() },
                    onPremiumUpsellClick = { component.onUpsellClick() },
                )
            }
        }
    }
}
