/*
 * A callback class with two behaviours on a HostNode. Mode 0 keeps the node's delegate in step
 * with the ConfigLocals.LOCAL value: a null value detaches and clears any delegate, and a present
 * value with no delegate builds and attaches a new EffectNode. Any other mode returns the current
 * config's style, falling back to StyleDefaults.DEFAULT when the config or its style is null.
 */
package app.compose.screens;

import callback.Callback2;
import effect.EffectDefaults;
import effect.EffectNode;
import effect.EffectStyle;
import nodes.LocalLookup;
import specs.ValueSpec;

import kotlin.Unit;

public final class SnapshotLambda implements Callback2 {
    public final int mode;
    public final HostNode owner;

    public SnapshotLambda(HostNode node, int i) {
        this.mode = i;
        this.owner = node;
    }

    @Override
    public final Object invoke() {
        HostNode node = this.owner;
        int i = this.mode;
        switch (i) {
            case 0:
                if (((ConfigValue) LocalLookup.currentValueOf(node, ConfigLocals.LOCAL)) == null) {
                    EffectNode delegate = node.delegate;
                    if (delegate != null) {
                        node.detachDelegate(delegate);
                    }
                    node.delegate = null;
                } else if (node.delegate == null) {
                    HostNodeAction action = new HostNodeAction(0, node);
                    // The new EffectNode gets a mode 1 instance of this class over the same node
                    // as its style source.
                    SnapshotLambda styleProvider = new SnapshotLambda(node, 1);
                    ValueSpec spec = EffectDefaults.DEFAULT;
                    EffectNode effectNode = new EffectNode(node.primary, node.secondary, node.tertiary, action, styleProvider);
                    node.attachDelegate(effectNode);
                    node.delegate = effectNode;
                }
                return Unit.INSTANCE;
            default: {
                ConfigValue configValue = (ConfigValue) LocalLookup.currentValueOf(node, ConfigLocals.LOCAL);
                EffectStyle style;
                if (configValue != null) {
                    style = configValue.style;
                    if (style != null) {
                        return style;
                    }
                }
                style = StyleDefaults.DEFAULT;
                return style;
            }
        }
    }
}
