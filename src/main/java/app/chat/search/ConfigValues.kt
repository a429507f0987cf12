package app.chat.search

import app.feedback.ConfigMap

/** The config's raw values by key, under the name the suggestion config loader reads. */
internal val ConfigMap.values: Map<String, Any?> get() = configMap
