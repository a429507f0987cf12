/*
 * A Flow that also exposes its replay cache as a list.
 */
package flow2;

import java.util.List;

public interface SharedFlow extends Flow {
    List getReplayCache();
}
