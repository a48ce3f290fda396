/*
 * Runs the profile-photo flow for one activity: permission check, camera capture or gallery pick,
 * UCrop square crop, upload, then an EventBus broadcast of the result. Activity results and
 * permission results arrive as EventBus events. The lifecycle observer added in the constructor
 * registers the manager on ON_CREATE, and on ON_DESTROY unregisters it and clears pending uploads.
 * The awaitingResult flag is set before each launched activity, so only the next result event is
 * handled, and each step (camera or gallery, then crop) re-arms it for the following one. The
 * manager also builds the avatar URL and loads the avatar or a tinted placeholder into image
 * views.
 */
package com.elnono.tenants.tenantname.managers;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.widget.ImageView;

import androidx.core.content.FileProvider;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import kotlin.collections.CollectionsKt;

import com.elnono.tenants.blueowlcoffee.R;
import com.dorvono.peppersdk.model.users.User;
import com.yalantis.ucrop.UCrop;

import image.circle.CircleCropTransformation;

import app.activity.feed.PepperRepository;
import app.activity.feed.PreferencesStore;

import events.AppEvents;

import app.imageloader.BitmapTransformation;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.lang.ref.Reference;
import java.lang.ref.SoftReference;
import java.util.concurrent.atomic.AtomicBoolean;

import app.navigation.AppNavigator;

import androidx.core.content.ContextCompat;

import app.payment.AnalyticsTracker;
import app.payment.ProgressDialogHelper;

import app.util2.BitmapUtils;
import app.util2.CacheFiles;
import app.util2.ImageLoader;

import app.theme.TemplatedUiSettings;

import app.injection3.BaseActivity;

public final class AvatarManager {
    public static final AvatarUrlBuilder URL_BUILDER = new AvatarUrlBuilder();
    /**
     * Soft reference to the camera output URI. If it has been collected when the camera returns,
     * the result is dropped.
     */
    public Reference<Uri> pendingPhotoUri;
    public final BaseActivity<?, ?, ?> activity;
    public final PreferencesStore storageHelper;
    public final PermissionsManager permissionsManager;
    public final TemplatedUiSettings templatedUiSettings;
    public final EventBus eventBus;
    public final PepperRepository sdkHelper;
    public final ProgressDialogHelper loadingManager;
    public final CompositeDisposable disposables;
    /**
     * True while an activity started by this manager has not yet delivered its result; set by
     * startPickerActivity and cleared by the first result event.
     */
    public final AtomicBoolean awaitingResult;
    public final LifecycleObserver lifecycleObserver;

    public AvatarManager(BaseActivity<?, ?, ?> activity, PreferencesStore storageHelper,
            PermissionsManager permissionsManager, AppNavigator navigationCallback,
            TemplatedUiSettings templatedUiSettings, EventBus eventBus, PepperRepository sdkHelper,
            ProgressDialogHelper loadingManager) {
        this.activity = activity;
        this.storageHelper = storageHelper;
        this.permissionsManager = permissionsManager;
        this.templatedUiSettings = templatedUiSettings;
        this.eventBus = eventBus;
        this.sdkHelper = sdkHelper;
        this.loadingManager = loadingManager;
        disposables = new CompositeDisposable();
        awaitingResult = new AtomicBoolean(false);
        lifecycleObserver = new LifecycleObserver() {
            @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
            public final void subscribe() {
                // Registration happens on ON_CREATE, so the @Subscribe handlers receive no events
                // before that point.
                AvatarManager.this.eventBus.register(AvatarManager.this);
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            public final void unsubscribe() {
                AvatarManager.this.eventBus.unregister(AvatarManager.this);
                // clear() disposes any upload still running, so its callbacks cannot post events
                // after the activity is destroyed.
                disposables.clear();
            }
        };
        activity.getLifecycle().addObserver(lifecycleObserver);
    }

    public final void requestCameraPermission() {
        // When checkAndRequest returns true the camera opens at once. Otherwise request code 301
        // is passed along, and the matching case in onRequestPermissionsResultEvent opens the
        // camera once every requested permission is granted.
        boolean shouldShowRequest = permissionsManager.checkAndRequest(activity,
                CollectionsKt.listOf(Manifest.permission.CAMERA),
                activity.getString(R.string.permission_request_camera_title),
                activity.getString(R.string.permission_request_camera_body),
                activity.getString(R.string.permission_permanently_denied_camera_title),
                activity.getString(R.string.permission_permanently_denied_camera_body), 301);

        if (shouldShowRequest) {
            AnalyticsTracker.INSTANCE.logEvent("Profile_Photo_Prompt_Camera_Launch");
            launchCamera();
        } else {
            AnalyticsTracker.INSTANCE.logEvent("Profile_Photo_Camera_Permission_Required");
        }
    }

    public final void launchCamera() {
        File photoPath = CacheFiles.createTempImageFile(activity, "temp_avatar");
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The FileProvider content URI lets the camera app write the full-size photo into this
        // app's cache file, and the authority must match the provider the app declares.
        Uri photoUri = FileProvider.getUriForFile(activity, "com.elnono.tenants.blueowlcoffee.fileprovider", photoPath);
        pendingPhotoUri = new SoftReference<>(photoUri);
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        Intent chooser = Intent.createChooser(takePictureIntent, null);
        startPickerActivity(chooser, 101);
    }

    public final void startPickerActivity(Intent intent, int requestCode) {
        // The flag is set before the launch so the result event that follows is not ignored.
        awaitingResult.set(true);
        activity.startActivityForResult(intent, requestCode);
    }

    public final void requestGalleryPermission() {
        // Same flow as the camera request, but for storage read permission, with request code 302
        // leading to launchGallery.
        boolean shouldShowRequest = permissionsManager.checkAndRequest(activity,
                CollectionsKt.listOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                activity.getString(R.string.permission_request_storage_title),
                activity.getString(R.string.permission_request_storage_body),
                activity.getString(R.string.permission_permanently_denied_storage_title),
                activity.getString(R.string.permission_permanently_denied_storage_body), 302);

        if (shouldShowRequest) {
            AnalyticsTracker.INSTANCE.logEvent("Profile_Photo_Prompt_Photos_Launch");
            launchGallery();
        } else {
            AnalyticsTracker.INSTANCE.logEvent("Profile_Photo_Photo_Permission_Required");
        }
    }

    public final void launchGallery() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
        Intent chooser = Intent.createChooser(intent, null);
        startPickerActivity(chooser, 102);
    }

