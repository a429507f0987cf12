/*
 * Declares an equality test and a matching hash, exposing a shared DefaultEquivalence and a
 * companion constant.
 */
package app.channel;

public interface Equivalence {
    public static final TimelineKey Companion = TimelineKey.INSTANCE;
    public static final DefaultEquivalence instance = new DefaultEquivalence();

    boolean areEqual(Object first, Object second);

    int hashOf(Object value);
}
