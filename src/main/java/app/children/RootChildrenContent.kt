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
import androidx.compose.foundation.layout.Row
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
import imagefeed.ui.ImageFeedContent
import app.chat.screen.ErrorState2
import app.chat.screen.LoadedState
import app.chat.screen.PagerContentRenderer
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.LaunchedEffect
import com.arkivanov.decompose.extensions.compose.subscribeAsState

/**
 * The home: the top bar (history, model), the tabs and the home pager's pages in the first commit's
 * PagerContentRenderer, which follows the pager's selected page; a page swiped to is selected.
 */
@Composable
fun HomeContent(component: HomeComponent, modifier: Modifier = Modifier) {
    val pages by component.pager.childStack.subscribeAsState()
    val pagerState = rememberPagerState(pages.selectedIndex) { pages.items.size }
    LaunchedEffect(pages.selectedIndex) { if (pagerState.currentPage != pages.selectedIndex) pagerState.scrollToPage(pages.selectedIndex) }
    LaunchedEffect(pagerState.settledPage) { if (pagerState.settledPage != pages.selectedIndex) component.onPageSelected(HomePage.entries[pagerState.settledPage]) }
    Surface(modifier) {
        Column {
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                TextButton(onClick = component::onHistoryClick) { Text(stringResource(R.string.history_title)) }
                TextButton(onClick = component::onModelClick) { Text(stringResource(R.string.input_model)) }
                TextButton(onClick = component::onSettingsClick) { Text(stringResource(R.string.nav_settings)) }
                TextButton(onClick = component::onVoiceClick) { Text(stringResource(R.string.nav_voice)) }
            }
            TabRow(selectedTabIndex = pages.selectedIndex) {
                HomePage.entries.forEach { entry ->
                    Tab(
                        selected = entry.ordinal == pages.selectedIndex,
                        onClick = { component.onPageSelected(entry) },
                        text = { Text(stringResource(if (entry == HomePage.Chat) R.string.home_tab_chat else R.string.home_tab_feed)) },
                    )
                }
            }
            PagerContentRenderer(Modifier.weight(1f), pagerState, { it }) { page ->
                when (val child = pages.items[page].instance) {
                    is LoadedState -> ChatPage(component)
                    is ErrorState2 -> ImageFeedContent(child.error)
                }
            }
        }
    }
}

/**
 * The chat page: the home's empty state over the chat screen (part chat's ComponentContent), with
 * the composer's type-ahead suggestions and a row for what the first commit's attachment menu and
 * message menu offer (share, file, photo, edit the last prompt).
 */
@OptIn(ExperimentalSharedTransitionApi::class)
@Composable
private fun ChatPage(component: HomeComponent) {
    val chat by component.chatState.collectAsState()
    val screen by component.conversation.state.collectAsState()
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val photoUri = remember { mutableStateOf(Uri.EMPTY) }
    val camera = rememberLauncherForActivityResult(ActivityResultContracts.TakePicture()) { ChatActionListener(component.conversation, photoUri, 1)(it) }
    val files = rememberLauncherForActivityResult(ActivityResultContracts.OpenMultipleDocuments()) { uris ->
        if (uris.isNotEmpty()) component.conversation.setFilter(Feedback(uris.map { AttachmentUri(it.toString()) }.toSet()))
    }
    Column {
        if (chat.messages.isEmpty()) Text(stringResource(R.string.home_placeholder_caption), Modifier.padding(16.dp))
        SharedTransitionLayout(Modifier.weight(1f)) {
            AnimatedVisibility(true) { ComponentContent(SharedElementScope(this@SharedTransitionLayout, this), component.conversation, Modifier.fillMaxSize()) }
        }
        // Type-ahead suggestions for what is typed (part chat: the graph's cached suggestions repository).
        val suggestions by produceState(emptyList<String>(), screen.query) {
            value = if (screen.query.isBlank()) emptyList() else (component.suggestions?.fetchSuggestions(screen.query) as? ImageSuccess)?.value.orEmpty()
        }
        suggestions.forEach { suggestion ->
            Text(suggestion, Modifier.fillMaxWidth().clickable { component.conversation.getStateFlow().update { it.copy(query = suggestion) } }.padding(horizontal = 16.dp, vertical = 4.dp))
        }
        Row {
            chat.conversationId?.let { id ->
                TextButton(onClick = { scope.launch { component.chat.shareConversationCoroutine(id.value, chat.responseId.orEmpty()) } }) {
                    Text(stringResource(R.string.chat_share_conversation))
                }
            }
            TextButton(onClick = { FileChooserAction(files, 1).invoke() }) { Text(stringResource(R.string.attachment_file)) }
            TextButton(onClick = { scope.launch { CameraCaptureFunction(context, camera, photoUri)(this) } }) { Text(stringResource(R.string.attachment_camera)) }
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
