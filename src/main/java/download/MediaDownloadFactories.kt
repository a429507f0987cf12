/*
 * Two providers chain together to hand out a DownloadRepository. The first builds a new one from
 * the context plus a freshly resolved media client and IO context; the second returns whatever the
 * first provider yields.
 */
package download

import android.content.Context
import javax.inject.Provider
import kotlin.coroutines.CoroutineContext
import okhttp3.OkHttpClient

/**
 * The user graph's video download repository (app/di/GrokAppComponent's mediaDownloadManager builds it): media
 * downloads into the device's pictures and movies on the media client, in the I/O context. The muxer and the
 * features are held for the video's separate audio, which no caller asks for yet.
 */
class VideoMuxingRepositoryFactory(
    private val context: Context,
    private val mediaClient: Provider<OkHttpClient>,
    val muxer: Provider<*>,
    val featureConfigRepository: Provider<*>,
    private val ioContext: Provider<CoroutineContext>,
) : Provider<DownloadRepository> {
    /**
     * Each call builds a new repository, so no repository state is shared between gets.
     */
    override fun get(): DownloadRepository = DownloadRepository(context, mediaClient.get(), ioContext.get())
}

/** The user graph's media download manager (its mediaDownloadManager): the downloads of the repository it is handed. */
class EnterPasswordSubtaskSerializerRef(
    val context: Context,
    private val videoMuxingRepository: Provider<DownloadRepository>,
    val authHeaderProviders: Provider<*>,
) : Provider<DownloadRepository> {
    /**
     * Delegates to its provider, so whether downloads share a repository depends on how that
     * provider is scoped.
     */
    override fun get(): DownloadRepository = videoMuxingRepository.get()
}
