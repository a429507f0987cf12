/*
 * Declares no fields or methods, so instances carry no state.
 */
package app.chat.search;

public final class SearchConstantsHolder {
}
