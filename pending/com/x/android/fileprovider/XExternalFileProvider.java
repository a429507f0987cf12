package com.x.android.fileprovider;

import D4.d_2;

import providers.ExternalFileProviderCompanion;

public final class XExternalFileProvider extends d_2 {

    /**
     * Static holder shared by every instance; the class declares nothing else.
     */
    public static final ExternalFileProviderCompanion Companion = new ExternalFileProviderCompanion();
}
