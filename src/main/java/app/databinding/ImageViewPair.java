/*
 * Immutable holder for a left and a right image view, each assigned once in the constructor.
 */
package app.databinding;

import androidx.appcompat.widget.AppCompatImageView;

public final class ImageViewPair {
    public final AppCompatImageView leftImage;

    public final AppCompatImageView rightImage;

    public ImageViewPair(AppCompatImageView leftImage, AppCompatImageView rightImage) {
        this.leftImage = leftImage;
        this.rightImage = rightImage;
    }
}
