/*
 * Shows a form for entering or editing one identity document of type CI or PASS, and validates it
 * on save. setupViews reads the profile and document positions from the intent and wires the
 * toolbar, type rows, date fields and buttons. It then builds the date-picker bottom sheet that
 * both date fields open. The shared dateCase field tells the sheet's OK handler which field to
 * fill. Saving overlays the form values on a copy of currentDocument, and copies them back only
 * when every required field is non-empty.
 */
package com.fenritec.screens.home.settings.myAccount.profile.identity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textfield.TextInputLayout;
import com.fenritec.R;
import com.fenritec.api.response.myAccount.DocumentIds;
import com.fenritec.application.QrShop;
import com.fenritec.base.BaseActivity;
import com.fenritec.databinding.ActivityIdentityCardFormBinding;
import com.fenritec.databinding.SheetContentDatePickerBinding;
import com.fenritec.repository.RCATravelDataHandler;
import com.fenritec.screens.home.settings.myAccount.profile.ProfileConstants;
import com.fenritec.utils.DateUtils;
import com.fenritec.utils.IntentStarter;

import java.util.Date;

import javax.inject.Inject;

public class IdentityCardFormActivity extends BaseActivity {
  private static final String TAG = "IdentityCardFormActivity";
  private int position;
  /**
   * ISSUED_AT_DATE and EXPIRES_ON_DATE are the two values stored in dateCase. The picker's OK
   * handler switches on them.
   */
  private final int ISSUED_AT_DATE = 0;
  private final int EXPIRES_ON_DATE = 1;
  private int dateCase;
  private int positionDocumentId;
  private String selectedType;

  /**
   * Created in setDatePickModal at the end of setupViews. The date field click handlers read both
   * of them when tapped.
   */
  private SheetContentDatePickerBinding sheetContentDatePicker;
  private BottomSheetDialog bottomSheetDialog;

  /**
   * Set to a new DocumentIds in setupViews. saveData copies validated values back into this same
   * object.
   */
  private DocumentIds currentDocument;

  @Inject RCATravelDataHandler repository;
  @Inject IntentStarter intentStarter;

  private ActivityIdentityCardFormBinding binding;

  EditText firstName;
  EditText lastName;
  EditText personalIdentificationCode;
  EditText idSeries;
  EditText idNumber;
  EditText issuedBy;
  EditText issuedAt;
  EditText expiresOn;
  EditText citizenship;
  EditText birthPlace;
  EditText address;

  /**
   * saveData resets this to true before parsing. parseEditText sets it to false for each empty
   * required field.
   */
  boolean isValid;

  public IdentityCardFormActivity() {}

  /**
   * Builds this screen's component from the application's app and repository components, filling
   * repository and intentStarter.
   */
  @Override
  protected void injectDependencies() {
    DaggerIdentityCardFormComponent.builder()
        .appComponent(QrShop.get(this).getAppComponent())
        .appComponentRepo(QrShop.getAppComponentRepo())
        .build()
        .inject(this);
  }

  @Override
  protected boolean shouldImplementInactivityTimer() {
    return false;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = ActivityIdentityCardFormBinding.inflate(getLayoutInflater());
    setContentViewNew(binding.getRoot());
  }

  public void setDateCase(int dateCase) {
    this.dateCase = dateCase;
  }

  public int getDateCase() {
    return dateCase;
  }

