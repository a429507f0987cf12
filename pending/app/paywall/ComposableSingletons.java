/*
 * Holds thirteen shared composable lambdas, each built once when the class is initialized and then
 * reused by every reader of these static fields. The first wraps the timeline key singleton, and
 * each of the others wraps the SingletonContent entry with the same number. Each is built under
 * its own fixed integer key, with false as the third argument. Because the fields are static and
 * final, every composition that reads one gets the same instance, so the lambda's identity stays
 * stable across recompositions.
 */
package app.paywall;

import lambdas.ComposableLambda;

/**
 * Declared abstract, so it cannot be instantiated directly; it serves only as a holder for the
 * static fields.
 */
public abstract class ComposableSingletons {
    public static final ComposableLambda lambda1;
    public static final ComposableLambda lambda10;
    public static final ComposableLambda lambda11;
    public static final ComposableLambda lambda12;
    public static final ComposableLambda lambda13;
    public static final ComposableLambda lambda2;
    public static final ComposableLambda lambda3;
    public static final ComposableLambda lambda4;
    public static final ComposableLambda lambda5;
    public static final ComposableLambda lambda6;
    public static final ComposableLambda lambda7;
    public static final ComposableLambda lambda8;
    public static final ComposableLambda lambda9;

    static {
        TimelineKey timelineKey = TimelineKey.INSTANCE;
        lambda1 = new ComposableLambda(-1505197022, timelineKey, false);
        SingletonContent content2 = SingletonContent.Content2;
        lambda2 = new ComposableLambda(323798162, content2, false);
        SingletonContent content3 = SingletonContent.Content3;
        lambda3 = new ComposableLambda(369188567, content3, false);
        SingletonContent content4 = SingletonContent.Content4;
        lambda4 = new ComposableLambda(-220089216, content4, false);
        SingletonContent content5 = SingletonContent.Content5;
        lambda5 = new ComposableLambda(-1962313057, content5, false);
        SingletonContent content6 = SingletonContent.Content6;
        lambda6 = new ComposableLambda(590430398, content6, false);
        SingletonContent content7 = SingletonContent.Content7;
        lambda7 = new ComposableLambda(-1151793443, content7, false);
        SingletonContent content8 = SingletonContent.Content8;
        lambda8 = new ComposableLambda(-809407218, content8, false);
        SingletonContent content9 = SingletonContent.Content9;
        lambda9 = new ComposableLambda(-169673609, content9, false);
        SingletonContent content10 = SingletonContent.Content10;
        lambda10 = new ComposableLambda(590460630, content10, false);
        SingletonContent content11 = SingletonContent.Content11;
        lambda11 = new ComposableLambda(1350594869, content11, false);
        SingletonContent content12 = SingletonContent.Content12;
        lambda12 = new ComposableLambda(2110729108, content12, false);
        SingletonContent content13 = SingletonContent.Content13;
        lambda13 = new ComposableLambda(-1424103949, content13, false);
    }
}
