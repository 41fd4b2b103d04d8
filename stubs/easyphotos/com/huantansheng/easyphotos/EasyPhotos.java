// Replaces EasyPhotos (com.github.HuanTanSheng:EasyPhotos, album picker; not served): the entry
// the app calls. The album is a device screen here: createAlbum returns a builder whose start()
// asks the system picker for one image (ACTION_GET_CONTENT).
package com.huantansheng.easyphotos;

import android.app.Activity;

import com.huantansheng.easyphotos.Builder.AlbumBuilder;
import com.huantansheng.easyphotos.engine.ImageEngine;

public final class EasyPhotos {
    /** The extra under which the picked photos come back (ArrayList of Photo). */
    public static final String RESULT_PHOTOS = "keyOfEasyPhotosResult";

    private EasyPhotos() {
    }

    public static AlbumBuilder createAlbum(Activity activity, boolean isShowCamera, boolean isVideo,
                                           ImageEngine imageEngine) {
        return new AlbumBuilder(activity, isShowCamera, imageEngine);
    }
}
