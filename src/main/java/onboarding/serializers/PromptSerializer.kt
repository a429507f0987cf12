/*
 * Hands out SettingsBranchInfo's serializer, the single object SettingsBranchInfoSerializer, so
 * every call returns that same instance.
 */
package onboarding.serializers

import com.x.thrift.onboarding.injections.thriftjava.SettingsBranchInfo
import kotlinx.serialization.KSerializer

/** The companion of the (Java) thrift struct SettingsBranchInfo: hands out its serializer. */
class PromptSerializer {
    fun serializer(): KSerializer<SettingsBranchInfo> = SettingsBranchInfoSerializer
}
