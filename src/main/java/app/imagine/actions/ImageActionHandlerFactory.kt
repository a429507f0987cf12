package app.imagine.actions

// The image feed's name for the factory of a feed image's action handler.
typealias ImageActionHandlerFactory = app.actions2.CompositeFeatureApi.Factory
