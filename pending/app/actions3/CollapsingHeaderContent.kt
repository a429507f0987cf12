/*
 * Builds a header in Compose that switches between an expanded and a collapsed layout and animates
 * the change. It emits an outer box node and, inside it, a column node. A Boolean collapsed value
 * drives one transition, which animates three values: a layout weight between 1 and 0, and top and
 * bottom padding between their expanded size and 0. The padding wraps the column, the weight goes
 * to HeaderBody as its modifier, and a separate CloseButton is placed in the box only when not
 * compact. Each animated value follows the same steps: read the transition's current state, map it
 * to an initial value, read a target state through a stored TransitionStateGetter, map that too,
 * and pass both ends to the same animation call.
 */
package app.actions3

import D2.b0_2
import O3.j0_2
import Q3.h_2
import R3.K0_2
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.callbacks.Callback2
import collapsingheader.HeaderStateHolder
import app.input.InputState
import app.insets.topInsetHeight
import app.scaffold.ScaffoldStyle
import app.screen.ScreenController
import app.topbar.CloseButtonMode
import app.topbar.InlineCloseButton
import app.topbar.NoCloseButton
import app.topbar.TopBarConfig
import app.transitions.TransitionStateGetter
import app.ui.CloseButton
import app.ui.HeaderBody
import app.dispatch4.Z_2
import app.dispatch4.n_2
import app.dispatch4.s_2
import app.dispatch4.u1_2
import app.dispatch4.y0
import app.dispatch4.z
import kotlin.jvm.functions.Function3
import app.animation.F0_2
import app.animation.H0_2
import app.animation.Q0_2
import app.animation.s0
import q3.j_2
import q3.q_2
import z2.T0_2
import z2.r_2
import z2.x0_2
import z2.y_2

/**
 * Invoked with a HeaderStateHolder receiver. Most constructor values go straight to HeaderBody.
 * headerDimens only feeds the bottom padding. backgroundColor goes either into the inline close
 * button mode or to the separate CloseButton, depending on isCompact.
 */
