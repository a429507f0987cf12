/*
 * Wraps Compose's composable lambda in a stable class that delegates every call to it, so callers
 * hold one type however the lambda was built.
 */
package composables

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Stable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.internal.rememberComposableLambda

/**
 * A composable lambda under a fixed group key, built as `ComposableBlock(key, block, tracked)`:
 * invoking it composes the block in a restartable group of its own, so a change to what the block
 * reads restarts only the block. The group and its tracking are Compose's own composable lambda.
 */
@Stable
class ComposableBlock(val lambda: ComposableLambda) : ComposableLambda by lambda {

    /**
     * Builds a fresh lambda instance from key, tracking flag and block outside any composition;
     * nothing remembers it, so each call yields a new instance.
     */
    constructor(key: Int, block: Any, tracked: Boolean) : this(composableLambdaInstance(key, tracked, block))

}
