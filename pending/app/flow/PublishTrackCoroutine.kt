package app.flow

import Ie.D_2
import Ke.I_2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import livekit.LivekitRtc

suspend fun CoroutineScope.publishTrack(
    publisher: D_2,
    sourceRef: Ref.ObjectRef<*>,
    info: I_2,
    ref: Ref.ObjectRef<*>,
    trackName: String,
    builder: LivekitRtc.AddTrackRequest.Builder
): Any? {

    // The setup job and the request run side by side; the setup job is awaited first
    val ts = launch {
        trackSetup(publisher, sourceRef, info, ref, trackName)
    }
    val result = async {
        trackResult(publisher, trackName, ref, info, builder)
    }

    ts.join()

    // The request's result is returned only after the setup job has finished, even when the
    // request completes first.
    return result.await()
}
