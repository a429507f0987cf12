/*
 * Launches a picker through the captured launcher. Variant 0 sends a default
 * PickVisualMediaRequest; any other variant sends the PDF and image MIME types.
 */
package app.attachment;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FilePickerAction implements Function0 {
    public final int variant;
    public final ActivityResultLauncher $launcher;

    public FilePickerAction(ActivityResultLauncher $launcher, int variant) {
        this.variant = variant;
        this.$launcher = $launcher;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                {
                    // The request is built with builder defaults only.
                    PickVisualMediaRequest request = new PickVisualMediaRequest.Builder().build();
                    this.$launcher.launch(request);
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Every non-zero variant reaches this array launch, including negative values.
                    String[] mimeTypes = {"application/pdf", "image/*"};
                    this.$launcher.launch(mimeTypes);
                    return Unit.INSTANCE;
                }
        }
    }
}
