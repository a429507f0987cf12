/*
 * Single-method interface that exposes a compose animation Transition through e.
 */
package o2;

public interface F_2 {
    androidx.compose.animation.core.Transition e();
}
