package app.features

// The image feed's name for the remote feature flags.
typealias FeatureFlagProvider = app.feedback.FeatureConfigRepository
