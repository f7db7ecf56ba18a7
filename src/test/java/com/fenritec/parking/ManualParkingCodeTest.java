package com.fenritec.parking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.fenritec.GlobalData;
import com.fenritec.R;
import com.fenritec.screens.qrScanner.ManualEnterCodeActivity;
import com.fenritec.support.AppDriver;
import com.fenritec.support.StartSupport;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Typing a car's plate by hand for a parking zone chosen before (the scanner's manual entry). */
@RunWith(RobolectricTestRunner.class)
public class ManualParkingCodeTest {

    private final AppDriver app = new AppDriver();

    /**
     * An empty plate is refused on the field. (A typed plate can't be tried here: the filter of
     * allowed characters reads R.string.digits_alphabet_09_without_space, which is a placeholder
     * text in the shared strings.xml, so every real plate is filtered out.)
     */
    @Test
    public void emptyPlateIsRefused() {
        Activity home = StartSupport.registerAndLogIn(app, "35000003", "1357");
        GlobalData.ScanSufixes.ParkingCode = "ZONA1";
        Intent intent = new Intent(home, ManualEnterCodeActivity.class);
        intent.putExtra("CarWash", 1);
        Activity manual = app.start(intent);
        EditText plate = manual.findViewById(R.id.edit_code);
        TextInputLayout field = manual.findViewById(R.id.til_edit);

        plate.setText("");
        app.click(R.id.btn_continue);
        assertEquals(manual.getString(R.string.error_invalid_input), String.valueOf(field.getError()));
        assertFalse(manual.isFinishing());
    }
}
