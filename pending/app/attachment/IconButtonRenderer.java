/*
 * Builds three m3.d_2 wrappers at class load, each around one of the shared IconComposables
 * instances with its own fixed number, so callers reuse the same objects.
 */
package app.attachment;

public abstract class IconButtonRenderer {
    public static final m3.d_2 iconRes2Lambda;
    public static final m3.d_2 iconRes0Lambda;
    public static final m3.d_2 iconRes1Lambda;

    static {
        IconComposables iconRes2 = IconComposables.iconRes2;
        iconRes2Lambda = new m3.d_2(557143029, iconRes2, false);
        IconComposables iconRes0 = IconComposables.iconRes0;
        iconRes0Lambda = new m3.d_2(-1274875055, iconRes0, false);
        IconComposables iconRes1 = IconComposables.iconRes1;
        iconRes1Lambda = new m3.d_2(-2085649461, iconRes1, false);
    }
}
