// Stand-in for PictureSelector (not served by Maven Central): the option builder; forResult starts the phone's gallery
// or camera, and obtain() reads its answer (a data Uri, ClipData, or the camera's output) into LocalMedia.
package com.luck.picture.lib;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class PictureSelectionModel {
    /** Longest side of a compressed copy. */
    private static final int COMPRESS_MAX_SIDE = 1280;
    /** The last request sent, read back by obtain (the other app's answer does not say what was asked). */
    private static PictureSelectionModel last;

    private final PictureSelector selector;
    private final Context app;
    private final int mimeType;
    private final boolean camera;
    private Uri cameraUri;
    private int maxSelectNum = 9, selectionMode = PictureConfig.MULTIPLE;
    private boolean compress, enableCrop;
    private int aspectX, aspectY;
    private int videoQuality = 1, recordVideoSecond;
    private final List<LocalMedia> selection = new ArrayList<>();

    PictureSelectionModel(PictureSelector selector, int mimeType, boolean camera) {
        this.selector = selector;
        this.app = selector.activity.getApplicationContext();
        this.mimeType = mimeType;
        this.camera = camera;
    }

    public PictureSelectionModel maxSelectNum(int n) {
        maxSelectNum = n;
        return this;
    }

    /** Accepted and ignored: the phone's gallery sets no lower bound. */
    public PictureSelectionModel minSelectNum(int n) {
        return this;
    }

    /** PictureConfig.SINGLE or MULTIPLE. */
    public PictureSelectionModel selectionMode(int mode) {
        selectionMode = mode;
        return this;
    }

    public PictureSelectionModel compress(boolean b) {
        compress = b;
        return this;
    }

    /** With compress on, the compressed copy is centre-cropped to withAspectRatio. */
    public PictureSelectionModel enableCrop(boolean b) {
        enableCrop = b;
        return this;
    }

    public PictureSelectionModel withAspectRatio(int x, int y) {
        aspectX = x;
        aspectY = y;
        return this;
    }

    /** Media already chosen; they lead the result. */
    public PictureSelectionModel selectionMedia(List<LocalMedia> list) {
        selection.clear();
        if (list != null) {
            selection.addAll(list);
        }
        return this;
    }

    public PictureSelectionModel videoQuality(int q) {
        videoQuality = q;
        return this;
    }

    public PictureSelectionModel recordVideoSecond(int s) {
        recordVideoSecond = s;
        return this;
    }

    // Options of the library's own picker screens: the phone's apps stand in for them, so they are accepted and ignored.
    public PictureSelectionModel previewImage(boolean b) {
        return this;
    }

    public PictureSelectionModel previewVideo(boolean b) {
        return this;
    }

    public PictureSelectionModel enablePreviewAudio(boolean b) {
        return this;
    }

    public PictureSelectionModel isCamera(boolean b) {
        return this;
    }

    public PictureSelectionModel isGif(boolean b) {
        return this;
    }

    public PictureSelectionModel imageSpanCount(int n) {
        return this;
    }

    public PictureSelectionModel glideOverride(int w, int h) {
        return this;
    }

    public PictureSelectionModel hideBottomControls(boolean b) {
        return this;
    }

    public PictureSelectionModel circleDimmedLayer(boolean b) {
        return this;
    }

    public PictureSelectionModel freeStyleCropEnabled(boolean b) {
        return this;
    }

    public PictureSelectionModel showCropFrame(boolean b) {
        return this;
    }

    public PictureSelectionModel showCropGrid(boolean b) {
        return this;
    }

    public PictureSelectionModel openClickSound(boolean b) {
        return this;
    }

    public PictureSelectionModel previewEggs(boolean b) {
        return this;
    }

    public PictureSelectionModel rotateEnabled(boolean b) {
        return this;
    }

    public PictureSelectionModel scaleEnabled(boolean b) {
        return this;
    }

    private boolean video() {
        return mimeType == PictureMimeType.ofVideo();
    }

    /** Starts the gallery or camera; its answer reaches the caller's onActivityResult with requestCode. */
    public void forResult(int requestCode) {
        Intent intent;
        if (camera) {
            intent = new Intent(video() ? MediaStore.ACTION_VIDEO_CAPTURE : MediaStore.ACTION_IMAGE_CAPTURE);
            cameraUri = newCameraUri();
            intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (video()) {
                intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, videoQuality);
                intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, recordVideoSecond);
            }
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType(video() ? "video/*" : "image/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            if (selectionMode != PictureConfig.SINGLE && maxSelectNum > 1) {
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            }
        }
        last = this;
        try {
            selector.activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(app, camera ? "没有可用的相机" : "没有可用的相册", Toast.LENGTH_SHORT).show();
        }
    }

    /** Where the camera writes: a new MediaStore entry, or a file in the external cache when that fails. */
    private Uri newCameraUri() {
        try {
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.MIME_TYPE, video() ? "video/mp4" : "image/jpeg");
            Uri uri = app.getContentResolver().insert(video() ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                    : MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri != null) {
                return uri;
            }
        } catch (RuntimeException e) {
            Log.w("PictureSelector", "no MediaStore entry for the camera", e);
        }
        File dir = app.getExternalCacheDir() != null ? app.getExternalCacheDir() : app.getCacheDir();
        return Uri.fromFile(new File(dir, "camera_" + System.currentTimeMillis() + (video() ? ".mp4" : ".jpg")));
    }

    static List<LocalMedia> obtain(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        PictureSelectionModel m = last;
        // With no request sent in this process, the result is empty, while PictureSelector itself
        // reads the chosen list back from the result Intent's extras.
        if (m == null) {
            return result;
        }
        // Preselected media always stay in the result here, while PictureSelector only shows them
        // as checked on its own screen, where the user may uncheck them.
        result.addAll(m.selection);
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data == null ? null : data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                if (clip.getItemAt(i).getUri() != null) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            }
        } else if (data != null && data.getData() != null) {
            uris.add(data.getData());
        }
        if (uris.isEmpty() && m.camera) {
            uris.add(m.cameraUri);
        }
        for (Uri uri : uris) {
            // The phone's gallery sets no upper bound, so picks past maxSelectNum, counting the
            // preselected media, are dropped here; PictureSelector's own screen instead stops the
            // user at the limit.
            if (result.size() >= m.maxSelectNum) {
                break;
            }
            String path = m.localPath(uri);
            if (path == null && m.camera && data != null && data.getParcelableExtra("data") instanceof Bitmap) {
                // Cameras that ignore EXTRA_OUTPUT return a small bitmap instead.
                path = m.writeJpeg((Bitmap) data.getParcelableExtra("data"), "camera_", 100);
            }
            if (path != null) {
                result.add(m.toMedia(path));
            }
        }
        return result;
    }

    private LocalMedia toMedia(String path) {
        LocalMedia media = new LocalMedia(path);
        if (compress && !video()) {
            String copy = compressCopy(path);
            // An undecodable picture is sent as it is.
            media.setCompressPath(copy != null ? copy : path);
        }
        return media;
    }

    /** A readable local file holding the Uri's content, or null when there is none (e.g. nothing was shot). */
    private String localPath(Uri uri) {
        if (uri.getScheme() == null || ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            File f = new File(uri.getPath());
            return f.length() > 0 ? f.getPath() : null;
        }
        ContentResolver resolver = app.getContentResolver();
        String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(resolver.getType(uri));
        File f = new File(app.getCacheDir(), "pick_" + System.nanoTime() + "." + (ext != null ? ext : video() ? "mp4" : "jpg"));
        try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(f)) {
            if (in == null) {
                return null;
            }
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
        } catch (IOException | RuntimeException e) {
            Log.w("PictureSelector", "cannot read " + uri, e);
        }
        if (f.length() > 0) {
            return f.getPath();
        }
        f.delete();
        return null;
    }

    /** A JPEG copy in the cache dir, scaled down to COMPRESS_MAX_SIDE and cropped to the aspect ratio if asked. */
    private String compressCopy(String path) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, opts);
        int sample = 1;
        while (Math.max(opts.outWidth, opts.outHeight) / (sample * 2) >= COMPRESS_MAX_SIDE) {
            sample *= 2;
        }
        opts = new BitmapFactory.Options();
        opts.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, opts);
        if (bitmap == null) {
            return null;
        }
        // The crop here is automatic and centred, and its output goes into the compress path;
        // PictureSelector instead opens a crop screen for the user and keeps that output as the
        // cut path.
        if (enableCrop && aspectX > 0 && aspectY > 0) {
            int w = bitmap.getWidth(), h = bitmap.getHeight();
            int cw = Math.min(w, h * aspectX / aspectY), ch = Math.min(h, w * aspectY / aspectX);
            bitmap = Bitmap.createBitmap(bitmap, (w - cw) / 2, (h - ch) / 2, Math.max(cw, 1), Math.max(ch, 1));
        }
        return writeJpeg(bitmap, "compress_", 80);
    }

    private String writeJpeg(Bitmap bitmap, String prefix, int quality) {
        File f = new File(app.getCacheDir(), prefix + System.nanoTime() + ".jpg");
        try (OutputStream out = new FileOutputStream(f)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out) ? f.getPath() : null;
        } catch (IOException e) {
            Log.w("PictureSelector", "cannot write " + f, e);
            return null;
        }
    }
}
