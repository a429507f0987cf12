package app.client.di

import android.content.Context
import app.appconfig.AppConfig
import app.collections.ListUtils
import app.content.UserComponentProvider
import app.credentials.CredentialsRepository
import app.images.ComponentEntry
import app.images.ExtrasBuilder
import app.images.ImageClient
import app.images.ImageComponents
import app.images.ImageUri
import app.images.animated.AnimatedDecoderFactory
import app.images.builder.ClientBuilder
import app.images.decode.ImageDecoderFactory
import app.images.extras.ExtraKeys
import app.images.network.NetworkFetcherFactory
import app.images.transition.TransitionSpec
import app.images.vector.VectorDecoderFactory
import app.inject.InstanceHolder
import app.inject.Provider
import app.support.BoundArgsLambda

class ClientFactory(
    @JvmField val contextProvider: InstanceHolder,
    @JvmField val userComponentProvider: Provider<Any?>,
    @JvmField val credentialsProvider: Provider<Any?>,
) : Provider<Any?> {
    /**
     * The casts throw ClassCastException if a provider yields another type.
     */
    override fun get(): Any? {
        return createClient(
            contextProvider.instance as Context,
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
            // TransitionSpec(200) is stored in the builder extras under the Transition key.
            val transition = TransitionSpec(200)
            (builder.extras as ExtrasBuilder).map.put(ExtraKeys.Transition, transition)
            // Interceptors, mappers and keyers stay empty; only the fetcher and decoder lists get
            // entries.
            val interceptors = ArrayList<Any>()
            val mappers = ArrayList<Any>()
            val keyers = ArrayList<Any>()
            val fetcherFactories = ArrayList<Any>()
            val decoderFactories = ArrayList<Any>()
            // Decoders are added in this order: image, animated, then vector.
            decoderFactories.add(ComponentEntry(ImageDecoderFactory(), 0))
            decoderFactories.add(ComponentEntry(AnimatedDecoderFactory(), 0))
            decoderFactories.add(ComponentEntry(VectorDecoderFactory(), 0))
            // The call factory is bound to the user component provider and the credentials
            // repository.
            val callFactory = BoundArgsLambda(9, userComponentProvider, credentialsRepository)
            val fetcherFactory = NetworkFetcherFactory(io.intercom.android.sdk.c_2(1, callFactory))
            val uriClass = ImageUri::class
            // The network fetcher is registered for ImageUri data only.
            fetcherFactories.add(BoundArgsLambda(17, fetcherFactory, uriClass))
            builder.components = ImageComponents(
                ListUtils.toImmutableList(interceptors),
                ListUtils.toImmutableList(mappers),
                ListUtils.toImmutableList(keyers),
                ListUtils.toImmutableList(fetcherFactories),
                ListUtils.toImmutableList(decoderFactories),
            )
            return builder.build()
        }
    }
}
