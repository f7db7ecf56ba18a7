/*
 * Lets the user write a feedback message with a subject, a contact email, device details and an
 * optional picture, and submits it through the repository. setupViews binds the views, prefills
 * the email and device fields and requests the subject categories. onCreate observes two live-data
 * streams: one fills the subject spinner from the category response, the other reports the send
 * result. A picture arrives through onActivityResult from the camera or the gallery, is rotated to
 * its EXIF orientation and is held in selectedImage until it is sent or removed. Sending checks
 * the message, packs the fields into Config key-value pairs, appends the Base64 picture on an IO
 * thread and posts the list from the main thread.
 */
package com.fenritec.screens.feedback;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.exifinterface.media.ExifInterface;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fenritec.R;
import com.fenritec.api.model.Config;
import com.fenritec.api.model.Message;
import com.fenritec.application.QrShop;
import com.fenritec.base.BaseActivity;
import com.fenritec.data.global.ApplicationData;
import com.fenritec.databinding.ActivitySuggestionsBinding;
import com.fenritec.databinding.SheetContentGallerySelectPicBinding;
import com.fenritec.repository.ReclamRepository;
import com.fenritec.utils.BitmapUtils;
import com.fenritec.utils.ExceptionHandler;
import com.fenritec.utils.IntentStarter;
import com.fenritec.utils.PermissionUtils;
import com.fenritec.utils.ResourceUtil;
import com.fenritec.view.CustomToolbarSecondary;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * Holds the picture (selectedImage, imagePath) from onActivityResult until sending;
 * onRemoveCapturePressed clears both.
 */
public class FeedbackActivity extends BaseActivity {

    private static final String TAG = FeedbackActivity.class.getSimpleName();

    /**
     * onActivityResult switches on the two photo request codes, so they must stay distinct.
     */
    private static final int TAKE_PHOTO_REQUEST_CODE = 3131;
    private static final int PICK_PHOTO_REQUEST_CODE = 3133;
    /**
     * onRequestPermissionsResult matches this code before it opens the picture-source sheet.
     */
    private static final int PERMISSIONS_ADD_PHOTO = 22;

    /**
     * Static, so one value is shared by every instance. A gallery pick replaces it with the picked
     * file's display name, and the camera path resets it to this default as its temporary file name.
     */
    private static String filename = "suggestions_camera_image.png";
    /**
     * Set in setupViews; while it is null, hideInputFromScreen only clears focus.
     */
    private InputMethodManager inputMethodManager;


    @Inject
    ReclamRepository reclamRepository;

    @Inject
    IntentStarter intentStarter;

    /**
     * Path that the EXIF orientation is read from: either the camera temp file or the gallery
     * item's data column. onRemoveCapturePressed sets it to null.
     */
    private String imagePath;
    ConstraintLayout parent;
    CustomToolbarSecondary toolbar;
    TextInputEditText suggestionsEt;
    TextInputLayout textInputLayout;
    TextView linkText;
    Spinner subjectSpinner;
    /**
     * Only appended to, in getReclamType. populateCategoriesSpinner uses it only for its null
     * check and reads the subjects from categoriesList.
     */
    List<String> firstSpinnerList = new ArrayList<>();
    ImageView txtRemoveCapture;
    /**
     * When this is non-null, doInBackground adds the filename and data entries to the request.
     */
    private Bitmap selectedImage;
    private ActivitySuggestionsBinding binding;
    private TextInputEditText email;
    private TextInputEditText phoneBrand;
    private TextInputEditText phoneModel;
    private TextInputEditText systemVersion;
    ImageView pictureThumbnail;
    /**
     * Config list from the type response; populateCategoriesSpinner reads the subject list from
     * the value of its first entry.
     */
    List<Config> categoriesList;

    /**
     * Returns false to the base class's inactivity-timer check.
     */
    @Override
    protected boolean shouldImplementInactivityTimer() {
        return false;
    }


