/*
 * Collects small composable adapters used by the home pager's page contents. The typealiases give
 * the pager's page, tab and view model classes the names those contents use. The helper functions
 * wrap a library composable or a composer group call inside withComposer. MainPageContent is the
 * conversation page's body as a plain (Composer, Int) function object.
 */
package app.chat.screen

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import com.arkivanov.decompose.router.pages.ChildPages
import app.chat2.ComponentContent
import app.home.withComposer
import component.ScreenComponent
import content.ContentScope

// The home pager's page contents (ChildPagesContent, PageContent, LabelSelector) under the names those files give
// the pager's own classes, and the library calls they make with the composer in hand (e3.z.a, ya.b_2.e,
// p1.a_2.a, p1.a_2.g).

/** A page's child (the pager's UiState): the conversation page's LoadedState or the feed page's ErrorState2. */
typealias PageChild = UiState
typealias MainPageChild = LoadedState
typealias FeedPageChild = ErrorState2

/** A page's tab: its configuration. */
typealias PageTab = MessageActionEvent
typealias MainPageTab = Conversation2
typealias FeedPageTab = ImageFeed

/** The pages' view model and its UI state: the home pager and its ImageTabState (the feed page's variant). */
typealias PagesViewModel = GrokHomePagerComponent
typealias PagesUiState = ImageTabState

/** `CompositionLocalProvider(value) { content() }` with the composer in hand. */
internal fun provideLocal(value: ProvidedValue<*>, content: ComposableLambda, composer: Composer, changed: Int) =
    withComposer(composer) { CompositionLocalProvider(value) { content.invoke(currentComposer, 0) } }

/** `AnimatedVisibility(visible, modifier, enter, exit, label) { content() }` with the composer in hand. */
internal fun animatedVisibility(
    visible: Boolean, modifier: Modifier?, enter: EnterTransition, exit: ExitTransition, label: String?,
    content: ComposableLambda, composer: Composer, changed: Int, defaults: Int,
) = withComposer(composer) {
    // A null modifier becomes Modifier and a null label becomes "AnimatedVisibility". The content
    // is invoked with the visibility scope as its receiver and a changed mask of 0.
    AnimatedVisibility(visible, modifier ?: Modifier, enter, exit, label ?: "AnimatedVisibility") { content.invoke(this, currentComposer, 0) }
}

/** A `when` over the pages that matched no branch: the composable's group, then the exception. */
internal fun unmatchedBranch(key: Int, composer: Composer, isNode: Boolean): Throwable {
    // An empty replace group is opened and closed under key so that the composer's groups stay
    // balanced. The exception is returned, not thrown, which leaves the throw to the caller.
    composer.startReplaceGroup(key)
    composer.endReplaceGroup()
    return NoWhenBranchMatchedException()
}

/** String resource [resId] read in a group of its own under [key]. */
internal fun groupString(composer: Composer, key: Int, resId: Int): String {
    // Wrapping the read in its own replace group under key gives it a separate slot in the
    // composition.
    composer.startReplaceGroup(key)
    val text = app.ui.util.ComposeHelpers.getStringResource(composer, resId)
    composer.endReplaceGroup()
    return text
}

/** `modifier.fillMaxSize(fraction)`. */
internal fun fillMax(modifier: Modifier, fraction: Float) = modifier.fillMaxSize(fraction)

/**
 * The conversation page (ChildPagesContent's main page, kind 0): the page's chat screen (part chat's
 * ComponentContent) in the pager's scope, inside the pages' padding.
 */
class MainPageContent(
    private val component: ScreenComponent,
    private val child: MainPageChild,
    private val scope: ContentScope,
    private val padding: PaddingValues,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    // Composes the chat screen for the child's component, filling the page and inset by the
    // pager's padding. Because the padding comes after fillMaxSize, the content shrinks inside the
    // full page.
    override fun invoke(composer: Composer, changed: Int) = withComposer(composer) {
        ComponentContent(scope, child.value, Modifier.fillMaxSize().padding(padding))
    }
}

/** The selected page's child of [pages], or null when none is selected. */
fun selectedPageValue(pages: ChildPages<*, *>): Any? = pages.items.getOrNull(pages.selectedIndex)?.instance
