/*
 * Immutable pair that equals any Map.Entry with an equal key and value; its hash is the key hash
 * xor the value hash, and null counts as 0.
 */
package collections.persistent

internal open class MapEntry<out K, out V>(
    final override val key: K,
    override val value: V,
) : Map.Entry<K, V> {
    final override fun equals(other: Any?): Boolean = (other as? Map.Entry<*, *>)?.let {
        it.key == key && it.value == value
    } ?: false

    final override fun hashCode(): Int = key.hashCode() xor value.hashCode()

    final override fun toString(): String = "$key=$value"
}
