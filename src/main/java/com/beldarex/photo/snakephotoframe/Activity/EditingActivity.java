/*
 * Lets the user build a square picture from a chosen photo, a frame image and stickers, and save
 * it as a PNG. onCreate loads the photo from AppData.imageUri and the frame from
 * AppData.frameBitmap, then sends every toolbar tap through onClick, where each panel button shows
 * its own panel (stickers, filter thumbnails, frame list, brightness bar) and hides the other
 * three. Filters always render from originalBitmap on a background task and the result replaces
 * what collageView shows; a gallery pick or a flip updates originalBitmap, so later filters start
 * from the new picture. Text stickers pass through showTextDialog, changeFont and textstick, which
 * share textEditText, typeface and textColorHex. Saving captures captureLayout's drawing cache,
 * writes it under the public Pictures folder and then moves to the share screen, either directly
 * or through the interstitial ad listener.
 */
package com.beldarex.photo.snakephotoframe.Activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beldarex.photo.snakephotoframe.R;
import com.beldarex.photo.snakephotoframe.Utility.AppData;
import com.beldarex.photo.snakephotoframe.Utils.BrightnessUtils;
import com.beldarex.photo.snakephotoframe.Utils.CollageTouchListener;
import com.beldarex.photo.snakephotoframe.Utils.FilterUtils;
import com.beldarex.photo.snakephotoframe.Utils.FontItem;
import com.beldarex.photo.snakephotoframe.view.CollageView;
import com.beldarex.photo.snakephotoframe.view.RoundImageView;
import com.bumptech.glide.Glide;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.xiaopo.flying.sticker.Sticker;
import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.TextSticker;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

import adapter.FontAdapter;
import adapter.FrameAdapter;

/**
 * Acts as the click listener for all ten toolbar buttons registered in onCreate.
 */
public class EditingActivity extends Activity implements View.OnClickListener {
    /**
     * Set in onCreate.
     */
    public ImageView frameImage;
    /**
     * Created anew by showFilterProgress for each filter run and closed by dismissProgress.
     */
    ProgressDialog progressDialog;
    /**
     * Source image that every filter renders from; it is replaced on a gallery pick and flipped by
     * the flip button, so filters never stack on an earlier filter's output.
     */
    private Bitmap originalBitmap;
    private EditText textEditText;
    private Bitmap backupBitmap;
    /**
     * Output of applyFilter, written on the background thread and read, then cleared, in
     * onPostExecute; null means the displayed image should stay as it is.
     */
    private Bitmap filteredBitmap;
    private ImageView saveButton;
    private CollageView collageView;
    private NativeBannerAd nativeBannerAd;
    private NativeAdLayout nativeAdContainer;
    private com.google.android.gms.ads.InterstitialAd interstitialAd;
    private ImageView backButton;
    private StickerView stickerView;
    private TextView selectButton;
    private FontAdapter fontAdapter;
    private ImageView colorPicker;
    private ArrayList<FontItem> textFonts;
    private RecyclerView customTextRecycler;
    private TextView textButton;
    private TextView abcStickerButton;
    private TextSticker textSticker;
    private Dialog textDialog;
    private Typeface typeface;
    LinearLayout bottomLayout;
    private TextView effectsButton;
    private LinearLayout adLayout;
    private TextView flipButton;
    private RecyclerView stickerRecyclerView;
    private SeekBar brightnessSeekBar;
    private TextView galleryButton;
    private HorizontalScrollView effectsScrollView;
    /**
     * Uppercase hex of the text color without a leading '#', for example "FF000000" for opaque
     * black; textstick prepends '#' before parsing it.
     */
    private String textColorHex;
    private TextView brightnessButton;
    private TextView stickerButton;
    private RelativeLayout captureLayout;
    private Bitmap placeholderBitmap;
    RecyclerView frameRecyclerView;
    /**
     * Thumbnail labels, index-aligned with filterDrawableIds; both hold 18 entries, and a position
     * here is the filterIndex later passed to ApplyFilterTask.
     */
    private int[] filterNameIds = {
            R.string.text_filter_normal,
            R.string.text_filter_in1977,
            R.string.text_filter_amaro,
            R.string.text_filter_brannan,
            R.string.text_filter_early_bird,
            R.string.text_filter_hefe,
            R.string.text_filter_hudson,
            R.string.text_filter_inkwell,
            R.string.text_filter_lomofi,
            R.string.text_filter_lord_kelvin,
            R.string.text_filter_nashville,
            R.string.text_filter_rise,
            R.string.text_filter_sierra,
            R.string.text_filter_sutro,
            R.string.text_filter_toaster,
            R.string.text_filter_valencia,
            R.string.text_filter_walden,
            R.string.text_filter_xproii
    };
    private LinearLayout imagesLayout;
    /**
     * Filled by initFilterMap; ApplyFilterTask reads its filters collection by thumbnail position
     * for every index except 0.
     */
    private FilterUtils.FilterManager filterManager = new FilterUtils.FilterManager();
    private int[] filterDrawableIds = {
            R.drawable.filter_normal,
            R.drawable.filter_in1977,
            R.drawable.filter_amaro,
            R.drawable.filter_brannan,
            R.drawable.filter_early_bird,
            R.drawable.filter_hefe,
            R.drawable.filter_hudson,
            R.drawable.filter_inkwell,
            R.drawable.filter_lomofi,
            R.drawable.filter_lord_kelvin,
            R.drawable.filter_nashville,
            R.drawable.filter_rise,
            R.drawable.filter_sierra,
            R.drawable.filter_sutro,
            R.drawable.filter_toaster,
            R.drawable.filter_valencia,
            R.drawable.filter_walden,
            R.drawable.filter_xproii
    };
    /**
     * One check icon per thumbnail, appended in thumbnail order so that the list index equals the
     * filter index.
     */
    private List<ImageView> filterSelectIcons = new ArrayList<>();
    /**
     * Last filter that applyFilter rendered; null forces the next apply to run whichever filter is
     * chosen.
     */
    private GPUImageFilter currentFilter;
    /**
     * Empty until showTextDialog fills it.
     */
    String[] fontFiles = new String[]{};

