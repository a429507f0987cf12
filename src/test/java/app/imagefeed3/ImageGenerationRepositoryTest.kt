/*
 * Tracks which request each feed group waits on. trackRequest records request-to-group pairs,
 * containsRequest asks whether a pair is the one a group currently waits on, and clear drops the
 * tracking. After clear, the tracking flag reads false and the current feed group is null.
 */
package app.imagefeed3

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The feed's request tracking: which request a feed group waits on (FEED-8). */
class ImageGenerationRepositoryTest {
    @Test
    fun aGroupWaitsOnItsLatestRequestOnlyAndClearStopsTracking(): Unit = runBlocking {
        val repository = ImageGenerationRepository()
        repository.currentRequestId = app.model.RequestId("r2")
        repository.trackRequest("r1", "g1")
        repository.trackRequest("r2", "g1")

        assertTrue(repository.containsRequest("r2", "g1"))
        assertFalse(repository.containsRequest("r1", "g1"))
        assertFalse(repository.containsRequest("r2", "g2"))
        assertEquals("g1", repository.primaryFeedGroupId)
        // Both requests stay in requestIdMap although only r2 counts for g1, so a newer request
        // for a group does not remove the older entry.
        assertEquals(2, repository.requestIdMap.size)
        // first() takes the flow's present value, which is true once any request is tracked.
        assertTrue(repository.trackingStateFlow.first())

        repository.clear()
        assertFalse(repository.containsRequest("r2", "g1"))
        assertFalse(repository.trackingStateFlow.first())
        assertEquals(null, repository.currentFeedGroupId)
    }
}
