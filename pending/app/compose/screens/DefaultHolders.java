/*
 * Creates default holders once at class load: a ProviderHolder around NoOpCallback, a
 * ListenerHolder around NoOpFactory, and a ByteBufferWrapper around FactoryProvider(10). The same
 * static block also registers FactoryProvider(9) with LazyFactory, before defaultProvider is
 * assigned.
 */
package app.compose.screens;

import app.dispatch4.ByteBufferWrapper;
import app.factory.LazyFactory;
import app.grok.imageedit.FactoryProvider;
import app.providers.ListenerHolder;
import app.providers.ProviderHolder;

public abstract class DefaultHolders {

    public static final ProviderHolder defaultClickHandler;
    public static final ListenerHolder defaultBackHandler;
    public static final ByteBufferWrapper defaultProvider;
    static {
        defaultClickHandler = new ProviderHolder(NoOpCallback.INSTANCE);
        defaultBackHandler = new ListenerHolder(NoOpFactory.INSTANCE);
        LazyFactory.register(new FactoryProvider(9));
        ByteBufferWrapper p = new ByteBufferWrapper(new FactoryProvider(10));
        defaultProvider = p;
    }
}
