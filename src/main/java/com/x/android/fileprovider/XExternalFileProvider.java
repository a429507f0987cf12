/*
 * FileProvider subclass that adds a static getUriForFile(context, file) entry point, which hands
 * both arguments straight to the shared Companion and returns its Uri.
 */
package com.x.android.fileprovider;

import android.content.Context;
import android.net.Uri;
import androidx.core.content.FileProvider;
import java.io.File;

import providers.ExternalFileProviderCompanion;

public final class XExternalFileProvider extends FileProvider {

    public static final ExternalFileProviderCompanion Companion = new ExternalFileProviderCompanion();

    public static Uri getUriForFile(Context context, File file) {
        return Companion.getUriForFile(context, file);
    }
}
