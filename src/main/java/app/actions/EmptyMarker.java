/*
 * Empty final class; it declares no state or behaviour of its own.
 */
package app.actions;

public final class EmptyMarker {}
