/*
 * Composable UI for a voice call, plus helpers that turn a voice configuration into a session
 * update. Each composable collects StateFlow-backed state from a VoiceSessionManager's stateHolder
 * and recomposes when it emits. The main screen stacks, upward from the bottom, a debug overlay, a
 * nudge, a speaking indicator, an animated status label and the call controls. It then keeps the
 * screen on while connected and shows the voice picker. buildSessionConfiguration resolves the
 * chosen personality and voice, matches them by id against the stream lists, and returns null when
 * either stream list is empty; filterVoices narrows voices to allowed ids and ensures one is
 * selected when any remain.
 */
package app.voice

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.R
import logging.LogLevel
import logging.LoggerRegistry
import app.personality.PersonalityPicker
import app.theme.AppTheme
import app.ui.animation.FadeVisibility
import app.ui.animation.SlideVisibility
import app.ui.layout.BottomBarSpacer
import app.ui.layout.OverlayAnchor
import app.ui.modifier.overlayAnchor
import app.ui.text.TypewriterText
import app.ui.transition.ScaleVisibility
import app.voice.config.VoiceConfig as GrokVoiceConfig
import app.voice.config.VoiceFilter
import app.voice.controls.VoiceCallControls
import app.voice.debug.VoiceDebugOverlay
import app.voice.panel.VoicePanel

/**
 * One TurnDetectionConfig is created at file load, and every SessionUpdate built by
 * buildSessionConfiguration refers to this same instance.
 */
val sharedHandler = TurnDetectionConfig()

@Composable
fun VoiceCallBody(session: VoiceStateHolder) {
    // Dismissal and panel actions go back to the state holder, which also owns the panel state
    // this view shows.
    VoicePanel(
        panel = session.panel,
        modifier = Modifier.fillMaxSize(),
        onDismiss = { session.onDismiss() },
        onAction = { session.onPanelAction(it) },
    )
}

@Composable
fun VoiceScreen(
    component: VoiceSessionManager, modifier: Modifier = Modifier, contentPadding: PaddingValues = PaddingValues(),
) {
    // Each collectAsState subscribes only while in composition, and every emission recomposes this
    // function.
    val nudgeState by component.nudgeState.collectAsState()
    val state by component.stateHolder.state.collectAsState()
    val session = component.stateHolder
    // Panel state is collected separately so the controls can reflect whether the panel is open.
    val panelState by component.stateHolder.panel.state.collectAsState()
    val lifecycleOwner = LocalLifecycleOwner.current
    Box(modifier = modifier) {
        Column(
            modifier = Modifier.padding(contentPadding).align(Alignment.BottomCenter),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            if (state.config.stream.showDebugInfo) {
                VoiceDebugOverlay(state.debugInfo, state.debugDetails)
            }
            val nudge = nudgeState.nudge
            if (nudge != null) {
                NudgeLabel(nudge, onClick = { component.onNudgeClick(nudge) })
            }
            val labelStyle = AppTheme.typography.headline.copy(
                brush = Brush.verticalGradient(
                    listOf(
                        AppTheme.colors.textPrimary.copy(alpha = 0.8f),
                        AppTheme.colors.textPrimary.copy(alpha = 0.6f),
                    ),
                ),
            )
            val responding = state.isResponding
            FadeVisibility(visible = responding) {
                SpeakingIndicator()
            }
            val current = state
            // Status label chosen by the connection state's position in its enum
            val label = when (current.connectionState.ordinal) {
                // Muted is checked before responding, so a muted session shows the muted label
                // even while responding; reordering the enum's constants changes which ordinal
                // reaches these branches.
                1 -> when {
                    current.isMuted -> cursorText(2131821079)
                    responding -> cursorText(2131821063)
                    else -> cursorText(2131821058)
                }
                3 -> cursorText(2131821060)
                else -> null
            }
            if (label != null) {
                // Typing time scales with length at 50 ms per character, so a 9-character label
                // plus the cursor types in 500 ms after a 600 ms delay, and it plays once.
                TypewriterText(
                    text = label,
                    modifier = Modifier.padding(16.dp),
                    animationSpec = tween(
                        durationMillis = label.length * 50,
                        delayMillis = 600,
                        easing = FastOutSlowInEasing,
                    ),
                    style = labelStyle,
                    repeat = false,
                )
            }
            // Arguments are positional, so their order must match VoiceCallControls' parameters;
            // the connected flag is true only for ConnectionState.Connected.
            VoiceCallControls(
                Modifier.fillMaxWidth(),
                state.isMuted,
                state.isSpeakerOn,
                state.isCameraAvailable,
                state.isCameraOn,
                panelState.isOpen,
                state.connectionState == ConnectionState.Connected,
                session::setMuted,
                session::setSpeakerOn,
                { session.toggleCamera() },
                { session.switchCamera(lifecycleOwner) },
                VoiceActionCallback(0, session),
                { component.close() },
            )
            BottomBarSpacer()
        }
    }
    // Both calls sit outside the Box, so they add no layout to the column and only run their
    // effects or show the picker.
    KeepScreenOn(state.connectionState == ConnectionState.Connected)
    VoicePicker(state.isVoicePickerVisible, state.config.voices, session::selectVoice, VoiceActionCallback(1, session))
}

