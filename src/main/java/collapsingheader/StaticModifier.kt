/*
 * Parent-data modifier that tags an item as the static part, replacing any parent data set
 * earlier.
 */
package collapsingheader

import androidx.compose.ui.layout.ParentDataModifier
import androidx.compose.ui.unit.Density

internal data object StaticModifier : ParentDataModifier {
    override fun Density.modifyParentData(parentData: Any?): Any = StaticTag
}