    private void goToSocialShare() {
        // finish() removes the editor from the back stack, so pressing back on the share screen
        // does not return here.
        startActivity(new Intent(EditingActivity.this, SocialSharActivity.class));
        finish();
    }

    private void openGallery() {
        Intent galleryIntent = new Intent();
        galleryIntent.setType("image/*");
        galleryIntent.setAction("android.intent.action.PICK");
        // Request code 3 is the only code onActivityResult acts on.
        startActivityForResult( Intent.createChooser(galleryIntent, "Select Picture"), 3);
    }

    private void showFilterProgress() {
        this.progressDialog = new ProgressDialog(this);
        // Outside taps cannot close the dialog while a filter renders; each call replaces the
        // field, and dismissProgress only closes the dialog it currently references.
        this.progressDialog.setCanceledOnTouchOutside(false);
        this.progressDialog.setMessage("Applying Filter...");
        this.progressDialog.show();
    }

    private void applyFilter(GPUImageFilter filter) {
        // Cleared first so that a skipped render leaves null, which tells onPostExecute not to
        // touch the view.
        this.filteredBitmap = null;
        // Renders only when no filter has been applied yet or the new filter's runtime class
        // differs from the last one. Example: tapping Normal twice creates two plain
        // GPUImageFilter objects of the same class, so the second tap leaves filteredBitmap null
        // and the screen unchanged.
        if (this.currentFilter == null || (filter != null && !this.currentFilter.getClass().equals(filter.getClass()))) {
            this.currentFilter = filter;
            jp.co.cyberagent.android.gpuimage.GPUImage gpuImage = new jp.co.cyberagent.android.gpuimage.GPUImage(this);
            // Always starts from originalBitmap rather than from what collageView shows, so
            // switching filters replaces the previous effect instead of layering on top of it.
            gpuImage.setImage(this.originalBitmap);
            gpuImage.setFilter(filter);
            // Runs on the ApplyFilterTask worker thread; the result only reaches the screen in
            // onPostExecute.
            this.filteredBitmap = gpuImage.getBitmapWithFilterApplied();
        }
    }

    private void setColorHex(int color) {
        // Integer.toHexString drops leading zeros, so opaque colors give eight digits (0xFFF44336
        // becomes "FFF44336") while a color whose alpha is below 0x10 gives fewer; textstick
        // parses this string after adding '#'.
        this.textColorHex = Integer.toHexString(color);
        this.textColorHex = this.textColorHex.toUpperCase();
    }

    public void setTextColor(int color) {
        // The null check covers calls made before showTextDialog has created the edit field.
        if (this.textEditText != null) {
            this.textEditText.setTextColor(color);
        }
    }

    public void addSticker(Drawable drawable) {
        // Called from StickerAdapter item taps; the drawable is wrapped in a DrawableSticker
        // before it goes to stickerView.
        this.stickerView.b(new com.xiaopo.flying.sticker.DrawableSticker(drawable), 16);
        this.stickerView.B(true);
    }

    private void loadNativeBannerAd() {
        // The placement id comes from the face_native_banner string resource; of the listener
        // callbacks, only onAdLoaded does any work.
        this.nativeBannerAd = new NativeBannerAd(this, getResources().getString(R.string.face_native_banner));
        this.nativeBannerAd.setAdListener(new NativeAdListener() {
            public void onAdClicked(Ad ad) {
            }

            public void onError(Ad ad, AdError adError) {
            }

            public void onLoggingImpression(Ad ad) {
            }

            public void onMediaDownloaded(Ad ad) {
            }

            public void onAdLoaded(Ad ad) {
                // Populates only when the ad that loaded is the same instance still held in
                // nativeBannerAd.
                if (EditingActivity.this.nativeBannerAd != null && EditingActivity.this.nativeBannerAd == ad) {
                    EditingActivity.this.populateNativeAd(EditingActivity.this.nativeBannerAd);
                }
            }
        });
        this.nativeBannerAd.loadAd();
    }

