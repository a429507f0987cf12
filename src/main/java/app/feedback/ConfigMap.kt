/*
 * Typed getters over a loosely typed settings map; a missing or mistyped key yields an empty list,
 * false or the caller's default instead of throwing.
 */
package app.feedback

class ConfigMap(val configMap: Map<String, Any?>) {
    fun getList(key: String): List<Any?> {
        return when (val value = configMap[key]) {
            is Array<*> -> value.asList()
            is ArrayList<*> -> value.toList()
            is List<*> -> value
            else -> emptyList()
        }
    }

    fun getBoolean(key: String): Boolean = configMap[key] as? Boolean ?: false

    /**
     * Any Number counts, so 2.9 becomes 2.
     */
    fun getInt(key: String, default: Int): Int = when (val value = configMap[key]) {
        is Number -> value.toInt()
        else -> default
    }

    fun getString(key: String, default: String): String = when (val value = configMap[key]) {
        is String -> value
        else -> default
    }
}
