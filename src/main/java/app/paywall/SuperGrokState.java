/*
 * Holds a single services value, plus a shared companion object created once when the class is
 * initialized.
 */
package app.paywall;

public final class SuperGrokState {
    public static final SuperGrokStateCompanion Companion = new SuperGrokStateCompanion();
    public final GrokServices state;

    public SuperGrokState(GrokServices state) {
        this.state = state;
    }
}
