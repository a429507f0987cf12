package feedback

/** The remote config's gates (NAMES.md: app.feedback.FeatureGate). */
typealias FeatureFlag = app.feedback.FeatureGate
