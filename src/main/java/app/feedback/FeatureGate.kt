/*
 * Lists the on/off gates that StatsigManager.checkGate looks up by gateName once the SDK has
 * started.
 */
package app.feedback

/** The feature gates the app checks; [gateName] is the gate's name on the experiment service. */
enum class FeatureGate(val gateName: String) {
    /**
     * Each gateName is its constant's name in lower case. A new gate needs the exact name the
     * service knows, because the check matches on that string alone.
     */
    ANDROID_CHARTJS_ENABLED("android_chartjs_enabled"),
    ANDROID_CHAT_IMAGINE_ENABLED("android_chat_imagine_enabled"),
    ANDROID_CHAT_CUSTOMIZE_GROK_ENABLED("android_chat_customize_grok_enabled"),
    ANDROID_CHAT_INLINE_FOLLOWUP_ENABLED("android_chat_inline_followup_enabled"),
    ANDROID_CHAT_SURVEY_ENABLED("android_chat_survey_enabled"),
    ANDROID_DATA_CONTROL_ENABLED_BY_DEFAULT("android_data_control_enabled_by_default"),
    ANDROID_EDIT_PROFILE_ENABLED("android_edit_profile_enabled"),
    ANDROID_FEEDBACK_UI_TO_INTERCOM_CHAT("android_feedback_ui_to_intercom_chat"),
    ANDROID_FEEDBACK_UI_WITH_STAR_RATING("android_feedback_ui_with_star_rating"),
    ANDROID_GROK_VOICE_HIGHLIGHT_ENABLED("android_grok_voice_highlight_enabled"),
    ANDROID_HOME_PROMPT_SUGGESTIONS_ENABLED("android_home_prompt_suggestions_enabled"),
    ANDROID_LOGIN_REQUIRED("android_login_required"),
    ANDROID_MODE_UI_ENABLED("android_mode_ui_enabled"),
    ANDROID_REPORT_AN_ISSUE_ENABLED("android_report_an_issue_enabled"),
    ANDROID_SCROLL_TO_BOTTOM_BY_DEFAULT("android_scroll_to_bottom_by_default"),
    ANDROID_SUPERGROK_MODELSELECTOR_ENABLED("android_supergrok_modelselector_enabled"),
    ANDROID_SUPERGROK_SETTINGS_ENABLED("android_supergrok_settings_enabled"),
    ANDROID_VOICE_CONNECTION_SOUND_ENABLED("android_voice_connection_sound_enabled"),
    ANON_ATTACHMENT_MENU_ENABLED("anon_attachment_menu_enabled"),
    CUSTOMER_SUPPORT_ENABLED("customer_support_enabled"),
}
