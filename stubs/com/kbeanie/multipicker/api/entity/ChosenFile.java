// Stand-in for kbeanie multipicker: a picked file, kept as a local copy the app can read.
package com.kbeanie.multipicker.api.entity;

public abstract class ChosenFile {

    private final String originalPath;

    protected ChosenFile(String originalPath) {
        this.originalPath = originalPath;
    }

    /** Absolute path of the local file. */
    public String getOriginalPath() {
        return originalPath;
    }
}
