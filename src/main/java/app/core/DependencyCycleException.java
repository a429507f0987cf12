/*
 * ApiException reporting a dependency cycle; the list form prints the elements in order, so [A, B,
 * A] gives "Dependency cycle detected: [A, B, A]".
 */
package app.core;

import java.util.ArrayList;
import java.util.Arrays;

public final class DependencyCycleException extends ApiException {
   public DependencyCycleException(String message) {
      super(message, 0);
   }

   public DependencyCycleException(ArrayList cycle) {
      super("Dependency cycle detected: " + Arrays.toString(cycle.toArray()), 0);
   }
}
