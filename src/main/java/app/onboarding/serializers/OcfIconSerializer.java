/*
 * Returns OcfIcon's serializer, read from the enum's Lazy cachedSerializer field.
 */
package app.onboarding.serializers;

import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.OcfIcon;

import kotlinx.serialization.KSerializer;
import kotlin.Lazy;

public final class OcfIconSerializer {
    public final KSerializer serializer() {
        // Throws ClassCastException if the field is not a Lazy or its value is not a KSerializer.
        return (KSerializer) ((Lazy) OcfIcon.cachedSerializer).getValue();
    }
}
