package app.pending.update

/**
 * An update of a kind 1 [app.pending.PostStateStore] waiting for its answer: the value sent, and
 * what to run when the response or an error comes, or when a newer update replaces it.
 */
class PendingUpdate(
    val value: Any?,
    val onResponse: (Any?) -> Unit,
    val onError: (Throwable) -> Unit,
    val onCancel: () -> Unit,
)