    @Subscribe
    public final void onActivityResultEvent(AppEvents.ActivityResultEvent result) {
        // getAndSet consumes the flag, so each launched activity has at most one result handled,
        // and results from activities this manager did not start are ignored.
        if (!awaitingResult.getAndSet(false)) {
            // Only handle results of requests started by this manager
            return;
        }

        int requestCode = result.requestCode;
        int resultCode = result.resultCode;
        if (resultCode != Activity.RESULT_OK) {
            // A failed or cancelled camera or gallery result is reported to analytics; a cancelled
            // crop (103) returns without a report.
            if (requestCode == 101 || requestCode == 102) {
                AnalyticsTracker.INSTANCE.trackProfilePhotoAddFailed("Error from onActivityResult");
            }
            return;
        }
        switch (requestCode) {
            // photo taken with the camera
            case 101: {
                AnalyticsTracker.INSTANCE.trackProfilePhotoAdded();
                Uri uri = pendingPhotoUri == null ? null : pendingPhotoUri.get();
                if (uri == null) {
                    return;
                }
                startCrop(uri);
                break;
            }
            // image picked from the gallery
            case 102: {
                AnalyticsTracker.INSTANCE.trackProfilePhotoAdded();
                // The gallery returns the chosen image as the data URI of the result intent.
                Uri data = result.data.getData();
                if (data == null) {
                    return;
                }
                startCrop(data);
                break;
            }
            // cropped image
            case 103: {
                if (resultCode == Activity.RESULT_OK) {
                    Uri resultUri = UCrop.getOutput(result.data);
                    // The UCrop output is the cropped.png file URI given in startCrop.
                    uploadCroppedAvatar(resultUri);
                } else {
                    Throwable error = UCrop.getError(result.data);

                    AnalyticsTracker.INSTANCE.trackProfilePhotoAddFailed("Error from CROP: " + error.getMessage());
                }
                break;
            }
            default:
                break;
        }
    }

    public final void uploadCroppedAvatar(Uri newAvatar) {
        if (newAvatar != null) {
            // Loads the cropped bitmap, shrinks it to a thumbnail and uploads it while a loading
            // dialog shows. The upload result is mapped back to the local bitmap, the cached files
            // are deleted, and an AvatarChangedEvent is posted with that bitmap. A failure at any
            // step posts an Error event with its message instead. A null URI does nothing.
            Disposable disp = Single.fromCallable(() ->
                    BitmapUtils.loadBitmap(newAvatar, activity.getContentResolver())
            ).map(bitmap ->
                    BitmapUtils.createThumbnail(bitmap)
            ).flatMap((Bitmap bitmap) ->
                    sdkHelper.uploadAvatar(bitmap, ProgressDialogHelper.showLoadingWithCancelDefault(loadingManager,
                            R.string.progress_uploading_avatar, false, 2, null))
                            .map((User user) -> bitmap)
            ).doOnSuccess(bitmap ->
                    deleteAvatarFromLocalStorage()
            ).subscribe(bitmap ->
                    eventBus.post(new AppEvents.AvatarChangedEvent(bitmap))
            , (Throwable error) ->
                    eventBus.post(new AppEvents.Error(error.getMessage()))
            );
            disposables.add(disp);
        }
    }

    public final String getAvatarUrl() {
        String userId = storageHelper.getUserId();
        // With no stored user id, an empty id is used in the URL.
        return URL_BUILDER.avatarUrlFor(userId == null ? "" : userId);
    }

