/*
 * Bundles many small behaviours into one class that is chosen by constructor: each constructor
 * stores a numeric kind and a single delegate object, and each method casts that delegate to the
 * one type it needs. Calling a method on an instance built with a different delegate type fails
 * with a ClassCastException, so callers must pair every method with the matching constructor. The
 * methods cover lifecycle merging, image request assembly, measurement listener registration,
 * consent bookkeeping, analytics event properties, fling math, content commits and Compose child
 * rendering. Several branches share state through the delegate only, such as the consent EnumMap
 * read by toString or the CountDownLatch released by the three task callbacks.
 */
package app.tracking

import app.callback.BundleCallback
import app.analyticslog.EventLogger
import app.animation.VectorConverter
import app.bitmap.BitmapConfigs
import app.bitmap.ImageFormats
import app.checks.InternalChecks
import app.child.ChildItem
import app.childcontent.ChildContentHolder
import app.childstack.ComposeHolder
import app.clipboard.ImageClipboard
import app.util.collections2.AnnotationList
import app.util.collections2.MapBuilder
import app.compare.Comparisons
import app.dispatch4.ComposerImpl
import app.compose2.ComposeDispatcher
import app.composable.ComposableLambdaFactory
import app.childstack.NavKeys
import app.crash.RowState
import app.editor.InputController
import app.errors.IllegalStateExceptionWrapper
import app.events.ScreenEventRunnable
import app.extras.ExtrasLookup
import app.extras.ImageOptions
import app.factory.ComposableFactory
import app.focus.FocusRunnable
import app.forward.MeasurementEventForwarder
import app.image.ImageKeys
import app.image.ImageListKeys
import app.image.ImageRef
import app.image.ImageRequestResult
import app.imagesize.ImageRequestB
import app.imaging.JobIdSerializer
import app.coroutine.CoroutineIntrinsics
import app.inject.EventHandler
import app.input.ContentCommitListener
import adapter.wrapper.TaggedWrapper
import app.layout.AttachmentEvent
import app.layout.DepthSet
import app.layout.FeedbackActionEvent
import app.lifecycle.Lifecycle
import app.lifecycle.LifecycleCallbacks
import app.lifecycle.LifecycleState
import app.lifecyclesync.LifecycleObserverAdapter
import app.lifecyclesync.ObserverCleanup
import app.lifecyclesync.StateSyncCallback
import app.listener.MeasurementEventListener
import app.logging.MixpanelLog
import app.mapping.MapUtils
import app.measure.ActivityResultHolder
import app.measure.AppMeasurementImpl
import app.measure.ConsentState
import app.measure.EntityCompanion
import app.measure.MeasurementService
import app.measure.ScreenHolder
import app.metrics.FrameMetricsHolder
import app.metrics.FrameMetricsListener
import app.mixpanel.MixpanelHolder
import app.mixpanel.MixpanelIdentity
import app.network.ConnectRunnable
import app.network.NetworkSettings
import app.measure.Logger2
import app.reports.ContentBuilder
import app.reports.EventSink
import app.ui.support.ExperimentState
import app.restart.ComposeRestarter
import app.saving.ImageSaverHolder
import app.serialization.SerializerKey
import app.settings.AppSettings
import app.source.SourceRequest
import app.state.ResultCallbackHolder
import app.tasks.ComposableLambdas
import app.tasks.ResultSink
import app.tasks.ResultSinkHolder
import app.tasks.ResultSinkHolderB
import app.tasks.Task2
import app.measure.TaskScheduler
import app.ui4.UiUtils
import app.ui.FollowUpEvent
import app.ui.ScopeProvider
import app.ui.animation.ModifierFactory
import app.ui.animation.Physics
import app.ui.animation.ScrollDefaults
import app.ui.animation.ScrollDefaultsHolder
import app.ui.animation.ScrollMath
import app.units.Density

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Region
import android.os.BadParcelableException
import android.os.Bundle
import android.os.Message
import android.os.NetworkOnMainThreadException
import android.os.Parcelable
import android.os.RemoteException
import android.text.TextUtils
import android.util.Log
import android.util.Pair
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.compose.runtime.Composer
import androidx.profileinstaller.ProfileInstallReceiver

import com.google.android.gms.internal.measurement.G1_2
import com.google.android.gms.internal.measurement.M1_2
import com.google.android.gms.internal.measurement.Y_2
import com.google.android.gms.internal.measurement.j0_2
import com.google.android.gms.internal.measurement.n0_2

import java.io.Serializable
import java.lang.ref.Reference
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.EnumMap
import java.util.HashMap
import java.util.HashSet
import java.util.Objects
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicReference

