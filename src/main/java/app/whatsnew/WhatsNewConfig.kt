package app.whatsnew

import app.feedback.ConfigMap

/** The what's-new announcement the remote config describes; [uniqueKey] names its dismissal flag. */
data class WhatsNewConfig(
    val imageUrl: String?,
    val imageContentDescription: String?,
    val title: String?,
    val description: String?,
    val ctaText: String?,
    val ctaLink: String?,
    val uniqueKey: String,
)

/** The config's text at [key], or [default] when it is missing or not a text. */
internal fun ConfigMap.getString(key: String, default: String?): String? = configMap[key] as? String ?: default
