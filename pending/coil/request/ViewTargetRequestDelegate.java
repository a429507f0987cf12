/*
 * Binds an image request to a view and a Lifecycle through the view's request state, which holds a
 * single delegate slot. start observes the lifecycle with this delegate and its view target. It
 * then replaces any previous delegate, cancelling that delegate's job and unregistering its
 * observers. assertViewAttached does the same replacement and then throws when the view is
 * detached. onDestroy hands the teardown to a ClearTargetAction launched on the main dispatcher.
 */
package coil.request;

import app.concurrent.AttachmentEvent;
import app.concurrent.CoroutineLauncher;
import app.concurrent.Job;
import app.concurrent.JobIdSerializer;
import app.concurrent.NestedSerializerExt21;
import app.dispatch.MainDispatcherHolder;
import app.handler.HandlerDispatcher;
import app.image.ImagePipeline;
import app.scheduling.Scheduler;
import app.target.ViewTarget;
import app.view.ViewRequests;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import java.util.concurrent.CancellationException;

public final class ViewTargetRequestDelegate implements RequestDelegate {
    public final ImagePipeline request;
    public final RequestTarget target;
    public final ViewTarget viewTarget;
    public final Lifecycle lifecycle;
    public final JobIdSerializer job;

    public ViewTargetRequestDelegate(ImagePipeline request, RequestTarget target, ViewTarget viewTarget, Lifecycle lifecycle, JobIdSerializer job) {
        this.request = request;
        this.target = target;
        this.viewTarget = viewTarget;
        this.lifecycle = lifecycle;
        this.job = job;
    }

    @Override
    public void assertViewAttached() {
        ViewTarget viewTarget = this.viewTarget;
        // An attached view passes with no side effects.
        if (!viewTarget.view.isAttachedToWindow()) {
            ViewRequestState requestInfo = ViewRequests.stateOf(viewTarget.view);

            // Replace the delegate currently bound to the view with this one.
            ViewTargetRequestDelegate existing = requestInfo.delegate;
            if (existing != null) {
                existing.job.cancel(null);

                Lifecycle lifecycle = existing.lifecycle;
                ViewTarget target = existing.viewTarget;
                if (target != null) {
                    lifecycle.removeObserver(target);
                }
                lifecycle.removeObserver(existing);
            }

            // The detached case still installs this delegate before throwing, so a later
            // ClearTargetAction will cancel this delegate's job.
            requestInfo.delegate = this;

            throw new CancellationException("'ViewTarget.view' must be attached to a window.");
        }
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        ViewRequestState requestInfo = ViewRequests.stateOf(this.viewTarget.view);
        // Locks the shared view state so that replacing clearJob and resetting activeHandle happen
        // together across concurrent onDestroy calls.
        synchronized (requestInfo) {
            Job previous = requestInfo.clearJob;
            // Cancels a clear still pending from an earlier destroy, so only the newest one runs.
            if (previous != null) {
                previous.cancel(null);
            }
            NestedSerializerExt21 context = NestedSerializerExt21.INSTANCE;
            Scheduler dispatcher = AttachmentEvent.shared;
            // Clears the view's delegate on the main dispatcher.
            requestInfo.clearJob = CoroutineLauncher.launch(context, ((HandlerDispatcher) MainDispatcherHolder.dispatcher).immediate, null,
                    new ClearTargetAction(requestInfo, null), 2);
            requestInfo.activeHandle = null;
        }
    }

    @Override
    public void start() {
        Lifecycle lifecycle = this.lifecycle;
        lifecycle.addObserver(this);
        ViewTarget viewTarget = this.viewTarget;
        if (viewTarget != null) {
            // The lifecycle ignores adding an observer that is already present, so removing first
            // moves the view target to the end of the observer order, after this delegate.
            lifecycle.removeObserver(viewTarget);
            lifecycle.addObserver(viewTarget);
        }

        ViewRequestState requestInfo = ViewRequests.stateOf(viewTarget.view);
        ViewTargetRequestDelegate existing = requestInfo.delegate;
        // Same teardown as ClearTargetAction: cancel the old job, then drop its view target and
        // the old delegate itself from its own lifecycle.
        if (existing != null) {
            existing.job.cancel(null);

            Lifecycle existingLifecycle = existing.lifecycle;
            ViewTarget existingTarget = existing.viewTarget;
            if (existingTarget != null) {
                existingLifecycle.removeObserver(existingTarget);
            }
            existingLifecycle.removeObserver(existing);
        }

        // Set only after the old delegate is torn down, leaving this one as the view's current
        // delegate.
        requestInfo.delegate = this;
    }
}
