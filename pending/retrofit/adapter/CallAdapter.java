/*
 * Turns an HttpCall into a service method's return value and reports its response Type.
 */
package retrofit.adapter;

import java.lang.reflect.Type;

public interface CallAdapter {

  Object adapt(HttpCall call);

  Type responseType();
}
