/*
 * Checks the commercials path against the stub server. A first launch and login let home store the
 * offered commercials, and a second launch's splash shows one and reports its view to the partner
 * counter and to the user's recorded actions. The carousel test logs in and waits for the
 * dashboard's list to fill. It checks a row's image by its top-left pixel, then clicks the row and
 * expects the click recorded, reported to the partner and the offer opened as a view intent.
 */
package com.fenritec.home;

import static com.fenritec.support.UserSupport.freshApp;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenritec.R;
import com.fenritec.screens.home.HomeActivity;
import com.fenritec.screens.login.LoginActivity;
import com.fenritec.stubserver.HomeHandlers;
import com.fenritec.stubserver.State;
import com.fenritec.support.AppDriver;
import com.fenritec.support.UserSupport;
import com.fenritec.support.StartSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** Commercials: home stores what the server offers; the splash and the dashboard's carousel show them and report views and clicks. */
@RunWith(RobolectricTestRunner.class)
public class CommercialsTest {

    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() {
        freshApp();
    }

    /** Waits until the view shows an image of the colour (the image loader hands its results on in batches, after 200 ms). */
    private void waitForImage(String what, ImageView view, int colour) {
        // Each check first advances the looper 50 ms, so loader results sent on in batches can
        // arrive. Only the low 24 bits of pixel (0, 0) are compared, which masks off alpha, so an
        // opaque image matches the RGB colour given. A drawable that is not a BitmapDrawable keeps
        // the wait going.
        app.waitFor(what, () -> {
            app.idle(Duration.ofMillis(50));
            Drawable image = view.getDrawable();
            return image instanceof BitmapDrawable && (((BitmapDrawable) image).getBitmap().getPixel(0, 0) & 0xFFFFFF) == colour;
        });
    }

    /** The dashboard's carousel, once it shows the commercials that home stored. */
    private RecyclerView carousel() {
        app.idle(Duration.ofSeconds(1)); // the dashboard loads 300 ms after it is shown
        RecyclerView carousel = (RecyclerView) UserSupport.waitForView(app, R.id.rv_list_commercials, "the carousel");
        // Waits for a non-null adapter with at least one item rather than a fixed count; the
        // dashboard test checks the count itself.
        app.waitFor("the commercials", () -> carousel.getAdapter() != null && carousel.getAdapter().getItemCount() > 0);
        return carousel;
    }

    @Test
    public void theNextStartsSplashShowsTheCommercialHomeStoredAndReportsItsView() {
        app.launch(); // the first start, before any commercial
        app.idle(Duration.ofSeconds(5));
        app.followNext(); // the onboarding
        StartSupport.registerAndLogIn(app, "36000017", "1357");
        // Looks the user up in the server state under PREFIX followed by the phone number typed at
        // registration.
        State.User user = StartSupport.server().state.users.get(StartSupport.PREFIX + "36000017");
        // Waiting for the carousel shows that home has received the commercials before the app is
        // launched again.
        carousel();

        // The second launch is the one whose splash is expected to show the stored commercial.
        app.launch();
        ImageView image = app.current().findViewById(R.id.welcome_screen);
        waitForImage("the splash commercial's image", image, 0x1E88E5);
        // The partner counter is keyed by action and commercial id; getOrDefault gives 0 until the
        // first report arrives.
        app.waitFor("the view reported to the partner", () -> HomeHandlers.PARTNER_REPORTS.getOrDefault("view:11", 0) == 1);
        // Lets the splash's time pass, so the app moves on to the login screen reached next.
        app.idle(Duration.ofSeconds(5));
        UserSupport.goTo(app, LoginActivity.class);
        UserSupport.typePin(app, "1357");
        UserSupport.goTo(app, HomeActivity.class);
        // After login reaches home, this waits for the server to count exactly one VIEW of
        // commercial 11 for this user.
        app.waitFor("the splash's view recorded", () -> HomeHandlers.commercialActions(user, "VIEW", 11) == 1);
    }

    @Test
    public void theDashboardsCarouselShowsTheCommercialsAndReportsAClick() {
        State.User user = UserSupport.loggedInUser(app, "1357");
        Activity home = app.current();
        RecyclerView carousel = carousel();
        assertEquals(2, carousel.getAdapter().getItemCount());
        ImageView second = UserSupport.row(app, carousel, 1).findViewById(R.id.imageView);
        waitForImage("the second commercial's image", second, 0xF4511E);

        UserSupport.click(UserSupport.row(app, carousel, 1));
        app.waitFor("the click recorded", () -> HomeHandlers.commercialActions(user, "CLICK", 22) == 1);
        app.waitFor("the click reported to the partner", () -> HomeHandlers.PARTNER_REPORTS.getOrDefault("click:22", 0) == 1);
        // The one-element array lets the lambda keep the intent it reads, since a lambda may
        // capture only effectively final locals. getNextStartedActivity removes each intent it
        // returns, so other intents started earlier are passed over, one per check, until a view
        // intent comes up.
        Intent[] offer = new Intent[1];
        app.waitFor("the partner's offer opened", () -> (offer[0] = shadowOf(home).getNextStartedActivity()) != null
                && Intent.ACTION_VIEW.equals(offer[0].getAction()));
        // The offer address is the stub server's base URL with the clicked commercial's id, 22, as
        // a query parameter.
        assertEquals(UserSupport.server().url() + "web/partner/offer?commercial=22", offer[0].getDataString());
    }
}
