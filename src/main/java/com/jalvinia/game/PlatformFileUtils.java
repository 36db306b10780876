package com.jalvinia.game;

import android.content.res.AssetManager;

/**
 * Holds only static natives, which are bound from the library loaded by JalviNiaApplication.
 */
public abstract class PlatformFileUtils {

    public static native void init_asset_manager(AssetManager assetManager);
    public static native void set_external_storage_path(String path);
}