import kotlin.jvm.internal.Ref

import kotlinx.serialization.descriptors.SerialDescriptor

import org.json.JSONException
import org.json.JSONObject

/**
 * Implements many callback interfaces at once; which overrides work depends on the delegate type
 * picked at construction, for example the scroll overrides need a ScrollDefaultsHolder and the
 * latch callbacks need a CountDownLatch.
 */
open class Delegator : Lifecycle, FollowUpEvent, ContentCommitListener, BundleCallback, TaskScheduler, Logger2, JobIdSerializer, ScreenHolder, ResultSinkHolder, ResultSinkHolderB, ComposableLambdas, EventHandler, VectorConverter {
    /**
     * Tag set by each constructor; toString is the only shown reader, which uses 10 and 16 to pick
     * its output format.
     */
    @JvmField
    val kind: Int

    /**
     * Shared target of every method; it is never reassigned, so an instance keeps one role for its
     * whole life.
     */
    @JvmField
    val delegate: Any?

    constructor(a0: Int, a1: Any?) {
        this.kind = a0
        this.delegate = a1
    }

    /**
     * Kind 4 keeps the modifier factory that content later hands to ComposeHolder.render.
     */
    constructor(b0: ModifierFactory) : this(4, run {
        val backStackKey = NavKeys.backStackKey
        b0
    })

    /**
     * Kind 2 keeps the sink, then registers a forwarder wrapping the new instance on c, so c must
     * hold an n0_2 delegate as addEventListener casts.
     */
    constructor(c: Delegator, f: EventSink) : this(2, f) {
        c.addEventListener(MeasurementEventForwarder(this))
    }

    /**
     * Kind 18; requireNonNull makes a null service fail here with a NullPointerException instead
     * of on first use in logEvent.
     */
    constructor(z1: MeasurementService) : this(18, run {
        Objects.requireNonNull(z1)
        z1
    })

    /**
     * Kind 24 builds an inner kind 23 instance around the holder, then wraps each stage with
     * CoroutineIntrinsics.lazy and feeds it to the next: two dispatchers, a content builder, a
     * factory, and finally a ResultSink that becomes the delegate.
     */
    constructor(a2: ActivityResultHolder) : this(24, run {
        val c = Delegator(23, a2)
        val c1 = CoroutineIntrinsics.lazy(ComposeDispatcher(c, 1))
        val c3 = CoroutineIntrinsics.lazy(ContentBuilder(c, c1))
        val c4 = CoroutineIntrinsics.lazy(ComposeDispatcher(c, 0))
        val c5 = CoroutineIntrinsics.lazy(ComposableFactory(c3, c4, c))
        CoroutineIntrinsics.lazy(ResultSink(c5))
    })

    /**
     * Copies the entries into a fresh EnumMap keyed by EntityCompanion, so later puts through
     * setConsentFromCode never touch the caller's map; the cast is unchecked, so wrong key or
     * value types surface only when entries are read.
     */
    constructor(map: EnumMap<*, *>) : this(16, run {
        val m = EnumMap<EntityCompanion, ConsentState>(EntityCompanion::class.java)
        m.putAll(map as Map<EntityCompanion, ConsentState>)
        m
    })

    /**
     * Combines two lifecycles into one state. Each side starts as DESTROYED if its source is
     * destroyed, otherwise INITIALIZED, and the smaller of the two is dispatched first.
     */
    constructor(lifecycle1: Lifecycle, lifecycle2: Lifecycle) : this(3, M1_2.i(LifecycleState.INITIALIZED)) {
        // x and x1 are shared Refs for the first and second source; c is reused, so after the
        // check on lifecycle2 it equals x1.element and minOf compares both sides by enum ordinal.
        var c = LifecycleState.INITIALIZED
        val x = Ref.ObjectRef<LifecycleState>()
        val state = lifecycle1.getState()
        val c1 = LifecycleState.DESTROYED
        x.element = if (state == c1) c1 else c
        val x1 = Ref.ObjectRef<LifecycleState>()
        if (lifecycle2.getState() == c1) {
            c = c1
        }
        x1.element = c
        dispatchLifecycleState(minOf(x.element, c))
        // When either source starts destroyed no observers are attached, leaving the combined
        // state at whatever the first dispatch produced.
        if (x.element != c1 && x1.element != c1) {
            // Each StateSyncCallback gets its own side's Ref first and the other side's second,
            // with 0 or 1 marking which source it serves, so both read and update the same two
            // Refs.
            val b = LifecycleObserverAdapter(0, StateSyncCallback(x, this, x1, 0))
            val b1 = LifecycleObserverAdapter(0, StateSyncCallback(x1, this, x, 1))
            lifecycle1.addObserver(b)
            lifecycle2.addObserver(b1)
            // If the first dispatch already left the combined value at DESTROYED, both observers
            // are detached at once; otherwise an ObserverCleanup holding both sources and
            // observers is added to the combined holder.
            if ((delegate as ResultCallbackHolder).value as LifecycleState == c1) {
                lifecycle1.removeObserver(b)
                lifecycle2.removeObserver(b1)
            } else {
                (delegate as ResultCallbackHolder).addObserver(ObserverCleanup(lifecycle1, b, lifecycle2, b1))
            }
        }
    }

