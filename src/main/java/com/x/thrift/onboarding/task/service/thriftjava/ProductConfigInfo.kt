/*
 * Serializable description of a product configuration: two strings that default to empty, six
 * string lists, a list of flow config ids and a map from strings to string lists.
 */
package com.x.thrift.onboarding.task.service.thriftjava

import kotlinx.serialization.Serializable

/**
 * Only name and identifier have defaults, so callers must supply every list and the map.
 */
@Serializable
public data class ProductConfigInfo(
  public val name: String = "",
  public val identifier: String = "",
  public val flowConfigs: List<String>,
  public val taskConfigs: List<String>,
  public val subtaskConfigs: List<String>,
  public val injectionCandidates: List<String>,
  public val fatigueGroups: List<String>,
  public val supportedPromptFormats: Map<String, List<String>>,
  public val flowConfigIds: List<String>,
)
