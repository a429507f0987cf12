package app.session

import com.google.firebase.sessions.api.SessionSubscriber
import kotlinx.coroutines.sync.Mutex

/**
 * Pairs a Mutex with a SessionSubscriber that starts null and can be reassigned.
 */
data class Dependency(
    val mutex: Mutex,
    var subscriber: SessionSubscriber? = null,
)
