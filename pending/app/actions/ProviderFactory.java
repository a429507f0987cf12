/*
 * Factory callback for a RateLimitEvent: variant 0 returns a TaskHandle with a listener bound to
 * the owner, and other variants return a built chain.
 */
package app.actions;

import app.config.ConfigSource;

import app.functions.Callback2;

import app.tracking.TaskBuilder;

import app.util2.ChainBuilder;
import app.util2.TaskHandle;

public final class ProviderFactory implements Callback2 {
    public final int variant;
    public final RateLimitEvent owner;

    public ProviderFactory(RateLimitEvent rateLimitEvent, int i) {
        this.variant = i;
        this.owner = rateLimitEvent;
    }

    public final Object invoke() {
        switch (this.variant) {
            case 0:
                TaskHandle handle = new TaskBuilder(3).build();
                // The listener is attached before the handle is returned, so callers never receive
                // it without one.
                handle.addListener(new DispatchAdapter(0, this.owner));
                return handle;
            default:
                ChainBuilder chainBuilder = new ChainBuilder(1);
                ConfigSource config = this.owner.config;
                // Steps run in order: prepare, configure, then build.
                chainBuilder.prepare();
                chainBuilder.configure();
                return chainBuilder.build();
        }
    }
}
