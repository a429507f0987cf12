/*
 * Media plumbing for downloaded files. AudioSource opens an extractor; the converter and the
 * processor each create a muxer and pass it, with one or more extractors, to copyTracks, which
 * selects the kept tracks, copies every sample and stops the muxer, while the caller releases it.
 * Blocking work runs in the injected IO context, and each factory builds a new instance per get.
 */
package audio

import android.content.Context
import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMuxer
import javax.inject.Provider
import java.io.File
import java.nio.ByteBuffer
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

/** Opens a media file's tracks for reading (Android's [MediaExtractor]). */
class AudioSource(private val ioContext: CoroutineContext) {
    /**
     * setDataSource reads the file, so it also runs on the IO context.
     */
    suspend fun open(file: File): MediaExtractor = withContext(ioContext) {
        MediaExtractor().apply { setDataSource(file.path) }
    }
}

/**
 * Writes the AAC audio tracks of a source into an M4A file (Android's [MediaMuxer]); a source with
 * no AAC track is refused.
 */
class AudioM4aConverter(private val ioContext: CoroutineContext) {
    suspend fun convert(source: MediaExtractor, output: File): File = withContext(ioContext) {
        val muxer = MediaMuxer(output.path, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
        try {
            // Only AAC tracks are kept; a source without one makes copyTracks throw.
            copyTracks(listOf(source), muxer) { it.getString(MediaFormat.KEY_MIME) == MediaFormat.MIMETYPE_AUDIO_AAC }
        } finally {
            // Released in finally, so a failed copy still frees the muxer.
            muxer.release()
        }
        output
    }
}

/**
 * Prepares the audio of downloaded media in the app's cache: converts a track to M4A, and adds an
 * audio file's tracks to a video.
 */
class AudioProcessor(
    private val ioContext: CoroutineContext,
    private val converter: AudioM4aConverter,
    private val context: Context,
    private val source: AudioSource,
) {
    /**
     * Writes to a new temporary audio…m4a file in the cache directory.
     */
    suspend fun toM4a(input: File): File =
        converter.convert(source.open(input), File.createTempFile("audio", ".m4a", context.cacheDir))

    /** One MP4 file with the video's tracks and the audio's tracks. */
    suspend fun addAudio(video: File, audio: File): File = withContext(ioContext) {
        val output = File.createTempFile("video", ".mp4", context.cacheDir)
        val muxer = MediaMuxer(output.path, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
        try {
            // The audio is first re-muxed to M4A, which keeps only its AAC tracks. Then every
            // track of both files goes into the output, written source by source with the video
            // first.
            copyTracks(listOf(source.open(video), source.open(toM4a(audio))), muxer) { true }
        } finally {
            muxer.release()
        }
        output
    }
}

/** Copies the tracks of [sources] that [filter] keeps into [muxer], then stops it. */
internal fun copyTracks(sources: List<MediaExtractor>, muxer: MediaMuxer, filter: (MediaFormat) -> Boolean) {
    // For each source, builds a map from extractor track index to muxer track index; selectTrack
    // runs as a side effect, so readSampleData returns samples only from kept tracks. A video with
    // tracks 0 and 1 gives {0=0, 1=1}, and the audio's track 0 then maps to 2.
    val tracks = sources.map { extractor ->
        (0 until extractor.trackCount).associateWith { index -> extractor.getTrackFormat(index) }
            .filterValues(filter)
            .mapValues { (index, format) -> extractor.selectTrack(index); muxer.addTrack(format) }
    }
    // Throws IllegalArgumentException before start when no source kept any track.
    require(tracks.any { it.isNotEmpty() }) { "No track to write" }
    // Must come after every addTrack call, because a started muxer accepts no new tracks.
    muxer.start()
    // A single reused 1 MiB buffer holds one sample at a time.
    val buffer = ByteBuffer.allocate(1 shl 20)
    val info = MediaCodec.BufferInfo()
    sources.forEachIndexed { i, extractor ->
        while (true) {
            info.size = extractor.readSampleData(buffer, 0)
            // A negative size means this extractor has no more samples.
            if (info.size < 0) break
            info.offset = 0
            info.presentationTimeUs = extractor.sampleTime
            info.flags = extractor.sampleFlags
            // Each sample goes to the muxer track that its extractor track was mapped to.
            tracks[i][extractor.sampleTrackIndex]?.let { muxer.writeSampleData(it, buffer, info) }
            extractor.advance()
        }
        // Each extractor is released as soon as it is drained.
        extractor.release()
    }
    // stop finalises the file; releasing the muxer is left to the caller's finally block.
    muxer.stop()
}

class AudioSourceFactory(private val ioContext: Provider<CoroutineContext>) : Provider<AudioSource> {
    override fun get(): AudioSource = AudioSource(ioContext.get())
}

class AudioM4aConverterFactory(private val ioContext: Provider<CoroutineContext>) : Provider<AudioM4aConverter> {
    override fun get(): AudioM4aConverter = AudioM4aConverter(ioContext.get())
}

class AudioProcessorFactory(
    private val ioContext: Provider<CoroutineContext>,
    private val converter: Provider<AudioM4aConverter>,
    private val context: Provider<Context>,
    private val source: Provider<AudioSource>,
) : Provider<AudioProcessor> {
    override fun get(): AudioProcessor = AudioProcessor(ioContext.get(), converter.get(), context.get(), source.get())
}
