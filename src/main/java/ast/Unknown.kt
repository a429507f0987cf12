/*
 * Render metadata holding a nullable render type and a nullable tool arguments string.
 */
package ast

data class Unknown(
    val renderType: String?,
    val toolArgs: String?,
) : RenderMetadata
