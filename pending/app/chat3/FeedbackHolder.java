package app.chat3;

import serial.Serializable2;

@Serializable2
public interface FeedbackHolder {
    /**
     * Interface fields are implicitly static final, so this names the shared
     * CardAttachmentSerializer.
     */
    CardAttachmentSerializer Companion = CardAttachmentSerializer.INSTANCE;
}
