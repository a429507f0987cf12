/*
 * Wraps the process-wide Statsig SDK behind a one-shot ready signal. initialize starts the SDK on
 * the given scope, and every gate, config and parameter read suspends until that signal completes.
 * After the start, the same coroutine follows changes to the signed-in account. The order is
 * therefore initialize first, then reads at any time.
 */
package app.feedback

import android.app.Application
import android.content.Context
import app.auth.Credentials
import com.statsig.androidsdk.DynamicConfig
import com.statsig.androidsdk.Statsig
import com.statsig.androidsdk.StatsigOptions
import com.statsig.androidsdk.StatsigUser
import credentials.CredentialsRepository
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch

/**
 * The app's gates and dynamic configs, from the Statsig SDK. [initialize] starts the SDK for the
 * signed-in user (the app start binding calls it); every read waits until it has finished, and the
 * SDK's user follows the signed-in account afterwards.
 */
class StatsigManager(
    private val context: Context,
    private val scope: CoroutineScope,
    private val credentialsRepository: CredentialsRepository,
) {
    /**
     * Completes only inside initialize, so on a manager whose initialize is never called, every
     * read waits forever.
     */
    private val ready = CompletableDeferred<Unit>()

    /** Whether the SDK has finished initializing. */
    val isInitialized: Boolean get() = ready.isCompleted

    fun initialize(options: StatsigOptions) {
        // The SDK is one per process: once it has started, a later graph's manager is ready at once.
        if (Statsig.isInitialized()) ready.complete(Unit)
        scope.launch {
            try {
                // The SDK starts with the account current at this moment; later changes reach it
                // only through the collect below.
                Statsig.initialize(context.applicationContext as Application, SDK_KEY, user(credentialsRepository.credentials.value), options)
            } finally {
                // Completing in finally means a failed start still releases the waiting reads. The
                // exception then ends the coroutine, so no user updates follow.
                ready.complete(Unit)
            }
            // drop(1) skips the first value collected, which is the account the start already
            // used. Starting as A and then switching to B sends one updateUser for B.
            credentialsRepository.credentials.drop(1).collect { Statsig.updateUser(user(it)) }
        }
    }

    /** Returns once the SDK has finished initializing. */
    suspend fun awaitInitialized() = ready.await()

    suspend fun checkGate(key: FeatureGate): Boolean {
        ready.await()
        return Statsig.checkGate(key.gateName)
    }

    suspend fun getConfig(key: OfferKey): DynamicConfig {
        ready.await()
        return Statsig.getConfig(key.configName)
    }

    /** The parameter's value in the group's config, or [defaultValue] when the config lacks it. */
    suspend fun getParameter(defaultValue: Int, parameter: ConfigParameter, group: ConfigGroup): Int {
        ready.await()
        // getInt falls back to defaultValue when the group's config lacks the parameter. For
        // example, getParameter(5, p, GENERAL) gives 5 when general has no entry for p.
        return Statsig.getConfig(group.configName).getInt(parameter.parameterName, defaultValue)
    }

    /**
     * The SDK user carries only the account's user id.
     */
    private fun user(credentials: Credentials) = StatsigUser(credentials.userId)

    companion object {
        /** The client key the SDK is started with (the SDK accepts only client keys). */
        const val SDK_KEY = "client-grok-android"
    }
}
