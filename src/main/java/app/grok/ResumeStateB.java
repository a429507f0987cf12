/*
 * Resume record for GrokConfigManager.getModels. When resumed, it stores the value, sets the sign
 * bit of label and calls getModels again with itself.
 */
package app.grok;

public final class ResumeStateB extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public Object result;
    public int label;
    public final GrokConfigManager outer;

    public ResumeStateB(GrokConfigManager configManager, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.outer = configManager;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // For example, label 2 becomes -2147483646.
        this.label |= Integer.MIN_VALUE;
        return this.outer.getModels(this);
    }
}
