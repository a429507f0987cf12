/*
 * Collects standalone helpers: arithmetic on Longs that hold one float's raw bits in the high 32
 * bits and another's in the low 32 bits, logging gated by logLevel, string, hash, file and bitmap
 * utilities, and several composable functions. The composables share one shape: they fold each
 * parameter's comparison into a dirty bitmask of 3-bit groups, then either take the skip branch or
 * emit a layout node and build their lambdas, reusing a value from s_.K() unless a flag or the
 * sentinel in empty forces a rebuild. Each composable ends by storing an object built from its
 * original arguments in scope.d whenever s_.r() is non-null. concatTrees chains a list of Vf.p_2
 * trees through appendTree and then simplifies the result with mergeTrees. The only top-level
 * mutable state is logLevel, which all six log functions read through isLoggable.
 */
@file:Suppress("UNCHECKED_CAST")

package app.util2

import M1.u0_2
import O3.M0_2
import R3.K0_2
import X2.C0_2
import app.compose.screens.R3_2
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.icu.text.DecimalFormatSymbols
import android.util.Base64
import android.util.Log
import android.view.DisplayCutout
import android.view.KeyEvent
import androidx.compose.material3.MinimumInteractiveModifier
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.SuspendPointerInputElement
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import app.component.A0_2
import app.component.z0_2
import com.google.android.gms.internal.measurement.G1_2
import java.io.BufferedReader
import java.io.File
import java.io.IOException
import java.io.StringWriter
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Collections
import java.util.Locale
import java.util.logging.Level
import java.util.logging.Logger
import kotlinx.serialization.KSerializer
import z2.T0_2

/** Messages at or above this level are always logged, regardless of [Log.isLoggable]. */
@JvmField
var logLevel = Log.DEBUG

/**
 * Returns the platform list as is, with no copy or filtering.
 */
fun boundingRects(cutout: DisplayCutout): List<Rect> {
    return cutout.boundingRects
}

/** Reads the platform emoji consistency set reflectively; empty when unavailable or malformed. */
fun loadEmojiConsistencySet(): Set<*> {
    // Every failure path, including a missing class or method and any Throwable from the invoke,
    // returns an empty set rather than propagating.
    try {
        val result = Class.forName("android.text.EmojiConsistency").getMethod("getEmojiConsistencySet")
            .invoke(null)
        if (result == null) {
            return Collections.emptySet<Any>()
        }
        val set = result as Set<*>
        val iterator = set.iterator()
        // The whole set is checked before it is returned: one element that is not an IntArray
        // makes the result empty, so callers see either all IntArray elements or nothing.
        while (iterator.hasNext()) {
            if (iterator.next() !is IntArray) {
                return Collections.emptySet<Any>()
            }
        }
        // The platform's own set object is returned, not a copy.
        return set
    } catch (e: Throwable) {
        return Collections.emptySet<Any>()
    }
}

/** Height of the packed size for vertical layouts, width otherwise. */
fun mainAxisSize(layoutInfo: F2.x_2): Int {
    // shr 32 followed by toInt keeps exactly the high half, and the 0xffffffffL mask keeps the low
    // half; for example, packed 0x0000006400000032 gives 50 when the compared value is Vertical
    // and 100 otherwise.
    return (if (layoutInfo.e == v2.q0_2.Vertical) layoutInfo.e() and 0xffffffffL else layoutInfo.e() shr 32).toInt()
}

fun maxComponent(packed: Long): Float {
    // Compares the float in the high half with the float in the low half; Math.max returns NaN if
    // either one is NaN.
    return Math.max(Float.fromBits((packed shr 32).toInt()), Float.fromBits((packed and 0xffffffffL).toInt()))
}

fun cutoutSafeInsetBottom(displayCutout: DisplayCutout): Int {
    return displayCutout.safeInsetBottom
}

fun cutoutSafeInsetLeft(displayCutout: DisplayCutout): Int {
    return displayCutout.safeInsetLeft
}

fun cutoutSafeInsetRight(displayCutout: DisplayCutout): Int {
    return displayCutout.safeInsetRight
}

fun cutoutSafeInsetTop(displayCutout: DisplayCutout): Int {
    return displayCutout.safeInsetTop
}

fun zeroOffset(receiver: M0_2): Long {
    // The receiver is not read; both halves hold the raw bits of +0.0f, which are zero, so the
    // result equals 0L.
    return (0.0f.toRawBits().toLong() shl 32) or (0.0f.toRawBits().toLong() and 0xffffffffL)
}

fun identityHash(modifier: MinimumInteractiveModifier): Int {
    // Uses identity, so an overridden hashCode or equals on the modifier has no effect on the
    // value.
    return System.identityHashCode(modifier)
}

fun isLoggable(level: Int, tag: String): Boolean {
    // A level passes either when it is at or above logLevel or when the platform enables it for
    // the tag; with the default logLevel of DEBUG, the debug, warn and error helpers therefore
    // always log.
    return logLevel <= level || Log.isLoggable(tag, level)
}

/**
 * Both halves must pass; checking abs(v) <= Float.MAX_VALUE rejects NaN and both infinities, and
 * -0.0f still counts as non-negative because -0.0f >= 0.0f holds.
 */
fun isFiniteNonNegative(packed: Long): Boolean {
    val x = Float.fromBits((packed shr 32).toInt())
    if (Math.abs(x) <= Float.MAX_VALUE && x >= 0.0f) {
        val y = Float.fromBits((packed and 0xffffffffL).toInt())
        if (Math.abs(y) <= Float.MAX_VALUE && y >= 0.0f) {
            return true
        }
    }
    return false
}

/** True when the packed pair is specified and both components are finite. */
fun isFiniteNotNan(packed: Long): Boolean {
    // The first test clears both sign bits and rejects the constant that CameraGestures uses as
    // its unspecified offset. The second test isolates each half's IEEE exponent bits; xor turns
    // an all-ones exponent (infinity or NaN) into zero, and subtracting 1 from each half then sets
    // bit 31 or bit 63 only for such a zero half, so the result is 0 exactly when both floats are
    // finite.
    return (0x7fffffff7fffffffL and packed) != 9205357640488583168L &&
        ((((packed and 0x7f8000007f800000L) xor 0x7f8000007f800000L) - 4294967297L) and -0x7fffffff80000000L) == 0L
}

@Throws(IOException::class)
fun readAll(reader: BufferedReader): String {
    val writer = StringWriter()
    // Reads in 8192-char chunks until read returns -1; the reader is not closed here, so the
    // caller still owns it.
    val buffer = CharArray(8192)
    var read = reader.read(buffer)
    while (read >= 0) {
        writer.write(buffer, 0, read)
        read = reader.read(buffer)
    }
    return writer.toString()
}

/** Recursively deletes cached Mixpanel image files below [file]. */
fun deleteImageFiles(file: File) {
    try {
        // Goes depth first, so matching files inside a directory are removed before that
        // directory's own name is tested; listFiles returns null for unreadable directories, and
        // those are skipped.
        if (file.isDirectory) {
            val files = file.listFiles()
            if (files != null) {
                for (child in files) {
                    deleteImageFiles(child)
                }
            }
        }
        // A matching directory that still holds non-matching files stays in place, because
        // File.delete fails on a non-empty directory; any exception ends only the current branch,
        // since each recursive call has its own try.
        if (file.name.contains("MixpanelAPI.Images.") || file.name.contains("MP_IMG_")) {
            file.delete()
        }
    } catch (e: Exception) {
        // best effort
    }
}

