/*
 * Immutable wrapper around a single VectorConverter strategy.
 */
package app.animation;

public final class AnimationStrategyHolder {
    public final VectorConverter strategy;
    public AnimationStrategyHolder(VectorConverter strategy) { this.strategy = strategy; }
}
