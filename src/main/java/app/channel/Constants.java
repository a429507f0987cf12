/*
 * Declares no methods; it only exposes ConstantsCompanion.INSTANCE as Companion.
 */
package app.channel;

public interface Constants {
    public static final ConstantsCompanion Companion = ConstantsCompanion.INSTANCE;
}
