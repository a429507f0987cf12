/*
 * Supplies a fixed chat screen state for previews, with no backend behind it. The state flow
 * starts with four sample items: a plain reply, a markdown-heavy reply with image attachments and
 * search results, a failed turn, and a moderated image. Calls to onEvent are dropped, and this
 * class never emits into the events flow or writes to the state flow, so what a collector first
 * sees never changes.
 */
package app.chat3

import model.ConversationId
import model.ImageRef
import grok_api.WebSearchResult
import grok_api.XPost
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import wrapper.DefaultTaggedWrapper
import adapter.wrapper.TaggedWrapper

/**
 * Preview implementation of [EffectSource] with fixed sample messages
 * and no-op event handling.
 */
class GrokChatPreviewViewModel : EffectSource {

    /**
     * With the default zero replay and no extra buffer, a value emitted while no collector is
     * active is dropped. A collector that subscribes later gets none of the earlier values.
     */
    override val events = MutableSharedFlow<ChatEvent>()

    /**
     * Ignoring every event keeps the sample state unchanged, whatever the preview UI sends.
     */
    override fun onEvent(chatEvent: ChatEvent) {
        // No-op in preview
    }

    /**
     * Each item has a distinct stableKey, "1" to "4". The range 0..3 is inclusive, so the second
     * user message gets four attachments, keyed "0_stable_key" to "3_stable_key", with the index
     * also varying each image URL. The markdown reply is a raw string with no trimIndent, so it
     * keeps its leading newline and exact indentation. That matters for the nested lists, which
     * rely on leading spaces. Items three and four have no agentMessage: they carry errorContent
     * and moderatedImage instead, which exercises those branches.
     */
    override val state = MutableStateFlow(
        GrokConversationState(
            messages = persistentListOf<ChatItem>(
                ChatUiItem(
                    stableKey = "1",
                    userMessage = UserMessage(
                        id = "1",
                        message = "Tell me a story, about a dragon and a princess \uD83D\uDC09\uD83D\uDC78"
                    ),
                    agentMessage = AgentMessage(
                        id = "2",
                        message = "Once upon a time...",
                        parentResponseId = "1234",
                        index = 0,
                        aspectRatio = 1.3333334f,
                    ),
                ),
                ChatUiItem(
                    stableKey = "2",
                    userMessage = UserMessage(
                        id = "2.1",
                        message = "I don't like this story, add formatting",
                        fileAttachments = (0..3).map { i ->
                            ImageRef(
                                imageUrl = "https://picsum.photos/200/200?random=$i",
                                stableKey = "${i}_stable_key"
                            )
                        },
                    ),
                    agentMessage = AgentMessage(
                        id = "2.2",
                        message = """
# h1 Heading
## h2 Heading
### h3 Heading
#### h4 Heading
##### h5 Heading
###### h6 Heading

|Test with long a|table|
|-|-|
|some|table|

Alternatively, for H1 and H2, an underline-ish style:

Alt-H1
======

Alt-H2
---

Emphasis, aka italics, with *asterisks* or _underscores_.

Strong emphasis, aka bold, with **asterisks** or __underscores__.

Combined emphasis with **asterisks and _underscores_**.

Strikethrough uses two tildes. ~~Scratch this.~~

**This is bold text**

__This is bold text__

*This is italic text*

_This is italic text_

~~Strikethrough~~


1. Make my changes
    1. Fix bug
    2. Improve formatting
        - Make the headings bigger
2. Push my commits to GitHub
3. Open a pull request
    * Describe my changes
    * Mention all the members of my team
        * Ask for feedback

+ Create a list by starting a line with `+`, `-`, or `*`
+ Sub-lists are made by indenting 2 spaces:
  - Marker character change forces new list start:
    * Ac tristique libero volutpat at
    + Facilisis in pretium nisl aliquet
    - Nulla volutpat aliquam velit
+ Very easy!

""",
                        webSearchResults = listOf(
                            WebSearchResult(
                                url = "https://example.com/story",
                                title = "Story reference",
                                thumbnail_url = "https://example.com/story.jpg",
                            )
                        ),
                        xSearchResults = listOf(
                            XPost(
                                username = "someUser",
                                name = "Some User",
                                message = "Here's a post about it!",
                                profile_image_url = "https://example.com/profile.png"
                            )
                        ),
                        parentResponseId = "1234",
                        index = 0,
                        aspectRatio = 1.3333334f,
                    ),
                ),
                ChatUiItem(
                    stableKey = "3",
                    userMessage = UserMessage(
                        id = "3.1",
                        message = "Groking is fun! \uD83D\uDE04"
                    ),
                    errorContent = ErrorItem(
                        title = "Grok Glitch",
                        message = "Error. Retry, friend.",
                        parentResponseId = "3.2",
                    ),
                ),
                ChatUiItem(
                    stableKey = "4",
                    userMessage = UserMessage(
                        id = "4.1",
                        message = "Can generate images \uD83D\uDDBC\uFE0F"
                    ),
                    moderatedImage = ModeratedImage(
                        parentResponseId = "4.2",
                    ),
                ),
            ),
            conversationId = ConversationId("preview_conversation"),
            previousResponseId = "",
            followUpSuggestions = emptySet(),
            pendingImageRequest = persistentListOf()
        )
    )

    /**
     * Set once when the object is built; nothing in this class replaces it.
     */
    override val effects: TaggedWrapper = DefaultTaggedWrapper(0)
}
