/*
 * Serializable traffic banner settings, where a missing content field decodes to null.
 */
package app.whatsnew

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.x.grok.error.TrafficBannerConfig")
data class TrafficBannerConfig(
    val enabled: Boolean,
    val content: String? = null,
)
