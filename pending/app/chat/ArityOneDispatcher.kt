/*
 * Maps a single argument to a value through a when on caseIndex, and each index selects one small
 * body. Many cases return constants or cast p1. Cases 16 to 21 read a G0_2 selection and build a
 * g4.f_2 pair of distances before and after the cursor, or return null when no neighbouring
 * boundary is found. Case 25 lists text-processing activities visible to the caller, and case 28
 * and the default case unwrap a ContextWrapper.
 */
package app.chat

import F.C0_2
import J2.j1_2
import M1.u0_2
import X2.G0_2
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import v2.q0_2

class ArityOneDispatcher(val caseIndex: Int) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? = when (caseIndex) {
        0 -> e_2(N.q_2.h(I_2.b))
        1 -> {
            val values = p1 as List<*>
            // Expects a list whose first two entries are numbers and builds S_2 from them as ints;
            // a shorter list throws IndexOutOfBoundsException.
            S_2((values[0] as Number).toInt(), (values[1] as Number).toInt())
        }
        2 -> Ve.C_2.x
        3 -> -1
        // Integer division truncates toward zero, so 7 gives 3 and -7 gives -3.
        4 -> (p1 as Int) / 2
        5 -> (p1 as Int) / 2
        6 -> {
            val values = p1 as List<*>
            E2.C_2(values[0] as IntArray, values[1] as IntArray)
        }
        7 -> Eg.g_2.X(p1 as Eg.h_2)
        8 -> true
        9 -> {
            val cacheScope = p1 as u3.f_2
            val baseColor = x3.A_2.b
            // Builds a three-stop brush by passing 0.5, 0.3 and 0.0 with baseColor to x3.A_2.b,
            // placed at positions 0, 0.5 and 1.
            val brush = x3.s_2.d(
                x3.t_2.Companion,
                arrayOf(
                    0.0f to x3.A_2(x3.A_2.b(0.5f, baseColor)),
                    0.5f to x3.A_2(x3.A_2.b(0.3f, baseColor)),
                    1.0f to x3.A_2(x3.A_2.b(0.0f, baseColor)),
                ),
            )
            cacheScope.b(C0_2(brush, 0))
        }
        10 -> p1 as F7.j_2
        11 -> Unit
        12 -> Unit
        13 -> Unit
        14 -> p1 as Long
        15 -> Unit
        16 -> {
            val selection = p1 as G0_2
            val text = selection.g.Y
            // Only the low 32 bits of selection.f are used as the cursor offset; a packed value of
            // 0x0000000500000003 gives cursor 3.
            val cursor = (selection.f and 0xffffffffL).toInt()
            // Offset of the previous grapheme, preferring the emoji-aware lookup when it is available
            val previousOffset = if (cursor > 0) {
                val emojiCompat = U1.g_2.H()
                if (emojiCompat == null) {
                    if (cursor > 0) Character.offsetByCodePoints(text, cursor, -1) else -1
                } else {
                    // The lookup starts one char before the cursor; a negative result falls back
                    // to stepping back one code point, so a surrogate pair counts as a single
                    // step.
                    val offset = emojiCompat.b(text, cursor - 1)
                    if (offset < 0) {
                        if (cursor > 0) Character.offsetByCodePoints(text, cursor, -1) else -1
                    } else {
                        offset
                    }
                }
            } else {
                -1
            }
            if (previousOffset != -1) {
                // Puts the distance back to the previous boundary first and 0 second; cursor 5
                // with boundary 3 gives (2, 0).
                g4.f_2((selection.f and 0xffffffffL).toInt() - previousOffset, 0)
            } else {
                null
            }
        }
        17 -> {
            val selection = p1 as G0_2
            val text = selection.g.Y
            // U1.g_2.C yields the next boundary after the cursor or -1; cursor 3 with a next
            // offset of 5 gives (0, 2).
            val nextOffset = U1.g_2.C((selection.f and 0xffffffffL).toInt(), text)
            if (nextOffset != -1) {
                g4.f_2(0, nextOffset - (selection.f and 0xffffffffL).toInt())
            } else {
                null
            }
        }
        18 -> {
            val selection = p1 as G0_2
            // Cases 18 to 21 share one pattern: a null lookup yields null, otherwise the first
            // value is the cursor minus the result for d and b, and the second is the result minus
            // the cursor for c and a.
            selection.d()?.let { g4.f_2((selection.f and 0xffffffffL).toInt() - it.toInt(), 0) }
        }
        19 -> {
            val selection = p1 as G0_2
            selection.c()?.let { g4.f_2(0, it.toInt() - (selection.f and 0xffffffffL).toInt()) }
        }
        20 -> {
            val selection = p1 as G0_2
            selection.b()?.let { g4.f_2((selection.f and 0xffffffffL).toInt() - it.toInt(), 0) }
        }
        21 -> {
            val selection = p1 as G0_2
            selection.a()?.let { g4.f_2(0, it.toInt() - (selection.f and 0xffffffffL).toInt()) }
        }
        22 -> {
            val values = p1 as List<*>
            // The second list entry picks Vertical when true and Horizontal otherwise; the first
            // entry must be a Float.
            val orientation = if (values[1] as Boolean) q0_2.Vertical else q0_2.Horizontal
            val value = values[0] as Float
            j1_2(orientation, value)
        }
        23 -> (p1 as K0.Q_2).a
        24 -> {
            val item = p1 as K0.z
            // Falls back to item.i only when item.b is null.
            item.b ?: item.i
        }
        25 -> {
            val context = p1 as Context
            // Asks the package manager for activities that handle PROCESS_TEXT for plain text,
            // with no query flags.
            val activities = context.packageManager
                .queryIntentActivities(Intent().setAction("android.intent.action.PROCESS_TEXT").setType("text/plain"), 0)
            // Pre-sizes the result to the query size, the most it can hold.
            val result = ArrayList<ResolveInfo>(activities.size)
            // Keeps own activities and foreign ones that are exported and whose permission is held
            for (index in 0 until activities.size) {
                val info = activities[index]
                if (context.packageName != info.activityInfo.packageName) {
                    val activityInfo: ActivityInfo = info.activityInfo
                    if (!activityInfo.exported) {
                        continue
                    }
                    val permission = activityInfo.permission
                    // A null permission needs no check; checkSelfPermission returns 0,
                    // PackageManager.PERMISSION_GRANTED, only when the permission is held.
                    if (permission != null && context.checkSelfPermission(permission) != 0) {
                        continue
                    }
                }
                result.add(info)
            }
            result
        }
        26 -> 0.0f
        // Calls c() on the u0_2 for its effect and returns Unit.
        27 -> {
            (p1 as u0_2).c()
            Unit
        }
        28 -> {
            val context = p1 as Context
            // Returns the wrapped base context for any ContextWrapper, such as an Activity, and
            // null for other contexts; only one level is unwrapped.
            if (context is ContextWrapper) context.baseContext else null
        }
        else -> {
            val context = p1 as Context
            if (context is ContextWrapper) context.baseContext else null
        }
    }
}
