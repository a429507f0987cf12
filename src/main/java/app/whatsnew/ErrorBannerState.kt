/*
 * Error banner snapshot; refreshing replaces enabled and content but keeps dismissed.
 */
package app.whatsnew

data class ErrorBannerState(
    val enabled: Boolean,
    val dismissed: Boolean,
    val content: String?,
)
