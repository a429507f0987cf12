package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import kotlinx.serialization.Serializable as f_2

/**
 * link is optional and null by default, so AlertDialogInput() is valid and equals
 * AlertDialogInput(null).
 */
@f_2
data class AlertDialogInput(
    val link: String? = null
) {
    companion object
}
