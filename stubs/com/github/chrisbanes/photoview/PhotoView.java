/*
 * Stand-in for the zoomable image view of com.github.chrisbanes.photoview, which no registry
 * here serves: an ImageView with just the members that SimplePagerAdapter calls. The zooming
 * itself is handed on to the served fork io.getstream:photoview, through its PhotoViewAttacher.
 */
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.widget.ImageView;

import io.getstream.photoview.PhotoViewAttacher;

public class PhotoView extends ImageView {

    private final PhotoViewAttacher attacher;

    public PhotoView(Context context) {
        super(context);
        // The attacher scales the image through the image matrix.
        setScaleType(ScaleType.MATRIX);
        attacher = new PhotoViewAttacher(this);
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        attacher.update();
    }
}
