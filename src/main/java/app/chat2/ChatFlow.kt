package app.chat2

import kotlinx.coroutines.flow.FlowCollector

/**
 * A collector of the feed's network flows: the `*EmitContinuation`s of `app.imagefeed.network`
 * resume its suspending [emit].
 */
interface ChatFlow : FlowCollector<Any?>
