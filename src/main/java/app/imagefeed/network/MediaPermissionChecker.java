/*
 * Tracks gallery photo permission. Construction sets up a state flow, an event flow and a
 * supervised scope, then launches a watcher coroutine in that scope at once. getPermissionStatus
 * reads the platform permissions whenever it is called, and dispose cancels the scope, which stops
 * the watcher.
 */
package app.imagefeed.network;

import android.content.Context;
import android.os.Build;
import app.feedback.AnalyticsTracker;
import app.grok.imageedit.GalleryPermission;
import app.grok.imageedit.PhotoPermissionState;
import app.imagefeed3.LocalImageSource;
import app.permissions.PermissionList;
import app.settings.SettingsSource;
import app.viewmodel.ViewModelCloseable;
import java.util.concurrent.atomic.AtomicBoolean;

public final class MediaPermissionChecker implements ViewModelCloseable {
    public final AtomicBoolean closed;
    public final Context context;
    public final kotlinx.coroutines.flow.MutableSharedFlow events;
    public final LocalImageSource release;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final SettingsSource settings;
    public final AnalyticsTracker store;
    /**
     * Starts from a default PhotoPermissionState, so collectors get a value before any check has
     * run.
     */
    public final kotlinx.coroutines.flow.MutableStateFlow<PhotoPermissionState> state;

    public MediaPermissionChecker(SettingsSource settingsSource, Context context, kotlinx.coroutines.CoroutineDispatcher scopeContext, LocalImageSource localImageSource, AnalyticsTracker analyticsTracker) {
        this.settings = settingsSource;
        this.context = context;
        this.release = localImageSource;
        this.store = analyticsTracker;
        this.state = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(new PhotoPermissionState());
        // With no replay, no extra buffer and SUSPEND overflow, an emitter waits until a
        // subscriber takes each event, and late subscribers miss earlier events.
        this.events = kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow(0, 0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
        // The SupervisorJob keeps one failing child coroutine from cancelling its siblings or the
        // scope.
        this.scope = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(scopeContext.plus(kotlinx.coroutines.SupervisorKt.SupervisorJob(null)));
        this.closed = new AtomicBoolean(false);
        // Launched during construction, so watching begins before the object is returned and runs
        // until the lambda ends or dispose cancels the scope.
        kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PermissionWatchLambda(this, null));
    }

    public final GalleryPermission getPermissionStatus() {
        boolean limited;
        // On API 34 and above, a result of 0 counts as granted. Full image access gives
        // ALWAYS_GRANTED, user-selected access alone gives LIMITED, and otherwise DENIED.
        if (Build.VERSION.SDK_INT >= 34) {
            // Both permissions are checked, but full image access wins: with both granted the
            // result is ALWAYS_GRANTED, not LIMITED.
            boolean imagesGranted = androidx.core.content.ContextCompat.checkSelfPermission(this.context, "android.permission.READ_MEDIA_IMAGES") == 0;
            if (androidx.core.content.ContextCompat.checkSelfPermission(this.context, "android.permission.READ_MEDIA_VISUAL_USER_SELECTED") == 0) {
                limited = true;
            } else {
                limited = false;
            }
            return imagesGranted ? GalleryPermission.ALWAYS_GRANTED : limited ? GalleryPermission.LIMITED : GalleryPermission.DENIED;
        }
        // Below API 34 every listed permission must pass. The first failure returns DENIED, an
        // empty list yields ALWAYS_GRANTED, and LIMITED is never returned here.
        Object[] array = PermissionList.permissions.toArray(new String[0]);
        String[] required = (String[]) array;
        int length = required.length;
        int i = 0;
        while (i < length) {
            String permission = required[i];
            i++;
            if (androidx.core.content.ContextCompat.checkSelfPermission(this.context, permission) != 0) {
                return GalleryPermission.DENIED;
            }
        }
        return GalleryPermission.ALWAYS_GRANTED;
    }

    @Override // app.viewmodel.ViewModelCloseable
    public final void dispose() {
        // stopObserving runs only when closed is true, while the scope is cancelled either way.
        if (this.closed.get()) {
            this.release.stopObserving();
        }
        // Cancelling the scope with no cause also stops the watcher launched in the constructor.
        kotlinx.coroutines.CoroutineScopeKt.cancel(this.scope, null);
    }
}
