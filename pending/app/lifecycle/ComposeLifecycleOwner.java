/*
 * Mirrors the state of a component Lifecycle into an AndroidX LifecycleRegistry, which this owner
 * exposes as its lifecycle. The constructor maps the source state's ordinal to the AndroidX state
 * and passes it to the registry's i method. It then adds to the source a TimelineKey observer
 * holding this owner.
 */
package app.lifecycle;

import errors.IllegalStateExceptionWrapper;

import component.Lifecycle;

import timeline.TimelineKey;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.Lifecycle.State;

public final class ComposeLifecycleOwner implements LifecycleOwner {
    /**
     * Holds the same object as registry, assigned at the end of the constructor.
     */
    public final LifecycleRegistry lifecycle;
    public final LifecycleRegistry registry = new LifecycleRegistry(this);

    public ComposeLifecycleOwner(final Lifecycle source) {
        // Sync registry to source's current state
        final State initial;
        // Ordinals 0 to 4 map in order from DESTROYED to RESUMED; any other ordinal throws before
        // an observer is added.
        switch (source.getState().ordinal()) {
            case 0:
                initial = State.DESTROYED;
                break;
            case 1:
                initial = State.INITIALIZED;
                break;
            case 2:
                initial = State.CREATED;
                break;
            case 3:
                initial = State.STARTED;
                break;
            case 4:
                initial = State.RESUMED;
                break;
            default:
                throw new IllegalStateExceptionWrapper();
        }
        registry.i(initial);

        // Forward state changes
        source.addObserver(new TimelineKey(3, this));

        this.lifecycle = registry;
    }

    @Override
    public final androidx.lifecycle.Lifecycle getLifecycle() {
        return this.lifecycle;
    }
}
