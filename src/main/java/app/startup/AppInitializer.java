/*
 * Runs app startup components at most once each. discoverInitializers scans manifest metadata for
 * keys whose value equals the startup marker string. initializeComponent then builds each matching
 * class depth-first, after its dependencies, and caches the result by class. A per-path set
 * detects dependency cycles, and all results live in the single process-wide instance returned by
 * getInstance.
 */
package app.startup;

import ai.x.grok.R;

import androidx.startup.StartupException;

import android.content.Context;
import android.os.Bundle;

import androidx.tracing.Trace;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * Discovers {@link Initializer} classes declared in manifest metadata and initializes them
 * together with their dependencies.
 */
public final class AppInitializer {
    /**
     * Guards creation of the singleton.
     */
    public static final Object lock = new Object();

    /**
     * Volatile, so the unlocked first read in getInstance sees a fully constructed object.
     */
    public static volatile AppInitializer instance;

    /**
     * Initializer classes found in metadata; they are kept across calls, so a second discovery
     * visits earlier classes again, though cached ones return at once.
     */
    public final HashSet discoveredClasses;

    public final Context appContext;

    /**
     * Maps each initialized class to the object its create returned; a key check here decides
     * whether a class runs again.
     */
    public final HashMap instances;

    /**
     * Double-checked locking: the lock is taken only while no instance exists, and contexts passed
     * on later calls are ignored.
     */
    public static AppInitializer getInstance(Context context) {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new AppInitializer(context);
                }
            }
        }
        return instance;
    }

    public AppInitializer(Context context) {
        // Keeps the application context rather than the one passed in, so the long-lived singleton
        // does not hold a short-lived context.
        appContext = context.getApplicationContext();
        discoveredClasses = new HashSet();
        instances = new HashMap();
    }

    public final void discoverInitializers(Bundle metaData) {
        String value = appContext.getString(R.string.androidx_startup);

        // Null metadata means nothing is discovered and nothing runs.
        if (metaData != null) {
            try {
                HashSet discovered = new HashSet();
                for (String key : metaData.keySet()) {
                    // Keys whose value is absent or differs from the marker are ignored; a
                    // matching key must name a loadable class, or the whole scan aborts with
                    // StartupException.
                    String current = metaData.getString(key, /*defValue*/ null);
                    if (value.equals(current)) {
                        Class component = Class.forName(key);
                        // Matching classes that do not implement Initializer are skipped without
                        // error.
                        if (Initializer.class.isAssignableFrom(component)) {
                            discoveredClasses.add(component);
                        }
                    }
                }
                // Every class shares one initializing set, which is empty again after each
                // component completes.
                for (Class discoveredClass : (HashSet<Class>) discoveredClasses) {
                    initializeComponent(discoveredClass, discovered);
                }
            } catch (ClassNotFoundException e) {
                throw new StartupException(e);
            }
        }
    }

    public final Object initializeComponent(Class component, HashSet initializing) {
        try {
            if (Trace.isEnabled()) {
                Trace.beginSection(component.getSimpleName());
            }
            // The set holds only components still being built on the current path, so meeting one
            // again means a cycle, for example A depends on B and B depends on A.
            if (initializing.contains(component)) {
                String message = "Cannot initialize " + component.getName() + ". Cycle detected.";
                throw new IllegalStateException(message);
            }
            if (!instances.containsKey(component)) {
                initializing.add(component);
                try {
                    // Needs a no-arg constructor. Any failure here or in a dependency is rethrown
                    // wrapped in StartupException.
                    Initializer initializer = (Initializer) component.getDeclaredConstructor().newInstance();
                    List dependencies = initializer.getDependencies();
                    if (!dependencies.isEmpty()) {
                        for (Class clazz : (List<Class>) dependencies) {
                            // Dependencies that are already built are skipped, and their results
                            // are not passed to create, which receives only the context.
                            if (!instances.containsKey(clazz)) {
                                initializeComponent(clazz, initializing);
                            }
                        }
                    }
                    Object create = initializer.create(appContext);
                    // Removing the class once it is created lets a shared dependency be reached by
                    // two paths without being mistaken for a cycle.
                    initializing.remove(component);
                    instances.put(component, create);
                } catch (Throwable th) {
                    throw new StartupException(th);
                }
            }
            return instances.get(component);
        } finally {
            // Ends a trace section on every exit, including cached returns and failures.
            Trace.endSection();
        }
    }
}
