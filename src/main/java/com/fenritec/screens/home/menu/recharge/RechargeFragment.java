/*
 * Lets the user type a phone number or pick one from contacts, and enables the continue button
 * only when the field's prefix plus the number passes a number pattern. On continue it asks
 * RechargeOfferRepository for recharge offers for that number. The result arrives through the
 * repository's LiveData, which is observed from onViewCreated: loading and error states drive the
 * progress indicator and dialogs. On success the provider data is stored in static fields and the
 * screen is replaced by either the provider list or the product list. The constructor clears those
 * static fields for each new instance, and injection reads mFragmentView, so it must run after
 * onCreateView.
 */
package com.fenritec.screens.home.menu.recharge;

import android.Manifest;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.textfield.TextInputLayout;
import com.fenritec.R;
import com.fenritec.api.request.BaseRechargeRequest;
import com.fenritec.api.response.ProductRechargeResponse;
import com.fenritec.api.response.ProviderRechargeResponse;
import com.fenritec.api.response.RechargeOfferResponse;
import com.fenritec.application.QrShop;
import com.fenritec.base.BaseFragment;
import com.fenritec.databinding.FragmentRechargeBinding;
import com.fenritec.events.SetMenuOnBackButtonEvent;
import com.fenritec.events.SetRechargeOnBackButtonEvent;
import com.fenritec.repository.RechargeOfferRepository;
import com.fenritec.screens.home.HomeActivity;
import com.fenritec.screens.home.menu.recharge.credit.RechargeSelectCreditFragment;
import com.fenritec.screens.home.menu.recharge.productcategory.RechargeSelectCategoryFragment;
import com.fenritec.screens.home.navigator.RechargeNavigator;
import com.fenritec.utils.ExceptionHandler;
import com.fenritec.utils.IntentStarter;
import com.fenritec.utils.KeyboardUtils;
import com.fenritec.utils.PermissionUtils;
import com.fenritec.utils.ResourceUtil;
import com.fenritec.view.SimpleFormatInputField;

