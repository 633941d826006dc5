// Stand-in for kbeanie multipicker: a picked or captured image.
package com.kbeanie.multipicker.api.entity;

public class ChosenImage extends ChosenFile {

    public ChosenImage(String originalPath) {
        super(originalPath);
    }
}
