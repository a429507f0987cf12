package app.websocket

// The image feed's names for the imagine socket's owner registry (names-media.tsv).
typealias ImageWebSocketRegistry = app.imagine.socket.SelectionStore
typealias RegistryLifecycleCallbacks = app.imagine.socket.ActionRunner
