package rpc

import app.feedback.AnalyticsTracker
import app.result.FailureResult
import app.ui.support.executeGrpcCall
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

/** One backend call [name] of [client] on [context], told to [analytics] as the app's gRPC calls are (executeGrpcCall). */
suspend fun <S, R> callRpc(client: S, context: CoroutineContext, analytics: AnalyticsTracker, name: String, call: suspend S.() -> R): FailureResult<R> =
    withContext(context) { client.executeGrpcCall(null, analytics, name, call) }
