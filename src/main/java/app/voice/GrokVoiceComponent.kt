/*
 * Drives the permission gate in front of voice mode and publishes the result as a StateFlow of
 * InitialVoiceState. At startup and on each connection update it checks the microphone first and
 * then notifications, requesting whichever is missing and storing the matching rationale.
 * runPermissionFlow asks for each permission through a rationale handler that can update the
 * state, then calls updateConnection. That call resets the shared VoiceStateHolder when the
 * connection is waiting on permissions, or when it is disconnected and a connection is allowed.
 * The holder is also reset whenever the lifecycle resumes or pauses.
 */
package app.voice

import model.ConversationId
import com.arkivanov.essenty.lifecycle.coroutines.coroutineScope as lifecycleCoroutineScope
import app.mapping.toPermission
import kotlinx.coroutines.sync.Semaphore as StateTransitionLock
import app.permissions.Permission
import app.permissions.PermissionChecker
import app.permissions.PermissionCheckerImpl
import app.request.RationaleHandler
import app.services.ServiceProvider
import app.permissions.PermissionRequester as SubscriptionRepository
import app.permissions.PermissionRequester as ActivityLauncher
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnPause
import com.arkivanov.essenty.lifecycle.doOnResume
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

public class GrokVoiceComponent(
    public val ctx: ComponentContext,
    public val input: ChatItem,
    public val stateHolder: VoiceStateHolder,
    private val activityLauncher: ActivityLauncher,
    private val permissionRequester: SubscriptionRepository,
    private val permissionChecker: PermissionChecker,
    serviceProvider: ServiceProvider,
    flowDispatcher: CoroutineContext,
) : ComponentContext by ctx {
    private val scope = lifecycleCoroutineScope(flowDispatcher)

    /**
     * The state starts with a null rationale, so until the first check finishes, null cannot be
     * told apart from "all granted".
     */
    private val _state = MutableStateFlow(
        InitialVoiceState(null)
    )

    public val state: StateFlow<InitialVoiceState> = _state.asStateFlow()

    private val stateTransitionMutex = StateTransitionLock(1)

    init {
        // The holder is reset on both resume and pause, so leaving and returning to the screen
        // each start it from a reset state.
        lifecycle.doOnResume {
            scope.launch {
                stateHolder.reset()
            }
        }

        lifecycle.doOnPause {
            scope.launch {
                stateHolder.reset()
            }
        }

        scope.launch {
            _state.value = InitialVoiceState(hasRequiredPermissions())
        }
    }

    // Requests the first missing permission and returns its rationale, or null when everything is granted.
    private suspend fun hasRequiredPermissions(): VoiceModePermissionRationale? {
        // The microphone is checked first, so when both permissions are missing only
        // MicrophoneRationale is returned; the cast fails with ClassCastException for any checker
        // that is not PermissionCheckerImpl.
        if (permissionChecker.hasPermission(Permission.RECORD_AUDIO)) {
            return when {
                permissionChecker.hasPermission(Permission.POST_NOTIFICATIONS) -> null
                else ->
                    NotificationsRationale(
                        (permissionChecker as PermissionCheckerImpl).requester
                            .request(Permission.POST_NOTIFICATIONS)
                    )
            }
        } else {
            return MicrophoneRationale(
                (permissionChecker as PermissionCheckerImpl).requester
                    .request(Permission.RECORD_AUDIO)
            )
        }
    }

    /**
     * The order is onStart, then notifications only when not yet granted, then the microphone in
     * every case, and finally updateConnection(true), with each request awaited before the next
     * starts.
     */
    public suspend fun runPermissionFlow() {
        input.onStart()

        if (!permissionChecker.isGranted(Permission.POST_NOTIFICATIONS)) {
            emitState(NotificationsRationale(false))
        }

        emitState(MicrophoneRationale(false))
        updateConnection(true)
    }

    /**
     * The state shows the rationale only if the checker calls the handler; the request result is
     * unwrapped and returned.
     */
    private suspend fun emitState(rationale: VoiceModePermissionRationale) =
        permissionChecker.requestPermissions(
            listOf(rationale.toPermission()),
            RationaleHandler {
                _state.value = InitialVoiceState(rationale)
            },
        ).unwrap()

    public fun startPermissionFlow() {
        scope.launch {
            runPermissionFlow()
        }
    }

    /**
     * The refresh is launched and not awaited, so the check below reads the holder's current state
     * before the new permission result is published.
     */
    public fun updateConnection(allowed: Boolean) {
        scope.launch {
            _state.value = InitialVoiceState(hasRequiredPermissions())
        }
        val connectionState = stateHolder.state.value.connectionState
        // MissingPermission triggers a restart whatever allowed is, while Disconnected triggers
        // one only when allowed is true.
        if (connectionState == ConnectionState.MissingPermission ||
            allowed && connectionState == ConnectionState.Disconnected
        ) {
            input.onStart()
            stateHolder.reset()
        }
    }

    public fun reportError() {
        input.onStart()
        input.conversationEvents.invoke(
            stateHolder.state.value.conversationId?.let {
                ConversationId(it)
            }
        )
    }
}
