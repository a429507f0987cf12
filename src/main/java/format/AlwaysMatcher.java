/*
 * Matcher2 that accepts every value, null included.
 */
package format;

public final class AlwaysMatcher implements Matcher2 {
    public static final AlwaysMatcher INSTANCE = new AlwaysMatcher();

    @Override
    public final boolean test(Object value) {
        return true;
    }
}
