/*
 * Packs many unrelated roles into one object whose kind, fixed by the constructor, decides what
 * primary and secondary hold and which methods may be called. The typed constructors each set a
 * kind and fill the two slots, some with scratch objects (arrays, a bit reader, a flag object)
 * that later calls overwrite, while the kind-only constructor builds flows, sparse arrays or quirk
 * lookups. Methods cast the slots to the type their role expects without checking kind, so a call
 * made for another role fails with ClassCastException. Among the methods, only c and s read kind,
 * separating kind 4 from every other value.
 */
package app.media2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.media.LoudnessCodecController
import android.media.MediaCodec
import android.media.MediaFormat
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.SparseIntArray
import android.view.Surface
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.camera.camera2.internal.compat.quirk.ExtraSupportedOutputSizeQuirk
import androidx.camera.core.internal.compat.quirk.ImageCaptureFailedForSpecificCombinationQuirk
import androidx.camera.core.internal.compat.quirk.PreviewGreenTintQuirk
import app.measure.Q0_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.serialization.KSerializer
import java.lang.reflect.Constructor
import java.nio.ByteBuffer
import java.util.HashSet
import java.util.concurrent.CancellationException
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Multi-purpose holder; [kind] selects which role the instance plays and
 * how [primary] and [secondary] are interpreted.
 */
class ItemCopyEvent : V1.c_2, E6.C_2, G5.g_2, O5.l_2, R3.A0_2, n8.a_2 {
   /**
    * Set once per constructor; the typed constructors use 0, 3, 5–10, 15, 16, 20, 21, 24 and 26,
    * while the other constructors take it from the caller.
    */
   @JvmField
   val kind: Int

   /**
    * Role-specific payload whose type depends on kind, e.g. a MediaCodec for kind 16, a View for
    * kind 0, a KSerializer for kind 21; clearReferences and cancelAndRelease set it back to null.
    */
   @JvmField
   var primary: Any? = null

   /**
    * Second payload, e.g. the lazy InputMethodManager for kind 0, the scratch X6.c0_2 for kind 26
    * or the load-failed flag for kind 24.
    */
   @JvmField
   var secondary: Any? = null

   constructor(kind: Int, first: Any?, second: Any?) {
      this.kind = kind
      this.primary = first
      this.secondary = second
   }

   /**
    * Leaves both slots null; the Boolean is not read.
    */
   constructor(kind: Int, unused: Boolean) {
      this.kind = kind
   }

   /**
    * Same as the three-argument form with the arguments in reverse order; the Boolean is not read.
    */
   constructor(second: Any?, unused: Boolean, first: Any?, kind: Int) {
      this.kind = kind
      this.secondary = second
      this.primary = first
   }

   constructor(owner: Bb.c_2, value: w7.f_2) {
      this.kind = 3
      this.secondary = value
      // owner.C runs before primary is assigned, so anything it triggers synchronously sees
      // primary still null.
      owner.C(Da.b_2(this))
      this.primary = HashSet<Any?>()
   }

   constructor(kind: Int) {
      this.kind = kind
      when (kind) {
         17 -> {
            // The pair's first element is a counter that publish increments, so the StateFlow,
            // which drops a value equal to its current one, still emits when the same value is
            // published twice; starting at Int.MIN_VALUE, the first publish stores (Int.MIN_VALUE
            // + 1, value).
            val state = MutableStateFlow(Pair<Int, Any?>(Int.MIN_VALUE, null))
            this.primary = state
            this.secondary = F7.o_2(state, 2)
         }
         25 -> {
            this.primary = SparseIntArray()
            this.secondary = SparseIntArray()
         }
         27 -> {
            this.primary = X1.a_2.a.h(ImageCaptureFailedForSpecificCombinationQuirk::class.java)
            this.secondary = X1.a_2.a.h(PreviewGreenTintQuirk::class.java)
         }
         else -> {
            // Reached for every kind other than 17, 25 and 27; with an unbounded extra buffer,
            // emit never suspends for lack of space.
            val events = MutableSharedFlow<Any?>(extraBufferCapacity = Int.MAX_VALUE)
            this.primary = events
            this.secondary = If.t0_2(events)
         }
      }
   }

