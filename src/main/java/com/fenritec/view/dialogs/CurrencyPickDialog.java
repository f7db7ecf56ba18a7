/*
 * Bottom sheet for choosing between paying in euro or lei and confirming the payment. The caller
 * sets both amounts and an ActionDialogListener. Checking one currency box unchecks the other,
 * stores its numeric code as a string, tells the listener and rewrites the pay label with the
 * matching amount. The pay button sends the code and amount to onPayButton. Every dismissal,
 * including the one that follows paying, reports onCancelCurrency.
 */
package com.fenritec.view.dialogs;

import android.content.Context;
import android.content.DialogInterface;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.fenritec.R;
import com.fenritec.databinding.SheetContentCurrencyPickBinding;
import com.fenritec.view.AmountFormatter;

import java.util.Locale;

public class CurrencyPickDialog extends BottomSheetDialog implements DialogInterface.OnDismissListener {
    private static final String TAG = "CurrencyPickDialog";

    private final SheetContentCurrencyPickBinding binding;
    private final Context context;
    private ActionDialogListener actionDialogListener;
    /**
     * Null until a currency box is checked; after that it holds "978" or "946".
     */
    private String currency;
    private double amountEur;
    private double amountRon;

    public CurrencyPickDialog(Context context) {
        super(context, R.style.DialogThemePaymentStatus);
        this.context = context;
        binding = SheetContentCurrencyPickBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.btnPay.setOnClickListener(view -> onPayButtonAction());

        getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);

        setCheckListener();

        this.setOnDismissListener(this);
    }

    private void setCheckListener() {
        // 978 and 946 are the ISO 4217 numeric codes of EUR and RON
        binding.currencyEur.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            // Unchecking also fires this listener with isChecked false, which is ignored. That
            // includes the uncheck caused when the other box is checked.
            if (isChecked) {
                setCurrency(String.valueOf(978));
                onSelectedCurrency(getCurrency());
                // Clearing the other box makes the pair behave as a single choice.
                binding.currencyRon.setChecked(false);
                // The label reads the stored amounts at this moment, so setAmountEur and
                // setAmountRon must be called before the user checks a box.
                setTextButton();
            }
        });

        binding.currencyRon.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (isChecked) {
                setCurrency(String.valueOf(946));
                onSelectedCurrency(getCurrency());
                binding.currencyEur.setChecked(false);
                setTextButton();
            }
        });
    }

    public double getAmountEur() {
        return amountEur;
    }

    public double getAmountRon() {
        return amountRon;
    }

    public String getCurrency() {
        return currency;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // Runs for every dismissal. Since cancel() ends in a dismissal, the listener also receives
        // onCancelCurrency after onPayButton.
        onDismissCurrency();
    }

    public void onDismissCurrency() {
        if (actionDialogListener != null) {
            actionDialogListener.onCancelCurrency();
        }
    }

    /**
     * Without a listener the dialog just closes. With a listener but no currency chosen, it
     * returns early and the dialog stays open.
     */
    public void onPayButtonAction() {
        if (actionDialogListener != null) {
            if (getCurrency() == null) {
                return;
            }
            double amount = getAmountEur();
            // Any code other than 946 sends the EUR amount.
            if (getCurrency().equalsIgnoreCase(String.valueOf(946))) {
                amount = getAmountRon();
            }
            actionDialogListener.onPayButton(getCurrency(), amount);
        }
        cancel();
    }

    public void onSelectedCurrency(String currency) {
        if (actionDialogListener != null) {
            actionDialogListener.onSelectedCurrency(currency);
        }
    }

    public void setActionListener(ActionDialogListener actionDialogListener) {
        this.actionDialogListener = actionDialogListener;
    }

    public void setAmountEur(double amountEur) {
        this.amountEur = amountEur;
    }

    public void setAmountRon(double amountRon) {
        this.amountRon = amountRon;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    /**
     * Requires a currency to be set, since getCurrency() is dereferenced here. The amount is
     * scaled by 100 and back, e.g. 12.5 becomes 1250 and then 12.5, before AmountFormatter renders
     * it into the pay_double pattern with the RON or euro label.
     */
    public void setTextButton() {
        if (getCurrency().equalsIgnoreCase(String.valueOf(946))) {
            double amount = getAmountRon() * 100d;
            binding.textInfoPay.setText(String.format(Locale.getDefault(),
                    context.getResources().getString(R.string.pay_double),
                    AmountFormatter.doubleToStringDecimals(amount / 100d),
                    "RON"));
        } else {
            double amount = getAmountEur() * 100d;
            binding.textInfoPay.setText(String.format(Locale.getDefault(),
                    context.getResources().getString(R.string.pay_double),
                    AmountFormatter.doubleToStringDecimals(amount / 100d),
                    "\u20ac"));
        }

    }

    public interface ActionDialogListener {

        void onCancelCurrency();

        void onPayButton(String currency, double amount);

        void onSelectedCurrency(String currency);
    }
}
