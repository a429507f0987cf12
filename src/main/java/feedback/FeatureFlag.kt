package feedback

/** The remote config's gates (app.feedback.FeatureGate). */
typealias FeatureFlag = app.feedback.FeatureGate
