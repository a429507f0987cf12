/*
 * Holds an observer set that stays null until code assigns one.
 */
package app.compose2;

import java.util.HashSet;

public final class ObservedSet {
    public HashSet observers = null;
}
