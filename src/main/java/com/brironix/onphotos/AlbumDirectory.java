package com.brironix.onphotos;

import java.io.File;

// Resolves a folder name to the album storage directory.
abstract class AlbumDirectory {
    // Resolves the storage folder for the given album name.
    public abstract File getAlbumStorageDir(String albumName);
}
