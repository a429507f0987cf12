/*
 * Carries six optional client fields, ids as Long, codes as String and one Boolean flag, each null
 * unless set, as a serializable value type.
 */
package com.x.thrift.onboarding.task.service.thriftjava

import kotlinx.serialization.Serializable

@Serializable
public data class ScrubbedClientContext(
  public val clientApplicationId: Long? = null,
  public val countryCode: String? = null,
  public val languageCode: String? = null,
  public val hasKnownDeviceToken: Boolean? = null,
  public val userId: Long? = null,
  public val guestId: Long? = null,
)
