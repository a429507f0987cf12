package app.chat3

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

/**
 * The user's feedback on a reply: [ThumbsUpFeedback], or a [FeedbackResult] that tells what was
 * wrong.
 */
abstract class Feedback

/** A card attached to a reply (a citation card), under its other name. */
typealias CardAttachment = FeedbackHolder

/** Writes a card attachment with its serial name, so each kind reads back as itself. */
@OptIn(kotlinx.serialization.InternalSerializationApi::class)
object CardAttachmentSerializer : KSerializer<FeedbackHolder> by SealedClassSerializer(
    "ai.x.grok.chat.GrokChatComponent.CardAttachment",
    FeedbackHolder::class,
    arrayOf(CitationCard::class),
    arrayOf(CitationCard.serializer()),
)
