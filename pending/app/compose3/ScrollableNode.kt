/*
 * Semantics node for a scrollable container that publishes the scroll axis range, scroll actions
 * and collection info when asked to fill a semantics receiver. The axis range and the optional
 * collapse action are built by initScrollState from ScrollNodeMetric and ScrollNodeAction objects
 * that capture this node. The init block runs that method, so scrollAxisRange is set before Q
 * reads it.
 */
package app.compose3

class ScrollableNode(
    var context: rf.g_2,
    var scrollState: ScrollState,
    var orientation: v2.q0_2,
    var isCollapsible: Boolean,
    var isReversed: Boolean
) : q3.s_2(), Q3.P0_2 {

    lateinit var scrollAxisRange: Y3.l_2
    var nodeAction: ScrollNodeAction? = null
    /**
     * Built once at construction and always registered in Q, whatever the current flags are.
     */
    val reverseAction = ScrollNodeAction(this, 0)

    init {
        initScrollState()
    }

    // Publishes the scroll range, scroll actions and collection info to the semantics receiver.
    override fun Q(receiver: Y3.B_2) {
        Y3.y_2.k(receiver)
        val config = receiver as Y3.n_2
        config.m(Y3.w_2.L, reverseAction)
        // The same range object goes under a vertical or horizontal key depending on orientation.
        if (orientation == v2.q0_2.Vertical) {
            Y3.w_2.u.a(receiver, scrollAxisRange)
        } else {
            Y3.w_2.t.a(receiver, scrollAxisRange)
        }
        // Reads the field into a local, so the action is registered only when isCollapsible was
        // true at the last initScrollState call.
        val action = nodeAction
        if (action != null) {
            config.m(Y3.m.f, Y3.a_2(null, action))
        }
        val metric = ScrollNodeMetric(this, 2)
        config.m(Y3.m.B, Y3.a_2(null, A3.e_2(12, metric)))
        Y3.w_2.f.a(receiver, scrollState.collectionInfo())
    }

    override fun T0(): Boolean {
        return false
    }

    /**
     * isReversed is copied into the new range by value, so changes to isReversed or isCollapsible
     * reach the semantics only after this method runs again.
     */
    fun initScrollState() {
        val scrollForward = ScrollNodeMetric(this, 0)
        val scrollBackward = ScrollNodeMetric(this, 1)
        scrollAxisRange = Y3.l_2(scrollForward, isReversed, scrollBackward)
        nodeAction = if (isCollapsible) {
            ScrollNodeAction(this, 1)
        } else {
            null
        }
    }
}
