/*
 * Returns ButtonStyle's serializer, read from the enum's Lazy cachedSerializer field.
 */
package app.onboarding.serializers;

import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.ButtonStyle;

import kotlinx.serialization.KSerializer;
import kotlin.Lazy;

public final class ButtonStyleSerializer {
    public final KSerializer serializer() {
        // Throws ClassCastException if the field is not a Lazy or its value is not a KSerializer.
        return (KSerializer) ((Lazy) ButtonStyle.cachedSerializer).getValue();
    }
}
