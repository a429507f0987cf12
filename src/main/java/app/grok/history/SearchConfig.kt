/*
 * Navigation config for a search screen, carrying the keyword it opens with and serialized by
 * SearchConfigSerializer; the secondary constructor builds it from a bitmask of the fields the
 * decoder read.
 */
@file:OptIn(InternalSerializationApi::class)

package app.grok.history

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = SearchConfigSerializer::class)
data class SearchConfig(val initialKeyword: String) : Config {

    // Used when decoding; fails if the keyword field was never read.
    constructor(seenFields: Int, initialKeyword: String?) : this(
        kotlin.run {
            // Bit 1 marks initialKeyword as read; seenFields 0 throws MissingFieldException naming
            // it.
            if (1 != (seenFields and 1)) {
                throwMissingFieldException(seenFields, 1, SearchConfigSerializer.descriptor)
            }
            initialKeyword as String
        }
    )

    override fun toString(): String = "Search(initialKeyword=$initialKeyword)"
}
