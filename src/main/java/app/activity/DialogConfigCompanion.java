package app.activity;

/**
 * DialogConfig's companion object, as its static Companion field names it. DialogConfig's one file
 * calls no member of it.
 */
public final class DialogConfigCompanion {
}
