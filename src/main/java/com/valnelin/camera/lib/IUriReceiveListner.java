package com.valnelin.camera.lib;

import android.net.Uri;

/**
 * Narrower callback for callers that only need the picked image's uri and never request cropping.
 */
public interface IUriReceiveListner {
    /**
     * Called when an image has been picked from the gallery or taken with the camera.
     * @param requestcode request code of the pick
     * @param imageUri uri of the picked image
     */
    public void onPickImageComplete(int requestcode, Uri imageUri);
}
