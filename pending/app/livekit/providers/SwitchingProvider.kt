/*
 * Dagger factory that chooses what to return from providerId, pulling one value from delegate on
 * each get() call and then wrapping it, returning it unchanged or using it to build a new object.
 */
package app.livekit.providers

import Ne.f_2
import Re.e_2
import com.google.android.gms.internal.measurement.i2_2
import livekit.org.webrtc.ExternalAudioProcessingFactory
import livekit.org.webrtc.audio.AudioDeviceModule
import livekit.org.webrtc.audio.JavaAudioDeviceModule
import og.X_2
import xe.t_2
import xe.u_2

class SwitchingProvider(
    @JvmField val delegate: dagger.internal.Factory<*>,
    @JvmField val providerId: Int,
) : dagger.internal.Factory<Any?> {
    override fun get(): Any? {
        when (providerId) {
            0 -> return SynchronizedEngineMap(delegate.get() as io.livekit.android.room.a_2)
            1 -> {
                // The client must be present, but the created instance does not keep it.
                delegate.get() as X_2
                return f_2()
            }
            2 -> {
                val module = delegate.get() as AudioDeviceModule
                // Only a JavaAudioDeviceModule is passed to t_2; any other module type gets u_2,
                // which takes no argument.
                return if (module is JavaAudioDeviceModule) t_2(module) else u_2()
            }
            3 -> return delegate.get() as e_2
            4 -> {
                val factory: ExternalAudioProcessingFactory = (delegate.get() as e_2).a
                i2_2.n(factory)
                return factory
            }
            else -> return delegate.get() as X_2
        }
    }
}
