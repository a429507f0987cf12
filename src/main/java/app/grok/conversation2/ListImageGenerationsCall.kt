/*
 * Fetches image generations with a single call that has no parameters, so Unit is passed as the
 * request.
 */
package app.grok.conversation2

import grok_api.ChatClient
import grok_api.ListImageGenerationsResponse

suspend fun ChatClient.ListImageGenerationsCall(): ListImageGenerationsResponse {
    val call = ListImageGenerations()
    return call.execute(Unit)
}
