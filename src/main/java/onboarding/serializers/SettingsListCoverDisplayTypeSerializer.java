/*
 * Returns the KSerializer from SettingsListCoverDisplayType's Kotlin Lazy cachedSerializer;
 * getValue builds it once, then reuses it.
 */
package onboarding.serializers;

import com.x.thrift.onboarding.injections.thriftjava.SettingsListCoverDisplayType;

import kotlinx.serialization.KSerializer;

public final class SettingsListCoverDisplayTypeSerializer {
    public final KSerializer serializer() {
        return (KSerializer) ((kotlin.Lazy) SettingsListCoverDisplayType.cachedSerializer).getValue();
    }
}
