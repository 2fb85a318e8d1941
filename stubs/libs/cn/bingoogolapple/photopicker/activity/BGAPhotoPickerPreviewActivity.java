// Stand-in for BGAPhotoPicker's BGAPhotoPickerPreviewActivity (not served): shows the photos to preview, each with
// a check box (the selected ones checked), and hands back the checked ones (getSelectedPhotos) when 确定 is
// tapped; back hands back the selection as given. The screen itself is BGAPhotoPickerActivity's.
package cn.bingoogolapple.photopicker.activity;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

public class BGAPhotoPickerPreviewActivity extends BGAPhotoPickerActivity {

    @Override
    protected ArrayList<String> photos() {
        return list(getIntent().getStringArrayListExtra(EXTRA_PREVIEW_PHOTOS));
    }

    @Override
    protected String title() {
        return "预览图片";
    }

    public static class IntentBuilder {
        private final Intent mIntent;

        public IntentBuilder(Context context) {
            mIntent = new Intent(context, BGAPhotoPickerPreviewActivity.class);
        }

        public IntentBuilder previewPhotos(ArrayList<String> previewPhotos) {
            mIntent.putStringArrayListExtra(EXTRA_PREVIEW_PHOTOS, previewPhotos);
            return this;
        }

        public IntentBuilder selectedPhotos(ArrayList<String> selectedPhotos) {
            mIntent.putStringArrayListExtra(EXTRA_SELECTED_PHOTOS, selectedPhotos);
            return this;
        }

        public IntentBuilder maxChooseCount(int maxChooseCount) {
            mIntent.putExtra(EXTRA_MAX_CHOOSE_COUNT, maxChooseCount);
            return this;
        }

        public IntentBuilder currentPosition(int currentPosition) {
            mIntent.putExtra(EXTRA_CURRENT_POSITION, currentPosition);
            return this;
        }

        /** Whether the photo was just taken: this stand-in previews all alike. */
        public IntentBuilder isFromTakePhoto(boolean isFromTakePhoto) {
            return this;
        }

        public Intent build() {
            return mIntent;
        }
    }
}