  @Override
  protected void setupViews() {
    // Missing extras fall back to DEFAULT_PROFILE and NEW_ITEM. Any document id other than
    // NEW_ITEM takes the edit branch below.
    position = getIntent().getIntExtra("ACCOUNT_PROFILE_POSITION", ProfileConstants.DEFAULT_PROFILE);
    positionDocumentId = getIntent().getIntExtra("ACCOUNT_PROFILE_ID", ProfileConstants.NEW_ITEM);
    // Starts on CI to match the CI radio icon that is set active below.
    selectedType = "CI";

    binding.toolbar.setOnBackPressedListener(this::finish);
    // Close goes to the home activity and then finishes this screen, while back only finishes it.
    binding.toolbar.setOnCloseActionListener(() -> {
      intentStarter.gotoHomeActivity(this, true);
      finish();
    });
    binding.toolbar.setToolbarTitle(getResources().getString(R.string.ecran_adauga_act_de_identitate));

    // Sets dateCase before showing the sheet, so the shared OK handler knows which field to fill.
    binding.issuedAt.setOnClickListener(v -> {
      setDateCase(ISSUED_AT_DATE);
      sheetContentDatePicker.textInfo.setText(getResources().getString(R.string.hint_issued_at));
      bottomSheetDialog.show();
    });
    binding.expiresOn.setOnClickListener(v -> {
      setDateCase(EXPIRES_ON_DATE);
      sheetContentDatePicker.textInfo.setText(getResources().getString(R.string.hint_expires_on));
      bottomSheetDialog.show();
    });

    binding.idStateChecked.setImageResource(R.drawable.ic_radio_button_active);

    // Passing false keeps both type rows visible; only the icons and selectedType change.
    binding.layoutIdState.setOnClickListener(v -> selectIdType("CI", false));
    binding.layoutPassportState.setOnClickListener(v -> selectIdType("PASS", false));

    binding.viewBtnSave.setOnClickListener(this::saveData);
    binding.resetBtn.setOnClickListener(this::resetData);

    firstName = binding.firstName;
    lastName = binding.lastName;
    personalIdentificationCode = binding.cnp;
    idSeries = binding.idSeries;
    idNumber = binding.idNumber;
    issuedBy = binding.issuedBy;
    issuedAt = binding.issuedAt;
    expiresOn  = binding.expiresOn;
    citizenship = binding.citizenship;
    birthPlace = binding.birthPlace;
    address = binding.address;

    currentDocument = new DocumentIds();

    // In edit mode the type is selected with isGoodInput true, which hides the row of the other
    // type.
    if(positionDocumentId != ProfileConstants.NEW_ITEM){
      selectIdType(currentDocument.getType(), true);

      // The title uses the document's last name when it is non-empty, otherwise a generic edit
      // title.
      if(currentDocument.getLastName() != null && !currentDocument.getLastName().isEmpty()) {
        binding.toolbar.setToolbarTitle(currentDocument.getLastName());
      } else {
        binding.toolbar.setToolbarTitle(getResources().getString(R.string.edit_document));
      }

      firstName.setText(currentDocument.getFirstName());
      lastName.setText(currentDocument.getLastName());
      personalIdentificationCode.setText(currentDocument.getPersonalIdentificationCode());
      idSeries.setText(currentDocument.getSeries());
      idNumber.setText(currentDocument.getNr());
      issuedBy.setText(currentDocument.getIssuedBy());
      issuedAt.setText(currentDocument.getIssuedAt());
      expiresOn.setText(currentDocument.getExpiresOn());
      citizenship.setText(currentDocument.getCitizenship());
      birthPlace.setText(currentDocument.getPlaceOfBirth());
      address.setText(currentDocument.getAddress());
    }
    // The sheet's fields are only read inside the click handlers, which run after this call.
    setDatePickModal();
  }

  /**
   * Clears the layout's previous error first, so a field fixed since the last save loses its
   * message. Returns the text, or "" when empty. An empty required field sets isValid to false and
   * shows an error without the error icon. Optional fields never change isValid.
   */
  private String parseEditText(EditText field, TextInputLayout textView, boolean required) {
    textView.setError(null);
    String aux = field.getText() != null && !field.getText().toString().isEmpty() ? field.getText().toString() : "";
    if(aux.isEmpty() && required) {
      isValid = false;
      textView.setErrorIconDrawable(null);
      textView.setError(getResources().getString(R.string.error));
    }
    return aux;
  }

  /**
   * Empties every text field. The selected type, any error messages and currentDocument stay as
   * they are.
   */
  private void resetData(View view) {
    firstName.setText("");
    lastName.setText("");
    personalIdentificationCode.setText("");
    idSeries.setText("");
    idNumber.setText("");
    issuedBy.setText("");
    issuedAt.setText("");
    expiresOn.setText("");
    citizenship.setText("");
    birthPlace.setText("");
    address.setText("");
  }

