/*
 * Supplies four measure policies selected by mode. Each takes a layout scope, one measurable and
 * packed constraints, and returns the scope's layout result. Modes 0 and 1 measure the child with
 * the incoming constraints and report its size, and mode 1 also attaches rulers. Mode 2 and every
 * other mode offset the constraints by twice a horizontal or vertical padding, then report the
 * child's size less that doubled padding on the same axis.
 */
package app.compose.screens;

import collections.EmptyMapValue;
import datepicker.PaddedPlacement;
import datepicker.PaddingDefaults;
import layout.LayoutScope;
import layout.MeasurableNode;
import layout.MeasuredItem;
import math.Rounding;
import app.compose.PlaceableLayoutAction;
import ranges.FloatRanges;
import rulers.RulersLambda;
import unit.ConstraintsMath;
import unit.PackedConstraints;

import kotlin.jvm.functions.Function3;

public final class LayoutLambda implements Function3 {
    public final int mode;

    public LayoutLambda(int i) {
        this.mode = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.mode) {
            case 0: {
                LayoutScope scope = (LayoutScope) obj;
                MeasuredItem measured = ((MeasurableNode) obj2).measure(((PackedConstraints) obj3).value);
                // Adding zero, clamping at zero and rounding reports a non-negative child height
                // unchanged, so a height of 120 stays 120.
                float h = FloatRanges.coerceAtLeast(measured.height + 0.0f, 0.0f);
                int width = measured.width;
                int height = Rounding.roundToInt(h);
                PlaceableLayoutAction action = new PlaceableLayoutAction(measured, 7);
                return scope.layout(width, height, EmptyMapValue.INSTANCE, action);
            }
            case 1: {
                LayoutScope scope = (LayoutScope) obj;
                MeasuredItem measured = ((MeasurableNode) obj2).measure(((PackedConstraints) obj3).value);
                int width = measured.width;
                int height = measured.height;
                RulersLambda rulers = new RulersLambda(27);
                PlaceableLayoutAction action = new PlaceableLayoutAction(measured, 8);
                return scope.layoutWithRulers(width, height, EmptyMapValue.INSTANCE, rulers, action);
            }
            case 2: {
                LayoutScope scope = (LayoutScope) obj;
                MeasurableNode measurable = (MeasurableNode) obj2;
                PackedConstraints constraints = (PackedConstraints) obj3;
                int padding = scope.roundToPx(PaddingDefaults.horizontalPadding);
                long l = constraints.value;
                int totalPadding = padding * 2;
                // Only the width part of the constraints is offset, by totalPadding. A padding
                // that rounds to 8 px gives a totalPadding of 16.
                MeasuredItem measured = measurable.measure(ConstraintsMath.offset(l, totalPadding, 0));
                int height = measured.height;
                // The reported width is the measured width minus both paddings, so a child
                // measured 200 wide with an 8 px padding yields 184. PaddedPlacement receives the
                // single padding and the value 1.
                int width = measured.width - totalPadding;
                PaddedPlacement placement = new PaddedPlacement(padding, 1, measured);
                return scope.layout(width, height, EmptyMapValue.INSTANCE, placement);
            }
            default: {
                LayoutScope scope = (LayoutScope) obj;
                MeasurableNode measurable = (MeasurableNode) obj2;
                PackedConstraints constraints = (PackedConstraints) obj3;
                int padding = scope.roundToPx(PaddingDefaults.verticalPadding);
                long l = constraints.value;
                int totalPadding = padding * 2;
                MeasuredItem measured = measurable.measure(ConstraintsMath.offset(l, 0, totalPadding));
                // Mirrors mode 2 on the vertical axis. The constraint offset and the reduction
                // apply to height, the width is the child's, and PaddedPlacement receives 0
                // instead of 1.
                int height = measured.height - totalPadding;
                int width = measured.width;
                PaddedPlacement placement = new PaddedPlacement(padding, 0, measured);
                return scope.layout(width, height, EmptyMapValue.INSTANCE, placement);
            }
        }
    }
}
