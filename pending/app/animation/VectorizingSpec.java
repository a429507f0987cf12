/*
 * A VectorizedBase that turns a TransitionSpec into a NestedSerializerExt4.
 */
package app.animation;

public interface VectorizingSpec extends VectorizedBase {

    NestedSerializerExt4 vectorize(TransitionSpec twoWayConverter);
}
