/*
 * Supplies FeatureGateSerializer.INSTANCE as the serializer for this type.
 */
package app.ui.state;

import kotlinx.serialization.KSerializer;

public final class FeatureGate {
    public final KSerializer serializer() {
        return FeatureGateSerializer.INSTANCE;
    }
}
