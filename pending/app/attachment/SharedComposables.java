/*
 * Holds one shared m3.d_2, built at class load around AnimatedVisibilityContent2.INSTANCE.
 */
package app.attachment;

public abstract class SharedComposables {
    public static final m3.d_2 content;

    static {
        AnimatedVisibilityContent2 lambda = AnimatedVisibilityContent2.INSTANCE;
        content = new m3.d_2(-2078091220, lambda, false);
    }
}
