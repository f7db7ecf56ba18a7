/*
 * Shows a bottom sheet for choosing a colour and a name for an entry. It has a grid of fifteen
 * colours, a text field and a preview card whose background, logo and name follow those choices.
 * The caller fills the preview with setDataToDialog and registers an ActionDialogListener. Colour
 * taps arrive from ColorPickAdapter through onSelectedColor, typing in the text field is mirrored
 * into the preview name, and OK hands the selected colour and the preview name to onSaveFav before
 * cancelling. Any dismissal hides the soft keyboard.
 */
package com.fenritec.view.colorDialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.squareup.picasso.Picasso;
import com.fenritec.R;
import com.fenritec.api.model.ModelColorItem;
import com.fenritec.databinding.SheetContentFavEditBinding;
import com.fenritec.view.colorDialog.adapter.ColorPickAdapter;

import java.util.ArrayList;
import java.util.List;

public class FavCustomizeDialog extends BottomSheetDialog implements
        ColorPickAdapter.OnColorSelectAction, DialogInterface.OnDismissListener {

    private static final String TAG = "FavCustomizeDialog";

    private final SheetContentFavEditBinding binding;
    private final Context context;
    private ActionDialogListener actionDialogListener;
    /**
     * Starts equal to dataColors[0], the colour the adapter shows as checked first, so pressing OK
     * without tapping a colour saves that one.
     */
    private String selectedColor = "#EAFCB2";
    private String descriptionText = "";
    private String picUrl = "";

    /**
     * Each entry must be a string Color.parseColor accepts, because both the adapter and
     * setSelectedColor parse these values, and an unparseable one throws IllegalArgumentException.
     */
    private String[] dataColors = {"#EAFCB2", "#D3D0FC", "#F2B3D9", "#D4F6FD", "#B3EBF2", "#B2FCFC", "#FCD0D0",
            "#F2CBB3", "#D4FDDD", "#E3B3F2", "#FCB2B2", "#FCF9D0", "#B3C2F2", "#D9D4FD", "#B3BDF2"};

    public FavCustomizeDialog(Context context) {
        super(context, R.style.DialogThemeColorPicker);
        this.context = context;
        // The binding is inflated before setContentView and before any listener wiring, since
        // every later step reaches its views through it.
        binding = SheetContentFavEditBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setRv(binding.rvListColors);

        // The name passed on is read from the preview text, not the edit field, so it reflects
        // whatever onTextChanged or setDataToDialog last put there.
        binding.btnOk.setOnClickListener(view -> onActionAddFav(getSelectedColor(), binding.addFavEdit.tvServiceName.getText().toString()));


        // Opens the sheet fully expanded instead of at its peek height.
        getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);

        binding.description.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Typed text is mirrored into the preview name; clearing the field restores the
                // text given to setDataToDialog, e.g. deleting a whole typed name shows the
                // original description again.
                if (charSequence != null && charSequence.length() > 0) {
                    binding.addFavEdit.tvServiceName.setText(charSequence);
                } else {
                    binding.addFavEdit.tvServiceName.setText(getDescriptionText());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        // The dialog listens to its own dismissal so the keyboard is hidden however the sheet
        // closes.
        this.setOnDismissListener(this);
    }

    /**
     * Builds one ModelColorItem per palette entry, fifteen in all, and marks only index 0
     * selected, agreeing with the adapter's starting selectedPos of 0 and with the default
     * selectedColor.
     */
    private List<ModelColorItem> generateListColor() {
        List<ModelColorItem> result = new ArrayList<>();

        for (int i = 0; i < dataColors.length; i++) {
            ModelColorItem item = new ModelColorItem();
            item.setHexColor(dataColors[i]);
            if (i == 0) {
                item.setSelected(true);
            }
            result.add(item);
        }

        return result;
    }

    private void setRv(RecyclerView recyclerView) {
        ColorPickAdapter rvAdapter = new ColorPickAdapter(context);
        rvAdapter.setActionColor(this);
        rvAdapter.setObjectList(generateListColor());
        recyclerView.setHasFixedSize(true);
        // Setting the adapter is posted to the view's message queue, so the list is filled after
        // the constructor returns rather than inside it.
        recyclerView.post(() -> recyclerView.setAdapter(rvAdapter));
    }

    public String getDescriptionText() {
        return descriptionText;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getSelectedColor() {
        return selectedColor;
    }

    /**
     * An empty name falls back to the preset description, while a null one is passed through
     * unchanged. cancel() also dismisses the dialog, which runs onDismiss.
     */
    public void onActionAddFav(String selectedColor, String description) {
        if (description != null && description.isEmpty()) {
            description = getDescriptionText();
        }

        if (actionDialogListener != null) {
            actionDialogListener.onSaveFav(selectedColor, description);
        }
        cancel();
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        binding.description.clearFocus();

        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the description field's window token, so this only has an effect while that field
        // is attached to a window.
        imm.hideSoftInputFromWindow(binding.description.getWindowToken(), 0);
    }

    @Override
    public void onSelectedColor(String result, int pos) {
        setSelectedColor(result);
    }

    public void setActionListener(ActionDialogListener actionDialogListener) {
        this.actionDialogListener = actionDialogListener;
    }

    /**
     * Call after construction and before showing. The preview background is reset to the first
     * palette colour. isPayToSelf true hides the description field and both headers, leaving only
     * the colour choice. The preview name is set last, so it shows payDescription in either case.
     */
    public void setDataToDialog(String payDescription, String picUrl, boolean isPayToSelf) {
        setDescriptionText(payDescription);
        setPicUrl(picUrl);
        binding.addFavEdit.layoutItemView.setBackgroundColor(Color.parseColor(dataColors[0]));

        if (!isPayToSelf) {
            binding.description.setText(getDescriptionText());
            binding.tilDescription.setVisibility(View.VISIBLE);
            binding.headerColor.setVisibility(View.VISIBLE);
            binding.headerName.setVisibility(View.VISIBLE);
        } else {
            binding.tilDescription.setVisibility(View.GONE);
            binding.headerColor.setVisibility(View.GONE);
            binding.headerName.setVisibility(View.GONE);
        }

        // A missing or empty URL shows the placeholder logo instead of asking Picasso to load
        // anything.
        if (getPicUrl() != null && !getPicUrl().isEmpty()) {
            Picasso.get()
                    .load(getPicUrl())
                    .into(binding.addFavEdit.logo);
        } else {
            binding.addFavEdit.logo.setImageResource(R.drawable.no_company_logo);
        }

        binding.addFavEdit.tvServiceName.setText(getDescriptionText());
    }

    public void setDescriptionText(String descriptionText) {
        this.descriptionText = descriptionText;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    /**
     * The preview is repainted before the field is stored, so an unparseable string throws before
     * selectedColor changes.
     */
    public void setSelectedColor(String selectedColor) {
        binding.addFavEdit.layoutItemView.setBackgroundColor(Color.parseColor(selectedColor));
        this.selectedColor = selectedColor;
    }

    public interface ActionDialogListener {
        void onSaveFav(String selectedColor, String description);
    }
}
