package app.chat3;

import flow2.FlowUtils;
import flow2.MutableStateFlow;

/**
 * Two independent state flows, both null until something assigns them.
 */
public final class StateHolder {
    public final MutableStateFlow primary = FlowUtils.mutableStateFlow(null);
    public final MutableStateFlow secondary = FlowUtils.mutableStateFlow(null);
}
