/*
 * Guards a one-time session start with a mutex and a volatile flag; awaitInitialisation only
 * forwards to retry with the same arguments.
 */
package app.auth2

import app.auth.Credentials
import credentials.CredentialsRepository
import java.io.IOException
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * The sign-in initialisation step that every backend call awaits before it opens (callers also
 * name it AuthInitialisationUseCase.awaitInitialisation). It hands the account the credentials
 * repository holds to the sign-in service's session start once; later calls return at once. The
 * app-wide graph's account is the device's account store, read when the repository is created,
 * so the graph passes no session start.
 */
class PurchaseRepository(
    private val credentialsRepository: CredentialsRepository,
    private val startSession: suspend (Credentials) -> Unit = {},
) {
    // Serialises attempts so only one session start runs at a time.
    private val mutex = Mutex()

    // Volatile so that the unlocked check in retry sees a success that another coroutine recorded
    // under the lock.
    @Volatile
    private var initialised = false

    /**
     * Runs the session start unless it already succeeded. An I/O failure is tried again after
     * [delayMillis], counting attempts from [attempt] up to [maxAttempts]; the last failure is
     * thrown. Concurrent callers wait for the one attempt in progress.
     */
    suspend fun retry(attempt: Int, maxAttempts: Int, delayMillis: Long) {
        // Fast path: once initialised, callers never touch the lock.
        if (initialised) return
        mutex.withLock {
            var current = attempt
            // A caller that waited on the lock finds the flag already set here and returns without
            // starting a second session.
            while (!initialised) {
                try {
                    startSession(credentialsRepository.credentials.value)
                    initialised = true
                } catch (e: IOException) {
                    // Counting starts at attempt, so attempt 0 with maxAttempts 3 tries three
                    // times with two delays before the third failure is thrown. Other exception
                    // types pass out at once and leave the flag false.
                    if (++current >= maxAttempts) throw e
                    delay(delayMillis)
                }
            }
        }
    }

    suspend fun awaitInitialisation(attempt: Int, maxAttempts: Int, delayMillis: Long) =
        retry(attempt, maxAttempts, delayMillis)
}
