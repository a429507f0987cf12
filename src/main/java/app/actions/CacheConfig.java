/*
 * Holds one shared CacheCompanionA instance as a static Companion field, nothing else.
 */
package app.actions;

public final class CacheConfig {
    public static final CacheCompanionA Companion = new CacheCompanionA();
}
