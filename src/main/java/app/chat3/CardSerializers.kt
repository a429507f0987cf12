/*
 * Exposes the generated serializers of CardAttachmentId and CitationCard as named objects that
 * delegate every call to them.
 */
package app.chat3

import kotlinx.serialization.KSerializer

/** The serializers the Java companions (FeedbackSerializer, ImageExpectedSerializer) hand out: the plugin's own. */
object CardAttachmentIdSerializer : KSerializer<CardAttachmentId> by CardAttachmentId.serializer()

object CitationCardSerializer : KSerializer<CitationCard> by CitationCard.serializer()
