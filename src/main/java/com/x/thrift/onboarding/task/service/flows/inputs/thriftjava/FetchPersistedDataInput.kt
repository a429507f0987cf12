/*
 * Persisted-data answer: link defaults to an empty string; oneTapUserIdentifier and oneTapPassword
 * default to null.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import kotlinx.serialization.Serializable

@Serializable
public data class FetchPersistedDataInput(
  public val link: String = "",
  public val oneTapUserIdentifier: String? = null,
  public val oneTapPassword: String? = null
)
