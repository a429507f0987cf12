/*
 * serializer returns DestinationSerializer.INSTANCE, the same object on every call.
 */
package app.grok.history;

import kotlinx.serialization.KSerializer;

public final class StateSerializer {
    public final KSerializer serializer() {
        return DestinationSerializer.INSTANCE;
    }
}
