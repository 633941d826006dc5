package com.calderex.haemukja.ui.recipevideo;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * VideoView whose measured size depends on the ratio set by setVideoRatio and on full-screen mode.
 */
public class VideoViewCustom extends VideoView {

    private float VIDEO_RATIO = 0; // 비율을 동적으로 받아서 셋팅...

    private boolean isFullScreen = false; // 현재 전체화면 유무 여기서 setting

    // 화면비율을 셋팅 하는 함수
    public void setVideoRatio( float _VIDEO_RATIO ) {
        VIDEO_RATIO = _VIDEO_RATIO;
    } // 비율을 셋팅

    // 전체 화면, 일반화면 변경시 사용 할 변수
    public void setFullScreen( boolean _isFullScreen ) {
        isFullScreen = _isFullScreen;
    }

    public VideoViewCustom(Context context) {
        super(context);
    }

    public VideoViewCustom(Context context, AttributeSet attrs) {
        super( context, attrs);
    }

    @Override
    protected void onMeasure( int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = getDefaultSize(getPaddingTop() + getPaddingBottom(), heightMeasureSpec);

        // Ratio 1 gives a square of the available height; the second check adds nothing once the
        // ratio equals 1.
        if( 1 == VIDEO_RATIO && 0 != VIDEO_RATIO )
            setMeasuredDimension(height, height);

        else { // 가로, 세로 영상별 대응...
            // Ratio 0 (the default) and any ratio below 1 fill the whole measured area.
            if ( !(VIDEO_RATIO > 1) ) // 가로 영상
                setMeasuredDimension(width, height);
            else { // 세로 영상

                if ( isFullScreen ) // 현재 전체화면 인경우
                    setMeasuredDimension(width, height);
                else
                    setMeasuredDimension(height / 2, height);
            }

        } // else..
    }
}
