package app.chat.response

import grok_api.AddResponseResponse

/**
 * Whether a chunk ends the offer of a quicker answer: once the reply's text streams (a visible token
 * that is not a thinking token) or the reply is complete, there is nothing left to shorten.
 */
fun hidesQuickAnswer(response: AddResponseResponse): Boolean =
    response.model_response != null || (!response.is_thinking && !response.token.isNullOrBlank())
