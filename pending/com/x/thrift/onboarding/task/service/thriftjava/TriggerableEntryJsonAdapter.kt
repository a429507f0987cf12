package com.x.thrift.onboarding.task.service.thriftjava

/**
 * This adapter keeps the inherited toString, unlike its sibling adapters.
 */
class TriggerableEntryJsonAdapter(moshi: nc.c_2) : E4.c_2()
