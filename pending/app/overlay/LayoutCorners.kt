/*
 * Groups one CornerInset per corner, each defaulting to CornerInset().
 */
package app.overlay

data class LayoutCorners(
    val topStart: CornerInset = CornerInset(),
    val topEnd: CornerInset = CornerInset(),
    val bottomEnd: CornerInset = CornerInset(),
    val bottomStart: CornerInset = CornerInset(),
)