   constructor(onTaskChanged: kf.a_2, function: Function1<*, *>) {
      this.kind = 15
      this.primary = function
      this.secondary = onTaskChanged
   }

   constructor(source: S1.F_2) {
      this.kind = 6
      this.primary = source
      val liveData = androidx.lifecycle.O_2(0)
      this.secondary = liveData
      liveData.k(M1.d_2(5, null))
   }

   constructor(id: String) {
      this.kind = 10
      this.primary = H1.b_2.a.h(ExtraSupportedOutputSizeQuirk::class.java)
      this.secondary = I1.b_2(id, false)
   }

   constructor(view: View) {
      this.kind = 0
      this.primary = view
      // NONE mode does no locking, so the first inputMethodManager call must not race another; the
      // lambda reads primary when first evaluated, not at construction.
      this.secondary = lazy(LazyThreadSafetyMode.NONE) {
         (primary as View).context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
      }
   }

   constructor(data: Any?, strategy: KSerializer<*>) {
      this.kind = 21
      this.secondary = data
      this.primary = strategy
   }

   constructor(codec: MediaCodec, loudnessController: B8.m?) {
      this.kind = 16
      this.primary = codec
      this.secondary = loudnessController
      // On API 35 and above the codec is added to the controller's Y set when the platform
      // controller z0 is absent or addMediaCodec accepts it; release undoes this through
      // controller.N.
      if (Build.VERSION.SDK_INT >= 35 && loudnessController != null) {
         val platformController = loudnessController.z0 as LoudnessCodecController?
         if (platformController == null || platformController.addMediaCodec(codec)) {
            E5.a_2.i((loudnessController.Y as HashSet<Any?>).add(codec))
         }
      }
   }

   constructor(callFactory: og.l_2) {
      this.kind = 9
      this.secondary = callFactory
      this.primary = Q0_2(10)
   }

   constructor(callback: X6.d0_2) {
      this.kind = 26
      this.primary = callback
      // This flag object is shared scratch: isViewVisibleIn and findFirstVisibleView overwrite its
      // fields on each call, so those calls must not overlap.
      val flags = X6.c0_2()
      flags.a = 0
      this.secondary = flags
   }

   constructor(owner: U1.h_2) {
      this.kind = 7
      // The owner argument is not stored and primary stays null.
      this.secondary = AtomicBoolean(true)
   }

   constructor(reader: E6.F_2) {
      this.kind = 8
      this.secondary = reader
      // Scratch 4-byte buffer into which a reads one program entry at a time.
      this.primary = E5.t_2(4, ByteArray(4))
   }

   constructor(loader: K5.d_2) {
      this.kind = 24
      this.primary = loader
      // Load-failed flag for newExtractorInstance, which also uses it as its lock.
      this.secondary = AtomicBoolean(false)
   }

   constructor(camera: E1.D_2) {
      this.kind = 5
      this.secondary = camera
      this.primary = null
   }

   constructor(fs: FloatArray) {
      this.kind = 20
      this.primary = fs
      // primary is the scratch array mapPointToRoot refills at each level; the IntArray receives
      // getLocationInWindow at the topmost view.
      this.secondary = IntArray(2)
   }

   private fun onFailure(error: Throwable) {
   }

   fun getStrategy(): KSerializer<*> {
      return primary as KSerializer<*>
   }

   fun getData(): Any? {
      return secondary
   }

   /**
    * Clears primary only; secondary keeps its entries.
    */
   fun clearCache() {
      (primary as SparseIntArray).clear()
   }

   /**
    * Fills the shared flags with the parent's start and end (callback.m, callback.t) and the
    * child's (h, x), then tests them with a fixed flag set, replacing whatever flags.a held
    * before.
    */
   fun isViewVisibleIn(view: View): Boolean {
      val callback = primary as X6.d0_2
      val parentStart = callback.m()
      val parentEnd = callback.t()
      val childStart = callback.h(view)
      val childEnd = callback.x(view)
      val flags = secondary as X6.c0_2
      flags.b = parentStart
      flags.c = parentEnd
      flags.d = childStart
      flags.e = childEnd
      // Bound flags requiring the child to lie fully inside the parent.
      flags.a = 24579
      return flags.a()
   }

