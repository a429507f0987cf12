/*
 * Empty final class with no members, so it carries no state and no behavior.
 */
package app.compose3;

public final class NoOp {
}
