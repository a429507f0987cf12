/*
 * Aliases only: each name is the same type as its app.grok.imageedit target, so values and
 * when-branches mix both names freely.
 */
package Z

// The imagine socket's listener and bus name the connection states here (app.grok.imageedit.SocketConnectionState).
typealias ConnectionState = app.grok.imageedit.SocketConnectionState
typealias ConnectedState = app.grok.imageedit.Connected
typealias DisconnectedState = app.grok.imageedit.Disconnected
typealias ConnectionError = app.grok.imageedit.SocketConnectionStateError
