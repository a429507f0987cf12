/*
 * Each object takes every member (descriptor, serialize, deserialize) from the plugin's serializer
 * of one onboarding subtask model through Kotlin class delegation, so the output matches that
 * serializer exactly. A caller can name a fixed object instead of calling serializer() on the
 * model. None of the objects adds state or behaviour of its own.
 */
package app.onboarding.serializers

import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.Button
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.ButtonAppearance
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.Header
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.IconWrapper
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.Image
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.ImageConfig
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.SettingsGroupData
import kotlinx.serialization.KSerializer

// The serializers that the companions' serializer() hand back (`HeaderSerializer` and its
// neighbours): each is the serialization plugin's serializer of the subtask model it names.

object ButtonModelSerializer : KSerializer<Button> by Button.serializer()

object HeaderModelSerializer : KSerializer<Header> by Header.serializer()

object IconWrapperModelSerializer : KSerializer<IconWrapper> by IconWrapper.serializer()

object ImageModelSerializer : KSerializer<Image> by Image.serializer()

object ImageConfigModelSerializer : KSerializer<ImageConfig> by ImageConfig.serializer()

/**
 * OcfDate is not imported, so it is spelled out in full. It is still the plugin's serializer,
 * taken the same way as the others.
 */
object OcfDateSerializer : KSerializer<com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.OcfDate> by
    com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.OcfDate.serializer()

// The companions the registries give `ButtonAppearance` (`SerializerHolderE`) and `SettingsGroupData`
// (`SerializerHolderJ2`) hand back these, under the names the first commit gives them.
object CopyActionEvent : KSerializer<ButtonAppearance> by ButtonAppearance.serializer()

/**
 * Encoding SettingsGroupData through this object is the same as through
 * SettingsGroupData.serializer().
 */
object SerializerHolderI2 : KSerializer<SettingsGroupData> by SettingsGroupData.serializer()
