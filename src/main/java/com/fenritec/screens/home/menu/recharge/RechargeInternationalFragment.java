/*
 * Screen for entering an international top-up phone number. It asks the prefixes repository for
 * the country list, fills the prefix field from the first country and limits the number field to
 * that country's allowed lengths, then posts a top-up event with prefix plus number. A contact
 * picker can fill the number by matching its leading digits against the country list to choose the
 * country. The chosen country, the country list, the last phone and the selected items are public
 * static fields, so they outlive this instance and other classes can read them. onCreateView must
 * run before injectDependencies, because injection takes its context from the root view.
 */
package com.fenritec.screens.home.menu.recharge;

import android.Manifest;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.InputFilter;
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
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fenritec.R;
import com.fenritec.api.model.PpnCountry;
import com.fenritec.api.request.InternationalTopUpRequest;
import com.fenritec.api.response.PpnItemsList;
import com.fenritec.api.response.PrefixesResponse;
import com.fenritec.application.QrShop;
import com.fenritec.base.BaseFragment;
import com.fenritec.databinding.FragmentRechargeInternationalBinding;
import com.fenritec.events.DashBoardEvents;
import com.fenritec.events.SetMenuOnBackButtonEvent;
import com.fenritec.events.SetRechargeOnBackButtonEvent;
import com.fenritec.repository.RechargeIntPrefixesRepository;
import com.fenritec.screens.home.HomeActivity;
import com.fenritec.screens.home.menu.recharge.internationalTopUp.BaseRechargeSelectItemFragment;
import com.fenritec.utils.ExceptionHandler;
import com.fenritec.utils.IntentStarter;
import com.fenritec.utils.KeyboardUtils;
import com.fenritec.utils.PermissionUtils;
import com.fenritec.utils.PhoneNumberTextWatcher;
import com.fenritec.utils.ResourceUtil;
import com.fenritec.view.SimpleFormatInputField;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class RechargeInternationalFragment extends BaseFragment {
    private static final String TAG = RechargeInternationalFragment.class.getSimpleName();

    /**
     * Refilled from each successful prefixes response. The constructor does not reset it, so a
     * list from an earlier instance stays until the next response arrives.
     */
    public static ArrayList<PpnCountry> countriesList;
    /**
     * Set by switchBaseRechargeOptions just before the item-selection fragment replaces this one,
     * and reset to null by the constructor.
     */
    public static PpnItemsList ppnItemsList;
    /**
     * Currently selected country: its number length drives maxLengthList and its country code goes
     * into the top-up event.
     */
    public static PpnCountry CountryCode;
    /**
     * Last prefix-plus-number built when continue is pressed; reset to empty by the constructor.
     */
    public static String mPhone = "";
    @Inject
    RechargeIntPrefixesRepository repositoryPrefixes;
    @Inject
    IntentStarter intentStarter;
    @Inject
    EventBus eventBus;
    KeyboardUtils mKeyboardUtils;
    ConstraintLayout mContainer;
    LinearLayout mButtonContinue;
    PhoneNumberTextWatcher phoneTextFormatter = null;
    private SimpleFormatInputField phoneEt;
    private TextInputLayout tilPhone;
    private TextInputEditText prefix;
    private TextView textButton;
    private FragmentRechargeInternationalBinding binding;
    private View mFragmentView;
    /**
     * Allowed digit counts for the number without its prefix. The last entry becomes the input
     * length limit, and a match on any entry enables continue.
     */
    private List<Integer> maxLengthList;
    private ActivityResultLauncher<Void> contactsForResultLauncher;

    /**
     * Set when the contact picker is requested, so the next refreshCountryPrefix call keeps the
     * prefix that came from the contact.
     */
    private boolean contactImport = false;

    /**
     * Clears the shared static state so a new screen starts with no phone, country or items.
     */
    public RechargeInternationalFragment() {
        mPhone = "";
        CountryCode = null;
        ppnItemsList = null;
    }

    /**
     * Rejects only null or empty input; no format or length check is done here.
     */
    private boolean checkPhoneIntegrity(String phone) {
        ExceptionHandler.logD(TAG, "checkPhoneIntegrity()");

        if (phone == null || phone.isEmpty()) {
            ExceptionHandler.logD(TAG, "checkPhoneIntegrity: null phone");
            return false;
        }

        ExceptionHandler.logD(TAG, "checkPhoneIntegrity: valid phone [" + phone + "]");

        return true;
    }

    /**
     * Parses CountryCode's number length into allowed lengths: "9,10" gives [9, 10] and "9" gives
     * [9]. With no country or no length the result is [1]. In the comma form a bad piece is logged
     * and skipped, so "9,x" gives [9]. In the single form a bad value is caught by the outer
     * handler and the list comes back empty.
     */
    private List<Integer> getMaxLength() {
        List<Integer> maxLengthList = new ArrayList<>();
        try {
            if (CountryCode != null && CountryCode.getNumberLength() != null && !CountryCode.getNumberLength().isEmpty()) {
                // the number length may be a comma-separated list of allowed lengths
                if (CountryCode.getNumberLength().contains(",")) {
                    for (String s : CountryCode.getNumberLength().split(",")) {
                        try {
                            maxLengthList.add(Integer.parseInt(s));
                        } catch (Exception e) {
                            ExceptionHandler.logD(TAG, e);
                        }
                    }
                } else {
                    maxLengthList.add(Integer.parseInt(CountryCode.getNumberLength()));
                }
            } else {
                maxLengthList.add(1);
            }
        } catch (Exception e) {
            ExceptionHandler.logD(TAG, e);
        }

        return maxLengthList;
    }

    /**
     * The Activity Result API requires registerForActivityResult to be called before the fragment
     * reaches STARTED; onBtnContactsClick later launches this launcher.
     */
    private void registerResultLaunchers() {
        contactsForResultLauncher = registerForActivityResult(new ActivityResultContracts.PickContact(), this::onContactSelected);
    }

    /**
     * Handles the picked contact URI: reads the contact id and HAS_PHONE_NUMBER, then queries
     * every phone row for that id. Each number has its spaces and one leading plus removed, and
     * the last row read wins, so "+40 721 000" becomes "40721000". A non-empty result goes to
     * setPhoneNr and an empty one clears the field. A null URI, as on cancel, only logs.
     */
    private void onContactSelected(Uri result) {
        Context context = requireContext();
        if (result != null) {
            Cursor cursor = context.getContentResolver().query(result, null, null, null, null);
            if (cursor != null && cursor.getCount() > 0) {
                if (cursor.moveToNext()) {
                    String contactId = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Contacts._ID));
                    // HAS_PHONE_NUMBER is read as a string and parsed before the comparison; a
                    // contact without numbers leaves the field untouched.
                    if (Integer.parseInt(cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Contacts.HAS_PHONE_NUMBER))) > 0) {
                        Cursor pCur = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{contactId}, null);
                        String phone = "";
                        if (pCur != null) {
                            while (pCur.moveToNext()) {
                                phone = pCur.getString(pCur.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.NUMBER));
                                phone = phone.replace(" ", "");
                                if (phone.startsWith("+")) {
                                    phone = phone.substring(1);
                                }
                            }
                            pCur.close();
                        }
                        if (checkPhoneIntegrity(phone)) {
                            setPhoneNr(phone);
                        } else {
                            resetField();
                        }
                    }
                }
                cursor.close();
            }
        }
        ExceptionHandler.logD(TAG, "~Result uri ()");
    }

    /**
     * Returns true, which lets the picker launch, when PermissionUtils.hasPermissions reports
     * false for READ_CONTACTS. When it reports true, a yes/no dialog is shown and the method
     * returns false; the yes button has the activity request the permission with
     * HomeActivity.PERMISSIONS_CONTACTS as the request code. Any exception also returns false.
     */
    private boolean requestForContactPermission() {

        try {
            String[] permission = new String[]{Manifest.permission.READ_CONTACTS};

            if (PermissionUtils.hasPermissions(getContext(), permission)) {
                showAlertDialogWithCancel(getResources().getString(R.string.ecran_contacts_popup_title), getResources().getString(R.string.ecran_contacts_popup_text), getResources().getString(R.string.btn_yes), getResources().getString(R.string.btn_no), () -> {
                    ActivityCompat.requestPermissions(requireActivity(), permission, HomeActivity.PERMISSIONS_CONTACTS);
                }, () -> {
                });
                return false;
            }
        } catch (Exception e) {
            ExceptionHandler.logD(TAG, e);
            return false;
        }
        return true;
    }

    /**
     * Enables or disables continue and sets the label to black or grey to match, so the label
     * color follows the enabled state.
     */
    private void setButtonContinueStatus(boolean tag) {
        mButtonContinue.setEnabled(tag);
        if (tag) {
            textButton.setTextColor(ContextCompat.getColor(mFragmentView.getContext(), R.color.text_black));
        } else {
            textButton.setTextColor(ContextCompat.getColor(mFragmentView.getContext(), R.color.text_grey));
        }
    }

    /**
     * Caps typed length at the last entry of maxLengthList, so list order matters: [9, 10] allows
     * up to 10 characters. A null or empty list leaves a limit of 1.
     */
    private void setFilterMaxLength() {
        if (maxLengthList == null || maxLengthList.isEmpty()) {
            phoneEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
        } else {
            phoneEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLengthList.get(maxLengthList.size() - 1))});
        }
    }

    /**
     * Observes the prefixes LiveData for the view's lifetime. LOADING shows progress, ERROR hides
     * it and shows the message, and COMPLETED hides it; SUCCESS itself does not hide progress.
     * SUCCESS replaces countriesList. When more than one country came back and the first has an
     * international code, it also selects that first country, shows its code as the prefix and
     * recalculates the length limit. A null payload on success shows the no-internet text.
     */
    private void setGetPrefixes() {
        repositoryPrefixes.getRechargePrefixesLiveData().observe(getViewLifecycleOwner(), listResource -> {
            if (listResource != null) {
                if (listResource.getState() == ResourceUtil.State.LOADING) {
                    showProgress();
                } else if (listResource.getState() == ResourceUtil.State.ERROR) {
                    hideProgress();
                    showAlertDialog("", listResource.getMessage(), null);
                } else if (listResource.getState() == ResourceUtil.State.SUCCESS) {
                    PrefixesResponse prefixesResponse = listResource.getData();
                    if (prefixesResponse != null) {
                        if (prefixesResponse.getCountries() != null && prefixesResponse.getCountries().size() > 1) {
                            if (prefixesResponse.getCountries().get(0) != null) {
                                if (prefixesResponse.getCountries().get(0).getInternationalCountryCode() != null) {
                                    prefix.setText(prefixesResponse.getCountries().get(0).getInternationalCountryCode());
                                    CountryCode = prefixesResponse.getCountries().get(0);
                                    maxLengthList = new ArrayList<>();
                                    maxLengthList = getMaxLength();
                                    setFilterMaxLength();
                                }
                            }
                        }
                        countriesList = new ArrayList<>();
                        if (prefixesResponse.getCountries() != null) {
                            countriesList.addAll(prefixesResponse.getCountries());
                        }
                    } else {
                        showAlertDialog("", getResources().getString(R.string.dialog_no_internet_titlu), null);
                    }
                } else if (listResource.getState() == ResourceUtil.State.COMPLETED) {
                    hideProgress();
                }
            }
        });
    }

    /**
     * Rebuilt on every resume and dropped on pause; KeyboardUtils receives the container, the
     * phone field and the continue button.
     */
    private void setupKeyboard() {
        try {
            mKeyboardUtils = new KeyboardUtils(getActivity(), mContainer, phoneEt, mButtonContinue);
        } catch (Exception e) {
            ExceptionHandler.logD(TAG, e);
        }
    }

    /**
     * Continue is enabled only when the typed length equals one of the allowed lengths: with [9,
     * 10], 9 or 10 characters enable it and 8 does not. The button is disabled first, so any other
     * length, or an empty list, leaves it off.
     */
    void afterPhoneInput(Editable editable) {
        String s = editable.toString();
        try {
            if (maxLengthList == null || maxLengthList.isEmpty()) {
                setButtonContinueStatus(false);
            } else {
                boolean isIt = false;
                setButtonContinueStatus(false);
                for (Integer maxLength : maxLengthList) {
                    if (s.length() == maxLength) {
                        isIt = true;
                        break;
                    }
                }

                if (isIt) {
                    setButtonContinueStatus(true);
                }
            }
        } catch (Exception exp) {
            ExceptionHandler.logD(TAG, exp);
        }
    }

    /**
     * Takes its context from mFragmentView, so it needs onCreateView to have run; it fills
     * repositoryPrefixes, intentStarter and eventBus.
     */
    @Override
    protected void injectDependencies() {
        DaggerRechargeInternationalComponent.builder().appComponent(QrShop.get(mFragmentView.getContext()).getAppComponent()).appComponentRepo(QrShop.getAppComponentRepo()).build().inject(this);
    }

    public boolean isContactImport() {
        return contactImport;
    }

    public void setContactImport(boolean contactImport) {
        this.contactImport = contactImport;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    /**
     * The import flag is set before the permission check, so refreshCountryPrefix skips once even
     * if the picker never opens.
     */
    void onBtnContactsClick() {
        setContactImport(true);

        try {
            if (requestForContactPermission()) {
                contactsForResultLauncher.launch(null);
            }
        } catch (Exception e) {
            ExceptionHandler.logD(TAG, e);
        }
    }

    /**
     * Builds the full number from the prefix text plus the field text, so prefix "40" and
     * "721000000" give "40721000000", and posts it with the selected country's code. With no
     * country selected, CountryCode is null, the exception is caught and logged, and no event is
     * posted.
     */
    void onBtnContinueClick(View v) {
        try {
            KeyboardUtils.hideKeyboard(getActivity());

            if (prefix.getText() != null && phoneEt.getText() != null) {
                mPhone = prefix.getText().toString() + phoneEt.getText().toString();
            }

            if (mPhone != null && !mPhone.isEmpty()) {
                eventBus.post(new DashBoardEvents.DashBoardEventIntRechargeTopUp(mPhone, CountryCode.getCountryCode(), null));
            }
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
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentRechargeInternationalBinding.inflate(inflater, container, false);
        // Keeps the root view; injection and the color lookups take their context from it.
        mFragmentView = binding.getRoot();
        return mFragmentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the repository subscriptions registered for this view's lifecycle owner.
        repositoryPrefixes.releaseSubscriptions(getViewLifecycleOwner());
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Disables and drops the keyboard helper, which onResume creates again. If it is already null,
     * the exception is caught and logged.
     */
    @Override
    public void onPause() {
        try {
            super.onPause();

            mKeyboardUtils.disable();
            mKeyboardUtils = null;
        } catch (Exception e) {
            ExceptionHandler.logD(TAG, e);
        }
    }

    /**
     * Consumes the GO action even while continue is disabled, so no default editor action runs for
     * it. Other actions return false.
     */
    boolean onPhoneDoneTapped(TextView v, int actionId, KeyEvent event) {
        try {
            if (actionId == EditorInfo.IME_ACTION_GO) {
                if (mButtonContinue.isEnabled()) {
                    onBtnContinueClick(mButtonContinue);
                }
                return true;
            }
        } catch (Exception e) {
            ExceptionHandler.logD(TAG, e);
        }

        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            setupKeyboard();
        } catch (Exception exp) {
            ExceptionHandler.logD(TAG, exp);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The observer is attached before the request is sent, so the states emitted for this
        // request have somewhere to go.
        setGetPrefixes();

        repositoryPrefixes.prefixesData(view.getContext(), new InternationalTopUpRequest(getSessionInstance()));

        if (eventBus != null) {
            eventBus.post(new SetMenuOnBackButtonEvent());
        }
    }

    /**
     * Re-applies CountryCode to the screen: recalculates the length limit, shows the prefix and
     * clears the number. After a contact import the prefix set by setPhoneNr is kept. The flag is
     * cleared either way, so only one refresh is skipped.
     */
    public void refreshCountryPrefix() {
        if (CountryCode != null && CountryCode.getInternationalCountryCode() != null && !isContactImport()) {
            maxLengthList = new ArrayList<>();
            maxLengthList = getMaxLength();
            setFilterMaxLength();
            prefix.setText(CountryCode.getInternationalCountryCode());
            phoneEt.setText("");
        }
        setContactImport(false);
    }

    /**
     * Empties the number; the text watcher then runs afterPhoneInput, which disables continue.
     */
    public void resetField() {
        if (phoneEt != null) {
            phoneEt.setText("");
        }
    }

    /**
     * Checks the phone against countriesList in list order. The first country whose international
     * code starts the number becomes CountryCode, its code goes to the prefix field and the length
     * limit is recalculated. With codes "1" and "12", a number starting "12" picks whichever comes
     * first. If nothing matches or the list is empty, the number field is left unchanged.
     */
    public void setPhoneNr(String phone) {
        if (phoneEt != null) {
            if (countriesList != null && !countriesList.isEmpty()) {
                String ph = "";
                for (PpnCountry country : countriesList) {
                    if (country.getInternationalCountryCode() == null) {
                        continue;
                    }

                    if (phone.startsWith(country.getInternationalCountryCode())) {
                        ph = phone.replace(country.getInternationalCountryCode(), "");
                        CountryCode = country;
                        prefix.setText(country.getInternationalCountryCode());
                        maxLengthList = new ArrayList<>();
                        maxLengthList = getMaxLength();
                        // The filter is set before phoneEt.setText, so the new limit already
                        // applies to the imported digits.
                        setFilterMaxLength();
                        break;
                    }
                }

                if (!ph.isEmpty()) {
                    phoneEt.setText(ph);
                }
            }
        }
    }

    public void setPpnItems(PpnItemsList mItem) {
        switchBaseRechargeOptions(mItem);
    }

    @Override
    public void setupUI(View view) {

    }

    /**
     * Binds the views, starts with continue disabled and registers the contact launcher. The text
     * watcher re-evaluates continue after every change.
     */
    @Override
    protected void setupViews() {
        mContainer = binding.constraintLayout;
        phoneEt = binding.phoneEt;
        tilPhone = binding.tilPhone;
        prefix = binding.prefix;
        textButton = binding.validatedscanOkbuttonTxt;
        binding.toolbar.setToolbarTitle(getResources().getString(R.string.ecran_home_optiuni_19));
        // The toolbar back arrow only posts SetRechargeOnBackButtonEvent; handling is left to its
        // subscribers.
        binding.toolbar.setOnBackPressedListener(() -> eventBus.post(new SetRechargeOnBackButtonEvent()));
        mButtonContinue = binding.buttonContinue;

        setButtonContinueStatus(false);
        registerResultLaunchers();
        phoneTextFormatter = new PhoneNumberTextWatcher(phoneEt);

        binding.buttonContacts.setOnClickListener(v -> {
            onBtnContactsClick();
        });

        mButtonContinue.setOnClickListener(this::onBtnContinueClick);
        prefix.setOnClickListener(v -> {
            if (countriesList == null || countriesList.isEmpty()) {
                // offer to reload the prefixes when no countries are available
                showAlertDialog(null, getResources().getString(R.string.no_data_countries),
                        () -> repositoryPrefixes.prefixesData(v.getContext(), new InternationalTopUpRequest(getSessionInstance())));
            } else {
                // Hands the loaded list to the country selection screen.
                intentStarter.goToCountrySelectActivity(v.getContext(), countriesList);
            }
        });
        phoneEt.setOnEditorActionListener(this::onPhoneDoneTapped);

        phoneEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                afterPhoneInput(editable);
            }
        });
    }

    /**
     * Stores the items in the static ppnItemsList, then replaces frameContent with a new
     * item-selection fragment tagged "RechargeIntOption". The transaction is added to the back
     * stack, so back returns here. The new fragment gets no arguments. A failure, such as a
     * context that is not an AppCompatActivity, is logged only while the fragment still has a
     * context.
     */
    protected void switchBaseRechargeOptions(PpnItemsList mItem) {
        try {
            ppnItemsList = mItem;

            BaseRechargeSelectItemFragment fragment1 = new BaseRechargeSelectItemFragment();
            FragmentTransaction transaction1 = ((AppCompatActivity) mFragmentView.getContext()).getSupportFragmentManager().beginTransaction();
            transaction1.replace(R.id.frameContent, fragment1, "RechargeIntOption").addToBackStack(null).commit();

        } catch (Exception exp) {
            if (getContext() != null) {
                ExceptionHandler.logD(TAG, exp);
            }
        }
    }
}
