/*
 * Provides the one shared instance exposed as ComponentHolder.Companion, and it carries no state.
 */
package app.ui.table;

public final class CompanionInstance {

    public static final CompanionInstance INSTANCE = new CompanionInstance();
}
