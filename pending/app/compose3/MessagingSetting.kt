/*
 * Keeps one cached value behind a lock that differs by constructor, and serves several unrelated
 * uses. It can be a lazily loaded string preference stored under a key in a PropertyCache. It can
 * be an observable value whose listeners are kept in a map and called by subscribe. It can be a
 * messaging auto-init flag read from shared preferences and then from manifest metadata. It can
 * also be a buffered tag/value writer that marks its buffer dirty and queues one Notifier. A
 * method only works when the fields hold the types it casts them to, so callers must pick the
 * matching constructor.
 */
package app.compose3

import Ve.D_2
import android.content.pm.PackageManager
import app.compose.content.Callback
import app.concurrent.Dispatcher
import app.conversation.ChatAction
import app.core.CallbackRegistry
import app.measure.AppScope
import app.measure.PropertyCache
import app.net.Buffer
import app.net.Holder
import app.net.Notifier
import app.store.Store
import app.support.tasks.InitTask
import app.sync.Guard
import app.tracking.Subscription
import app.util.Pair2
import app.util.collections2.MapBuilder
import com.google.firebase.messaging.FirebaseMessaging
import java.util.ArrayList
import java.util.Objects
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference
import z9.y_2

/**
 * Holds a lock or key, a source object, a cached value and a flag; which methods
 * apply depends on the constructor used.
 */
public class MessagingSetting {

    /**
     * Lock, preference key or registry, depending on the constructor.
     */
    @JvmField
    public val lock: Any?

    @JvmField
    public var source: Any?

    @JvmField
    public var loaded: Boolean = false

    /**
     * Holds a different type per use: the cached String, the Boolean? auto-init flag, the observed
     * value, or an AtomicReference to the pending Notifier.
     */
    @JvmField
    public var value: Any? = null

    /**
     * Leaves loaded false, so the first loadString call reads the preference stored under the key
     * kept in lock.
     */
    public constructor(source: PropertyCache, lock: String) {
        this.source = Objects.requireNonNull(source)
        y_2.d(lock)
        this.lock = lock
    }

    /**
     * AppScope(28) is the monitor that getValue and subscribe share, and subscribe treats source
     * as the listener map.
     */
    public constructor(initialValue: Any) {
        this.lock = AppScope(28)
        this.value = initialValue
        this.source = D_2.x
    }

    /**
     * Uses a plain object as the monitor, starts both lists empty and sets loaded from the start.
     */
    public constructor() {
        this.lock = Any()
        this.value = ArrayList<Any>()
        this.source = ArrayList<Any>()
        loaded = true
    }

    /**
     * The buffer holds 8192 when autoFlush is set and 1024 otherwise; the mark starts false
     * (nothing written yet), and value stays null while no Notifier is queued.
     */
    public constructor(buffer: Holder, autoFlush: Boolean) {
        this.source = buffer
        this.value = AtomicReference<Any?>(null)
        loaded = autoFlush
        val size = if (autoFlush) 8192 else 1024
        this.lock = AtomicMarkableReference<Buffer>(Buffer(size), false)
    }

    public constructor(node: ChatAction, out: Store, err: Callback) {
        this.lock = node
        this.value = out
        this.source = err
        loaded = true
    }

    /**
     * loaded stays false, so the first ensureInitialized call resolves the flag.
     */
    public constructor(provider: FirebaseMessaging, prefs: Guard) {
        this.source = provider
        this.lock = prefs
    }

    public fun getValue(): Any? = synchronized(lock as AppScope) { value }

    /**
     * Reads the flag at most once per instance; loaded becomes true even when the flag is null, so
     * InitTask(29) is registered only on the first call.
     */
    @Synchronized
    public fun ensureInitialized() {
        if (!loaded) {
            value = readAutoInitFlag()
            if (value == null) {
                val task = InitTask(29)
                val registry = lock as CallbackRegistry
                registry.a(registry.c, task)
            }
            loaded = true
        }
    }

    /**
     * A flag stored in preferences or the manifest wins; only a null flag falls back to the
     * provider's own h() result.
     */
    @Synchronized
    public fun isEnabled(): Boolean {
        ensureInitialized()
        return (value as Boolean?) ?: (source as FirebaseMessaging).a.h()
    }

