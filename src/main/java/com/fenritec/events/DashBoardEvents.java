/*
 * Groups the dashboard's event types as nested classes, so that a receiver tells events apart by
 * class alone. Most of them carry no data. The ones that do keep their payload in public fields
 * that the constructor fills in, which a receiver reads directly.
 */
package com.fenritec.events;

import com.fenritec.api.model.WalletItem;
import com.fenritec.api.model.modelMaps.response.ActiveParking;
import com.fenritec.api.response.FavoriteItem;

public class DashBoardEvents {

    /**
     * Carries the wallet item the user chose to view.
     */
    public static class DashBoardEventViewProduct{
        public WalletItem activeWalletsItem;
        public DashBoardEventViewProduct(WalletItem activeWalletsItem) {
            this.activeWalletsItem = activeWalletsItem;
        }
    }
    /**
     * Empty marker asking the transport screen to find the user's position.
     */
    public static class LocateMeTransportEvent{

    }
    public static class DashBoardEventProductFav{
        public FavoriteItem favoriteItem;
        public DashBoardEventProductFav(FavoriteItem favoriteItem) {
            this.favoriteItem = favoriteItem;
        }
    }
    /**
     * Carries the active parking record that the maps view should show.
     */
    public static class DashBoardEventProductServiceMaps{
        public ActiveParking activeParking;
        public DashBoardEventProductServiceMaps(ActiveParking activeParking) {
            this.activeParking = activeParking;
        }
    }
    /**
     * Identifies the chosen service only by its numeric id.
     */
    public static class DashBoardEventProductService{
        public int serviceId;
        public DashBoardEventProductService(int serviceId) {
            this.serviceId = serviceId;
        }
    }

    /**
     * operatorId is a boxed Integer, so it can be null when no operator has been picked.
     */
    public static class DashBoardEventIntRechargeTopUp{
        public  String phoneNo,countryCode;
        public Integer  operatorId;
        public DashBoardEventIntRechargeTopUp(String phoneNo, String countryCode,Integer operatorId) {
            this.phoneNo = phoneNo;
            this.countryCode = countryCode;
            this.operatorId = operatorId;
        }
    }

    /**
     * The classes below carry no fields; only their type says which dashboard action took place.
     */
    public static class DashBoardEventSettingsBack{}
    public static class DashBoardEventSettingsClose{}
    public static class DashBoardEventNotification{}
    public static class DashBoardEventInvoices{}
    public static class DashBoardEventServices{}
    public static class DashBoardEventSettings{}
    public static class DashBoardEventProfileClose{}
    public static class DashBoardEventProfile{}
    public static class DashBoardEventSearch{}
    public static class FinishedLoadingDashboard{}
    public static class DashBoardEventAddCard{}
    public static class DashBoardEventOpenWallet{}
}
