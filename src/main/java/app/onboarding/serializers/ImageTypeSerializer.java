/*
 * Reads ImageType's cachedSerializer as a kotlin Lazy; the first getValue() computes the
 * serializer, and later calls reuse it.
 */
package app.onboarding.serializers;

import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.ImageType;

import kotlinx.serialization.KSerializer;

public final class ImageTypeSerializer {
    public final KSerializer serializer() {
        return (KSerializer) ((kotlin.Lazy) ImageType.cachedSerializer).getValue();
    }
}
