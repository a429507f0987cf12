/*
 * A process-wide registry that maps source names to header providers for media downloads.
 */
package headerlookup

/** Headers a media download carries from one source. */
fun interface HeaderProvider {
    fun headers(): Map<String, String>
}

/** The header providers by source name, registered by the app. */
object HeaderProviders {
    /**
     * A concurrent map lets providers be registered and looked up from different threads without
     * locking.
     */
    val providers = java.util.concurrent.ConcurrentHashMap<String, HeaderProvider>()
}

/**
 * Returns null for an unregistered source name.
 */
fun findHeaderProvider(source: String): HeaderProvider? = HeaderProviders.providers[source]
