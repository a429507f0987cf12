/*
 * Wraps many unrelated deferred actions in one Runnable: a selector plus two untyped operands.
 * run() switches on kind, casts payload and target to the types that branch expects, and calls
 * into them. Branches share no state; each reads only the three constructor values and the objects
 * they reach. The secondary constructors fix the kind and put their arguments in the expected
 * slots. Callers of the primary constructor must pair kind with operands of matching runtime
 * types, or run() throws ClassCastException.
 */
package app.dispatch3

import android.app.AlertDialog
import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.RemoteException
import android.util.Log
import android.view.View
import android.widget.ProgressBar

import app.actions.DispatchAdapter

import E1.x0_2

import Ff.b0_2

import V1.h_2

import app.measure.D0_2
import app.measure.M1_2
import app.measure.W1_2
import app.measure.Z1_2
import app.measure.d1_2
import app.measure.d2_2
import app.measure.t0_2
import app.measure.z1_2

import callback.Callback2

import com.android.billingclient.api.`BillingClientKotlinKt$$ExternalSyntheticLambda2`
import com.google.android.gms.common.api.GoogleApiActivity
import com.google.android.gms.internal.measurement.N_2
import com.google.android.gms.internal.play_billing.u_2
import com.google.android.gms.internal.play_billing.v_2
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService
import com.google.firebase.messaging.t_2

import java.util.concurrent.ExecutionException
import java.util.concurrent.ScheduledExecutorService

import s8.C_2
import s8.s_2

import app.ui.support.q_2

import w9.b_2

import app.dispatch5.p_2

import y9.A_2
import y9.m
import y9.o_2

import z9.y_2

/**
 * Runs one of several deferred actions; [kind] selects the action, [payload] and [target] are its operands.
 */
class DispatchTask(val kind: Int, val payload: Any?, val target: Any?) : Runnable {

    /**
     * Selector values read by run(). Any value outside 0..16 falls to the else branch, so a new
     * constant needs its own branch in run() to avoid being treated as that case.
     */
    companion object {
        private const val KIND_LISTENABLE = 0
        private const val KIND_CHANNEL = 1
        private const val KIND_RUNNABLE = 2
        private const val KIND_CUSTOM = 3
        private const val KIND_CALLBACK = 4
        private const val KIND_INT = 5
        private const val KIND_LIST = 6
        private const val KIND_INFO = 7
        private const val KIND_LISTENER = 8
        private const val KIND_SCHEDULER = 9
        private const val KIND_PAIR = 10
        private const val KIND_ROUTE = 11
        private const val KIND_BILLING = 12
        private const val KIND_CALLBACK2 = 13
        private const val KIND_CONTINUATION = 14
        private const val KIND_BOUND = 15
        private const val KIND_CONNECTOR = 16
    }

    // The boolean argument is not used.
    constructor(target: Any?, flag: Boolean, payload: Any?, kind: Int)
            : this(kind, payload, target)

    /**
     * The delegator argument is not kept. Only the scheduler and the Runnable to queue on it reach
     * the KIND_SCHEDULER branch.
     */
    constructor(delegator: Bb.c_2, scheduler: Z1_2?, callback: Runnable?)
            : this(KIND_SCHEDULER, scheduler, callback)

    constructor(sheet: D0_2, payload: ba.f_2?)
            : this(KIND_CUSTOM, payload, sheet)

    /**
     * This overload and the next both take a d1_2 and differ only in the second parameter's type:
     * Bundle selects KIND_CALLBACK, Boolean? selects KIND_INT. A bare null second argument is
     * therefore ambiguous without a cast.
     */
    constructor(target: d1_2, bundle: Bundle?)
            : this(KIND_CALLBACK, bundle, target)

    constructor(target: d1_2, share: Boolean?)
            : this(KIND_INT, share, target)

    /**
     * The component name becomes the payload that the KIND_LISTENER branch hands to the
     * connector's Z.y.
     */
    constructor(connector: z1_2, name: ComponentName?)
            : this(KIND_LISTENER, name, connector)

