/*
 * Wraps a source flow so that each collector is fed through an ImageEditResultMapper, mapping
 * lazily once per collection.
 */
package app.imageedit

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The results of an image edit's flow for one conversation: [source]'s values through an
 * [ImageEditResultMapper] of mode `kind - 7` (kind 7: the add-response results as
 * [ImageEditResponse]s; 8 and 9: the conversation's entry of each emitted map).
 */
internal class ImageEditResultFlow(
    private val source: Flow<*>,
    private val conversationId: String,
    private val kind: Int,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // The mode is kind minus 7; for example kind 8 gives mode 1, and every collect of this
        // flow collects source again.
        source.collect(ImageEditResultMapper(collector, conversationId, kind - 7))
    }
}
