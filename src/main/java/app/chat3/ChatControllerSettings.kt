package app.chat3

import app.settings.HapticSettings

/** The controller's haptic settings under the name `refreshDecisionState` reads. */
internal val ChatController.hapticSettings: HapticSettings get() = clock
