package app.session

import com.google.firebase.sessions.api.SessionSubscriber as j_2
import kotlinx.coroutines.sync.Mutex as c_2

/**
 * Pairs a c_2 with a j_2 that starts null and can be reassigned.
 */
data class Dependency(
    val mutex: c_2,
    var subscriber: j_2? = null,
)
