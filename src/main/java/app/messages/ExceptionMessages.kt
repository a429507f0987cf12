/*
 * Sorts a failed reply by its gRPC status and gives it a title, a message and an icon choice. The
 * checks run in order: a rate limit wins over a sign-in error, and both win over a network error.
 */
package app.messages

import ai.x.grok.R
import android.content.Context
import com.squareup.wire.GrpcException
import com.squareup.wire.GrpcStatus
import java.io.IOException

/**
 * Tells the user what went wrong with a reply, from the exception the call ended with: a gRPC
 * status from the backend or a network error.
 */
class ExceptionMessages(private val context: Context) {
    /**
     * Only a GrpcException carries a status; any other throwable gives null, which the checks
     * treat as a failure outside the backend.
     */
    private fun status(throwable: Throwable): GrpcStatus? = (throwable as? GrpcException)?.grpcStatus

    /** Out of the plan's requests: a higher plan lifts the limit. */
    fun isUpgradeRequired(throwable: Throwable): Boolean = status(throwable) == GrpcStatus.RESOURCE_EXHAUSTED

    /** The backend wants a signed-in user. */
    fun isLoginError(throwable: Throwable): Boolean =
        status(throwable) == GrpcStatus.UNAUTHENTICATED || status(throwable) == GrpcStatus.PERMISSION_DENIED

    /** A failure of the network or of the backend that may pass: the same request may succeed. */
    fun isRetryable(throwable: Throwable): Boolean = when (status(throwable)) {
        // With no status, an IOException, or one that is the direct cause, counts as a network
        // failure; an IOException nested deeper does not.
        null -> throwable is IOException || throwable.cause is IOException
        GrpcStatus.UNAVAILABLE, GrpcStatus.DEADLINE_EXCEEDED, GrpcStatus.INTERNAL, GrpcStatus.UNKNOWN,
        GrpcStatus.ABORTED -> true
        else -> false
    }

    /**
     * Only rate limits and sign-in errors have a title; every other failure shows its message
     * alone.
     */
    fun getTitle(throwable: Throwable): String? = when {
        isUpgradeRequired(throwable) -> context.getString(R.string.chat_error_rate_limit_title)
        isLoginError(throwable) -> context.getString(R.string.sign_in_title)
        else -> null
    }

    fun getMessage(throwable: Throwable): String = when {
        isUpgradeRequired(throwable) -> context.getString(R.string.notice_rate_limit)
        isLoginError(throwable) -> context.getString(R.string.chat_error_login)
        // The network message needs a retryable failure with no gRPC status, so a retryable
        // backend status such as UNAVAILABLE gets the generic text.
        isRetryable(throwable) && status(throwable) == null -> context.getString(R.string.chat_error_network)
        else -> context.getString(R.string.error_generic)
    }

    /** The error icon stands beside every message but the rate limit's, which has its title. */
    fun shouldShowIcon(throwable: Throwable): Boolean = !isUpgradeRequired(throwable)
}
