/*
 * Wraps one private SharedPreferences file with suspend getters and setters. Each one switches to
 * the IO context, so callers on the main thread do not block on disk.
 */
package device

import android.content.Context
import javax.inject.Provider
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/** Small values the app keeps on the device (shared preferences `grok_storage`), read and written off the main thread. */
class Storage(context: Context, private val ioContext: CoroutineContext) {
    private val preferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE)

    suspend fun getBoolean(key: String, default: Boolean = false): Boolean =
        withContext(ioContext) { preferences.getBoolean(key, default) }

    suspend fun putBoolean(key: String, value: Boolean) {
        // commit finishes the write before withContext returns, so a read made right after sees
        // the new value.
        withContext(ioContext) { preferences.edit().putBoolean(key, value).commit() }
    }

    suspend fun getInt(key: String, default: Int = 0): Int =
        withContext(ioContext) { preferences.getInt(key, default) }

    suspend fun putInt(key: String, value: Int) {
        withContext(ioContext) { preferences.edit().putInt(key, value).commit() }
    }

    companion object {
        const val NAME = "grok_storage"
    }
}

class StorageFactory(
    private val context: Provider<Context>,
    private val scope: Provider<out CoroutineScope>,
    private val ioContext: Provider<CoroutineContext>,
) : Provider<Storage> {
    /**
     * Each get makes a new Storage, but all of them share the same named preferences file.
     */
    override fun get(): Storage = Storage(context.get(), ioContext.get())
}
