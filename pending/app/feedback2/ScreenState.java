/*
 * Bundles five holders with fixed starting values that each instance creates afresh: two integer
 * holders starting at 3 and 500, and state made through ComposeUtil.mutableStateOf for a corner
 * size of 15, a color built from a fixed long, and the default animation curve.
 */
package app.feedback2;

import app.animation.AnimationCurves;
import app.dispatch4.ComposeUtil;
import app.dispatch4.MutableIntHolder;
import app.dispatch4.StateHolder;
import app.graphics.ColorUtils;
import app.graphics.TextSpanStyle;
import app.shapes.CornerSizeDp;

public final class ScreenState {
    public final MutableIntHolder firstCounter;
    public final StateHolder cornerSize;
    public final StateHolder color;
    public final MutableIntHolder secondCounter;
    public final StateHolder curve;

    public ScreenState() {
        this.firstCounter = new MutableIntHolder(3);
        this.cornerSize = ComposeUtil.mutableStateOf(new CornerSizeDp(15));
        this.color = ComposeUtil.mutableStateOf(new ColorUtils(TextSpanStyle.colorOf(4293651182L)));
        this.secondCounter = new MutableIntHolder(500);
        this.curve = ComposeUtil.mutableStateOf(AnimationCurves.DEFAULT);
    }
}
