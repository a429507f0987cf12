/*
 * Turns the streamed gRPC call into a cold Flow. Nothing runs until the flow is collected, and
 * each collection builds a new GrokGrpcCall that pushes its values into this flow.
 */
@file:JvmName("GrokFlows")

package app.ui.support

import app.auth2.PurchaseRepository
import app.feedback.AnalyticsTracker
import app.grok.session.GrokGrpcCall
import app.result.ImageFailure
import app.result.ImageSuccess
import com.squareup.wire.GrpcStreamingCall
import com.squareup.wire.Message
import grok_api.ChatClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

/**
 * Sends [request] on the streamed call that [call] opens on [client] (app.grok.session.GrokGrpcCall:
 * the auth wait, analytics and logging) and gives each response as an [ImageSuccess]; a gRPC or
 * network failure ends the flow with its [ImageFailure].
 */
@Suppress("UNCHECKED_CAST")
fun createGrokFlow(
    client: ChatClient,
    authInitialisationUseCase: PurchaseRepository,
    scope: CoroutineScope,
    analytics: AnalyticsTracker,
    name: String,
    request: Message<*, *>,
    call: suspend (ChatClient) -> GrpcStreamingCall<*, *>,
): Flow<Any?> = flow {
    // The flow's own collector, kept under a name so the FlowCollector below emits into the outer
    // flow rather than into itself.
    val results = this
    // A value that is already an ImageFailure passes through unchanged; anything else is wrapped
    // once in ImageSuccess. The cast of call only widens its generic types, and erasure leaves it
    // unchecked at runtime.
    GrokGrpcCall(
        client, analytics, name, authInitialisationUseCase,
        call as suspend (ChatClient) -> GrpcStreamingCall<Message<*, *>, *>, scope, request,
    ).collectInto(FlowCollector { results.emit(if (it is ImageFailure) it else ImageSuccess(it)) })
}
