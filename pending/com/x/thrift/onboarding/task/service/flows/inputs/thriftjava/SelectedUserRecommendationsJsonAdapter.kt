package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

internal class SelectedUserRecommendationsJsonAdapter(moshi: nc.c_2) : E4.c_2() {

    /**
     * Capacity 49 is the exact length: 21 for the prefix, 27 for the name, 1 for ')'.
     */
    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(")

        append("SelectedUserRecommendations")
        append(')')
    }
}
