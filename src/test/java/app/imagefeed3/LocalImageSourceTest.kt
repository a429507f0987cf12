/*
 * Reads the latest gallery images through the app graph's local image source. A provider
 * registered with Robolectric stands in the media store's place: it records the sort order it is
 * asked for and answers eight rows, newest first. Only the six newest come back, each with a
 * content URI and its size. With no provider registered, the source still returns an empty list
 * rather than failing.
 */
package app.imagefeed3

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.MediaStore
import app.di.AppGraph
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The gallery's latest images, read by the app graph's source from the media store. */
@RunWith(RobolectricTestRunner::class)
class LocalImageSourceTest {
    /** A media store holding eight images, answered newest first as asked. */
    class Gallery : ContentProvider() {
        /**
         * Kept from the last query so the test can assert the ordering the source asked for.
         */
        var sortOrder: String? = null

        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sortOrder: String?): Cursor {
            this.sortOrder = sortOrder
            return MatrixCursor(projection).apply {
                // Values are placed by column position, so id 8 gets 1008, 800 and 400. They line
                // up only if the projection lists the id first and width and height third and
                // fourth, which the expected 800 and 400 for id 8 confirm.
                for (id in 8L downTo 1L) addRow(arrayOf(id, 1000 + id, 100 * id, 50 * id))
            }
        }

        override fun onCreate() = true
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    @Test
    fun theSixNewestImagesComeWithTheirUrisAndSizes() {
        // Registering under MediaStore.AUTHORITY makes the content resolver send the source's
        // query to this provider.
        val gallery = Robolectric.setupContentProvider(Gallery::class.java, MediaStore.AUTHORITY)
        val images = AppGraph.component.localImageSource.get().queryRecentImages()
        assertEquals("date_added DESC", gallery.sortOrder)
        assertEquals(listOf("8", "7", "6", "5", "4", "3"), images.map { it.localId })
        // The cursor holds no URI column, so the source builds this URI from the id on the
        // external images collection.
        assertEquals("content://media/external/images/media/8", images[0].uri)
        assertEquals(listOf(800L, 400L), listOf(images[0].width, images[0].height))
    }

    @Test
    fun aGalleryThatAnswersNothingGivesNoImages() {
        // No provider is set up in this test, yet the query still ends in an empty list and no
        // exception.
        assertEquals(emptyList<Any>(), AppGraph.component.localImageSource.get().queryRecentImages())
    }
}
