package app.imagine.socket

// Provider that creates an ImagineSocket from the StateHolder provider and the JSON instance
class ImagineSocketProvider(
    val clientProvider: ae.c_2<StateHolder>
) : ae.c_2<ImagineSocket> {
    /**
     * Each call builds a new ImagineSocket with its own StateHolder, taking the JSON instance from
     * JsonFactory.
     */
    override fun get(): ImagineSocket {
        return ImagineSocket(
            cache = clientProvider.get(),
            json = md.JsonFactory.INSTANCE.get() as cg.c_2
        )
    }

    companion object
}