   fun createOptions(request: P7.j_2, size: Q7.j_2): P7.n_2 {
      val transformationsEmpty = request.i.isEmpty()
      var config = request.g
      // && binds tighter than ||, so ARGB_8888 replaces the requested config when transformations
      // are present and config is not in U7.g_2.a, or when HARDWARE fails
      // isConfigValidForHardware; e.g. HARDWARE with request.n false becomes ARGB_8888.
      if (!transformationsEmpty && config !in U7.g_2.a || config == Bitmap.Config.HARDWARE && !isConfigValidForHardware(request, config)) {
         config = Bitmap.Config.ARGB_8888
      }
      val undefined = Q7.b_2.a
      // request.z is kept only when both width and height are defined; if either equals Q7.b_2.a,
      // FIT is used.
      val scale = if (!size.a.equals(undefined) && !size.b.equals(undefined)) request.z else Q7.h_2.FIT
      // Requires request.o, no transformations and a config other than ALPHA_8.
      val allowRgb565 = request.o && request.i.isEmpty() && config != Bitmap.Config.ALPHA_8
      val allowInexactSize = U7.e_2.a(request)
      return P7.n_2(
         request.a,
         config,
         null,
         size,
         scale,
         allowInexactSize,
         allowRgb565,
         request.p,
         request.f,
         request.k,
         request.l,
         request.A,
         request.q,
         request.r,
         request.s
      )
   }

   fun emitIn(event: T1.d_2, scope: CoroutineScope): Job {
      // Returns at once with the launched Job; the emit itself runs later in scope.
      return scope.launch { emit(event) }
   }

   suspend fun emit(event: T1.d_2) {
      (primary as MutableSharedFlow<T1.d_2>).emit(event)
   }

   /**
    * Each call bumps the counter, so equal values still produce a new state.
    */
   fun publish(value: Any?) {
      val state = primary as MutableStateFlow<Pair<Int, Any?>>
      state.value = Pair(state.value.first + 1, value)
   }

   /**
    * build requires both slots to hold byte arrays; whatever the constructor stored is replaced.
    */
   fun setPrimary(bytes: ByteArray) {
      primary = bytes
   }

   fun setSecondary(bytes: ByteArray) {
      secondary = bytes
   }

   // Accumulates into matrix the transform from the view's coordinates up to the window.
   fun mapPointToRoot(view: View, matrix: FloatArray) {
      // Recursing before touching matrix makes ancestors contribute first, down to the view
      // without a View parent, which uses its window location instead of left and top. At each
      // level the negated scroll is combined into matrix, then the position offset, then
      // view.matrix unless it is identity; temp is the shared primary array, so calls must not
      // overlap.
      val parent = view.parent
      val temp = primary as FloatArray
      if (parent is View) {
         mapPointToRoot(parent, matrix)
         val scrollX = -view.scrollX.toFloat()
         val scrollY = -view.scrollY.toFloat()
         x3.W_2.d(temp)
         x3.W_2.h(temp, scrollX, scrollY, 0.0F)
         R3.a0.u(matrix, temp)
         val left = view.left.toFloat()
         val top = view.top.toFloat()
         x3.W_2.d(temp)
         x3.W_2.h(temp, left, top, 0.0F)
         R3.a0.u(matrix, temp)
      } else {
         val location = secondary as IntArray
         view.getLocationInWindow(location)
         val scrollX = -view.scrollX.toFloat()
         val scrollY = -view.scrollY.toFloat()
         x3.W_2.d(temp)
         x3.W_2.h(temp, scrollX, scrollY, 0.0F)
         R3.a0.u(matrix, temp)
         val windowX = location[0].toFloat()
         val windowY = location[1].toFloat()
         x3.W_2.d(temp)
         x3.W_2.h(temp, windowX, windowY, 0.0F)
         R3.a0.u(matrix, temp)
      }

      val viewMatrix = view.matrix
      if (!viewMatrix.isIdentity) {
         x3.o0_2.u(viewMatrix, temp)
         R3.a0.u(matrix, temp)
      }
   }