  /**
   * Every field is parsed even after the first failure, so each empty required field gets its own
   * error. Example: with first name and ID number empty, both layouts are marked and isValid ends
   * false. An alert is then shown and currentDocument is left unchanged.
   */
  private void saveData(View view) {
    isValid = true;

    // Working on a copy keeps currentDocument untouched when validation fails.
    DocumentIds aux = new DocumentIds();
    aux.importFromOther(currentDocument);
    aux.setType(selectedType);
    aux.setFirstName(parseEditText(firstName, binding.tilFirstName, true));
    aux.setLastName(parseEditText(lastName, binding.tilLastName, true));
    aux.setPersonalIdentificationCode(parseEditText(personalIdentificationCode, binding.tilCnp, true));
    aux.setSeries(parseEditText(idSeries, binding.tilIdSeries, true));
    aux.setNr(parseEditText(idNumber, binding.tilIdNumber, true));
    aux.setIssuedBy(parseEditText(issuedBy, binding.tilIssuedBy, true));
    aux.setIssuedAt(parseEditText(issuedAt, binding.tilIssuedAt, true));
    aux.setExpiresOn(parseEditText(expiresOn, binding.tilExpiresOn, true));
    aux.setCitizenship(parseEditText(citizenship, binding.tilCitizenship, false));
    aux.setPlaceOfBirth(parseEditText(birthPlace, binding.tilBirthPlace, false));
    aux.setAddress(parseEditText(address, binding.tilAddress, false));

    if(!isValid) {
      showAlertDialog(getResources().getString(R.string.error), getResources().getString(R.string.error_invalid_input), null);
    }
    else{
      // Only the in-memory document is updated. Nothing here passes it to the repository or closes
      // the screen.
      this.currentDocument.importFromOther(aux);
    }
  }

  /**
   * Sets both radio icons and selectedType. When isGoodInput is true, the row of the other type is
   * hidden. Any type other than "CI" takes the PASS branch.
   */
  private void selectIdType(String type, boolean isGoodInput) {
    if(type.equals("CI")) {
      binding.idStateChecked.setImageResource(R.drawable.ic_radio_button_active);
      binding.passStateChecked.setImageResource(R.drawable.ic_radio_button_inactive);
      binding.layoutIdState.setVisibility(View.VISIBLE);
      if(isGoodInput) {
        binding.layoutPassportState.setVisibility(View.GONE);
      }
    }
    else{
      binding.idStateChecked.setImageResource(R.drawable.ic_radio_button_inactive);
      binding.passStateChecked.setImageResource(R.drawable.ic_radio_button_active);
      binding.layoutPassportState.setVisibility(View.VISIBLE);
      if(isGoodInput) {
        binding.layoutIdState.setVisibility(View.GONE);
      }
    }
    selectedType = type;
  }

  private void setDatePickModal() {
    bottomSheetDialog = new BottomSheetDialog(this, R.style.DialogThemeBottomMyAccountDraggable);
    sheetContentDatePicker = SheetContentDatePickerBinding.inflate(getLayoutInflater(), null, false);
    bottomSheetDialog.setContentView(sheetContentDatePicker.getRoot());

    // An issue date after now, or an expiry date before now, is rejected with an alert and the
    // sheet stays open. A valid date is formatted into the matching field and the sheet closes.
    // Example: picking yesterday while dateCase is EXPIRES_ON_DATE shows the error.
    sheetContentDatePicker.btnOk.setOnClickListener(v -> {
      Date receivedDate = sheetContentDatePicker.datePicker.getDate();
      switch (getDateCase()) {
        case ISSUED_AT_DATE:
          if (receivedDate.compareTo(new Date()) > 0) {
            showAlertDialog(getResources().getString(R.string.error), getResources().getString(R.string.err_invalid_date), null);
            return;
          }
          binding.issuedAt.setText(DateUtils.formatDate(receivedDate));
          break;
        case EXPIRES_ON_DATE:
          if (receivedDate.compareTo(new Date()) < 0) {
            showAlertDialog(getResources().getString(R.string.error), getResources().getString(R.string.err_invalid_date), null);
            return;
          }
          binding.expiresOn.setText(DateUtils.formatDate(receivedDate));
          break;
        // An unknown dateCase fills no field but still closes the sheet.
        default:
          break;
      }
      bottomSheetDialog.dismiss();
    });

    sheetContentDatePicker.btnClose.setOnClickListener(view -> bottomSheetDialog.dismiss());
  }

}
