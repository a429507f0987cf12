/*
 * Serializable interface exposing CardAttachmentSerializer.INSTANCE as its Companion constant.
 */
package app.chat3;

import kotlinx.serialization.Serializable;

@Serializable
public interface FeedbackHolder {
    CardAttachmentSerializer Companion = CardAttachmentSerializer.INSTANCE;
}