   fun updateOptions(options: P7.n_2): P7.n_2 {
      val config = options.b
      var networkPolicy = options.o
      var changed = false
      // The monitor is consulted only when options.o.x is set; monitor.a() runs and A0 is read
      // under the monitor's lock, and a false A0 switches the network policy to DISABLED.
      if (networkPolicy.x) {
         val monitor = secondary as U7.l_2
         val online = synchronized(monitor) {
            monitor.a()
            monitor.A0
         }
         if (!online) {
            networkPolicy = P7.b_2.DISABLED
            changed = true
         }
      }
      // Builds a copy differing only in the last argument; when nothing changed the same instance
      // is returned.
      if (changed) {
         return P7.n_2(
            options.a,
            config,
            options.c,
            options.d,
            options.e,
            options.f,
            options.g,
            options.h,
            options.i,
            options.j,
            options.k,
            options.l,
            options.m,
            options.n,
            networkPolicy
         )
      }
      return options
   }

   // Reads the program association table and registers a reader for each program map PID.
   override fun a(data: E5.u_2) {
      // The first two reads from data decide whether to parse: the first must be 0 and the second
      // must have bit 0x80 set, otherwise the packet is ignored.
      if (data.x() != 0) {
         return
      }
      if ((data.x() and 0x80) == 0) {
         return
      }
      data.K(6)
      // After data.K(6), data.a() / 4 entries of 4 bytes are read; a value of 12 gives 3 entries.
      val programCount = data.a() / 4
      val reader = secondary as E6.F_2
      for (index in 0 until programCount) {
         val bits = primary as E5.t_2
         data.i(bits.b, 0, 4)
         bits.r(0)
         val programNumber = bits.i(16)
         bits.u(3)
         // Program number 0 gets no reader, so its 13-bit field is passed over; any other PID
         // already present in reader.g is neither registered again nor counted again in m.
         if (programNumber == 0) {
            bits.u(13)
         } else {
            val pid = bits.i(13)
            if (reader.g.get(pid) == null) {
               reader.g.put(pid, E6.D_2(C4.F_2(reader, pid)))
               reader.m++
            }
         }
      }
      // Runs after every entry, so reader.g never keeps key 0 once this returns.
      reader.g.remove(0)
   }

   override fun b(index: Int, size: Int, flags: Int, presentationTimeUs: Long) {
      (primary as MediaCodec).queueInputBuffer(index, 0, size, presentationTimeUs, flags)
   }

   override fun c(value: Any?) {
      when (kind) {
         4 -> {
            // Removes primary from camera.L0, then proceeds only in state 1 or 5, in state 6, or
            // in state 7 with G0 nonzero; state 7 with G0 0 returns without closing. F0 is closed
            // and nulled only once L0 is empty.
            val camera = secondary as E1.D_2
            camera.L0.remove(primary as E1.U_2)
            val state = E1.z.c(camera.h1)
            if (state != 1 && state != 5) {
               if (state != 6 && (state != 7 || camera.G0 == 0)) {
                  return
               }
               camera.t("Camera reopen required. Checking if the current camera can be closed safely.", null)
            }
            if (camera.L0.isEmpty()) {
               if (camera.F0 != null) {
                  camera.t("closing camera", null)
                  camera.F0.close()
                  camera.F0 = null
               }
            }
         }
         else -> {
            // Every other kind treats value as an a2.l_2 and forwards it through secondary's x.
            val result = value as a2.l_2
            ((secondary as A6.i_2).x as a2.m).b(result)
         }
      }
   }

   override fun d(adjuster: E5.A_2, output: X5.r_2, trackIds: E6.H) {
   }

   override fun e(index: Int, cryptoInfo: I5.b_2, presentationTimeUs: Long, flags: Int) {
      // Offset is fixed at 0; the platform crypto info comes from cryptoInfo.i.
      val info = cryptoInfo.i
      (primary as MediaCodec).queueSecureInputBuffer(index, 0, info, presentationTimeUs, flags)
   }

   /**
    * false releases the buffer without rendering it.
    */
   override fun f(index: Int) {
      (primary as MediaCodec).releaseOutputBuffer(index, false)
   }

   override fun flush() {
      (primary as MediaCodec).flush()
   }

   override fun getInputBuffer(index: Int): ByteBuffer? {
      return (primary as MediaCodec).getInputBuffer(index)
   }

