package app.childstack;

/**
 * Holds static keys only; the static block runs once, when the class is initialized.
 */
public abstract class NavKeys {
    public static final m3.d_2 backStackKey = new m3.d_2(-303627567, ChildStackContentRenderer.INSTANCE, false);

    static {
        // Created for its side effects only; the instance is not kept.
        new m3.d_2(35782773, SharedTransitionsRenderer.INSTANCE, false);
    }
}