    public static final class AvatarUrlBuilder {
        public final String avatarUrlFor(String userId) {
            // MEDIA_URL is placed directly before "users", so it has to end with a path separator;
            // user id 42 gives MEDIA_URL followed by "users/avatars/42.jpg".
            return String.format("%susers/avatars/%s.jpg", MEDIA_URL, userId);
        }
    }

    /** The media host of the avatars; the application sets it from its settings. */
    private static String MEDIA_URL;

    public static void setMediaUrl(String mediaUrl) {
        MEDIA_URL = mediaUrl;
    }

    public final void showAvatar(ImageView imageView) {
        loadAvatarInto(imageView);
    }

    /**
     * Creates the placeholder drawable for the avatar.
     */
    public final Drawable createPlaceholderDrawable() {
        Drawable drawable = ContextCompat.getDrawable(activity, R.mipmap.avatar_placeholder_dark);
        if (drawable != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Tints the icon with SRC_ATOP, using BlendModeColorFilter on API 29 and above and
                // the PorterDuff overload before that.
                drawable.setColorFilter(new BlendModeColorFilter(templatedUiSettings.getTintColour(),
                        BlendMode.SRC_ATOP));
            } else {
                drawable.setColorFilter(templatedUiSettings.getTintColour(), PorterDuff.Mode.SRC_ATOP);
            }
        }

        GradientDrawable circularBg = new GradientDrawable();
        circularBg.setColor(templatedUiSettings.getAnchorBackgroundColour());

        // The background colour layer is drawn first, with the tinted icon on top of it.
        return new LayerDrawable(new Drawable[]{circularBg, drawable});
    }

    /**
     * Create the circular image drawable.
     */
    public final RoundedBitmapDrawable createRoundedDrawable(Bitmap imageBitmap) {
        RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(activity.getResources(), imageBitmap);
        drawable.setCircular(true);
        // The corner radius is half the longer side, matching the circular mask for square
        // bitmaps.
        drawable.setCornerRadius(Math.max(imageBitmap.getWidth(), imageBitmap.getHeight()) / 2.0F);
        return drawable;
    }

    public final void loadAvatarInto(ImageView imageView) {
        if (imageView == null) {
            return;
        }
        // When logged in, loads the remote avatar with a circle crop and the placeholder;
        // otherwise shows only the placeholder.
        if (storageHelper.isLoggedIn()) {
            // the last options keep their defaults
            ImageLoader.loadImageWithDefaults(imageView, getAvatarUrl(), true, true, null, createPlaceholderDrawable(),
                    new com.squareup.picasso.Transformation[]{new CircleCropTransformation()}, null, false, null, 896, null);
        } else {
            imageView.setImageDrawable(createPlaceholderDrawable());
        }
    }

    public final void deleteAvatarFromLocalStorage() {
        // Delete stored images from local storage(both url and bitmap)
        ImageLoader.invalidateImage(getAvatarUrl(), true);
        File croppedFile = new File(activity.getCacheDir(), "cropped.png");
        if (croppedFile.exists()) {
            croppedFile.delete();
        }

        File tmpFile = new File(activity.getCacheDir(), "temp_avatar.png");
        if (tmpFile.exists()) {
            tmpFile.delete();
        }
    }

    @Subscribe
    public final void onRequestPermissionsResultEvent(AppEvents.PermissionResultEvent result) {
        int[] grantResults = result.grantResults;
        // An empty result array, as on a cancelled request, is ignored.
        if (grantResults.length == 0) {
            return;
        }
        // continue only when every permission was granted
        for (int grantResult : grantResults) {
            // Zero is PackageManager.PERMISSION_GRANTED, so any denied permission stops the flow.
            if (grantResult != 0) {
                return;
            }
        }

        // These request codes match the ones passed to checkAndRequest in the two request methods.
        switch (result.requestCode) {
            case 301:
                launchCamera();
                break;
            case 302:
                launchGallery();
                break;
            default:
                break;
        }
    }

    public final void startCrop(Uri uri) {
        File avatarFile = CacheFiles.createTempImageFile(activity, "cropped.png");
        Uri avatarUri = Uri.fromFile(avatarFile);

        UCrop.Options options = new UCrop.Options();
        // A 1:1 starting ratio, free-style cropping that the user can change, and output capped at
        // 200 by 200 pixels in PNG.
        options.withAspectRatio(1.0F, 1.0F);
        options.setFreeStyleCropEnabled(true);
        options.withMaxResultSize(200, 200);
        options.setCompressionFormat(Bitmap.CompressFormat.PNG);

        Intent intent = UCrop.of(uri, avatarUri)
                .withOptions(options)
                .getIntent(activity);

        // Code 103 sends the crop result to the crop case of onActivityResultEvent, and re-arms
        // awaitingResult for it.
        startPickerActivity(intent, 103);
    }
}
