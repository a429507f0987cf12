/*
 * Returns the KSerializer held by CtaButtonStyle's Kotlin Lazy cachedSerializer, built on first
 * getValue call.
 */
package onboarding.serializers;

import com.x.thrift.onboarding.injections.thriftjava.CtaButtonStyle;

import kotlinx.serialization.KSerializer;

public final class CtaButtonStyleSerializer {
    public final KSerializer serializer() {
        return (KSerializer) ((kotlin.Lazy) CtaButtonStyle.cachedSerializer).getValue();
    }
}
