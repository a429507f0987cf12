/*
 * Returns EntityStyle's serializer, read from the enum's Lazy cachedSerializer field.
 */
package app.onboarding.serializers;

import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.EntityStyle;

import kotlinx.serialization.KSerializer;
import kotlin.Lazy;

public final class EntityStyleSerializer {
    public final KSerializer serializer() {
        // Lazy keeps its value once initialized, so every call returns the same serializer.
        return (KSerializer) ((Lazy) EntityStyle.cachedSerializer).getValue();
    }
}