    /**
     * Each branch casts its operands unchecked, so a wrong pairing fails here rather than at
     * construction.
     */
    override fun run() {
        when (kind) {
            KIND_LISTENABLE -> {
                val callback = target as V1.c_2
                // The value from h_2.b reaches callback.c only when the call returns normally.
                // Every caught failure goes to callback.s and returns first, so c and s are never
                // both called.
                val value = try {
                    h_2.b(payload as p_2)
                } catch (e: ExecutionException) {
                    (e.cause ?: e).let(callback::s)
                    return
                } catch (e: RuntimeException) {
                    callback.s(e)
                    return
                } catch (e: Error) {
                    // Errors are also reported to the callback instead of escaping run().
                    callback.s(e)
                    return
                }
                callback.c(value)
            }
            KIND_CHANNEL -> (target as Ff.k_2).D(payload as b0_2)
            KIND_RUNNABLE -> (payload as Callback2).accept(target)
            KIND_CUSTOM -> {
                val sheet = target as D0_2
                sheet.d.A()
                val holder = payload as ba.f_2
                val value = holder.Z.b()
                val scheduler = sheet.d
                // The two arms differ only in the last call: a null from holder.Z.b() leads to
                // scheduler.Y, a non-null value to scheduler.X. In both arms nothing happens when
                // O finds no record for the app id.
                if (value == null) {
                    val appId = holder.x
                    y_2.g(appId)
                    val record = scheduler.O(appId)
                    if (record != null) {
                        scheduler.Y(holder, record)
                    }
                } else {
                    val appId = holder.x
                    y_2.g(appId)
                    val record = scheduler.O(appId)
                    if (record != null) {
                        scheduler.X(holder, record)
                    }
                }
            }
            KIND_CALLBACK -> {
                val dialog = target as d1_2
                dialog.n()
                dialog.o()
                val val1 = payload as Bundle
                val key = val1.getString("name")
                y_2.d(key)
                val value = dialog.x as t0_2
                // When f() is false the property is left in place and only a message is logged.
                if (!value.f()) {
                    val baby = value.B0
                    t0_2.l(baby)
                    baby.J0.b("Conditional property not cleared since app measurement is disabled")
                } else {
                    val toString = ""
                    // The entry carries only the property name read from the bundle's "name" key;
                    // its long is 0 and its value null.
                    val entry = d2_2(0L, null, key, toString)
                    val published = try {
                        val unwrappedLiner = value.E0
                        t0_2.j(unwrappedLiner)
                        val1.getString("app_id")
                        // The expired-event name, params and creation timestamp go to O. If O
                        // throws IllegalArgumentException the branch returns before G, so no
                        // record is sent.
                        unwrappedLiner.O(
                            val1.getString("expired_event_name"),
                            val1.getBundle("expired_event_params"),
                            "",
                            val1.getLong("creation_timestamp"),
                            true
                        )
                    } catch (e: IllegalArgumentException) {
                        return
                    }
                    // The record combines bundle fields with the entry and the object O returned;
                    // two of its slots are passed as null.
                    value.o().G(ba.f_2(
                        val1.getString("app_id"),
                        toString,
                        entry,
                        val1.getLong("creation_timestamp"),
                        val1.getBoolean("active"),
                        val1.getString("trigger_event_name"),
                        null,
                        val1.getLong("trigger_timeout"),
                        null,
                        val1.getLong("time_to_live"),
                        published
                    ))
                }
            }
            // The Boolean payload may be null; it is forwarded together with true as D's second
            // argument.
            KIND_INT -> (target as d1_2).D(payload as Boolean?, true)
            KIND_LIST -> {
                // Unlike the other branches, here the payload holds the d1_2 and the target holds
                // the list.
                val dialog = payload as d1_2
                dialog.n()
                // Below API level 30 the branch stops after n(), so neither K() nor L() is
                // touched.
                if (Build.VERSION.SDK_INT < 30) {
                    return
                }
                val value = dialog.x as t0_2
                val baby = value.A0
                t0_2.j(baby)
                val cur = baby.t()
                for (entry in target as List<M1_2>) {
                    val pid = entry.Z
                    // An entry is queued when its Z key is missing from t() or the stored Long is
                    // smaller than entry.Y. For example, stored 5 with Y 7 adds it; stored 7 with
                    // Y 7 does not.
                    if (!cur.contains(pid) || (cur[pid] as Long) < entry.Y) {
                        dialog.K().add(entry)
                    }
                }
                // L() runs once after the loop, even when nothing was added.
                dialog.L()
            }
            KIND_INFO -> {
                val value = (payload as d1_2).x as t0_2
                val sessionState = value.q()
                val entry = sessionState.M0
                // The new string replaces M0 before the comparison. s() runs only when a previous
                // non-null value differs from it, so a first assignment from null or re-setting
                // the same string skips s().
                sessionState.M0 = target as String?
                if (entry != null && entry != target) {
                    value.q().s()
                }
            }
            KIND_LISTENER -> (target as z1_2).Z.y(payload as ComponentName)
            KIND_SCHEDULER -> {
                val scheduler = payload as Z1_2
                scheduler.A()
                scheduler.b().n()
                // L0 is created on first use. Each run appends one Runnable before q(), so the
                // list can hold several queued runnables.
                if (scheduler.L0 == null) {
                    scheduler.L0 = ArrayList()
                }
                scheduler.L0.add(target as Runnable)
                scheduler.q()
            }

            KIND_PAIR -> {
                try {
                    (target as N_2).b()
                } catch (e: RemoteException) {
                    // A RemoteException from b() is logged through the service's logger instead of
                    // leaving run().
                    val service = (payload as AppMeasurementDynamiteService).d
                    y_2.g(service)
                    val logger = service.B0
                    t0_2.l(logger)
                    logger.E0.c(e, "Failed to call IDynamiteUploadBatchesCallback")
                }
            }

            KIND_ROUTE -> {
                // The log message reads field a of the payload, which is then handed to the
                // target's a.d.
                n7.y_2.d().a(p7.a_2.e, "Scheduling work ${(payload as q_2).a}")
                (target as p7.a_2).a.d(payload as q_2)
            }
            KIND_BILLING -> {
                val client = payload as s8.c_2
                (target as s8.g_2).also {
                    // The listener is looked up on the client when the task runs. If none is set,
                    // the update for the result in target is dropped after a log line; otherwise
                    // it is delivered with a null purchase list.
                    val listener = client.f.Z as DispatchAdapter?
                    if (listener != null) {
                        listener.onPurchasesUpdated(it, null)
                    } else {
                        u_2.h("BillingClient", "No valid listener is set in BroadcastManager")
                    }
                }
            }
            KIND_CALLBACK2 -> {
                // The same result object is first recorded on the client with 24 and 7, then
                // reported to the lambda together with a details object built from v_2.A0.
                val billingResult = C_2.i
                (payload as s8.c_2).v(24, 7, billingResult)
                (target as `BillingClientKotlinKt$$ExternalSyntheticLambda2`).onProductDetailsResponse(
                    billingResult, s_2(v_2.A0)
                )
            }
            KIND_CONTINUATION -> {
                val task = payload as p_2
                // A cancelled task ends the continuation through o(null) without reading the task.
                // Otherwise the value from h(task) resumes it successfully, and an
                // ExecutionException resumes it with the exception's cause.
                if (task.isCancelled) {
                    (target as Ff.k_2).o(null)
                } else {
                    try {
                        (target as Ff.k_2).resumeWith(Result.success(t4.g_2.h(task)))
                    } catch (e: ExecutionException) {
                        (target as Ff.k_2).resumeWith(Result.failure(e.cause!!))
                    }
                }
            }
            KIND_BOUND -> {
                val connection = payload as v9.k_2
                val service = target as IBinder?
                synchronized(connection) {
                    // Z and x are written while holding the connection's own monitor.
                    if (service == null) {
                        // A null binder reports failure through a(0, …) and leaves x unchanged.
                        connection.a(0, "Null service connection")
                    } else {
                        try {
                            // If wrapping the binder throws, the failure is reported with the
                            // exception message and x is not set to 2.
                            connection.Z = W1_2(service)
                        } catch (e: RemoteException) {
                            connection.a(0, e.message)
                            return
                        }
                        // x becomes 2 only after Z holds the wrapper. Then a v9.i_2 built with 0
                        // is run on the executor stored in B0.c.
                        connection.x = 2
                        (connection.B0.c as ScheduledExecutorService).execute(v9.i_2(connection, 0))
                    }
                }
            }
            KIND_CONNECTOR -> {
                val host = target as x0_2
                // The branch does nothing when F0 has no entry for host.Z.
                val holder = (host.B0 as y9.e_2).F0[host.Z as y9.a_2] as o_2?
                if (holder != null) {
                    val result = payload as b_2
                    // Only Y == 0 counts as success; any other result is passed unchanged to
                    // holder.o.
                    if (result.Y == 0) {
                        host.x = true
                        val client = host.Y as x9.c_2
                        // When m() is true, g runs only if z0 is non-null. Because x was just set
                        // true, the inner check on x always passes here.
                        if (client.m()) {
                            if (host.x) {
                                val authorizationData = host.z0 as z9.i_2?
                                if (authorizationData != null) {
                                    client.g(authorizationData, host.A0 as Set<*>)
                                }
                            }
                        } else {
                            // When m() is false, g is called with null and client.b(). A
                            // SecurityException is logged, c receives the message, and the holder
                            // gets a fresh b_2(10).
                            try {
                                client.g(null, client.b())
                            } catch (e: SecurityException) {
                                Log.e("GoogleApiManager", "Failed to get service from broker. ", e)
                                client.c("Failed to get service from broker.")
                                holder.o(b_2(10), null)
                            }
                        }
                    } else {
                        holder.o(result, null)
                    }
                }
            }
            else -> {
                // Handles kind 17 and every other unlisted value. Nothing runs unless dialog.Y is
                // true.
                val dialog = target as m
                if (dialog.Y) {
                    val target = payload as A_2
                    val connectionResult = target.b
                    // The cases are tried in order. A failure code that carries a pending intent
                    // in Z starts GoogleApiActivity with request code 1. Failing that, a code for
                    // which A0.a returns non-null is handed to A0.g. Code 18 gets a progress
                    // dialog. Anything else goes to C0.g.
                    if (connectionResult.Y != 0 && connectionResult.Z != null) {
                        val activity = dialog.a()
                        val intent = connectionResult.Z
                        y_2.g(intent)
                        val failingClientId = target.a
                        val intent1 = Intent(activity, GoogleApiActivity::class.java)
                        intent1.putExtra("pending_intent", intent)
                        intent1.putExtra("failing_client_id", failingClientId)
                        intent1.putExtra("notify_manager", false)
                        (dialog.x as y9.f_2).startActivityForResult(intent1, 1)
                    } else if (dialog.A0.a(null, connectionResult.Y, dialog.a()) != null) {
                        dialog.A0.g(dialog.a(), dialog.x as y9.f_2, connectionResult.Y, dialog)
                    } else if (connectionResult.Y == 18) {
                        val value = dialog.a()
                        val progressBar = ProgressBar(value, null, android.R.attr.progressBarStyleLarge).also {
                            it.isIndeterminate = true
                            it.visibility = View.VISIBLE
                        }
                        val builder = AlertDialog.Builder(value)
                        builder.setView(progressBar)
                        builder.setMessage(z9.o_2.b(value, 18))
                        builder.setPositiveButton("", null as DialogInterface.OnClickListener?)
                        val create = builder.create()
                        w9.e_2.e(value, create, "GooglePlayServicesUpdatingDialog", dialog)
                        val myPackage = dialog.a().applicationContext
                        // The receiver listens for PACKAGE_ADDED with the package scheme. On API
                        // 33 and above, registration passes 2, which is Context.RECEIVER_EXPORTED.
                        val baby = t_2(1, W1_2(this, false, create, 19))
                        val filter = IntentFilter("android.intent.action.PACKAGE_ADDED")
                        filter.addDataScheme("package")
                        if (Build.VERSION.SDK_INT >= 33) {
                            myPackage.registerReceiver(baby, filter, if (Build.VERSION.SDK_INT < 33) 0 else 2)
                        } else {
                            myPackage.registerReceiver(baby, filter)
                        }
                        // b holds the context the receiver was registered on; the cleanup below
                        // unregisters through it.
                        baby.b = myPackage
                        // If w9.h_2.b is false right after registration, the update flow is undone
                        // at once. Z is cleared, message 3 is posted to C0's handler, the dialog
                        // is dismissed if it is showing, and the receiver is unregistered.
                        if (!w9.h_2.b(myPackage)) {
                            dialog.Z.set(null)
                            dialog.C0.J0.sendMessage(dialog.C0.J0.obtainMessage(3))
                            if (create.isShowing) {
                                create.dismiss()
                            }
                            // Reading and clearing b under the receiver's lock keeps the
                            // unregister call tied to the recorded context.
                            synchronized(baby) {
                                val myPackage1 = baby.b
                                if (myPackage1 != null) {
                                    myPackage1.unregisterReceiver(baby)
                                }
                                baby.b = null
                            }
                        }
                    } else {
                        // For any other failure, Z is cleared and the result is passed to C0.g
                        // with the failing client id.
                        val session = target.a
                        dialog.Z.set(null)
                        dialog.C0.g(connectionResult, session)
                    }
                }
            }
        }
    }

    /**
     * Only KIND_LISTENABLE gets a custom string: the simple class name and the callback, separated
     * by a comma.
     */
    override fun toString(): String {
        return when (kind) {
            KIND_LISTENABLE -> "${DispatchTask::class.java.simpleName},${target as V1.c_2}"
            else -> super.toString()
        }
    }
}
