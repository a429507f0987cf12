package app.imagine.socket

import og.X_2

// Provider that creates a StateHolder around the HTTP client
class ClientProvider(
    val okHttpClient: Te.a_2<X_2>
) : ae.c_2<StateHolder> {
    /**
     * Every call wraps a fresh okHttpClient.get() in its own new StateHolder.
     */
    override fun get(): StateHolder {
        return StateHolder(
            client = okHttpClient.get()
        )
    }

    companion object
}
