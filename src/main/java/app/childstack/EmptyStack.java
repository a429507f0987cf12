/*
 * Empty final class with no fields or methods beyond the implicit constructor.
 */
package app.childstack;

public final class EmptyStack {}