    /**
     * Reads and returns app level auto init flag. Returns null if auto init was not set in manifest
     * or in system preference.
     */
    public fun readAutoInitFlag(): Boolean? {
        val appInfo = (source as FirebaseMessaging).a
        appInfo.a()
        val context = appInfo.a
        // Mode 0 is Context.MODE_PRIVATE.
        val prefs = context.getSharedPreferences("com.google.firebase.messaging", 0)
        // A stored preference takes precedence over the manifest; the default false is never used
        // because contains was checked first.
        return if (prefs.contains("auto_init")) {
            prefs.getBoolean("auto_init", false)
        } else {
            try {
                val packageManager = context.packageManager
                if (packageManager != null) {
                    val applicationInfo = packageManager.getApplicationInfo(
                        context.packageName,
                        PackageManager.GET_META_DATA,
                    )
                    if (applicationInfo != null) {
                        val meta = applicationInfo.metaData
                        // Checking containsKey separates an absent entry, which gives null, from
                        // an explicit false.
                        if (meta != null && meta.containsKey("firebase_messaging_auto_init_enabled")) {
                            applicationInfo.metaData.getBoolean("firebase_messaging_auto_init_enabled")
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                } else {
                    null
                }
            } catch (packageNameNotFound: PackageManager.NameNotFoundException) {
                null
            }
        }
    }

    /**
     * Returns false only when the buffer rejects the pair; otherwise it marks the buffer and makes
     * sure a Notifier is queued, keeping at most one pending through the null-to-notifier swap
     * below.
     */
    public fun tryPut(tag: String?, value: String?): Boolean {
        // Writing and marking happen under this instance's monitor, so two tryPut calls cannot
        // interleave between them.
        synchronized(this) {
            val buffer = lock as AtomicMarkableReference<Buffer>
            if (!buffer.getReference().b(tag, value)) {
                return false
            }
            val marked = lock as AtomicMarkableReference<Buffer>
            // Keeps the same buffer but sets the mark to true, flagging data that has not been
            // flushed.
            marked.set(marked.getReference(), true)
        }

        val notifier = Notifier(1, this)
        val ref = this.value as AtomicReference<Any?>
        val holder = source as Holder

        // If the swap fails but the reference has meanwhile gone back to null, the loop retries
        // rather than returning without a queued Notifier.
        while (true) {
            if (ref.compareAndSet(null, notifier)) {
                break
            }
            if (ref.get() != null) {
                // Lost the race, another thread has put the notifier
                return true
            }
        }

        (holder.c as Dispatcher).b.a(notifier)

        return true
    }

    /**
     * Adds the action with flag false and then calls it until it has seen the current value. An
     * action that is already registered returns at once without being called.
     */
    public fun subscribe(action: Function1<Any?, Any?>): Subscription {
        val registered = synchronized(lock as AppScope) {
            val currentListeners = source as Map<Any?, Any?>
            if (currentListeners.containsKey(action)) {
                true
            } else {
                val newListeners = source as Map<Any?, Any?>
                // source is replaced with the result of MapBuilder.V rather than changed in place.
                source = MapBuilder.V(newListeners, Pair2(action, false))
                false
            }
        }

        if (!registered) {
            while (true) {
                val captured = synchronized(lock as AppScope) { value }

                // The action runs without holding the AppScope monitor.
                action(captured)

                // Stops if the action was removed meanwhile. If value is still the captured one,
                // it marks the action true and stops. Otherwise it loops: for example, A is
                // captured, another thread sets B during action(A), the check fails, and action(B)
                // runs next.
                val caught = synchronized(lock as AppScope) {
                    if (!(source as Map<Any?, Any?>).containsKey(action)) {
                        true
                    } else if (captured === value) {
                        val currentListeners = source as Map<Any?, Any?>
                        source = MapBuilder.V(currentListeners, Pair2(action, true))
                        true
                    } else {
                        false
                    }
                }

                if (caught) {
                    break
                }
            }
        }

        return Subscription(4, this, action)
    }

    /**
     * A missing key caches null and leaves loaded true, so later calls do not read preferences
     * again.
     */
    public fun loadString(): String? {
        if (!loaded) {
            loaded = true
            val prefs = (source as PropertyCache).r()
            value = prefs.getString(lock as String, null)
        }
        return value as String?
    }

    public fun saveString(value: String?) {
        val prefs = (source as PropertyCache).r()
        val editor = prefs.edit()
        editor.putString(lock as String, value)
        // apply updates the in-memory preferences at once and writes to disk in the background;
        // the cached value is updated so loadString returns it directly.
        editor.apply()
        this.value = value
    }
}
