/*
 * Wraps a map from string keys to ProductConfigInfo values in a serializable response type.
 */
package com.x.thrift.onboarding.task.service.thriftjava

import kotlinx.serialization.Serializable

@Serializable
public data class ProductRegistryProductConfigInfoResponse(
  public val productConfigInfoMap: Map<String, ProductConfigInfo>,
)
