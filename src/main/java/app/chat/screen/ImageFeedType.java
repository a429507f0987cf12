/*
 * Serializable base type of pager pages, with PageSerializers as its companion.
 */
package app.chat.screen;

import kotlinx.serialization.Serializable;

@Serializable
public interface ImageFeedType {
    PageSerializers Companion = PageSerializers.INSTANCE;
}
