/*
 * Defers one of eight composable calls. The variant chosen at construction decides which renderer
 * invoke calls, and the three stored objects are cast to that renderer's parameter types only when
 * invoke runs. Each branch sets the lowest bit of the stored flags, passes the result through
 * e3.z.C and forwards it as the renderer's last argument; invoke then returns Ue.J_2.a. Because
 * the values are held as Object, a mismatch between variant and stored values surfaces only as a
 * ClassCastException at invoke time.
 */
package app.feedback2;

import android.webkit.WebView;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.chat.compose.ChatComposables;
import app.chat.util.DismissEvent;
import app.compose.util.ComposeUtils;
import app.lifecycle.LifecycleTarget;
import app.logging.LogBuffer;
import app.logging.LogEntry;
import app.logging.LogSink;
import app.navigation.NavStateHolder;
import app.task.TaskCardKt;
import app.ui.compose4.ComposeUtilsKt;
import app.ui.host.HostKt;
import app.ui.host.HostState;
import app.ui.table.FlagState;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeDispatcher implements Function2 {

    /**
     * Holds the first value each branch casts. Depending on variant this is a LogEntry, LogBuffer,
     * LogSink, lifecycle owner, FlagState, HostState, WebView or NavStateHolder.
     */
    public final Object receiver;
    public final Object argument;
    /**
     * Despite its name, this field carries a String in variants 4 and 6 and a LifecycleTarget in
     * variant 3. Only variants 0, 1, 2, 5 and the default cast it to Modifier.
     */
    public final Object modifier;
    public final int changedFlags;
    public final int variant;

    /**
     * Here argument comes before modifier, while the other constructor takes them the other way
     * round. Callers must follow the order of the constructor they use, because both end up stored
     * as Object.
     */
    public ComposeDispatcher(Object receiver, Ue.e_2 argument, Modifier modifier, int changedFlags, int variant) {
        this.variant = variant;
        this.receiver = receiver;
        this.argument = argument;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    public ComposeDispatcher(Object receiver, Object modifier, Object argument, int changedFlags, int variant) {
        this.variant = variant;
        this.receiver = receiver;
        this.modifier = modifier;
        this.argument = argument;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int updatedFlags;
        Composer composer = (Composer) composerArg;
        // Variants 0 to 6 map to renderEntry, renderList, renderDetail, LifecycleEffect,
        // renderTextPanel, Host and webViewContainer. Any other value, such as 7 or -1, falls
        // through to TaskCard.
        switch (this.variant) {
            case 0:
                ((Integer) changedArg).getClass();
                // A stored changedFlags of 4 reaches e3.z.C as 5; a value whose lowest bit is
                // already set passes through unchanged.
                updatedFlags = e3.z.C(this.changedFlags | 1);
                DismissEvent.renderEntry(
                        (LogEntry) this.receiver,
                        (Modifier) this.modifier,
                        (Function1) this.argument,
                        composer,
                        updatedFlags
                );
                break;
            case 1:
                ((Integer) changedArg).getClass();
                updatedFlags = e3.z.C(this.changedFlags | 1);
                // Unlike renderEntry, this call takes argument before modifier, so the order of
                // the forwarded values differs per branch and must match each renderer.
                DismissEvent.renderList(
                        (LogBuffer) this.receiver,
                        (Function2) this.argument,
                        (Modifier) this.modifier,
                        composer,
                        updatedFlags
                );
                break;
            case 2:
                ((Integer) changedArg).getClass();
                updatedFlags = e3.z.C(this.changedFlags | 1);
                DismissEvent.renderDetail(
                        (LogSink) this.receiver,
                        (Function1) this.argument,
                        (Modifier) this.modifier,
                        composer,
                        updatedFlags
                );
                break;
            case 3:
                ((Integer) changedArg).intValue();
                updatedFlags = e3.z.C(this.changedFlags | 1);
                ComposeUtils.LifecycleEffect(
                        (androidx.lifecycle.D_2) this.receiver,
                        (LifecycleTarget) this.modifier,
                        (Function1) this.argument,
                        composer,
                        updatedFlags
                );
                break;
            case 4:
                ((Integer) changedArg).intValue();
                updatedFlags = e3.z.C(this.changedFlags | 1);
                ComposeUtilsKt.renderTextPanel(
                        (FlagState) this.receiver,
                        (String) this.modifier,
                        (String) this.argument,
                        composer,
                        updatedFlags
                );
                break;
            case 5:
                ((Integer) changedArg).getClass();
                updatedFlags = e3.z.C(this.changedFlags | 1);
                m3.d_2 content = (m3.d_2) this.argument;
                HostKt.Host((HostState) this.receiver, (Modifier) this.modifier, content, composer, updatedFlags);
                break;
            case 6:
                ((Integer) changedArg).intValue();
                updatedFlags = e3.z.C(this.changedFlags | 1);
                String url = (String) this.modifier;
                ChatComposables.webViewContainer(
                        (WebView) this.receiver,
                        url,
                        (kf.a_2) this.argument,
                        composer,
                        updatedFlags
                );
                break;
            default:
                ((Integer) changedArg).getClass();
                updatedFlags = e3.z.C(this.changedFlags | 1);
                TaskCardKt.TaskCard(
                        (NavStateHolder) this.receiver,
                        (kf.a_2) this.argument,
                        (Modifier) this.modifier,
                        composer,
                        updatedFlags
                );
                break;
        }
        return Ue.J_2.a;
    }
}
