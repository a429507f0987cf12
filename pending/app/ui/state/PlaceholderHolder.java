package app.ui.state;

/**
 * Built once at class load from the PlaceholderLambda singleton under a fixed key.
 */
public abstract class PlaceholderHolder {
    public static final m3.d_2 placeholderContent;

    static {
        PlaceholderLambda placeholderLambda = PlaceholderLambda.INSTANCE;
        placeholderContent = new m3.d_2(36914618, placeholderLambda, false);
    }
}
