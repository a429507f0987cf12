/*
 * Round-trips the home pager's two pages through PageSerializers with kotlinx Json. It checks that
 * the written JSON carries each page's serial name and that a conversation with an id and a prompt
 * comes back equal. It also checks that the feed page decodes to the same singleton instance, even
 * from an empty object.
 */
package app.chat.screen

import deeplink.Prompt
import kotlinx.serialization.json.Json
import model.ConversationId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

/** The home pager's pages as its saved stack writes and reads them (NAV-11). */
class PageSerializersTest {
    private val json = Json

    @Test
    fun bothPagesComeBackAsTheyWereSavedUnderTheirSerialNames() {
        val conversation = Conversation2(ConversationId("c1"), Prompt("hello", "think"))
        val written = json.encodeToString(PageSerializers.serializer(), conversation)
        // Passing written as the assertion message shows the actual JSON if the serial name is not
        // found.
        assertTrue(written, written.contains("\"ai.x.grok.home.GrokHomePagerComponent.Page.Conversation\""))
        assertEquals(conversation, json.decodeFromString(PageSerializers.serializer(), written))

        val feed = json.encodeToString(PageSerializers.serializer(), ImageFeed.INSTANCE)
        assertTrue(feed, feed.contains("\"ai.x.grok.home.GrokHomePagerComponent.Page.ImageFeed\""))
        assertSame(ImageFeed.INSTANCE, json.decodeFromString(PageSerializers.serializer(), feed))
        assertSame(ImageFeed.INSTANCE, json.decodeFromString(ImageFeed.INSTANCE.serializer(), "{}"))
    }
}
