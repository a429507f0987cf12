/*
 * Supplies an image loader built from an injected context, a user component and a credentials
 * repository, along with the default app config. get resolves all three providers and passes their
 * values to createClient. createClient sets a crossfade transition as a builder extra, registers
 * static, animated and SVG decoders, adds a network fetcher for image URIs, and then builds the
 * loader. The network fetcher obtains its HTTP call factory from the user component, given the
 * credentials repository.
 */
package app.client.di

import android.content.Context
import app.appconfig.AppConfig
import coil3.Uri as ImageUri
import settings.ClientSettings as UserComponentProvider
import credentials.CredentialsRepository
import coil3.ImageLoader as ImageClient
import coil3.ImageLoader.Builder as ClientBuilder
import coil3.gif.AnimatedImageDecoder.Factory as AnimatedDecoderFactory
import coil3.decode.StaticImageDecoder.Factory as ImageDecoderFactory
import coil3.Extras.Key as ExtraKeys
import coil3.network.okhttp.OkHttpNetworkFetcherFactory as NetworkFetcherFactory
import coil3.request.transitionFactory
import coil3.transition.CrossfadeTransition.Factory as TransitionSpec
import coil3.svg.SvgDecoder.Factory as VectorDecoderFactory
import dagger.internal.Factory as InstanceHolder
import javax.inject.Provider

class ClientFactory(
    @JvmField val contextProvider: InstanceHolder<Context>,
    @JvmField val userComponentProvider: Provider<out Any?>,
    @JvmField val credentialsProvider: Provider<out Any?>,
) : Provider<Any?> {
    /**
     * Each call builds a new loader. The two untyped providers must return the expected types, or
     * the casts throw ClassCastException.
     */
    override fun get(): Any? {
        return createClient(
            contextProvider.get(),
            AppConfig.DEFAULT,
            userComponentProvider.get() as UserComponentProvider,
            credentialsProvider.get() as CredentialsRepository,
        )
    }

    companion object {
        /** Builds the image client with a 200 transition option, three decoder factories and a network fetcher. */
        @JvmStatic
        fun createClient(
            context: Context,
            appConfig: AppConfig,
            userComponentProvider: UserComponentProvider,
            credentialsRepository: CredentialsRepository,
        ): ImageClient {
            val builder = ClientBuilder(context)
            // The crossfade factory takes its duration in milliseconds, so fades last 200 ms.
            val transition = TransitionSpec(200)
            builder.extras.set(ExtraKeys.transitionFactory, transition)
            builder.components {
            // Decoder factories are consulted in the order they are added here.
            add(ImageDecoderFactory())
            add(AnimatedDecoderFactory())
            add(VectorDecoderFactory())
            // The lambda delays building the call factory until the fetcher factory invokes it,
            // instead of building it when the loader is constructed.
            val callFactory = { userComponentProvider.callFactory(credentialsRepository) }
            val fetcherFactory = NetworkFetcherFactory(callFactory)
            val uriClass = ImageUri::class
            // Registering with the Uri class ties this fetcher to requests whose data is of that
            // type.
            add(fetcherFactory, uriClass)
            }
            return builder.build()
        }
    }
}
