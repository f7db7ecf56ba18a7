/*
 * Tests the module's country picker on its own. An observer registered on the PickerResultHolder
 * singleton captures the chosen CountryInfo. The search text narrows the list, and clicking the
 * only row delivers the country and finishes the picker.
 */
package com.fenritec.revolut;

import static com.fenritec.support.UserSupport.row;
import static com.fenritec.support.UserSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.brivabex.revolutpay.R;
import com.brivabex.revolutpay.ui.picker.PickerActivity;
import com.brivabex.revolutpay.ui.picker.PickerResultHolder;
import com.brivabex.revolutpay.ui.picker.model.CountryInfo;
import com.fenritec.support.AppDriver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import kotlin.Unit;

/** The module's country picker: search the list, choose a row, get the country back through PickerResultHolder. */
@RunWith(RobolectricTestRunner.class)
public class RevolutPickerTest {

    private final AppDriver app = new AppDriver();

    @After
    public void tearDown() {
        // The holder is one shared object, so its observer is cleared to keep it from outliving
        // this test.
        PickerResultHolder.INSTANCE.clearObserver();
    }

    @Test
    public void picksACountryFromTheSearchedList() {
        CountryInfo[] chosen = new CountryInfo[1];
        // The observer is a Kotlin function, hence the Unit return; it stores the result in an
        // array because the lambda can write to an array element but not to a local variable.
        PickerResultHolder.INSTANCE.setObserver(result -> {
            chosen[0] = result.getCountryInfo();
            return Unit.INSTANCE;
        });
        Activity picker = app.start(new Intent(app.context(), PickerActivity.class));
        RecyclerView list = picker.findViewById(R.id.internal_picker_recyclerView);
        ((EditText) picker.findViewById(R.id.input_view)).setText("Roman");
        View romania = row(app, list, 0);
        // "Roman" narrows the list to one row, shown with the dialing code +40.
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(texts(romania).toString(), texts(romania).contains("+40"));
        romania.performClick();
        // Read right after the click with no settle, so the result must reach the observer during
        // the click itself.
        assertEquals("RO", chosen[0].getCode());
        assertEquals("40", chosen[0].getDialingCode());
        assertTrue(picker.isFinishing());
    }
}
