package com.fenritec.transport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenritec.R;
import com.fenritec.support.AppDriver;
import com.fenritec.support.StartSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Public transport: the city's operators from the zipped dataset; an operator with one ticket opens its payment screen. */
@RunWith(RobolectricTestRunner.class)
public class TicketPurchaseTest {

    private final AppDriver app = new AppDriver();

    /** Opens the transport tab as the dashboard's transport tile does, and waits for the operators. */
    private RecyclerView openTransport() {
        tapText(app.current().getWindow().getDecorView(), app.context().getString(R.string.ecran_home_optiuni_1));
        app.settle();
        RecyclerView[] list = new RecyclerView[1];
        app.waitFor("the transport operators", () -> {
            list[0] = app.current().findViewById(R.id.listView);
            return list[0] != null && list[0].getAdapter() != null && list[0].getAdapter().getItemCount() > 0;
        });
        return list[0];
    }

    /** Taps the view that shows the text (its nearest ancestor that takes clicks). */
    static void tapText(View root, String text) {
        View found = withText(root, text);
        if (found == null) throw new AssertionError("no view shows " + text);
        View target = found;
        while (target != null && !target.hasOnClickListeners()) {
            target = target.getParent() instanceof View ? (View) target.getParent() : null;
        }
        (target == null ? found : target).performClick();
    }

    private static View withText(View view, String text) {
        if (view instanceof TextView && view.isShown()
                && text.contentEquals(((TextView) view).getText().toString().replace('\n', ' '))) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void clickRow(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        clickable(row).performClick();
    }

    /** The row's view that takes the tap (the row itself or its first clickable child). */
    private static View clickable(View view) {
        if (view.hasOnClickListeners()) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = clickable(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void tappingTheCitysOperatorOpensItsTicket() {
        StartSupport.registerAndLogIn(app, "36000001", "1357");
        RecyclerView operators = openTransport();
        assertTrue(app.describe(), app.texts().contains("CTP Iasi"));

        clickRow(operators, 0);
        Activity payment = app.waitForNext("the ticket payment screen");
        assertEquals("TicketPaymentActivity", payment.getClass().getSimpleName());
    }
}