    private void saveImage() {
        this.stickerView.C(!this.stickerView.u());
        // With the drawing cache on, getDrawingCache returns a bitmap of the layout as drawn, so
        // the file holds the photo, frame and stickers at the capture area's on-screen size; the
        // cache is switched off again only after a successful write.
        this.captureLayout.setDrawingCacheEnabled(true);
        Bitmap captureBitmap = this.captureLayout.getDrawingCache();
        File mainFolder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/" + getResources().getString(R.string.app_name));
        mainFolder.mkdirs();
        // The name uses the current time in milliseconds, as in Frame<millis>.png, so each save
        // writes a new file in Pictures/<app_name>.
        File imgPathToSave = new File(mainFolder, "Frame" + System.currentTimeMillis() + ".png");
        // Recorded before writing, so the path is set even when the write below fails.
        com.beldarex.photo.snakephotoframe.Utility.AppData.savedFilePath = imgPathToSave.getPath();
        if (imgPathToSave.exists()) {
            imgPathToSave.delete();
        }
        try {
            if (!imgPathToSave.exists()) {
                imgPathToSave.createNewFile();
            }
            FileOutputStream fos = new FileOutputStream(imgPathToSave);
            // PNG is lossless, so Bitmap.compress ignores the quality value of 10.
            captureBitmap.compress(Bitmap.CompressFormat.PNG, 10, fos);
            fos.close();
            this.captureLayout.setDrawingCacheEnabled(false);
        } catch (Exception e) {
            e.printStackTrace();
            // After a failure the user sees a toast, and no media scan, ad or navigation follows.
            Toast.makeText(this, "Image not saved", Toast.LENGTH_SHORT).show();
            return;
        }
        // Asks the media scanner to index the new file so that gallery apps list it.
        sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE").setData(Uri.fromFile(new File(com.beldarex.photo.snakephotoframe.Utility.AppData.savedFilePath))));
        // When b() is true, i() is called and the move to the share screen is left to the f()
        // callback set in loadInterstitialAd; otherwise navigation happens here.
        if (this.interstitialAd.b()) {
            this.interstitialAd.i();
        } else {
            goToSocialShare();
        }
    }

    private void dismissProgress() {
        // Does nothing when no dialog has been created or it is already closed.
        if (this.progressDialog != null && this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }
    }

    // Type 1 flips vertically, type 2 horizontally; any other type returns null.
    public static Bitmap flipBitmap(Bitmap source, int type) {
        Matrix matrix = new Matrix();
        switch (type) {
            case 1:
                matrix.preScale(1.0f, -1.0f);
                break;
            case 2:
                matrix.preScale(-1.0f, 1.0f);
                break;
            default:
                return null;
        }
        // With filter set to true the sampling is smoothed, and the size is kept: a 1080x720
        // bitmap stays 1080x720, with its columns reversed for type 2.
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }

    /**
     * Turns a picked image URI into a filesystem path, or null. Document-provider media URIs go
     * through MediaStore, other content URIs are queried for _data directly, and file URIs return
     * their own path.
     */
    public static String getFilePath(Context context, Uri uri) {
        boolean needToCheckUri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
        Log.i("URI", String.valueOf(uri));
        String uriStr = String.valueOf(uri);
        // The MediaStore lookup is used only on KitKat or later and only when the URI string
        // contains media.documents; any scheme other than content or file gives null.
        if (!needToCheckUri || !uriStr.contains("media.documents")) {
            return "content".equalsIgnoreCase(uri.getScheme()) ? getDataColumn(context, uri, null, null) : "file".equalsIgnoreCase(uri.getScheme()) ? uri.getPath() : null;
        }
        String[] split = uri.toString().split("/");
        String lastValue = split[split.length - 1];
        // Example: a URI ending in image%3A42 splits on the encoded colon into type "image" and id
        // "42", and the id becomes the _id=? argument.
        String[] typeAndId = lastValue.split("%3A");
        String type = typeAndId[0];
        Uri contentUri = null;
        // Only the image type maps to a collection; any other type leaves contentUri null for the
        // query.
        if ("image".equals(type)) {
            contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        }
        return getDataColumn(context, contentUri, "_id=?", new String[]{typeAndId[1]});
    }

