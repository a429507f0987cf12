/*
 * A final class with no declared fields or methods.
 */
package app.grok;

public final class EmptyMarker {}
