// Stand-in for BGAPhotoPicker's BGAPhotoPreviewActivity (not served): shows the photos it is given one at a time,
// from the current position; tapping the photo shows the next one.
package cn.bingoogolapple.photopicker.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class BGAPhotoPreviewActivity extends Activity {
    private ArrayList<String> photos;
    private int position;
    private TextView count;
    private ImageView image;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        photos = BGAPhotoPickerActivity.list(getIntent().getStringArrayListExtra(BGAPhotoPickerActivity.EXTRA_PREVIEW_PHOTOS));
        position = getIntent().getIntExtra(BGAPhotoPickerActivity.EXTRA_CURRENT_POSITION, 0);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        count = new TextView(this);
        count.setPadding(24, 24, 24, 24);
        root.addView(count);
        image = new ImageView(this);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        image.setOnClickListener(v -> {
            if (!photos.isEmpty()) {
                // Unlike the library, which swipes between pages, this stub steps on each tap and
                // wraps from the last photo to the first: with 3 photos, position 2 goes to 0.
                position = (position + 1) % photos.size();
                show();
            }
        });
        root.addView(image, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        show();
    }

    private void show() {
        if (photos.isEmpty()) {
            count.setText("0/0");
            return;
        }
        count.setText((position + 1) + "/" + photos.size());
        Glide.with(this).load(photos.get(position)).into(image);
    }

    public static class IntentBuilder {
        private final Intent mIntent;

        public IntentBuilder(Context context) {
            mIntent = new Intent(context, BGAPhotoPreviewActivity.class);
        }

        public IntentBuilder previewPhoto(String photoPath) {
            ArrayList<String> photos = new ArrayList<>();
            photos.add(photoPath);
            mIntent.putStringArrayListExtra(BGAPhotoPickerActivity.EXTRA_PREVIEW_PHOTOS, photos);
            return this;
        }

        public IntentBuilder previewPhotos(ArrayList<String> previewPhotos) {
            mIntent.putStringArrayListExtra(BGAPhotoPickerActivity.EXTRA_PREVIEW_PHOTOS, previewPhotos);
            return this;
        }

        public IntentBuilder currentPosition(int currentPosition) {
            mIntent.putExtra(BGAPhotoPickerActivity.EXTRA_CURRENT_POSITION, currentPosition);
            return this;
        }

        public Intent build() {
            return mIntent;
        }
    }
}
