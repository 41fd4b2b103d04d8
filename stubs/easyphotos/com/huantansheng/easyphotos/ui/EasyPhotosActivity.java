// Replaces EasyPhotos' album screen (com.huantansheng.easyphotos.ui.EasyPhotosActivity, not
// served). It asks the system picker for images (ACTION_GET_CONTENT), copies each picked image
// into the app cache so that it has a file path, and returns them to the caller as an ArrayList of
// Photo under EasyPhotos.RESULT_PHOTOS ("keyOfEasyPhotosResult"), as the real album does.
// Needs a manifest entry: <activity android:name="com.huantansheng.easyphotos.ui.EasyPhotosActivity"/>
package com.huantansheng.easyphotos.ui;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;

import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.huantansheng.easyphotos.setting.Setting;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class EasyPhotosActivity extends Activity {
    private static final int PICK = 0x7e01;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            // Unlike EasyPhotos' own in-app album grid, this hands the choice to the system
            // picker, and Setting.imageEngine is never used to load anything.
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                .addCategory(Intent.CATEGORY_OPENABLE)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, Setting.count > 1);
            try {
                startActivityForResult(pick, PICK);
            } catch (RuntimeException e) {
                setResult(RESULT_CANCELED);
                finish();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PICK) return;
        ArrayList<Photo> photos = new ArrayList<>();
        if (resultCode == RESULT_OK && data != null) {
            ArrayList<Uri> uris = new ArrayList<>();
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
            for (Uri uri : uris) {
                // Picks beyond Setting.count are dropped here, whereas EasyPhotos' album stops the
                // user from selecting more than that.
                if (photos.size() >= Math.max(1, Setting.count)) break;
                Photo photo = toPhoto(uri);
                if (photo != null) photos.add(photo);
            }
        }
        if (photos.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS, photos));
        }
        finish();
    }

    /** Copies the image into the cache (file uris are used in place) and describes it. */
    private Photo toPhoto(Uri uri) {
        try {
            String name = null;
            File file;
            if ("file".equals(uri.getScheme())) {
                file = new File(uri.getPath());
                name = file.getName();
            } else {
                Cursor cursor = getContentResolver().query(uri, null, null, null, null);
                if (cursor != null) {
                    try {
                        int index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                        if (index >= 0 && cursor.moveToFirst()) name = cursor.getString(index);
                    } finally {
                        cursor.close();
                    }
                }
                if (name == null) name = System.currentTimeMillis() + ".jpg";
                File dir = new File(getCacheDir(), "easyphotos");
                dir.mkdirs();
                file = new File(dir, name);
                try (InputStream in = getContentResolver().openInputStream(uri);
                     OutputStream out = new FileOutputStream(file)) {
                    if (in == null) return null;
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
                }
            }
            String type = getContentResolver().getType(uri);
            // Width and height are always 0 here, and for content uris path names the cache copy
            // rather than the original file; EasyPhotos fills these from the media store.
            return new Photo(name, uri, file.getAbsolutePath(), file.lastModified(), 0, 0,
                file.length(), 0, type != null ? type : "image/jpeg");
        } catch (Exception e) {
            return null;
        }
    }
}
