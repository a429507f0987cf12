/*
 * Holds one snapshot of the inputs to a text layout together with the layout computed from them,
 * as an I_2 record. b() yields a blank record, and a() overwrites all twelve fields from another
 * record, so a record can be duplicated or restored field by field. The layout holder compares
 * these fields with its current inputs to decide whether layoutResult can be reused.
 */
package app.media2

import S2.e_2
import b4.h0_2
import b4.m0_2
import b4.o0_2
import f4.q_2
import o3.I_2
import o4.b_2
import o4.c_2
import o4.t_2

class TextLayoutCacheRecord : I_2(o3.q_2.j().g()) {
    var visualText: e_2? = null
    var annotations: List<*>? = null
    var composition: m0_2? = null
    var textStyle: o0_2? = null
    var singleLine: Boolean = false
    var softWrap: Boolean = false
    /**
     * NaN never equals any float under ==, so an unset value cannot match a real density or font
     * scale.
     */
    var densityValue: Float = Float.NaN
    var fontScale: Float = Float.NaN
    var layoutDirection: t_2? = null
    var fontFamilyResolver: q_2? = null
    var constraints: Long = c_2.b(0, 0, 15)
    var layoutResult: h0_2? = null

    override fun b(): I_2 = TextLayoutCacheRecord()

    /**
     * Throws ClassCastException unless value is a TextLayoutCacheRecord. Each field is assigned by
     * reference, not deep-copied.
     */
    override fun a(value: I_2) {
        value as TextLayoutCacheRecord
        visualText = value.visualText
        annotations = value.annotations
        composition = value.composition
        textStyle = value.textStyle
        singleLine = value.singleLine
        softWrap = value.softWrap
        densityValue = value.densityValue
        fontScale = value.fontScale
        layoutDirection = value.layoutDirection
        fontFamilyResolver = value.fontFamilyResolver
        constraints = value.constraints
        layoutResult = value.layoutResult
    }

    /**
     * Constraints are formatted through b_2.m instead of being printed as the raw Long.
     */
    override fun toString(): String =
        "CacheRecord(" +
                "visualText=$visualText, " +
                "annotations=$annotations, " +
                "composition=$composition, " +
                "textStyle=$textStyle, " +
                "singleLine=$singleLine, " +
                "softWrap=$softWrap, " +
                "densityValue=$densityValue, " +
                "fontScale=$fontScale, " +
                "layoutDirection=$layoutDirection, " +
                "fontFamilyResolver=$fontFamilyResolver, " +
                "constraints=${b_2.m(constraints)}, " +
                "layoutResult=$layoutResult" +
                ")"
}
