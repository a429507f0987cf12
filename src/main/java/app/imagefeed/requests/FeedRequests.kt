package app.imagefeed.requests

import app.imagefeed.protocol.FeedRequestType
import app.imagine.model.SocketRequest

/** The imagine socket's request for images of [prompt] (none: the feed's own). */
fun buildFeedRequest(type: FeedRequestType, prompt: String?, isInitial: Boolean, requestId: String, presetId: String?) =
    SocketRequest("request", requestId, type.wireName, prompt, isInitial, presetId)

/** The imagine socket's request to drop the feed's requests. */
fun buildResetRequest() = SocketRequest("reset")
