/*
 * Supplies remote configuration: a suspending fetch, a flow of updates, and two settings as boxed
 * values that may be null.
 */
package app.session2;

import coroutine.Continuation;

import flow.UpdateFlow;

public interface ConfigSource {
    Object fetchConfig(Continuation continuation);

    UpdateFlow getUpdates();

    Double getSamplingRate();

    Boolean isEnabled();
}
