/*
 * Holds four optional strings, each null unless set, as a value type that kotlinx.serialization
 * can encode and decode.
 */
package com.x.thrift.onboarding.task.service.thriftjava

import kotlinx.serialization.Serializable

@Serializable
public data class NameEntryProps(
  public val username: String? = null,
  public val title: String? = null,
  public val subtitle: String? = null,
  public val hint: String? = null,
)
