/*
 * Final class with no members, usable only as a distinct type.
 */
package app.util.collections2;

public final class EmptyMarker {}
