// Stand-in for PictureSelector (not served by Maven Central): entry point; picking is handed to the phone's own
// gallery or camera app, and the answer is turned into LocalMedia here.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public final class PictureSelector {
    final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    /** Picks from the phone's gallery (ACTION_GET_CONTENT). */
    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(this, mimeType, false);
    }

    /** Takes a new picture or video with the phone's camera. */
    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(this, mimeType, true);
    }

    /**
     * Result of the last forResult: the media passed to selectionMedia, then the newly picked ones (at most
     * maxSelectNum in all), each copied to a local file, with a compressed JPEG copy when compress was on.
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        // This stub reads the options of the most recent forResult, shared across all selectors;
        // the library reads the list carried in the result Intent.
        return PictureSelectionModel.obtain(data);
    }
}
