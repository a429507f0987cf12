/*
 * Turns the current gesture state into a scale, offset and pivot on each measure. A null state
 * gives the identity transform about the target's centre. A moved or scaled gesture whose bounds
 * differ in size from the target is rescaled against the reference size, and its offset is routed
 * through a ChatTransformLambda. Every other case passes the gesture's own values through.
 */
package app.transform;

import app.chat.ui2.ChatTransformLambda;
import app.compose.vector.VectorResourcesKt;
import app.geometry.OffsetMath;
import app.geometry.SizeMath;
import app.gesture.GestureNode;
import app.gesture.GestureRect;
import app.gesture.GestureState;
import app.origin.Origin;
import app.origin.OriginCompanion;
import app.swipe.AppUtils;
import app.util2.UiUtils;

public final class TransformMeasurePolicy implements MeasurePolicy {
    public final GestureNode node;
    public final FlagState measureContext;

    public TransformMeasurePolicy(GestureNode node, FlagState measureContext) {
        this.node = node;
        this.measureContext = measureContext;
    }

    @Override
    public final LibraryViewModel measure(FeatureGate constraints) {
        GestureState state = node.state;
        long size = constraints.size;
        LibraryViewModel result;
        if (state != null) {
            FlagState measureContext = this.measureContext;
            ChatTransformLambda transformVisitor = new ChatTransformLambda(4, measureContext, constraints);
            // Used for the moved test and as the pass-through offset; a scale of 1.0005 counts as
            // unscaled, being within 0.001 of 1.
            long r = AppUtils.reflectFloatPair(state.offset);
            OffsetMath.Companion.getClass();
            // Only a moved or scaled gesture with known bounds needs the rescaled transform.
            if (!OffsetMath.isEqual(r, 0L) || !(Math.abs(state.scale - 1.0F) < 0.001F)) {
                GestureRect rect = state.bounds;
                if (rect != null) {
                    long rectSize = rect.size;
                    // The two 32-bit halves of rect.size are read as floats and repacked with the
                    // high half first, so the comparison with size is done on one packed long.
                    float fFloatFromBits = Float.intBitsToFloat((int) (rectSize >> 32));
                    float fFloatFromBits2 = Float.intBitsToFloat((int) (rectSize & 4294967295L));
                    if (!SizeMath.equalsPacked(((long) Float.floatToRawIntBits(fFloatFromBits) << 32)
                            | (Float.floatToRawIntBits(fFloatFromBits2) & 4294967295L), size)) {
                        long packed = rect.contentSize;
                        float fFloatFromBits3 = Float.intBitsToFloat((int) (packed >> 32));
                        float fFloatFromBits4 = Float.intBitsToFloat((int) (packed & 4294967295L));
                        long j3 = ((long) Float.floatToRawIntBits(fFloatFromBits3) << 32)
                                | (Float.floatToRawIntBits(fFloatFromBits4) & 4294967295L);
                        OriginCompanion originCompanion = Origin.Companion;
                        long r2 = AppUtils.reflectFloatPair(rect.offset);
                        ImageSaver.Companion.getClass();
                        // Worked example: if the content's maxComponent is 2000 and the reference
                        // size's is 1000, scale is 2.0, and that scale becomes the result's scale.
                        float contentExtent = UiUtils.maxComponent(j3);
                        long referenceSize = constraints.referenceSize;
                        float scale = contentExtent / UiUtils.maxComponent(referenceSize);
                        ImageSaver imageChange = new ImageSaver(scale, referenceSize);
                        long jA = imageChange.scaleFactor();
                        // The reflected rect offset is multiplied by the scale factor, the
                        // target's half size is added, and the sum is divided by the factor again
                        // before the translation is added.
                        long jDivideSize = UiUtils.divideSize(OffsetMath.plus(OffsetMath.plus(
                                OffsetMath.minus(UiUtils.timesVector(r2, jA), 0L), VectorResourcesKt.halfSize(size)), 0L), jA);
                        TimelineKey.Companion.getClass();
                        PackedOffsetCompanion packedOffsetCompanion = PackedOffset.Companion;
                        long j5 = constraints.translation;
                        long jPlus = OffsetMath.plus(jDivideSize, j5);
                        packedOffsetCompanion.getClass();
                        long packedPlus = PackedOffsetCompanion.toPacked(jPlus);
                        // The lambda gets the translation paired with the shifted offset, plus the
                        // scaling; only the offset of the TimelineKey it returns is used.
                        TimelineKey timelineKeyInvoke = (TimelineKey) transformVisitor.invoke(new TimelineKey(j5, packedPlus), imageChange);
                        long halfSize = VectorResourcesKt.halfSize(size);
                        long offset = timelineKeyInvoke.offset;
                        return new LibraryViewModel(scale, offset, halfSize);
                    }
                }
            }
            // Reached when the offset is zero and the scale is within tolerance, when bounds are
            // null, or when the bounds already match the target size.
            PackedOffset.Companion.getClass();
            long j6 = PackedOffsetCompanion.toPacked(r);
            long jReflectFloatPair = AppUtils.reflectFloatPair(state.pivot);
            float stateScale = state.scale;
            result = new LibraryViewModel(stateScale, j6, jReflectFloatPair);
        } else {
            // Without gesture state: scale 1, a zero offset, and the target's centre as pivot.
            PackedOffsetCompanion packedOffsetCompanion = PackedOffset.Companion;
            OffsetMath.Companion.getClass();
            packedOffsetCompanion.getClass();
            long j8 = PackedOffsetCompanion.toPacked(0L);
            long halfSize = VectorResourcesKt.halfSize(size);
            result = new LibraryViewModel(1.0F, j8, halfSize);
        }
        return result;
    }
}
