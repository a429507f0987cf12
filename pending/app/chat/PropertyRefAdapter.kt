/*
 * Provides a bound property reference whose get reads one value from the receiver, chosen by kind.
 * The general constructor takes all reference metadata explicitly. The Room constructor derives
 * the property name and JVM signature from kind. The job constructor reads the receiver's simple
 * class name with kind fixed at 8.
 */
package app.chat

import app.coroutines.CoroutineSupport
import app.jobs.JobHandle
import app.livekit.participants.ParticipantModel
import app.livekit.rtc.Room
import app.livekit.state.StateStore
import app.runtime.ReadableValue

/** Bound property reference whose getter is chosen by [kind]. */
class PropertyRefAdapter : kotlin.jvm.internal.q_2 {
    val kind: Int

    constructor(flags: Int, kind: Int, owner: Class<*>, receiver: Any?, name: String, signature: String) :
        super(receiver, owner, name, signature, flags) {
        this.kind = kind
    }

    constructor(room: Room, kind: Int) :
        super(room, Room::class.java, roomPropertyName(kind), roomPropertySignature(kind), 0) {
        this.kind = kind
    }

    constructor(job: JobHandle) :
        super(
            job,
            CoroutineSupport::class.java,
            "classSimpleName",
            "getClassSimpleName(Ljava/lang/Object;)Ljava/lang/String;",
            1
        ) {
        kind = 8
    }

    override fun get(): Any? = when (kind) {
        2 -> (receiver as StateStore).memberSet
        3, 7 -> (receiver as ParticipantModel).snapshot()
        4, 6 -> (receiver as ParticipantModel).secondaryItems
        5 -> (receiver as ParticipantModel).primaryItems
        8 -> receiver.javaClass.simpleName
        9 -> (receiver as Room).activeSpeakers
        10 -> (receiver as Room).remoteParticipants
        11 -> (receiver as Room).state
        else -> (receiver as ReadableValue).value
    }

    private companion object {
        fun roomPropertyName(kind: Int): String = when (kind) {
            10 -> "remoteParticipants"
            11 -> "state"
            else -> "activeSpeakers"
        }

        fun roomPropertySignature(kind: Int): String = when (kind) {
            10 -> "getRemoteParticipants()Ljava/util/Map;"
            11 -> "getState()Lio/livekit/android/room/Room\$State;"
            else -> "getActiveSpeakers()Ljava/util/List;"
        }
    }
}
