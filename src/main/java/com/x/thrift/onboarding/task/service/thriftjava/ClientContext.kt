/*
 * Describes the calling client as one serializable value. Every field is nullable and defaults to
 * null. The file-level UseSerializers makes BrowserNotificationPermissionSerializer handle the
 * BrowserNotificationPermission-typed property.
 */
@file:kotlinx.serialization.UseSerializers(app.serialization.thrift.BrowserNotificationPermissionSerializer::class)

package com.x.thrift.onboarding.task.service.thriftjava

import app.serialization.thrift.BrowserNotificationPermission
import kotlinx.serialization.Serializable

/**
 * Under kotlinx.serialization an absent key decodes to null instead of failing. Data-class
 * equality and hashCode cover all fifteen properties.
 */
@Serializable
data class ClientContext(
  val userId: Long? = null,
  val guestId: Long? = null,
  val clientApplicationId: Long? = null,
  val deviceId: String? = null,
  val countryCode: String? = null,
  val languageCode: String? = null,
  val userAgent: String? = null,
  val guestToken: Long? = null,
  val adsDeviceId: String? = null,
  val guestIdMarketing: Long? = null,
  val guestIdAds: Long? = null,
  val isInternalOrTwoffice: Boolean? = null,
  val BrowserNotificationPermission: BrowserNotificationPermission? = null,
  val ipAddress: String? = null,
  val authenticatedUserId: Long? = null
)