    @Override
    protected void injectDependencies() {
        // Builds the Dagger component from the app's AppComponent and AppComponentRepo, then fills
        // reclamRepository and intentStarter.
        DaggerFeedbackComponent
                .builder()
                .appComponent(QrShop.get(this).getAppComponent())
                .appComponentRepo(QrShop.getAppComponentRepo())
                .build()
                .inject(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySuggestionsBinding.inflate(getLayoutInflater());
        setContentViewNew(binding.getRoot());
        // Both observers use this activity as lifecycle owner, so LiveData stops delivering to
        // them once it is destroyed.
        getReclamType();
        sendReclamRepo();
    }

    /**
     * Reacts to the category request's state. LOADING shows progress. ERROR shows the message and
     * finishes the screen when the dialog is dismissed. COMPLETED hides progress. SUCCESS fills
     * the subject spinner.
     */
    private void getReclamType() {
        reclamRepository.getReclamLiveData().observe(this, util -> {
            if (util != null) {
                if (util.getState() == ResourceUtil.State.LOADING) {
                    showProgress();
                } else if (util.getState() == ResourceUtil.State.ERROR) {
                    hideProgress();
                    showAlertDialogDeleteAccount("", util.getMessage(), ()->finish());
                } else if (util.getState() == ResourceUtil.State.COMPLETED) {
                    hideProgress();
                } else if (util.getState() == ResourceUtil.State.SUCCESS) {
                    Message typeReclamResponse = (Message) util.getData();
                    if (typeReclamResponse != null) {
                        categoriesList = typeReclamResponse.getConfig();
                        for(Config config: categoriesList){
                            // Each key is cast to String; a key of any other type throws
                            // ClassCastException here.
                            firstSpinnerList.add((String) config.getKey());
                        }
                        linkText.setVisibility(View.GONE);

                        populateCategoriesSpinner(firstSpinnerList);
                    } else {
                        // A SUCCESS state with no data shows the no-internet dialog and leaves the
                        // spinner unfilled.
                        showAlertDialog(
                                "",
                                getResources().getString(R.string.dialog_no_internet_titlu),
                                null);
                    }
                }
            }
        });
    }

    /**
     * Clearing focus first means the toolbar back handler's hasFocus chain reaches finish on the
     * next press. The soft keyboard is then hidden for the view's window.
     */
    private void hideInputFromScreen(View view) {
        view.clearFocus();
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the repository subscriptions held for this activity.
        reclamRepository.releaseSubscriptions(this);
    }


    /**
     * If PermissionUtils.hasPermissions returns true, it requests the three permissions and the
     * sheet opens from onRequestPermissionsResult. Otherwise the sheet opens directly.
     */
    public void onAttachPicturePressed() {
        String permissions[] = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

        if (PermissionUtils.hasPermissions(this, permissions)) {
            ActivityCompat.requestPermissions(this, permissions, PERMISSIONS_ADD_PHOTO);
        } else {
            showDialogForPicture();
        }
    }

    /**
     * Bottom sheet with camera and gallery actions; each action launches its intent and then
     * dismisses the sheet.
     */
    private void showDialogForPicture() {

        BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.DialogThemeBottomMyAccountDraggable);

        SheetContentGallerySelectPicBinding galleryBinding = SheetContentGallerySelectPicBinding.inflate(getLayoutInflater(), null, false);
        dialog.setContentView(galleryBinding.getRoot());

        galleryBinding.actionCamera.setOnClickListener(v -> {
            addPictureFromCamera();
            dialog.dismiss();
        });

        galleryBinding.actionGallery.setOnClickListener(v -> {
            addPictureFromFolder();
            dialog.dismiss();
        });

        dialog.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSIONS_ADD_PHOTO) {
            // grantResults[0] is the CAMERA entry, given the array order used in
            // onAttachPicturePressed.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                showDialogForPicture();
            } else {
                showAlertDialog(
                        "",
                        getResources().getString(R.string.permission_denied_cannot_use),
                        null
                );
            }
        }
    }

    /**
     * No output URI is passed, so the result holds only the small bitmap in the "data" extra,
     * which onActivityResult reads. A device with no camera app shows the error dialog.
     */
    private void addPictureFromCamera() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        try {
            startActivityForResult(takePictureIntent, TAKE_PHOTO_REQUEST_CODE);
        } catch (ActivityNotFoundException e) {
            showAlertDialog(
                    "",
                    getResources().getString(R.string.error_picture_add),
                    null
            );
        }
    }

    private void addPictureFromFolder() {

        Intent photoPickerIntent;

        try {
            photoPickerIntent = new Intent(Intent.ACTION_PICK);
            photoPickerIntent.setType("image/*");
            startActivityForResult(photoPickerIntent, PICK_PHOTO_REQUEST_CODE);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(
                    this,
                    getResources().getString(R.string.service_unavailable),
                    Toast.LENGTH_LONG
            ).show();
        }
    }

    /**
     * Checks the input, then builds the payload. The email format is checked only when the email
     * is non-empty, so a blank email passes.
     */
    protected void onSendButtonPressed() {
        if (email.getText() != null && !email.getText().toString().isEmpty()
                && !emailIsValid(email.getText().toString())) {
            showAlertDialog(
                    "",
                    getResources().getString(R.string.ecran_informatii_personale_eroare_email_invalid_mesaj),
                    null
            );
            return;
        }
        // An empty message is rejected as it stands.
        if (suggestionsEt != null && suggestionsEt.getText() != null && suggestionsEt.getText().toString().isEmpty()) {
            showAlertDialog(
                    "",
                    getResources().getString(R.string.ecran_sugestii_note_necompletat),
                    null
            );
            return;
        }
        // A message of only whitespace is also rejected, and the field is cleared so the hint
        // shows again.
        if (suggestionsEt != null && suggestionsEt.getText() != null && suggestionsEt.getText().toString().trim().isEmpty()) {
            suggestionsEt.setText("");
            showAlertDialog(
                    "",
                    getResources().getString(R.string.ecran_sugestii_note_necompletat),
                    null
            );
            return;
        }
        // Entries in order: mesaj (trimmed), subiect, email, phoneBrand, systemVersion,
        // phoneModel, then filename and data when a picture is attached. Each is added only when
        // its view and value are non-null.
        List<Config> strings = new ArrayList<>();

        if (suggestionsEt.getText() != null) {
            strings.add(new Config("mesaj", suggestionsEt.getText().toString().trim()));
        }
        if (subjectSpinner != null && subjectSpinner.getSelectedItem() != null) {
            // The subject is the toString of the selected spinner item.
            strings.add(new Config("subiect", subjectSpinner.getSelectedItem().toString()));
        }
        if (email != null && email.getText() != null) {
            strings.add(new Config("email", email.getText().toString()));
        }
        if (phoneBrand != null && phoneBrand.getText() != null) {
            strings.add(new Config("phoneBrand", phoneBrand.getText().toString()));
        }
        if (systemVersion != null && systemVersion.getText() != null) {
            strings.add(new Config("systemVersion", systemVersion.getText().toString()));
        }
        if (phoneModel != null && phoneModel.getText() != null) {
            strings.add(new Config("phoneModel", phoneModel.getText().toString()));
        }
        // Attaches the selected picture off the main thread, then sends the request
        Observable.fromCallable(() -> {
            return doInBackground(strings);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<Config>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Runs on the main thread at subscription, so progress shows before the background
                // work starts.
                notifyPreExecute(FeedbackActivity.this);
            }

            @Override
            public void onNext(List<Config> s) {
                // observeOn moves this call to the main thread, so the request is sent from there.
                notifyPostExecute(FeedbackActivity.this, s);
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Static relays from the anonymous Observer into the private onPreExecute and onPostExecute of
     * the given activity.
     */
    static void notifyPreExecute(FeedbackActivity aSyncActivity) {
        aSyncActivity.onPreExecute();
    }

    static void notifyPostExecute(FeedbackActivity aSyncActivity, List<Config> output) {
        aSyncActivity.onPostExecute(output);
    }

    private void onPreExecute() {
        showProgress();
    }

    private void onPostExecute(List<Config> string) {
        sendReclamForCategories(string);
    }

    /**
     * Runs on an IO thread and returns the same list it was given. With a picture and a filename
     * it appends filename and the Base64 of selectedImage; otherwise the list is unchanged.
     */
    protected List<Config> doInBackground(List<Config> strings) {
        List<Config> config = null;
        if (selectedImage != null && filename != null) {
            strings.add(new Config("filename", filename));
            strings.add(new Config("data", BitmapUtils.encodeBitmapToBase64(selectedImage)));
            config = strings;
        } else {
            config = strings;
        }
        return config;
    }


    @Override
    public void onActivityResult(int requestCode, final int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case TAKE_PHOTO_REQUEST_CODE:
                if (resultCode == Activity.RESULT_OK) {
                    // The thumbnail is written to a fixed file in the public Pictures directory so
                    // that ExifInterface can read an orientation from it.
                    String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/";
                    filename = "suggestions_camera_image.png";
                    imagePath = path + filename;

                    if (data != null) {
                        Bundle extras = data.getExtras();
                        if (extras != null) {
                            // The "data" extra holds the camera's bitmap; it goes into the field
                            // that is later sent.
                            Bitmap selectedImage = (Bitmap) extras.get("data");
                            this.selectedImage = selectedImage;
                            try (FileOutputStream out = new FileOutputStream(imagePath)) {
                                // PNG is lossless, so Android ignores the quality value of 100.
                                if (this.selectedImage != null) this.selectedImage.compress(Bitmap.CompressFormat.PNG, 100, out);
                            } catch (IOException e) {
                                ExceptionHandler.logD(TAG, e);
                            }
                        }
                        // Outside the extras block, selectedImage refers to the field again, so
                        // the rotation below updates the picture that is sent.
                        try {
                            ExifInterface exif = new ExifInterface(imagePath);
                            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                            Bitmap bmRotated = selectedImage;
                            // Maps the EXIF orientation to a clockwise rotation. For example,
                            // ORIENTATION_ROTATE_90 turns a 640x480 bitmap into 480x640. Any other
                            // value, including the mirrored ones, keeps the bitmap unchanged.
                            switch (orientation) {
                                case ExifInterface.ORIENTATION_ROTATE_90:
                                    bmRotated = rotateBitmap(selectedImage, 90);
                                    break;
                                case ExifInterface.ORIENTATION_ROTATE_180:
                                    bmRotated = rotateBitmap(selectedImage, 180);
                                    break;
                                case ExifInterface.ORIENTATION_ROTATE_270:
                                    bmRotated = rotateBitmap(selectedImage, 270);
                                    break;
                                case ExifInterface.ORIENTATION_NORMAL:
                                default:
                                    bmRotated = selectedImage;
                            }
                            selectedImage = bmRotated;

                            // Deletes the temp file once the orientation has been read; success or
                            // failure is only logged.
                            File file = new File(imagePath);
                            if (file.delete()) {
                                ExceptionHandler.logD(TAG, "file deleted");
                            } else
                                ExceptionHandler.logD(TAG, "file not deleted");
                        } catch (Exception e) {
                            ExceptionHandler.logD(TAG, e);
                        }

                        // Shows the thumbnail and the remove button only if a bitmap remains. With
                        // no "data" extra the field keeps its earlier value, and if that is null
                        // the error dialog appears.
                        if (selectedImage != null) {
                            pictureThumbnail.setImageBitmap(selectedImage);
                            pictureThumbnail.setVisibility(View.VISIBLE);
                            txtRemoveCapture.setVisibility(View.VISIBLE);
                        } else {
                            showAlertDialog(
                                    "",
                                    getResources().getString(R.string.error_picture_add),
                                    null
                            );
                        }
                    } else {
                        showAlertDialog(
                                "",
                                getResources().getString(R.string.error_picture_add),
                                null
                        );
                    }
                }
                break;

            case PICK_PHOTO_REQUEST_CODE:
                if (resultCode == Activity.RESULT_OK) {
                    Uri selectedImageFromGallery = data.getData();
                    try {
                        // If decoding throws, the exception is only logged and selectedImage keeps
                        // the value it had before.
                        this.selectedImage = BitmapUtils.decodeUri(this, selectedImageFromGallery);

                    } catch (Exception e) {
                        ExceptionHandler.logD(TAG, e);
                    }

                    // Asks the provider for the file-path column, which the EXIF reader below
                    // needs.
                    String[] filePathColumn = {MediaStore.Images.Media.DATA};

                    // Get the cursor
                    if (selectedImageFromGallery != null) {
                        Cursor cursor =
                                getContentResolver().
                                        query(
                                                selectedImageFromGallery,
                                                filePathColumn,
                                                null,
                                                null,
                                                null
                                        );
                        if (cursor != null) {
                            try {
                                // With an empty cursor, imagePath keeps its previous value.
                                if (cursor.getCount() > 0 && cursor.moveToFirst()) {
                                    int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                                    imagePath = cursor.getString(columnIndex);
                                }
                            } catch (Exception e) {
                                ExceptionHandler.logD(TAG, e);
                            } finally {
                                // Closed in finally so the cursor is released even when reading
                                // the column throws.
                                cursor.close();
                            }
                        }
                        // Any failure here shows the error dialog, clears the picture and skips the
                        // filename update.
                        try {
                            ExifInterface exif = new ExifInterface(imagePath);
                            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                            Bitmap bmRotated = selectedImage;
                            switch (orientation) {
                                case ExifInterface.ORIENTATION_ROTATE_90:
                                    bmRotated = rotateBitmap(selectedImage, 90);
                                    break;
                                case ExifInterface.ORIENTATION_ROTATE_180:
                                    bmRotated = rotateBitmap(selectedImage, 180);
                                    break;
                                case ExifInterface.ORIENTATION_ROTATE_270:
                                    bmRotated = rotateBitmap(selectedImage, 270);
                                    break;
                                case ExifInterface.ORIENTATION_NORMAL:
                                default:
                                    bmRotated = selectedImage;
                            }
                            selectedImage = bmRotated;

                            if (this.selectedImage != null) {
                                // The display name is sent as "filename" with the image.
                                filename = getFileName(selectedImageFromGallery);
                                pictureThumbnail.setImageBitmap(selectedImage);
                                pictureThumbnail.setVisibility(View.VISIBLE);
                                txtRemoveCapture.setVisibility(View.VISIBLE);
                            }
                        } catch (Exception e) {
                            onRemoveCapturePressed();
                            showAlertDialog(
                                    "",
                                    getResources().getString(R.string.error_picture_add),
                                    null
                            );
                        }
                    }

                }
                break;
        }
    }

    /**
     * Uses the provider's DISPLAY_NAME for content URIs. Otherwise, or when that yields nothing,
     * it takes the path's last segment: a path of /sdcard/DCIM/x.jpg gives x.jpg, a path with no
     * '/' is returned whole, and a null path returns null.
     */
    public String getFileName(Uri uri) {
        String result = null;
        if (uri.getScheme() != null && uri.getScheme().equals("content")) {
            // try-with-resources accepts a null cursor and skips the lookup. getColumnIndexOrThrow
            // throws IllegalArgumentException if DISPLAY_NAME is not among the columns.
            try (Cursor cursor = getContentResolver().query(uri, null, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    result = cursor.getString(cursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME));
                }
            }
        }
        if (result == null) {
            result = uri.getPath();
            if (result != null) {
                int cut = result.lastIndexOf('/');
                if (cut != -1) {
                    result = result.substring(cut + 1);
                }
            }
        }
        return result;
    }

    @Override
    protected void onResume() {
        super.onResume();

    }


    /**
     * With selectedImage null, doInBackground sends no picture entries. Resource id 0 empties the
     * ImageView. The remove button becomes INVISIBLE and keeps its layout space, while the
     * thumbnail becomes GONE.
     */
    protected void onRemoveCapturePressed() {
        selectedImage = null;
        imagePath = null;
        pictureThumbnail.setImageResource(0);
        pictureThumbnail.setVisibility(View.GONE);
        txtRemoveCapture.setVisibility(View.INVISIBLE);
    }


    /**
     * The parameter is in degrees. The rotation pivots on the bitmap's centre, createBitmap sizes
     * the result to the rotated bounds, and filter=true smooths the resampling.
     */
    private Bitmap rotateBitmap(Bitmap bitmap, int orientation) {

        Matrix matrix = new Matrix();
        matrix.setRotate(orientation, bitmap.getWidth() / 2.0F, bitmap.getHeight() / 2.0F);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    private void populateCategoriesSpinner(List<String> categories) {
        if (categories == null) return;

        // The first category's value holds the subjects, separated by "~"
        String categoriesToSort = (String) categoriesList.get(0).getValue();
        ArrayList<String> categoriesListSorted = new ArrayList<>(Arrays.asList(categoriesToSort.split("~")));
        // Reverses the split order, so a value of "A~B~C" is listed as [C, B, A].
        Collections.reverse(categoriesListSorted);
        // The final argument passes the subject label string to CategoriesAdapter.
        CategoriesAdapter adapter = new CategoriesAdapter(this, R.layout.item_spinner_dropdown, categoriesListSorted, getResources().getString(R.string.ecran_feedback_subiect));
        subjectSpinner.setAdapter(adapter);
    }

    /**
     * Observes the send result; ERROR and LOADING are handled as in getReclamType. On SUCCESS,
     * dismissing the dialog opens the home screen and finishes this one.
     */
    private void sendReclamRepo() {
        reclamRepository.getSendReclamLiveData().observe(this, util -> {
            if (util != null) {
                if (util.getState() == ResourceUtil.State.LOADING) {
                    showProgress();
                } else if (util.getState() == ResourceUtil.State.ERROR) {
                    hideProgress();
                    showAlertDialogDeleteAccount("", util.getMessage(), ()->finish());
                } else if (util.getState() == ResourceUtil.State.COMPLETED) {
                    hideProgress();
                } else if (util.getState() == ResourceUtil.State.SUCCESS) {
                    Message typeReclamResponse = (Message) util.getData();
                    if (typeReclamResponse != null) {
                        String defaultMessage = this.getResources().getString(R.string.message_send);
                        // A non-empty server errorMessage replaces the default text; a null or ""
                        // errorMessage shows R.string.message_send.
                        String message = (typeReclamResponse.getErrorMessage() != null && !typeReclamResponse.getErrorMessage().isEmpty()) ? typeReclamResponse.getErrorMessage() : defaultMessage;
                        showAlertDialog(
                                null,
                                message,
                                () -> {
                                    intentStarter.gotoHomeActivity(this, false);
                                    finish();
                                }
                        );
                    } else {
                        showAlertDialog(
                                "",
                                getResources().getString(R.string.dialog_no_internet_titlu),
                                null);
                    }
                }
            }
        });
    }

    /**
     * Wraps the entries with getSessionWithMessage and sends them. The response comes back through
     * the live data observed in sendReclamRepo.
     */
    private void sendReclamForCategories(List<Config> strings) {
        reclamRepository.sendReclamRequest(this, getSessionWithMessage(strings, ""));
    }


    @Override
    protected void setupViews() {
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        parent = binding.parent;
        toolbar = binding.toolbar;
        suggestionsEt = binding.suggestionEt;
        textInputLayout = binding.tilSuggestion;
        linkText = binding.link;
        subjectSpinner = binding.subjectSpinner;
        txtRemoveCapture = binding.removeCapture;
        pictureThumbnail = binding.pictureThumbnail;
        email = binding.email;
        phoneBrand = binding.phoneBrand;
        phoneModel = binding.phoneModel;
        systemVersion = binding.systemVersion;
        // Prefills the email from the locally stored user data; the user can still edit it.
        email.setText(ApplicationData.getInstance().getLocalUserData().getEmail());
        // Gives the multi-line message field a Done action on the keyboard.
        suggestionsEt.setImeOptions(EditorInfo.IME_ACTION_DONE);
        toolbar.setToolbarTitle(getResources().getString(R.string.ecran_feedback_titlu));
        // Back on the toolbar first hides the keyboard of whichever field has focus; only when no
        // listed field has focus does it finish.
        toolbar.setOnBackPressedListener(() -> {
            if (suggestionsEt.hasFocus()) {
                hideInputFromScreen(suggestionsEt);
            } else if (systemVersion.hasFocus()) {
                hideInputFromScreen(systemVersion);
            } else if (phoneBrand.hasFocus()) {
                hideInputFromScreen(phoneBrand);
            } else if (phoneModel.hasFocus()) {
                hideInputFromScreen(phoneModel);
            } else if (email.hasFocus()) {
                hideInputFromScreen(email);
            } else {
                finish();
            }
        });

        txtRemoveCapture.setOnClickListener(v -> onRemoveCapturePressed());
        // Requests the subject categories with no session entries; getReclamType handles the
        // response.
        reclamRepository.getTypeReclamData(this, getSessionWithMessage(null, ""));
        binding.attachImage.setOnClickListener(v -> {
            hideInputFromScreen(suggestionsEt);
            onAttachPicturePressed();
        });
        binding.sendButton.setOnClickListener(v -> {
            hideInputFromScreen(suggestionsEt);
            onSendButtonPressed();
        });
        getDeviceName();
    }

    /**
     * Fills phoneModel, phoneBrand and systemVersion from the Build fields, using "" for a null
     * value. The user can edit all three before sending.
     */
    public void getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        String version = Build.VERSION.RELEASE;

        if (model != null) {
            phoneModel.setText(model);
        } else {
            phoneModel.setText("");
        }
        if (manufacturer != null) {
            phoneBrand.setText(manufacturer);
        } else {
            phoneBrand.setText("");
        }
        if (version != null) {
            systemVersion.setText(version);
        } else {
            systemVersion.setText("");
        }
    }

}