/** 2 when the locale's digits are right-to-left, 1 otherwise. */
fun digitDirection(locale: Locale): Int {
    // Tests the directionality of the locale's first digit string; for example, the ASCII digit
    // '0' has EUROPEAN_NUMBER directionality, so such a locale gets 1.
    val directionality = Character.getDirectionality(
        Character.codePointAt(DecimalFormatSymbols.getInstance(locale).digitStrings[0], 0)
    ).toInt()
    var direction = 2
    if (directionality != Character.DIRECTIONALITY_RIGHT_TO_LEFT.toInt() &&
        directionality != Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC.toInt()
    ) {
        direction = 1
    }
    return direction
}

/**
 * Each half is unpacked to a float and passed through mf.a_2.A; the low result is masked before
 * the or so that a negative Int does not sign-extend over the high half.
 */
fun roundToIntOffset(packed: Long): Long {
    val x = mf.a_2.A(Float.fromBits((packed shr 32).toInt()))
    return (mf.a_2.A(Float.fromBits((packed and 0xffffffffL).toInt())).toLong() and 0xffffffffL) or (x.toLong() shl 32)
}

fun toDebugString(obj: Any): String {
    // Anonymous classes have an empty simple name, so their full binary name is used; the identity
    // hash is zero-padded to at least seven hex digits, so a hash of 0xabc prints as Foo@0000abc.
    return (if (obj.javaClass.isAnonymousClass) obj.javaClass.name else obj.javaClass.simpleName) + "@" +
        String.format("%07x", System.identityHashCode(obj))
}

/**
 * Multiplies component by component in the packed layout: (2, 3) times (4, 0.5) gives (8, 1.5).
 */
fun multiplyComponents(first: Long, second: Long): Long {
    val x = Float.fromBits((second shr 32).toInt()) * Float.fromBits((first shr 32).toInt())
    val y = Float.fromBits((second and 0xffffffffL).toInt()) * Float.fromBits((first and 0xffffffffL).toInt())
    val high = x.toRawBits().toLong()
    return (y.toRawBits().toLong() and 0xffffffffL) or (high shl 32)
}

fun toTextItem(
    item: Z.t_2,
    source: Rd.d_2? = null,
    enabledOverride: Boolean? = null,
    prefix: String? = null,
): Z.X_2 {
    val key = item.a
    // With prefix "Ctrl" and key "S" the title is "Ctrl+S"; the key is still passed unprefixed
    // further down.
    val title = if (prefix != null) prefix + "+" + key else key
    val label = C0.i_2(null, item.c, title, null, 25)
    // A non-null enabledOverride wins over item.e, including an explicit false.
    val enabled = enabledOverride ?: item.e
    // No source means no icon is resolved at all.
    val icon: Rd.i_2? = if (source != null) U1.g_2.Y(source) else null
    val name = item.b
    return Z.X_2(label, null, 1.0f, name, name, key, enabled, item.a, icon, false, 514)
}

/** Average size of the item lines plus the layout's spacing. */
fun calculateCrossAxisSize(layout: C2.C_2): Int {
    // The orientation decides both which line index itemLineIndex reads and which half of each
    // item's packed size counts as its cross-axis extent.
    val vertical = layout.r == v2.q0_2.Vertical
    var index = 0
    var total = 0
    var lines = 0
    while (true) {
        // Items are grouped into runs of consecutive entries that share a line index; a line index
        // that appears again after a different one is counted as a separate line.
        val items = layout.m as List<*>
        if (index >= items.size) {
            // Integer average: line extents 20 and 30 give 50 / 2 = 25 before layout.t is added.
            // If every item has line index -1, or there are no items, lines stays 0 and the
            // division throws ArithmeticException.
            return total / lines + layout.t
        }
        val line = itemLineIndex(vertical, layout, index)
        // A line index of -1 excludes the item from every line.
        if (line == -1) {
            index++
            continue
        }
        var lineSize = 0
        while (index < items.size && itemLineIndex(vertical, layout, index) == line) {
            val size = (items[index] as C2.D_2).t
            // Within a run only the largest extent counts: the low 32 bits for vertical layouts,
            // the high 32 bits otherwise.
            lineSize = Math.max(lineSize, (if (vertical) size and 0xffffffffL else size shr 32).toInt())
            index++
        }
        total += lineSize
        lines++
    }
}

/**
 * The same vertical flag must be passed here as in calculateCrossAxisSize, or runs would be split
 * on the wrong field.
 */
fun itemLineIndex(vertical: Boolean, layout: C2.C_2, index: Int): Int {
    val item = (layout.m as List<*>)[index] as C2.D_2
    return if (vertical) item.v else item.w
}

fun logWarn(tag: String, message: String) {
    // 5 is Log.WARN, 3 in logDebug is Log.DEBUG and 6 in logError is Log.ERROR, all tested through
    // isLoggable.
    if (isLoggable(5, tag)) {
        Log.w(tag, message)
    }
}

fun logWarn(tag: String, message: String, throwable: Throwable) {
    if (isLoggable(5, tag)) {
        Log.w(tag, message, throwable)
    }
}

/** Substitutes each "%s" in [template] with the next argument; leftover arguments are appended in brackets. */
fun lenientFormat(template: String, vararg args: Any?): String {
    // Overwrites the vararg array in place with string forms before formatting, so each argument's
    // toString runs exactly once.
    val values = args as Array<Any?>
    for (i in values.indices) {
        val value = values[i]
        // A null argument becomes the text "null"; a toString that throws is logged at WARNING and
        // replaced with a marker naming the class, identity hash and exception type, so formatting
        // itself never fails.
        values[i] = if (value == null) {
            "null"
        } else {
            try {
                value.toString()
            } catch (e: Exception) {
                val objectToString = value.javaClass.name + "@" + Integer.toHexString(System.identityHashCode(value))
                Logger.getLogger("com.google.common.base.Strings")
                    .logp(
                        Level.WARNING, "com.google.common.base.Strings", "lenientToString",
                        "Exception during lenientFormat for " + objectToString, e
                    )
                "<" + objectToString + " threw " + e.javaClass.name + ">"
            }
        }
    }
    // Reserves about 16 characters per argument on top of the template length; StringBuilder grows
    // past that if needed.
    val builder = StringBuilder(template.length + values.size * 16)
    var templateStart = 0
    var i = 0
    // Stops at whichever runs out first, arguments or "%s" markers: ("%s of %s", 1) gives "1 of
    // %s", since unused markers stay literal.
    while (i < values.size) {
        val placeholderStart = template.indexOf("%s", templateStart)
        if (placeholderStart == -1) {
            break
        }
        builder.append(template, templateStart, placeholderStart)
        builder.append(values[i])
        templateStart = placeholderStart + 2
        i++
    }
    builder.append(template, templateStart, template.length)
    // Leftover arguments are appended in brackets: ("a %s", 1, 2, 3) gives "a 1 [2, 3]".
    if (i < values.size) {
        builder.append(" [")
        builder.append(values[i])
        for (j in i + 1 until values.size) {
            builder.append(", ")
            builder.append(values[j])
        }
        builder.append(']')
    }
    return builder.toString()
}

