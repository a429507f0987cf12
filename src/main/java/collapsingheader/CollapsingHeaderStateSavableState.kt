/*
 * Parcelable snapshot of a header's height, its allowed range and its scroll flag.
 */
package collapsingheader

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class CollapsingHeaderStateSavableState(
    val height: Int,
    val minHeight: Int,
    val maxHeight: Int,
    val isScrollable: Boolean,
) : Parcelable
