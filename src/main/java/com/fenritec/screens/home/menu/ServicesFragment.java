/*
 * Shows the services menu as six tile lists (transport, entertainment, payments, telecom, RCA and
 * taxes, utilities). Each list gets its own adapter and ImageItem tiles built from string and
 * drawable resources. DaggerMenuComponent supplies the event bus, and a tile click posts a
 * DashBoardEventProductService carrying that tile's service id. An optional "scrollTo" argument
 * read in onCreate is kept in service. For 22, 35 or 5, the payments, telecom or RCA builders
 * highlight their tiles, and onResume scrolls to that section once, then clears the value.
 */
package com.fenritec.screens.home.menu;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.fenritec.R;
import com.fenritec.application.QrShop;
import com.fenritec.base.BaseFragment;
import com.fenritec.databinding.FragmentMenuBinding;
import com.fenritec.events.DashBoardEvents;
import com.fenritec.screens.home.menu.dashboard.adapter.AdapterServicesItems;
import com.fenritec.utils.ExceptionHandler;
import com.fenritec.utils.IntentStarter;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class ServicesFragment extends BaseFragment implements AdapterServicesItems.OnServiceAdapterInterface {

    private static final String TAG = "ServicesFragment";
    /**
     * These six fields are set from the binding in setupViews and are null before that, so the
     * configRv methods must run after that assignment.
     */
    RecyclerView rvEntertainment;
    RecyclerView rvTelecom;
    RecyclerView rvPayments;
    RecyclerView rvTransport;
    RecyclerView rvUtils;
    RecyclerView rvRcaAndTaxes;
    /**
     * Root of the inflated binding, set in onCreateView. Injection, every adapter and every
     * drawable lookup take their context from it.
     */
    private View mFragmentView;
    /**
     * Created in onCreateView and used by setupViews, scrollToService and the scroll lambda, so
     * those must all run after inflation.
     */
    private FragmentMenuBinding binding;
    // -10000 means no pending scroll command
    private int service = -10000;
    /**
     * Filled by DaggerMenuComponent through the members injector and used by onServiceItemClick to
     * publish tile clicks.
     */
    @Inject
    EventBus eventBus;
    @Inject
    IntentStarter intentStarter;

    /**
     * Each configRv method follows the same steps: a new adapter with this fragment as listener,
     * its items built right away, and setAdapter posted to the list's message queue so that it
     * runs on a later pass rather than inside setupViews.
     */
    private void configRvDivertisment() {
        AdapterServicesItems adapter = new AdapterServicesItems(mFragmentView.getContext());
        adapter.setmListener(this);
        adapter.setObjectList(getDataEntertainment());

        rvEntertainment.setHasFixedSize(true);
        // The items were built before the post, so their highlight flags reflect service as it
        // stood when this method ran, not when the adapter gets attached.
        rvEntertainment.post(() -> rvEntertainment.setAdapter(adapter));
    }

    private void configRvPayment() {
        AdapterServicesItems adapter = new AdapterServicesItems(mFragmentView.getContext());
        adapter.setmListener(this);
        adapter.setObjectList(getDataPayment());

        rvPayments.setHasFixedSize(true);
        rvPayments.post(() -> rvPayments.setAdapter(adapter));

    }

    private void configRvRcaAndTaxes() {
        AdapterServicesItems adapter = new AdapterServicesItems(mFragmentView.getContext());
        adapter.setmListener(this);
        // getRcaAndTaxes reads service, so its tiles are highlighted only if the scroll command is
        // still pending at this point.
        adapter.setObjectList(getRcaAndTaxes());

        rvRcaAndTaxes.setHasFixedSize(true);
        rvRcaAndTaxes.post(() -> rvRcaAndTaxes.setAdapter(adapter));
    }

    private void configRvTelecom() {
        AdapterServicesItems adapter = new AdapterServicesItems(mFragmentView.getContext());
        adapter.setmListener(this);
        // getTelecomData reads service as well, so the same timing rule as the RCA list applies.
        adapter.setObjectList(getTelecomData());

        rvTelecom.setHasFixedSize(true);
        rvTelecom.post(() -> rvTelecom.setAdapter(adapter));
    }

    private void configRvTransport() {
        AdapterServicesItems adapter = new AdapterServicesItems(mFragmentView.getContext());
        adapter.setmListener(this);
        adapter.setObjectList(getDataTransport());

        rvTransport.setHasFixedSize(true);
        rvTransport.post(() -> rvTransport.setAdapter(adapter));
    }

    private void configRvUtils() {
        final AdapterServicesItems adapter = new AdapterServicesItems(mFragmentView.getContext());
        adapter.setmListener(this);
        adapter.setObjectList(getDataUtils());
        rvUtils.setHasFixedSize(true);
        rvUtils.post(() -> rvUtils.setAdapter(adapter));
    }

    /**
     * Adapter callback for a tile that cannot be used. The message goes to showAlertDialog with
     * null for the other two arguments.
     */
    @Override
    public void onServiceDisableClick(String msg) {
        showAlertDialog(null, msg, null);
    }

    @Override
    protected void injectDependencies() {
        // The context comes from mFragmentView, so this only works once onCreateView has set it.
        // The built component serves this single inject call and is not kept.
        DaggerMenuComponent.builder().appComponent(QrShop.get(mFragmentView.getContext()).getAppComponent()).build().inject(this);
    }

    /**
     * Creates the items that are stored in the entertainment recycler
     *
     * @return ArrayList<ImageItem> containing items to be displayed in the entertainment recycler
     */

    private ArrayList<ImageItem> getDataEntertainment() {

        String itemText;
        ArrayList<ImageItem> imageItems = new ArrayList<>();

        itemText = getResources().getString(R.string.ecran_home_optiuni_kiddie_rides);
        Drawable d = ContextCompat.getDrawable(mFragmentView.getContext(), R.drawable.ic_kiddy_rides);
        // Both entertainment tiles (ids 4 and 18) are built inactive and unavailable, and neither
        // is flagged new.
        imageItems.add(new ImageItem(d, itemText, R.color.text_white, R.color.color_default_card, false, 4, false, false));

        itemText = getResources().getString(R.string.ecran_home_optiuni_fotolii);
        d = ContextCompat.getDrawable(mFragmentView.getContext(), R.drawable.ic_massage_chairs);
        imageItems.add(new ImageItem(d, itemText, R.color.text_white, R.color.color_default_card, false, 18, false, false));

        return imageItems;
    }

    /**
     * Creates the items that are stored in the payment recycler
     *
     * @return ArrayList<ImageItem> containing items to be displayed in the payment recycler
     */
    private ArrayList<ImageItem> getDataPayment() {
        String itemText;
        ArrayList<ImageItem> imageItems = new ArrayList<>();


        itemText = getResources().getString(R.string.ecran_home_optiuni_7);
        Drawable d = ContextCompat.getDrawable(mFragmentView.getContext(), R.drawable.ic_service_invoice);
        // Invoices (id 3) is active and available. The e-money (10) and gaming (13) tiles below
        // share the same flags but are held in locals until the highlight check.
        imageItems.add(new ImageItem(d, itemText, R.color.text_white, R.color.color_default_card, true, 3, false, true));

        itemText = getResources().getString(R.string.ecran_home_optiuni_emoney);
        d = ContextCompat.getDrawable(mFragmentView.getContext(), R.drawable.ic_service_emoney);
        ImageItem eMoineyImageItem = new ImageItem(d, itemText, R.color.text_white, R.color.color_default_card, true, 10, false, true);

        itemText = getResources().getString(R.string.ecran_home_optiuni_gaming);
        d = ContextCompat.getDrawable(mFragmentView.getContext(), R.drawable.ic_service_gaming);
        ImageItem gamingImageItem = new ImageItem(d, itemText, R.color.text_white, R.color.color_default_card, true, 13, false, true);

        // A scrollTo of 22 highlights only the e-money and gaming tiles; the invoice and licence
        // tiles stay unmarked.
        if (service == 22) {
            eMoineyImageItem.setHighlight(true);
            gamingImageItem.setHighlight(true);
        }
        imageItems.add(eMoineyImageItem);

        imageItems.add(gamingImageItem);

        itemText = getResources().getString(R.string.ecran_home_optiuni_license);
        d = ContextCompat.getDrawable(mFragmentView.getContext(), R.drawable.ic_license_logo);
        // The licence tile (id 23) is active but has isAvailable false, unlike the three tiles
        // before it.
        imageItems.add(new ImageItem(d, itemText, R.color.text_white, R.color.color_default_card, true, 23, false, false));

        return imageItems;
    }

    /**
     * Creates the items that are stored in the transport recycler
     *
     * @return ArrayList<ImageItem> containing items to be displayed in the transport recycler
     */
    private ArrayList<ImageItem> getDataTransport() {
        ImageItem imageItem;
        String itemText;
        ArrayList<ImageItem> imageItems = new ArrayList<>();

        itemText = getResources().getString(R.string.ecran_home_optiuni_1);
        Drawable d = ContextCompat.getDrawable(mFragmentView.getContext(), R.drawable.ic_service_transport);
        // All five transport tiles are active and available. Train, parking, plane and private
        // transport (ids 12, 7, 8, 21) are flagged new, and the plain transport tile (id 1) is
        // not. No scrollTo value highlights this list.
        imageItem = new ImageItem(d, itemText, R.color.text_white, R.color.color_default_card, true, 1, false, true);

        imageItems.add(imageItem);

        itemText = getResources().getString(R.string.train_services);
        d = ContextCompat.getDrawable(mFragmentView.getContext(), R.drawable.ic_service_train);
        imageItem = new ImageItem(d, itemText, R.color.text_white, R.color.color_default_card, true, 12, true, true);

        imageItems.add(imageItem);

        itemText = getResources().getString(R.string.ecran_home_optiuni_2);
        d = ContextCompat.getDrawable(mFragmentView.getContext(), R.drawable.ic_service_parking);
        imageItem = new ImageItem(d, itemText, R.color.text_white, R.color.color_default_card, true, 7, true, true);

        imageItems.add(imageItem);

        itemText = getResources().getString(R.string.ecran_home_optiuni_10);
        d = ContextCompat.getDrawable(mFragmentView.getContext(), R.drawable.ic_service_plane_tickets);
        imageItem = new ImageItem(d, itemText, R.color.text_white, R.color.color_default_card, true, 8, true, true);

        imageItems.add(imageItem);

        itemText = getResources().getString(R.string.ecran_home_optiuni_transport_privat);
        d = ContextCompat.getDrawable(mFragmentView.getContext(), R.drawable.ic_service_tranport_private);
        imageItem = new ImageItem(d, itemText, R.color.text_white, R.color.color_default_card, true, 21, true, true);

        imageItems.add(imageItem);

        return imageItems;
    }

    /**
     * Creates the items that are stored in the utils recycler
     *
     * @return ArrayList<ImageItem> containing items to be displayed in the utils recycler
     */
    private ArrayList<ImageItem> getDataUtils() {
        String itemText;
        ArrayList<ImageItem> imageItems = new ArrayList<>();

        itemText = getResources().getString(R.string.ecran_home_optiuni_18);
        Drawable d = ContextCompat.getDrawable(mFragmentView.getContext(), R.drawable.icon_menu_sano_pass);
        // Only the first utility tile (id 11) is active and available. The insurance, donations
        // and gift card tiles (28, 32, 36) are inactive and unavailable, and none are highlighted.
        imageItems.add(new ImageItem(d, itemText, R.color.text_white, R.color.color_default_card, true, 11, false, true));

        itemText = getResources().getString(R.string.insurrance_and_pensions);
        d = ContextCompat.getDrawable(mFragmentView.getContext(), R.drawable.ic_insurance_and_pensions);
        imageItems.add(new ImageItem(d, itemText, R.color.text_white, R.color.color_default_card, false, 28, false, false));


        itemText = getResources().getString(R.string.service_donations);
        d = ContextCompat.getDrawable(mFragmentView.getContext(), R.drawable.ic_donations);
        imageItems.add(new ImageItem(d, itemText, R.color.text_white, R.color.color_default_card, false, 32, false, false));


        itemText = getResources().getString(R.string.service_gift_card);
        d = ContextCompat.getDrawable(mFragmentView.getContext(), R.drawable.ic_gift_card);
        imageItems.add(new ImageItem(d, itemText, R.color.text_white, R.color.color_default_card, false, 36, false, false));


        return imageItems;
    }

    /**
     * Creates the items that are stored in the RCA and taxes recycler
     *
     * @return ArrayList<ImageItem> containing items to be displayed in the RCA and taxes recycler
     */
    private ArrayList<ImageItem> getRcaAndTaxes() {
        String itemText;
        ArrayList<ImageItem> imageItems = new ArrayList<>();

        itemText = getResources().getString(R.string.RCA);
        Drawable d = ContextCompat.getDrawable(mFragmentView.getContext(), R.drawable.ic_rca);
        // RCA (id 14) is the only tile in this list that is active, new and available. The other
        // six (15, 20, 25, 30, 44, 37) are inactive and unavailable.
        imageItems.add(new ImageItem(d, itemText, R.color.text_white, R.color.color_default_card, true, 14, true, true));

        itemText = getResources().getString(R.string.Rovignette);
        d = ContextCompat.getDrawable(mFragmentView.getContext(), R.drawable.ic_rovinieta);
        imageItems.add(new ImageItem(d, itemText, R.color.text_white, R.color.color_default_card, false, 15, false, false));

        itemText = getResources().getString(R.string.Huvignette);
        d = ContextCompat.getDrawable(mFragmentView.getContext(), R.drawable.ic_huvinieta);
        imageItems.add(new ImageItem(d, itemText, R.color.text_white, R.color.color_default_card, false, 20, false, false));

        itemText = getResources().getString(R.string.license_assist);
        d = ContextCompat.getDrawable(mFragmentView.getContext(), R.drawable.ic_license_recovery);
        imageItems.add(new ImageItem(d, itemText, R.color.text_white, R.color.color_default_card, false, 25, false, false));

        itemText = getResources().getString(R.string.AutoTaxes);
        d = ContextCompat.getDrawable(mFragmentView.getContext(), R.drawable.ic_no_worries);
        imageItems.add(new ImageItem(d, itemText, R.color.text_white, R.color.color_default_card, false, 30, false, false));

        itemText = getResources().getString(R.string.bridge_tax);
        d = ContextCompat.getDrawable(mFragmentView.getContext(), R.drawable.ic_bridge_tax);
        imageItems.add(new ImageItem(d, itemText, R.color.text_white, R.color.color_default_card, false, 44, false, false));


        itemText = getResources().getString(R.string.car_crash);
        d = ContextCompat.getDrawable(mFragmentView.getContext(), R.drawable.ic_car_crash);
        imageItems.add(new ImageItem(d, itemText, R.color.text_white, R.color.color_default_card, false, 37, false, false));

        if (service == 5) { // only when the scroll command targets this section
            // Marks every one of the seven tiles built above, because the scroll target for 5 is
            // the whole section.
            for (ImageItem item : imageItems) {
                item.setHighlight(true);
            }
        }
        return imageItems;
    }

    /**
     * Creates the items that are stored in the telecom recycler
     *
     * @return ArrayList<ImageItem> containing items to be displayed in the telecom recycler
     */
    private ArrayList<ImageItem> getTelecomData() {
        String itemText;
        ArrayList<ImageItem> imageItems = new ArrayList<>();

        itemText = getResources().getString(R.string.ecran_home_optiuni_3);
        Drawable d = ContextCompat.getDrawable(mFragmentView.getContext(), R.drawable.ic_top_up_new);
        // Top-up (id 2) is active and available. The electronic charge (19) and eSIM (34) tiles
        // are inactive and unavailable. All three are held in locals so that the check below can
        // mark them before they are added.
        ImageItem imageItem1 = new ImageItem(d, itemText, R.color.text_white, R.color.color_default_card, true, 2, false, true);

        itemText = getResources().getString(R.string.ecran_home_optiuni_19);

        d = ContextCompat.getDrawable(mFragmentView.getContext(), R.drawable.ic_service_electronic_charge_int);
        ImageItem imageItem2 = new ImageItem(d, itemText, R.color.text_white, R.color.color_default_card, false, 19, false, false);

        itemText = getResources().getString(R.string.ecran_home_optiuni_20);
        d = ContextCompat.getDrawable(mFragmentView.getContext(), R.drawable.ic_e_sim_service);
        ImageItem imageItem3 = new ImageItem(d, itemText, R.color.text_white, R.color.color_default_card, false, 34, false, false);

        if (service == 35) { // only when the scroll command targets this section
            imageItem1.setHighlight(true);
            imageItem2.setHighlight(true);
            imageItem3.setHighlight(true);
        }

        imageItems.add(imageItem1);
        imageItems.add(imageItem2);
        imageItems.add(imageItem3);


        return imageItems;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ExceptionHandler.logD(TAG, "onCreate()");

        // Runs before any view exists, so the data builders called later from setupViews see the
        // command. With no bundle or no key, service stays -10000 and nothing is highlighted or
        // scrolled.
        Bundle bundle = getArguments();
        if (bundle != null && bundle.containsKey("scrollTo")) {
            // Any int is stored, but only 22, 35 and 5 have an effect; for example, 7 highlights
            // nothing and makes scrollToService return at once.
            service = bundle.getInt("scrollTo");
            ExceptionHandler.logD(TAG, "Found scroll command to [" + service + "]");
        }

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passes false for attachToParent because the fragment manager adds the returned root to
        // the container itself.
        binding = FragmentMenuBinding.inflate(inflater, container, false);
        mFragmentView = binding.getRoot();
        return mFragmentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume but only acts while a scroll command is pending. Any exception from
        // it is logged and swallowed so the resume goes on.
        try {
            scrollToService();
        } catch (Exception e) {
            ExceptionHandler.logD(TAG, e);
        }
    }

    @Override
    public void onServiceItemClick(final int serviceId) {
        // Sends the tile's service id over the injected bus; whatever subscribes to
        // DashBoardEventProductService acts on it.
        eventBus.post(new DashBoardEvents.DashBoardEventProductService(serviceId));
    }

    private void scrollToService() {
        View view;
        // Maps each supported scrollTo value to its section: 22 to the payments list, 35 to the
        // telecom list, 5 to the RCA and taxes layout. The same three values drive highlighting in
        // the data builders.
        switch (service) {

            case 22:
                view = binding.rvPayment;
                break;
            case 35:
                view = binding.rvTelecom;
                break;
            case 5:
                view = binding.rcaAndTaxesLayout;
                break;
            default: // invalid order
                // Returning here also skips the reset below, so service keeps its current value.
                return;
        }
        // Needed because view is assigned in several branches and so cannot be captured by the
        // lambda directly. The scroll target is the section's bottom minus half of
        // servicesLayout's height; for example, bottom 1800 and height 1200 give y = 1200. That is
        // a 2000 ms smooth scroll, started 250 ms after posting.
        final View finalView = view;
        // make scroll to height of view depending on it's position

        binding.servicesScrollView.postDelayed(() -> binding.servicesScrollView.smoothScrollTo(0, finalView.getBottom() -
                (binding.servicesLayout.getBottom() - binding.servicesLayout.getTop()) / 2, 2000), 250L);


        // reset it so that this won't scroll again unless there's a new scroll command
        service = -10000;
    }

    @Override
    protected void setupViews() {
        // Copies the binding's lists into the fields the configRv methods use, so these
        // assignments must come before those calls.
        rvPayments = binding.rvPayment;
        rvTelecom = binding.rvTelecom;
        rvEntertainment = binding.rvDivertisment;
        rvTransport = binding.rvTransport;
        rvUtils = binding.rvUtils;
        rvRcaAndTaxes = binding.rvRcaAndTaxes;

        binding.toolbar.setToolbarTitle(getResources().getString(R.string.services_tab));

        // Builds and attaches all six lists. The payments, telecom and RCA builders read service
        // here, so this has to happen before onResume's scrollToService resets it to -10000.
        configRvTransport();
        configRvDivertisment();
        configRvPayment();
        configRvTelecom();
        configRvRcaAndTaxes();
        configRvUtils();
    }
}