fun sha256Base64(bytes: ByteArray): String {
    val digest: MessageDigest
    try {
        digest = MessageDigest.getInstance("SHA-256")
    } catch (e: NoSuchAlgorithmException) {
        // The result is the empty string only when the SHA-256 algorithm is unavailable.
        return ""
    }
    digest.update(bytes)
    // The 32-byte digest encodes to 43 URL-safe characters, since no padding and no line breaks
    // are added.
    return Base64.encodeToString(digest.digest(), Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
}

fun CameraPreview(cameraState: Bc.b_2, cameraController: Ac.g_2, modifier: Modifier, composer: Composer, changed: Int) {
    val s_ = composer as e3.s_2
    s_.Y(1439531478)
    // changed packs 3 bits per parameter from bit 1 upward (cameraState mask 6, cameraController
    // mask 0x30, modifier mask 0x180); when a group's two low bits are zero, the function fills
    // them itself with the higher or lower value from a comparison on s_.
    var dirty = if ((changed and 6) == 0) changed or (if (s_.h(cameraState)) 4 else 2) else changed
    dirty = (if ((changed and 0x30) == 0) {
        // For the controller group, bit 0x40 of changed selects s_.h instead of s_.f as the
        // comparison.
        dirty or (if (if ((changed and 0x40) == 0) s_.f(cameraController) else s_.h(cameraController)) 32 else 16)
    } else {
        dirty
    }) or 0x180
    val modifier1: Modifier
    // Mask 0x93 covers bit 0 and the lowest bit of each of the three groups; 146 (0x92) requires
    // bit 0 clear and the 2/16/128 pattern in every group, so skipping depends on cameraState
    // having got 2, the controller having got 16, and s_.z().
    if ((dirty and 0x93) == 146 && s_.z()) {
        s_.Q()
        modifier1 = modifier
    } else {
        val defaultModifier = Modifier
        val lifecycleOwner = s_.j(t5.g_2.a) as androidx.lifecycle.D_2
        val configuration = s_.j(AndroidCompositionLocals_androidKt.a) as Configuration
        s_.W(-1633490746)
        val controllerFlags = dirty and 0x70
        // The controller counts as invalid when its group holds 32, or when bit 0x40 is set and
        // s_.h reports it; the lifecycle owner adds its own s_.h check.
        val effectInvalid = (controllerFlags == 32 || (dirty and 0x40) != 0 && s_.h(cameraController)) or
            s_.h(lifecycleOwner)
        var effect = s_.K()
        val empty = e3.n_2.b
        // Both branches reduce to one rule: Ac.m is built again and handed to s_.h0 when
        // effectInvalid is true or s_.K() returned the sentinel in empty; otherwise the earlier
        // block is reused.
        if (effectInvalid || effect !== empty) {
            if (effectInvalid) {
                effect = Ac.m(cameraController, lifecycleOwner, null)
                s_.h0(effect)
            }
        } else {
            effect = Ac.m(cameraController, lifecycleOwner, null)
            s_.h0(effect)
        }
        val effectBlock = effect as Function2<*, *, *>
        s_.p(false)
        // The effect block goes to e3.z.g together with lifecycleOwner and configuration.
        e3.z.g(lifecycleOwner, configuration, effectBlock, s_)
        val measurePolicy = z2.r_2.d(q3.c_2.b, false)
        val hashCode = s_.T.hashCode()
        val localMap = s_.l()
        val materialized = A5.a_2.p(s_, defaultModifier)
        val constructor = Q3.j_2.b
        // The steps from s_.a0() to the last e3.z.z are the same node-emission sequence as in
        // CameraGestures, ScaffoldLayer and Container: s_.S selects s_.k(constructor) over
        // s_.k0(), then measure policy, local map, composite key hash and materialized modifier
        // are applied in that order.
        s_.a0()
        if (s_.S) {
            s_.k(constructor)
        } else {
            s_.k0()
        }
        e3.z.z(s_, measurePolicy, Q3.j_2.f)
        e3.z.z(s_, localMap, Q3.j_2.e)
        val setCompositeKeyHash = Q3.j_2.g
        // The hash step runs only when s_.S is set or s_.K() differs from hashCode.
        if (s_.S || s_.K() != hashCode) {
            C.t_2.x(hashCode, s_, hashCode, setCompositeKeyHash)
        }
        e3.z.z(s_, materialized, Q3.j_2.d)
        // Each s_.W call in this file is closed by a matching s_.p(false) before the next sibling
        // group; edits must keep that pairing and order.
        s_.W(2120682580)
        val surfaceRequest = cameraState.h
        // Without cameraState.h no CameraGestures child is emitted, so tap and zoom handling exist
        // only while it is non-null.
        if (surfaceRequest != null) {
            s_.W(5004770)
            // The tap handler and the zoom handler are rebuilt only from the controller flags; the
            // action built with Ac.h_2 also depends on lifecycleOwner.
            val tapInvalid = controllerFlags == 32 || (dirty and 0x40) != 0 && s_.h(cameraController)
            var tapHandler = s_.K()
            if (tapInvalid || tapHandler === empty) {
                val reference = cameraController::onTapToFocus
                s_.h0(reference)
                tapHandler = reference
            }
            s_.p(false)
            val onTap = tapHandler as Function2<*, *, *>
            s_.W(-1633490746)
            val controllerInvalid = controllerFlags == 32 || (dirty and 0x40) != 0 && s_.h(cameraController)
            val actionInvalid = s_.h(lifecycleOwner) or controllerInvalid
            var action = s_.K()
            if (actionInvalid || action === empty) {
                action = Ac.h_2(0, cameraController, lifecycleOwner)
                s_.h0(action)
            }
            val secondaryAction = action as kf.a_2
            s_.p(false)
            s_.W(5004770)
            val zoomInvalid = controllerFlags == 32 || (dirty and 0x40) != 0 && s_.h(cameraController)
            var zoomHandler = s_.K()
            if (zoomInvalid || zoomHandler === empty) {
                val reference = cameraController::onPinchToZoom
                s_.h0(reference)
                zoomHandler = reference
            }
            s_.p(false)
            val onZoom = zoomHandler as Function1<*, *>
            // The final 0 leaves every group empty, so CameraGestures runs its own comparison for
            // each parameter.
            CameraGestures(surfaceRequest, cameraState.g, cameraState.b, onTap, secondaryAction, onZoom, s_, 0)
        }
        s_.p(false)
        s_.W(2120701249)
        val bitmap = cameraState.i
        // The image is drawn only while cameraState.i is non-null, using the fill modifier at
        // fraction 1.0f.
        if (bitmap != null) {
            val imageBitmap = x3.g_2(bitmap)
            val fillModifier = androidx.compose.foundation.layout.d_2.c(defaultModifier, 1.0f)
            val contentScale = O3.w_2.b
            ha.b_2.g(imageBitmap, null, fillModifier, q3.c_2.f, contentScale, s_, 28080, 224)
        }
        s_.p(false)
        s_.p(true)
        modifier1 = defaultModifier
    }
    val scope = s_.r()
    if (scope != null) {
        // The stored object receives changed, not dirty, together with the modifier that was
        // actually used.
        scope.d = A0.i_2(cameraState, cameraController, modifier1, changed, 1)
    }
}

fun CameraGestures(
    surfaceRequest: u0_2,
    enabled: Boolean,
    focusPoint: w3.e_2?,
    onTap: Function2<*, *, *>,
    secondaryAction: kf.a_2,
    onZoom: Function1<*, *>,
    composer: Composer,
    changed: Int,
) {
    val s_ = composer as e3.s_2
    s_.Y(-677363082)
    // Six groups are filled in the same way as in CameraPreview, with s_.g for the Boolean and
    // s_.f for focusPoint instead of s_.h.
    var dirty = if ((changed and 6) == 0) (if (s_.h(surfaceRequest)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (s_.g(enabled)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (s_.f(focusPoint)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (s_.h(onTap)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (s_.h(secondaryAction)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (s_.h(onZoom)) 131072 else 65536)
    }
    // 0x12493 against 74898 (0x12492) requires bit 0 clear and the lower pattern in all six groups
    // before s_.z() is consulted.
    if ((0x12493 and dirty) == 74898 && s_.z()) {
        s_.Q()
    } else {
        val defaultModifier = Modifier
        val measurePolicy = z2.r_2.d(q3.c_2.b, false)
        val hashCode = s_.T.hashCode()
        val localMap = s_.l()
        val materialized = A5.a_2.p(s_, defaultModifier)
        val constructor = Q3.j_2.b
        s_.a0()
        if (s_.S) {
            s_.k(constructor)
        } else {
            s_.k0()
        }
        e3.z.z(s_, measurePolicy, Q3.j_2.f)
        e3.z.z(s_, localMap, Q3.j_2.e)
        val setCompositeKeyHash = Q3.j_2.g
        if (s_.S || s_.K() != hashCode) {
            C.t_2.x(hashCode, s_, hashCode, setCompositeKeyHash)
        }
        e3.z.z(s_, materialized, Q3.j_2.d)
        s_.W(1849434622)
        var transformer = s_.K()
        val empty = e3.n_2.b
        // The transformer is built once from x3.W_2.a() and never rebuilt from the arguments; the
        // gesture handler and the r0_2.f call both receive this same instance.
        if (transformer === empty) {
            val matrix = x3.W_2.a()
            val created = h2.a_2(matrix)
            s_.h0(created)
            transformer = created
        }
        // The keys given to SuspendPointerInputElement are the surface request, the transformer
        // and enabled, so a new value in any of them restarts the pointer handler.
        val keys = arrayOfNulls<Any>(3)
        keys[0] = surfaceRequest
        val coordinateTransformer = transformer as h2.a_2
        keys[1] = coordinateTransformer
        s_.p(false)
        val fillModifier = androidx.compose.foundation.layout.d_2.c(defaultModifier, 1.0f)
        keys[2] = enabled
        s_.W(-1224400529)
        // The handler is rebuilt when enabled (32), secondaryAction (16384) or onTap (2048) is
        // flagged, or when s_.h reports the transformer; onZoom is not part of this test.
        val handlerInvalid = ((dirty and 0x70) == 32) or ((0xe000 and dirty) == 16384) or
            s_.h(coordinateTransformer) or ((dirty and 0x1c00) == 2048)
        var handler = s_.K()
        if (handlerInvalid || handler === empty) {
            handler = Ac.r_2(enabled, secondaryAction, coordinateTransformer, onTap)
            s_.h0(handler)
        }
        val pointerHandler = handler as PointerInputEventHandler
        s_.p(false)
        val gestureModifier = fillModifier.x(SuspendPointerInputElement(null, null, keys, pointerHandler, 3))
        s_.W(5004770)
        // Only the onZoom group, at 131072, forces Ac.i_2 to be built again.
        val zoomInvalid = (0x70000 and dirty) == 131072
        var transform = s_.K()
        if (zoomInvalid || transform === empty) {
            transform = Ac.i_2(onZoom, 0)
            s_.h0(transform)
        }
        val onTransform = transform as Function3<*, *, *, *>
        s_.p(false)
        val transformHandler = e3.z.y(onTransform, s_)
        var transformState = s_.K()
        // transformState is created once from the first transformHandler and is not rebuilt when
        // onZoom changes.
        if (transformState === empty) {
            val callback = A.d_2(transformHandler, 2)
            transformState = v2.s_2(callback)
            s_.h0(transformState)
        }
        com.google.android.gms.internal.play_billing.r0_2.f(
            surfaceRequest,
            androidx.compose.foundation.gestures.b_2.d(gestureModifier, transformState as v2.s_2), null,
            coordinateTransformer, null, null, s_, dirty and 0xe
        )
        val hasFocusPoint = focusPoint != null
        // Packed unspecified offset when there is no focus point
        val position: Long = focusPoint?.a ?: 9205357640488583168L
        // With no focus point the indicator gets visible false, so its alpha target is 0.
        FocusIndicator(hasFocusPoint, position, s_, 0)
        s_.p(true)
    }
    val scope = s_.r()
    if (scope != null) {
        scope.d = Ac.j_2(surfaceRequest, enabled, focusPoint, onTap, secondaryAction, onZoom, changed)
    }
}

fun ScaffoldLayer(layer: Kd.i_2, modifier: Modifier, overlapMode: Kd.v_2, content: m3.d_2, composer: Composer, changed: Int) {
    val s_ = composer as e3.s_2
    s_.Y(1140337762)
    // Bit 8 of changed selects s_.h instead of s_.f for the layer group; the overlapMode group is
    // forced to 0x180 just below.
    var dirty = if ((changed and 6) == 0) {
        (if (if ((changed and 8) == 0) s_.f(layer) else s_.h(layer)) 4 else 2) or changed
    } else {
        changed
    }
    dirty = (if ((changed and 0x30) == 0) dirty or (if (s_.f(modifier)) 32 else 16) else dirty) or 0x180
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (s_.h(content)) 2048 else 1024)
    }
    val overlapMode1: Kd.v_2
    // 0x493 against 1170 (0x492) tests bit 0 and the layer, modifier and overlapMode groups.
    if ((dirty and 0x493) == 1170 && s_.z()) {
        s_.Q()
        overlapMode1 = overlapMode
    } else {
        // Outside the skip path the layout always uses Kd.v_2.Overlap; the overlapMode argument
        // survives only through the skip path into the stored arguments.
        overlapMode1 = Kd.v_2.Overlap
        s_.W(-1633490746)
        val layerState = layer.a
        val policyInvalid = s_.f(layerState) or ((dirty and 0x380) == 256)
        var policy = s_.K()
        if (policyInvalid || policy === e3.n_2.b) {
            // The measure policy is rebuilt when s_.f reports the layer's state, or when the
            // sentinel comes back from s_.K().
            policy = Kd.c_2(layerState, overlapMode1)
            s_.h0(policy)
        }
        val measurePolicy = policy as Kd.c_2
        s_.p(false)
        val hashCode = s_.T.hashCode()
        val localMap = s_.l()
        val materialized = A5.a_2.p(s_, modifier)
        val constructor = Q3.j_2.b
        s_.a0()
        if (s_.S) {
            s_.k(constructor)
        } else {
            s_.k0()
        }
        e3.z.z(s_, measurePolicy, Q3.j_2.f)
        e3.z.z(s_, localMap, Q3.j_2.e)
        val setCompositeKeyHash = Q3.j_2.g
        if (s_.S || s_.K() != hashCode) {
            C.t_2.x(hashCode, s_, hashCode, setCompositeKeyHash)
        }
        e3.z.z(s_, materialized, Q3.j_2.d)
        // Moves the content group down two groups and marks the receiver group with 6: a content
        // group of 2048 becomes 32, so content receives 38.
        content.invoke(Kd.j_2.a, s_, ((dirty shr 6) and 0x70) or 6)
        s_.p(true)
    }
    val scope = s_.r()
    if (scope != null) {
        scope.d = A.c_2(layer, modifier, overlapMode1, content, changed, 7)
    }
}

/** Circular outline at [position] that fades in while [visible]. */
fun FocusIndicator(visible: Boolean, position: Long, composer: Composer, changed: Int) {
    val s_ = composer as e3.s_2
    s_.Y(-1972442630)
    // The skip mask 0x13 against 18 covers bit 0 and the two groups for visible and position.
    var dirty = if ((changed and 6) == 0) (if (s_.g(visible)) 4 else 2) or changed else changed
    dirty = if ((changed and 0x30) == 0) dirty or (if (s_.e(position)) 32 else 16) else dirty
    if ((dirty and 0x13) == 18 && s_.z()) {
        s_.Q()
    } else {
        // The alpha animates toward 1.0f while visible and toward 0.0f otherwise, so hiding fades
        // the indicator out rather than removing it.
        val alpha = p2.h_2.b(if (visible) 1.0f else 0.0f, p2.e_2.p(200, 0, null, 6), null, s_, 48, 28)
        val density = s_.j(K0_2.h) as o4.d_2
        val size = 48f
        // halfSize is half of density.w0 applied to 48, and the 48 itself sizes the modifier.
        val halfSize = density.w0(size) / 2
        val fadedModifier = h8.j_2.i(Modifier, (alpha.value as Number).toFloat())
        s_.W(-1633490746)
        // The offset function is rebuilt when the position group holds 32 or s_.c reports
        // halfSize.
        val offsetInvalid = ((dirty and 0x70) == 32) or s_.c(halfSize)
        var offset = s_.K()
        if (offsetInvalid || offset === e3.n_2.b) {
            offset = Ac.k_2(halfSize, position)
            s_.h0(offset)
        }
        val offsetFunction = offset as Function1<*, *>
        s_.p(false)
        // The offset is applied before the size, both on the faded modifier.
        val sizedModifier = androidx.compose.foundation.layout.d_2.l(
            androidx.compose.foundation.layout.c_2.g(fadedModifier, offsetFunction), size
        )
        T0_2.a(s_, G1_2.g(sizedModifier, 1, x3.A_2.e, I2.f_2.a))
    }
    val scope = s_.r()
    if (scope != null) {
        scope.d = Ac.l_2(changed, position, visible)
    }
}

fun StateScreen(screen: app.settings.state.C_2, modifier: Modifier, composer: Composer, changed: Int, defaults: Int) {
    val s_ = composer as e3.s_2
    s_.Y(-1452658374)
    // Bit 8 of changed selects s_.h instead of s_.f for the screen group, as in CameraPreview.
    var dirty = if ((changed and 6) == 0) {
        changed or (if (if ((changed and 8) == 0) s_.f(screen) else s_.h(screen)) 4 else 2)
    } else {
        changed
    }
    // Bit value 2 in defaults marks the modifier as defaulted: its group is set to 0x30, and
    // Modifier is used outside the skip path.
    val modifierDefault = defaults and 2
    var modifier1 = modifier
    if (modifierDefault != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or (if (s_.f(modifier)) 32 else 16)
    }
    if ((dirty and 0x13) == 18 && s_.z()) {
        s_.Q()
    } else {
        if (modifierDefault != 0) {
            modifier1 = Modifier
        }
        val state = e3.z.k(screen.state, null, s_, 0, 1)
        // The colors come from one local first; only when that is null are the factory and an
        // optional override, falling back to Ee.a_2.g0, used to build them.
        var colors = s_.j(Jc.b_2.a) as Jc.a_2?
        if (colors == null) {
            val factory = s_.j(Jc.b_2.b) as Jc.c_2
            val override = s_.j(Gc.E_2.a) as Gc.D_2?
            colors = factory.a(override ?: Ee.a_2.g0(s_), s_)
        }
        R3_2.a(
            T0_2.l(T0_2.m(androidx.compose.foundation.a_2.b(modifier1, colors.n, x3.o0_2.a))),
            m3.e_2.e(787665662, app.settings.state.E_2(screen, 1), s_), null, null, null, 0, 0L, 0L, null,
            m3.e_2.e(-1238679159, D.m(14, screen, state), s_), s_, 805306416, 508
        )
        val events = screen.j()
        s_.W(5004770)
        // All three actions share one rebuild test: the screen group holds 4, or bit 8 is set and
        // s_.h reports the screen; each is a D_2 with its own index 0, 1 or 2.
        val screenFlags = dirty and 0xe
        val firstInvalid = screenFlags == 4 || (dirty and 8) != 0 && s_.h(screen)
        var first = s_.K()
        val empty = e3.n_2.b
        if (firstInvalid || first === empty) {
            first = app.settings.state.D_2(screen, 0)
            s_.h0(first)
        }
        val firstAction = first as kf.a_2
        s_.p(false)
        s_.W(5004770)
        val secondInvalid = screenFlags == 4 || (dirty and 8) != 0 && s_.h(screen)
        var second = s_.K()
        if (secondInvalid || second === empty) {
            second = app.settings.state.D_2(screen, 1)
            s_.h0(second)
        }
        val secondAction = second as kf.a_2
        s_.p(false)
        s_.W(5004770)
        val thirdInvalid = screenFlags == 4 || (dirty and 8) != 0 && s_.h(screen)
        var third = s_.K()
        if (thirdInvalid || third === empty) {
            third = app.settings.state.D_2(screen, 2)
            s_.h0(third)
        }
        val thirdAction = third as kf.a_2
        s_.p(false)
        // events comes from screen.j() and goes to N.q_2.i with the three actions in index order.
        N.q_2.i(events, firstAction, secondAction, thirdAction, s_, 0)
    }
    val scope = s_.r()
    if (scope != null) {
        scope.d = C2.q_2(screen, modifier1, changed, defaults, 8)
    }
}

fun <T> wrapSerializable(value: T, strategy: KSerializer<T>): S8.l_2 {
    // The holder is built with null; b then gets the value paired with its serializer, and a is
    // cleared.
    val holder = S8.l_2(null)
    holder.b = T2.J_2(value, strategy)
    holder.a = null
    return holder
}

fun Container(modifier: Modifier, content: m3.d_2, composer: Composer, changed: Int) {
    val s_ = composer as e3.s_2
    s_.Y(-1854833411)
    var dirty = if ((changed and 6) == 0) (if (s_.f(modifier)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (s_.h(content)) 32 else 16)
    }
    // s_.N gets bit 0 and the result of the 0x13 against 18 test that the other composables use
    // for skipping; a false result takes the s_.Q() branch.
    if (s_.N(dirty and 1, (dirty and 0x13) != 18)) {
        var policy = s_.K()
        // The measure policy is the fixed C0_2.a, stored on first use only, since nothing in the
        // arguments feeds it.
        if (policy === e3.n_2.b) {
            policy = C0_2.a
            s_.h0(policy)
        }
        val measurePolicy = policy as O3.j0_2
        val hashCode = s_.T.hashCode()
        val localMap = s_.l()
        val materialized = A5.a_2.p(s_, modifier)
        val constructor = Q3.j_2.b
        // After the shifts and masks only ((dirty shr 3) and 0xe) survives into the value passed
        // to content: a content group of 32 becomes 4, and the modifier and 0x180 terms are masked
        // away.
        val contentFlags = (((((dirty shl 3) and 0x70) or (((dirty shr 3) and 0xe) or 0x180)) shl 6) and 0x380) or 6
        s_.a0()
        if (s_.S) {
            s_.k(constructor)
        } else {
            s_.k0()
        }
        e3.z.z(s_, measurePolicy, Q3.j_2.f)
        e3.z.z(s_, localMap, Q3.j_2.e)
        val setCompositeKeyHash = Q3.j_2.g
        if (s_.S || s_.K() != hashCode) {
            C.t_2.x(hashCode, s_, hashCode, setCompositeKeyHash)
        }
        e3.z.z(s_, materialized, Q3.j_2.d)
        content.invoke(s_, (contentFlags shr 6) and 0xe)
        s_.p(true)
    } else {
        s_.Q()
    }
    val scope = s_.r()
    if (scope != null) {
        scope.d = O2.i_2(modifier, content, changed, 3)
    }
}

fun ToggleRow(
    title: String,
    modifier: Modifier,
    summary: String?,
    icon: Function2<*, *, *>?,
    checked: Boolean,
    enabled: Boolean,
    onCheckedChange: Function1<*, *>,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    val s_ = composer as e3.s_2
    s_.Y(-448375770)
    var dirty = if ((changed and 6) == 0) (if (s_.f(title)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (s_.f(modifier)) 32 else 16)
    }
    // Bit value 4 in defaults defaults summary and bit value 8 defaults icon; a defaulted group is
    // marked 0x180 or 0xc00 and the value becomes null outside the skip path.
    val summaryDefault = defaults and 4
    var summary1 = summary
    if (summaryDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (s_.f(summary)) 256 else 128)
    }
    val iconDefault = defaults and 8
    var icon1 = icon
    if (iconDefault != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (s_.h(icon)) 2048 else 1024)
    }
    // The enabled group is forced to 0x30000, so enabled never takes part in the skip test.
    dirty = (if ((changed and 0x6000) == 0) dirty or (if (s_.g(checked)) 16384 else 8192) else dirty) or 0x30000
    if ((0x180000 and changed) == 0) {
        dirty = dirty or (if (s_.h(onCheckedChange)) 1048576 else 524288)
    }
    var enabled1 = enabled
    // 0x92493 against 599186 (0x92492) requires bit 0 clear and the lower pattern in all seven
    // groups.
    if ((0x92493 and dirty) == 599186 && s_.z()) {
        s_.Q()
    } else {
        if (summaryDefault != 0) {
            summary1 = null
        }
        if (iconDefault != 0) {
            icon1 = null
        }
        s_.W(-1392373330)
        // The summary wrapper exists only for a non-null summary, so a null summary reaches the
        // layout as null.
        val summaryContent = if (summary1 != null) m3.e_2.e(1301251601, A.n_2(summary1, 7), s_) else null
        s_.p(false)
        // The flags keep the modifier, icon, checked, enabled and onCheckedChange groups at the
        // same positions, since both functions share that parameter order; the title group becomes
        // 6 because a new wrapper is passed, and the summary group is left for the layout to
        // compute.
        ToggleRowLayout(
            m3.e_2.e(-215064854, A.n_2(title, 8), s_), modifier, summaryContent, icon1, checked, true,
            onCheckedChange, s_,
            (dirty and 0x70) or 6 or (dirty and 0x1c00) or (0xe000 and dirty) or (0x70000 and dirty) or
                (dirty and 0x380000),
            0
        )
        enabled1 = true
    }
    val scope = s_.r()
    if (scope != null) {
        scope.d = Pd.i_2(title, modifier, summary1, icon1, checked, enabled1, onCheckedChange, changed, defaults)
    }
}

fun ToggleRowLayout(
    title: m3.d_2,
    modifier: Modifier,
    summary: Function2<*, *, *>?,
    icon: Function2<*, *, *>?,
    checked: Boolean,
    enabled: Boolean,
    onCheckedChange: Function1<*, *>,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    val s_ = composer as e3.s_2
    s_.Y(1889563290)
    var dirty = if ((changed and 6) == 0) (if (s_.h(title)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (s_.f(modifier)) 32 else 16)
    }
    // Bit value 4 in defaults defaults summary to null and bit value 0x20 defaults enabled to
    // true.
    val summaryDefault = defaults and 4
    var summary1 = summary
    if (summaryDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (s_.h(summary)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (s_.h(icon)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (s_.g(checked)) 16384 else 8192)
    }
    val enabledDefault = defaults and 0x20
    if (enabledDefault != 0) {
        dirty = dirty or 0x30000
    } else if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (s_.g(enabled)) 131072 else 65536)
    }
    if ((0x180000 and changed) == 0) {
        dirty = dirty or (if (s_.h(onCheckedChange)) 1048576 else 524288)
    }
    var enabled1 = enabled
    if ((0x92493 and dirty) == 599186 && s_.z()) {
        s_.Q()
    } else {
        if (summaryDefault != 0) {
            summary1 = null
        }
        if (enabledDefault != 0) {
            enabled1 = true
        }
        // The toggle behavior goes on the modifier itself, so the whole row reacts to taps with
        // checked, enabled and onCheckedChange.
        val toggleModifier = androidx.compose.foundation.selection.c_2.b(modifier, checked, enabled1, onCheckedChange)
        K8.f_2.h(
            title, Oa.w0_2.P(androidx.compose.foundation.layout.d_2.b(toggleModifier, 0.0f, 52, 1)), summary1,
            enabled1, icon, m3.e_2.e(824386827, Pd.k_2(checked, enabled1, onCheckedChange, 1), s_), s_,
            ((dirty shl 3) and 0xe000) or ((dirty and 0xe) or 0x30000 or (dirty and 0x380) or ((dirty shr 6) and 0x1c00)),
            0
        )
    }
    val scope = s_.r()
    if (scope != null) {
        scope.d = Pd.i_2(title, modifier, summary1, icon, checked, enabled1, onCheckedChange, changed, defaults)
    }
}

