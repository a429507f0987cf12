/*
 * Returns CallbackTriggerType's serializer, read from the enum's Lazy cachedSerializer field.
 */
package app.onboarding.serializers;

import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.CallbackTriggerType;

import kotlinx.serialization.KSerializer;
import kotlin.Lazy;

public final class CallbackTriggerTypeSerializer {
    public final KSerializer serializer() {
        // Lazy keeps its value once initialized, so repeated calls return the same serializer.
        return (KSerializer) ((Lazy) CallbackTriggerType.cachedSerializer).getValue();
    }
}
