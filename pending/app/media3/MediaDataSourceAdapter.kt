package app.media3

import Dg.D_2
import android.media.MediaDataSource
import java.io.IOException

/**
 * Exposes a [D_2] as an Android [MediaDataSource]. Reads fail with "closed" once the source has
 * been closed.
 */
class MediaDataSourceAdapter(val source: D_2) : MediaDataSource() {

    /**
     * Checks source.Y while holding source.z0 and throws IllegalStateException, not IOException,
     * when it is set; source.b runs after the lock is released.
     */
    override fun readAt(position: Long, buffer: ByteArray, offset: Int, size: Int): Int {
        val lock = source.z0
        lock.lock()
        try {
            if (source.Y) {
                throw IllegalStateException("closed")
            }
        } finally {
            lock.unlock()
        }
        return source.b(position, buffer, offset, size)
    }

    @Throws(IOException::class)
    override fun getSize(): Long = source.j()

    override fun close() {
        source.close()
    }
}
