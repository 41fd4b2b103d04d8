// Replaces EasyPhotos' Setting (not served): the static album settings the app writes.
package com.huantansheng.easyphotos.setting;

import com.huantansheng.easyphotos.engine.ImageEngine;

public class Setting {
    public static String fileProviderAuthority = null;
    public static boolean isShowCamera = false;
    public static boolean showPuzzleMenu = true;
    public static boolean showCleanMenu = true;
    /** Where the camera item sits in the album list (0 = first). */
    public static int cameraLocation = 1;
    public static int count = 1;
    public static ImageEngine imageEngine = null;
}
