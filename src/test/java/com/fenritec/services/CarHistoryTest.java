package com.fenritec.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenritec.R;
import com.fenritec.screens.home.menu.carhistory.CheckCarHistoryActivity;
import com.fenritec.support.AppDriver;
import com.fenritec.support.StartSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Car history by chassis number: the products of a chassis, and a chassis number refused. */
@RunWith(RobolectricTestRunner.class)
public class CarHistoryTest {

    private final AppDriver app = new AppDriver();

    private void openCarHistory(String localNumber) {
        StartSupport.registerAndLogIn(app, localNumber, "2468");
        app.start(new Intent(app.context(), CheckCarHistoryActivity.class));
    }

    private void search(String vin) {
        ((EditText) app.current().findViewById(R.id.chassis)).setText(vin);
        assertTrue(app.current().findViewById(R.id.button_next).isEnabled());
        app.click(R.id.button_next);
    }

    @Test
    public void aChassisNumberListsItsProductsAndTheChosenOnesAddUp() {
        openCarHistory("37000001");
        search("WVWZZZ1JZXW000012");
        RecyclerView list = app.current().findViewById(R.id.rv_list_select);
        app.waitFor("the products", () -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 3);
        app.settle();
        View first = list.getChildAt(0).findViewById(R.id.layout_item_view);
        first.performClick();
        app.settle();
        TextView total = app.current().findViewById(R.id.info_action_amount);
        assertTrue(total.getText().toString(), total.getText().toString().contains("RON"));
        assertEquals(View.VISIBLE, app.current().findViewById(R.id.action_continue).getVisibility());
    }

    @Test
    public void aChassisNumberWithLettersThatNoneHasIsRefused() {
        openCarHistory("37000002");
        search("WVWZZZ1JZXW0000IO");
        app.waitFor("the refusal", () -> app.shownDialog() != null);
        assertTrue(app.dialogTexts().toString(), app.dialogTexts().toString().contains("sasiu invalid"));
    }
}
