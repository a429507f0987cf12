package app.imagine.socket

import kotlinx.coroutines.CoroutineScope

// Provider that creates ImagineSocketLaunchers from the coroutine scope
class ScopeProvider(
    val coroutineScope: ae.b_2<CoroutineScope>
) : ae.c_2<ImagineSocketLaunchers> {
    /**
     * Every call builds new ImagineSocketLaunchers around the scope held in coroutineScope.
     */
    override fun get(): ImagineSocketLaunchers {
        return ImagineSocketLaunchers(
            coroutineScope.get()
        )
    }

    companion object
}
