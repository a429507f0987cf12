/*
 * Runs one voice session over a LiveKit room. At startup it fetches the voice config into a single
 * MutableStateFlow, `state`, which the UI and the collectors read. A connect requests a token from
 * the voice API, then joins the room with at most two attempts and a backoff delay between them.
 * Public methods change `state` at once and launch the slower work on `scope`. Room events,
 * connection state and participant presence go to VoiceEventCollector instances, attached once for
 * each room. stop and resume schedule or cancel a delayed disconnect, refreshing the foreground
 * service from `state` each time.
 */
package app.voice

import ai.x.grok.voice.service.GrokVoiceService
import android.content.Context
import app.auth.SignedInCredentials as SignedInAccount
import app.actions.PanelController
import credentials.CredentialsRepository as AccountStore
import app.voice.config.VoiceConfig
import app.backend.VoiceConfigApi
import app.device.hasCameraSupport
import app.feedback.AnalyticsEvent
import app.feedback.AnalyticsTracker
import app.flags.ScopedFlag
import app.logging.LogException
import app.logging.LogLevel
import app.logging.LoggerRegistry
import app.permissions.PermissionRequester
import app.permissions.PermissionType
import app.result.ApiSuccess
import app.retry.Backoff
import app.rooms.RoomClient
import app.settings.state.SessionStore
import device.PermissionChecker as DeviceChecker
import events.VoiceSessionEventSink
import media.MediaSessionState
import media.VideoTrackManager
import okhttp3.OkHttpClient
import app.schedule.DelayedAction
import app.service.ServiceLauncher
import app.session.Reconnector
import app.session.SessionSettingsPublisher
import app.session.SettingsStore
import app.chat3.StateHolder
import app.subscription.SubscriptionRepository
import app.util.accountState
import app.util.suspendRunCatching
import com.squareup.wire.GrpcException
import io.livekit.android.LiveKit
import io.livekit.android.room.participant.Participant
import io.livekit.android.util.LoggingLevel
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import timber.log.Timber
import app.livekit.rtc.RoomConnectionState
import app.voice.session.VoiceDataSender
import io.livekit.android.util.flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * The primary constructor takes every collaborator ready-made. The secondary constructor builds
 * the subscription repository, settings store, reconnector, room client and permission requester
 * itself.
 */
