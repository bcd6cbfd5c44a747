/*
 * Shows a horizontal carousel of wallpapers that opens at the one passed in the launching intent,
 * with info, save, share, set-as-wallpaper and favorite buttons acting on whichever item is
 * current. onCreate reads the list and the chosen wallpaper from the intent, finds its index by
 * matching image ids, wires the buttons and scrolls the carousel there. onCurrentItemChanged then
 * keeps position and wallpaper in step with the carousel. Storage-gated actions go through
 * checkStoragePermission, and after a grant onRequestPermissionsResult runs the action stored in
 * pendingAction with imagePath and the current wallpaper.
 */
package com.prisanex.paradise.activities;

import database.FavoriteDatabase;

import utils.AppUtils;
import utils.WallpaperActions;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.theme.Dispatcher;

import com.prisanex.paradise.R;
import com.prisanex.paradise.models.Wallpaper;
import com.yarolegovich.discretescrollview.DSVOrientation;
import com.yarolegovich.discretescrollview.DiscreteScrollView;
import com.yarolegovich.discretescrollview.transform.ScaleTransformer;

import ads.AdHelper;

import java.util.ArrayList;
import java.util.List;

import ui.DetailClickListener;
import ui.DelayedStartRunnable;
import ui.DialogItemListener;
import ui.SetWallpaperClickListener;
import ui.WallpaperAdapter;

public class ActivityWallpaperDetail extends BaseActivity implements DiscreteScrollView.OnItemChangedListener {

  /**
   * Fallback index used when the intent has no "POSITION_ID" extra; the id search in onCreate can
   * still replace it.
   */
  public static final int defaultPosition = 0;
  public Toolbar toolbar;
  public String selectedOption;
  public RelativeLayout coordinatorLayout;
  public AdHelper adHelper;
  public Dispatcher themeHelper;
  public String imagePath;

  public FavoriteDatabase favoriteManager;
  public LinearLayout bottomLayout;
  public int position;
  /**
   * Untyped list that onCreate replaces with the intent's serialized list; every read casts its
   * elements to Wallpaper.
   */
  public List wallpapers = new ArrayList<>();
  public Wallpaper wallpaper;
  public WallpaperActions wallpaperActions;
  public ProgressDialog progressDialog;
  /**
   * Chooses what onRequestPermissionsResult does after a grant: 0 downloads, 1 shares, 2 sets the
   * wallpaper, and any other value does nothing. It starts at 0, so download is the default.
   */
  public int pendingAction = 0;

  /**
   * The dialog preselects entry 0, so selectedOption starts as items[0] to match what the user
   * sees; OK hands imagePath and wallpaper to SetWallpaperClickListener, and Cancel just closes.
   */
  public final void showSetWallpaperDialog(String imagePath, Wallpaper wallpaper) {    //-----------------set img as wallpaper---------
    final String[] items = getResources().getStringArray(R.array.dialog_set_wallpaper);
    selectedOption = items[0];
    AlertDialog.Builder builder;
    if (themeHelper.isDarkTheme()) {
      builder = new AlertDialog.Builder(this, R.style.AlertDialogDark);
    } else {
      builder = new AlertDialog.Builder(this, R.style.AlertDialog);
    }
    builder.setTitle(R.string.dialog_set_title)
        .setSingleChoiceItems(items, 0, new DialogItemListener(this, items, 4))
        .setPositiveButton(R.string.dialog_option_ok, new SetWallpaperClickListener(this, imagePath, wallpaper))
        .setNegativeButton(R.string.dialog_option_cancel, null);
    final AlertDialog dialog = builder.show();
    // Buttons exist only after show(), so their text colour is set afterwards: white on the dark
    // theme, black on the light one, skipped if either button is missing.
    TextView tvBPos = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
    TextView tvBNeg = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);

