package storage

import kotlinx.serialization.KSerializer

/** A field of an item's store kept by a serializer: [encode] writes a value, [decode] reads it back. */
class SerializedField<T>(
    val decodeErrorMsg: String,
    val serializer: KSerializer<T>,
    val decode: (Any?) -> T,
    val store: MutableMap<String, Any?>,
    val encode: (T) -> Any?,
)
