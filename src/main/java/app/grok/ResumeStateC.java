/*
 * Resume record for GrokConfigManager.getUserModels. When resumed, it stores the value in result,
 * sets the sign bit of label and calls getUserModels again, passing itself.
 */
package app.grok;

public final class ResumeStateC extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public Object result;
    public int label;
    public final GrokConfigManager outer;
    public GrokConfigManager owner;

    public ResumeStateC(GrokConfigManager configManager, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.outer = configManager;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // For example, label 1 becomes 1 | Integer.MIN_VALUE = -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.outer.getUserModels(this);
    }
}
