/*
 * Resume record for GrokConfigManager.getAnonModels. When resumed, it stores the value in result,
 * sets the sign bit of label and calls getAnonModels again, passing itself.
 */
package app.grok;

public final class ResumeStateA extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public Object result;
    public int label;
    public final GrokConfigManager outer;
    public GrokConfigManager owner;

    public ResumeStateA(GrokConfigManager configManager, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.outer = configManager;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // For example, label 1 becomes 1 | Integer.MIN_VALUE = -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.outer.getAnonModels(this);
    }
}
