/*
 * A factory that creates a new LocalImageSource on every get call, reading the Context from its
 * injected provider each time.
 */
package app.imagefeed3

import android.content.Context
import javax.inject.Provider as InstanceProvider
import dagger.internal.Factory as ValueFactory

class LocalImageSourceProvider(private val context: InstanceProvider<Context>) : ValueFactory<LocalImageSource> {
    override fun get(): LocalImageSource {
        val context = this.context.get()
        return LocalImageSource(context)
    }

    companion object
}
