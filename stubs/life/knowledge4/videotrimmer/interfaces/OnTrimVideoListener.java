// Stand-in for the K4L video trimmer fork: told how trimming went.
package life.knowledge4.videotrimmer.interfaces;

import android.net.Uri;

public interface OnTrimVideoListener {

    void onTrimStarted();

    /** The trimmed video was written to uri. */
    void getResult(Uri uri);

    /** The user backed out without trimming. */
    void cancelAction();

    void onError(String message);
}
