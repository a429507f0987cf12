/*
 * Moves a state holder to a fixed lifecycle state chosen by the variant. Each call passes null and
 * the state to owner.k and returns J_2.a.
 */
package app.lifecycle2;

import If.M0_2;

import Ue.J_2;

import app.callbacks.Action;
import app.states.LifecycleState;

public final class LifecycleStateDispatcher implements Action {
  public final M0_2 owner;
  /**
   * 0 and 3 both map to CREATED, 1 to STARTED, 2 to RESUMED, and any other value to DESTROYED.
   */
  public final int variant;

  public LifecycleStateDispatcher(M0_2 owner, int index) {
    this.variant = index;
    this.owner = owner;
  }

  // Each variant moves the state holder to one fixed lifecycle state.
  @Override
  public final Object invoke() {
    switch(variant) {
      case 0: {
        LifecycleState nextState = LifecycleState.CREATED;
        // The first argument to k is always null in every branch.
        owner.k(null, nextState);
        return J_2.a;
      }
      case 1: {
        LifecycleState nextState = LifecycleState.STARTED;
        owner.k(null, nextState);
        return J_2.a;
      }
      case 2: {
        LifecycleState nextState = LifecycleState.RESUMED;
        owner.k(null, nextState);
        return J_2.a;
      }
      case 3: {
        LifecycleState nextState = LifecycleState.CREATED;
        owner.k(null, nextState);
        return J_2.a;
      }
      default: {
        LifecycleState nextState = LifecycleState.DESTROYED;
        owner.k(null, nextState);
        return J_2.a;
      }
    }
  }
}
