/*
 * Queries MediaStore for external images, newest first, optionally filtered by a path substring,
 * and groups them into MediaGroup folders keyed by parent directory. GIFs, rows whose file no
 * longer exists and rows that throw while being read are skipped. Each kept image becomes a
 * MediaBean with a content URI, id, name and path. Without read permission on API 23 and later,
 * the scan returns an empty list before querying. Grouping relies on how MediaGroup defines
 * equality for contains and indexOf.
 */
package app.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.calbetix.tvremote.universal.MyApplication;

import app.model.MediaBean;
import app.model.MediaGroup;

import java.io.File;
import java.util.ArrayList;

public class MediaScanner {

    public static final String[] videoProjection = new String[]{MediaStore.MediaColumns._ID,
            MediaStore.MediaColumns.MIME_TYPE,
            MediaStore.MediaColumns.RESOLUTION,
            MediaStore.Video.Media.DATA,
            MediaStore.Video.VideoColumns.RESOLUTION,
            MediaStore.Video.VideoColumns.DURATION,
            MediaStore.Video.VideoColumns.DATE_ADDED};

    /**
     * Columns requested for the image query; loadImageFolders reads _ID, MIME_TYPE and DATA from
     * it by name.
     */
    public static final String[] imageProjection = new String[]{MediaStore.MediaColumns._ID,
            MediaStore.MediaColumns.MIME_TYPE,
            MediaStore.Images.Media.DATA,
            MediaStore.Images.ImageColumns.DATE_ADDED};

    public static final String[] audioProjection = new String[]{MediaStore.MediaColumns._ID,
            MediaStore.MediaColumns.MIME_TYPE,
            MediaStore.Audio.Media.DATA,
            MediaStore.Audio.Media.ARTIST,
            MediaStore.Audio.AudioColumns.DURATION,
            MediaStore.Audio.AudioColumns.DATE_ADDED};


    /**
     * A null or empty srcFolder lists all images. Otherwise DATA LIKE %srcFolder% matches anywhere
     * in the path, so "DCIM" matches "/storage/emulated/0/DCIM/Camera/a.jpg", and any % or _ in
     * srcFolder acts as a wildcard.
     */
    public static ArrayList<MediaGroup> loadImageFolders(Context context, String srcFolder) {
        ArrayList<MediaGroup> imageFolders = new ArrayList<>();
        // Returns the empty list without querying when permission is missing.
        if (lacksStoragePermission()) return imageFolders;
        Uri images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        StringBuffer condition = new StringBuffer();
        String[] selectionArgs = null;
        if (!TextUtils.isEmpty(srcFolder)) {
            condition.append(MediaStore.Images.Media.DATA + " LIKE ?");
            selectionArgs = new String[]{"%" + srcFolder + "%"};
        }
        String sortOrder = MediaStore.Images.Media.DATE_ADDED + " DESC";
        Cursor cursor = context.getContentResolver().query(
                images,
                imageProjection,
                condition.toString().isEmpty() ? null : condition.toString(),
                selectionArgs,
                sortOrder) ;
        // The query may return null; an empty cursor skips the loop but is still closed below.
        if (cursor != null && cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                // A per-row try: an exception in one row, such as a null MIME type, is printed,
                // and the loop moves on to the next row.
                try {
                    int imageId = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID));
                    String mimeType = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.MIME_TYPE));
                    if (mimeType.equals("image/gif")) continue;
                    MediaBean view = new MediaBean();
                    String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                    if (!new File(path).isFile()) continue;
                    String photoName = extractFileName(path);

                    // Appends the id to the images URI; for example, id 42 gives
                    // EXTERNAL_CONTENT_URI followed by "/42".
                    String imageId1 = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media._ID));
                    String imageUri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageId1).toString();
                    view.uri = imageUri;
                    view.id = imageId;
                    view.filename = photoName;  // 文件名
                    view.filepath = path;
                    // Every kept image is labelled "image/jpeg", whatever its MediaStore MIME
                    // type.
                    view.mimeType = "image/jpeg";
                    view.count = 1;
                    MediaGroup folder = new MediaGroup();
                    File parentFile = new File(path).getParentFile();
                    // A path with no parent leaves folder.name unset.
                    if (parentFile != null) {
                        folder.name = parentFile.getAbsolutePath();
                    }
                    folder.title = photoName;
                    folder.selected = view;
                    // Because rows arrive newest first, the image that creates a group supplies
                    // its title and selected item; later images in that folder are appended to the
                    // existing group's items.
                    if (!imageFolders.contains(folder)) {
                        ArrayList<MediaBean> images1 = new ArrayList<>();
                        images1.add(view);
                        folder.items = images1;
                        imageFolders.add(folder);
                    } else {
                        MediaGroup f = imageFolders.get(imageFolders.indexOf(folder));
                        f.items.add(view);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // The cursor is closed only here, after the loop ends.
        if (cursor != null) cursor.close();
        return imageFolders;
    }

    /**
     * True only on API 23 and later when READ_EXTERNAL_STORAGE is not granted; below that level it
     * is always false.
     */
    public static boolean lacksStoragePermission() {
        return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M && MyApplication.instance.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Returns the text between the last slash and the last dot: "/sdcard/DCIM/a.jpg" gives "a",
     * and "/sdcard/a" gives "a". A path with no slash gives the string "null". For "/a.b/c", the
     * start index 5 exceeds the end index 2, so the exception is caught and "null" is returned.
     */
    public static String extractFileName(String path) {
        String photoName;
        if (path.contains("/")) {
            try {
                if (path.contains(".")) {
                    photoName = path.substring(path.lastIndexOf("/") + 1, path.lastIndexOf("."));
                } else {
                    photoName = path.substring(path.lastIndexOf("/") + 1);
                }
            } catch (StringIndexOutOfBoundsException e) {
                e.printStackTrace();
                photoName = "null";
            }
        } else {
            photoName = "null";
        }
        return photoName;
    }
}
