/*
 * Exposes one shared Holder through the static instance field; the class keeps no other state.
 */
package app.compose.screens;

public final class Holder {
    public static final Holder instance = new Holder();
}
