/*
 * Wraps a URI string in a value class that serializes as a bare string.
 */
package model

import kotlinx.serialization.Serializable

@JvmInline
@Serializable(with = LocalContentUriSerializer::class)
value class LocalContentUri(
    val uriString: String
)
