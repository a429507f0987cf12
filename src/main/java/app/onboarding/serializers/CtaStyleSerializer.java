/*
 * Reads CtaStyle's cachedSerializer as a kotlin Lazy; the first getValue() computes the
 * serializer, and later calls return that stored value.
 */
package app.onboarding.serializers;

import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.CtaStyle;

import kotlinx.serialization.KSerializer;

public final class CtaStyleSerializer {
    public final KSerializer serializer() {
        return (KSerializer) ((kotlin.Lazy) CtaStyle.cachedSerializer).getValue();
    }
}
