package app.chat.screen

import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** Lays out the pages with the given modifier, pager state, page key and page content. */
internal val PagerContentRenderer: @Composable (Modifier, PagerState, (Int) -> Any, @Composable PagerScope.(Int) -> Unit) -> Unit =
    { pagerModifier, pagerState, key, pageContent ->
        HorizontalPager(pagerState, pagerModifier, key = key, pageContent = pageContent)
    }
