/*
 * Names the dynamic configs and numeric parameters read through StatsigManager. getConfig takes an
 * OfferKey. getParameter takes a ConfigParameter together with the ConfigGroup whose config holds
 * it.
 */
package app.feedback

/** The dynamic configs the app reads; [configName] is the config's name on the experiment service. */
enum class OfferKey(val configName: String) {
    ANDROID_CHAT_SEARCH_SUGGESTIONS("android_chat_search_suggestions"),
    ANDROID_GROK_CUSTOMIZATION("android_grok_customization"),
    ANDROID_VOICE_CAMERA_CONFIG("android_voice_camera_config"),
    ANDROID_VOICE_CONFIG("android_voice_config"),
    ANDROID_WHATS_NEW_CONFIG("android_whats_new_config"),
    // Part shell: the traffic banner (app.component.ErrorBannerComponent).
    ANDROID_TRAFFIC_BANNER_CONFIG("android_traffic_banner_config"),
    AUTHED_GROK_MODELS("authed_grok_models"),
    AUTHLESS_GROK_MODELS("authless_grok_models"),
    GROK35_FLEXIBLE_INPUT("grok35_flexible_input"),
    HIDE_MODELS("hide_models"),
    SHORT_ID_TO_MODEL_ID_MAP("short_id_to_model_id_map"),
    VIDEO_MODE_CONFIG("video_mode_config"),
}

/** A dynamic config that holds numeric parameters. */
enum class ConfigGroup(val configName: String) {
    /**
     * Nothing ties a parameter to its group, so the caller must pair them, such as FILE_UPLOAD
     * with the FILE_UPLOAD_ parameters. A wrong pairing returns the caller's default value.
     */
    FILE_UPLOAD("file_upload"),
    GENERAL("general"),
}

/** A numeric parameter of a [ConfigGroup]. */
enum class ConfigParameter(val parameterName: String) {
    USER_SATISFACTION_POINTS_TO_SHOW_RATE("user_satisfaction_points_to_show_rate"),
    // Part ui: the upload compressor's longer-side limit in pixels and its JPEG quality.
    FILE_UPLOAD_MAX_SIZE("file_upload_max_size"),
    FILE_UPLOAD_QUALITY("file_upload_quality"),
}
