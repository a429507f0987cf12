package app.imagine.socket

import okhttp3.OkHttpClient

// Provider that creates a StateHolder around the HTTP client
class ClientProvider(
    val okHttpClient: javax.inject.Provider<OkHttpClient>
) : dagger.internal.Factory<StateHolder> {
    /**
     * Every call wraps a fresh okHttpClient.get() in its own new StateHolder.
     */
    override fun get(): StateHolder {
        return StateHolder(
            okHttpClient.get()
        )
    }

    companion object
}
