/*
 * Holds two MutableStateFlow instances, both starting at null, created fresh per holder.
 */
package app.chat3;

import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class StateHolder {
    public final MutableStateFlow primary = StateFlowKt.MutableStateFlow(null);
    public final MutableStateFlow secondary = StateFlowKt.MutableStateFlow(null);
}
