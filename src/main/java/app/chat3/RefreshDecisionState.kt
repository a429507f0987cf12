/*
 * Copies the current haptic settings and three feature gate checks into the controller's UI state
 * in one atomic update.
 */
package app.chat3

import app.feedback.FeatureGate
import kotlinx.coroutines.flow.update

suspend fun refreshDecisionState(controller: ChatController) {
    // All five values are read inside the update lambda, so a retried update reads them again,
    // while copy keeps every other state field unchanged.
    controller._uiState.update { conv ->
        conv.copy(
            isGrokVibrationEnabled = controller.hapticSettings.isGrokHapticEnabled(),
            isButtonVibrationEnabled = controller.hapticSettings.isButtonHapticEnabled(),
            isAutoScrollingEnabled = controller.featureFlags.checkFeatureGate(
                FeatureGate.ANDROID_SCROLL_TO_BOTTOM_BY_DEFAULT
            ),
            isInlineFollowupEnabled = controller.featureFlags.checkFeatureGate(
                FeatureGate.ANDROID_CHAT_INLINE_FOLLOWUP_ENABLED
            ),
            isChartJsEnabled = controller.featureFlags.checkFeatureGate(
                FeatureGate.ANDROID_CHARTJS_ENABLED
            ),
        )
    }
}
