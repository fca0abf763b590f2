package com.brironix.onphotos;

import android.os.Environment;

import java.io.File;

// Resolves album folders inside the external storage DCIM directory.
public final class ExternalAlbumDirectory extends AlbumDirectory {
    @Override
    public File getAlbumStorageDir(String albumName) {
        // Uses a lowercase "dcim" folder under the external storage root, not
        // Environment.DIRECTORY_DCIM.
        return new File(Environment.getExternalStorageDirectory() + "/dcim/" + albumName);
    }
}