class CollapsingHeaderContent(
  private val isCompact: Boolean,
  private val backgroundColor: Callback2,
  private val headerDimens: x0_2,
  private val style: ScaffoldStyle,
  private val onCollapsed: ScreenController,
  private val onStateChange: InputState,
  private val scaffoldParams: (Any) -> Unit,
  private val state: (Any) -> Unit) : Function3<HeaderStateHolder, Composer, Int, Unit> {

  /**
   * Initial states and getters are stored with composerImpl.h0 and read back through
   * composerImpl.K() on later calls. They are recomputed only when composerImpl.f(transition)
   * returns true or the stored value is emptyValue.
   */
  override fun invoke(scope: HeaderStateHolder, composer: Composer, changed: Int) {
    val modifierCompanion: q_2 = Modifier.Companion
    val alignment: j_2 = q3.c_2.b

    // Outer box node.
    val boxPolicy: j0_2 = r_2.d(alignment, false)
    // The cast requires the Composer passed in to be an s_2; any other implementation throws
    // ClassCastException here.
    val composerImpl = composer as s_2
    val compoundKeyHash = composerImpl.T.hashCode()
    val localMap: y0 = composerImpl.l()
    val boxModifier = A5.a_2.p(composer, modifierCompanion)
    val nodeFactory = Q3.j_2.b
    composerImpl.a0()
    // The column node below repeats this same branch on composerImpl.S with the same nodeFactory
    // and setters.
    if (composerImpl.S) {
      composerImpl.k(nodeFactory)
    } else {
      composerImpl.k0()
    }
    val setMeasurePolicy: h_2 = Q3.j_2.f
    z.z(composer, boxPolicy, setMeasurePolicy)
    val setLocalMap: h_2 = Q3.j_2.e
    z.z(composer, localMap, setLocalMap)
    val setCompoundKeyHash: h_2 = Q3.j_2.g
    // The compound key hash setter runs only when S is set or the value from K() differs from the
    // hash just computed, so an unchanged hash skips it.
    if (composerImpl.S || composerImpl.K() != compoundKeyHash) {
      C.t_2.x(compoundKeyHash, composerImpl, compoundKeyHash, setCompoundKeyHash)
    }
    val setModifier: h_2 = Q3.j_2.d
    z.z(composer, boxModifier, setModifier)
    val boxScope = androidx.compose.foundation.layout.b_2.a

    // Collapsed when compact, or when the inset measured below exceeds 100.
    composerImpl.W(528027872)
    val collapsed: Boolean
    // When not compact, insets.e().d is converted through the object read from the composer and
    // compared with 100f. A converted value of 120 gives a positive compareTo and collapsed is
    // true, while exactly 100 gives 0 and leaves it false.
    if (!isCompact) {
      composerImpl.W(581820457)
      val insets = T0_2.e(composerImpl)
      val exceedsThreshold =
          (composerImpl.j(K0_2.h) as o4.d_2).f0(insets.e().d).compareTo(100f) > 0
      composerImpl.p(false)
      collapsed = exceedsThreshold
    } else {
      collapsed = true
    }
    composerImpl.p(false)

    // collapsed is the only input to this transition, and every animated value below is derived
    // from it.
    val transition: app.animation.K0_2 = app.animation.O0_2.f(collapsed, null, composer, 0, 2)
    val floatConverter: Q0_2 = p2.e_2.i
    val seeking = transition.g()
    val emptyValue: Z_2 = n_2.b
    val currentStateHolder: b0_2 = transition.a

    // Weight animation.
    var initialWeightState: Any?
    if (!seeking) {
      composerImpl.W(1666599280)
      val transitionChanged = composerImpl.f(transition)
      initialWeightState = composerImpl.K()
      if (transitionChanged || initialWeightState === emptyValue) {
        val snapshot = o3.h_2.a()
        val readObserver = snapshot?.e()
        val previousSnapshot = o3.h_2.b(snapshot)
        try {
          initialWeightState = currentStateHolder.h()
        } finally {
          o3.h_2.e(snapshot, previousSnapshot, readObserver)
        }
        composerImpl.h0(initialWeightState)
      }
      composerImpl.p(false)
    } else {
      // While seeking, the state is read directly on every call and nothing is stored.
      composerImpl.W(1666853325)
      composerImpl.p(false)
      initialWeightState = currentStateHolder.h()
    }
    val initialWeightCollapsed = initialWeightState as Boolean
    composerImpl.W(-86464077)
    // Collapsed maps to weight 0 and expanded to 1, so collapsing animates the weight from 1 down
    // to 0.
    val initialWeight = if (initialWeightCollapsed) 0.0f else 1.0f
    composerImpl.p(false)
    val targetWeightChanged = composerImpl.f(transition)
    var targetWeightHolder = composerImpl.K()
    if (targetWeightChanged || targetWeightHolder === emptyValue) {
      // The getter is built once per transition and kept; later calls only read its current value
      // through u1_2.
      targetWeightHolder = z.o(TransitionStateGetter(transition, 8))
      composerImpl.h0(targetWeightHolder)
    }
    val targetWeightCollapsed = (targetWeightHolder as u1_2<*>).value as Boolean
    composerImpl.W(-86464077)
    val targetWeight = if (targetWeightCollapsed) 0.0f else 1.0f
    composerImpl.p(false)
    val weightSegmentChanged = composerImpl.f(transition)
    var weightSegmentHolder = composerImpl.K()
    if (weightSegmentChanged || weightSegmentHolder === emptyValue) {
      weightSegmentHolder = z.o(TransitionStateGetter(transition, 9))
      composerImpl.h0(weightSegmentHolder)
    }
    val value = (weightSegmentHolder as u1_2<*>).value as F0_2
    composerImpl.W(-985243360)
    val weightSpec: s0 = p2.e_2.o(0.0f, 0.0f, null, 7)
    composerImpl.p(false)
    val weightAnimation: H0_2 = app.animation.O0_2.d(transition, initialWeight, targetWeight, weightSpec,
        floatConverter, composer, 0)
    val dpConverter: Q0_2 = p2.e_2.k

    // Top padding animation.
    var initialTopState: Any?
    if (!transition.g()) {
      composerImpl.W(1666599280)
      val transitionChanged = composerImpl.f(transition)
      initialTopState = composerImpl.K()
      if (transitionChanged || initialTopState === emptyValue) {
        val snapshot = o3.h_2.a()
        val readObserver = snapshot?.e()
        val previousSnapshot = o3.h_2.b(snapshot)
        try {
          initialTopState = currentStateHolder.h()
        } finally {
          o3.h_2.e(snapshot, previousSnapshot, readObserver)
        }
        composerImpl.h0(initialTopState)
      }
      composerImpl.p(false)
    } else {
      composerImpl.W(1666853325)
      composerImpl.p(false)
      initialTopState = currentStateHolder.h()
    }
    val initialTopCollapsed = initialTopState as Boolean
    composerImpl.W(-844375579)
    // Collapsed maps to 0 and expanded to topInsetHeight(composer). With a height of 24, expanding
    // animates 0 to 24 after both ends are wrapped in o4.h_2.
    val initialTop = if (initialTopCollapsed) 0f else topInsetHeight(composer)
    composerImpl.p(false)
    val initialTopDp = o4.h_2(initialTop)
    val targetTopChanged = composerImpl.f(transition)
    var targetTopHolder = composerImpl.K()
    if (targetTopChanged || targetTopHolder === emptyValue) {
      targetTopHolder = z.o(TransitionStateGetter(transition, 4))
      composerImpl.h0(targetTopHolder)
    }
    val targetTopCollapsed = (targetTopHolder as u1_2<*>).value as Boolean
    composerImpl.W(-844375579)
    val targetTop = if (targetTopCollapsed) 0f else topInsetHeight(composer)
    composerImpl.p(false)
    val targetTopDp = o4.h_2(targetTop)
    val topSegmentChanged = composerImpl.f(transition)
    var topSegmentHolder = composerImpl.K()
    if (topSegmentChanged || topSegmentHolder === emptyValue) {
      topSegmentHolder = z.o(TransitionStateGetter(transition, 5))
      composerImpl.h0(topSegmentHolder)
    }
    val value1 = (topSegmentHolder as u1_2<*>).value as F0_2
    composerImpl.W(-1953972046)
    val topSpec: s0 = p2.e_2.o(0.0f, 0.0f, o4.h_2(0.1f), 3)
    composerImpl.p(false)
    val topAnimation: H0_2 = app.animation.O0_2.d(transition, initialTopDp, targetTopDp, topSpec,
        dpConverter, composer, 0)

    // Bottom padding animation.
    var initialBottomState: Any?
    if (!transition.g()) {
      composerImpl.W(1666599280)
      val transitionChanged = composerImpl.f(transition)
      initialBottomState = composerImpl.K()
      if (transitionChanged || initialBottomState === emptyValue) {
        val snapshot = o3.h_2.a()
        val readObserver = snapshot?.e()
        val previousSnapshot = o3.h_2.b(snapshot)
        try {
          initialBottomState = currentStateHolder.h()
        } finally {
          o3.h_2.e(snapshot, previousSnapshot, readObserver)
        }
        composerImpl.h0(initialBottomState)
      }
      composerImpl.p(false)
    } else {
      composerImpl.W(1666853325)
      composerImpl.p(false)
      initialBottomState = currentStateHolder.h()
    }
    val initialBottomCollapsed = initialBottomState as Boolean
    composerImpl.W(-1920511093)
    // Both ends read the same headerDimens.d, so expanding animates the bottom padding from 0 to
    // that value and collapsing runs the reverse.
    val bottomPadding = headerDimens.d
    val initialBottom = if (initialBottomCollapsed) 0f else bottomPadding
    composerImpl.p(false)
    val initialBottomDp = o4.h_2(initialBottom)
    val targetBottomChanged = composerImpl.f(transition)
    var targetBottomHolder = composerImpl.K()
    if (targetBottomChanged || targetBottomHolder === emptyValue) {
      targetBottomHolder = z.o(TransitionStateGetter(transition, 6))
      composerImpl.h0(targetBottomHolder)
    }
    val targetBottomCollapsed = (targetBottomHolder as u1_2<*>).value as Boolean
    composerImpl.W(-1920511093)
    val targetBottom = if (targetBottomCollapsed) 0f else bottomPadding
    composerImpl.p(false)
    val targetBottomDp = o4.h_2(targetBottom)
    val bottomSegmentChanged = composerImpl.f(transition)
    var bottomSegmentHolder = composerImpl.K()
    if (bottomSegmentChanged || bottomSegmentHolder === emptyValue) {
      bottomSegmentHolder = z.o(TransitionStateGetter(transition, 7))
      composerImpl.h0(bottomSegmentHolder)
    }
    val value2 = (bottomSegmentHolder as u1_2<*>).value as F0_2
    composerImpl.W(-1953972046)
    val bottomSpec: s0 = p2.e_2.o(0.0f, 0.0f, o4.h_2(0.1f), 3)
    composerImpl.p(false)
    val bottomAnimation: H0_2 = app.animation.O0_2.d(transition, initialBottomDp, targetBottomDp, bottomSpec,
        dpConverter, composer, 0)

    // Only the animated top and bottom values reach the padding call, unwrapped through x, while
    // the other two positions get 0.
    val paddingModifier = androidx.compose.foundation.layout.c_2.o(modifierCompanion, 0.0f,
        (topAnimation.F0.value as o4.h_2).x, 0.0f,
        (bottomAnimation.F0.value as o4.h_2).x, 5)

    // Column node.
    val columnPolicy: z2.z = y_2.a(z2.n_2.c, q3.c_2.n, composer, 0)
    val columnKeyHash = composerImpl.T.hashCode()
    val columnLocalMap: y0 = composerImpl.l()
    val columnModifier = A5.a_2.p(composer, paddingModifier)
    composerImpl.a0()
    if (composerImpl.S) {
      composerImpl.k(nodeFactory)
    } else {
      composerImpl.k0()
    }
    z.z(composer, columnPolicy, setMeasurePolicy)
    z.z(composer, columnLocalMap, setLocalMap)
    if (composerImpl.S || composerImpl.K() != columnKeyHash) {
      C.t_2.x(columnKeyHash, composerImpl, columnKeyHash, setCompoundKeyHash)
    }
    z.z(composer, columnModifier, setModifier)

    val inputConfig = style.inputConfig
    // When compact, the close button goes into the top bar config with backgroundColor. Otherwise
    // NoCloseButton is passed and CloseButton is drawn in the box below, so only one of the two
    // paths uses backgroundColor.
    val closeButtonMode: CloseButtonMode =
        if (isCompact) InlineCloseButton(backgroundColor) else NoCloseButton
    val enabled = style.isEnabled
    val topBarConfig = TopBarConfig(inputConfig, enabled, closeButtonMode, false)
    val weightModifier: Modifier
    // At a weight of exactly 0, the collapsed end, no weight element is added and HeaderBody gets
    // the bare Modifier. Any positive value, such as 0.5 mid-animation, is wrapped in
    // LayoutWeightElement.
    if ((weightAnimation.F0.value as Number).toFloat() > 0.0f) {
      val weight = (weightAnimation.F0.value as Number).toFloat()
      if (!(weight > 0.0)) {
        A2.a_2.a("invalid weight; must be greater than zero")
      }
      weightModifier = LayoutWeightElement(true, Ze.f_2.k(weight, Float.MAX_VALUE))
    } else {
      weightModifier = modifierCompanion
    }
    // Masking with 0xe keeps only bits 1 to 3 of changed; these are ORed with 0x40200 before being
    // passed.
    val receiverChanged = changed and 0xe
    HeaderBody(scope, onCollapsed, onStateChange, scaffoldParams, topBarConfig, style, isCompact,
        state, weightModifier, composer, receiverChanged or 0x40200)
    composerImpl.p(true)

    // A separate close button is only drawn when not compact.
    composerImpl.W(528080113)
    // The button is aligned in the box scope with the same alignment used for the box policy and
    // is passed 12f with its modifier.
    if (!isCompact) {
      CloseButton(0, composer, androidx.compose.foundation.layout.c_2.k(
          boxScope.a(T0_2.m(modifierCompanion), alignment), 12f), backgroundColor)
    }
    composerImpl.p(false)
    composerImpl.p(true)
  }
}
