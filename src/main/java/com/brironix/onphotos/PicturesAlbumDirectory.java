package com.brironix.onphotos;

import android.os.Environment;

import java.io.File;

// Resolves album folders inside the public Pictures directory.
public final class PicturesAlbumDirectory extends AlbumDirectory {
    @Override
    public File getAlbumStorageDir(String albumName) {
        // Returns the folder under the public Pictures directory without creating it.
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), albumName);
    }
}
