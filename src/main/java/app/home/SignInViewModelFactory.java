/*
 * Singleton Provider whose get builds a new MessageAction on every call instead of caching one.
 */
package app.home;

import javax.inject.Provider;

public final class SignInViewModelFactory implements Provider {
    public static final SignInViewModelFactory INSTANCE = new SignInViewModelFactory();

    @Override
    public final Object get() {
        return new MessageAction();
    }
}
