// Stand-in for com.youth.banner.loader.ImageLoaderInterface of the Banner 1.4 library (not served at
// that API): makes the view of one banner page and loads an image (an id, a URL...) into it.
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

public interface ImageLoaderInterface<T extends View> {
    void displayImage(Context context, Object path, T imageView);

    T createImageView(Context context);
}