    if (tvBPos != null && tvBNeg != null) {
      if (themeHelper.isDarkTheme()) {
        tvBPos.setTextColor(getResources().getColor(R.color.white));
        tvBNeg.setTextColor(getResources().getColor(R.color.white));
      } else {
        tvBPos.setTextColor(getResources().getColor(R.color.black));
        tvBNeg.setTextColor(getResources().getColor(R.color.black));
      }
    }
  }

  /**
   * Shows the filled icon when favoriteManager holds this img_id and the outline otherwise;
   * onCreate creates favoriteManager before its first call.
   */
  public final void updateFavoriteIcon(Wallpaper wallpaper) {  //---find like/dislike icon for fav--------------
    ImageView img = findViewById(R.id.img_favorite);
    if (favoriteManager.isFavorite(wallpaper.img_id)) {
      img.setImageResource(R.mipmap.ic_action_fav);
    } else {
      img.setImageResource(R.mipmap.ic_action_fav_outline);
    }
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    AppUtils.prepareActivity(this);
    themeHelper = new Dispatcher(this, 1);
    // Increments the app-wide counter on each creation of this screen.
    MyApplication.instance.counter++;
    if (themeHelper.isDarkTheme()) AppUtils.applyDarkTheme(this);else {
      AppUtils.applyLightTheme(this);
    }
    setContentView(R.layout.activity_wallpaper_detail);
    progressDialog = new ProgressDialog(this);
    wallpaperActions = new WallpaperActions(this);
    AppUtils.afterContentSet(this);
    coordinatorLayout = findViewById(R.id.coordinatorLayout);
    bottomLayout = findViewById(R.id.lyt_bottom);
    favoriteManager = new FavoriteDatabase(this);

    //------------cast data serialized---------------------------
    position = getIntent().getIntExtra("POSITION_ID", defaultPosition);
    wallpaper = (Wallpaper) getIntent().getSerializableExtra("key.EXTRA_OBJC");
    Bundle bundle = getIntent().getBundleExtra("key.BUNDLE");
    // The "key.BUNDLE" extra must be present, since the list is read from it without a null check.
    wallpapers = (List) bundle.getSerializable("key.ARRAY_LIST");

    // The intent index is only a first guess: the first element whose img_id equals the passed
    // wallpaper's id, ignoring case, wins. With ids [a, B, c] and passed id "b", position becomes
    // 1; with no match the intent value stays.
    if (wallpapers != null && wallpapers.size() > 0) {
      for (int i = 0; i < wallpapers.size(); i++) {
        Wallpaper w = (Wallpaper) wallpapers.get(i);
        if (w.getImg_id().equalsIgnoreCase(wallpaper.getImg_id())) {
          position = i;
          break;
        }
      }
    }

    toolbar = findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);
    if (getSupportActionBar() != null) {
      getSupportActionBar().setDisplayShowHomeEnabled(true);
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    // This branch looks only at the wallpaper passed in. With a path, all five buttons are wired
    // and the bars shown; without one, both bars are hidden and the light theme switches to a dark
    // navigation bar with the light-status-bar flag.
    if (wallpaper.img_path != null) {
      View btnInfo = findViewById(R.id.btn_info);
      // Each button gets its own DetailClickListener code, 0 to 4, in the order info, save, share,
      // set, favorite.
      btnInfo.setOnClickListener(new DetailClickListener(this, 0));

      View btnSave = findViewById(R.id.btn_save);
      btnSave.setOnClickListener(new DetailClickListener(this, 1));

      View btnShare = findViewById(R.id.btn_share);
      btnShare.setOnClickListener(new DetailClickListener(this, 2));

      View btnSetWallpaper = findViewById(R.id.btn_set_wallpaper);
      btnSetWallpaper.setOnClickListener(new DetailClickListener(this, 3));

      updateFavoriteIcon(wallpaper);
      View btnfav = findViewById(R.id.btn_favorite);
      btnfav.setOnClickListener(new DetailClickListener(this, 4));

      bottomLayout.setVisibility(View.VISIBLE);
      toolbar.setVisibility(View.VISIBLE);
    } else {
      bottomLayout.setVisibility(View.GONE);
      toolbar.setVisibility(View.GONE);
      if (!themeHelper.isDarkTheme()) {
        getWindow().setNavigationBarColor(getResources().getColor(R.color.colorToolbarDark));
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
      }
    }

    WallpaperAdapter wallpaperAdapter = new WallpaperAdapter(this);
    DiscreteScrollView scrollView = findViewById(R.id.viewpager);
    scrollView.setOrientation(DSVOrientation.HORIZONTAL);
    scrollView.setAdapter(wallpaperAdapter);
    // register this activity for item change callbacks
    scrollView.addOnItemChangedListener(this);
    scrollView.setItemTransitionTimeMillis(150);
    // 0.85 goes into minScale and the rest up to maxScale into maxMinDiff, so their sum always
    // equals maxScale.
    ScaleTransformer.Builder transformer = new ScaleTransformer.Builder();
    ScaleTransformer scaleTransformer = transformer.transformer;
    float maxScale = transformer.maxScale;
    scaleTransformer.minScale = 0.85f;
    scaleTransformer.maxMinDiff = maxScale - 0.85f;
    scrollView.setItemTransformer(scaleTransformer);
    // Each side of the display is scaled to 70% and rounded, e.g. 1080x2400 gives 756x1680. The
    // adapter is set again below after these sizes are filled in, and a failure here leaves the
    // sizes unset.
    try {
      Point size = new Point();
      Display display = getWindowManager().getDefaultDisplay();
      display.getSize(size);
      int mImgHeight = Math.round(size.y * 0.7f);
      int mImgWidth = Math.round(size.x * 0.7f);
      wallpaperAdapter.imageHeight = mImgHeight;
      wallpaperAdapter.imageWidth = mImgWidth;
    } catch (Exception e) {
      e.printStackTrace();
    }
    scrollView.setAdapter(wallpaperAdapter);
    // Scrolls only after the adapter is attached, so the index refers to the loaded list.
    scrollView.scrollToPosition(position);
    // Runs DelayedStartRunnable with code 5 two seconds later on this thread's looper.
    new Handler().postDelayed(new DelayedStartRunnable(this, 5), 2000);
    FrameLayout banner_ad = findViewById(R.id.frame_banner_Ad);
    loadBannerAd(banner_ad);
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    this.toolbar = null;
    this.selectedOption = null;
    this.coordinatorLayout = null;
    this.adHelper = null;
    this.themeHelper = null;

    this.favoriteManager = null;
    this.bottomLayout = null;
    this.wallpaperActions = null;
    this.progressDialog = null;
  }

  @Override
  public final boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      onBackPressed();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  /**
   * The item the carousel settles on becomes the wallpaper the buttons act on.
   */
  @Override
  public final void onCurrentItemChanged(RecyclerView.ViewHolder viewHolder, int adapterPosition) {
    // Ignores positions outside the list and any callback after onDestroy has cleared
    // favoriteManager.
    if (wallpapers == null || adapterPosition < 0 || adapterPosition >= wallpapers.size() || favoriteManager == null) {
      return;
    }
    position = adapterPosition;
    wallpaper = (Wallpaper) wallpapers.get(adapterPosition);
    // Items without a path leave the icon as it was.
    if (wallpaper.img_path != null) {
      updateFavoriteIcon(wallpaper);
    }
  }


  @Override
  public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // 1000 is the request code used by checkStoragePermission. Only the first grant result counts.
    // An empty result, as from a cancelled request, does nothing.
    if (requestCode == 1000) {
      try {
        if (grantResults != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
          int action = this.pendingAction;
          if (action == 0) {
            this.wallpaperActions.downloadWallpaper(this.wallpaper, this.progressDialog, this.imagePath);
          } else if (action == 1) {
            this.wallpaperActions.shareWallpaper(this.progressDialog, this.imagePath);
          } else if (action == 2) {
            // On API 24 and above, setting goes through the choice dialog and returns early; older
            // versions set the wallpaper directly on coordinatorLayout.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
              showSetWallpaperDialog(this.imagePath, this.wallpaper);
              return;
            }
            this.wallpaperActions.setWallpaper(this.coordinatorLayout, this.progressDialog, this.imagePath);
          }
        } else if (grantResults != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED) {
          Toast.makeText(this, getString(R.string.storage_txt), Toast.LENGTH_SHORT).show();
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }


  /**
   * Returns true when the caller may proceed at once: on API 33 and above no check is made, or
   * else the first entry of AppUtils.permissions is already granted. Otherwise it requests the
   * whole array under code 1000 and returns false, and the answer arrives in
   * onRequestPermissionsResult. An exception also returns true.
   */
  public final Boolean checkStoragePermission() {
    try {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        return Boolean.valueOf(true);
      }
      String[] permissions = AppUtils.permissions;
      if (ContextCompat.checkSelfPermission(this, permissions[0]) == PackageManager.PERMISSION_GRANTED) {
        return Boolean.valueOf(true);
      }
      requestPermissions(permissions, 1000);
      return Boolean.valueOf(false);
    } catch (Exception e) {
      e.printStackTrace();
      return Boolean.valueOf(true);
    }
  }
}
