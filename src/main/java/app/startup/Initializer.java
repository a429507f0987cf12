package app.startup;

import android.content.Context;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

/**
 * A component that is initialized on startup. An {@link Initializer} can declare dependencies
 * on other {@link Initializer} classes, which are initialized first.
 */
public interface Initializer {
    /**
     * Called once per class, only after every declared dependency has been created.
     */
    Object create(Context context) throws NoSuchMethodException, InvocationTargetException;

    List getDependencies();
}
