/*
 * Keeps a list of system bar states seeded with one entry built from darkMode, and rejects the
 * transient owner id.
 */
package app.statusbar;


import java.util.ArrayList;

/** Stack of system bar states that starts with a single entry. */
public final class SystemBarStack {
    public final ArrayList<SystemBarsState> stack;

    public SystemBarStack(boolean darkMode) {
        this.stack = kotlin.collections.CollectionsKt.arrayListOf(new SystemBarsState[]{new SystemBarsState(darkMode)});
    }

    /**
     * Throws IllegalStateException for exactly TransientOwnerId; a null ownerId throws
     * NullPointerException from the equals call.
     */
    public static void checkOwnerId(String ownerId) {
        OwnerId.Companion.getClass();
        if (ownerId.equals("TransientOwnerId")) {
            throw new IllegalStateException("Transient system bars owner not allowed when using SystemBarStateStack");
        }
    }
}
