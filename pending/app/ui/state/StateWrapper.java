/*
 * Holds a LibraryViewModel, and the class also has a shared companion instance.
 */
package app.ui.state;

public final class StateWrapper {
    public static final StateWrapperCompanion Companion = new StateWrapperCompanion();
    public final LibraryViewModel wrapped;

    public StateWrapper(LibraryViewModel libraryViewModel) {
        this.wrapped = libraryViewModel;
    }
}
