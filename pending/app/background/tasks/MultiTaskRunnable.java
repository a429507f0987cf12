/*
 * Packs many unrelated deferred actions into one Runnable: the constructor stores an integer
 * selector and a target object, and run() casts the target to the type that selector expects and
 * performs one action on it. A selector paired with a target of the wrong type fails with
 * ClassCastException only when run() executes. The actions include closing or flushing a resource,
 * requesting release from two kinds of host, disposing every entry of a registry, writing a string
 * queue to SharedPreferences, finishing an overdue messaging request, loading emoji font metadata
 * and syncing app locales with the system. Any selector outside 0 to 20 falls to the default,
 * which pushes a reporter's enabled flag to its two members.
 */
package app.background.tasks;

import jobs.JobIdSerializer;

import surfaces.BufferFlusher;

import finalizers.Finalizer;

import U4.q_2;

import V0.b0_2;

import app.background.tasks.l_2;

import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Build;
import android.os.LocaleList;
import android.os.Trace;
import android.util.Log;

import com.google.android.gms.internal.measurement.G1_2;
import com.google.firebase.messaging.D_2;

import io.intercom.android.sdk.Intercom;
import io.intercom.android.sdk.NexusWrapper;
import io.intercom.android.sdk.blocks.views.VideoPreviewView;

import java.lang.ref.WeakReference;
import java.nio.MappedByteBuffer;
import java.util.AbstractMap;
import java.util.ArrayDeque;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import k5.o_2;

import app.ui.ComponentHolder;

import textstyle.TextStyleHolder;

import pending.PendingAction;

import app.ui.helpers.AppUiHelpers;

import hosts.ReadyTaskHost;

import thunks.Thunk;

import v1.A_2;
import v1.p_2;
import v1.r_2;

import reporting.PerformanceReporter;
import reporting.ReporterState;

public final class MultiTaskRunnable implements Runnable {
    /* Selects the action run() performs. */
    public final int task;
    /**
     * Receiver of the action; its runtime type is fixed by task, and for task 16 it may be null.
     */
    public final Object target;

    public MultiTaskRunnable(int task, Object target) {
        this.task = task;
        this.target = target;
    }

    /**
     * Runs for task 15: it fetches a font through the loader, builds a typeface, maps the font
     * file, wraps both in a C6.b_2 repository and hands that to the loader's callback. Any failure
     * along the way goes to the callback's w method instead, and both paths end with loader.b().
     * The lock loader.d guards the callback field loader.h; if it is null at the start the method
     * returns before fetching anything.
     */
    private void loadEmojiMetadata() {
        o_2 loader = (o_2) target;
        synchronized (loader.d) {
            if (loader.h == null) {
                return;
            }
        }
        try {
            L4.h_2 fontInfo = loader.c();
            int status = fontInfo.e;
            if (status == 2) {
                synchronized (loader.d) {
                }
            }
            // Only status 0 continues; any other value, e.g. 1, becomes a RuntimeException
            // carrying that status, which the outer catch hands to callback.w.
            if (status != 0) {
                throw new RuntimeException("fetchFonts result is not OK. (" + status + ")");
            }
            C6.b_2 metadataRepo;
            try {
                int traceTag = K4.g_2.a;
                Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                g5.a_2 fontConfig = loader.c;
                Context context = loader.a;
                fontConfig.getClass();
                L4.h_2[] fonts = {fontInfo};
                w8.n_2 lazyFactory = G4.f_2.a;
                h8.j_2.l("TypefaceCompat.createFromFontInfo");
                Typeface typeface;
                // Each begun trace section must end exactly once on both the success and the
                // failure path, so every try block ends its section in the catch before rethrowing
                // and again after the block.
                try {
                    typeface = lazyFactory.k(context, fonts, 0);
                } catch (Throwable th) {
                    Trace.endSection();
                    throw th;
                }
                Trace.endSection();
                MappedByteBuffer buffer = AppUiHelpers.mapFileToBuffer(loader.a, fontInfo.a);
                // A null buffer or typeface is reported as a failure instead of building a
                // repository from partial input.
                if (buffer == null || typeface == null) {
                    throw new RuntimeException("Unable to open file.");
                }
                try {
                    Trace.beginSection("EmojiCompat.MetadataRepo.create");
                    metadataRepo = new C6.b_2(typeface, T1.d_2.X(buffer));
                } catch (Throwable th) {
                    int repoTraceTag = K4.g_2.a;
                    Trace.endSection();
                    throw th;
                }
                Trace.endSection();
            } catch (Throwable th2) {
                int buildTraceTag = K4.g_2.a;
                Trace.endSection();
                throw th2;
            }
            Trace.endSection();
            // The callback is read again under loader.d rather than reused from the first check,
            // so delivery goes to whatever loader.h holds now; if it is null the repository is
            // dropped.
            synchronized (loader.d) {
                G1_2 callback = loader.h;
                if (callback != null) {
                    callback.x(metadataRepo);
                }
            }
            loader.b();
        } catch (Throwable th3) {
            synchronized (loader.d) {
                G1_2 callback = loader.h;
                if (callback != null) {
                    callback.w(th3);
                }
            }
            loader.b();
        }
    }

