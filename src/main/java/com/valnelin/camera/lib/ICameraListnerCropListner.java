package com.valnelin.camera.lib;

import android.net.Uri;

/**
 * Callback contract for the camera library: one implementer receives both the picked image's uri
 * and the later cropping result, so crop flows need no second listener.
 */
public interface ICameraListnerCropListner {
    /** Called when cropping of an image is complete.
     * @param status whether cropping succeeded
     * @param new_imagepath path of the cropped image
     */
    public void onCropComplete(boolean status, String new_imagepath) ;

    /**
     * Called when an image has been picked from the gallery or taken with the camera.
     * @param requestcode request code of the pick
     * @param imageuri uri of the picked image
     */
    public void onPickImageComplete(int requestcode, Uri imageuri);

}
