/*
 * Stateless type with one shared INSTANCE; several content calls here take a value of it as their
 * scope.
 */
package app.ui.table;

public final class EmptyInstance {

    public static final EmptyInstance INSTANCE = new EmptyInstance();
}