   override fun getOutputBuffer(index: Int): ByteBuffer? {
      return (primary as MediaCodec).getOutputBuffer(index)
   }

   override fun getOutputFormat(): MediaFormat {
      return (primary as MediaCodec).outputFormat
   }

   override fun h() {
      (primary as MediaCodec).detachOutputSurface()
   }

   override fun i(index: Int, renderTimestampNs: Long) {
      (primary as MediaCodec).releaseOutputBuffer(index, renderTimestampNs)
   }

   override fun j(): Int {
      // Zero timeout makes this non-blocking; -1 means no input buffer is free yet.
      return (primary as MediaCodec).dequeueInputBuffer(0L)
   }

   override fun k(info: MediaCodec.BufferInfo): Int {
      var index: Int
      // -3 is INFO_OUTPUT_BUFFERS_CHANGED, which is skipped.
      do {
         index = (primary as MediaCodec).dequeueOutputBuffer(info, 0L)
      } while (index == -3)
      return index
   }

   override fun l(listener: V5.j_2, handler: Handler) {
      val frameListener = O5.a_2(this, listener, 1)
      (primary as MediaCodec).setOnFrameRenderedListener(frameListener, handler)
   }

   override fun m(scalingMode: Int) {
      (primary as MediaCodec).setVideoScalingMode(scalingMode)
   }

   override fun n(view: View, matrix: FloatArray) {
      // matrix goes through x3.W_2.d first; mapPointToRoot then combines every level into it.
      x3.W_2.d(matrix)
      mapPointToRoot(view, matrix)
   }

   override fun o(surface: Surface) {
      (primary as MediaCodec).setOutputSurface(surface)
   }

   override fun p(result: V7.p_2?) {
      val painter = secondary as W7.l_2
      // A null result passes W7.h_2(null) to the painter; otherwise the state is derived from
      // result, primary's a and painter.L0.
      val state: C3.d_2? = if (result != null) W7.n_2.d(result, (primary as l8.h_2).a, painter.L0) else null
      W7.l_2.k(painter, W7.h_2(state))
   }

   override fun q(): G5.h_2 {
      // Valid only for kind 9, whose slots hold the call factory and the Q0_2 created with 10.
      return H5.a_2(secondary as og.l_2, primary as Q0_2)
   }

   fun build(): b9.p_2 {
      return b9.p_2(primary as ByteArray, secondary as ByteArray)
   }

   override fun release() {
      val controller = secondary as B8.m?
      val codec = primary as MediaCodec
      try {
         // stop runs only on API 30 through 32; finally ensures the controller unregistration on
         // API 35+ and codec.release even if stop throws.
         if (Build.VERSION.SDK_INT >= 30 && Build.VERSION.SDK_INT < 33) {
            codec.stop()
         }
      } finally {
         if (Build.VERSION.SDK_INT >= 35 && controller != null) {
            controller.N(codec)
         }
         codec.release()
      }
   }

   override fun s(error: Throwable) {
      when (kind) {
         // Kind 4 ignores failures.
         4 -> {
         }
         else -> {
            val target = (primary as a2.k_2).f
            // Target 2 with a CancellationException is logged through t without the exception; any
            // other failure goes through X with the target name and the exception.
            if (target == 2 && error is CancellationException) {
               M1.c_2.t("DualSurfaceProcessorNode", "Downstream VideoCapture failed to provide Surface.")
            } else {
               M1.c_2.X(
                  "DualSurfaceProcessorNode",
                  "Downstream node failed to provide Surface. Target: " + hh.d0_2.O(target),
                  error
               )
            }
         }
      }
   }

   override fun setParameters(bundle: Bundle) {
      (primary as MediaCodec).setParameters(bundle)
   }

   fun cancelAndRelease() {
      // Treats primary as the pending task: Z is set before Y is cancelled with interruption, then
      // primary is cleared, so a second call finds null and does nothing.
      val pending = primary as B8.m?
      if (pending != null) {
         (pending.Z as AtomicBoolean).set(true)
         (pending.Y as ScheduledFuture<*>).cancel(true)
      }
      primary = null
   }

   fun clearReferences() {
      primary = null
      secondary = null
   }

