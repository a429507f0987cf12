/*
 * matches is true only when initialState equals first() and targetState equals second(); a null
 * initialState throws.
 */
package app.animation;

public interface PairMatcher {
    Object first();
    Object second();

    default boolean matches(final Object initialState, final Object targetState) {
        return initialState.equals(this.first()) && targetState.equals(this.second());
    }
}
