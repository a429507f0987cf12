/*
 * Stateless helpers gathered in one object: text checks and truncation, argument guards, joining
 * long arrays, drawing a drawable into a bitmap of a requested size, building a network request,
 * writing a long as bytes from a hex table, picking a themed border color inside composition,
 * reading content triggers from job parameters, hashing a long and parsing UUID text. The methods
 * share no state. The two UUID parsers reuse expectHyphenAt and the hex parser, and
 * drawableToBitmap relies on the packed sizes from the downsample calculator.
 */
package app.chat4

import android.app.job.JobParameters
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.NetworkRequest
import android.net.Uri
import android.util.Log
import androidx.compose.runtime.Composer
import app.dispatch4.ComposerImpl
import app.chat.ui2.ChatComponentsKt
import app.theme.HorizonThemeColors
import app.theme.ThemeColorsFactory
import app.theme.ThemeColorsHolder
import app.ui.theme.EnterPasswordSubtaskSerializerRef
import app.ui.theme.LocalKey
import app.ui.theme.ThemeModeLocal
import app.uuid.Uuid
import checks.FontCreator
import decode.DownsampleCalculator
import graphics.ColorUtils
import hex.HexUtils
import logging.WorkLogger
import network.NetworkRequestWrapper
import sizing.Scale
import sizing.SizeSpec
import kotlin.math.roundToInt

object MediaUtils {
    /**
     * Returns true at the first char whose code is 0x80 or above or that Character.isLetter
     * accepts, so "é" and "a" match but "12-3" doesn't; an empty string returns false.
     */
    @JvmStatic
    fun hasLetterOrNonAscii(s: String): Boolean {
        for (i in 0 until s.length) {
            val ch = s[i]
            if (ch.code >= 0x80 || Character.isLetter(ch)) {
                return true
            }
        }
        return false
    }

    /**
     * Keeps at most 64 chars: a 64-char string comes back as is, while a 65-char one becomes its
     * first 64 chars plus "...", 67 chars in all.
     */
    @JvmStatic
    fun truncate(s: String): String {
        return if (s.length <= 64) s else s.substring(0, 64) + "..."
    }

    /**
     * Throws IllegalArgumentException through require when the char isn't '-'; an index past the
     * end fails earlier, in the string access itself.
     */
    @JvmStatic
    fun expectHyphenAt(index: Int, s: String) {
        require(s[index] == '-') {
            "Expected '-' (hyphen) at index $index, but was '${s[index]}'"
        }
    }

    /**
     * Zero passes; only negative values throw, with the name and the value in the message.
     */
    @JvmStatic
    fun checkNonNegative(value: Long, parameterName: String) {
        require(value >= 0) { "$parameterName ($value) must be >= 0" }
    }

    @JvmStatic
    fun concatLongArrays(vararg arrays: LongArray): LongArray {
        // Sizes are summed as a Long so the total can't wrap; the check compares it with its Int
        // truncation, and the two differ only when the total exceeds Int.MAX_VALUE.
        var totalLength = 0L
        for (array in arrays) {
            totalLength += array.size
        }
        val size = totalLength.toInt()
        FontCreator.checkArgument(
            totalLength,
            "the total number of elements (%s) in the arrays must fit in an int",
            totalLength == size.toLong()
        )
        // Arrays are copied in argument order, each starting where the previous one ended; with no
        // arrays the result is empty.
        val result = LongArray(size)
        var destPos = 0
        for (array in arrays) {
            System.arraycopy(array, 0, result, destPos, array.size)
            destPos += array.size
        }
        return result
    }

