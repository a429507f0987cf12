/*
 * Bundles many two-argument callbacks into one Function2 whose branch is picked by the kind passed
 * at construction. Each call casts p1 and p2 to the types that branch expects and returns its
 * result. Several branches map a heading level and a base TextStyle to a sized style, others read
 * an identifier or name from a model object or an error message from Resources, and some forward
 * to saver and modifier helpers. No state is shared between calls beyond kind.
 */
package app.component

import android.content.res.Resources
import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.sp
import app.chat.ui.ContentScope
import app.chat3.AgentMessage
import app.chat3.Decision
import app.grok.Prompt
import app.grok.imageedit.Edit
import io.intercom.android.sdk.m5.utils.TextFieldSaver

/**
 * kind never changes after construction, so one instance always runs the same branch; values
 * outside 0 to 11 fall to the final else branch.
 */
internal class DispatchFunction2(val kind: Int) : Function2<Any?, Any?, Any?> {
    /**
     * Each branch casts with as, so passing a null or an argument of another type throws instead
     * of returning.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val error = p1 as Resources
                val errorType = p2 as GrokErrorType
                // The error type's ordinal indexes ErrorTypeSwitchMap.switchMap; only a mapped
                // value of 1 yields a string, the invalid-credits message, and any other mapped
                // value throws NoWhenBranchMatchedException.
                return when (ErrorTypeSwitchMap.switchMap[errorType.ordinal]) {
                    1 -> error.getString(R.string.error_message_invalid_credits)
                    else -> throw NoWhenBranchMatchedException()
                }
            }

            1 -> {
                val level = p1 as Int
                val style = p2 as TextStyle
                // Levels 0 to 4 get falling sizes of 36, 26, 22, 20 and 18 sp, and level 5 keeps
                // the default size; levels 2 and 4 reuse the caller's color at 70 percent alpha
                // and level 5 at 50 percent, so opaque black at level 2 becomes black at alpha
                // 0.7. Any other level, such as 6, returns style unchanged.
                return when (level) {
                    0 -> TextStyle(fontSize = 36.sp, fontWeight = FontWeight.F0)
                    1 -> TextStyle(fontSize = 26.sp, fontWeight = FontWeight.F0)
                    2 -> TextStyle(
                        color = style.color.copy(alpha = 0.7f),
                        fontSize = 22.sp,
                        fontWeight = FontWeight.F0
                    )

                    // In this scale only level 3 is italic.
                    3 -> TextStyle(
                        fontSize = 20.sp,
                        fontWeight = FontWeight.F0,
                        fontStyle = FontStyle.Italic
                    )

                    4 -> TextStyle(
                        color = style.color.copy(alpha = 0.7f),
                        fontSize = 18.sp,
                        fontWeight = FontWeight.F0
                    )

                    5 -> TextStyle(color = style.color.copy(alpha = 0.5f), fontWeight = FontWeight.F0)
                    else -> style
                }
            }

            2 -> {
                val containerSaver = p1 as SaverScope
                val textFieldValue = p2 as TextFieldValue
                // Hands both arguments straight to TextFieldSaver.b and returns whatever it gives
                // back.
                return TextFieldSaver.b(containerSaver, textFieldValue)
            }

            3 -> {
                val slot = p1 as String
                val visible = p2 as Boolean
                return Unit
            }

            4 -> {
                val id = p1 as Int
                val edit = p2 as Edit
                // The Int argument is ignored, so the result depends only on the edit and two
                // calls with the same edit give the same uuid.
                return edit.uuid
            }

            5 -> {
                val id = p1 as Int
                val prompt = p2 as Prompt
                // As in the edit branch, the Int is ignored and the result is the name of the
                // prompt's type.
                return prompt.type.name
            }

            6 -> {
                val modifier = p1 as Modifier
                val callback = p2 as Callback2
                return androidx.compose.foundation.a_2.f(modifier, false, null, Y3.k_2(1), callback, 11)
            }

            7 -> {
                val level = p1 as Int
                val style = p2 as TextStyle
                // Uses the same levels and sizes as kind 1, but levels 2, 4 and 5 keep the
                // caller's color at full strength and level 3 is not italic.
                return when (level) {
                    0 -> TextStyle(fontSize = 36.sp, fontWeight = FontWeight.F0)
                    1 -> TextStyle(fontSize = 26.sp, fontWeight = FontWeight.F0)
                    2 -> TextStyle(
                        color = style.color,
                        fontSize = 22.sp,
                        fontWeight = FontWeight.F0
                    )

                    3 -> TextStyle(fontSize = 20.sp, fontWeight = FontWeight.F0)
                    4 -> TextStyle(
                        color = style.color,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.F0
                    )

                    5 -> TextStyle(color = style.color, fontWeight = FontWeight.F0)
                    else -> style
                }
            }

            8 -> {
                val message = p1 as AgentMessage
                val state = p2 as ContentScope
                return Unit
            }

            9 -> {
                val call = p1 as Decision
                val animatedContentScope = p2 as ContentScope
                return Unit
            }

            10 -> {
                val containerSaver = p1 as SaverScope
                val animatable = p2 as Animatable<*, *>
                // The SaverScope is not used; the value from animatable.d() must be a Float or the
                // cast throws.
                return animatable.d() as Float
            }

            11 -> {
                val level = p1 as Int
                val style = p2 as TextStyle
                // A smaller scale than kinds 1 and 7: 20, 18, 16, 14 and 12 sp for levels 0 to 4,
                // with level 5 at the default size in the caller's color.
                return when (level) {
                    0 -> TextStyle(fontSize = 20.sp, fontWeight = FontWeight.F0)
                    1 -> TextStyle(fontSize = 18.sp, fontWeight = FontWeight.F0)
                    2 -> TextStyle(
                        color = style.color,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.F0
                    )

                    3 -> TextStyle(fontSize = 14.sp, fontWeight = FontWeight.F0)
                    4 -> TextStyle(
                        color = style.color,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.F0
                    )

                    5 -> TextStyle(color = style.color, fontWeight = FontWeight.F0)
                    else -> style
                }
            }

            else -> {
                val parsedTextStart = p1 as Int
                val layoutDirection = p2 as LayoutDirection
                val isLtr = layoutDirection == LayoutDirection.Ltr
                // Centered alignment: the bias is zero and is mirrored for right-to-left layouts
                val directionBias = if (isLtr) 0.0f else 0.0f * -1
                val centeredTextStart = (parsedTextStart + 0) / 2.0f
                // For parsedTextStart 7 in either direction, (7 + 0) / 2.0f is 3.5, the factor 1 +
                // bias is 1, and Math.round gives 4, so the result is half the start rounded to
                // the nearest whole number.
                return Math.round((1 + directionBias) * centeredTextStart)
            }
        }
    }
}
