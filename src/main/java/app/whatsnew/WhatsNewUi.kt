/*
 * Shows the what's-new bottom sheet while the view model's state is not dismissed, rendering the
 * shared sheet content and routing the sheet's close back to the view model's dismiss.
 */
package app.whatsnew

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import app.common.AppBottomSheet

/**
 * Fixed non-dismissed state with every field set except description.
 */
private val sampleState = WhatsNewState(
    dismissed = false,
    imageUrl = "https://cdn.app.example/whats-new/grok4-mini-hero.jpg",
    imageContentDescription = "Grok 4 mini logo with enhanced search capabilities visualization",
    title = "Grok 4 Mini is Here!",
    description = null,
    ctaText = "Read the Blog Post",
    ctaLink = "https://app.example/blog/grok-4-mini-release",
    uniqueKey = "2024-12-15-grok4-mini-release-v1",
)

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun WhatsNewBanner(
    component: WhatsNewViewModel,
    modifier: Modifier = Modifier,
) {
    val state by component.state.collectAsState()

    if (!state.dismissed) {
        // Partial expansion is skipped so the sheet opens fully; closing it calls dismiss, which
        // sets dismissed and removes the sheet on the next recomposition.
        AppBottomSheet(
            component::dismiss,
            modifier,
            rememberModalBottomSheetState(skipPartiallyExpanded = true),
        ) {
            WhatsNewSheetContent(component)
        }
    }
}
