/*
 * Casts PasswordOsContentType's cachedSerializer to kotlin Lazy and returns its value; the first
 * access computes it, and later calls reuse it.
 */
package app.onboarding.serializers;

import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.PasswordOsContentType;

import kotlinx.serialization.KSerializer;

public final class PasswordOsContentTypeSerializer {
    public final KSerializer serializer() {
        return (KSerializer) ((kotlin.Lazy) PasswordOsContentType.cachedSerializer).getValue();
    }
}