/**
 * Puts x's raw bits in the high half and y's in the low half: (1f, 2f) gives 0x3F80000040000000;
 * masking y keeps a negative y from sign-extending over x.
 */
fun packFloats(x: Float, y: Float): Long {
    val high = x.toRawBits().toLong()
    return (y.toRawBits().toLong() and 0xffffffffL) or (high shl 32)
}

fun toDescriptor(source: cd.o_2): cd.o0_2 {
    // This when is used as an expression and has no else branch, so the language requires cd.n_2
    // and cd.m to cover every cd.o_2.
    return when (source) {
        is cd.n_2 -> {
            val kind = source.a
            // The three named kinds map to fixed details; any other kind builds z0_2 from source.b
            // and source.c.
            val detail: A0_2 = when (kind) {
                cd.r0_2.c -> cd.t0_2
                cd.r0_2.d -> cd.v0_2
                cd.r0_2.e -> cd.w0_2
                else -> z0_2(source.b, source.c)
            }
            cd.o0_2(kind, source.d, detail)
        }
        is cd.m -> cd.o0_2(source.a, source.b, cd.u0_2)
    }
}

fun isBackKeyUp(event: KeyEvent): Boolean {
    // Returns true only for KEYCODE_BACK, and only when I3.e_2.a accepts the type read from the
    // event with 1.
    if (event.keyCode == KeyEvent.KEYCODE_BACK) {
        val type = I3.f_2.L(event)
        if (I3.e_2.a(type, 1)) {
            return true
        }
    }
    return false
}

