/*
 * Packs several click handlers into one Callback2, and invoke picks one of five branches by kind,
 * using value, other and flag as that branch's inputs. Kind 0 runs one of two callbacks. Kind 1
 * passes flag, an Answer and a callback to MultipleChoiceQuestionKt.b. Kind 2 hands an image and
 * an AnimateAction to a Function2. Kind 3 opens this app's settings or requests the camera
 * permission. Any other kind scrolls a list to its last item. The three-argument constructor fixes
 * kind at 2, while the four-argument one takes kind from the caller; value and other must match
 * the chosen kind, or the casts in invoke throw.
 */
package app.grok;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import base.Unit;
import coroutinecore.CoroutineLauncher;
import coroutinecore.CoroutineScope;
import functions.Callback2;
import app.grok.imageedit.AnimateAction;
import images.ImageWithPrompt;
import io.intercom.android.sdk.survey.ui.models.Answer;
import io.intercom.android.sdk.survey.ui.questiontype.choice.MultipleChoiceQuestionKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import lazylist.ListState;
import permissions.PermissionRequester;
import app.chat3.ScrollToLastItemCoroutine;

public final class ClickAction implements Callback2 {
    /**
     * Branch selector for invoke: 0 to 3 each pick a case, and any other value, negatives
     * included, takes the scroll branch.
     */
    public final int kind;
    public final Object value;
    public final Object other;
    public final boolean flag;

    public ClickAction(ImageWithPrompt imageWithPrompt, Function2 other, boolean flag) {
        this.kind = 2;
        this.value = imageWithPrompt;
        this.other = other;
        this.flag = flag;
    }

    public ClickAction(boolean flag, Object value, Object other, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.value = value;
        this.other = other;
    }

    @Override
    public final Object invoke() {
        // kind selects which action this callback performs
        switch (kind) {
            case 0:
                // When flag is true, value runs; when it is false, other runs. Both must be
                // Callback2.
                if (flag) {
                    ((Callback2) value).invoke();
                } else {
                    ((Callback2) this.other).invoke();
                }
                return Unit.INSTANCE;
            case 1:
                {
                    Function1 onAnswer = (Function1) this.other;
                    return MultipleChoiceQuestionKt.b(flag, (Answer) value, onAnswer);
                }
            case 2:
                {
                    ImageWithPrompt imageWithPrompt = (ImageWithPrompt) value;
                    // A null image does nothing, and the Function2 in other is not called.
                    if (imageWithPrompt != null) {
                        AnimateAction animateAction = new AnimateAction(null, flag);
                        ((Function2) this.other).invoke(imageWithPrompt, animateAction);
                    }
                    return Unit.INSTANCE;
                }
            case 3:
                // open the app's settings page, or ask for the camera permission
                if (flag) {
                    Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    Context context = (Activity) value;
                    // The package URI is built from the activity's own package name, so the
                    // settings screen opens for this app.
                    intent.setData(Uri.fromParts("package", context.getPackageName(), null));
                    context.startActivity(intent);
                } else {
                    ((PermissionRequester) this.other).launch("android.permission.CAMERA");
                }
                return Unit.INSTANCE;
            default:
                // Nothing is launched when flag is false or the list is empty (itemCount 0); the
                // scroll needs at least one item.
                if (flag) {
                    ListState listState = (ListState) value;
                    if (listState.getLayoutInfo().itemCount >= 1) {
                        ScrollToLastItemCoroutine scrollToLastItem = new ScrollToLastItemCoroutine(listState, null);
                        CoroutineLauncher.launch((CoroutineScope) this.other, null, null, scrollToLastItem, 3);
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
