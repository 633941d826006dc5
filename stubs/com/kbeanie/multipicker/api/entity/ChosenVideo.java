// Stand-in for kbeanie multipicker: a picked video.
package com.kbeanie.multipicker.api.entity;

public class ChosenVideo extends ChosenFile {

    public ChosenVideo(String originalPath) {
        super(originalPath);
    }
}
