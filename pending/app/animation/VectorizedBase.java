/*
 * A RowState that also supplies an initial AnimationVector.
 */
package app.animation;

public interface VectorizedBase extends RowState {

    AnimationVector initialVector();
}