   // Returns the first child in [start, end) matching preferredFlags, else the last matching acceptableFlags.
   fun findFirstVisibleView(start: Int, end: Int, preferredFlags: Int, acceptableFlags: Int): View? {
      val callback = primary as X6.d0_2
      val parentStart = callback.m()
      val parentEnd = callback.t()
      // Direction follows the sign of end - start and end is exclusive, so start 5, end 0 visits 5
      // down to 1, and start == end returns null at once.
      val step = if (end > start) 1 else -1
      var acceptable: View? = null
      var index = start
      while (index != end) {
         val child = callback.u(index)
         val childStart = callback.h(child)
         val childEnd = callback.x(child)
         val flags = secondary as X6.c0_2
         flags.b = parentStart
         flags.c = parentEnd
         flags.d = childStart
         flags.e = childEnd
         // A flag set of 0 skips that test.
         if (preferredFlags != 0) {
            flags.a = preferredFlags
            if (flags.a()) {
               return child
            }
         }
         if (acceptableFlags != 0) {
            flags.a = acceptableFlags
            if (flags.a()) {
               // Overwritten on each match, so the last acceptable child scanned wins.
               acceptable = child
            }
         }
         index += step
      }
      return acceptable
   }

   fun newExtractorInstance(vararg constructorParams: Any?): X5.p_2? {
      val loadFailed = secondary as AtomicBoolean
      // The constructor lookup runs under the flag's lock; a ClassNotFoundException sets the flag
      // so later calls return null without retrying, while other exceptions propagate wrapped.
      val extractorConstructor: Constructor<*>? = synchronized(loadFailed) {
         if (!loadFailed.get()) {
            try {
               (primary as K5.d_2).h()
            } catch (e: ClassNotFoundException) {
               loadFailed.set(true)
               null
            } catch (e: Exception) {
               throw RuntimeException("Error instantiating extension", e)
            }
         } else {
            null
         }
      }
      if (extractorConstructor == null) {
         return null
      }
      try {
         // Instantiation happens outside the lock with the caller's arguments; any failure becomes
         // an IllegalStateException.
         return extractorConstructor.newInstance(*constructorParams) as X5.p_2
      } catch (e: Exception) {
         throw IllegalStateException("Unexpected error creating extractor", e)
      }
   }

   fun inputMethodManager(): InputMethodManager {
      // Forces the kind 0 lazy on first call; later calls reuse the same manager.
      return (secondary as Lazy<*>).value as InputMethodManager
   }

   companion object {
      @JvmStatic
      fun isConfigValidForHardware(request: P7.j_2, config: Bitmap.Config): Boolean {
         // Configs other than HARDWARE always pass; HARDWARE needs request.n, and when the target
         // is an R7.a_2 its view must be hardware accelerated if attached, while a detached view
         // passes.
         if (config != Bitmap.Config.HARDWARE) {
            return true
         }
         if (!request.n) {
            return false
         }
         val target = request.c
         if (target is R7.a_2) {
            val view = target.Y
            if (view.isAttachedToWindow && !view.isHardwareAccelerated) {
               return false
            }
         }
         return true
      }

      @JvmStatic
      fun createErrorResult(request: P7.j_2, error: Throwable): P7.e_2 {
         var drawable: Drawable?
         if (error is P7.m) {
            drawable = U7.e_2.b(request, null, null, request.G.l)
            if (drawable == null) {
               drawable = U7.e_2.b(request, request.E, request.D, request.G.k)
            }
         } else {
            drawable = U7.e_2.b(request, request.E, request.D, request.G.k)
         }
         return P7.e_2(drawable, request, error)
      }

      // Counts how many rows itemCount items take when each row holds perRow items.
      @JvmStatic
      fun countRows(itemCount: Int, perRow: Int): Int {
         // Traced with itemCount 5 and perRow 2: column reaches 2 twice, giving rows 2, and ends
         // at 1, so the final check (2 > 2) adds nothing and 2 is returned.
         var column = 0
         var rows = 0
         for (index in 0 until itemCount) {
            column++
            if (column == perRow) {
               rows++
               column = 0
            } else if (column > perRow) {
               rows++
               column = 1
            }
         }
         return if (column + 1 > perRow) rows + 1 else rows
      }
   }
}