class GrokVoiceController(
  private val context: Context,
  parentScope: CoroutineScope,
  ioDispatcher: CoroutineDispatcher,
  private val analytics: AnalyticsTracker,
  private val voiceApi: VoiceConfigApi,
  private val roomSession: StateHolder,
  private val eventFlow: SubscriptionRepository,
  private val accountStore: AccountStore,
  private val serviceLauncher: ServiceLauncher,
  override val dataProvider: PanelController?,
  private val settingsStore: SettingsStore,
  internal val reconnector: Reconnector,
  private val roomClient: RoomClient,
  private val permissions: PermissionRequester,
) : VoiceController {

  /**
   * The user graph's form (SessionProviderFactory): the HTTP client, the video track and the voice
   * video state are not read by this form, nor is the event sink (the room's client is made here).
   */
  constructor(
    context: Context, parentScope: CoroutineScope, ioDispatcher: CoroutineDispatcher, analytics: AnalyticsTracker,
    voiceApi: VoiceConfigApi, httpClient: OkHttpClient, roomSession: StateHolder, credentials: AccountStore,
    serviceLauncher: ServiceLauncher, dataProvider: PanelController?, videoTrackManager: VideoTrackManager,
    sessionState: MediaSessionState, eventSink: VoiceSessionEventSink, permissionChecker: DeviceChecker,
  ) : this(
    context, parentScope, ioDispatcher, analytics, voiceApi, roomSession, SubscriptionRepository(credentials, SessionStore(context)),
    credentials, serviceLauncher, dataProvider, SettingsStore(), Reconnector(parentScope, analytics), RoomClient(context),
    PermissionRequester(permissionChecker),
  )

  /**
   * Adding a dispatcher keeps parentScope's Job, so every coroutine launched here runs on
   * ioDispatcher and is cancelled together with parentScope.
   */
  internal val scope = parentScope + ioDispatcher

  /**
   * This is the controller's single source of truth. It starts disconnected and unmuted, with no
   * room or token and a default VoiceConfig. Camera support is computed once, at construction.
   */
  override val state = MutableStateFlow(
    VoiceState(
      connectionState = ConnectionState.Disconnected,
      muted = false,
      deafened = false,
      videoEnabled = false,
      roomName = null,
      timingStats = TimingStats(),
      token = null,
      tokenRequestId = "",
      config = VoiceConfig(),
      isThinking = false,
      speaker = Speaker.User,
      mic = 0f,
      isInBackground = false,
      isKeyboardOpened = false,
      isSettingsOpen = false,
      showSpeakingIndicator = false,
      hasCameraSupport = hasCameraSupport(context),
    ),
  )

  // The room is created on first use.
  private val session = scope.async(start = CoroutineStart.LAZY) { LiveKit.create(context) }

  private val scopedFlag = ScopedFlag(scope)

  /**
   * stop() schedules its action here, and resume() cancels the pending job.
   */
  private val stopAction = DelayedAction(8, scope)

  /**
   * Only disconnectSession takes this lock, so disconnects from stop, from each connect attempt
   * and from failed settings run one at a time. The Mutex is not reentrant, but toggleVideo inside
   * the lock only launches work, so it never tries to take the lock again.
   */
  private val mutex = Mutex()

  /**
   * Set to true when a token request starts. It goes back to false after the room attempts end or
   * the token request fails, and it feeds the combined collector in collectRoom.
   */
  private val connecting = MutableStateFlow(false)

  init {
    logDebug(message = "init block")
    // This is a process-wide LiveKit setting, not one scoped to this controller.
    LiveKit.loggingLevel = LoggingLevel.DEBUG
    // A DebugTree is planted only if none exists, so building several controllers does not
    // duplicate log lines.
    if (Timber.forest().none { it is Timber.DebugTree }) {
      Timber.plant(Timber.DebugTree())
    }
    // When voice mode is enabled, observeConfig keeps collecting for the whole life of scope, so
    // it needs its own coroutine.
    scope.launch { observeConfig() }
    // The speak hint follows the state (the app in front, the microphone, who speaks).
    scope.launch { state.map { PairConstructorRef(!it.inBackground, it) }.collect(VoiceEventCollector(this@GrokVoiceController, 3)) }
  }

  /**
   * Sends the message to each registered logger whose level is Debug or lower. Passing tag = null
   * logs without a tag.
   */
  private fun logDebug(message: String, tag: String? = TAG) {
    LoggerRegistry.loggers.values.filter { it.level <= LogLevel.Debug }.forEach {
      it.debug(tag, message)
    }
  }

  override fun onSettingsToggled() {
    logDebug(message = "onSettingsToggled")
    // The update is atomic, so two quick calls always return the panel to its first value.
    state.update { it.copy(isSettingsOpen = it.isSettingsOpen.not()) }
  }

  override fun toggleVideo(enabled: Boolean?) {
    // Passing null flips the current value: videoEnabled false with toggleVideo(null) gives true.
    // State changes before the camera call, so the UI shows the request even while the camera work
    // is still pending.
    val videoEnabled = enabled ?: state.value.videoEnabled.not()
    state.update { it.copy(videoEnabled = videoEnabled) }
    scope.launch { setVideoEnabledInternal(videoEnabled) }
    // The session hears that vision is on or off.
    scope.launch { VisionUpdateCoroutine(this@GrokVoiceController, videoEnabled).run() }
  }

  override fun setDeafened(deafened: Boolean) {
    // The same event is logged whether deafening is turned on or off. The change itself only
    // touches state.
    logVoiceEvent(AnalyticsEvent.VOICE_MODE_DEAFENED)
    scope.launch { setDeafenedInternal(deafened) }
  }

  override fun setPersonality(personality: PersonalityId) {
    // The analytics event is sent before the API call is launched, so it is recorded even if
    // updatePersonality fails.
    sendSettingChange(settingType = "personality_update", Pair("personality", personality.id))
    scope.launch { setPersonalityInternal(personality) }
  }

  override fun setMuted(muted: Boolean) {
    logVoiceEvent(AnalyticsEvent.VOICE_MODE_MUTED)
    scope.launch { setMicrophoneMuted(muted) }
  }

  override fun connect() {
    logDebug(message = "connect")
    // The mode comes from `state`. Until observeConfig has stored the fetched config, the default
    // VoiceConfig decides whether connect does anything.
    if (getSettings().mode.enabled.not()) return
    scope.launch { connectInternal() }
  }

  override fun onVoiceSelected(voice: Voice) {
    logDebug(message = "onVoiceSelected $voice")
    sendSettingChange(settingType = "voice_update", Pair("voice", voice.id))
    scope.launch { selectVoiceInternal(voice) }
  }

  override fun onSessionStarted(
    gatewaySession: SessionStarted,
  ) {
    // The old monitor is cancelled before the new session is stored, so only one reconnector
    // monitor runs at a time.
    reconnector.job?.cancel(cause = null)
    reconnector.session = gatewaySession
    reconnector.job = reconnector.scope.launch { reconnector.monitor() }
    // A connectAt of 0 means no connect time was recorded, and the duration is then tracked as
    // null. Example: connectAt 1000 and now 4500 give 3500 ms.
    val startTime = state.value.timingStats.connectAt.takeIf { it != 0L }
    val duration = startTime?.let { System.currentTimeMillis().minus(other = it) }
    analytics.track(event = AnalyticsEvent.UA_VOICE_MS, value = duration?.toDouble())
    scope.launch { onSessionStartedInternal() }
  }

  override fun trackEvent(event: AnalyticsEvent) {
    logVoiceEvent(event = event)
  }

  override fun stop() {
    logDebug(message = "stop")
    // A live session is sent to the background and disconnected after the delay. With no session,
    // only the service stop is delayed. Either way, resume() can cancel the pending action.
    val status = connectionStatus()
    if (status != ConnectionState.Disconnected) {
      analytics.pauseSession(true)
      state.update { it.copy(isInBackground = true) }
      updateForegroundService()
      stopAction.schedule { scope.launch { disconnectSession() } }
      // The disconnect is the app's own: the room's drop is not reported as unintentional.
      reconnector.disconnectJob = stopAction.job
    } else {
      stopAction.schedule { serviceLauncher.stopService() }
    }
  }

  override fun resume() {
    logDebug(message = "resume")
    // Clearing the job after cancelling it means a stop quickly followed by resume keeps the
    // session and does not disconnect it.
    stopAction.job?.cancel(cause = null)
    stopAction.job = null
    analytics.resumeSession(true)
    state.update { it.copy(isInBackground = false) }
    updateForegroundService()
    // resumeInternal reconnects only when the state is Disconnected.
    scope.launch { resumeInternal() }
  }

  private suspend fun setMicrophoneMuted(muted: Boolean) {
    try {
      val session = getSession()
      // The microphone is enabled exactly when the session is not muted.
      session.localParticipant.setMicrophoneEnabled(muted.not())
      state.update { it.copy(muted = muted) }
    } catch (error: io.livekit.android.room.track.TrackException) {
      logError(error = error, readableDescription = "Error muting microphone muted:$muted")
      // A TrackException leaves state muted, an AssertionError leaves it unmuted, and other
      // exceptions reach the launching coroutine. The finally block refreshes the notification in
      // every case.
      state.update { it.copy(muted = true) }
    } catch (error: AssertionError) {
      logError(error = error, readableDescription = "Error muting microphone muted:$muted")
      state.update { it.copy(muted = false) }
    } finally {
      updateForegroundService()
    }
  }

  private suspend fun applySessionSettings(settings: SessionSettings) {
    // Nothing is published unless the state is Connected. A Result is either success or failure,
    // so exactly one of the branches below runs.
    if (connectionStatus() != ConnectionState.Connected) return
    val result = SessionSettingsPublisher.publish(getSession(), settings)
    if (result.isSuccess) {
      getSession().audioHandler.start()
      setMicrophoneMuted(false)
    }
    if (result.exceptionOrNull() != null) {
      disconnectSession()
    }
  }

  internal suspend fun disconnectSession() {
    mutex.withLock {
      // The service is stopped first, whatever the connection state.
      serviceLauncher.stopService()
      val status = connectionStatus()
      if (status != ConnectionState.Disconnected) {
        // With MissingPermission there is no room call; state is simply marked Disconnected. Any
        // other live state turns video off, which is launched and not awaited, then disconnects
        // the room.
        if (status != ConnectionState.MissingPermission) {
          toggleVideo(false)
          getSession().disconnect()
        } else {
          state.update { it.copy(connectionState = ConnectionState.Disconnected) }
        }
      }
    }
  }

  internal fun updateForegroundService() {
    val status = connectionStatus()
    // The service is started only for a live session with notification permission. Otherwise
    // nothing happens here, and a running service is not stopped.
    if (
      status != ConnectionState.Disconnected &&
      permissions.granted(types = listOf(PermissionType.POST_NOTIFICATIONS))
    ) {
      val timingStats = state.value.timingStats
      val muted = state.value.muted
      val connected = connectionStatus() == ConnectionState.Connected
      // The start time prefers the TTS token time and falls back to connectAt when that time is
      // zero or negative. Example: ttsTokenAt 0 and connectAt 1200 give 1200.
      var startedAt = timingStats.ttsTokenAt
      if (startedAt <= 0L) {
        startedAt = timingStats.connectAt
      }
      val appInForeground = state.value.isInBackground.not()
      logDebug(
        message = "GrokVoiceService - Starting Grok Voice Service (appInForeground: $appInForeground)",
        tag = null,
      )
      GrokVoiceService.start(
        context = serviceLauncher.context,
        muted = muted,
        connected = connected,
        startedAt = startedAt,
        appInForeground = appInForeground,
      )
    }
  }

  /**
   * Lets collaborators apply an atomic change to `state`.
   */
  internal fun updateState(block: (VoiceState) -> VoiceState) {
    state.update(block)
  }

  private suspend fun setVideoEnabledInternal(enabled: Boolean) {
    getSession().localParticipant.setCameraEnabled(enabled)
  }

  private fun setDeafenedInternal(deafened: Boolean) {
    updateState { it.copy(deafened = deafened) }
  }

  private suspend fun setPersonalityInternal(personality: PersonalityId) {
    voiceApi.updatePersonality(personality)
  }

  private suspend fun selectVoiceInternal(voice: Voice) {
    voiceApi.updateVoice(voice)
  }

  private suspend fun onSessionStartedInternal() {
    updateState { it.copy(connectionState = ConnectionState.Connected) }
    updateForegroundService()
  }

  private suspend fun connectInternal() {
    connecting.update { true }
    val roomName = state.value.roomName
    val config = getSettings()
    // userId is null when no account is signed in.
    val account = accountState(accountStore) as? SignedInAccount
    val settings = sessionSettings(config, account?.userId)
    val tokenResult = voiceApi.requestToken(roomName, settings, 2)
    if (tokenResult is ApiSuccess) {
      val response = tokenResult.value
      logVoiceEvent(event = AnalyticsEvent.VOICE_MODE_STARTED_WITH_TOKEN)
      val token = response.token
      val requestId = response.requestId
      // The request id is stored before connecting, so every connect analytics event that follows
      // carries it.
      updateState { it.copy(token = token, tokenRequestId = requestId) }
      connectRoom(token = token)
    }
    val error = tokenResult.error()
    if (error != null) {
      reportConnectError(error = error, step = "get_token", attemptNumber = null)
      // On a token failure the error time is stamped and `connecting` is cleared here. On success,
      // connectRoom clears it instead.
      state.update {
        it.copy(timingStats = it.timingStats.copy(tokenErrorAt = System.currentTimeMillis()))
      }
      connecting.update { false }
    }
  }

  internal suspend fun resumeInternal() {
    // This goes through connect(), which checks the mode again and launches a new connect.
    if (connectionStatus() == ConnectionState.Disconnected) connect()
  }

  private suspend fun connectRoom(token: String) {
    logDebug(message = "connectRoom")
    val room = getSession()
    // Collectors are attached before connecting, so the first state changes are seen.
    collectRoom(room)
    val backoff = Backoff()
    val attempts = 2
    var attempt = 0
    var result: Result<Unit>
    do {
      // Each attempt starts from a disconnected room. The lock is taken and released before
      // room.connect runs.
      disconnectSession()
      // The server URL is read again on each attempt. suspendRunCatching turns a thrown exception
      // into a failed Result.
      result = suspendRunCatching(EmptyCoroutineContext) { room.connect(getSettings().serverUrl, token) }
      result.exceptionOrNull()?.let {
        reportConnectError(error = it, step = "connect_room", attemptNumber = attempt)
      }
      if (result.isSuccess) {
        state.update { it.withRoomToken(token) }
        logVoiceEvent(AnalyticsEvent.VOICE_MODE_CONNECTED, Pair("retries", attempt.toString()))
      }
      // Failed attempts wait for the backoff delay before the next try.
      val retry = result.isFailure && attempt < attempts - 1
      // Example trace: attempt 0 fails, and 0 < 1 means retry. Attempt 1 fails, and 1 < 1 is
      // false, so the loop ends and the room is disconnected below. A success on attempt 1 logs
      // retries "1".
      if (retry) {
        delay(backoff.nextDelay())
        attempt++
      }
    } while (retry)
    connecting.update { false }
    if (result.isFailure) {
      disconnectSession()
    }
  }

  private suspend fun remoteParticipants() = getSession().remoteParticipants.values.toList()

  /**
   * Matches the participant by identity against the local participant's identity.
   */
  private suspend fun isLocalParticipant(participant: Participant): Boolean {
    val identity = participant.identity
    return identity == getSession().localParticipant.identity
  }

  private suspend fun observeConfig() {
    // The config is fetched once. The mode is checked once, right after the fetch, and a disabled
    // mode means updates are never collected.
    val config = voiceApi.fetchConfig()
    state.update { it.copy(config = config) }
    if (getSettings().mode.enabled) {
      // Every emission calls connect(), which re-checks the mode against the current config. This
      // collect does not return while scope is alive.
      eventFlow.updates.collect { connect() }
    }
  }

  private fun connectionStatus() = state.value.connectionState

  /**
   * The first call starts the lazy room creation. All callers then wait for and share that one
   * room.
   */
  internal suspend fun getSession() = session.await()

  internal fun getSettings() = state.value.config

  /**
   * The error goes to error-level loggers and to analytics. The message becomes the text "null"
   * when the error has none.
   */
  private fun reportConnectError(error: Throwable, step: String, attemptNumber: Int?) {
    val grpcError = error as? GrpcException
    val grpcStatus = grpcError?.grpcStatus
    val logMessage = "Connection error. Retry attempt: $attemptNumber."
    val exception = LogException(LoggerRegistry.formatMessage(TAG, logMessage), error)
    LoggerRegistry.loggers.values.filter { it.level <= LogLevel.Error }.forEach {
      it.error(TAG, exception, logMessage)
    }
    val params = mutableMapOf<String, String>().apply {
      put("error", error.message.toString())
      put("step", step)
      if (attemptNumber != null) {
        put("retries", attemptNumber.toString())
        // "retries" and "final" are added only when an attempt number is given; the token step
        // passes null. "final" is true for attempt 1, which is the last of the two attempts in
        // connectRoom.
        put("final", (attemptNumber == 1).toString())
      }
      // A gRPC status is added only for a GrpcException that carries one.
      if (grpcStatus != null) {
        put("grpc_status", grpcStatus.name)
      }
    }
    sendAnalytics(event = AnalyticsEvent.VOICE_MODE_CONNECT_ERROR, params = params)
  }

  private fun sendAnalytics(event: AnalyticsEvent, params: Map<String, String>) {
    val requestId = state.value.tokenRequestId
    // The request id is read at send time. Being on the right side of plus, it replaces any
    // token_request_id key passed in params.
    val props = params.plus(mapOf("token_request_id" to requestId))
    analytics.track(event = event, props = props)
  }

  /**
   * With the vararg turned into a map, a duplicated key keeps its last value.
   */
  internal fun logVoiceEvent(event: AnalyticsEvent, vararg params: Pair<String, String>) {
    sendAnalytics(event = event, params = params.toMap())
  }

  internal fun sendSettingChange(settingType: String, vararg params: Pair<String, String>) {
    val map = mutableMapOf<String, String>().apply {
      // setting_type is put first, so a param with the same key replaces it.
      put("setting_type", settingType)
      putAll(params)
    }
    sendAnalytics(event = AnalyticsEvent.VOICE_MODE_CHANGED_SETTING, params = map)
  }

  /**
   * As with sendSettingChange, a param named readableDescription or error replaces the built-in
   * value.
   */
  private fun logError(error: Throwable, readableDescription: String, vararg params: Pair<String, String>) {
    val map = mutableMapOf<String, String>().apply {
      put("readableDescription", readableDescription)
      put("error", error.message.toString())
      putAll(params)
    }
    sendAnalytics(event = AnalyticsEvent.VOICE_MODE_ERROR, params = map)
  }

  /**
   * Stamps initializedAt with the current time and stores the room token, on each successful
   * connect.
   */
  private fun VoiceState.withRoomToken(token: String): VoiceState {
    val currentTimeMillis = System.currentTimeMillis()
    return copy(timingStats = timingStats.copy(initializedAt = currentTimeMillis), token = token)
  }

  // The forms in which the event collector and the voice coroutines call the controller.

  internal val json get() = voiceJson

  /**
   * Gives collaborators read access to the current connection state.
   */
  internal fun getConnectionStatus() = connectionStatus()

  /** The agent in the room: who speaks, how loud, and whether its track is muted. */
  internal val speakerTrack = SpeakerTrack(scope, { getSession() }, state)

  /**
   * Since getSession always yields the same room, this check attaches the collectors once, even
   * though connectRoom runs on every connect.
   */
  private var collectedRoom: io.livekit.android.room.Room? = null

  /** The room's events and state go to the event collector, once for each room. */
  private fun collectRoom(room: io.livekit.android.room.Room) {
    if (collectedRoom === room) return
    collectedRoom = room
    // LiveKit's flow delegate turns the room's state property into a flow, mapped here to
    // RoomConnectionState.
    val roomState = room::state.flow.map(RoomConnectionState::of)
    scope.launch { room.events.events.collect(VoiceEventCollector(this@GrokVoiceController, 2)) }
    scope.launch { state.map { it.connectionState }.distinctUntilChanged().collect(VoiceEventCollector(this@GrokVoiceController, 1)) }
    var previous: RoomConnectionState? = null
    // `previous` belongs to this collector alone. Each state is paired with the one before it, and
    // the first is paired with null. Example: Connecting then Connected gives (Connecting, null),
    // then (Connected, Connecting).
    scope.launch { roomState.map { Pair(it, previous).also { previous = it.first } }.collect(VoiceEventCollector(this@GrokVoiceController, 0)) }
    // True as soon as the room has any remote participant.
    val agentJoined = room::remoteParticipants.flow.map { it.isNotEmpty() }
    // combine emits only after all three flows have emitted once. After that, it emits on a change
    // to any of them.
    scope.launch { combine(roomState, agentJoined, connecting, ::ConfigConstructorRef).collect(VoiceEventCollector(this@GrokVoiceController, 4)) }
  }

  /** The agent's session started: the session configuration for the signed-in user goes out. */
  internal suspend fun onSessionStarted() {
    // The name is null when no account is signed in. If buildSessionConfiguration returns null,
    // nothing is sent.
    val name = (accountState(accountStore) as? SignedInAccount)?.displayName
    buildSessionConfiguration(getSettings(), name)?.let { connectWithConfig(it) }
  }

  /** Sends [update] to the agent (a "session.update" on the room's data channel) while connected. */
  internal suspend fun connectWithConfig(update: SessionUpdate) {
    // The update is dropped without error unless the state is Connected.
    if (connectionStatus() != ConnectionState.Connected) return
    val message = buildJsonObject {
      put("type", "session.update")
      put("session", voiceJson.encodeToJsonElement(SessionUpdate.serializer(), update))
    }
    VoiceDataSender.send(getSession(), message.toString())
  }

  /**
   * TAG is the default tag for logDebug and the tag used in reportConnectError.
   */
  companion object {
    private const val TAG = "DefaultGrokVoiceController"
  }
}
