/*
 * Final class with no fields, constructors or methods of its own.
 */
package app.grok.history;

public final class HistoryPlaceholder {
}