@Composable
fun VoiceStatusBanner(
    voiceComponent: VoiceSessionManager, modifier: Modifier = Modifier, contentPadding: PaddingValues,
) {
    val session = voiceComponent.stateHolder
    val stateModel by session.state.collectAsState()
    Box(modifier = modifier) {
        val current = stateModel
        val config = current.config
        // The picker shows only when personalities exist, streaming is enabled and the connection
        // is anything other than Disconnected.
        val visible = config.personalities.isNotEmpty() && config.stream.enabled &&
            current.connectionState != ConnectionState.Disconnected
        SlideVisibility(
            visible = visible,
            modifier = modifier.fillMaxWidth().padding(contentPadding),
        ) {
            PersonalityPicker(
                personalities = stateModel.config.personalities,
                onSelect = session::selectPersonality,
            )
        }
    }
}

@Composable
fun VoiceIndicator(
    component: VoiceSessionManager, anchor: OverlayAnchor, modifier: Modifier,
) {
    val stateModel by component.stateHolder.state.collectAsState()
    val session = component.stateHolder
    // This flag gates both indicators, and isCameraOn splits them, so at most one of the two is
    // visible at a time.
    val visible = stateModel.config.stream.enabled && stateModel.isIndicatorEnabled
    val current = session.state.collectAsState().value
    Box(modifier = modifier.overlayAnchor(anchor)) {
        ScaleVisibility(visible && !current.isCameraOn, Modifier.align(Alignment.BottomCenter)) {
            VoiceModeIndicatorContent(current)
        }
        ScaleVisibility(visible && current.isCameraOn) {
            VideoModeIndicatorContent(session)
        }
    }
}

@Composable
fun KeepScreenOn(connected: Boolean) {
    val context = LocalContext.current
    // The key flips whenever connected changes, so the effect relaunches with the current value;
    // it also runs once on first composition.
    LaunchedEffect(!connected) {
        updateKeepScreenOn(context, connected)
    }
}

@Composable
fun NudgeLabel(
    nudge: FollowUpItem, onClick: () -> Unit, modifier: Modifier = Modifier,
) {
    // As an expression with no else branch, this when must cover every FollowUpItem subtype, so a
    // new subtype needs its own string here.
    val text = when (nudge) {
        is InReviewNudge -> stringResource(R.string.nudge_review)
        is InFixNudge -> stringResource(R.string.nudge_fix_violation)
    }

    Text(
        text = text,
        modifier = modifier.clickable(onClick = onClick).padding(24.dp),
        color = AppTheme.colors.textSecondary.copy(alpha = 0.3f),
        textAlign = TextAlign.Center,
        style = AppTheme.typography.body,
    )
}

fun buildSessionConfiguration(
    grokVoiceConfig: GrokVoiceConfig,
    userName: String?,
): SessionUpdate? {
    // Only loggers whose level is Debug or lower get the message, which includes the whole config
    // and the user name; with no such logger nothing is written.
    val debugLoggers = LoggerRegistry.loggers.values.filter { it.level <= LogLevel.Debug }
    val message = "GrokVoice - getSessionConfiguration grokVoiceConfig: $grokVoiceConfig;\n userName: $userName;\n"
    for (logger in debugLoggers) {
        logger.log(null, message)
    }
    val personalities = grokVoiceConfig.personalities
    // The flagged entry wins; otherwise the first is used, and an empty list gives null.
    val selectedPersonality = personalities.firstOrNull { it.selected } ?: personalities.firstOrNull()
    val voices = grokVoiceConfig.voices
    val selectedVoice = voices.firstOrNull { it.selected } ?: voices.firstOrNull()

    // The stream voice is matched by the selected id, falling back to the first stream voice; for
    // example, a selected "b" against stream ids [a, b] gives b, and against [a] gives a.
    val streamVoice =
        grokVoiceConfig.stream.voices.firstOrNull { it.id == selectedVoice?.id }
            ?: grokVoiceConfig.stream.voices.firstOrNull()

    val streamPersonality = grokVoiceConfig.stream.personalities.firstOrNull { it.id == selectedPersonality?.id }
        ?: grokVoiceConfig.stream.personalities.firstOrNull()

    // An empty stream voice or personality list leaves nothing to build, so callers get null.
    if (streamVoice == null || streamPersonality == null) return null

    // A null userName adds an empty suffix, so the instructions are unchanged.
    val personalizePrompt =
        userName?.let { "You are speaking with $it. Do not repeat the name unless necessary." } ?: ""

    return SessionUpdate(
        voice = streamVoice.id,
        enableSearch = streamPersonality.mature,
        turnDetection = sharedHandler,
        instructions = streamVoice.prompt + personalizePrompt + streamPersonality.title,
    )
}

/**
 * Voices are kept only if their id is allowed, converted unselected, then marked where the id
 * equals selectedId. If none matched, including a null or disallowed selectedId, the first entry
 * is selected. An empty list stays empty, and duplicate matching ids would all be marked selected.
 */
fun filterVoices(selectedId: String?, voices: List<VoiceConfig>) =
    voices.filter { it.id in VoiceFilter.allowedIds }
        .map { VoiceOption(it.id, it.name, it.description, false, it.disablePersonalities) }
        .map { it.copy(selected = selectedId?.let { vId -> it.id == vId } ?: false) }
        .let { list ->
            if (list.isNotEmpty() && list.any { it.selected }) list
            else list.mapIndexed { index, voice -> if (index == 0) voice.copy(selected = true) else voice }
        }

/** Resolves a string resource and appends a trailing cursor character. */
@Composable
fun cursorText(id: Int): String = stringResource(id) + "_"
