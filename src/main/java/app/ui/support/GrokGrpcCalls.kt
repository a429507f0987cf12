/*
 * Wraps a suspend call so its outcome is a FailureResult. The argument-style overload adapts to
 * the receiver-style one, which does the work. Every run logs a start event first. Each failure
 * path goes to the registered loggers and sends an error event whose details errorProperties
 * builds.
 */
@file:JvmName("GrokGrpcCalls")

package app.ui.support

import app.auth2.PurchaseRepository
import app.feedback.AnalyticsTracker
import app.result.FailureResult
import app.result.ImageFailure
import app.result.ImageSuccess
import com.squareup.wire.GrpcException
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException
import logging.LogException
import logging.LogLevel
import logging.LoggerRegistry

/**
 * Runs one unary call of a backend service client and tells how it went: the start and any error
 * go to analytics as `grpc_<name>_start` / `grpc_<name>_error`. The call waits for the auth
 * initialisation first (three attempts a second apart). A gRPC status or a network error becomes
 * an [ImageFailure]; a cancellation or any other exception is logged and thrown on.
 */
suspend fun <S, R> S.executeGrpcCall(
    authUseCase: PurchaseRepository?,
    analytics: AnalyticsTracker,
    name: String,
    call: suspend S.() -> R,
): FailureResult<R> {
    // The start event is sent before the auth wait, so it is counted even when the wait fails; the
    // wait's own failures go through the same catches below.
    analytics.logEvent("grpc_${name}_start", immediate = true)
    try {
        authUseCase?.awaitInitialisation(0, 3, 1000L)
        return ImageSuccess(call(this))
    } catch (e: GrpcException) {
        // This catch comes first, so a gRPC status gets its own message, and its grpcMessage
        // becomes the event's readableDescription.
        val message = "GROK gRPC error: ${e.grpcMessage}"
        logGrpcError(message, e)
        analytics.logEvent("grpc_${name}_error", errorProperties(e, e.grpcMessage), true)
        return ImageFailure(message, e)
    } catch (e: IOException) {
        val message = "Network error during GROK gRPC call: ${e.message}"
        analytics.logEvent("grpc_${name}_error", errorProperties(e, null), true)
        logGrpcError(message, e)
        return ImageFailure(message, e)
    } catch (e: CancellationException) {
        // Rethrown so the coroutine's cancellation still propagates. This catch must come before
        // the Exception catch, because CancellationException is itself an Exception.
        logGrpcError("GROK gRPC call was cancelled", e)
        analytics.logEvent("grpc_${name}_error", errorProperties(e, null), true)
        throw e
    } catch (e: Exception) {
        logGrpcError("Unexpected error during GROK gRPC call: ${e.message}", e)
        analytics.logEvent("grpc_${name}_error", errorProperties(e, null), true)
        throw e
    }
}

/** The same call, with the client handed to [call] as its argument. */
@JvmName("executeGrpcCallWith")
suspend fun <S, R> executeGrpcCall(
    client: S,
    authUseCase: PurchaseRepository?,
    analytics: AnalyticsTracker,
    name: String,
    call: suspend (S) -> R,
): FailureResult<R> = client.executeGrpcCall(authUseCase, analytics, name) { call(this) }

/**
 * Builds the event properties in insertion order, readableDescription then error, adding each only
 * when it is non-null. For example, a GrpcException with grpcMessage "x" and message m gives
 * {readableDescription=x, error=m}, while an exception with no message and no description gives an
 * empty map.
 */
private fun errorProperties(e: Exception, readableDescription: String?): Map<String, String> =
    LinkedHashMap<String, String>().apply {
        readableDescription?.let { put("readableDescription", it) }
        e.message?.let { put("error", it) }
    }

private fun logGrpcError(message: String, throwable: Throwable) {
    // The formatted message and the throwable are wrapped once, and that same LogException goes to
    // every matching logger.
    val logged = LogException(LoggerRegistry.formatMessage(null, message), throwable)
    // Only loggers whose level is at or below Error receive the message.
    LoggerRegistry.loggers.values.filter { it.level <= LogLevel.Error }.forEach { it.error(null, logged, message) }
}
