package app.ui2

import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Pager that shows every page through pageContent and keys the pages with key.
 */
val KeyedComposable: @Composable (
    modifier: Modifier,
    state: PagerState,
    key: (Int) -> Any,
    pageContent: @Composable PagerScope.(Int) -> Unit
) -> Unit = { modifier, state, key, pageContent ->
    HorizontalPager(state, modifier, key = key, pageContent = pageContent)
}
