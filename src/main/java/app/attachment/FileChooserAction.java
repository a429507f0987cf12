/*
 * Starts a picker through the captured launcher. Variant 0 and the default branch send a default
 * PickVisualMediaRequest; variant 1 sends an array of MIME types.
 */
package app.attachment;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FileChooserAction implements Function0 {
    public final int variant;
    public final ActivityResultLauncher $launcher;

    public FileChooserAction(ActivityResultLauncher $launcher, int variant) {
        this.variant = variant;
        this.$launcher = $launcher;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                {
                    // Builder defaults are kept, with no media type set here.
                    PickVisualMediaRequest request = new PickVisualMediaRequest.Builder().build();
                    this.$launcher.launch(request);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    // The array passes PDF documents and any image type to the launcher.
                    String[] mimeTypes = {"application/pdf", "image/*"};
                    this.$launcher.launch(mimeTypes);
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Matches case 0, so any variant other than 1 launches the media request.
                    PickVisualMediaRequest request = new PickVisualMediaRequest.Builder().build();
                    this.$launcher.launch(request);
                    return Unit.INSTANCE;
                }
        }
    }
}
