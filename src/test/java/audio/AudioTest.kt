/*
 * Tests, under Robolectric, that AAC tracks are converted to M4A and that a file without AAC is
 * refused, using files whose tracks are registered with ShadowMediaExtractor.
 */
package audio

import android.media.MediaFormat
import app.di.AppGraph
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowMediaExtractor
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
class AudioTest {
    private fun mediaFile(name: String, vararg mimes: String): File {
        // The file holds a single byte. Only its path matters, because the shadow extractor
        // answers for that path.
        val file = File(AppGraph.application.cacheDir, name).apply { writeBytes(ByteArray(1)) }
        for (mime in mimes) {
            val format = MediaFormat.createAudioFormat(mime, 44_100, 1)
            // Each track is 44.1 kHz mono and carries 256 bytes of sample data.
            ShadowMediaExtractor.addTrack(DataSource.toDataSource(file.path), format, ByteArray(256) { it.toByte() })
        }
        return file
    }

    @Test
    fun theAacTracksOfAFileAreWrittenToM4a() = runBlocking {
        val component = AppGraph.component
        val source = mediaFile("speech.mp4", MediaFormat.MIMETYPE_AUDIO_AAC)
        // Opens the file on the graph's IO context; the converter then writes the AAC track out to
        // the .m4a file.
        val extractor = AudioSource(component.ioContext.get()).open(source)
        val out = component.audioM4aConverter.get().convert(extractor, File(AppGraph.application.cacheDir, "speech.m4a"))
        assertTrue(out.length() > 0)
    }

    @Test
    fun aFileWithoutAacIsRefused() {
        val source = mediaFile("voice.ogg", MediaFormat.MIMETYPE_AUDIO_OPUS)
        assertThrows(IllegalArgumentException::class.java) {
            // The file has only an Opus track, so toM4a throws IllegalArgumentException.
            runBlocking { AppGraph.component.audioProcessor.get().toM4a(source) }
        }
    }
}
