package app.grok.session

import app.auth2.PurchaseRepository
import app.feedback.AnalyticsTracker
import com.squareup.wire.GrpcException
import com.squareup.wire.GrpcStreamingCall
import com.squareup.wire.Message
import errors.ImageFailure
import grok_api.ChatClient
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.consumeAsFlow
import logging.LogException
import logging.LogLevel
import logging.LoggerRegistry

/**
 * Runs one gRPC streaming call that sends a single request and passes every response to the
 * collector. Failures go to telemetry and the error loggers.
 */
internal class GrokGrpcCall(
    private val client: ChatClient,
    private val telemetry: AnalyticsTracker,
    private val methodName: String,
    private val retryPolicy: PurchaseRepository,
    private val call: suspend (ChatClient) -> GrpcStreamingCall<Message<*, *>, *>,
    private val callOptions: CoroutineScope,
    private val request: Message<*, *>,
) {
    suspend fun collectInto(collector: FlowCollector<Any?>) {
        // The start event is outside the try, so a failure while logging it is never passed to
        // handleFailure.
        telemetry.logEvent("grpc_${methodName}_start", immediate = true);
        try {

            // This is awaited before the call is created, so the stream opens only after it
            // returns.
            retryPolicy.retry(0, 3, 1000L);

            val streamingCall = call(client);
            val session = streamingCall.executeIn(callOptions);
            // Exactly one request is sent, and the request side is then closed so the server sees
            // the end of input. Responses are read only after both steps. A call that already
            // failed has cancelled the request side; its failure is read from the responses.
            session.first.trySend(request);
            session.first.close(null);
            // Returns when the response channel closes, and each element is emitted as it arrives.
            // A cancelled collector cancels the channel, so the call's reader stops instead of
            // waiting on it for good (holding one of the client's calls to the host).
            session.second.consumeAsFlow().collect { collector.emit(it) };


        } catch (e: Exception) {
            // A coroutine CancellationException also lands here. It is neither gRPC nor I/O, so it
            // is logged and then rethrown.
            handleFailure(e, collector)
        }
    }

    private suspend fun handleFailure(e: Exception, collector: FlowCollector<Any?>) {
        val grpcException: GrpcException? = e as? GrpcException;
        val isGrpcException: Boolean = e is GrpcException;
        telemetry.trackEvent(
            "grpc_${methodName}_error",
            buildMap<String, String> {
                // Only properties with a value are sent.
                for ((key, value) in arrayOf(
                    "error" to e.message,
                    "error_type" to e.javaClass.simpleName,
                    "grpc_status" to grpcException?.grpcStatus?.name,
                    "grpc_message" to grpcException?.grpcMessage,
                )) {
                    if (value != null) {
                        put(key, value)
                    }
                }
            },
            true,
        );
        // Null fields show up here as the text "null", while the telemetry map above leaves them
        // out.
        val message = "GROK gRPC call error: " + e.message + ", error type: " + e.javaClass.simpleName + ", grpc status: " + grpcException?.grpcStatus?.name + ", grpc message: " + grpcException?.grpcMessage;
        val logException = LogException(LoggerRegistry.formatMessage("GrokGrpcService", message), e);
        // Only loggers whose minLevel is at or below Error get this entry.
        val loggers = LoggerRegistry.loggers.values.filter { it.minLevel <= LogLevel.Error };
        for (logger in loggers) {
            logger.log("GrokGrpcService", logException, message);
        }
        // Only gRPC and I/O failures are emitted downstream; anything else propagates.
        if (isGrpcException) {
            collector.emit(ImageFailure("GROK gRPC error: " + e.message, e));
        } else if (e is IOException) {
            collector.emit(ImageFailure("GROK gRPC error: " + e.message, e));
        } else {
            throw e;
        };
    }
}
