/*
 * Memberless singleton exposed as ResettableState.Companion.
 */
package app.chat.screen;

public final class CompanionObject {
    public static final CompanionObject INSTANCE = new CompanionObject();
}
