package launcher

import android.net.Uri
import androidx.activity.result.ActivityResultLauncher

/** The launcher the input's camera capture starts the camera app with: a picture taken into a Uri. */
typealias ResultLauncher = ActivityResultLauncher<Uri>
