/*
 * Adds a remote track that arrives on the subscriber connection to its participant. Other kinds
 * post runnables to executors, start a delayed view transition, filter a certificate chain and
 * unregister network callbacks. Each branch casts owner, value and extra to the types it expects.
 */
package app.livekit.rtc

import android.net.ConnectivityManager
import android.net.NetworkRequest
import android.transition.Transition
import android.transition.TransitionManager
import android.util.Log
import android.view.ViewGroup
import java.security.cert.Certificate
import java.security.cert.X509Certificate
import java.util.concurrent.Executor
import kotlin.jvm.internal.Ref
import livekit.org.webrtc.MediaStream
import livekit.org.webrtc.RtpReceiver
import logging.LogConfig
import logging.LogLevel
import networkconstraints.NetworkRequestConstraints
import networkconstraints.SharedNetworkCallback
import participants.RemoteMember
import pinning.CertPinner
import tasks.PostedRunnable
import treelog.TreeLog
import worklog.WorkLogger

/**
 * Several small callbacks in one class; [kind] selects which body runs.
 * @suppress
 */
class RtcCallbackLambda(val owner: Any?, val value: Any?, val extra: Any?, val kind: Int) : () -> Any? {
    override fun invoke(): Any? =
        when (kind) {
            // A receiver without a track is ignored; otherwise the first stream's id decides which
            // participant receives the track.
            0 -> {
                val receiver = owner as RtpReceiver
                val track = receiver.track()
                if (track != null) {
                    val streams = extra as Array<MediaStream>
                    if (LogLevel.VERBOSE >= LogConfig.level && TreeLog.treeCount() > 0) {
                        val builder = StringBuilder("onAddTrack: ").append(track.kind()).append(", ")
                            .append(track.id()).append(", ")
                        var joined = ""
                        for (i in streams.indices) {
                            joined = joined + ", " + streams[i]
                        }
                        TreeLog.verbose(null, builder.append(joined).toString())
                    }
                    // Nothing is added while the engine's d field is null.
                    val session = (value as DisconnectedState).engine.d
                    if (session != null) {
                        // A track with no streams cannot be matched to a participant, so it is
                        // only logged at info level.
                        if (streams.isEmpty()) {
                            if (LogLevel.INFO >= LogConfig.level && TreeLog.treeCount() > 0) {
                                TreeLog.info(null, "add track with empty streams?")
                            }
                        } else {
                            val id = streams.first().id
                            // Stream ids have the form "participantSid|trackSid".
                            val parts = id.split('|')
                            // Example: "PA_a|TR_b" gives participant PA_a and track TR_b; "PA_a"
                            // alone, or an id with three parts, keeps the whole id as participant
                            // sid and no track sid.
                            val sidPair: Pair<String, String?> = if (parts.size != 2) {
                                Pair(id, null)
                            } else {
                                Pair(parts[0], parts[1])
                            }
                            var trackSid = sidPair.second
                            val receiverTrackId = track.id()
                            // A missing track sid, or one not starting with TR, is replaced by the
                            // receiver track's id, so trackSid is non-null at the !! below.
                            if (trackSid == null || !trackSid.startsWith("TR")) {
                                trackSid = receiverTrackId
                            }
                            val participantSid = sidPair.first
                            // Only a RemoteMember can take the track; an unknown sid or any other
                            // participant type is logged as an error and the track is dropped.
                            val participant = session.getParticipant(participantSid) as? RemoteMember
                            if (participant == null) {
                                if (LogLevel.ERROR >= LogConfig.level && TreeLog.treeCount() > 0) {
                                    TreeLog.error(
                                        null,
                                        "Tried to add a track for a participant that is not present. sid: $participantSid",
                                    )
                                }
                            } else {
                                // The stats getter is built from session.engine.s and this
                                // receiver, then handed to the participant with the track.
                                val statsGetter = StatsGetterLambda(0, session.engine.s, receiver)
                                participant.addSubscribedTrack(
                                    track,
                                    trackSid!!,
                                    statsGetter,
                                    receiver,
                                    session.adaptiveStream,
                                    20,
                                )
                            }
                        }
                    }
                }
                Unit
            }
            // Kinds 1 and 3 post a runnable of a different kind to the executor in owner, with
            // value and extra as its arguments.
            1 -> {
                (owner as Executor).execute(
                    PostedRunnable(10, value, extra))
                Unit
            }
            2 -> {
                // Logs the sign-out failure, then posts it with extra to the executor in value.
                val error = owner as Exception
                Log.w("PlayServicesImpl", "During clear credential sign out failed with $error")
                (value as Executor).execute(PostedRunnable(11, extra, error))
                Unit
            }
            3 -> {
                (owner as Executor).execute(
                    PostedRunnable(13, value, extra))
                Unit
            }
            4 -> {
                // Schedules a transition that animates the group's next layout change.
                TransitionManager.beginDelayedTransition(value as ViewGroup, extra as Transition)
                Unit
            }
            5 -> {
                // The chain is cleaned with the string in extra when a cleaner is set, else kept
                // as given; each entry is then cast to X509Certificate, so any other type throws
                // ClassCastException.
                val chainCleaner = (owner as CertPinner).chainCleaner
                var res = value as List<Certificate>
                if (chainCleaner != null) {
                    res = chainCleaner.clean(extra as String, res)
                }
                res.map { it as X509Certificate }
            }
            // The callback is unregistered only when the flag in owner is set.
            6 -> {
                if ((owner as Ref.BooleanRef).element) { // extra is a networkCallback
                    WorkLogger.get().debug(NetworkRequestConstraints.TAG, "NetworkRequestConstraintController unregister callback")
                    (value as ConnectivityManager).unregisterNetworkCallback(extra as ConnectivityManager.NetworkCallback)
                }
                Unit
            }
            else -> {
                val request = owner as NetworkRequest
                val manager = value as ConnectivityManager
                val sharedCallback = extra as SharedNetworkCallback
                // Under the shared lock the request is removed, and the shared callback is
                // unregistered only once no requests remain.
                synchronized(SharedNetworkCallback.lock) {
                    val requests = SharedNetworkCallback.requests
                    requests.remove(request)
                    if (requests.isEmpty()) {
                        WorkLogger.get().debug(NetworkRequestConstraints.TAG, "NetworkRequestConstraintController unregister shared callback")
                        manager.unregisterNetworkCallback(sharedCallback)
                    }
                }
                Unit
            }
        }
}
