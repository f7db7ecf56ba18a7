/*
 * Shows a multi-level transport menu and turns taps into navigation, purchases or external
 * launches. getIntentExtras reads the first menu and resolves the operator, and setupViews places
 * that menu at the bottom of the m_context_queue stack and shows it through
 * TransportFilterItemAdapter. Each tap reaches onClickTransport, which either builds the next menu
 * from the operator's screens, lines and tickets and pushes it, or hands off to the scanner,
 * buy-ticket, web view, store or elev screens. Two repository observers turn server answers back
 * into items and feed them into onClickTransport again. Line ids picked on display type 666
 * screens build up in selectedLines and decide which lines and tickets are offered later, while
 * onBackPress pops both the stack and the last line.
 */
package com.fenritec.screens.home.menu.transport;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenritec.GlobalData;
import com.fenritec.R;
import com.fenritec.api.model.transport.WindowElementAction;
import com.fenritec.api.model.transport.WindowElementTransport;
import com.fenritec.api.request.SocialCategoryRequest;
import com.fenritec.api.response.SocialCategoryResponse;
import com.fenritec.api.response.TransportAdministration;
import com.fenritec.application.QrShop;
import com.fenritec.base.BaseActivity;
import com.fenritec.databinding.ActivityTransportBinding;
import com.fenritec.repository.GetRedirectUrlRepository;
import com.fenritec.repository.GetSocialScreenRepository;
import com.fenritec.screens.home.menu.transport.adapter.SlideInRightOutLeftAnimator;
import com.fenritec.screens.home.menu.transport.adapter.TransportFilterItemAdapter;
import com.fenritec.screens.home.menu.transport.adapter.TransportItemAdapter;
import com.fenritec.utils.ExceptionHandler;
import com.fenritec.utils.IntentStarter;
import com.fenritec.utils.ResourceUtil;
import com.fenritec.utils.ScanCodeHolder;
import com.fenritec.utils.TicketUtil;
import com.fenritec.view.CustomToolbar;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

/**
 * Tapping an item in the adapter calls onClickTransport, and the toolbar search button calls
 * onSearchButtonPressed.
 */
