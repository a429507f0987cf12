/*
 * Holds a requested surface width and height, with an optional mode and an optional id.
 */
package camera.viewfinder

data class ViewfinderSurfaceRequest(
    val width: Int,
    val height: Int,
    val implementationMode: TimelineKey?,
    val requestId: String?,
)