    /**
     * Kind 29 pairs the shared scroll friction with the given density; every fling method below
     * reads friction and coefficient from it.
     */
    constructor(o4: Density) : this(29, ScrollDefaultsHolder(ScrollDefaults.scrollFriction, o4))

    /**
     * Uses the number as both kind and delegate selector; e.g. 21 gives a CountDownLatch of count
     * 1 for the task callbacks, 16 an empty consent EnumMap, and any unlisted number a HashSet.
     */
    constructor(i1: Int) : this(i1, when (i1) {
        1 -> FrameMetricsHolder()
        5 -> ImageSaverHolder()
        10 -> DepthSet(FeedbackActionEvent.comparator)
        13 -> Region()
        15 -> AtomicReference<Any?>(null)
        16 -> EnumMap<EntityCompanion, Any?>(EntityCompanion::class.java)
        19 -> ConcurrentHashMap<Any, Any>(16)
        20 -> ResultSink(0, false)
        21 -> CountDownLatch(1)
        else -> HashSet<Any>()
    })

    /**
     * Moves the delegate holder from its current state toward target c by nested checks on both
     * ordinals, each limited to 0 to 4; an ordinal outside that range on either side throws
     * IllegalStateExceptionWrapper.
     */
    fun dispatchLifecycleState(c: LifecycleState) {
        val ordinal = c.ordinal
        val e = delegate as ResultCallbackHolder
        // A current ordinal of 0 never triggers any call for any target, and target ordinal 1
        // falls through every branch without even reading the current state.
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal != 3) {
                        if (ordinal != 4) {
                            throw IllegalStateExceptionWrapper()
                        }
                        // Target 4: current 1, 2 or 3 calls z once; current 4 does nothing.
                        val ordinal1 = (e.value as LifecycleState).ordinal
                        if (ordinal1 != 0) {
                            if (ordinal1 != 1 && ordinal1 != 2 && ordinal1 != 3) {
                                if (ordinal1 != 4) {
                                    throw IllegalStateExceptionWrapper()
                                }
                            } else {
                                G1_2.z(e)
                            }
                        }
                    } else {
                        // Target 3: current 1 or 2 calls E, current 4 calls y, current 3 does
                        // nothing.
                        val ordinal1 = (e.value as LifecycleState).ordinal
                        if (ordinal1 != 0) {
                            if (ordinal1 != 1 && ordinal1 != 2) {
                                if (ordinal1 != 3) {
                                    if (ordinal1 != 4) {
                                        throw IllegalStateExceptionWrapper()
                                    }
                                    G1_2.y(e)
                                }
                            } else {
                                G1_2.E(e)
                            }
                        }
                    }
                } else {
                    // Target 2: current 1 calls k, current 3 or 4 calls F, current 2 does nothing.
                    val ordinal1 = (e.value as LifecycleState).ordinal
                    if (ordinal1 != 0) {
                        if (ordinal1 != 1) {
                            if (ordinal1 != 2) {
                                if (ordinal1 != 3 && ordinal1 != 4) {
                                    throw IllegalStateExceptionWrapper()
                                }
                                G1_2.F(e)
                            }
                        } else {
                            G1_2.k(e)
                        }
                    }
                }
            }
        } else {
            // Target 0: current 1 calls k then l, current 2 to 4 call only l; for example a holder
            // at ordinal 3 receives a single l call.
            val ordinal1 = (e.value as LifecycleState).ordinal
            if (ordinal1 != 0) {
                if (ordinal1 != 1) {
                    if (ordinal1 != 2 && ordinal1 != 3 && ordinal1 != 4) {
                        throw IllegalStateExceptionWrapper()
                    }
                    G1_2.l(e)
                } else {
                    G1_2.k(e)
                    G1_2.l(e)
                }
            }
        }
    }

    /**
     * Builds the final image request from h, rewriting the bitmap config and the allow flag in the
     * merged extras only where they change, and passes i through as the second result argument.
     */
    fun buildImageRequest(h: ImageRef, i: ImageRequestB): ImageRequestResult {
        val context: Context = h.context()
        val g = h.scale()
        val d = h.precision()
        val v = h.fileSystem()
        val b = h.memoryCachePolicy()
        val b1 = h.diskCachePolicy()
        val b3 = h.networkCachePolicy()
        val b1Key = ImageKeys.bitmapConfig
        var config = ExtrasLookup.get(h, b1Key) as Bitmap.Config?
        val g1 = ImageKeys.allowFlag
        val booleanValue = ExtrasLookup.get(h, g1) as Boolean
        val a1 = ImageListKeys.items
        // i1 is 0 when the extras list is non-empty and the stored config is not in
        // ImageFormats.supportedConfigs; for example a non-empty list with an unlisted config
        // forces ARGB_8888 below.
        val i1 = if (!(ExtrasLookup.get(h, a1) as List<*>).isEmpty() && !AnnotationList.contains(ImageFormats.supportedConfigs, ExtrasLookup.get(h, b1Key) as Bitmap.Config?)) 0 else 1
        // i2 is 0 when BitmapConfigs.isSupported accepts the stored config and the override flag
        // is false; either zero forces ARGB_8888.
        val i2 = if (BitmapConfigs.isSupported(ExtrasLookup.get(h, b1Key) as Bitmap.Config?) && BitmapConfigs.isSupported(ExtrasLookup.get(h, b1Key) as Bitmap.Config?)
                        && !(ExtrasLookup.get(h, ImageKeys.overrideFlag) as Boolean)) 0 else 1
        if (i1 == 0 || i2 == 0) {
            config = Bitmap.Config.ARGB_8888
        }
        // The allow flag survives as true only if it was set, the extras list is empty and the
        // chosen config is not ALPHA_8.
        val z: Boolean = if (booleanValue) {
            if ((ExtrasLookup.get(h, a1) as List<*>).isEmpty() && config != Bitmap.Config.ALPHA_8) {
                true
            } else {
                false
            }
        } else {
            false
        }
        // Merges the defaults' extras with the request's extras into a mutable copy so the writes
        // below never touch either source map.
        val map = MapBuilder.toMutableMap(MapBuilder.plus(h.defaults().extras.map, h.extras().map))
        // Writes the config key only when it differs from the stored one; a null config removes
        // the key rather than storing null.
        if (config != ExtrasLookup.get(h, b1Key) as Bitmap.Config?) {
            if (config != null) {
                map[b1Key] = config
            } else {
                map.remove(b1Key)
            }
        }
        // Stores the flag only when z differs, so a request whose flag already matches keeps its
        // extras unchanged.
        if (z != (ExtrasLookup.get(h, g1) as Boolean)) {
            map[g1] = z
        }
        val o = ImageOptions(MapUtils.toImmutable(map))
        return ImageRequestResult(context, i, g, d, null, v, b, b1, b3, o)
    }

    /**
     * Registers a listener once: equality with the first element of any stored pair rejects a
     * duplicate with a warning, and the wrapper is created and stored inside the same lock so two
     * callers cannot both add it.
     */
    fun addEventListener(a: MeasurementEventListener) {
        val n0 = delegate as n0_2
        val c2 = n0.c
        val j0: j0_2
        synchronized(c2) {
            for (i1 in 0 until c2.size) {
                if (a == (c2[i1] as Pair<*, *>).first) {
                    Log.w("FA", "OnEventListener already registered.")
                    return
                }
            }
            j0 = j0_2(a)
            c2.add(Pair(a, j0))
        }
        // With a non-null n0.f the wrapper is registered directly; success returns, and any of the
        // caught exceptions only logs and falls through to the n0.c call also used when n0.f is
        // null.
        if (n0.f != null) {
            try {
                n0.f.registerOnMeasurementEventListener(j0)
                return
            } catch (e: NetworkOnMainThreadException) {
                Log.w("FA", "Failed to register event listener on calling thread. Trying again on the dynamite thread.")
            } catch (e2: IllegalArgumentException) {
                Log.w("FA", "Failed to register event listener on calling thread. Trying again on the dynamite thread.")
            } catch (e3: IllegalStateException) {
                Log.w("FA", "Failed to register event listener on calling thread. Trying again on the dynamite thread.")
            } catch (e4: RemoteException) {
                Log.w("FA", "Failed to register event listener on calling thread. Trying again on the dynamite thread.")
            } catch (e5: NullPointerException) {
                Log.w("FA", "Failed to register event listener on calling thread. Trying again on the dynamite thread.")
            } catch (e6: SecurityException) {
                Log.w("FA", "Failed to register event listener on calling thread. Trying again on the dynamite thread.")
            } catch (e7: UnsupportedOperationException) {
                Log.w("FA", "Failed to register event listener on calling thread. Trying again on the dynamite thread.")
            } catch (e8: BadParcelableException) {
                Log.w("FA", "Failed to register event listener on calling thread. Trying again on the dynamite thread.")
            }
        }
        n0.c(Y_2(n0, j0))
    }

    /**
     * Drops the first weak reference whose referent is this exact activity, then removes the frame
     * metrics listener from its window even if no reference matched.
     */
    fun removeFrameMetricsListener(activity: Activity) {
        val i = delegate as FrameMetricsHolder
        val c1 = i.activities as ArrayList<Any?>
        val iterator = c1.iterator()
        while (iterator.hasNext()) {
            val reference: Reference<*> = iterator.next() as WeakReference<*>
            if (reference.get() === activity) {
                c1.remove(reference)
                // Breaking right after the removal keeps the iterator from advancing over a list
                // changed outside it, which would throw ConcurrentModificationException.
                break
            }
        }
        activity.window.removeOnFrameMetricsAvailableListener(i.listener as FrameMetricsListener)
    }

    /**
     * Reports an unattached node through InternalChecks.fail before removing it from the
     * depth-sorted set; the result is the set's remove result.
     */
    fun removeNode(o: AttachmentEvent): Boolean {
        if (!o.isAttached()) {
            InternalChecks.fail("DepthSortedSet.remove called on an unattached node")
        }
        return (delegate as DepthSet).remove(o)
    }

    /**
     * Does nothing for a null view; in edit mode or for a text editor the view takes focus itself,
     * otherwise the root's currently focused view is used.
     */
    fun requestFocusIfNeeded() {
        val view = delegate as View? ?: return
        val view1: View?
        if (!view.isInEditMode && !view.onCheckIsTextEditor()) {
            view1 = view.rootView.findFocus()
        } else {
            view.requestFocus()
            view1 = view
        }
        var v = view1
        // Falls back to the content root when no view has focus, and posts the focus task only if
        // that view's window has focus.
        if (v == null) {
            v = view.rootView.findViewById(android.R.id.content)
        }
        if (v != null && v.hasWindowFocus()) {
            v.post(FocusRunnable(2, v))
        }
    }

    /**
     * Builds the property object for one analytics operation: s1 maps to o1, plus the token, the
     * current time in milliseconds, the persisted id flag and the metadata.
     */
    @Throws(JSONException::class)
    fun buildEventProperties(o1: Any?, s1: String): JSONObject {
        val obj = JSONObject()
        val f = (delegate as MixpanelHolder).identity
        val l: String?
        synchronized(f) {
            // The identity is loaded lazily under its own lock before any read, so the first
            // caller pays the load and later callers reuse it.
            if (!f.loaded) {
                f.load()
            }
            l = f.distinctId
        }
        val o = delegate as MixpanelHolder
        val s2 = o.deviceId()
        obj.put(s1, o1)
        obj.put("\$token", "YOUR_MIXPANEL_TOKEN")
        obj.put("\$time", System.currentTimeMillis())
        val f1 = o.identity
        val n1: Boolean
        synchronized(f1) {
            if (!f1.loaded) {
                f1.load()
            }
            n1 = f1.hadPersistedDistinctId
        }
        obj.put("\$had_persisted_distinct_id", n1)
        // Device and distinct ids are added only when non-null; a known distinct id is written
        // under both distinct and user id keys.
        if (s2 != null) {
            obj.put("\$device_id", s2)
        }
        if (l != null) {
            obj.put("\$distinct_id", l)
            obj.put("\$user_id", l)
        }
        obj.put("\$mp_metadata", o.metadata.toJson(false))
        return obj
    }

    /**
     * Maps a numeric source code to a consent state: -30 TCF, -20 and 0 API, -10 MANIFEST, 30
     * INITIALIZATION; any other value, such as 20, stores UNSET.
     */
    fun setConsentFromCode(i0: EntityCompanion, i1: Int) {
        var i = ConsentState.UNSET
        if (i1 != -30) {
            if (i1 != -20) {
                if (i1 == -10) {
                    i = ConsentState.MANIFEST
                } else if (i1 != 0) {
                    if (i1 == 30) {
                        i = ConsentState.INITIALIZATION
                    }
                } else {
                    i = ConsentState.API
                }
            } else {
                i = ConsentState.API
            }
        } else {
            i = ConsentState.TCF
        }
        (delegate as EnumMap<EntityCompanion, ConsentState>).put(i0, i)
    }

    fun putConsent(i0: EntityCompanion, i: ConsentState) {
        (delegate as EnumMap<EntityCompanion, ConsentState>).put(i0, i)
    }

    /**
     * Returns the current value of the ActivityResultHolder delegate, so this call works only for
     * instances whose delegate has that type.
     */
    override fun get(): Any? {
        return (delegate as ActivityResultHolder).value
    }

    /**
     * TextUtils.isEmpty treats null as empty, so a missing app id only logs an error, and only
     * when a host exists; otherwise the event is posted to the scheduler instead of logged inline.
     */
    override fun logEvent(bundle: Bundle?, s1: String?, s2: String?) {
        val empty = TextUtils.isEmpty(s1)
        val z1 = delegate as MeasurementService
        if (empty) {
            val t0 = z1.host
            if (t0 != null) {
                val y = t0.logger
                AppMeasurementImpl.ensureInitialized(y)
                y.errorLog.log(s2, "AppId not known when logging event")
            }
            return
        }
        z1.scheduler().post(ScreenEventRunnable(this, s1, s2, bundle))
    }

    /**
     * Success, cancellation and failure each count down the latch; with a count of 1 whichever
     * arrives first releases waiters and later calls have no effect.
     */
    override fun onSuccess(o1: Any?) {
        (delegate as CountDownLatch).countDown()
    }

    /**
     * Hands the source request straight to the ImageSaverHolder delegate and returns the saver it
     * creates.
     */
    override fun create(u: SourceRequest): ImageSaver {
        return (delegate as ImageSaverHolder).create(u)
    }

    override fun removeObserver(callbacks: LifecycleCallbacks) {
        (delegate as ResultCallbackHolder).removeObserver(callbacks)
    }

    /**
     * Always reports a zero velocity threshold regardless of the delegate.
     */
    override fun absVelocityThreshold(): Float {
        return 0.0f
    }

    /**
     * Translates a profile install result code to its name; 9 and unknown codes give an empty
     * string.
     */
    override fun onResult(serializable: Serializable?, i1: Int) {
        val s1: String = if (i1 == 1) {
            "RESULT_INSTALL_SUCCESS"
        } else if (i1 == 2) {
            "RESULT_ALREADY_INSTALLED"
        } else if (i1 == 3) {
            "RESULT_UNSUPPORTED_ART_VERSION"
        } else if (i1 == 4) {
            "RESULT_NOT_WRITABLE"
        } else if (i1 == 5) {
            "RESULT_DESIRED_FORMAT_UNSUPPORTED"
        } else if (i1 == 6) {
            "RESULT_BASELINE_PROFILE_NOT_FOUND"
        } else if (i1 == 7) {
            "RESULT_IO_EXCEPTION"
        } else if (i1 == 8) {
            "RESULT_PARSE_EXCEPTION"
        } else if (i1 == 10) {
            "RESULT_INSTALL_SKIP_FILE_SUCCESS"
        } else if (i1 != 11) {
            ""
        } else {
            "RESULT_DELETE_SKIP_FILE_SUCCESS"
        }
        // Codes 6, 7 and 8 log at error level with the payload cast to Throwable, which fails on a
        // non-Throwable payload; all other codes log at debug level before the code is stored on
        // the receiver.
        if (i1 != 6) {
            if (i1 != 7) {
                if (i1 != 8) {
                    Log.d("ProfileInstaller", s1)
                } else {
                    Log.e("ProfileInstaller", s1, serializable as Throwable?)
                }
            } else {
                Log.e("ProfileInstaller", s1, serializable as Throwable?)
            }
        } else {
            Log.e("ProfileInstaller", s1, serializable as Throwable?)
        }
        (delegate as ProfileInstallReceiver).setResultCode(i1)
    }

    override fun getState(): LifecycleState {
        return (delegate as ResultCallbackHolder).value as LifecycleState
    }

    override fun onDiagnostic() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    /**
     * Time arrives in nanoseconds and is truncated to whole milliseconds, so 16,500,000 becomes 16
     * and anything below 1,000,000 becomes 0.
     */
    override fun velocityAt(f: Float, l: Long): Float {
        val l1 = l / 1000000L
        return (delegate as ScrollDefaultsHolder).flingInfo(f).velocity(l1)
    }

    /**
     * Adds the fling distance reached at that millisecond to the start value f, using f1 as the
     * initial velocity.
     */
    override fun valueAt(f: Float, f1: Float, l: Long): Float {
        val l1 = l / 1000000L
        return (delegate as ScrollDefaultsHolder).flingInfo(f1).distance(l1) + f
    }

    override fun addObserver(b: LifecycleCallbacks) {
        (delegate as ResultCallbackHolder).addObserver(b)
    }

    override fun onCanceled() {
        (delegate as CountDownLatch).countDown()
    }

    /**
     * Either branch returns an already completed task with a null result; only non-null settings
     * cause the cached reports to be prepared, sent with the current config value and the
     * completion marked done.
     */
    override fun then(o1: Any?): Task2<Any?> {
        val p: Task2<Any?>
        if (o1 as AppSettings? == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings at app startup. Cannot send cached reports", null)
            p = UiUtils.forResult(null)
        } else {
            val u = delegate as ExperimentState
            RowState.prepare(u.controller as RowState)
            val m1 = u.controller as RowState
            m1.reportSender.send(m1.config.value, null)
            m1.completion.complete(null)
            p = UiUtils.forResult(null)
        }
        return p
    }

    /**
     * When bit 1 of the flags is set, permission is requested first and any exception makes the
     * commit return false without touching the bundle.
     */
    override fun onCommitContent(u: TaggedWrapper, i1: Int, bundle0: Bundle?): Boolean {
        var bundle = bundle0
        val x = delegate as InputController
        if ((i1 and 1) != 0) {
            try {
                u.requestPermission()
            } catch (e: Exception) {
                e.toString()
                return false
            }
            val o1 = u.unwrap()
            val parcelable = o1 as Parcelable
            // Copies an existing bundle or creates a new one so the content info key is never
            // added to the caller's bundle.
            bundle = bundle?.let { Bundle(it) } ?: Bundle()
            bundle.putParcelable("EXTRA_INPUT_CONTENT_INFO", parcelable)
        }
        val handler = x.handler
        return ImageClipboard.commit(u, bundle)
    }

    /**
     * Computes the fling duration in whole milliseconds, then scales by 1,000,000; for example an
     * exponential result of 0.25 gives 250 ms and 250,000,000 ns, with fractions below a
     * millisecond dropped.
     */
    override fun durationNanos(f: Float): Long {
        val k0 = delegate as ScrollDefaultsHolder
        val table = ScrollMath.table
        return (Math.exp(ScrollMath.deceleration(f, k0.friction * k0.coefficient) / (Physics.decelerationRate - 1.0)) * 1000.0).toLong() * 1000000L
    }

    /**
     * Renders one child inside a restartable group, recording for each parameter whose bits in i1
     * are zero whether it changed (4, 32, 256) or not (2, 16, 128).
     */
    override fun content(thisChildStack: ScopeProvider, child: ChildItem, composer: Composer, i1: Int) {
        val s = composer as ComposerImpl
        s.startGroup(1837121052)
        var i2: Int
        i2 = if ((i1 and 6) == 0) {
            (if (s.changed(thisChildStack)) 4 else 2) or i1
        } else {
            i1
        }
        if ((i1 and 0x30) == 0) {
            i2 = i2 or if (s.changedInstance(child)) 32 else 16
        }
        if ((i1 and 0x180) == 0) {
            i2 = i2 or if (s.changed(this)) 256 else 128
        }
        // Skips only when the three unchanged bits 2, 16 and 128 are set and bit 1 is clear; with
        // i1 = 0 and nothing changed, i2 is 146 and the group is skipped while the composer is
        // skipping.
        if ((i2 and 0x93) == 146 && s.isSkipping()) {
            s.skipToGroupEnd()
        } else {
            val backStackKey = NavKeys.backStackKey
            val d = ComposableLambdaFactory.create(-1446763984, ChildContentHolder(child), s)
            // Shifts the first parameter's bits left by 3 into the next slot and adds 0x180; for
            // i2 = 146 this passes 0x10 or 0x180, which is 400.
            ComposeHolder.render(delegate as ModifierFactory, thisChildStack, d, s, i2 shl 3 and 0x70 or 0x180)
        }
        val g = s.endGroup()
        // When the ended group can restart, it gets a restarter built from the same arguments so
        // recomposition can call content again.
        if (g != null) {
            g.block = ComposeRestarter(this, thisChildStack, child, i1, 5)
        }
    }

    /**
     * Target is the start value plus a distance of exp(rate / (rate - 1) times the deceleration)
     * times friction times coefficient, signed by the velocity; a negative f1 yields a target
     * below f.
     */
    override fun targetValue(f: Float, f1: Float): Float {
        val k0 = delegate as ScrollDefaultsHolder
        val table = ScrollMath.table
        val a2 = k0.friction
        val b1 = k0.coefficient
        val a3 = ScrollMath.deceleration(f1, a2 * b1)
        val d1 = Physics.decelerationRate.toDouble()
        val f2 = (Math.exp(d1 / (d1 - 1.0) * a3) * (a2 * b1)).toFloat()
        return Math.signum(f1) * f2 + f
    }

    /**
     * Forwards the bundle as an event with a fixed origin and name to the EventLogger delegate.
     */
    override fun handle(bundle: Bundle?) {
        (delegate as EventLogger).logEvent(bundle, "clx", "_ae")
    }

    override fun onFailure(e: Exception?) {
        (delegate as CountDownLatch).countDown()
    }

    /**
     * Kind 16 prints "1" followed by each entity's consent code in enum order, using UNSET's code
     * for missing entries; kind 10 defers to the set.
     */
    override fun toString(): String {
        return when (this.kind) {
            10 -> (delegate as DepthSet).toString()
            16 -> {
                val builder = StringBuilder("1")
                for (i0 in EntityCompanion.values()) {
                    var i = (delegate as EnumMap<EntityCompanion, ConsentState>)[i0]
                    if (i == null) {
                        i = ConsentState.UNSET
                    }
                    builder.append(i.code)
                }
                builder.toString()
            }
            else -> super.toString()
        }
    }

    /**
     * Same attachment check as removeNode, applied before inserting the node.
     */
    fun addNode(o: AttachmentEvent) {
        if (!o.isAttached()) {
            InternalChecks.fail("DepthSortedSet.add called on an unattached node")
        }
        (delegate as DepthSet).add(o)
    }

    /**
     * Two-level lookup by descriptor, then by key; a missing descriptor map or key yields null.
     */
    fun lookupSerializer(descriptor: SerialDescriptor, u: SerializerKey?): Any? {
        val map = (delegate as ConcurrentHashMap<Any, Any>)[descriptor] as Map<Any?, Any?>?
        val o1: Any? = null
        val o3: Any? = if (map != null) map[u] else null
        return o3 ?: o1
    }

    /**
     * Both await methods load the network settings and cast the result to ConnectRunnable; this
     * one returns its second component and the next returns its first.
     */
    suspend fun awaitIntB(): Int {
        val x = (delegate as NetworkSettings).load()
        val b1 = (x as ConnectRunnable).second
        return b1
    }

    suspend fun awaitIntA(): Int {
        val x = (delegate as NetworkSettings).load()
        val a1 = (x as ConnectRunnable).first
        return a1
    }

    /**
     * Silently does nothing when no view is held; otherwise asks the input method service to hide
     * the keyboard for that view's window.
     */
    fun hideKeyboard() {
        val view = delegate as View?
        if (view != null) {
            (view.context.getSystemService("input_method") as InputMethodManager)
                    .hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    /**
     * Sends one increment of s1 by d1 as an "$add" operation; opted-out users send nothing, and a
     * JSON error is logged instead of thrown.
     */
    fun incrementProperty(s1: String, d1: Double) {
        val o = delegate as MixpanelHolder
        if (o.hasOptedOut()) {
            return
        }
        val hashMap = HashMap<Any?, Any?>()
        hashMap[s1] = d1
        if (!o.hasOptedOut()) {
            val obj = JSONObject(hashMap as Map<*, *>)
            try {
                MixpanelHolder.sendPeopleMessage(o, buildEventProperties(obj, "\$add"))
            } catch (e: JSONException) {
                MixpanelLog.warn("MixpanelAPI.API", "Exception incrementing properties", e)
            }
        }
    }

    companion object {
        /**
         * Volatile so a write from one thread is seen by readers on others without extra locking.
         */
        @JvmField
        @Volatile
        var sharedInstance: Delegator? = null

        /**
         * Stores the new distinct id and saves it under the identity lock, then posts a message
         * with what = 4 carrying the id to the worker; the nested lock is on the same object, and
         * Java monitors are reentrant, so it cannot deadlock itself.
         */
        @JvmStatic
        fun identify(c: Delegator, l: String) {
            synchronized((c.delegate as MixpanelHolder).identity) {
                val f = (c.delegate as MixpanelHolder).identity
                synchronized(f) {
                    if (!f.loaded) {
                        f.load()
                    }
                    f.distinctId = l
                    f.save()
                }
            }
            val o = c.delegate as MixpanelHolder
            val e = MixpanelIdentity(l)
            val b1 = o.messages
            val message: Message = Message.obtain()
            message.what = 4
            message.obj = e
            b1.worker.send(message)
        }
    }
}
