/*
 * Lets the user crop an image passed in by Uri and returns the cropped copy to the caller.
 * onCreate loads the image and registers a completion listener. The confirm button then writes the
 * crop to a new PNG file in the cache directory, and the listener turns the outcome into an
 * activity result and closes the screen. cropFile is set in the confirm handler before the save
 * starts, which is why the listener can put it in the result.
 */
package com.valvatro.wowcolourshelf.common.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;

import com.valvatro.minisolibrary.activity.BaseActivity;
import com.valvatro.minisolibrary.base.BasePresenter;
import com.valvatro.minisolibrary.utils.StatusTitleUtils;
import com.valvatro.wowcolourshelf.R;
import com.valvatro.wowcolourshelf.utils.FileUtils;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;

public class PictureCroppingActivity extends BaseActivity {

    public static final String KEY_IMG_URI = "key_img_uri";
    public static final String KEY_CROP_IMG_URI = "key_crop_img_uri";

    CropImageView cropImageView;
    private File cropFile;
    private CropImageView.OnCropImageCompleteListener onCropImageCompleteListener = new CropImageView.OnCropImageCompleteListener() {

        @Override
        public void onCropImageComplete(CropImageView view, CropImageView.CropResult result) {
            Uri uri = result.getUri();
            if (result.isSuccessful() && uri != null) {
                Intent intent = new Intent();
                // The extra holds the File object, not the Uri the crop library reports.
                intent.putExtra(KEY_CROP_IMG_URI, cropFile);
                setResult(Activity.RESULT_OK, intent);
            } else {
                // This branch covers both a failed crop and a successful result that has no Uri.
                setResult(Activity.RESULT_CANCELED);
            }
            finish();
        }
    };

    @Override
    protected BasePresenter getPresenter() {
        // This screen has no presenter.
        return null;
    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_picture_cropping;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusTitleUtils.setStatuesColor(this, Color.BLACK, false);
        Bundle bundle = getIntent().getExtras();
        // With no extras no image is loaded, and the crop view stays empty.
        if (bundle != null) {
            Uri imgUri = bundle.getParcelable(KEY_IMG_URI);
            cropImageView.setImageUriAsync(imgUri);
        }
        cropImageView.setGuidelines(CropImageView.Guidelines.ON);
        cropImageView.setOnCropImageCompleteListener(onCropImageCompleteListener);
    }

    public void btn_confirm_onClick() {
        try {
            // The file name is the current time in milliseconds, so each confirm writes a new
            // file.
            String photoPath = getCacheDir().getPath() + "/" + System.currentTimeMillis() + ".png";
            cropFile = new File(photoPath);
            Uri saveUri = FileUtils.file2Uri(this, photoPath);
            // The save runs asynchronously, and its outcome reaches onCropImageCompleteListener.
            cropImageView.saveCroppedImageAsync(saveUri);
        } catch (Exception e) {
            // Any failure while building the path or Uri ends the screen as cancelled without
            // cropping.
            setResult(Activity.RESULT_CANCELED);
            finish();

        }

    }

    public void tvw_cancel_onClick() {
        // Finishes without calling setResult, so the caller gets Android's default result,
        // RESULT_CANCELED.
        finish();
    }

}
