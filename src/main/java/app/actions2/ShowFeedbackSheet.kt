/*
 * A UiAction carrying the FeedbackSheetState for the sheet to show.
 */
package app.actions2

import app.grok.imageedit.FeedbackSheetState

data class ShowFeedbackSheet(
    val feedbackSheetState: FeedbackSheetState,
) : UiAction