fun concatTrees(trees: List<*>): Vf.p_2 {
    val empty = Ve.C_2.x
    var result = Vf.p_2(empty, empty)
    if (!trees.isEmpty()) {
        // Walks backward so each tree is attached in front of everything after it; for [t0, t1]
        // the result is t0 followed by t1, followed by the empty tree.
        val iterator = trees.listIterator(trees.size)
        while (iterator.hasPrevious()) {
            result = appendTree(iterator.previous() as Vf.p_2, result)
        }
    }
    // An empty list still goes through mergeTrees, starting from a tree with empty operations and
    // children.
    return mergeTrees(result, empty)
}

/** Attaches [next] after every leaf of [tree]. */
fun appendTree(tree: Vf.p_2, next: Vf.p_2): Vf.p_2 {
    // A node without children counts as a leaf; its children are replaced by next's children, and
    // its operations are built by Ve.u_2.c1 from next's operations and its own.
    val isLeaf = tree.b.isEmpty()
    val operations = tree.a
    val result: Vf.p_2
    if (isLeaf) {
        result = Vf.p_2(Ve.u_2.c1(next.a, operations), next.b)
    } else {
        val children = tree.b
        // Inner nodes keep their own operations and rebuild every child, so the recursion depth
        // equals the tree's depth.
        val appended = ArrayList<Any?>(Ve.v_2.t0(children, 10))
        for (child in children) {
            appended.add(appendTree(child as Vf.p_2, next))
        }
        result = Vf.p_2(operations, appended)
    }
    return result
}

