package app.ui6;

import java.util.concurrent.CancellationException;

/**
 * CancellationException subtype that carries only a reason message and no extra state.
 */
public final class OperationCancelledException extends CancellationException {
    public OperationCancelledException(String reason) {
        super(reason);
    }
}
