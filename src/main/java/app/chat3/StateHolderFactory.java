/*
 * Provider whose get builds a new StateHolder on each call, so callers never share flows.
 */
package app.chat3;

import javax.inject.Provider;

public final class StateHolderFactory implements Provider {
    public static final StateHolderFactory INSTANCE = new StateHolderFactory();

    @Override
    public final Object get() {
        return new StateHolder();
    }
}
