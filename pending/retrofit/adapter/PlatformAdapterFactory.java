/*
 * A platform variant that lists a future adapter factory followed by the default call adapter
 * factory, plus a single ConverterFactory of kind 1, which handles Optional responses.
 */
package retrofit.adapter;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import executors.CallbackExecutor;

public final class PlatformAdapterFactory extends RuntimePlatform {
  public PlatformAdapterFactory(int i) {
    super(i);
  }

  @Override
  public final List callAdapters(CallbackExecutor executor) {
    return Arrays.asList(
        new FutureAdapterFactory(), new DefaultCallAdapterFactory(executor));
  }

  @Override
  public final List converterFactories() {
    return Collections.singletonList(new ConverterFactory(1));
  }
}