public class TransportActivity extends BaseActivity implements TransportItemAdapter.OnClickTransportListener,
        CustomToolbar.OnSearchButtonPressedListener {
    /**
     * Tag passed to every ExceptionHandler.logD call in this class.
     */
    private static final String TAG = "TransportActivity";

    /**
     * First-level menu. getIntentExtras replaces it with the intent's list, and setupViews pushes
     * it as the bottom entry of m_context_queue.
     */
    private ArrayList<WindowElementTransport> menuItems = new ArrayList<>();

    @Inject
    ScanCodeHolder scanCodeHolder;
    @Inject
    GetSocialScreenRepository socialScreenRepository;
    @Inject
    GetRedirectUrlRepository getRedirectUrlRepository;
    @Inject
    IntentStarter intentStarter;

    /**
     * View fields are taken from binding in setupViews and are null before it runs.
     */
    CustomToolbar toolbar;
    TextView txt_title;
    TextView txt_footer;
    View footer_transport;
    RecyclerView listView;

    /**
     * Taken from optional intent extras and only forwarded to the buy-ticket screen. fineCode
     * stays null when its extra is absent.
     */
    private String scanKey;
    private Integer fineCode;
    /**
     * Operator whose screens, lines and tickets drive onClickTransport. getIntentExtras sorts its
     * screens by ascending priority.
     */
    private TransportAdministration operator;
    private InputMethodManager inputMethodManager;
    /**
     * Null until setupViews creates it, and showMenu does nothing while it is null.
     */
    private TransportFilterItemAdapter adapter = null;
    /**
     * Stack of shown menus: the last entry is visible and the first is the intent's list.
     * onClickTransport pushes, onBackPress pops, and a failing observer response also removes the
     * top entry.
     */
    private final ArrayList<ArrayList<WindowElementTransport>> m_context_queue = new ArrayList<>();
    private ActivityTransportBinding binding;
    private Context mContext;
    /**
     * Copy of the most recently tapped item. The observers read it when a response arrives, so a
     * later tap changes the item they build from.
     */
    private WindowElementTransport newItem;
    /**
     * Number kept while the CALL_PHONE permission request is pending, so
     * onRequestPermissionsResult can place the call.
     */
    private String mTmpPhone = "";
    /**
     * Line ids picked on display type 666 screens, without duplicates. removeLastLine drops the
     * newest one.
     */
    private final List<Integer> selectedLines = new ArrayList<>();
    /**
     * Main-looper handler used to delay the social category request after the web view returns.
     */
    private Handler handler;

    @Override
    protected boolean shouldImplementInactivityTimer() {
        return false;
    }

    @Override
    protected void injectDependencies() {
        // Builds the activity component from the app-wide components held by QrShop and injects
        // the fields above. It must run before any injected field is used.
        DaggerTransportActivityComponent
                .builder()
                .appComponent(QrShop.get(this).getAppComponent())
                .appComponentRepo(QrShop.getAppComponentRepo())
                .build()
                .inject(TransportActivity.this);
    }

    /**
     * Returns a new list in which ticket entries (action type 9999) are grouped under a
     * card-payment header and then an SMS-payment header, but only when both kinds are present.
     * Other items keep their order and come first. Example: [A, sms1, card1, sms2] becomes [A,
     * cardHeader, card1, smsHeader, sms1, sms2]. With only one kind, the result is a plain copy of
     * menuList. Every type 9999 item must carry a ticket, because isSms is read without a null
     * check.
     */
    private ArrayList<WindowElementTransport> checkCurrency(ArrayList<WindowElementTransport> menuList) {
        ArrayList<WindowElementTransport> menuItems = new ArrayList<>();

        // Header rows use display type 2 and take their text from string resources. Each header is
        // added at most once.
        WindowElementTransport headerItem = new WindowElementTransport();
        headerItem.setDisplayType(2);
        headerItem.setHeaderHtml(getResources().getString(R.string.card_payment));

        WindowElementTransport headerSmsItem = new WindowElementTransport();
        headerSmsItem.setDisplayType(2);
        headerSmsItem.setHeaderHtml(getResources().getString(R.string.sms_payment));

        boolean checkIfHeaderExists = false;
        boolean exitedSmsTickets = false;
        boolean existedCreditTickets = false;

        List<WindowElementTransport> itemsCard = new ArrayList<>();
        List<WindowElementTransport> itemsSms = new ArrayList<>();

        // The first pass only finds out whether SMS tickets and card tickets both exist.
        for (WindowElementTransport selectedItem : menuList) {

            if (selectedItem.getAction() != null && selectedItem.getAction().getActionType() == 9999) {
                if (selectedItem.getTicket().isSms()) {
                    exitedSmsTickets = true;
                } else {
                    existedCreditTickets = true;
                }
            }
        }

        if (existedCreditTickets && exitedSmsTickets) {
            boolean checkIfHeaderItemExists = false;
            // The second pass splits tickets into the two groups and puts each header before the
            // first ticket of its kind. Non-ticket items go straight to the result in their
            // original order.
            for (WindowElementTransport selectedItem : menuList) {
                if (selectedItem.getAction() != null && selectedItem.getAction().getActionType() == 9999) {

                    if (selectedItem.getTicket().isSms()) {
                        if (!checkIfHeaderItemExists) {
                            itemsSms.add(headerSmsItem);
                            checkIfHeaderItemExists = true;
                        }
                        itemsSms.add(selectedItem);
                    } else {
                        if (!checkIfHeaderExists) {
                            itemsCard.add(headerItem);
                            checkIfHeaderExists = true;
                        }
                        itemsCard.add(selectedItem);
                    }
                } else {
                    menuItems.add(selectedItem);
                }
            }

            // Because the first pass found both kinds, both headers were added here, so card
            // tickets and then SMS tickets are appended after all other items.
            if (checkIfHeaderExists && checkIfHeaderItemExists) {
                menuItems.addAll(itemsCard);
                menuItems.addAll(itemsSms);
            }
        } else {
            // With one kind or no tickets at all, no headers are added and the order is unchanged.
            menuItems.addAll(menuList);
        }

        return menuItems;
    }

    /**
     * Subscribes once, from setupViews, to social category responses. These are requested by case
     * 7 of onClickTransport and by a web view result with request code 22. On success it copies
     * newItem, replaces the copy's action according to the response and dispatches the copy
     * through onClickTransport as if it had been tapped.
     */
    private void checkSocialCategory() {
        socialScreenRepository.getSocialCategoryLiveData().observe(this, socialCategoryResponseResource -> {
            // A null resource is ignored.
            if (socialCategoryResponseResource == null)
                return;
            // LOADING shows progress and ERROR shows the resource's message. Both paths leave the
            // menu unchanged.
            if (socialCategoryResponseResource.getState() == ResourceUtil.State.LOADING) {
                showProgress();
            } else if (socialCategoryResponseResource.getState() == ResourceUtil.State.ERROR) {
                hideProgress();
                showAlertDialog("", socialCategoryResponseResource.getMessage(), null);
            } else if (socialCategoryResponseResource.getState() == ResourceUtil.State.SUCCESS) {
                try {
                    SocialCategoryResponse socialCategoryResponse = socialCategoryResponseResource.getData();

                    if (socialCategoryResponse != null) {
                        // Works on a copy so the stored newItem stays as it was tapped. Only the
                        // copy's action is replaced below.
                        WindowElementTransport newItem2 = WindowElementTransport.getWindowElementTransport(newItem);
                        // A redirect URL takes precedence over a screen id or an error message.
                        // Its action type 5 makes onClickTransport open the URL through
                        // onLinkPressed with the original social category.
                        if (socialCategoryResponse.getRedirectUrl() != null && !socialCategoryResponse.getRedirectUrl().isEmpty()) {
                            WindowElementAction windowElementAction = new WindowElementAction();
                            windowElementAction.setUrl(socialCategoryResponse.getRedirectUrl());
                            windowElementAction.setSocialCategory(newItem.getAction().getSocialCategory());
                            windowElementAction.setActionType(5);
                            newItem2.setAction(windowElementAction);
                        } else if (socialCategoryResponse.getScreenId() > 0 ) {
                            boolean screenFound = false;
                            if (operator != null && operator.getScreen() != null) {
                                for (TransportAdministration.TransportScreen screen : operator.getScreen()) {
                                    if (screen.getScreenId() == socialCategoryResponse.getScreenId()) {
                                        newItem2.setAction(WindowElementTransport.getWindowElementAction(screen));
                                        screenFound = true;
                                        break;
                                    }
                                }
                            }
                            // With no matching screen, the user sees the no-more-screens dialog
                            // and onClickTransport is not called.
                            if (!screenFound) {
                                hideProgress();
                                showAlertDialog(null, getResources().getString(R.string.no_more_screens), null);
                                return;
                            }
                        } else if (socialCategoryResponse.getErrorMessage() != null && !socialCategoryResponse.getErrorMessage().isEmpty()) {
                            hideProgress();
                            showAlertDialog("", socialCategoryResponse.getErrorMessage(), null);
                            return;
                        }
                        // Any response without a redirect, a positive screen id or an error
                        // message also reaches this call, carrying whatever action the copy holds.
                        onClickTransport(newItem2);

                    } else {
                        // A success without data shows the no-internet message instead.
                        showAlertDialog("", getResources().getString(R.string.dialog_no_internet_titlu), null);
                    }
                } catch (Exception e) {
                    // If handling the response throws, the top menu is removed from
                    // m_context_queue and the exception is logged.
                    if (!m_context_queue.isEmpty()) {
                        m_context_queue.remove(m_context_queue.size() - 1);
                    }
                    ExceptionHandler.logD(TAG, e);
                }
                // Hides progress after the success path, including after onClickTransport has run.
                // The early returns above hide it themselves.
                hideProgress();
            } else if (socialCategoryResponseResource.getState() == ResourceUtil.State.COMPLETED) {
                hideProgress();
            }
        });
    }

    /**
     * Called when a menu has more than 20 items or a line screen opens. If the search icon is not
     * visible, it registers this activity as the search listener and empties the search field,
     * which also reaches the TextWatcher from setupViews once that is attached. If the icon is
     * already visible and the search bar is open, it closes the bar and the keyboard instead.
     */
    private void configSearchView() {
        if (toolbar.getSearchIcon().getVisibility() != View.VISIBLE) {
            toolbar.setOnSearchButtonPressedListener(this);
            toolbar.getSearchView().setHint("");
            toolbar.getSearchView().setText("");
            toolbar.getSearchView().clearFocus();
        } else {
            if (toolbar != null && toolbar.getToolbarSearchView() != null) {
                if (toolbar.getToolbarSearchView().getVisibility() == View.VISIBLE) {
                    hideInputFromScreen(toolbar.getSearchView());
                    toolbar.revealToolbar(toolbar.getToolbarSearchView(), false);

                }
            }
        }

    }

    /**
     * Everything here depends on EXTRA_DATA_TRANSPORT. Without it, menuItems stays empty, and
     * showMenu then finishes the activity. The operator comes from GlobalData first. Otherwise it
     * is matched by the first menu item's operator id, which needs a non-empty list; if several
     * operators match, the last one wins.
     */
    private void getIntentExtras() {
        if (getIntent().hasExtra(GlobalData.IntentVars.EXTRA_DATA_TRANSPORT)) {
            menuItems = getIntent().getParcelableArrayListExtra(GlobalData.IntentVars.EXTRA_DATA_TRANSPORT);
            if (getIntent().hasExtra("scanActionKey"))
                scanKey = getIntent().getStringExtra("scanActionKey");
            if (getIntent().hasExtra("fineCode"))
                fineCode = getIntent().getIntExtra("fineCode", -1);

            operator = GlobalData.getOperator();

            if (operator == null && GlobalData.getDatasetTransport() != null) {
                for (TransportAdministration operatorTmp : GlobalData.getDatasetTransport().getOperators()) {
                    if (menuItems.get(0).getOperatorId() == operatorTmp.getOperatorId()) {
                        operator = operatorTmp;
                    }
                }
            }

            if (operator != null && operator.getScreen() != null) {
                // Sorts the list returned by getScreen() in place, lowest priority first. For
                // example, priorities 3, 1, 2 become 1, 2, 3. onClickTransport relies on this
                // order when it takes the first matching screen.
                operator.getScreen().sort(Comparator.comparingInt(TransportAdministration.TransportScreen::getPriority));
            }

        }
    }

    /**
     * Same structure as checkSocialCategory, but for responses to the deep-link request made by
     * case 51 of onClickTransport. Only a redirect URL or an error message is handled; there is no
     * screen-id lookup.
     */
    private void getRedirectUrl() {
        getRedirectUrlRepository.getGetRedirectUrlLiveData().observe(this, socialCategoryResponseResource -> {
            if (socialCategoryResponseResource == null)
                return;
            if (socialCategoryResponseResource.getState() == ResourceUtil.State.LOADING) {
                showProgress();
            } else if (socialCategoryResponseResource.getState() == ResourceUtil.State.ERROR) {
                hideProgress();
                showAlertDialog("", socialCategoryResponseResource.getMessage(), null);
            } else if (socialCategoryResponseResource.getState() == ResourceUtil.State.SUCCESS) {
                try {
                    SocialCategoryResponse socialCategoryResponse = socialCategoryResponseResource.getData();

                    if (socialCategoryResponse != null) {

                        WindowElementTransport newItem2 = WindowElementTransport.getWindowElementTransport(newItem);
                        // A redirect URL becomes an action type 5 on a copy of newItem, so
                        // onClickTransport opens it in the web view.
                        if (socialCategoryResponse.getRedirectUrl() != null && !socialCategoryResponse.getRedirectUrl().isEmpty()) {
                            WindowElementAction windowElementAction = new WindowElementAction();
                            windowElementAction.setUrl(socialCategoryResponse.getRedirectUrl());
                            windowElementAction.setSocialCategory(newItem.getAction().getSocialCategory());
                            windowElementAction.setActionType(5);
                            newItem2.setAction(windowElementAction);
                        } else if (socialCategoryResponse.getErrorMessage() != null && !socialCategoryResponse.getErrorMessage().isEmpty()) {
                            hideProgress();
                            showAlertDialog("", socialCategoryResponse.getErrorMessage(), null);
                            return;
                        }
                        // Without a URL or an error, the copy goes to onClickTransport with the
                        // action it was copied with.
                        onClickTransport(newItem2);
                    } else {
                        showAlertDialog("", getResources().getString(R.string.dialog_no_internet_titlu), null);
                    }
                } catch (Exception e) {
                    // If handling fails, the top entry of m_context_queue is dropped, as in
                    // checkSocialCategory.
                    if (!m_context_queue.isEmpty()) {
                        m_context_queue.remove(m_context_queue.size() - 1);
                    }
                    ExceptionHandler.logD(TAG, e);
                }
                hideProgress();
            } else if (socialCategoryResponseResource.getState() == ResourceUtil.State.COMPLETED) {
                hideProgress();
            }
        });
    }

    /**
     * Clears focus first and then hides the keyboard, but only if the input service was obtained
     * in onCreate.
     */
    private void hideInputFromScreen(View view) {
        view.clearFocus();
        if (inputMethodManager != null)
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Drops the most recently picked line id and does nothing when none are stored. Back
     * navigation and every purchase or dead end in onClickTransport call it.
     */
    private void removeLastLine() {
        if (!getSelectedLines().isEmpty())
            getSelectedLines().remove(getSelectedLines().size() - 1);
    }

    /**
     * Displays a menu without pushing it, so callers must keep m_context_queue in step. An empty
     * list finishes the activity. The first item supplies the toolbar title and footer HTML, which
     * is why the header items built in onClickTransport come first. The adapter receives the list
     * after checkCurrency regrouping.
     */
    private void showMenu(ArrayList<WindowElementTransport> menuItems) {

        try {
            if (adapter == null) {
                return;
            }

            if (!menuItems.isEmpty()) {
                // The threshold is strict: 21 items enable search, while 20 items hide a visible
                // search icon and show the close container.
                if (menuItems.size() > 20) {
                    configSearchView();
                } else if (toolbar != null && toolbar.getSearchIcon() != null && toolbar.getSearchIcon().getVisibility() == View.VISIBLE) {
                    toolbar.hideSearch();
                    toolbar.showCloseContainer();
                }
                if (menuItems.get(0) != null) {
                    if (menuItems.get(0).getName() != null && !menuItems.get(0).getName().isEmpty()) {
                        toolbar.setToolbarTitle(menuItems.get(0).getName());
                    }
                    if (menuItems.get(0).getInfoHtml() != null && !menuItems.get(0).getInfoHtml().isEmpty()) {
                        footer_transport.setVisibility(View.VISIBLE);
                        // The footer renders the first item's HTML in compact mode, and its click
                        // listener is removed.
                        txt_footer.setText(HtmlCompat.fromHtml(menuItems.get(0).getInfoHtml(), HtmlCompat.FROM_HTML_MODE_COMPACT));
                        txt_footer.setOnClickListener(null);
                    } else {
                        footer_transport.setVisibility(View.GONE);
                        txt_footer.setText("");
                    }
                }

                // The adapter gets the regrouped copy, while m_context_queue keeps the list as
                // built.
                adapter.setData(checkCurrency(menuItems));

            } else {
                finish();
            }
        } catch (Exception e) {
            ExceptionHandler.logD(TAG, e);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Keeps only the low 16 bits, so a request code that arrives with extra bits in the upper
        // half still matches 106, 22 or the scan code.
        requestCode = requestCode & 0xffff;

        try {
            // 106 is the request code used by onBuyWithCounterContainerPressed. On RESULT_OK, the
            // purchase status is passed back to this activity's caller and the activity closes. A
            // cancelled purchase leaves the current menu in place.
            if (requestCode == 106) {
                hideProgress();
                if (resultCode == RESULT_OK) {
                    int statusAction = 0;
                    try {
                        // A missing extra yields 0, and a null intent throws here and is caught,
                        // so status 0 is returned in both cases.
                        statusAction = intent.getIntExtra("STATUS_BUY_ACTION", 0);
                    } catch (Exception e) {
                        ExceptionHandler.logD(TAG, e);
                    }
                    Intent intentReturn = new Intent();
                    intentReturn.putExtra("STATUS_BUY_ACTION", statusAction);
                    setResult(RESULT_OK, intentReturn);
                    finish();
                }
            } else if (requestCode == GlobalData.StartActivityCodes.SCAN_ACTIVITY_CODE) {
                hideProgress();
                if (resultCode == RESULT_OK) {
                    ExceptionHandler.logD(TAG, "OK");
                } else {
                    ExceptionHandler.logD(TAG, "CANCEL");
                }
            } else if (requestCode == 22) {
                if (resultCode == RESULT_OK) {
                    handler.postDelayed(() -> {
                        if (intent != null) {
                            int category = intent.getIntExtra("socialCategory", -1);
                            // This local int shadows the operator field only inside the lambda.
                            int operator = intent.getIntExtra("operatorId", -1);
                            if (category > 0 && operator > 0)
                                socialScreenRepository.getSocialCategory(TransportActivity.this,
                                        new SocialCategoryRequest(getSessionInstance(), operator, category, ""));
                        }
                    }, 200);
                }
            }
        } catch (Exception e) {
            hideProgress();
            ExceptionHandler.logD(TAG, e);
        }
    }

    /**
     * An open search bar is closed first and nothing else happens. Otherwise the newest line id is
     * dropped and the stack is popped. For example, [root, A, B] shows A, while [root] finishes
     * the activity. Any exception also finishes the activity.
     */
    protected void onBackPress() {
        try {
            if (toolbar != null && toolbar.getToolbarSearchView() != null) {
                if (toolbar.getToolbarSearchView().getVisibility() == View.VISIBLE) {
                    hideInputFromScreen(toolbar.getSearchView());
                    toolbar.revealToolbar(toolbar.getToolbarSearchView(), false);
                    return;
                }
            }
            removeLastLine();
            // The size check keeps the root menu on the stack, so the last back press finishes the
            // activity instead of showing an empty list.
            if (!m_context_queue.isEmpty() && m_context_queue.size() > 1) {
                m_context_queue.remove(m_context_queue.size() - 1);
                showMenu(m_context_queue.get(m_context_queue.size() - 1));
            } else {
                finish();
            }
        } catch (Exception e) {
            finish();
            ExceptionHandler.logD(TAG, e);
        }
    }

    /**
     * System back and the toolbar back button share onBackPress.
     */
    @Override
    public void onBackPressed() {
        onBackPress();
    }

    public void onBuyDiscountedEleviTickedContainerPressed(String id, int operator, int socialCategory) {
        // Receives the id that case 4 of onClickTransport takes from the end of the action's
        // Android link.
        intentStarter.goToRegisterElevActivity(TransportActivity.this, mContext, id, operator, socialCategory, -1);
    }

    public void onBuyTicketContainerPressed(String scanText, Integer scanActionType) {
        try {
            // Opens the scanner with the tapped item's scan text and scan action type. A launch
            // failure is only logged.
            intentStarter.goToQRScannerActivityTransport(TransportActivity.this, scanText, scanActionType);
        } catch (Exception exception) {
            ExceptionHandler.logD(TAG, exception);
        }
    }

    public void onBuyWithCounterContainerPressed(WindowElementTransport selectedItem) {
        // Uses request code 106, so the purchase result comes back through onActivityResult.
        // scanKey and fineCode from the intent are forwarded unchanged.
        intentStarter.gotoBuyTicketActivityNew(TransportActivity.this, TransportActivity.this, false, selectedItem, scanKey, fineCode, 106);
    }

    @Override
    public void onClickTransport(WindowElementTransport selectedItem) {
        // Every tap clears and hides the search field first, so a filtered list does not carry
        // over to the next menu.
        hideInputFromScreen(toolbar.getSearchView());
        toolbar.getSearchView().setText("");
        // Stays 0 when the item has no action, which sends it to the default branch.
        int actionType_selected_id = 0;

        // A copy is taken so that changing its priority below does not alter the item held by the
        // adapter.
        newItem = new WindowElementTransport(selectedItem);

        if (newItem.getAction() != null) {
            actionType_selected_id = newItem.getAction().getActionType();
        }
        // A display type 666 item records its action's button id as a picked line. Such items must
        // carry an action.
        if (newItem.getDisplayType() == 666) {
            setSelectedLines(newItem.getAction().getButtonId());
        }

        // Dispatches on the action type. The default label is written before some cases, but Java
        // still matches 5, 51, 7, 3, 4 and 9999 by value.
        switch (actionType_selected_id) {
            /*
             * For QR codes
             * */
            case 6:
                // Action 6 opens the QR scanner.
                onBuyTicketContainerPressed(newItem.getScanText(), newItem.getAction().getScanActionType());
                break;
            /*
             * For next Screen
             * */
            default:
                // Builds the next menu from the first operator screen whose action type matches,
                // scanning in ascending priority. A 666 screen lists operator lines not yet
                // picked, and any other screen lists its buttons. When neither yields entries,
                // matching tickets are listed instead.
                boolean checkSearchContainer = false;
                boolean checkFromHeader = false;
                boolean checkLineCondition = false;
                int searchLineConditionActionType = 0;
                int searchLineConditionDisplayType = 0;
                ArrayList<WindowElementTransport> menuItemsHeader = new ArrayList<>();
                if (operator.getScreen() != null) {
                    for (TransportAdministration.TransportScreen content : operator.getScreen()) {
                        if (actionType_selected_id == content.getActionType()) {
                            if (content.getDisplayType() == 666) {
                                // only screens with a higher priority than the current one are shown
                                if (content.getPriority() <= newItem.getPriority()) {
                                    continue;
                                }
                                if (!content.getHeaderHtml().isEmpty()) {
                                    checkFromHeader = true;
                                    // The header for a 666 screen is appended to a list that is
                                    // still empty here, so it ends up first.
                                    menuItemsHeader.add(WindowElementTransport.addHeaderItem(content.getHeaderHtml(), content.getInfoHtml(), operator.getName()));
                                }
                                // Lines are added after the loop, using this screen's action and
                                // display types.
                                checkLineCondition = true;
                                newItem.setPriority(content.getPriority());
                                searchLineConditionActionType = content.getActionType();
                                searchLineConditionDisplayType = content.getDisplayType();
                            } else {
                                if (!content.getHeaderHtml().isEmpty()) {
                                    checkFromHeader = true;
                                    // Other screens put their header at the front of the list.
                                    menuItemsHeader.add(0, WindowElementTransport.addHeaderItem(content.getHeaderHtml(), content.getInfoHtml(), operator.getName()));
                                }
                                if (content.getButtons() != null) {
                                    for (TransportAdministration.Buttons buttons : content.getButtons()) {
                                        // One entry per button, each built from newItem and that
                                        // button.
                                        menuItemsHeader.add(WindowElementTransport.getWindowElementTransport(newItem, buttons));
                                        checkSearchContainer = true;
                                    }
                                }

                                // A screen with no buttons adds no entries, and the loop moves on
                                // to the next screen with the same action type.
                                if (!checkSearchContainer) {
                                    continue;
                                }
                                // The tapped item's own header HTML, with display type 5, goes in
                                // front of the screen header.
                                if (newItem.getHeaderHtml() != null && !newItem.getHeaderHtml().isEmpty()) {
                                    WindowElementTransport headerWe = new WindowElementTransport();
                                    headerWe.setHeaderHtml(newItem.getHeaderHtml());
                                    headerWe.setName(newItem.getName());
                                    headerWe.setInfoHtml(content.getInfoHtml());
                                    headerWe.setDisplayType(5);
                                    menuItemsHeader.add(0, headerWe);
                                    checkFromHeader = true;
                                }
                            }
                            // The first screen that gets this far ends the search.
                            break;
                        }
                    }
                }
                if (checkLineCondition) {
                    configSearchView();
                    if (operator.getLines() != null && !operator.getLines().isEmpty()) {
                        for (TransportAdministration.TransportTicket.Lines selectedLines : operator.getLines()) {
                            boolean found = false;
                            for (Integer lineId : getSelectedLines()) {
                                if (lineId.equals(selectedLines.getLineId())) {
                                    found = true;
                                }
                            }
                            if (!found) {
                                TransportAdministration.Buttons buttons = WindowElementTransport.getButtons(selectedLines, searchLineConditionActionType, searchLineConditionDisplayType);
                                menuItemsHeader.add(WindowElementTransport.getWindowElementTransport(newItem, buttons));
                            }
                        }
                    }
                } else if (!checkSearchContainer && operator.getTickets() != null) {
                    for (TransportAdministration.TransportTicket selectedTicket : operator.getTickets()) {
                        if (actionType_selected_id == selectedTicket.getActionType() && selectedTicket.getLines() != null) {
                            if (!selectedTicket.getLines().isEmpty()) {
                                if (TicketUtil.areAllLinesSelected(selectedTicket.getLines(), getSelectedLines())) {
                                    WindowElementTransport newItem2 = WindowElementTransport.getWindowElementTransport(newItem);
                                    newItem2.setDisplayType(selectedTicket.getDisplayType());
                                    newItem2.setTicket(WindowElementTransport.getWindowElementTicket(selectedTicket));
                                    WindowElementAction windowElementAction = new WindowElementAction();
                                    // Action 9999 routes a later tap on this entry straight to
                                    // purchase and lets checkCurrency group it by payment type.
                                    windowElementAction.setActionType(9999);
                                    newItem2.setAction(windowElementAction);
                                    menuItemsHeader.add(newItem2);
                                }
                            } else {
                                WindowElementTransport newItem2 = WindowElementTransport.getWindowElementTransport(newItem);
                                newItem2.setDisplayType(selectedTicket.getDisplayType());

                                WindowElementAction windowElementAction = new WindowElementAction();
                                windowElementAction.setActionType(9999);
                                newItem2.setAction(windowElementAction);

                                newItem2.setTicket(WindowElementTransport.getWindowElementTicket(selectedTicket));
                                menuItemsHeader.add(newItem2);
                            }
                        }
                    }
                }
                // A single real choice is bought directly, with no menu shown. For example,
                // [header, ticket] buys the ticket, and [ticket] without a header does the same.
                if (menuItemsHeader.size() == 2 && checkFromHeader) {
                    removeLastLine();
                    onBuyWithCounterContainerPressed(menuItemsHeader.get(1));
                } else if (menuItemsHeader.size() == 1 && !checkFromHeader) {
                    removeLastLine();
                    onBuyWithCounterContainerPressed(menuItemsHeader.get(0));
                } else if (menuItemsHeader.size() > 1) {
                    m_context_queue.add(menuItemsHeader);
                    showMenu(menuItemsHeader);
                } else {
                    removeLastLine();
                    showAlertDialog(null, getResources().getString(R.string.no_more_screens), null);
                }
                break;

            case 9999:
                // Purchases the ticket item. Its line id, if any, is dropped first.
                removeLastLine();
                onBuyWithCounterContainerPressed(newItem);
                break;
            // case for open link
            case 5:
                // Action 5 opens the URL in the web view with request code 22, passing the social
                // category and operator on.
                onLinkPressed(
                        newItem.getAction().getUrl(),
                        newItem.getAction().getSocialCategory(),
                        newItem.getOperatorId());
                break;
            // case deeplink
            case 51:
                // Action 51 asks for a redirect URL, and the answer arrives in the getRedirectUrl
                // observer.
                if (newItem.getAction() != null)
                    getRedirectUrlRepository.getRedirectUrl(this, new SocialCategoryRequest(
                            getSessionInstance(), selectedItem.getOperatorId(),
                            newItem.getAction().getSocialCategory(), newItem.getAction().getUrl()));
                break;
            // case social category screen
            case 7:
                // Action 7 asks for the social category's screen with an empty URL, and the answer
                // arrives in the checkSocialCategory observer.
                if (newItem.getAction() != null)
                    socialScreenRepository.getSocialCategory(this,
                            new SocialCategoryRequest(getSessionInstance(), selectedItem.getOperatorId(), newItem.getAction().getSocialCategory(), ""));
                break;
            // case play store
            case 3:
                // Action 3 passes the Android link to onLunchActivityPressed.
                onLunchActivityPressed(
                        newItem.getAction().getAndroidLink());
                break;
            // for get link eleviDiscounted
            case 4:
                // The id is the last "/" segment of the Android link, and it stays empty when the
                // link is null. For example, "a/b/42" gives "42"; since split drops trailing empty
                // strings, "a/b/" gives "b".
                String id = "";
                if (newItem.getAction().getAndroidLink() != null) {
                    String[] parts = newItem.getAction().getAndroidLink().split("/");
                    id = parts[parts.length - 1];
                }
                onBuyDiscountedEleviTickedContainerPressed(id, newItem.getOperatorId(), newItem.getAction().getSocialCategory());
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ExceptionHandler.logD(TAG, "onCreate()");
        // The binding must exist before setupViews reads the toolbar, list and footer from it.
        binding = ActivityTransportBinding.inflate(getLayoutInflater());
        setContentViewNew(binding.getRoot());
        // A null service is tolerated by hideInputFromScreen, but onSearchButtonPressed uses it
        // directly.
        inputMethodManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        mContext = this;
    }

    @Override
    protected void onDestroy() {
        // Releases both repositories' subscriptions for this activity before the base class tears
        // down.
        socialScreenRepository.releaseSubscriptions(this);
        getRedirectUrlRepository.releaseSubscriptions(this);
        super.onDestroy();
    }

    public void onLinkPressed(String link, int socialCategory, int operator) {
        try {
            // Request code 22 makes the web view's result come back to onActivityResult, which may
            // then request a social category.
            intentStarter.goToWebView(TransportActivity.this, link, socialCategory, operator, 22);
        } catch (Exception e) {
            ExceptionHandler.logD(TAG, e);
        }

    }

    public void onLunchActivityPressed(String url) {

        if (isGooglePlayServicesAvailable()) {
            Uri uri = Uri.parse(url);
            String scheme = uri.getQueryParameter("id");
            try {
                if (scheme != null) {
                    Intent intern = getPackageManager().getLaunchIntentForPackage(scheme);
                    if (intern != null) {
                        startActivity(intern);
                        return;
                    }
                }
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, scheme != null ? Uri.parse("market://details?id=" + scheme) : uri));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, uri));
                }
            } catch (Exception e) {
                ExceptionHandler.logD(TAG, e);
            }
        } else {
            // Without Play services, only a toast is shown.
            Toast.makeText(mContext, getResources().getString(R.string.app_missing_on_store), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * With CALL_PHONE granted, the call starts right away. Otherwise the number is kept and
     * permission is requested with code 104, which onRequestPermissionsResult uses to retry.
     */
    public void onPhonePressed(String phoneNumber) {

        try {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE)
                    != PackageManager.PERMISSION_GRANTED) {
                mTmpPhone = phoneNumber;
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.CALL_PHONE},
                        104);

            } else {
                startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber)));
            }
        } catch (Exception e) {
            ExceptionHandler.logD(TAG, e);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 104) {
            // On a grant the stored number is dialled again. A denial or an empty result array
            // only shows a toast.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (mTmpPhone != null && !mTmpPhone.isEmpty()) {
                    onPhonePressed(mTmpPhone);
                }
            } else {
                Toast.makeText(this, getResources().getString(R.string.permission_denied_cannot_use), Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears any progress indicator still showing when this screen comes back to the front.
        hideProgress();
    }

    @Override
    public void onSearchButtonPressed() {
        // Focuses the field and shows the keyboard before revealing the search bar.
        toolbar.getSearchView().requestFocus();
        inputMethodManager.showSoftInput(toolbar.getSearchView(), 0);
        toolbar.revealToolbar(toolbar.getToolbarSearchView(), true);
    }

    public List<Integer> getSelectedLines() {
        return selectedLines;
    }

    public void setSelectedLines(int selected) {
        // Skips duplicates, so each line id appears at most once in the list.
        if (!selectedLines.contains(selected))
            this.selectedLines.add(selected);
    }

    @Override
    protected void setupViews() {

        try {

            // The handler is created first because onActivityResult posts to it.
            handler = new Handler(Looper.getMainLooper());
            // Extras must be read before the stack is seeded, so that menuItems and operator are
            // set.
            getIntentExtras();

            toolbar = binding.toolbar;
            txt_title = binding.txtTitle;
            txt_footer = binding.txtFooter;
            footer_transport = binding.footerTransport;

            listView = binding.listView;
            listView.setLayoutManager(new LinearLayoutManager(TransportActivity.this));

            toolbar.setOnBackButtonPressedListener(this::onBackPress);
            toolbar.setOnCloseButtonPressedListener(() -> {
                // Closing reports RESULT_OK with status 0, the same extra key the purchase path
                // uses.
                Intent intentReturn = new Intent();
                intentReturn.putExtra("STATUS_BUY_ACTION", 0);
                setResult(RESULT_OK, intentReturn);
                finish();
            });

            // Pull-to-refresh is turned off for this screen.
            binding.swipeToRefresh.setEnabled(false);

            adapter = new TransportFilterItemAdapter(TransportActivity.this);
            adapter.setmListener(TransportActivity.this);
            listView.setItemAnimator(new SlideInRightOutLeftAnimator());

            // The adapter is attached on a later pass of the list's message queue, while showMenu
            // below already gives it data.
            listView.post(() -> listView.setAdapter(adapter));
            // Seeds the stack with the intent's menu, which back navigation never pops.
            m_context_queue.add(menuItems);
            showMenu(m_context_queue.get(m_context_queue.size() - 1));

            toolbar.getSearchView().addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (s != null) {
                        // Each change of the search text re-filters the adapter, including the
                        // empty text set by onClickTransport and configSearchView.
                        adapter.filter(s.toString());
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            // Both observers are registered once here, so responses to requests from
            // onClickTransport and onActivityResult are handled for the rest of the activity's
            // life.
            checkSocialCategory();
            getRedirectUrl();

        } catch (Exception exception) {
            ExceptionHandler.logD(TAG, exception);
        }

    }
}
