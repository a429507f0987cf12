/*
 * Empty class with no members; CacheConfig holds its single instance.
 */
package app.actions;

public final class CacheCompanionA {}
