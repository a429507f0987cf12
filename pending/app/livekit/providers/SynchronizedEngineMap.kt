/*
 * Holds an insertion-ordered map wrapped for synchronized access; the engine argument is not
 * stored.
 */
package app.livekit.providers

import java.util.Collections
import java.util.LinkedHashMap

class SynchronizedEngineMap(engine: io.livekit.android.room.a_2) : EngineMap {
    @JvmField
    val entries: MutableMap<Any?, Any?> = Collections.synchronizedMap(LinkedHashMap())
}
