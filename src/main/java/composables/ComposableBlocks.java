/*
 * Remembers a composable block at the composer's current position, handing back the same wrapper
 * as long as Compose hands back the same lambda.
 */
package composables;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/** Builds composable blocks inside a composition. */
public final class ComposableBlocks {
    /**
     * Holds only static helpers and is never instantiated.
     */
    private ComposableBlocks() {
    }

    /**
     * The block remembered at the composer's current slot, built once under {@code key} (tracked)
     * and holding {@code block} from every later composition on.
     */
    public static ComposableBlock remember(int key, Object block, Composer composer) {
        // Compose remembers the lambda in its own slot and updates its block on each
        // recomposition, so the same lambda object returns while that slot lives.
        ComposableLambda lambda = ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 54);
        // The slot after the lambda's holds the wrapper; on first composition it holds Compose's
        // empty marker, which fails the check below.
        Object remembered = composer.rememberedValue();
        // Reusing the stored wrapper keeps its identity equal across recompositions.
        if (remembered instanceof ComposableBlock && ((ComposableBlock) remembered).getLambda() == lambda) {
            return (ComposableBlock) remembered;
        }
        // Otherwise a new wrapper replaces whatever the slot held.
        ComposableBlock result = new ComposableBlock(lambda);
        composer.updateRememberedValue(result);
        return result;
    }
}
