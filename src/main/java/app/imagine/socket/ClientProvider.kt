package app.imagine.socket

import okhttp3.OkHttpClient as X_2

// Provider that creates a StateHolder around the HTTP client
class ClientProvider(
    val okHttpClient: Te.a_2<X_2>
) : ae.c_2<StateHolder> {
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
