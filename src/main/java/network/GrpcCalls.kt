@file:JvmName("GrpcCalls")

package network

import app.auth2.PurchaseRepository
import app.feedback.AnalyticsTracker
import app.result.ImageFailure
import app.result.ImageSuccess
import result.ResultType

/**
 * Runs one call of a backend service client as app.ui.support.executeGrpcCall does (analytics,
 * auth wait, gRPC and network errors caught) and gives its outcome as a [ResultType].
 */
suspend fun <S, T> executeGrpcCall(
    grpcService: S,
    authInitialisationUseCase: PurchaseRepository?,
    grokAnalytics: AnalyticsTracker,
    callName: String,
    call: suspend (S) -> T,
): ResultType<T> =
    when (val result = app.ui.support.executeGrpcCall(grpcService, authInitialisationUseCase, grokAnalytics, callName, call)) {
        is ImageSuccess -> ResultType.Success(result.value)
        is ImageFailure -> ResultType.Failure(result.failure, result.cause)
    }
