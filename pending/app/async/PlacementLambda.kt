/*
 * Packs two unrelated one-argument callbacks into one class, and the constructor used decides both
 * id and what the four shared fields mean. On the id 0 path each call cancels whatever job the
 * caller-supplied Ref holds. It then stores a new job, launched from the scope, that waits
 * `amount` ms before running the block with the argument, so a value followed by another within
 * that delay never reaches the block. On the other path the argument is a z0_2. The placeable goes
 * at the origin when node.K0 holds null; otherwise it is offset by half the leftover space, with a
 * layer block built from the packed scale.
 */
package app.async

import O3.A0_2
import O3.l0_2
import O3.z0_2
import com.google.android.gms.internal.measurement.G1_2
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.ui.animation.U0_2
import app.ui.animation.V0_2
import o4.t_2

// Shared lambda class: id 0 cancels the previous job and launches a delayed one for each new value,
// any other id places content scaled to the target width and centred.
class PlacementLambda : Lambda<Unit>, (Any?) -> Unit {
  /**
   * Set to 0 or 1 by the constructors; invoke treats every non-zero value as the placement path.
   */
  val id: Int
  // Job holder (id 0) or animation node (other ids)
  val holder: Any?
  // Launch scope (id 0) or placeable (other ids)
  val target: Any?
  // Delay in milliseconds (id 0) or packed target size (other ids)
  val amount: Long
  // Delayed block (id 0) or measure scope (other ids)
  val source: Any?

  constructor(jobRef: Ref.ObjectRef<Job?>, scope: CoroutineScope, timeout: Long, block: suspend (Any?) -> Unit) : super(1) {
    this.id = 0
    this.holder = jobRef
    this.target = scope
    this.amount = timeout
    this.source = block
  }

  constructor(node: V0_2, placeable: A0_2, size: Long, measureScope: l0_2) : super(1) {
    this.id = 1
    this.holder = node
    this.target = placeable
    this.amount = size
    this.source = measureScope
  }

  override fun invoke(p1: Any?) {
    when (this.id) {
      0 -> {
        @Suppress("UNCHECKED_CAST")
        val jobRef = this.holder as Ref.ObjectRef<Job?>
        val job = jobRef.element
        if (job != null) {
          job.cancel(null)
        }
        @Suppress("UNCHECKED_CAST")
        val block = this.source as suspend (Any?) -> Unit
        // The reference is replaced at once, before the delay runs, so the next call can cancel
        // this job even while it is still waiting.
        jobRef.element = (this.target as CoroutineScope).launch(
          block = DelayedInvocation(this.amount, block, p1)
        )
      }

      else -> {
        val placementScope = p1 as z0_2
        val node = this.holder as V0_2
        if (node.K0.value == null) {
          z0_2.i(placementScope, this.target as A0_2, 0, 0)
        } else {
          val lookaheadSize = node.N0
          val size = this.amount
          // Packed scale factor: same scale on both axes
          val scale: Long
          // When either 32-bit half of N0 is 0, the scale falls back to 1 on both axes instead of
          // using the ratio of the high 32 bits.
          if ((lookaheadSize shr 32).toInt() != 0 && (lookaheadSize and 0xffffffffL).toInt() != 0) {
            val lookaheadBounds = G1_2.H(lookaheadSize)
            val factor = Float.fromBits((G1_2.H(size) shr 32).toInt()) /
                Float.fromBits((lookaheadBounds shr 32).toInt())
            scale = (factor.toRawBits().toLong() shl 32) or (factor.toRawBits().toLong() and 0xffffffffL)
          } else {
            val oneBits = 1.0f.toRawBits().toLong()
            scale = (1.0f.toRawBits().toLong() and 0xffffffffL) or (oneBits shl 32)
          }
          val width = (node.N0 shr 32).toInt().toFloat()
          val scaledWidth = (Float.fromBits((scale shr 32).toInt()) * width).roundToInt()
          val height = (node.N0 and 0xffffffffL).toInt().toFloat()
          val scaledSize = ((Float.fromBits((scale and 0xffffffffL).toInt()) * height).roundToInt().toLong() and 0xffffffffL) or
              (scaledWidth.toLong() shl 32)
          val layoutDirection = (this.source as l0_2).layoutDirection
          // Worked case: scale 2, N0 halves 100 and 50, and size halves 300 and 120 give a scaled
          // size of 200 by 100 and offsets of 50 and 10.
          val centerX = ((size shr 32).toInt() - (scaledSize shr 32).toInt()) / 2.0f
          val centerY = ((size and 0xffffffffL).toInt() - (scaledSize and 0xffffffffL).toInt()) / 2.0f
          val horizontalBias = if (layoutDirection == t_2.Ltr) 0.0f else -1 * 0.0f
          val one = 1f
          val offsetY = (one + 0.0f) * centerY
          // x goes in the high 32 bits and y is masked into the low 32, so a negative y cannot
          // overwrite x.
          val position = (Math.round((horizontalBias + one) * centerX).toLong() shl 32) or
              (Math.round(offsetY).toLong() and 0xffffffffL)
          val layerBlock = U0_2(scale)
          z0_2.q(
            placementScope,
            this.target as A0_2,
            (position shr 32).toInt(),
            (position and 0xffffffffL).toInt(),
            layerBlock,
            4
          )
        }
      }
    }
  }
}
