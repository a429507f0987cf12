/*
 * Declares an empty final class with no fields or behavior.
 */
package app.ui.table;

public final class EmptyHolderW {}
