/*
 * Holds one Compose lambda, keyed 1205078238, whose body is the animated bullet composable from
 * AnimatedBulletComposableKt.
 */
package app.grok;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ScreenLambdaHolder {
    public static final ComposableLambda ANIMATED_BULLET = new ComposableLambdaImpl(1205078238, false, AnimatedBulletComposableKt.getAnimatedBulletComposable());
}
