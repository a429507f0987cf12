/*
 * Base for fixed sizes; AsyncImage passes dp into its modifier chain.
 */
package app.ui.widgets;

public abstract class SizeSpec {
    public final float dp;

    public SizeSpec(float dp) {
        this.dp = dp;
    }
}