/**
 * Merges consecutive number-span operations, moves unconditional modifications down to the leaves
 * and flattens children that carry no operations of their own.
 */
fun mergeTrees(tree: Vf.p_2, modifications: List<*>): Vf.p_2 {
    val operations = ArrayList<Any?>()
    val pendingModifications = Ve.u_2.s1(modifications) as MutableList<Any?>
    var numberSpan: MutableList<Any?>? = null
    // Consecutive Vf.g_2 operations collect into one span; a Vf.u_2 in between does not end the
    // span, because it is removed from this node's operations and sent toward the children.
    for (operation in tree.a as List<Vf.o_2>) {
        if (operation is Vf.g_2) {
            if (numberSpan != null) {
                numberSpan.addAll(operation.a)
                continue
            }
            numberSpan = Ve.u_2.s1(operation.a) as MutableList<Any?>
            continue
        }
        if (operation is Vf.u_2) {
            pendingModifications.add(operation)
            continue
        }
        // Any other operation first flushes the open span, so the order of spans relative to other
        // operations is kept.
        if (numberSpan != null) {
            operations.add(Vf.g_2(numberSpan))
            numberSpan = null
        }
        operations.add(operation)
    }
    val children = ArrayList<Any?>()
    var simplified: List<*> = children
    val iterator = tree.b.iterator()
    while (iterator.hasNext()) {
        // Every child is merged with the same pendingModifications, so each child receives this
        // node's modifications after those it inherited.
        val child = mergeTrees(iterator.next() as Vf.p_2, pendingModifications)
        var flattened: Collection<*>
        // A child with no operations is replaced by its own children; only an empty child with no
        // children is kept as itself.
        if (child.a.isEmpty()) {
            flattened = child.b
            if (flattened.isEmpty()) {
                flattened = Oa.w0_2.J(child)
            }
        } else {
            flattened = Oa.w0_2.J(child)
        }
        Ve.z.w0(flattened, simplified)
    }
    // With no children left, the collected modifications become a single child node, which places
    // them at the leaves.
    if (children.isEmpty()) {
        simplified = Oa.w0_2.J(Vf.p_2(pendingModifications, Ve.C_2.x))
    }
    val result: Vf.p_2
    // A span still open after the loop is either pushed into the children or appended to this
    // node's operations.
    if (numberSpan == null) {
        result = Vf.p_2(operations, simplified)
    } else {
        // The span is pushed down only when at least one child begins with a Vf.g_2; otherwise it
        // is simply appended here.
        if (!simplified.isEmpty() && simplified.any { Ve.u_2.R0((it as Vf.p_2).a) is Vf.g_2 }) {
            val merged = ArrayList<Any?>(Ve.v_2.t0(simplified, 10))
            for (child in simplified as List<Vf.p_2>) {
                val first = Ve.u_2.R0(child.a) as Vf.o_2?
                val childOperations = child.a
                val childNext = child.b
                val mergedChild: Vf.p_2
                // A child that begins with a span combines that span with this node's span; a
                // child without operations gets only this node's span; any other child gets the
                // span through c1 with its operations.
                if (first is Vf.g_2) {
                    val combined = Ve.u_2.c1(first.a, numberSpan)
                    val spanList = Oa.w0_2.J(Vf.g_2(combined))
                    mergedChild = Vf.p_2(Ve.u_2.c1(Ve.u_2.L0(childOperations, 1), spanList), childNext)
                } else if (first == null) {
                    mergedChild = Vf.p_2(Oa.w0_2.J(Vf.g_2(numberSpan)), childNext)
                } else {
                    mergedChild = Vf.p_2(Ve.u_2.c1(childOperations, Oa.w0_2.J(Vf.g_2(numberSpan))), childNext)
                }
                merged.add(mergedChild)
            }
            return Vf.p_2(operations, merged)
        }
        operations.add(Vf.g_2(numberSpan))
        result = Vf.p_2(operations, simplified)
    }
    return result
}

