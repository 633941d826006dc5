// Stand-in for the K4L video trimmer fork: told when the source video is ready.
package life.knowledge4.videotrimmer.interfaces;

public interface OnK4LVideoListener {

    /** portrait: the video is taller than wide as it is shown. */
    void onVideoPrepared(boolean portrait);
}
