/*
 * Lets the user crop a remote image and set it as wallpaper. onCreate reads the image URL from the
 * intent and closes at once if it is missing. loadImage then either reuses a cached copy in the
 * cache directory's wallpaper folder or downloads it there. showImage decodes the file into
 * cropImageView and enables the done button. A failure at either step shows a message and closes
 * the screen.
 */
package com.prisanex.paradise.activities;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.canhub.cropper.CropImageView;
import com.prisanex.paradise.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import app.theme.Dispatcher;
import crop.CropClickHandler;
import download.Error;
import download.OnDownloadListener;
import request.DownloadRequestBuilder;
import utils.AppUtils;

/**
 * Crop and set: fetches the image at EXTRA_IMAGE_PATH, lets the user pick a rectangle of it in
 * cropImageView, and on the apply button (CropClickHandler) sets the cropped part on the home
 * screen, the lock screen or both (ClickDispatcher kind 6, DialogItemListener kind 1 and
 * DialogOkListener kind 1 keep selectedOption and croppedBitmap here).
 */
public class ActivityCropWallpaper extends BaseActivity {

    /**
     * Intent extra holding the image URL; without it the screen finishes right away.
     */
    public static final String EXTRA_IMAGE_PATH = "imagePath";

    public CropImageView cropImageView;
    public String selectedOption;
    public Bitmap croppedBitmap;
    public String imagePath;
    public Dispatcher themeHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        themeHelper = new Dispatcher(this, 1);
        if (themeHelper.isDarkTheme()) {
            AppUtils.applyDarkTheme(this);
        } else {
            AppUtils.applyLightTheme(this);
        }
        setContentView(R.layout.activity_crop_wallpaper);
        AppUtils.afterContentSet(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(R.string.set_crop);
        }
        cropImageView = findViewById(R.id.cropImageView);
        new CropClickHandler(this).attach(findViewById(R.id.btn_done));
        imagePath = getIntent().getStringExtra(EXTRA_IMAGE_PATH);
        if (imagePath == null) {
            finish();
            return;
        }
        loadImage();
    }

    /**
     * Fetches the image into the cache (once) and shows it in the crop view.
     */
    public void loadImage() {
        // The cache file name is the URL's decoded file name, so the same URL maps to the same
        // file and is fetched only once; an existing file is used as it is.
        String dir = new File(getCacheDir(), "wallpaper").getAbsolutePath();
        String name = Uri.decode(AppUtils.getFileName(imagePath));
        File file = new File(dir, name);
        if (file.exists()) {
            showImage(file);
            return;
        }
        DownloadRequestBuilder request = new DownloadRequestBuilder();
        request.url = imagePath;
        request.dirPath = dir;
        request.fileName = name;
        request.start(new OnDownloadListener() {
            @Override
            public void onDownloadComplete() {
                showImage(file);
            }

            @Override
            public void onError(Error error) {
                // No toast once the screen is already closing.
                if (isFinishing()) {
                    return;
                }
                Toast.makeText(ActivityCropWallpaper.this, R.string.download_unable, Toast.LENGTH_SHORT).show();
                finish();
            }
        });
    }

    public void showImage(File file) {
        // Returns when the screen is closing or after onDestroy has cleared cropImageView, since a
        // download can complete late.
        if (isFinishing() || cropImageView == null) {
            return;
        }
        Bitmap bitmap = null;
        try (FileInputStream in = new FileInputStream(file)) {
            // decodeStream returns null for data it cannot decode, which is handled below the same
            // way as an I/O error.
            bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            e.printStackTrace();
        }
        findViewById(R.id.progressBar).setVisibility(View.GONE);
        if (bitmap == null) {
            Toast.makeText(this, R.string.snack_bar_failed, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        cropImageView.setImageBitmap(bitmap);
        // The done button is enabled only once a bitmap is in the crop view.
        findViewById(R.id.btn_done).setEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping these references lets the bitmaps be collected and makes a late showImage
        // return early.
        cropImageView = null;
        croppedBitmap = null;
        themeHelper = null;
    }
}
