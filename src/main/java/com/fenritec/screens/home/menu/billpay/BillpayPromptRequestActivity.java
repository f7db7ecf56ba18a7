/*
 * Walks the user through the provider's prompts one at a time, sharing three pieces of state: the
 * prompt list, the answers collected so far and the index of the prompt on screen. getBundleData
 * fills the prompt list from the intent, and setupViews wires one confirm method per view type and
 * shows the first prompt. Each confirm method checks its own view and passes the answer text to
 * answer, which stores it at the current index and then either calls showPrompt for the next
 * prompt or returns the whole list. goBack lowers the index and drops the last answer, so while a
 * prompt is shown the answers list holds exactly one entry per earlier prompt.
 */
package com.fenritec.screens.home.menu.billpay;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;

import com.fenritec.R;
import com.fenritec.api.request.BaseRechargeRequest;
import com.fenritec.api.response.AdditionalDataResponse;
import com.fenritec.base.BaseActivity;
import com.fenritec.databinding.ActivityBillpayPromtRequestBinding;
import com.fenritec.screens.home.menu.billpay.adapter.ArrayAdapterRecycled;
import com.fenritec.utils.DateInputMask;
import com.fenritec.utils.DatePickerUtil;
import com.fenritec.utils.ExceptionHandler;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Asks the user for the extra fields a provider needs before a product can be processed
 * (IntentStarter.goToPromptRequestActivity). The prompts come under "prompt_data" as
 * AdditionalDataRequest items and are shown one after another, each with the view of its type:
 * <ul>
 * <li>"list": select_values in a list, one or several (allow_multiple_select), with a search box
 * when filter is set; the answer is the chosen values, or their positions when return_type is
 * "index", joined with ",";</li>
 * <li>"amount": a number with at most decimals digits after the point, between min_val and
 * max_val (both in cents, 0 leaves a side open); the answer is the amount in cents;</li>
 * <li>"date": a dd/MM/yyyy date, typed or picked, between min_date and max_date (milliseconds, 0
 * leaves a side open); the answer is the date text;</li>
 * <li>"question": the prompt (and html_text, when given) with two buttons named name_button1 and
 * name_button2; the answer is "1" for the first and "0" for the second;</li>
 * <li>any other type: a text entry checked against min_len, max_len and regex; key_allowed "1"
 * allows digits only.</li>
 * </ul>
 * When the last prompt is answered the answers go back with RESULT_OK under "prompt_data" as an
 * AdditionalDataResponse array (name = the prompt's name, data = the answer), in prompt order.
 * Leaving before that, or a call with no prompts, ends with RESULT_CANCELED.
 */
public class BillpayPromptRequestActivity extends BaseActivity {

    private static final String TAG = BillpayPromptRequestActivity.class.getSimpleName();

    /**
     * These are compared with the prompt type after it is trimmed and lowercased, so " List "
     * selects the list view; an empty or unknown type falls through to the text entry.
     */
    public static final String TYPE_LIST = "list";
    public static final String TYPE_AMOUNT = "amount";
    public static final String TYPE_DATE = "date";
    public static final String TYPE_QUESTION = "question";

    /**
     * The pattern's length of 10 is also used by confirmDate to reject text that parses but is not
     * fully zero-padded, such as "1/2/2024".
     */
    private static final String DATE_FORMAT = "dd/MM/yyyy";

    private ActivityBillpayPromtRequestBinding binding;

    /**
     * Null elements from the intent are skipped, so prompt() never returns null.
     */
    private final List<BaseRechargeRequest.AdditionalDataRequest> prompts = new ArrayList<>();
    /**
     * Index i holds the answer to prompt i; answer and goBack keep the size equal to currentPrompt
     * while a prompt is shown.
     */
    private final List<AdditionalDataResponse> answers = new ArrayList<>();
    private int currentPrompt;

    /**
     * Intent-level fallbacks for a prompt that has no header or type of its own.
     */
    private String header;
    private String promptType;
    /**
     * The product's price in cents, or 0; it fills an amount prompt that has no default value.
     */
    private int productPrice;

    private ArrayAdapterRecycled listAdapter;

    @Override
    protected void injectDependencies() {
        // Nothing to inject: the screen only collects input.
    }

    @Override
    protected boolean shouldImplementInactivityTimer() {
        return false;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getBundleData();
        binding = ActivityBillpayPromtRequestBinding.inflate(getLayoutInflater());
        setContentViewNew(binding.getRoot());
    }

    private void getBundleData() {
        Intent intent = getIntent();
        header = intent.getStringExtra("header");
        promptType = intent.getStringExtra("promptType");
        // The extra is read as a plain Object and accepted if it is any Number, so an int, a long
        // or a double all work (a double 12.99 truncates to 12); a String or a missing extra
        // leaves 0.
        Object price = intent.getExtras() != null ? intent.getExtras().get("productPrice") : null;
        if (price instanceof Number) {
            productPrice = ((Number) price).intValue();
        }
        ArrayList<BaseRechargeRequest.AdditionalDataRequest> data = intent.getParcelableArrayListExtra("prompt_data");
        if (data != null) {
            for (BaseRechargeRequest.AdditionalDataRequest prompt : data) {
                if (prompt != null) {
                    prompts.add(prompt);
                }
            }
        }
    }

    @Override
    protected void setupViews() {
        // Each view type has its own OK button; the two question buttons answer directly with "1"
        // or "0".
        binding.btnBack.setOnClickListener(v -> goBack());
        binding.btnOk.setOnClickListener(v -> confirmEntry());
        binding.btnOk1.setOnClickListener(v -> confirmList());
        binding.btnOkAmount.setOnClickListener(v -> confirmAmount());
        binding.btnOkDate.setOnClickListener(v -> confirmDate());
        binding.btnYes.setOnClickListener(v -> answer("1"));
        binding.btnNo.setOnClickListener(v -> answer("0"));

        // The keyboard's Done action confirms the entry just as the OK button does, and returning
        // true consumes it.
        binding.entryEdit.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                confirmEntry();
                return true;
            }
            return false;
        });
        binding.editAmount.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                confirmAmount();
                return true;
            }
            return false;
        });
        // Any change reported by the mask clears the date error that confirmDate may have set.
        binding.editDate.addTextChangedListener(new DateInputMask(dateText -> binding.txtData.setError(null)));
        binding.editDate.setOnClickListener(v -> openDatePicker());
        // Submitting the query returns false so the default handling applies; each text change
        // filters the current list, with a null query passed on as an empty string.
        binding.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                if (listAdapter != null) {
                    listAdapter.filter(newText == null ? "" : newText);
                }
                return true;
            }
        });

        // Without prompts the screen ends at once; the return keeps prompt() from indexing an
        // empty list, which would throw.
        if (prompts.isEmpty()) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        currentPrompt = 0;
        showPrompt();
    }

    /**
     * The system back key goes through goBack, so it steps back one prompt instead of closing the
     * screen.
     */
    @Override
    public void onBackPressed() {
        goBack();
    }

    /**
     * Goes back to the previous prompt, dropping its answer; from the first prompt the screen is
     * left without a result.
     */
    private void goBack() {
        hideKeyboard();
        if (currentPrompt > 0) {
            currentPrompt--;
            // On prompt 2 with answers [a0, a1], going back sets the index to 1 and removes a1,
            // leaving [a0]; the size check keeps an already short list from being cut further.
            if (answers.size() > currentPrompt) {
                answers.remove(answers.size() - 1);
            }
            showPrompt();
        } else {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    private BaseRechargeRequest.AdditionalDataRequest prompt() {
        return prompts.get(currentPrompt);
    }

    /**
     * Only null and "" count as missing; a whitespace-only value is kept.
     */
    private static String textOr(String value, String fallback) {
        return value != null && !value.isEmpty() ? value : fallback;
    }

    /**
     * The prompt's own type wins, then the intent's promptType, then "". Locale.ROOT keeps
     * lowercasing independent of the device language.
     */
    private String typeOf(BaseRechargeRequest.AdditionalDataRequest prompt) {
        return textOr(prompt.type, textOr(promptType, "")).trim().toLowerCase(Locale.ROOT);
    }

    private void showPrompt() {
        BaseRechargeRequest.AdditionalDataRequest prompt = prompt();
        binding.txtHeaderText.setText(textOr(prompt.header, textOr(header, "")));
        // The views are reused across prompts, so all five are hidden before the one for this type
        // is shown.
        binding.viewEntry.setVisibility(View.GONE);
        binding.viewList.setVisibility(View.GONE);
        binding.viewAmount.setVisibility(View.GONE);
        binding.viewDate.setVisibility(View.GONE);
        binding.viewQuestion.setVisibility(View.GONE);

        String type = typeOf(prompt);
        // A question prompt shows its text in its own label, so the general info line is hidden to
        // avoid showing it twice.
        if (TYPE_QUESTION.equals(type)) {
            binding.txtInfoPrompt.setVisibility(View.GONE);
        } else {
            binding.txtInfoPrompt.setVisibility(TextUtils.isEmpty(prompt.prompt) ? View.GONE : View.VISIBLE);
            binding.txtInfoPrompt.setText(prompt.prompt);
        }

        switch (type) {
            case TYPE_LIST:
                showList(prompt);
                break;
            case TYPE_AMOUNT:
                showAmount(prompt);
                break;
            case TYPE_DATE:
                showDate(prompt);
                break;
            case TYPE_QUESTION:
                showQuestion(prompt);
                break;
            default:
                showEntry(prompt);
                break;
        }
    }

    private void showEntry(BaseRechargeRequest.AdditionalDataRequest prompt) {
        binding.viewEntry.setVisibility(View.VISIBLE);
        binding.tilEntryEdit.setError(null);
        binding.tilEntryEdit.setHint(textOr(prompt.hint, ""));
        binding.btnOkText.setText(textOr(prompt.continue_btn_text, getString(R.string.next)));
        // key_allowed "1" gives a numeric keyboard; any other value gives text input without
        // suggestions.
        binding.entryEdit.setInputType("1".equals(prompt.key_allowed)
                ? InputType.TYPE_CLASS_NUMBER
                : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        int maxLen = prompt.getMaxLen();
        // A positive max length caps typing; otherwise an empty filter array clears a cap left by
        // an earlier prompt.
        binding.entryEdit.setFilters(maxLen > 0 ? new InputFilter[]{new InputFilter.LengthFilter(maxLen)} : new InputFilter[0]);
        // autocompleteValue wins whenever it is non-null, even if it is empty; default_value is
        // used only when it is null.
        String value = prompt.autocompleteValue != null ? prompt.autocompleteValue : textOr(prompt.default_value, "");
        binding.entryEdit.setText(value);
        binding.entryEdit.setSelection(binding.entryEdit.getText() != null ? binding.entryEdit.getText().length() : 0);
        binding.entryEdit.requestFocus();
    }

    private void confirmEntry() {
        BaseRechargeRequest.AdditionalDataRequest prompt = prompt();
        String value = binding.entryEdit.getText() != null ? binding.entryEdit.getText().toString().trim() : "";
        if (value.isEmpty()) {
            binding.tilEntryEdit.setError(getString(R.string.mandatory));
            return;
        }
        int minLen = prompt.getMinLen();
        int maxLen = prompt.getMaxLen();
        // A limit of zero or below leaves that side open: with minLen 4 and maxLen 0, "123" fails
        // and "12345" passes.
        boolean valid = (minLen <= 0 || value.length() >= minLen) && (maxLen <= 0 || value.length() <= maxLen);
        if (valid && !TextUtils.isEmpty(prompt.regex)) {
            try {
                // String.matches needs the whole value to match the pattern, not just a part of
                // it.
                valid = value.matches(prompt.regex);
            } catch (Exception e) {
                // A pattern that doesn't compile can't reject the value.
                ExceptionHandler.logD(TAG, e);
            }
        }
        if (!valid) {
            binding.tilEntryEdit.setError(getString(R.string.error_invalid_input));
            return;
        }
        binding.tilEntryEdit.setError(null);
        answer(value);
    }

    private void showList(BaseRechargeRequest.AdditionalDataRequest prompt) {
        binding.viewList.setVisibility(View.VISIBLE);
        List<String> values = prompt.select_values != null ? prompt.select_values : new ArrayList<>();
        // A new adapter is built on each show, so this prompt's list replaces the one from any
        // earlier list prompt.
        listAdapter = new ArrayAdapterRecycled(this, R.layout.item_bill_pay_option, values);
        listAdapter.activity = this;
        listAdapter.allow_multiple_selection = prompt.allow_multiple_select;
        // The OK button follows the availability the adapter reports; it starts disabled below
        // until that changes.
        listAdapter.setmListener(available -> binding.btnOk1.setEnabled(available));
        binding.list.setAdapter(listAdapter);
        binding.btnOk1.setEnabled(false);
        binding.btnOk1Text.setText(textOr(prompt.continue_btn_text, getString(R.string.next)));
        // Clearing the query also fires onQueryTextChange, so the new adapter gets an empty
        // filter.
        binding.searchView.setQuery("", false);
        binding.searchView.setQueryHint(textOr(prompt.hint, getString(R.string.search_generic)));
        binding.searchView.setVisibility(prompt.filter ? View.VISIBLE : View.GONE);
    }

    private void confirmList() {
        if (listAdapter == null) {
            return;
        }
        BaseRechargeRequest.AdditionalDataRequest prompt = prompt();
        List<Integer> indexes = listAdapter.getSelectsIndecs();
        // With nothing selected the tap does nothing.
        if (indexes.isEmpty()) {
            return;
        }
        List<String> parts = new ArrayList<>();
        boolean returnIndex = "index".equalsIgnoreCase(prompt.return_type);
        for (Integer index : indexes) {
            // Indexes are positions in select_values: with ["A","B","C"] and [0, 2] selected, the
            // answer is "A,C", or "0,2" when return_type is "index" in any letter case.
            parts.add(returnIndex ? String.valueOf(index) : prompt.select_values.get(index));
        }
        answer(TextUtils.join(",", parts));
    }

    private void showAmount(BaseRechargeRequest.AdditionalDataRequest prompt) {
        binding.viewAmount.setVisibility(View.VISIBLE);
        binding.txtAmountLabel.setError(null);
        binding.txtAmountLabel.setHint(textOr(prompt.hint, ""));
        binding.btnOkAmountText.setText(textOr(prompt.continue_btn_text, getString(R.string.next)));
        // The decimal keypad is offered only when the prompt allows decimals.
        binding.editAmount.setInputType(prompt.decimals > 0
                ? InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL
                : InputType.TYPE_CLASS_NUMBER);
        String value = "";
        try {
            // The default is read as cents: "1250" shows as "12.50" with 2 decimals, and as "13"
            // with 0 (12.50 rounded half up). A default that is not a whole number is shown as
            // received.
            if (!TextUtils.isEmpty(prompt.default_value)) {
                value = formatCents(Long.parseLong(prompt.default_value.trim()), prompt.decimals);
            } else if (productPrice > 0) {
                value = formatCents(productPrice, prompt.decimals);
            }
        } catch (NumberFormatException e) {
            value = prompt.default_value;
        }
        binding.editAmount.setText(value);
        binding.editAmount.requestFocus();
    }

    private static String formatCents(long cents, int decimals) {
        // A negative decimals value is treated as 0.
        return new BigDecimal(cents).movePointLeft(2).setScale(Math.max(decimals, 0), RoundingMode.HALF_UP).toPlainString();
    }

    private void confirmAmount() {
        BaseRechargeRequest.AdditionalDataRequest prompt = prompt();
        // A comma is accepted as the decimal separator.
        String text = binding.editAmount.getText() != null ? binding.editAmount.getText().toString().trim().replace(',', '.') : "";
        if (text.isEmpty()) {
            binding.txtAmountLabel.setError(getString(R.string.mandatory));
            return;
        }
        BigDecimal amount;
        try {
            amount = new BigDecimal(text);
        } catch (NumberFormatException e) {
            binding.txtAmountLabel.setError(getString(R.string.error_invalid_input));
            return;
        }
        double value = amount.doubleValue();
        // The amount must be positive and have no more digits after the point than decimals allows
        // ("12.345" fails with 2); each bound applies only when its getter returns above 0.
        if (amount.scale() > Math.max(prompt.decimals, 0) || value <= 0
                || (prompt.getMinVal() > 0 && value < prompt.getMinVal())
                || (prompt.getMaxVal() > 0 && value > prompt.getMaxVal())) {
            binding.txtAmountLabel.setError(getString(R.string.error_invalid_input));
            return;
        }
        binding.txtAmountLabel.setError(null);
        // Converts to cents, so "12.5" answers "1250" and "12" with decimals 0 answers "1200".
        answer(amount.movePointRight(2).setScale(0, RoundingMode.HALF_UP).toPlainString());
    }

    @SuppressLint("SimpleDateFormat")
    private void showDate(BaseRechargeRequest.AdditionalDataRequest prompt) {
        binding.viewDate.setVisibility(View.VISIBLE);
        binding.txtData.setError(null);
        binding.txtData.setHint(textOr(prompt.hint, getString(R.string.select_date)));
        binding.btnOkDateText.setText(textOr(prompt.continue_btn_text, getString(R.string.next)));
        binding.editDate.setText(textOr(prompt.default_value, ""));
        binding.editDate.requestFocus();
    }

    private void openDatePicker() {
        BaseRechargeRequest.AdditionalDataRequest prompt = prompt();
        String current = binding.editDate.getText() != null ? binding.editDate.getText().toString() : "";
        // The picker gets the current text and the prompt's bounds, and the chosen date is written
        // back in dd/MM/yyyy.
        DatePickerUtil.showDateSelector(this, date -> binding.editDate.setText(new SimpleDateFormat(DATE_FORMAT, Locale.getDefault()).format(date)),
                current, prompt.getMinDate(), prompt.getMaxDate());
    }

    private void confirmDate() {
        BaseRechargeRequest.AdditionalDataRequest prompt = prompt();
        String text = binding.editDate.getText() != null ? binding.editDate.getText().toString().trim() : "";
        if (text.isEmpty()) {
            binding.txtData.setError(getString(R.string.mandatory));
            return;
        }
        SimpleDateFormat format = new SimpleDateFormat(DATE_FORMAT, Locale.getDefault());
        // Non-lenient parsing rejects dates such as 31/02/2024 instead of rolling them into March.
        format.setLenient(false);
        Date date;
        try {
            date = format.parse(text);
        } catch (ParseException e) {
            date = null;
        }
        if (date == null || text.length() != DATE_FORMAT.length()) {
            binding.txtData.setError(getString(R.string.err_invalid_date));
            return;
        }
        // The date and both bounds go through the same DatePickerUtil.trim before comparing; a
        // bound of 0 leaves that side open.
        Date day = DatePickerUtil.trim(date);
        long min = prompt.getMinDate();
        long max = prompt.getMaxDate();
        if ((min != 0 && day.getTime() < DatePickerUtil.trim(new Date(min)).getTime())
                || (max != 0 && day.getTime() > DatePickerUtil.trim(new Date(max)).getTime())) {
            binding.txtData.setError(getString(R.string.err_invalid_date));
            return;
        }
        binding.txtData.setError(null);
        answer(text);
    }

    private void showQuestion(BaseRechargeRequest.AdditionalDataRequest prompt) {
        binding.viewQuestion.setVisibility(View.VISIBLE);
        binding.txtQuestionLabel.setText(prompt.prompt);
        binding.txtQuestionLabel.setVisibility(TextUtils.isEmpty(prompt.prompt) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(prompt.html_text)) {
            binding.webView.setVisibility(View.VISIBLE);
            // The HTML is loaded with no base URL.
            binding.webView.loadDataWithBaseURL(null, prompt.html_text, "text/html", "UTF-8", null);
        } else {
            binding.webView.setVisibility(View.GONE);
        }
        binding.btnYesTxt.setText(textOr(prompt.name_button1, getString(R.string.btn_yes)));
        binding.btnNoTxt.setText(textOr(prompt.name_button2, getString(R.string.btn_no)));
        // btn_orientation 1 stacks the two buttons; any other value places them side by side.
        binding.llQuestionBtnsOrientation.setOrientation(prompt.btn_orientation == 1 ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
    }

    /**
     * Records the current prompt's answer and moves to the next prompt, or returns all answers
     * after the last one.
     */
    private void answer(String value) {
        hideKeyboard();
        // Drops any answers at or past the current index, so answering a prompt again after going
        // back replaces its answer instead of adding one.
        while (answers.size() > currentPrompt) {
            answers.remove(answers.size() - 1);
        }
        answers.add(new AdditionalDataResponse(prompt().name, value));
        if (currentPrompt + 1 < prompts.size()) {
            currentPrompt++;
            showPrompt();
            return;
        }
        Intent data = new Intent();
        // The array holds one answer per prompt, in prompt order.
        data.putExtra("prompt_data", answers.toArray(new AdditionalDataResponse[0]));
        setResult(RESULT_OK, data);
        finish();
    }

    private void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        View focus = getCurrentFocus();
        // The keyboard is hidden only when some view has focus, since its window token is needed.
        if (inputMethodManager != null && focus != null) {
            inputMethodManager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}
