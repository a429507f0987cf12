/*
 * Checked exception with no fields, message or constructor of its own.
 */
package app.imagefeed3;

public final class ChatException extends Exception {
}
