package app.imagine.socket

// Provider that creates an ImagineSocket from the StateHolder provider and the JSON instance
class ImagineSocketProvider(
    val clientProvider: dagger.internal.Factory<StateHolder>
) : dagger.internal.Factory<ImagineSocket> {
    /**
     * Each call builds a new ImagineSocket with its own StateHolder, taking the JSON instance from
     * JsonFactory.
     */
    override fun get(): ImagineSocket {
        return ImagineSocket(
            cache = clientProvider.get(),
            json = md.JsonFactory.INSTANCE.get() as kotlinx.serialization.json.Json
        )
    }

    companion object
}
