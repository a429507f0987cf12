/*
 * Implements n8.a_2 without declaring any members of its own.
 */
package app.channel;

public final class EmptyAdapter implements n8.a_2 {
}
