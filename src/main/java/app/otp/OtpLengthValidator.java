/*
 * Coroutine body that checks an OTP text against a maximum length and fails when the text is too
 * long; create copies the text and limit into a new instance, and invoke runs it at once with a
 * Unit result.
 */
package app.otp;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class OtpLengthValidator extends SuspendLambda implements Function2<Object, Object, Object> {

    public final String text;
    public final int otpCount;

    public OtpLengthValidator(String text, int otpCount, Continuation completion) {
        super(2, completion);
        this.text = text;
        this.otpCount = otpCount;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new OtpLengthValidator(this.text, this.otpCount, completion);
    }

    @Override
    public final Object invoke(Object first, Object completion) {
        OtpLengthValidator validator = (OtpLengthValidator) create((CoroutineScope) first, (Continuation) completion);
        Unit unit = kotlin.Unit.INSTANCE;
        validator.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object coroutineSuspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        // Passes when the length is at most otpCount, so equal length is allowed; e.g. five
        // characters with otpCount 4 throws, four passes. A negative otpCount rejects even empty
        // text.
        if ((this.text.length() <= this.otpCount ? 1 : 0) == 0) {
            String message = "Otp text value must not have more than otpCount: " + this.otpCount + " characters";
            // The exception leaves invokeSuspend and, because invoke calls it directly, reaches
            // the caller of invoke.
            throw new IllegalArgumentException(message.toString());
        }
        return kotlin.Unit.INSTANCE;
    }
}
