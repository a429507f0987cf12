/*
 * Restart lambda that AsyncImage stores on its recompose scope. Invoking it with a Composer calls
 * AsyncImage again with every argument captured at the end of the previous pass, including the
 * defaults bits, so omitted parameters resolve the same way on replay.
 */
package app.ui.widgets;

import Ue.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.dispatch4.ComposeUtil;

import kf.Callback2;

import kotlin.jvm.functions.Function2;

import x2.InteractionSource;

import x3.ColorProvider;

public final class ContentLambda implements Function2 {
    public final String imageUrl;
    public final String contentDescription;
    public final Modifier modifier;
    public final InteractionSource interactionSource;
    public final Callback2 onClick;
    public final SizeSpec sizeSpec;
    public final ColorProvider colorProvider;
    public final float alpha;
    public final boolean flag;
    public final boolean enabled;
    /**
     * invoke sets bit 0 of these bits and passes them through ComposeUtil.nextChangedFlags before
     * replaying.
     */
    public final int changed;
    public final int defaults;

    public ContentLambda(String imageUrl, String contentDescription, Modifier modifier, InteractionSource interactionSource, Callback2 onClick, SizeSpec sizeSpec, ColorProvider colorProvider, float alpha, boolean flag, boolean enabled, int changed, int defaults) {
        this.imageUrl = imageUrl;
        this.contentDescription = contentDescription;
        this.modifier = modifier;
        this.interactionSource = interactionSource;
        this.onClick = onClick;
        this.sizeSpec = sizeSpec;
        this.colorProvider = colorProvider;
        this.alpha = alpha;
        this.flag = flag;
        this.enabled = enabled;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int nextChangedFlags = ComposeUtil.nextChangedFlags(this.changed | 1);
        boolean enabled = this.enabled;
        int defaults = this.defaults;
        AsyncImageKt.AsyncImage(imageUrl, contentDescription, modifier, interactionSource, onClick, sizeSpec, colorProvider, alpha, flag, enabled, composer, nextChangedFlags, defaults);
        return Unit.INSTANCE;
    }
}
