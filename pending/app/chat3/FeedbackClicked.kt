package app.chat3

import com.google.android.gms.internal.measurement.D1_2

/**
 * feedback is nullable, so this event may carry no feedback value.
 */
data class FeedbackClicked(
    val messageItem: ChatUiItem,
    val feedback: D1_2?
) : MessageAction
