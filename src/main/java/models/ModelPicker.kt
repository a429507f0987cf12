/*
 * Types for the model picker's dropdown: its entries, the divider, a title-suffix pattern and the
 * events the menu emits. ModelMenuContent draws the list only when the state is a ListScreenState,
 * and turns the list's two callbacks into ModelClicked and UpsellClicked events.
 */
package models

import androidx.compose.runtime.Composable
import app.animation2.ModelListScreen
import app.grok.ExpandableState
import app.grok.ListScreenState
import app.wire.model.ModelMode2

/** A model of the picker's list (the selector's `app.grok.ModelItem`). */
interface ModelEntry {
    val title: String
    val description: String?
    val mode: ModelMode2
    val isSelected: Boolean
    /** A model the user's plan does not include: a click leads to the upsell. */
    val isLocked: Boolean
}

/** A divider between groups of the picker's list. */
data object ModelDivider

/** The picker's upsell entry: the selector's default item, shown to users without the subscription. */
typealias PremiumUpsellItem = app.grok.ModelDefaultItem

/**
 * For "Grok 4 (beta)" the pattern matches " (beta)" with group 1 "beta"; a title that does not end
 * in a parenthesised part does not match at all.
 */
object ModelTitles {
    /** A title's trailing part in parentheses, such as "(beta)": group 1 is its text. */
    val suffixPattern = Regex("""\s*\(([^)]*)\)\s*$""")
}

/** What the user does in the picker's dropdown. */
sealed interface ModelMenuEvent {
    data object Toggle : ModelMenuEvent
    data object Dismiss : ModelMenuEvent
    data class ModelClicked(val model: ModelEntry) : ModelMenuEvent
    data class UpsellClicked(val model: ModelEntry?) : ModelMenuEvent
}

/** The dropdown's content: the models once the list is loaded. */
@Composable
fun ModelMenuContent(state: ExpandableState, onEvent: (ModelMenuEvent) -> Unit) {
    // Any other ExpandableState renders nothing, so the dropdown stays empty until then.
    if (state is ListScreenState) {
        ModelListScreen(state, { onEvent(ModelMenuEvent.ModelClicked(it)) }, { onEvent(ModelMenuEvent.UpsellClicked(it)) })
    }
}
