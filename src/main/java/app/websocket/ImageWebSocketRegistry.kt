/*
 * Two type aliases; each name means exactly its target type.
 */
package app.websocket

// The image feed's names for the imagine socket's owner registry.
typealias ImageWebSocketRegistry = app.imagine.socket.SelectionStore
typealias RegistryLifecycleCallbacks = app.imagine.socket.ActionRunner
