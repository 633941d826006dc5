package com.calderex.haemukja.data.api;

import java.io.File;

/**
 * A resized image ready for upload: the file on disk and its bytes.
 */
public class UploadData {
  private final File file;
  private final byte[] data;

  public UploadData(File file, byte[] data) {
    this.file = file;
    // The array is kept by reference, so later changes by the caller show through.
    this.data = data;
  }

  public File getFile() {
    return file;
  }
}
