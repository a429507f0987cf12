/*
 * Returns SettingValueType's serializer, read from the enum's Lazy cachedSerializer field.
 */
package app.onboarding.serializers;

import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.SettingValueType;

import kotlinx.serialization.KSerializer;
import kotlin.Lazy;

public final class SettingValueTypeSerializer {
    public final KSerializer serializer() {
        // Lazy keeps its value once initialized, so repeated calls return the same serializer
        // object.
        return (KSerializer) ((Lazy) SettingValueType.cachedSerializer).getValue();
    }
}
