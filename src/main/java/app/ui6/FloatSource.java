package app.ui6;

import androidx.compose.runtime.MutableState;


/**
 * Wraps a float array in a Compose MutableState that MatrixStates.matrixState builds once.
 */
public final class FloatSource {

    public final MutableState source;

    public FloatSource(float[] values) {
        this.source = MatrixStates.matrixState(values);
    }
}
