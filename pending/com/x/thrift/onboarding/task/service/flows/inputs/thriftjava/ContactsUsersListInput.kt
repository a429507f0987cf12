package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import Xf.f_2

@f_2
data class ContactsUsersListInput(
    val link: InputLinkType
) {
    companion object
}
