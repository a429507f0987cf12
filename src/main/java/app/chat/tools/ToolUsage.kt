/*
 * Turns a streamed chunk's card attachment into a keyed citation card, logging instead of throwing
 * when the JSON can't be decoded.
 */
package app.chat.tools

import app.chat3.CardAttachment
import app.chat3.CardAttachmentId
import app.chat3.CitationCard
import grok_api.AddResponseResponse
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import logging.LogException
import logging.LogLevel
import logging.LoggerRegistry

/**
 * The card a chunk attaches to the reply (a citation card the text refers to by id), keyed by its
 * id; null when the chunk has none, when its JSON is no citation card, or when it can't be read
 * (logged, not thrown).
 */
fun toolUsageEntry(response: AddResponseResponse, json: Json): Pair<CardAttachmentId, CardAttachment>? {
    val jsonData = response.card_attachment?.json_data ?: return null
    // This is a plain substring test, so JSON that never mentions citation_card is never decoded.
    if (!jsonData.contains("citation_card")) return null
    return try {
        val card = json.decodeFromString(CitationCard.serializer(), jsonData)
        card.id to card
    } catch (e: SerializationException) {
        logFailure(e)
        null
    } catch (e: IllegalArgumentException) {
        logFailure(e)
        null
    }
}

private fun logFailure(e: Exception) {
    val message = "Couldn't read a card attachment"
    val logged = LogException(LoggerRegistry.formatMessage(null, message), e)
    // Only loggers at Error level or lower get the wrapped exception.
    LoggerRegistry.loggers.values.filter { it.level <= LogLevel.Error }.forEach { it.error(null, logged, message) }
}
