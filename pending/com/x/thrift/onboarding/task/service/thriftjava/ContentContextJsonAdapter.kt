package com.x.thrift.onboarding.task.service.thriftjava

/**
 * Adds no members; the moshi parameter is neither stored nor used here.
 */
public class ContentContextJsonAdapter(moshi: nc.c_2) : E4.c_2()