    /**
     * Returns the _data column of the first matching row, or null when the query gives no cursor
     * or no rows.
     */
    public static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        Cursor cursor = null;
        String[] projection = new String[]{"_data"};
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            if (cursor == null || !cursor.moveToFirst()) {
                return null;
            }
            // A provider that does not return a _data column gives no path.
            int index = cursor.getColumnIndex("_data");
            return index < 0 ? null : cursor.getString(index);
        } finally {
            // The cursor is closed on every path, including the early null return.
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Request code 3 matches the one used in openGallery. Any other
     * result is ignored.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent returnFromGalleryIntent) {
        super.onActivityResult(requestCode, resultCode, returnFromGalleryIntent);
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case 3:
                        Uri imgUriSelect = returnFromGalleryIntent.getData();
                        String imgPathSelect = getFilePath(this, imgUriSelect);
                        // BitmapFactory.decodeFile returns null when the path is null or the file
                        // cannot be decoded.
                        Bitmap bitmap = BitmapFactory.decodeFile(imgPathSelect);
                        this.collageView.setImageBitmap(bitmap);
                        // Without a path, the picture is read from the URI itself.
                        if (bitmap == null) {
                            this.collageView.setImageURI(imgUriSelect);
                        }
                        // Reads back whatever collageView now holds, which needs the drawable to
                        // be a BitmapDrawable; all three fields receive the same Bitmap object.
                        this.originalBitmap = ((BitmapDrawable) this.collageView.getDrawable()).getBitmap();
                        this.filteredBitmap = ((BitmapDrawable) this.collageView.getDrawable()).getBitmap();
                        this.backupBitmap = ((BitmapDrawable) this.collageView.getDrawable()).getBitmap();
                        // Reset so the next filter tap renders even if it matches the filter used
                        // on the previous photo.
                        this.currentFilter = null;
                        return;
                    default:
                        return;
                }
            default:
                return;
        }
    }

    public void onBackPressed() {
        // Each back press closes one open panel, in this order, and the
        // activity only handles back itself once none are open.
        if (this.bottomLayout.getVisibility() == View.VISIBLE) {
            this.bottomLayout.setVisibility(View.GONE);
        } else if (this.brightnessSeekBar.getVisibility() == View.VISIBLE) {
            this.brightnessSeekBar.setVisibility(View.GONE);
        } else if (this.effectsScrollView.getVisibility() == View.VISIBLE) {
            this.effectsScrollView.setVisibility(View.GONE);
        } else if (this.frameRecyclerView.getVisibility() == View.VISIBLE) {
            this.frameRecyclerView.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * The text, flip and save actions hide panels before they act, and the gallery and back
     * buttons change no panel here.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                onBackPressed();
                return;
            case R.id.ivSticker:
                // The sticker and alphabet buttons share one RecyclerView in bottomLayout and
                // differ only in the id array given to the adapter.
                this.stickerRecyclerView.setAdapter(new StickerAdapter(this, AppData.stickerDrawableIds));
                this.stickerButton.setVisibility(View.VISIBLE);
                this.bottomLayout.getVisibility();
                this.bottomLayout.setVisibility(View.VISIBLE);
                this.brightnessSeekBar.setVisibility(View.GONE);
                this.effectsScrollView.setVisibility(View.GONE);
                this.frameRecyclerView.setVisibility(View.GONE);
                return;
            case R.id.ivEffeccts:
                this.bottomLayout.setVisibility(View.GONE);
                this.brightnessSeekBar.setVisibility(View.GONE);
                this.frameRecyclerView.setVisibility(View.GONE);
                this.effectsScrollView.getVisibility();
                this.effectsScrollView.setVisibility(View.VISIBLE);
                // The thumbnail row becomes visible here, right after initFilterMap registers the
                // filters that ApplyFilterTask looks up by index.
                initFilterMap();
                return;
            case R.id.iv_abcSticker:
                this.stickerRecyclerView.setAdapter(new StickerAdapter(this, AppData.abcStickerDrawableIds));
                this.stickerButton.setVisibility(View.VISIBLE);
                this.bottomLayout.getVisibility();
                this.bottomLayout.setVisibility(View.VISIBLE);
                this.brightnessSeekBar.setVisibility(View.GONE);
                this.effectsScrollView.setVisibility(View.GONE);
                this.frameRecyclerView.setVisibility(View.GONE);
                return;
            case R.id.iv_Select:
                this.bottomLayout.setVisibility(View.GONE);
                this.effectsScrollView.setVisibility(View.GONE);
                this.brightnessSeekBar.setVisibility(View.GONE);
                // Both branches end with the frame list visible.
                if (this.frameRecyclerView.getVisibility() == View.GONE) {
                    this.frameRecyclerView.setVisibility(View.VISIBLE);
                    return;
                }
                this.frameRecyclerView.setVisibility(View.VISIBLE);
                return;
            case R.id.ivText:
                this.brightnessSeekBar.setVisibility(View.GONE);
                this.effectsScrollView.setVisibility(View.GONE);
                this.frameRecyclerView.setVisibility(View.GONE);
                this.bottomLayout.setVisibility(View.GONE);
                // Opens a new text dialog; the sticker itself is created later by textstick.
                showTextDialog(v);
                return;
            case R.id.iv_Gallary:
                openGallery();
                return;
            case R.id.iv_Save:
                this.effectsScrollView.setVisibility(View.GONE);
                this.frameRecyclerView.setVisibility(View.GONE);
                this.brightnessSeekBar.setVisibility(View.GONE);
                // The effect, frame and brightness panels are hidden before saveImage captures the
                // layout.
                saveImage();
                return;
            case R.id.ivFlip:
                this.bottomLayout.setVisibility(View.GONE);
                this.effectsScrollView.setVisibility(View.GONE);
                this.brightnessSeekBar.setVisibility(View.GONE);
                this.frameRecyclerView.setVisibility(View.GONE);
                // renderedBitmap is what is on screen, possibly filtered; it is flipped for
                // display while originalBitmap and backupBitmap are flipped too, so a later filter
                // renders in the same orientation.
                Bitmap renderedBitmap = ((BitmapDrawable) this.collageView.getDrawable()).getBitmap();
                this.backupBitmap = flipBitmap(this.backupBitmap, 2);
                this.originalBitmap = flipBitmap(this.originalBitmap, 2);
                this.collageView.setImageBitmap(flipBitmap(renderedBitmap, 2));
                // filteredBitmap now holds the flipped on-screen image.
                this.filteredBitmap = ((BitmapDrawable) this.collageView.getDrawable()).getBitmap();
                return;
            case R.id.ivBraightness:
                this.bottomLayout.setVisibility(View.GONE);
                this.effectsScrollView.setVisibility(View.GONE);
                this.frameRecyclerView.setVisibility(View.GONE);
                // Both branches leave the brightness bar visible.
                if (this.brightnessSeekBar.getVisibility() == View.GONE) {
                    this.brightnessSeekBar.setVisibility(View.VISIBLE);
                    return;
                } else {
                    this.brightnessSeekBar.setVisibility(View.VISIBLE);
                    return;
                }
            default:
                return;
        }
    }

    /**
     * Order matters: the photo must be on collageView before its drawable is read back into the
     * three bitmap fields, and the filter thumbnails are built last.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.change_mainactivity);
        loadNativeBannerAd();
        loadInterstitialAd();
        this.captureLayout = (RelativeLayout) findViewById(R.id.capture_Main);
        this.captureLayout.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint({"ClickableViewAccessibility"})
            public boolean onTouch(View view, MotionEvent motion) {
                EditingActivity.this.stickerView.C(!EditingActivity.this.stickerView.u());
                // Returning false leaves the touch unconsumed by this listener.
                return false;
            }
        });
        this.stickerView = (StickerView) findViewById(R.id.sticker_view);
        this.stickerView.j();
        this.stickerView.D(new StickerView.OnStickerOperationListener() {
            public void a(Sticker sticker) {
                Log.d(v0.v_2.a, "onDoubleTapped: double tap will be with two click");
            }

            public void c(Sticker sticker) {
                if (sticker instanceof TextSticker) {
                    EditingActivity.this.stickerView.z(sticker);
                    EditingActivity.this.stickerView.invalidate();
                }
                Log.d(v0.v_2.a, "onStickerClicked");
            }

            public void b(Sticker sticker) {
                Log.d(v0.v_2.a, "onStickerZoomFinished");
            }

            public void f(Sticker sticker) {
                Log.d(v0.v_2.a, "onStickerAdded");
            }

            public void g(Sticker sticker) {
                Log.d(v0.v_2.a, "onStickerFlipped");
            }

            public void e(Sticker sticker) {
                Log.d(v0.v_2.a, "onStickerDeleted");
            }

            public void d(Sticker sticker) {
                Log.d(v0.v_2.a, "onStickerDragFinished");
            }
        });
        this.stickerView.setBackgroundColor(Color.WHITE);
        this.stickerView.C(false);
        this.stickerView.B(true);
        this.galleryButton = (TextView) findViewById(R.id.iv_Gallary);
        this.selectButton = (TextView) findViewById(R.id.iv_Select);
        frameImage = (ImageView) findViewById(R.id.ivFrame);
        this.collageView = (CollageView) findViewById(R.id.main_collegePhtoo);
        this.effectsButton = (TextView) findViewById(R.id.ivEffeccts);
        this.brightnessButton = (TextView) findViewById(R.id.ivBraightness);
        this.flipButton = (TextView) findViewById(R.id.ivFlip);
        this.textButton = (TextView) findViewById(R.id.ivText);
        this.brightnessSeekBar = (SeekBar) findViewById(R.id.seekbar_bright);
        this.backButton = (ImageView) findViewById(R.id.ivBack);
        this.saveButton = (ImageView) findViewById(R.id.iv_Save);
        this.bottomLayout = (LinearLayout) findViewById(R.id.ll_bottomview);
        this.stickerRecyclerView = (RecyclerView) findViewById(R.id.recyleview_sticker);
        this.abcStickerButton = (TextView) findViewById(R.id.iv_abcSticker);
        this.stickerButton = (TextView) findViewById(R.id.ivSticker);
        this.effectsScrollView = (HorizontalScrollView) findViewById(R.id.scrollEffects);
        // The capture area is a square one screen-width wide, for example 1080x1080 pixels on a
        // display 1080 pixels wide, which also sets the saved image size.
        this.captureLayout.getLayoutParams().height = getScreenWidth();
        this.captureLayout.getLayoutParams().width = getScreenWidth();
        frameImage.setImageBitmap(AppData.frameBitmap);
        // The decoded bitmap is replaced at once by setImageURI on the same URI, so what is shown
        // is the content loaded from the URI.
        Bitmap bitmap = BitmapFactory.decodeFile(getFilePath(this, AppData.imageUri));
        this.collageView.setImageBitmap(bitmap);
        this.collageView.setImageURI(AppData.imageUri);
        this.collageView.setOnTouchListener(new CollageTouchListener());
        this.frameRecyclerView = (RecyclerView) findViewById(R.id.frame_recycleview);
        frameImage.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View view, MotionEvent motion) {
                // Consumes no touches on the frame image.
                return false;
            }
        });
        this.stickerRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));
        this.frameRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));
        // Frame thumbnails come from AppData.frameIds; the list starts hidden until the select
        // button shows it.
        this.frameRecyclerView.setAdapter(new FrameAdapter(this, com.beldarex.photo.snakephotoframe.Utility.AppData.frameIds));
        this.frameRecyclerView.setVisibility(View.GONE);
        this.brightnessSeekBar.setOnSeekBarChangeListener(new BrightnessChangeListener());
        // Needs collageView's drawable to be a BitmapDrawable; the three fields start as the same
        // Bitmap.
        this.originalBitmap = ((BitmapDrawable) this.collageView.getDrawable()).getBitmap();
        this.filteredBitmap = ((BitmapDrawable) this.collageView.getDrawable()).getBitmap();
        this.backupBitmap = ((BitmapDrawable) this.collageView.getDrawable()).getBitmap();
        this.galleryButton.setOnClickListener(this);
        this.selectButton.setOnClickListener(this);
        this.brightnessButton.setOnClickListener(this);
        this.backButton.setOnClickListener(this);
        this.effectsButton.setOnClickListener(this);
        this.saveButton.setOnClickListener(this);
        this.textButton.setOnClickListener(this);
        this.stickerButton.setOnClickListener(this);
        this.abcStickerButton.setOnClickListener(this);
        this.flipButton.setOnClickListener(this);
        // Builds the 18 filter thumbnails into images_layout.
        setupFilterThumbnails();
    }

    protected void onDestroy() {
        super.onDestroy();
    }

    protected void onPause() {
        super.onPause();
    }

    protected void onResume() {
        super.onResume();
    }

    /**
     * Inflates the banner layout into native_banner_ad_container and binds the ad's text; only the
     * title and the call-to-action button are registered as clickable, with the icon view passed
     * separately.
     */
    private void populateNativeAd(NativeBannerAd nativeBannerAd) {
        // Clears any earlier view registration before binding the ad to the newly inflated layout.
        nativeBannerAd.unregisterView();
        this.nativeAdContainer = (NativeAdLayout) findViewById(R.id.native_banner_ad_container);
        LayoutInflater inflater = LayoutInflater.from(this);
        this.adLayout = (LinearLayout) inflater.inflate(R.layout.native_banner_ad_layout, this.nativeAdContainer, false);
        this.nativeAdContainer.addView(this.adLayout);
        RelativeLayout adChoicesContainer = (RelativeLayout) this.adLayout.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(this, nativeBannerAd, this.nativeAdContainer);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);
        TextView nativeAdTitle = (TextView) this.adLayout.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = (TextView) this.adLayout.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = (TextView) this.adLayout.findViewById(R.id.native_ad_sponsored_label);
        AdIconView nativeAdIconView = (AdIconView) this.adLayout.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = (Button) this.adLayout.findViewById(R.id.native_ad_call_to_action);
        nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
        // INVISIBLE hides the button but keeps its space in the layout.
        nativeAdCallToAction.setVisibility(nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
        sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());
        List<View> clickableViews = new ArrayList();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        nativeBannerAd.registerViewForInteraction(this.adLayout, nativeAdIconView, clickableViews);
    }

    /**
     * Registers 24 names: "default" first, then 17 names in the same order as thumbnail labels 1
     * to 17 ("default" and "1977" both map to I_1977), then six more, Contrast through Lookup,
     * that no thumbnail reaches.
     */
    private void initFilterMap() {
        filterManager.addFilter("default", FilterUtils.FilterType.I_1977);
        filterManager.addFilter("1977", FilterUtils.FilterType.I_1977);
        filterManager.addFilter("Amaro", FilterUtils.FilterType.I_AMARO);
        filterManager.addFilter("Brannan", FilterUtils.FilterType.I_BRANNAN);
        filterManager.addFilter("Earlybird", FilterUtils.FilterType.I_EARLYBIRD);
        filterManager.addFilter("Hefe", FilterUtils.FilterType.I_HEFE);
        filterManager.addFilter("Hudson", FilterUtils.FilterType.I_HUDSON);
        filterManager.addFilter("Inkwell", FilterUtils.FilterType.I_INKWELL);
        filterManager.addFilter("Lomo", FilterUtils.FilterType.I_LOMO);
        filterManager.addFilter("LordKelvin", FilterUtils.FilterType.I_LORDKELVIN);
        filterManager.addFilter("Nashville", FilterUtils.FilterType.I_NASHVILLE);
        filterManager.addFilter("Rise", FilterUtils.FilterType.I_RISE);
        filterManager.addFilter("Sierra", FilterUtils.FilterType.I_SIERRA);
        filterManager.addFilter("sutro", FilterUtils.FilterType.I_SUTRO);
        filterManager.addFilter("Toaster", FilterUtils.FilterType.I_TOASTER);
        filterManager.addFilter("Valencia", FilterUtils.FilterType.I_VALENCIA);
        filterManager.addFilter("Walden", FilterUtils.FilterType.I_WALDEN);
        filterManager.addFilter("Xproll", FilterUtils.FilterType.I_XPROII);
        filterManager.addFilter("Contrast", FilterUtils.FilterType.CONTRAST);
        filterManager.addFilter("Brightness", FilterUtils.FilterType.BRIGHTNESS);
        filterManager.addFilter("Sepia", FilterUtils.FilterType.SEPIA);
        filterManager.addFilter("Vignette", FilterUtils.FilterType.VIGNETTE);
        filterManager.addFilter("ToneCurve", FilterUtils.FilterType.TONE_CURVE);
        filterManager.addFilter("Lookup (Amatorka)", FilterUtils.FilterType.LOOKUP_AMATORKA);
    }

    /**
     * Inflates one new_item_image row per entry of filterDrawableIds, labels it from filterNameIds
     * at the same index, and gives it a FilterClickListener that carries that index.
     */
    private void setupFilterThumbnails() {
        this.imagesLayout = (LinearLayout) findViewById(R.id.images_layout);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        this.imagesLayout.removeAllViews();
        for (int i = 0; i < this.filterDrawableIds.length; i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.new_item_image, null);
            RoundImageView roundIV = (RoundImageView) view.findViewById(R.id.image_iv);
            TextView nameView = (TextView) view.findViewById(R.id.image_tv);
            ImageView selectIv = (ImageView) view.findViewById(R.id.filter_select);
            // Added in loop order, so filterSelectIcons.get(i) is the check icon of thumbnail i.
            this.filterSelectIcons.add(selectIv);
            roundIV.setImageDrawable(getResources().getDrawable(this.filterDrawableIds[i]));
            nameView.setText(getResources().getString(this.filterNameIds[i]));
            FilterClickListener listener = new FilterClickListener(i);
            view.setOnClickListener(listener);
            this.imagesLayout.addView(view);
        }
    }

    private void loadInterstitialAd() {
        // Built and requested while the activity is created; the ad unit id comes from the
        // google_interestial string resource.
        this.interstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        this.interstitialAd.f(getResources().getString(R.string.google_interestial));
        this.interstitialAd.c(new com.google.android.gms.ads.AdRequest.Builder().d());
        this.interstitialAd.d(new com.google.android.gms.ads.AdListener() {
            @Override
            public void f() {
                // Continues to the share screen when saveImage took the ad branch.
                EditingActivity.this.goToSocialShare();
            }

            @Override
            public void g(int errorCode) {
            }

            @Override
            public void j() {
            }
        });
    }

    /**
     * Builds a new dialog on each call and stores its views in fields that changeFont,
     * setTextColor and textstick use later.
     */
    public void showTextDialog(View v) {
        this.textDialog = new Dialog(this);
        this.textDialog.setTitle("Enter Text");
        this.textDialog.setContentView(R.layout.text_dialog);
        this.textDialog.setCancelable(true);
        // Nineteen asset font names; changeFont indexes this array by position, and it is also the
        // order of the FontItem entries given to FontAdapter.
        this.fontFiles = new String[]{"Text.ttf", "Text2.ttf", "Text3.ttf", "Text4.ttf", "Text5.otf", "Text6.ttf", "Text7.ttf", "Text8.otf", "Text9.otf", "Text10.ttf", "Text11.ttf", "Text12.ttf", "Text13.ttf", "Text14.ttf", "Text15.ttf", "Text16.ttf", "Text17.otf", "Text18.ttf", "Text19.ttf"};
        String[] colorList = new String[]{"#000000", "#F44336", "#E91E63", "#9C27B0", "#2196F3", "#4CAF50", "#FFEB3B", "#FF5722", "#795548", "#ffffff", "#607D8B"};
        this.colorPicker = (ImageView) this.textDialog.findViewById(R.id.colorpic);
        this.customTextRecycler = (RecyclerView) this.textDialog.findViewById(R.id.custtxtrecycler);
        this.textEditText = (EditText) this.textDialog.findViewById(R.id.textstickeredit);
        // Roboto-Regular is the typeface until changeFont picks another; textstick uses whichever
        // is current.
        this.typeface = Typeface.createFromAsset(getAssets(), "Roboto-Regular.ttf");
        this.textEditText.setTypeface(this.typeface);
        this.textFonts = new ArrayList();
        for (int i = 0; i < this.fontFiles.length; i++) {
            this.textFonts.add(new FontItem(this.fontFiles[i]));
        }
        this.fontAdapter = new FontAdapter(this.textFonts, this, this.placeholderBitmap, 0.0F);
        // Fonts are shown in a three-column vertical grid.
        this.customTextRecycler.setLayoutManager(new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
        this.customTextRecycler.setAdapter(this.fontAdapter);
        int[] colors = new int[colorList.length];
        for (int i = 0; i < colorList.length; i++) {
            colors[i] = Color.parseColor(colorList[i]);
        }
        // Resets textColorHex to black each time the dialog opens, so a new sticker is black
        // unless a color is confirmed.
        setColorHex(getResources().getColor(R.color.black));
        this.colorPicker.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                d2.b_2.n(EditingActivity.this).l("Choose Text Color").g(Color.WHITE).m(c2.c_2.c_3.CIRCLE).c(12).j(new c2.e_2() {
                    public void a(int selectedColor) {
                    }
                }).k("ok", new d2.a_2() {
                    public void a(DialogInterface dialog, int selectedColor, Integer[] allColors) {
                        // Confirming applies the picked color to the edit field and stores it for
                        // the sticker.
                        EditingActivity.this.setTextColor(selectedColor);
                        EditingActivity.this.setColorHex(selectedColor);
                    }
                }).i("cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Cancel sets the edit field's text color to fully
                        // transparent. textColorHex is not changed, so the sticker keeps the last
                        // confirmed color.
                        EditingActivity.this.setTextColor(Color.TRANSPARENT);
                    }
                }).b().show();
            }
        });
        this.textDialog.show();
    }

    /**
     * Builds a TextSticker from the dialog's text, the current typeface and textColorHex, adds it
     * to stickerView and closes the dialog; showTextDialog must have run first, because
     * textEditText and textDialog are set there.
     */
    public void textstick(View view) {
        this.textSticker = new TextSticker(this);
        String text = this.textEditText.getText().toString();
        // Empty input still gives a sticker reading "Text"; non-empty input gets a trailing
        // newline.
        if (text.isEmpty()) {
            this.textSticker.A("Text");
        } else {
            this.textSticker.A(text + "\n");
        }
        this.textSticker.C(this.typeface);
        // textColorHex defaults to black; showTextDialog sets it before the dialog opens.
        this.textSticker.B(Color.parseColor("#" + this.textColorHex));
        this.textSticker.y();
        this.textSticker.y();
        this.textSticker.z(25.0f);
        this.stickerView.a(this.textSticker);
        this.stickerView.B(false);
        this.stickerView.invalidate();
        this.textDialog.dismiss();
    }

    /**
     * Width in pixels of the default display, used to size the square capture area.
     */
    public int getScreenWidth() {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    public void changeFont(int pos, TextView iconFont) {
        // pos indexes fontFiles, which is only filled in showTextDialog. Before that the array is
        // empty.
        this.typeface = Typeface.createFromAsset(getAssets(), this.fontFiles[pos]);
        // The new typeface is kept in the field for textstick and is also shown in the edit field.
        this.textEditText.setTypeface(this.typeface);
    }

    /**
     * Renders one filter off the main thread: onPreExecute shows the progress dialog,
     * doInBackground calls applyFilter, and onPostExecute updates the check icons and the image,
     * then closes the dialog.
     */
    class ApplyFilterTask extends AsyncTask<Void, Void, Void> {
        int filterIndex = 0;

        private ApplyFilterTask(int filterIndex) {
            this.filterIndex = filterIndex;
        }

        protected Void doInBackground(Void... voids) {
            GPUImageFilter filter;
            // Index 0 (Normal) uses a plain GPUImageFilter; every other index reads
            // filterManager.filters at the same position.
            if (this.filterIndex == 0) {
                filter = new GPUImageFilter();
            } else {
                filter = FilterUtils.createFilter(EditingActivity.this, EditingActivity.this.filterManager.filters.get(this.filterIndex));
            }
            EditingActivity.this.applyFilter(filter);
            return null;
        }

        protected void onPostExecute(Void voids) {
            super.onPostExecute(voids);
            // Shows only the tapped thumbnail's check icon, even when the render was skipped.
            for (int i = 0; i < EditingActivity.this.filterSelectIcons.size(); i++) {
                if (i == this.filterIndex) {
                    EditingActivity.this.filterSelectIcons.get(i).setVisibility(View.VISIBLE);
                } else {
                    EditingActivity.this.filterSelectIcons.get(i).setVisibility(View.INVISIBLE);
                }
            }
            // A null result means applyFilter skipped the render, so the current image stays.
            if (EditingActivity.this.filteredBitmap != null) {
                EditingActivity.this.collageView.setImageBitmap(EditingActivity.this.filteredBitmap);
            }
            // Cleared so that a later task that skips its render finds null and leaves the image
            // alone.
            EditingActivity.this.filteredBitmap = null;
            EditingActivity.this.dismissProgress();
        }

        protected void onPreExecute() {
            super.onPreExecute();
            EditingActivity.this.showFilterProgress();
        }
    }

    class BrightnessChangeListener implements SeekBar.OnSeekBarChangeListener {
        BrightnessChangeListener() {
        }

        public void onStopTrackingTouch(SeekBar seekBar) {
        }

        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        /**
         * Each progress change replaces collageView's color filter; it acts on the view rather
         * than on originalBitmap, so filter renders never include it and it stays over whatever
         * bitmap is shown.
         */
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            EditingActivity.this.collageView.setColorFilter(BrightnessUtils.createBrightnessFilter(progress));
        }
    }

    /**
     * Holds one thumbnail's index and starts a new ApplyFilterTask on each tap, since an AsyncTask
     * instance can execute only once.
     */
    public class FilterClickListener implements View.OnClickListener {
        int filterIndex;

        public FilterClickListener(int filterIndex) {
            this.filterIndex = filterIndex;
        }

        public void onClick(View v) {
            new ApplyFilterTask(this.filterIndex).execute(new Void[0]);
        }
    }

    /**
     * Lists sticker drawables by resource id for stickerRecyclerView; tapping an item's image adds
     * that drawable as a sticker.
     */
    public class StickerAdapter extends RecyclerView.Adapter<StickerAdapter.StickerViewHolder> {
        int[] drawableIds;
        Context context;

        public class StickerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            public ImageView imageView;

            @Override
            public void onClick(View v) {
            }

            public StickerViewHolder(View itemView) {
                super(itemView);
                itemView.setOnClickListener(this);
                this.imageView = (ImageView) itemView.findViewById(R.id.imageView);
            }
        }

        public StickerAdapter(Context context, int[] drawableIds) {
            this.drawableIds = drawableIds;
            this.context = context;
        }

        @Override
        public int getItemCount() {
            // One cell per resource id in the array passed in.
            return drawableIds.length;
        }

        @Override
        public StickerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            final View itemView = LayoutInflater.from(context).inflate(R.layout.recycler_view_item1, parent, false);

            // Return a new holder instance
            StickerViewHolder viewHolder = new StickerViewHolder(itemView);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(StickerViewHolder holder, final int position) {


            // Set item views based on your views and data model
            Glide.with(context).load(this.drawableIds[position]).into(holder.imageView);


            // position is fixed when the cell is bound and indexes drawableIds for the sticker
            // added on tap.
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    EditingActivity.this.addSticker(EditingActivity.this.getResources().getDrawable(StickerAdapter.this.drawableIds[position]));
                }
            });
        }
    }
}