import java.util.List;
import java.util.regex.Pattern;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class RechargeFragment extends BaseFragment implements RechargeNavigator {

    private static final String TAG = "RechargeFragment";

    /**
     * Shared recharge state written by the success branch of setRechargeRepo; being static it
     * outlives this instance, which is why the constructor clears all six fields.
     */
    public static String mPhone = "";
    public static List<ProviderRechargeResponse> mCategories = null;
    public static String mPicture = "";
    public static List<ProductRechargeResponse> mOptions = null;
    public static ProviderRechargeResponse mCategory = null;
    public static ProductRechargeResponse mOption = null;
    @Inject
    RechargeOfferRepository repository;
    @Inject
    IntentStarter intentStarter;
    @Inject
    EventBus eventBus;
    LinearLayout mButtonContinue;
    ConstraintLayout mContainer;
    KeyboardUtils mKeyboardUtils;
    /**
     * Registered in setupViews through registerResultLaunchers; launched with no input by
     * onBtnContactsClick, and it delivers the picked contact's Uri to onContactSelected.
     */
    private ActivityResultLauncher<Void> contactsForResultLauncher;
    private SimpleFormatInputField mEditTextPhone;
    private TextInputLayout mTilPhone;
    private TextView textButton;
    private FragmentRechargeBinding binding;
    private View mFragmentView;

    public RechargeFragment() {
        // shared recharge state is reset for every new screen
        mPhone = "";
        mCategories = null;
        mPicture = "";
        mOptions = null;
        mCategory = null;
        mOption = null;
    }

    @Override
    protected void injectDependencies() {
        // The application components are reached through the view's context; mFragmentView is
        // assigned only in onCreateView, so calling this earlier throws a NullPointerException.
        DaggerRechargeComponent.builder().appComponent(QrShop.get(mFragmentView.getContext()).getAppComponent()).appComponentRepo(QrShop.getAppComponentRepo()).build().inject(this);
    }

    /**
     * Public entry point that starts the same contact-pick flow as the contacts button.
     */
    public void notifyFragmentListener() {
        onBtnContactsClick();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    void onBtnContactsClick() {
        try {
            // The picker is launched only when requestForContactPermission returns true; any
            // exception, including one from launch, is logged and swallowed.
            if (requestForContactPermission()) {
                contactsForResultLauncher.launch(null);
            }
        } catch (Exception e) {
            ExceptionHandler.logD(TAG, e);
        }
    }

    void onBtnContinueClick(View view) {
        try {
            KeyboardUtils.hideKeyboard(getActivity());
            // Nothing is returned here; the outcome of the request comes back through the observer
            // set up in setRechargeRepo.
            sendRechargeOfferRequest();
        } catch (Exception e) {
            ExceptionHandler.logD(TAG, e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ExceptionHandler.logD(TAG, "onCreate()");
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        binding = FragmentRechargeBinding.inflate(inflater, container, false);
        mFragmentView = binding.getRoot();

        return mFragmentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the repository subscriptions tied to this view's lifecycle owner, the same
        // owner the observer in setRechargeRepo was registered with.
        repository.releaseSubscriptions(getViewLifecycleOwner());
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onPause() {
        try {
            super.onPause();
            // mKeyboardUtils is rebuilt on every onResume by setupKeyboard, so it is disabled and
            // cleared here; if it is already null the exception is only logged.
            mKeyboardUtils.disable();
            mKeyboardUtils = null;
        } catch (Exception e) {
            ExceptionHandler.logD(TAG, e);
        }
    }

    /**
     * Only IME_ACTION_GO is handled: it submits when the continue button is enabled and reports
     * the action as consumed even when the button is disabled, so the keyboard's default handling
     * does not run. Any other action returns false.
     */
    boolean onPhoneDoneTapped(TextView textView, int actionId, KeyEvent event) {
        boolean hasDoneAction = false;
        if (actionId == EditorInfo.IME_ACTION_GO) {
            try {
                if (mButtonContinue.isEnabled()) {
                    onBtnContinueClick(mButtonContinue);
                }
                hasDoneAction = true;
            } catch (Exception e) {
                ExceptionHandler.logD(TAG, e);
            }
        }
        return hasDoneAction;
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            setupKeyboard();
        } catch (Exception e) {
            ExceptionHandler.logD(TAG, e);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Attached here because the observer is bound to getViewLifecycleOwner(), which exists
        // only once the view has been created.
        setRechargeRepo();

        if (eventBus != null) {
            eventBus.post(new SetMenuOnBackButtonEvent());
        }
    }

    @Override
    public void resetField() {
        if (mEditTextPhone != null) {
            mEditTextPhone.setText("");
        }
    }

    public void sendRechargeOfferRequest() {
        try {
            // The number sent is the field's prefix text followed by the typed digits, the same
            // string that isPhoneValid checks; the session comes from getSessionInstance and the
            // third argument is null.
            BaseRechargeRequest rechargeRequest = new BaseRechargeRequest(mTilPhone.getPrefixText() + getPhoneNumber(), getSessionInstance(), null);

            repository.rechargeOffer(mFragmentView.getContext(), rechargeRequest);

        } catch (Exception e) {
            ExceptionHandler.logD(TAG, e);
        }
    }

    @Override
    public void setPhoneNr(String number) {
        if (mEditTextPhone != null) {
            mEditTextPhone.setText(number);
            // setText also fires the TextWatcher, which computes the same status; the button is
            // enabled only when the number has no 'x' and prefix plus number matches isPhoneValid.
            // A null number makes contains throw.
            setButtonContinueStatus(!(number.contains("x") || !isPhoneValid(mTilPhone.getPrefixText() + number)));
        }
    }

    @Override
    public void setupUI(View rootView) {

    }

    @Override
    protected void setupViews() {
        mContainer = binding.constraintLayout;

        mEditTextPhone = binding.phoneEt;
        mTilPhone = binding.tilPhone;
        textButton = binding.validatedscanOkbuttonTxt;

        binding.toolbar.setToolbarTitle(getResources()
                .getString(R.string.ecran_home_optiuni_3));
        binding.toolbar.setOnBackPressedListener(() -> {
            eventBus.post(new SetRechargeOnBackButtonEvent());
        });

        mButtonContinue = binding.buttonContinue;

        // Registered during setup, before any click listener exists that could call launch on
        // contactsForResultLauncher.
        registerResultLaunchers();
        // Starts disabled; only the TextWatcher or setPhoneNr can enable it.
        setButtonContinueStatus(false);
        mButtonContinue.setOnClickListener(this::onBtnContinueClick);

        binding.buttonContacts.setOnClickListener(v -> onBtnContactsClick());

        mEditTextPhone.setOnEditorActionListener(this::onPhoneDoneTapped);
        mEditTextPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Recomputed after every edit: enabled only when the text is non-null, contains no
                // 'x', and prefix plus text matches isPhoneValid; any text with an 'x' is rejected
                // before the pattern is tried.
                setButtonContinueStatus(!(mEditTextPhone.getText() == null || mEditTextPhone.getText().toString().contains("x") || !isPhoneValid(mTilPhone.getPrefixText() +
                        mEditTextPhone.getText().toString())));
            }
        });
    }

    @NonNull
    private String getPhoneNumber() {
        // Returns an empty string instead of null, so callers can concatenate the result with the
        // prefix text.
        if (mEditTextPhone.getText() == null) {
            return "";
        }
        return mEditTextPhone.getText().toString();
    }

    private boolean isPhoneValid(String mPhoneInput) {
        // Accepts an optional '00' (with an optional space) or '+' followed by '40', or else a
        // single leading '0'. Then nine digits must follow in groups of three with optional single
        // spaces, starting with 7, 21 or 31, 2 or 3 followed by 3-7, or 80 or 90. For example
        // '0712345678' matches through the 7 branch, while '0112345678' fails.
        return Pattern.compile("^(?:(?:00\\s?|\\+)40\\s?|0)(?:7\\d{2}\\s?\\d{3}\\s?\\d{3}|(21|31)\\d\\s?\\d{3}\\s?\\d{3}|(([23])[3-7]\\d)\\s?\\d{3}\\s?\\d{3}|([89])0\\d\\s?\\d{3}\\s?\\d{3})$")
                .matcher(mPhoneInput)
                .matches();
    }

    /**
     * A null Uri, as PickContact returns when the picker is cancelled, skips every query.
     * Otherwise it reads the contact's _ID and HAS_PHONE_NUMBER, then scans that contact's phone
     * rows for the first number that normalises to ten digits starting with '07'.
     */
    private void onContactSelected(Uri contactUri) {
        Context context = requireContext();
        if (contactUri != null) {
            Cursor cursor = context.getContentResolver().query(contactUri, null, null, null, null);
            try {
            if (cursor != null && cursor.getCount() > 0) {
                if (cursor.moveToNext()) {
                    String id = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract
                            .Contacts._ID));
                    // HAS_PHONE_NUMBER is read as a string and parsed; a value of 0 skips the
                    // phone lookup and leaves the field untouched.
                    int hasPhoneNumber = Integer.parseInt(cursor.getString(cursor
                            .getColumnIndexOrThrow(ContactsContract.Contacts.HAS_PHONE_NUMBER)));
                    if (hasPhoneNumber > 0) {
                        String contactPhone = "";
                        Cursor phoneCursor = context.getContentResolver()
                                .query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + id, null,
                                        null);

                        if (phoneCursor != null) {
                            try {
                            while (phoneCursor.moveToNext()) {
                                // Spaces are removed first, so '+40 712 345 678' becomes
                                // '+40712345678'.
                                String phoneNumberWS = phoneCursor
                                        .getString(phoneCursor
                                                .getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.NUMBER))
                                        .replace(" ", "");
                                String phoneNumber = phoneNumberWS;
                                // Dropping '+4' turns '+40712345678' into '0712345678', which then
                                // has length 10 and starts with '07'.
                                if (phoneNumber.startsWith("+4")) {
                                    phoneNumber = phoneNumber.substring(2);
                                }

                                // stop at the first valid mobile phone number
                                if (phoneNumber.length() == 10 && phoneNumber.startsWith("07")) {
                                    // Keeps only the eight digits after '07', here '12345678';
                                    // setPhoneNr then validates them with the field's prefix text
                                    // in front.
                                    contactPhone = phoneNumber.substring(2);
                                    break;
                                }
                            }
                            } finally {
                            phoneCursor.close();
                            }
                        }

                        // An empty contactPhone, meaning no phone row matched, clears the field
                        // instead of leaving the previous entry.
                        if (checkPhoneIntegrity(contactPhone)) {
                            setPhoneNr(contactPhone);
                        } else {
                            resetField();
                        }
                    }
                }
            }
            } finally {
                // Both cursors are closed in finally blocks, so a parse or missing-column error
                // does not leave them open.
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        ExceptionHandler.logD(TAG, "~Result uri ()");
    }

    private boolean checkPhoneIntegrity(String contactPhone) {
        ExceptionHandler.logD(TAG, "checkPhoneIntegrity()");
        // Only emptiness is checked here; the format check happens in setPhoneNr through
        // isPhoneValid.
        if ((contactPhone == null || contactPhone.isEmpty())) {
            ExceptionHandler.logD(TAG, "checkPhoneIntegrity: null phone");
        } else {
            ExceptionHandler.logD(TAG, "checkPhoneIntegrity: valid phone [" + contactPhone + "]");
            return true;
        }
        return false;
    }

    private void registerResultLaunchers() {
        contactsForResultLauncher = registerForActivityResult(new ActivityResultContracts.PickContact(), contactUri -> onContactSelected(contactUri));
    }

    private boolean requestForContactPermission() {
        try {
            final String[] REQUIRED_PERMISSIONS = {Manifest.permission.READ_CONTACTS};

            if (PermissionUtils.hasPermissions(getContext(), REQUIRED_PERMISSIONS)) {
                showAlertDialogWithCancel(getResources().getString(R.string.ecran_contacts_popup_title), getResources()
                        .getString(R.string.ecran_contacts_popup_text),
                        getResources().getString(R.string.btn_yes), getResources()
                                .getString(R.string.btn_no),
                        () -> ActivityCompat.requestPermissions(requireActivity(), REQUIRED_PERMISSIONS, HomeActivity.PERMISSIONS_CONTACTS),
                        () -> {
                        });
                return false;
            } else {
                return true;
            }
        } catch (Exception e) {
            ExceptionHandler.logD(TAG, e);
        }
        return false;
    }

    private void setButtonContinueStatus(boolean state) {
        mButtonContinue.setEnabled(state);
        if (state) {
            textButton.setTextColor(ContextCompat.getColor(mFragmentView.getContext(), R.color.text_black));
        } else {
            textButton.setTextColor(ContextCompat.getColor(mFragmentView.getContext(), R.color.text_grey));
        }
    }

    private void setRechargeRepo() {
        // LOADING shows progress, ERROR hides it and shows the message, and COMPLETED hides it;
        // SUCCESS branches on how many providers came back.
        repository.getRechargeLiveData().observe(getViewLifecycleOwner(), rechargeOfferResponseResource -> {
            if (rechargeOfferResponseResource != null) {
                if (rechargeOfferResponseResource.getState() == ResourceUtil.State.LOADING) {
                    showProgress();
                } else if (rechargeOfferResponseResource.getState() == ResourceUtil.State.ERROR) {
                    hideProgress();
                    showAlertDialog("", rechargeOfferResponseResource.getMessage(), null);
                } else if (rechargeOfferResponseResource.getState() == ResourceUtil.State.SUCCESS) {
                    RechargeOfferResponse rechargeOfferResponse = rechargeOfferResponseResource.getData();
                    if (rechargeOfferResponse != null) {
                        if (rechargeOfferResponse.getProviders() != null && !rechargeOfferResponse.getProviders().isEmpty()) {
                            if (rechargeOfferResponse.getProviders() != null && rechargeOfferResponse.getProviders().get(0) != null) {
                                // The first provider's logo is kept even when several providers
                                // are returned.
                                mPicture = rechargeOfferResponse.getProviders().get(0).getLogo();
                            }
                            // Stores the full number as it was sent, prefix plus digits.
                            mPhone = mTilPhone.getPrefixText() + getPhoneNumber();
                            // A single provider with products goes straight to the product screen
                            // with mCategory and mOptions set; a single provider without products
                            // shows the server or fallback message.
                            if (rechargeOfferResponse.getProviders().size() == 1) {
                                if (!rechargeOfferResponse.getProviders().get(0).getProducts().isEmpty()) {
                                    hideProgress();
                                    mCategory = rechargeOfferResponse.getProviders().get(0);
                                    mOptions = rechargeOfferResponse.getProviders().get(0).getProducts();
                                    switchRechargeOptionsFragment();
                                } else {
                                    showMessageProducts(rechargeOfferResponse.getErrorMessage());
                                }
                            } else if (rechargeOfferResponse.getProviders().size() > 1) {
                                hideProgress();
                                // With more than one provider the whole list goes to mCategories
                                // for the category screen.
                                mCategories = rechargeOfferResponse.getProviders();
                                switchRechargeCategoriesFragment();
                            } else {
                                showMessageProducts(rechargeOfferResponse.getErrorMessage());
                            }
                        } else {
                            showMessageProducts(rechargeOfferResponse.getErrorMessage());
                        }
                    } else {
                        // A SUCCESS state that carries no data is shown as the no-internet dialog.
                        showAlertDialog("", getResources().getString(R.string.dialog_no_internet_titlu), null);
                    }
                } else if (rechargeOfferResponseResource.getState() == ResourceUtil.State.COMPLETED) {
                    hideProgress();
                }
            }
        });
    }

    private void setupKeyboard() {
        try {
            // Created on every resume and disabled in onPause; it is given the container, the
            // phone field and the continue button.
            mKeyboardUtils = new KeyboardUtils(requireActivity(), mContainer, mEditTextPhone, mButtonContinue);
        } catch (Exception e) {
            ExceptionHandler.logD(TAG, e);
        }
    }

    private void showMessageProducts(String message) {
        // Falls back to the generic missing-products text when the server message is null or
        // empty.
        String message2 = getResources().getString(R.string.missing_products_try_later);
        if (message == null || message.isEmpty()) {
            message = message2;
        }
        showAlertDialog("", message, null);
    }

    protected void switchRechargeCategoriesFragment() {
        try {
            RechargeSelectCategoryFragment rechargeSelectCategoryFragment = new RechargeSelectCategoryFragment();
            // Assumes the view's context is an AppCompatActivity; a failed cast or commit is
            // logged only while the fragment still has a context.
            FragmentManager fragmentManager = ((AppCompatActivity) mFragmentView.getContext()).getSupportFragmentManager();

            FragmentTransaction ft = fragmentManager.beginTransaction();
            // Replaces the content frame and adds the transaction to the back stack, so pressing
            // back returns to this screen.
            ft.replace(R.id.frameContent, rechargeSelectCategoryFragment, "RechargeCategories").addToBackStack(null).commit();
        } catch (Exception e) {
            if (getContext() != null) {
                ExceptionHandler.logD(TAG, e);
            }
        }
    }

    protected void switchRechargeOptionsFragment() {
        try {
            RechargeSelectCreditFragment rechargeSelectCreditFragment = new RechargeSelectCreditFragment();
            FragmentManager fragmentManager = ((AppCompatActivity) mFragmentView.getContext()).getSupportFragmentManager();

            FragmentTransaction ft = fragmentManager.beginTransaction();
            // Same transaction as the category switch, but it shows the product screen under the
            // tag 'RechargeOption'.
            ft.replace(R.id.frameContent, rechargeSelectCreditFragment, "RechargeOption").addToBackStack(null).commit();
        } catch (Exception e) {
            if (getContext() != null) {
                ExceptionHandler.logD(TAG, e);
            }
        }
    }
}
