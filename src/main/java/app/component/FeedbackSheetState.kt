package app.component

/** A customization preset the user can select: a [PredefinedPreset] or the user's own [CustomPreset]. */
sealed interface FeedbackSheetState
