// Stand-in for BGAPhotoPicker's BGAPhotoPickerActivity (not served), the front of the device's gallery and camera:
// shows the photos it is given (the selected ones and the files in the camera dir), each with a check box,
// and hands back the checked ones (getSelectedPhotos) when 确定 is tapped. With a camera dir, 拍照 stands in for
// the camera: it writes a plain picture there and checks it.
package cn.bingoogolapple.photopicker.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class BGAPhotoPickerActivity extends Activity {
    static final String EXTRA_CAMERA_FILE_DIR = "EXTRA_CAMERA_FILE_DIR";
    static final String EXTRA_SELECTED_PHOTOS = "EXTRA_SELECTED_PHOTOS";
    static final String EXTRA_MAX_CHOOSE_COUNT = "EXTRA_MAX_CHOOSE_COUNT";
    static final String EXTRA_PREVIEW_PHOTOS = "EXTRA_PREVIEW_PHOTOS";
    static final String EXTRA_CURRENT_POSITION = "EXTRA_CURRENT_POSITION";

    private ArrayList<String> selected;
    private int maxChooseCount;
    private TextView submit;
    private GridLayout grid;

    public static ArrayList<String> getSelectedPhotos(Intent intent) {
        return intent.getStringArrayListExtra(EXTRA_SELECTED_PHOTOS);
    }

    static ArrayList<String> list(ArrayList<String> photos) {
        return photos != null ? photos : new ArrayList<>();
    }

    /** The photos shown: the selected ones, then the files in the camera dir. */
    protected ArrayList<String> photos() {
        // Unlike the library, which lists the device's images from its media store, this stub
        // offers only the selected paths and the camera dir's files, so a picture shows here only
        // if it is in one of them.
        ArrayList<String> photos = new ArrayList<>(selected);
        File dir = (File) getIntent().getSerializableExtra(EXTRA_CAMERA_FILE_DIR);
        File[] files = dir != null ? dir.listFiles() : null;
        if (files != null) {
            for (File file : files) {
                if (file.isFile() && !photos.contains(file.getAbsolutePath())) {
                    photos.add(file.getAbsolutePath());
                }
            }
        }
        return photos;
    }

    protected String title() {
        return "选择图片";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        selected = new ArrayList<>(list(getIntent().getStringArrayListExtra(EXTRA_SELECTED_PHOTOS)));
        maxChooseCount = getIntent().getIntExtra(EXTRA_MAX_CHOOSE_COUNT, 1);
        // back hands back the selection as it was given
        setResult(RESULT_CANCELED, new Intent().putStringArrayListExtra(EXTRA_SELECTED_PHOTOS, new ArrayList<>(selected)));

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        TextView title = new TextView(this);
        title.setText(title());
        title.setPadding(24, 24, 24, 24);
        bar.addView(title, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        File dir = (File) getIntent().getSerializableExtra(EXTRA_CAMERA_FILE_DIR);
        if (dir != null) {
            TextView camera = new TextView(this);
            camera.setText("拍照");
            camera.setPadding(24, 24, 24, 24);
            camera.setOnClickListener(v -> takePhoto(dir));
            bar.addView(camera);
        }
        submit = new TextView(this);
        submit.setPadding(24, 24, 24, 24);
        submit.setOnClickListener(v -> {
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_SELECTED_PHOTOS, selected));
            finish();
        });
        bar.addView(submit);
        root.addView(bar);

        grid = new GridLayout(this);
        grid.setColumnCount(3);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(grid);
        root.addView(scroll, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        showPhotos();
    }

    private void showPhotos() {
        grid.removeAllViews();
        int size = getResources().getDisplayMetrics().widthPixels / 3;
        for (String path : photos()) {
            FrameLayout cell = new FrameLayout(this);
            ImageView image = new ImageView(this);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(this).load(path).into(image);
            cell.addView(image, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            CheckBox check = new CheckBox(this);
            check.setText(new File(path).getName());
            check.setChecked(selected.contains(path));
            check.setOnClickListener(v -> {
                if (!check.isChecked()) {
                    selected.remove(path);
                } else if (selected.size() >= maxChooseCount) {
                    check.setChecked(false);
                    Toast.makeText(this, "最多只能选择" + maxChooseCount + "张图片", Toast.LENGTH_SHORT).show();
                } else {
                    selected.add(path);
                }
                showCount();
            });
            cell.addView(check, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
            grid.addView(cell, size, size);
        }
        showCount();
    }

    /** The camera: a new plain picture in the dir, checked while there is room. */
    private void takePhoto(File dir) {
        // Unlike the library, which hands the shot to the system camera app, this stub writes the
        // picture itself and never leaves the screen.
        dir.mkdirs();
        File photo = new File(dir, "photo_" + (dir.list().length + 1) + ".jpg");
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff000000 | photo.getName().hashCode());
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            Toast.makeText(this, "拍照失败", Toast.LENGTH_SHORT).show();
            return;
        }
        if (selected.size() < maxChooseCount) selected.add(photo.getAbsolutePath());
        showPhotos();
    }

    private void showCount() {
        submit.setText("确定(" + selected.size() + "/" + maxChooseCount + ")");
    }

    public static class IntentBuilder {
        private final Intent mIntent;

        public IntentBuilder(Context context) {
            mIntent = new Intent(context, BGAPhotoPickerActivity.class);
        }

        /** Where the camera's photos are; its files are offered with the selected photos. */
        public IntentBuilder cameraFileDir(File cameraFileDir) {
            mIntent.putExtra(EXTRA_CAMERA_FILE_DIR, cameraFileDir);
            return this;
        }

        public IntentBuilder maxChooseCount(int maxChooseCount) {
            mIntent.putExtra(EXTRA_MAX_CHOOSE_COUNT, maxChooseCount);
            return this;
        }

        public IntentBuilder selectedPhotos(ArrayList<String> selectedPhotos) {
            mIntent.putStringArrayListExtra(EXTRA_SELECTED_PHOTOS, selectedPhotos);
            return this;
        }

        /** A gallery's scrolling option: this stand-in has nothing to pause. */
        public IntentBuilder pauseOnScroll(boolean pauseOnScroll) {
            return this;
        }

        public Intent build() {
            return mIntent;
        }
    }
}