    /**
     * Returns the drawable's own bitmap, not a copy, when it is a BitmapDrawable already in the
     * target config and either inexact size is allowed or the computed multiplier is exactly 1.0;
     * otherwise it draws into a new bitmap.
     */
    @JvmStatic
    fun drawableToBitmap(
        drawable: Drawable,
        configHint: Bitmap.Config?,
        sizeResolver: Scale,
        scale: SizeSpec,
        allowInexactSize: Boolean,
    ): Bitmap {
        if (drawable is BitmapDrawable) {
            // A null hint, or one that NestedSerializerExt23 reports as unsupported, falls back to
            // ARGB_8888; the same rule picks the config of the drawn bitmap below.
            val targetConfig =
                if (configHint != null && !NestedSerializerExt23.isUnsupported(configHint)) configHint else Bitmap.Config.ARGB_8888
            if (drawable.bitmap.config == targetConfig) {
                if (allowInexactSize) {
                    return drawable.bitmap
                }
                val dstSize = DownsampleCalculator.computeDstSize(
                    drawable.bitmap.width, drawable.bitmap.height, sizeResolver, scale, Scale.DEFAULT
                )
                // computeDstSize packs the width into the high 32 bits and the height into the low
                // 32, so 0x0000020000000100 unpacks to 512 by 256.
                val dstWidth1 = (dstSize shr 32).toInt()
                val dstHeight1 = (dstSize and 0xFFFFFFFFL).toInt()
                val srcDrawableSize = DownsampleCalculator.computeSizeMultiplier(
                    drawable.bitmap.width, drawable.bitmap.height, dstWidth1, dstHeight1, scale
                )
                if (srcDrawableSize == 1.0) {
                    return drawable.bitmap
                }
            }
        }

        // Drawing uses the mutated drawable, which per Drawable.mutate no longer shares its
        // constant state with other drawables.
        val drawable1 = drawable.mutate()
        val intrinsicWidth = AgentMessage.widthOf(drawable1)
        // An intrinsic size of zero or less, which drawables without a size report, falls back to
        // 512 on that side.
        val width = if (intrinsicWidth > 0) intrinsicWidth else 512
        val intrinsicHeight = AgentMessage.heightOf(drawable1)
        val height = if (intrinsicHeight > 0) intrinsicHeight else 512
        val dstSize = DownsampleCalculator.computeDstSize(width, height, sizeResolver, scale, Scale.DEFAULT)
        val dstWidth2 = (dstSize shr 32).toInt()
        val dstHeight2 = (dstSize and 0xFFFFFFFFL).toInt()
        val srcDrawableSize = DownsampleCalculator.computeSizeMultiplier(width, height, dstWidth2, dstHeight2, scale)
        // The drawn size is the source size times the multiplier, rounded: 512 by 512 with a
        // multiplier of 0.5 gives 256 by 256.
        val dstWidth = (width * srcDrawableSize).roundToInt()
        val dstHeight = (srcDrawableSize * height).roundToInt()

        val safeConfig = if (configHint == null || NestedSerializerExt23.isUnsupported(configHint)) Bitmap.Config.ARGB_8888 else configHint
        val bitmap = Bitmap.createBitmap(dstWidth, dstHeight, safeConfig)

        // The old bounds are saved and restored after drawing, so the caller's drawable keeps its
        // layout position.
        val oldLeft = drawable1.bounds.left
        val oldTop = drawable1.bounds.top
        val oldRight = drawable1.bounds.right
        val oldBottom = drawable1.bounds.bottom
        drawable1.setBounds(0, 0, dstWidth, dstHeight)
        drawable1.draw(Canvas(bitmap))
        drawable1.setBounds(oldLeft, oldTop, oldRight, oldBottom)
        return bitmap
    }

    @JvmStatic
    fun createNetworkRequest(
        networkCapabilities: IntArray,
        networkTransports: IntArray,
    ): NetworkRequestWrapper {
        // Capabilities are added before transports. A capability the builder rejects with
        // IllegalArgumentException is skipped, and a warning is logged only when the logger's
        // level is 5 or lower.
        val builder = NetworkRequest.Builder()
        for (capability in networkCapabilities) {
            try {
                builder.addCapability(capability)
            } catch (e: IllegalArgumentException) {
                val logger = WorkLogger.get()
                val tag = NetworkRequestWrapper.TAG
                val message = "Ignoring adding capability '$capability'"
                if (logger.level <= 5) {
                    Log.w(tag, message, e)
                }
            }
        }
        // Transport types have no such guard, so a rejected transport propagates out of this
        // method.
        for (transport in networkTransports) {
            builder.addTransportType(transport)
        }
        return NetworkRequestWrapper(builder.build())
    }

    /**
     * Writes two bytes per value byte, most significant first, taken from the high and low 8 bits
     * of each hexDigits entry. Byte i of the long is (value shr i*8) and 0xFF, and i runs from 7 -
     * iStart down to 8 - iExclusive. With iStart 0 and iExclusive 8, all eight bytes become 16
     * output bytes; with iStart 4, only the low four are written, as 8. The buffer needs 2 *
     * (iExclusive - iStart) bytes from offset.
     */
    @JvmStatic
    fun writeLongToBytes(value: Long, buffer: ByteArray, offset: Int, iStart: Int, iExclusive: Int) {
        var offset1 = offset
        for (i in (7 - iStart) downTo (8 - iExclusive)) {
            val shifted = (value shr (i shl 3) and 0xFFL).toInt()
            val encoded = HexUtils.hexDigits[shifted]
            buffer[offset1++] = (encoded shr 8).toByte()
            buffer[offset1++] = encoded.toByte()
        }
    }