fun <T> requireDecoded(holder: S8.l_2, strategy: KSerializer<T>): T {
    // Throws IllegalStateException when holder.a returns null, so callers never receive null.
    val value = holder.a(strategy) ?: throw IllegalStateException("Required value was null.")
    return value
}

/** Draws [drawable] into a bitmap sized for [size] and [scale], reusing the drawable's own bitmap when it fits. */
fun toBitmap(drawable: Drawable, config: Bitmap.Config?, size: Q7.j_2, scale: Q7.h_2, allowInexactSize: Boolean): Bitmap {
    if (drawable is BitmapDrawable) {
        val bitmap = drawable.bitmap
        // A null or HARDWARE config counts as ARGB_8888; the drawable's own bitmap is reused only
        // when its config equals that value.
        if (bitmap.config == (if (config != null && config != Bitmap.Config.HARDWARE) config else Bitmap.Config.ARGB_8888)) {
            if (allowInexactSize) {
                return bitmap
            }
            val width = bitmap.width
            val height = bitmap.height
            val original = Q7.j_2.c
            // Without allowInexactSize, the bitmap is reused only when I3.f_2.y returns exactly
            // 1.0 for its size against the target; a size equal to Q7.j_2.c takes the bitmap's own
            // dimensions as the target.
            if (I3.f_2.y(
                    width, height,
                    if (size == original) bitmap.width else U7.g_2.e(size.a, scale),
                    if (size == original) bitmap.height else U7.g_2.e(size.b, scale), scale
                ) == 1.0
            ) {
                return bitmap
            }
        }
    }
    // Drawing goes through mutate(), so bounds and state are changed on the mutated drawable.
    val mutated = drawable.mutate()
    val isBitmapDrawable = mutated is BitmapDrawable
    val bitmapDrawable = if (isBitmapDrawable) mutated as BitmapDrawable else null
    // A missing or non-positive intrinsic width or height falls back to 512, so a drawable that
    // reports -1 for both starts as 512 by 512 before the multiplier.
    var width = bitmapDrawable?.bitmap?.width ?: mutated.intrinsicWidth
    var height = 512
    if (width <= 0) {
        width = 512
    }
    val heightSource = if (isBitmapDrawable) mutated as BitmapDrawable else null
    val intrinsicHeight = heightSource?.bitmap?.height ?: mutated.intrinsicHeight
    if (intrinsicHeight > 0) {
        height = intrinsicHeight
    }
    val original = Q7.j_2.c
    val multiplier = I3.f_2.y(
        width, height,
        if (size == original) width else U7.g_2.e(size.a, scale),
        if (size == original) height else U7.g_2.e(size.b, scale), scale
    )
    // Both dimensions are scaled by the same multiplier, so the aspect ratio of the source sizes
    // is preserved.
    val bitmapWidth = mf.a_2.z(width * multiplier)
    val bitmapHeight = mf.a_2.z(multiplier * height)
    val bitmap = Bitmap.createBitmap(
        bitmapWidth, bitmapHeight,
        if (config == null || config == Bitmap.Config.HARDWARE) Bitmap.Config.ARGB_8888 else config
    )
    // The original bounds are saved and set back after drawing, because mutate() can return the
    // same drawable the caller holds.
    val bounds = mutated.bounds
    val left = bounds.left
    val top = bounds.top
    val right = bounds.right
    val bottom = bounds.bottom
    mutated.setBounds(0, 0, bitmapWidth, bitmapHeight)
    mutated.draw(Canvas(bitmap))
    mutated.setBounds(left, top, right, bottom)
    return bitmap
}

