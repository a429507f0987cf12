/*
 * FeedbackViewModel value carrying a list of permission strings, compared by value.
 */
package app.grok.imageedit

data class RequestPermission(
    val permissions: List<String>,
) : FeedbackViewModel
