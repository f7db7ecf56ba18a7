/*
 * Holds typed references to the views of the activity_maps layout, so callers reach them through
 * fields instead of repeated id lookups. Either inflate overload builds the view tree from the
 * layout and hands its root to bind. bind resolves each required child by id, wraps ten
 * bottom-sheet subtrees in their own binding classes, and passes everything to the private
 * constructor. A binding object can only come out of bind, so every view reference it holds has
 * passed a null check. If a required id is absent under the root, bind throws instead of returning
 * a partial binding.
 */
package com.fenritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.fenritec.R;

/**
 * Implements ViewBinding so that generic code can ask any binding for its root through getRoot;
 * here that root is the CoordinatorLayout at the top of the layout.
 */
public final class ActivityMapsBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot; it is the same object that bind stores in
     * coordinatorMaps, so both names refer to one view.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final ImageView actionGeolocate;

    /**
     * Each bottom field is a nested binding built over one included subtree, so that sheet's own
     * children are reached through the nested class rather than through fields of this one.
     */
    @NonNull
    public final SheetContentAddCarBinding bottomAddCarOption;

    @NonNull
    public final SheetContentExtendMonthPassBinding bottomExtendMonthPass;

    @NonNull
    public final SheetContentFastParkingBinding bottomFastPark;

    @NonNull
    public final SheetContentViewParkedCarsBinding bottomMultipleParkedCars;

    @NonNull
    public final SheetContentNearByParkingBinding bottomNearByParking;

    @NonNull
    public final SheetContentParkedCarBinding bottomParkedCar;

    @NonNull
    public final SheetContentParkingDetailsBinding bottomParkingDetails;

    @NonNull
    public final SheetContentParkingOptionsPayBinding bottomParkingPaymentDetails;

    @NonNull
    public final SheetContentSelectAddCarBinding bottomSelectAddCarOption;

    @NonNull
    public final SheetContentSelectTimeOptionBinding bottomSelectTimeOption;

    @NonNull
    public final ImageButton btnBack;

    @NonNull
    public final ConstraintLayout clMapView;

    /**
     * Not found by an id lookup: bind assigns the root view itself here, so this field and getRoot
     * return the identical CoordinatorLayout.
     */
    @NonNull
    public final CoordinatorLayout coordinatorMaps;

    @NonNull
    public final CoordinatorLayout coordinatorTopSheet;

    @NonNull
    public final TextView countParkedCars;

    @NonNull
    public final Toolbar customToolbar;

    /**
     * Declared as a plain View, so any view class under that id passes the lookup and only View
     * methods are available to callers.
     */
    @NonNull
    public final View disableButtons;

    @NonNull
    public final LinearLayout fastParking;

    @NonNull
    public final ImageView iconCheck;

    @NonNull
    public final TextView infoButtonTextAmount;

    @NonNull
    public final LinearLayout layout;

    @NonNull
    public final AppBarLayout mainAppbar;

    /**
     * Only its presence and its FrameLayout type are checked by bind; this class places nothing
     * inside it.
     */
    @NonNull
    public final FrameLayout map;

    @NonNull
    public final ConstraintLayout notification;

    @NonNull
    public final TextView notificationInfo;

    @NonNull
    public final ImageButton parkedCars;

    @NonNull
    public final ImageButton scanParking;

    @NonNull
    public final AutoCompleteTextView searchView;

    @NonNull
    public final ImageButton toolbarSearch;

    @NonNull
    public final ConstraintLayout viewParked;

    /**
     * Only bind calls this, and only after every lookup has succeeded; it stores the references
     * unchanged and checks nothing. Arguments are positional and several share a type (four
     * ImageButtons, three ConstraintLayouts), so a reordering at the call site would still compile
     * and silently swap views.
     */
    private ActivityMapsBinding(@NonNull CoordinatorLayout rootView,
            @NonNull ImageView actionGeolocate, @NonNull SheetContentAddCarBinding bottomAddCarOption,
            @NonNull SheetContentExtendMonthPassBinding bottomExtendMonthPass,
            @NonNull SheetContentFastParkingBinding bottomFastPark,
            @NonNull SheetContentViewParkedCarsBinding bottomMultipleParkedCars,
            @NonNull SheetContentNearByParkingBinding bottomNearByParking,
            @NonNull SheetContentParkedCarBinding bottomParkedCar,
            @NonNull SheetContentParkingDetailsBinding bottomParkingDetails,
            @NonNull SheetContentParkingOptionsPayBinding bottomParkingPaymentDetails,
            @NonNull SheetContentSelectAddCarBinding bottomSelectAddCarOption,
            @NonNull SheetContentSelectTimeOptionBinding bottomSelectTimeOption,
            @NonNull ImageButton btnBack, @NonNull ConstraintLayout clMapView,
            @NonNull CoordinatorLayout coordinatorMaps,
            @NonNull CoordinatorLayout coordinatorTopSheet, @NonNull TextView countParkedCars,
            @NonNull Toolbar customToolbar, @NonNull View disableButtons,
            @NonNull LinearLayout fastParking, @NonNull ImageView iconCheck,
            @NonNull TextView infoButtonTextAmount, @NonNull LinearLayout layout,
            @NonNull AppBarLayout mainAppbar, @NonNull FrameLayout map,
            @NonNull ConstraintLayout notification, @NonNull TextView notificationInfo,
            @NonNull ImageButton parkedCars, @NonNull ImageButton scanParking,
            @NonNull AutoCompleteTextView searchView, @NonNull ImageButton toolbarSearch,
            @NonNull ConstraintLayout viewParked) {
        this.rootView = rootView;
        this.actionGeolocate = actionGeolocate;
        this.bottomAddCarOption = bottomAddCarOption;
        this.bottomExtendMonthPass = bottomExtendMonthPass;
        this.bottomFastPark = bottomFastPark;
        this.bottomMultipleParkedCars = bottomMultipleParkedCars;
        this.bottomNearByParking = bottomNearByParking;
        this.bottomParkedCar = bottomParkedCar;
        this.bottomParkingDetails = bottomParkingDetails;
        this.bottomParkingPaymentDetails = bottomParkingPaymentDetails;
        this.bottomSelectAddCarOption = bottomSelectAddCarOption;
        this.bottomSelectTimeOption = bottomSelectTimeOption;
        this.btnBack = btnBack;
        this.clMapView = clMapView;
        this.coordinatorMaps = coordinatorMaps;
        this.coordinatorTopSheet = coordinatorTopSheet;
        this.countParkedCars = countParkedCars;
        this.customToolbar = customToolbar;
        this.disableButtons = disableButtons;
        this.fastParking = fastParking;
        this.iconCheck = iconCheck;
        this.infoButtonTextAmount = infoButtonTextAmount;
        this.layout = layout;
        this.mainAppbar = mainAppbar;
        this.map = map;
        this.notification = notification;
        this.notificationInfo = notificationInfo;
        this.parkedCars = parkedCars;
        this.scanParking = scanParking;
        this.searchView = searchView;
        this.toolbarSearch = toolbarSearch;
        this.viewParked = viewParked;
    }

    @NonNull
    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMapsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMapsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_maps, parent, false);
        // With attachToParent true, parent must be non-null; a null parent here throws
        // NullPointerException from addView.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after attaching, so if bind throws for a missing view, the inflated root
        // has already been added to parent.
        return bind(root);
    }

    @NonNull
    public static ActivityMapsBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first one missing is reported after the block.
        int id;
        // id is written before every lookup and left unchanged when that lookup fails, so on break
        // it still holds the id that was not found; the labelled block gives all failures one
        // throw site after it.
        missingId: {
            id = R.id.action_geolocate;
            // findChildViewById inspects only the children of rootView and their subtrees, never
            // rootView itself, and returns null when none carries the id. The assignment also
            // casts, so a view of the wrong class under this id throws ClassCastException instead
            // of breaking out.
            ImageView actionGeolocate = ViewBindings.findChildViewById(rootView, id);
            if (actionGeolocate == null) {
                break missingId;
            }

            id = R.id.bottom_add_car_option;
            // The included sheet roots are fetched as plain View; their typed children are
            // resolved by the nested class's bind, not here.
            View bottomAddCarOption = ViewBindings.findChildViewById(rootView, id);
            if (bottomAddCarOption == null) {
                break missingId;
            }
            // Each nested bind runs right after its own null check, so sheets are bound in the
            // order listed, and if one of them throws, no later lookup in this method runs.
            SheetContentAddCarBinding bindingBottomAddCarOption = SheetContentAddCarBinding.bind(bottomAddCarOption);

            id = R.id.bottom_extend_month_pass;
            View bottomExtendMonthPass = ViewBindings.findChildViewById(rootView, id);
            if (bottomExtendMonthPass == null) {
                break missingId;
            }
            SheetContentExtendMonthPassBinding bindingBottomExtendMonthPass = SheetContentExtendMonthPassBinding.bind(bottomExtendMonthPass);

            id = R.id.bottom_fast_park;
            View bottomFastPark = ViewBindings.findChildViewById(rootView, id);
            if (bottomFastPark == null) {
                break missingId;
            }
            SheetContentFastParkingBinding bindingBottomFastPark = SheetContentFastParkingBinding.bind(bottomFastPark);

            id = R.id.bottom_multiple_parked_cars;
            View bottomMultipleParkedCars = ViewBindings.findChildViewById(rootView, id);
            if (bottomMultipleParkedCars == null) {
                break missingId;
            }
            SheetContentViewParkedCarsBinding bindingBottomMultipleParkedCars = SheetContentViewParkedCarsBinding.bind(bottomMultipleParkedCars);

            id = R.id.bottom_near_by_parking;
            View bottomNearByParking = ViewBindings.findChildViewById(rootView, id);
            if (bottomNearByParking == null) {
                break missingId;
            }
            SheetContentNearByParkingBinding bindingBottomNearByParking = SheetContentNearByParkingBinding.bind(bottomNearByParking);

            id = R.id.bottom_parked_car;
            View bottomParkedCar = ViewBindings.findChildViewById(rootView, id);
            if (bottomParkedCar == null) {
                break missingId;
            }
            SheetContentParkedCarBinding bindingBottomParkedCar = SheetContentParkedCarBinding.bind(bottomParkedCar);

            id = R.id.bottom_parking_details;
            View bottomParkingDetails = ViewBindings.findChildViewById(rootView, id);
            if (bottomParkingDetails == null) {
                break missingId;
            }
            SheetContentParkingDetailsBinding bindingBottomParkingDetails = SheetContentParkingDetailsBinding.bind(bottomParkingDetails);

            id = R.id.bottom_parking_payment_details;
            View bottomParkingPaymentDetails = ViewBindings.findChildViewById(rootView, id);
            if (bottomParkingPaymentDetails == null) {
                break missingId;
            }
            SheetContentParkingOptionsPayBinding bindingBottomParkingPaymentDetails = SheetContentParkingOptionsPayBinding.bind(bottomParkingPaymentDetails);

            id = R.id.bottom_select_add_car_option;
            View bottomSelectAddCarOption = ViewBindings.findChildViewById(rootView, id);
            if (bottomSelectAddCarOption == null) {
                break missingId;
            }
            SheetContentSelectAddCarBinding bindingBottomSelectAddCarOption = SheetContentSelectAddCarBinding.bind(bottomSelectAddCarOption);

            id = R.id.bottom_select_time_option;
            View bottomSelectTimeOption = ViewBindings.findChildViewById(rootView, id);
            if (bottomSelectTimeOption == null) {
                break missingId;
            }
            SheetContentSelectTimeOptionBinding bindingBottomSelectTimeOption = SheetContentSelectTimeOptionBinding.bind(bottomSelectTimeOption);

            id = R.id.btn_back;
            ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.cl_map_view;
            ConstraintLayout clMapView = ViewBindings.findChildViewById(rootView, id);
            if (clMapView == null) {
                break missingId;
            }

            // The root is taken by cast rather than by lookup, because the search above never
            // matches rootView itself; the ClassCastException this cast can raise does not go
            // through the missing-id report.
            CoordinatorLayout coordinatorMaps = (CoordinatorLayout) rootView;

            id = R.id.coordinator_top_sheet;
            CoordinatorLayout coordinatorTopSheet = ViewBindings.findChildViewById(rootView, id);
            if (coordinatorTopSheet == null) {
                break missingId;
            }

            id = R.id.count_parked_cars;
            TextView countParkedCars = ViewBindings.findChildViewById(rootView, id);
            if (countParkedCars == null) {
                break missingId;
            }

            id = R.id.customToolbar;
            Toolbar customToolbar = ViewBindings.findChildViewById(rootView, id);
            if (customToolbar == null) {
                break missingId;
            }

            // Any View subclass under disable_buttons satisfies this lookup, which matches the
            // plain View type of the field.
            id = R.id.disable_buttons;
            View disableButtons = ViewBindings.findChildViewById(rootView, id);
            if (disableButtons == null) {
                break missingId;
            }

            id = R.id.fast_parking;
            LinearLayout fastParking = ViewBindings.findChildViewById(rootView, id);
            if (fastParking == null) {
                break missingId;
            }

            id = R.id.icon_check;
            ImageView iconCheck = ViewBindings.findChildViewById(rootView, id);
            if (iconCheck == null) {
                break missingId;
            }

            id = R.id.info_button_text_amount;
            TextView infoButtonTextAmount = ViewBindings.findChildViewById(rootView, id);
            if (infoButtonTextAmount == null) {
                break missingId;
            }

            id = R.id.layout;
            LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
            if (layout == null) {
                break missingId;
            }

            id = R.id.main_appbar;
            AppBarLayout mainAppbar = ViewBindings.findChildViewById(rootView, id);
            if (mainAppbar == null) {
                break missingId;
            }

            id = R.id.map;
            FrameLayout map = ViewBindings.findChildViewById(rootView, id);
            if (map == null) {
                break missingId;
            }

            id = R.id.notification;
            ConstraintLayout notification = ViewBindings.findChildViewById(rootView, id);
            if (notification == null) {
                break missingId;
            }

            id = R.id.notification_info;
            TextView notificationInfo = ViewBindings.findChildViewById(rootView, id);
            if (notificationInfo == null) {
                break missingId;
            }

            id = R.id.parked_cars;
            ImageButton parkedCars = ViewBindings.findChildViewById(rootView, id);
            if (parkedCars == null) {
                break missingId;
            }

            id = R.id.scan_parking;
            ImageButton scanParking = ViewBindings.findChildViewById(rootView, id);
            if (scanParking == null) {
                break missingId;
            }

            id = R.id.search_view;
            AutoCompleteTextView searchView = ViewBindings.findChildViewById(rootView, id);
            if (searchView == null) {
                break missingId;
            }

            id = R.id.toolbar_search;
            ImageButton toolbarSearch = ViewBindings.findChildViewById(rootView, id);
            if (toolbarSearch == null) {
                break missingId;
            }

            id = R.id.view_parked;
            ConstraintLayout viewParked = ViewBindings.findChildViewById(rootView, id);
            if (viewParked == null) {
                break missingId;
            }

            // rootView is cast again for the private root field and the earlier cast fills
            // coordinatorMaps, so both fields hold the same object.
            return new ActivityMapsBinding((CoordinatorLayout) rootView, actionGeolocate,
                    bindingBottomAddCarOption, bindingBottomExtendMonthPass, bindingBottomFastPark,
                    bindingBottomMultipleParkedCars, bindingBottomNearByParking,
                    bindingBottomParkedCar, bindingBottomParkingDetails,
                    bindingBottomParkingPaymentDetails, bindingBottomSelectAddCarOption,
                    bindingBottomSelectTimeOption, btnBack, clMapView, coordinatorMaps,
                    coordinatorTopSheet, countParkedCars, customToolbar, disableButtons, fastParking,
                    iconCheck, infoButtonTextAmount, layout, mainAppbar, map, notification,
                    notificationInfo, parkedCars, scanParking, searchView, toolbarSearch,
                    viewParked);
        }
        // Reached only after a break; getResourceName turns the numeric id into its
        // package:type/entry name for the message, and it itself throws
        // Resources.NotFoundException if the id has no resource entry.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is the type callers see for a missing view; it is thrown
        // deliberately here, not caused by dereferencing null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