fun createTypeface(typeface: Typeface?, weight: Int, italic: Boolean): Typeface {
    // weight follows the platform range of 1 to 1000.
    return Typeface.create(typeface, weight, italic)
}

fun jpegStreamCombinations(privSize: S1.v0_2, jpegSize: S1.v0_2): ArrayList<S1.t0_2> {
    // Returns two combinations in a fixed order: a PRIV stream at privSize with JPEG at jpegSize,
    // then the same PRIV stream with JPEG_R.
    val list = ArrayList<S1.t0_2>()
    val priv = S1.x0_2.PRIV
    val jpegConfigs = arrayOf(S1.y0.a(priv, privSize), S1.y0.a(S1.x0_2.JPEG, jpegSize))
    list.add(S1.t0_2(jpegConfigs))
    val jpegRConfigs = arrayOf(S1.y0.a(priv, privSize), S1.y0.a(S1.x0_2.JPEG_R, jpegSize))
    list.add(S1.t0_2(jpegRConfigs))
    return list
}

fun logDebug(tag: String, message: String) {
    if (isLoggable(3, tag)) {
        Log.d(tag, message)
    }
}

fun logDebug(tag: String, message: String, throwable: Throwable) {
    if (isLoggable(3, tag)) {
        Log.d(tag, message, throwable)
    }
}

fun scaleByZoom(packed: Long, zoom: jg.d_2): Long {
    // The zoom's a() value is used as the divisor, so each component shrinks by the matching zoom
    // component.
    return divideSize(packed, zoom.a())
}

/**
 * Divides component by component in the packed layout, (100, 50) by (2, 4) gives (50, 12.5); a
 * zero divisor yields an infinity or NaN per IEEE float rules, not an exception.
 */
fun divideSize(value: Long, divisor: Long): Long {
    val x = Float.fromBits((value shr 32).toInt()) / Float.fromBits((divisor shr 32).toInt())
    val y = Float.fromBits((value and 0xffffffffL).toInt()) / Float.fromBits((divisor and 0xffffffffL).toInt())
    return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
}

fun logError(tag: String, message: String) {
    if (isLoggable(6, tag)) {
        Log.e(tag, message)
    }
}

fun logError(tag: String, message: String, throwable: Throwable) {
    if (isLoggable(6, tag)) {
        Log.e(tag, message, throwable)
    }
}

fun withFocusTracking(composer: Composer, modifier: Modifier): Modifier {
    val s_ = composer as e3.s_2
    // The focus requester is created once, when the sentinel comes back, and the same instance is
    // passed to both the effect and the returned modifier.
    var requester = p1.a_2.e(s_, 1050300200, 1849434622)
    val empty = e3.n_2.b
    if (requester === empty) {
        requester = v3.u_2()
        s_.h0(requester)
    }
    val focusRequester = requester as v3.u_2
    s_.p(false)
    val key = Ue.J_2.a
    s_.W(5004770)
    var effect = s_.K()
    // The effect block is also built only once; its key is the constant Ue.J_2.a, so nothing in
    // the arguments makes e3.z.f restart it.
    if (effect === empty) {
        effect = Gc.g_2(focusRequester, null)
        s_.h0(effect)
    }
    val effectBlock = effect as Function2<*, *, *>
    s_.p(false)
    e3.z.f(s_, key, effectBlock)
    val result = androidx.compose.ui.focus.a_2.a(modifier, focusRequester)
    // The last s_.p(false) has no matching s_.W in this function; it pairs with the call made
    // through p1.a_2.e at the start, so both must stay together.
    s_.p(false)
    return result
}
