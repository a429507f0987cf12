package app.chat.screen;

import serial.Serializable2;

/**
 * Common type for pager pages; ImageFeed and RegenerateActionEvent both appear as such.
 */
@Serializable2
public interface ImageFeedType {
    PageSerializers Companion = PageSerializers.INSTANCE;
}