    /**
     * Returns a packed Long color: a fixed color at alpha 0.15 while ThemeModeLocal is active, and
     * otherwise the border color of the current theme colors.
     */
    @JvmStatic
    fun contentColor(composer: Composer?): Long {
        val composerImpl = composer as ComposerImpl
        // The replace group opened here must be closed by the end call, so both branches fall
        // through to it instead of returning early.
        composerImpl.startReplaceGroup(163229726)
        val colorScheme = ThemeModeLocal.isActive(composerImpl)
        val result: Long
        if (colorScheme) {
            result = ColorUtils.withAlpha(0.15f, EnterPasswordSubtaskSerializerRef.color)
        } else {
            // When no colors are provided locally, the provided factory builds them from the local
            // mode, or from the default key when no mode is set.
            val colorScheme1 =
                (composerImpl.consume(ThemeColorsHolder.localColors) as HorizonThemeColors?) ?: run {
                    val provider = composerImpl.consume(ThemeColorsHolder.localFactory) as ThemeColorsFactory
                    val theme = composerImpl.consume(ThemeModeLocal.localMode) as LocalKey?
                        ?: ChatComponentsKt.defaultLocalKey(composerImpl)
                    provider.create(theme, composerImpl)
                }
            result = colorScheme1.border
        }
        composerImpl.end(false)
        return result
    }

    /**
     * Both job-parameter readers pass the nullable platform values through unchanged.
     */
    @JvmStatic
    fun getTriggeredAuthorities(jobParameters: JobParameters): Array<String>? {
        return jobParameters.triggeredContentAuthorities
    }

    @JvmStatic
    fun getTriggeredUris(jobParameters: JobParameters): Array<Uri>? {
        return jobParameters.triggeredContentUris
    }

    /**
     * Folds the high 32 bits into the low ones with an unsigned shift, so both halves affect the
     * hash: 0x0000000100000001 hashes to 1 xor 1 = 0.
     */
    @JvmStatic
    fun hashLong(l: Long): Int {
        return (l xor (l ushr 32)).toInt()
    }

    /**
     * Expects 32 hex chars with no hyphens: chars 0–15 give the high long and chars 16–31 the low
     * one. An all-zero value returns the shared NIL instance instead of a new Uuid.
     */
    @JvmStatic
    fun parseCompactUuid(compactString: String): Uuid {
        val highBits = HexUtils.parseHex(0, 16, compactString)
        val lowBits = HexUtils.parseHex(16, 32, compactString)
        return if (highBits == 0L && lowBits == 0L) {
            Uuid.NIL
        } else {
            Uuid(highBits, lowBits)
        }
    }

    /**
     * Parses the hyphenated 8-4-4-4-12 layout, with hyphens at 8, 13, 18 and 23. Each group is
     * parsed before the hyphen after it is checked, so a bad first group is reported before a
     * missing hyphen.
     */
    @JvmStatic
    fun parseUuid(uuidString: String): Uuid {
        val w1 = HexUtils.parseHex(0, 8, uuidString)
        expectHyphenAt(8, uuidString)
        val w2 = HexUtils.parseHex(9, 13, uuidString)
        expectHyphenAt(13, uuidString)
        val w3 = HexUtils.parseHex(14, 18, uuidString)
        expectHyphenAt(18, uuidString)
        val w4 = HexUtils.parseHex(19, 23, uuidString)
        expectHyphenAt(23, uuidString)
        val w5 = HexUtils.parseHex(24, 36, uuidString)

        // The first three groups fill the high long and the last two the low one:
        // "00000000-0000-0001-0002-000000000003" gives msb 1 and lsb 0x0002000000000003. An
        // all-zero result returns NIL, as in the compact parser.
        val msb = (w1 shl 32) or (w2 shl 16) or w3
        val lsb = w5 or (w4 shl 48)
        return if (msb == 0L && lsb == 0L) {
            Uuid.NIL
        } else {
            Uuid(msb, lsb)
        }
    }
}
