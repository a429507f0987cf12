package Z

/** The imagine socket's connection: open, closed, or failed with a message. */
sealed interface ConnectionState

data object ConnectedState : ConnectionState

data object DisconnectedState : ConnectionState

data class ConnectionError(val message: String) : ConnectionState
