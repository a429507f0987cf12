/*
 * Records one service method invocation: the service type, target, method and arguments, along
 * with a readable toString.
 */
package retrofit.adapter;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class InvocationInfo {
    public final Class serviceType;
    public final Object target;
    public final Method method;
    public final List arguments;

    public InvocationInfo(Class serviceType, Object target, Method method, ArrayList arguments) {
        this.serviceType = serviceType;
        this.target = target;
        this.method = method;
        // The list is exposed as an unmodifiable view, so holders of this field cannot modify it.
        this.arguments = Collections.unmodifiableList(arguments);
    }

    @Override
    public final String toString() {
        // A service class Api, method getUser and arguments [42] give "Api.getUser() [42]"; the
        // target is not printed.
        return String.format("%s.%s() %s", serviceType.getName(), this.method.getName(), this.arguments);
    }
}
