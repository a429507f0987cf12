/*
 * Casts SignOnScope's cachedSerializer to kotlin Lazy and returns its value, which is computed on
 * first access and then reused.
 */
package app.onboarding.serializers;

import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.SignOnScope;

import kotlinx.serialization.KSerializer;

public final class SignOnScopeSerializer {
    public final KSerializer serializer() {
        return (KSerializer) ((kotlin.Lazy) SignOnScope.cachedSerializer).getValue();
    }
}
