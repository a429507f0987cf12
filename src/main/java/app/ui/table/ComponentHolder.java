/*
 * Interface whose only member is a Companion constant pointing at CompanionInstance.INSTANCE.
 */
package app.ui.table;

public interface ComponentHolder {

    public static final CompanionInstance Companion = CompanionInstance.INSTANCE;
}