    /**
     * Each case casts target and returns at once, so one call performs exactly one action.
     */
    @Override // java.lang.Runnable
    public final void run() {
        switch (task) {
            case 0:
                ((l_2) target).close();
                return;
            case 1:
                // Sets releaseRequested before calling releaseIfIdle; case 6 repeats this for a
                // ReadyTaskHost.
                DeferredTaskHost deferredTaskHost = (DeferredTaskHost) target;
                deferredTaskHost.releaseRequested = true;
                deferredTaskHost.releaseIfIdle();
                return;
            case 2:
                ((BufferFlusher) target).flush();
                return;
            case 3:
                ((Finalizer) target).finish();
                return;
            case 4:
                // Disposes every entry of the holder's registry and does nothing when the registry
                // is null; case 7 does the same for a TextStyleHolder. The entries stay in the map
                // after disposal.
                ComponentHolder componentHolder = (ComponentHolder) target;
                AbstractMap registry = (ComponentRegistry) componentHolder.registry;
                if (registry != null) {
                    Iterator entries = ((ComponentRegistry) registry).values().iterator();
                    while (entries.hasNext()) {
                        ((SubscriptionEntry) entries.next()).dispose();
                    }
                    return;
                }
                return;
            case 5:
                // Passes a q_2 carrying a hint about the context type to the T4.i_2 returned by
                // f(); case 8 does the same through g() of a c5.d_2.
                a5.g_2 selectorSource = (a5.g_2) target;
                ((T4.i_2) selectorSource.f()).a(new q_2("Failed to launch the selector UI. Hint: ensure the `context` parameter is an Activity-based context."));
                return;
            case 6:
                ReadyTaskHost readyTaskHost = (ReadyTaskHost) target;
                readyTaskHost.releaseRequested = true;
                readyTaskHost.releaseIfIdle();
                return;
            case 7:
                AbstractMap styleRegistry = (ComponentRegistry) ((TextStyleHolder) target).registry;
                if (styleRegistry != null) {
                    Iterator styleEntries = ((ComponentRegistry) styleRegistry).values().iterator();
                    while (styleEntries.hasNext()) {
                        ((SubscriptionEntry) styleEntries.next()).dispose();
                    }
                    return;
                }
                return;
            case 8:
                c5.d_2 cancelHandle = (c5.d_2) target;
                ((T4.i_2) cancelHandle.g()).a(new q_2("Failed to launch the selector UI. Hint: ensure the `context` parameter is an Activity-based context."));
                return;
            case 9:
                // Stores the whole deque as one string under key queue.b, appending queue.c after
                // each item, so items a and b with a comma give "a,b,", and an empty deque stores
                // an empty string. Iterating inside the deque's monitor keeps other code that
                // synchronizes on the same deque from changing it mid-write; commit() writes
                // synchronously.
                b0_2 queue = (b0_2) target;
                synchronized (((ArrayDeque) queue.d)) {
                    SharedPreferences.Editor editor = ((SharedPreferences) queue.a).edit();
                    String preferenceKey = (String) queue.b;
                    StringBuilder sb = new StringBuilder();
                    Iterator items = ((ArrayDeque) queue.d).iterator();
                    while (items.hasNext()) {
                        sb.append((String) items.next());
                        sb.append((String) queue.c);
                    }
                    editor.putString(preferenceKey, sb.toString()).commit();
                }
                return;
            case 10:
                // Logs the action of the intent that overran, then signals completion on request.b
                // with a null result.
                D_2 request = (D_2) target;
                Log.w("FirebaseMessaging", "Service took too long to process intent: " + request.a.getAction() + " finishing.");
                request.b.c(null);
                return;
            case 11:
                // Calls controller.f() first, then under session.a passes entries to session.j:
                // only the keys in controller.h when that set is non-null, otherwise every key of
                // session.b. Keys not present in session.b are skipped.
                g2.d_2 controller = (g2.d_2) target;
                controller.f();
                g2.f_2 session = (g2.f_2) controller.e;
                HashSet selectedKeys = (HashSet) controller.h;
                synchronized (session.a) {
                    Set keys = selectedKeys == null ? session.b.keySet() : selectedKeys;
                    Iterator keyIterator = keys.iterator();
                    while (keyIterator.hasNext()) {
                        g2.a_2 entryKey = (g2.a_2) keyIterator.next();
                        if (session.b.containsKey(entryKey)) {
                            session.j((g2.b_2) session.b.get(entryKey));
                        }
                    }
                }
                return;
            case 12:
                Intercom.a((Intercom) target);
                return;
            case 13:
                NexusWrapper.b((NexusWrapper) target);
                return;
            case 14:
                VideoPreviewView.a((VideoPreviewView) target);
                return;
            case 15:
                loadEmojiMetadata();
                return;
            case 16:
                // A null target is allowed here and does nothing.
                JobIdSerializer jobIdSerializer = (JobIdSerializer) target;
                if (jobIdSerializer != null) {
                    jobIdSerializer.complete(null);
                    return;
                }
                return;
            case 17:
                // Runs the stored runnable at most once, because the field is cleared after it
                // returns; if the runnable throws, the field keeps its value.
                PendingAction pendingAction = (PendingAction) target;
                Runnable runnable = pendingAction.runnable;
                if (runnable != null) {
                    runnable.run();
                    pendingAction.runnable = null;
                    return;
                }
                return;
            case 18:
                ((Thunk) target).invoke();
                return;
            case 19:
                ((Thunk) target).invoke();
                return;
            case 20:
                // From API 33 on, and only while the AppLocalesMetadataHolderService component is
                // not in state 1 (COMPONENT_ENABLED_STATE_ENABLED), reads the app locales from a
                // live delegate and, when that list is empty, applies the saved locale string
                // through the system locale service. Enabling the component afterwards, with flag
                // 1 (DONT_KILL_APP), makes later runs skip the block. r_2.B0 is set on every API
                // level.
                int sdkInt = Build.VERSION.SDK_INT;
                if (sdkInt >= 33) {
                    Context context = (Context) target;
                    ComponentName componentName = new ComponentName(context, "androidx.appcompat.app.AppLocalesMetadataHolderService");
                    if (context.getPackageManager().getComponentEnabledSetting(componentName) != 1) {
                        K4.d_2 locales;
                        if (sdkInt >= 33) {
                            // Take the locales from the first live delegate that still has a context.
                            m2.k_2 delegateIterator = new m2.a_2(r_2.C0);
                            Object localeManager = null;
                            while (delegateIterator.hasNext()) {
                                r_2 delegate = (r_2) ((WeakReference) delegateIterator.next()).get();
                                // Cleared references and delegates without a context are skipped;
                                // if none qualify, localeManager stays null and the default
                                // K4.d_2.b is used.
                                if (delegate == null) {
                                    continue;
                                }
                                Context delegateContext = ((A_2) delegate).G0;
                                if (delegateContext == null) {
                                    continue;
                                }
                                localeManager = delegateContext.getSystemService("locale");
                                break;
                            }
                            if (localeManager != null) {
                                LocaleList localeList = v1.q_2.a(localeManager);
                                locales = new K4.d_2(new K4.e_2(localeList));
                            } else {
                                locales = K4.d_2.b;
                            }
                        } else {
                            locales = r_2.Z;
                            if (locales == null) {
                                locales = K4.d_2.b;
                            }
                        }
                        // Only an empty locale list triggers restoring the saved value; a
                        // non-empty list is left unchanged.
                        if (locales.a.a.isEmpty()) {
                            String savedLocales = C4.d_2.d(context);
                            Object systemService = context.getSystemService("locale");
                            if (systemService != null) {
                                v1.q_2.b(systemService, p_2.a(savedLocales));
                            }
                        }
                        context.getPackageManager().setComponentEnabledSetting(componentName, 1, 1);
                    }
                }
                r_2.B0 = true;
                return;
            default:
                // Copies one enabled flag to both primary and secondary, so the two always hold
                // the same setting after this runs.
                PerformanceReporter performanceReporter = (PerformanceReporter) target;
                ReporterState reporterState = performanceReporter.state;
                boolean enabled = performanceReporter.enabled;
                reporterState.primary.setEnabled(enabled);
                reporterState.secondary.setEnabled(enabled);
                return;
        }
    }
}
