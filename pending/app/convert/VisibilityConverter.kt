/*
 * Groups small, unrelated conversions in one class. The kind value, fixed at construction, picks
 * the branch in a, d, k and r; every other method behaves the same for any kind. The companion
 * maps Android View visibility to int codes and coerces values to CharSequence. a turns an Int
 * into an enum constant, falling back to UNRECOGNIZED.
 */
package app.convert

import X5.B_2
import X5.H
import X5.g_2
import X5.o_2
import X5.r_2

import android.view.View

import com.google.android.gms.internal.measurement.G2_2
import com.google.protobuf.m1_2

import proto.Defaults
import proto.NoiseCancellationMode
import proto.ProtoKind
import proto.ProtoStatus

import uf.i_2

import java.util.Arrays
import java.util.Objects

class VisibilityConverter(
    val kind: Int,
) : B1.a_2, g_2, r_2, y1.w_2, androidx.datastore.preferences.protobuf.e_2, uf.b_2, m1_2, g4.w_2
{

    companion object {
        // A visible view with zero alpha counts as invisible (4).
        @JvmStatic
        fun stateOf(view: View): Int =
            if (view.alpha == 0.0f && view.visibility == 0) 4 else stateOfVisibility(view.visibility)

        @JvmStatic
        fun stateOfVisibility(visibility: Int): Int {
            // VISIBLE (0) maps to 2, GONE (8) to 3 and INVISIBLE (4) to 4. Any other int throws
            // IllegalArgumentException carrying that value.
            return when (visibility) {
                0 -> 2
                4 -> 4
                8 -> 3
                else -> throw IllegalArgumentException(G2_2.h(visibility, "Unknown visibility "))
            }
        }

        @JvmStatic
        fun toCharSequence(value: Any?): CharSequence {
            // A null value throws NullPointerException here. A CharSequence is returned as is;
            // anything else goes through toString.
            Objects.requireNonNull(value)
            return if (value is CharSequence) value else value.toString()
        }
    }

    private fun noOp() {}

    private fun ignoreSeekMap(seekMap: B_2) {}

    override fun a(input: Any?): Any? {
        when (kind) {
            // The input must be a non-null Int, or the cast throws. Kinds 25, 26 and 27 all
            // resolve to ProtoStatus. Every kind not listed maps to NoiseCancellationMode, so
            // input 1 gives KRISP_ENABLED.
            23 -> {
                val value = input as Int
                return when (value) {
                    0 -> Defaults.CLOUD_AGENT
                    1 -> Defaults.FORWARDED
                    else -> null
                } ?: Defaults.UNRECOGNIZED
            }
            24 -> {
                val value = input as Int
                return ProtoKind.forNumber(value) ?: ProtoKind.UNRECOGNIZED
            }
            25 -> {
                val value = input as Int
                return ProtoStatus.forNumber(value) ?: ProtoStatus.UNRECOGNIZED
            }
            26 -> {
                val value = input as Int
                return ProtoStatus.forNumber(value) ?: ProtoStatus.UNRECOGNIZED
            }
            27 -> {
                val value = input as Int
                return ProtoStatus.forNumber(value) ?: ProtoStatus.UNRECOGNIZED
            }
            else -> {
                val value = input as Int
                return when (value) {
                    0 -> NoiseCancellationMode.NONE
                    1 -> NoiseCancellationMode.KRISP_ENABLED
                    else -> null
                } ?: NoiseCancellationMode.UNRECOGNIZED
            }
        }
    }

    override fun apply(input: Any?): Any? {
        return input
    }

    override fun b(source: y1.l_2, flag: Boolean) {
    }

    override fun c(bytes: ByteArray, offset: Int, length: Int): ByteArray {
        // Copies length bytes starting at offset: offset 2 and length 3 on a 10-byte array give
        // indices 2 to 4. A range past the end is zero-padded, and a negative length or an offset
        // beyond the array throws.
        return Arrays.copyOfRange(bytes, offset, length + offset)
    }

    override fun d(value: B_2) {
        when (kind) {
            // d, k and r share this rule: only kind 16 throws. Other kinds return without effect,
            // or in r return a new o_2.
            16 -> throw UnsupportedOperationException()
            else -> return
        }
    }

    override fun e(): i_2 {
        val currentTimeMillis = System.currentTimeMillis()
        return i_2.a(currentTimeMillis)
    }

    override fun f(value: Long): Long = value

    override fun g(value: Int): Int = value

    override fun k() {
        when (kind) {
            16 -> throw UnsupportedOperationException()
            else -> return
        }
    }

    // Only 7 maps to 6; every other input, including 6, yields 3.
    fun mapCode(value: Int): Int = if (value == 7) 6 else 3

    override fun o(value: Int): Int = value

    override fun r(id: Int, type: Int): H {
        when (kind) {
            16 -> throw UnsupportedOperationException()
            else -> return o_2()
        }
    }

    override fun s(source: y1.l_2): Boolean {
        return false
    }
}
