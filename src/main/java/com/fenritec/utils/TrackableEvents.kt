/*
 * Holds three nested enums naming a screen, an action and a service or shortcut subject for event
 * tracking. The class has no state or methods.
 */
package com.fenritec.utils

class TrackableEvents {
    /**
     * Each constant's name() equals its identifier and its ordinal follows declaration order.
     * Renaming or reordering constants therefore changes any value derived from them.
     */
    enum class EventScreenLocation {
        SplashScreen,
        Services,
        DashboardHome,
        DashboardServices,
        DashboardTransactions,
        DashboardWallet,
        Default;

    }

    enum class EventAction {
        VIEW,
        CLICK
    }

    /**
     * Most constants carry the Service prefix. The three Shortcut constants name combined entries.
     */
    enum class EventServiceSubject {
        ServiceTransport,
        ServiceElectronicRecharge,
        ServiceInvoice,
        ServiceKiddieRides,
        ServiceCarWash,
        ServiceParking,
        ServicePlaneTickets,
        ServiceCoffeeSnack,
        ServiceEmoney,
        ServiceSanoPass,
        ServiceTrain,
        ServiceGaming,
        ServiceLicense,
        ServiceRca,
        ServiceRovignette,
        ServiceMassageChairs,
        ServicePrepayNation,
        ServiceEsim,
        ServiceHuvignette,
        ServiceCrashAssist,
        ServiceLicenseAssist,
        ServiceBusStations,
        ShortcutRCAAndAutoTaxes,
        ShortcutEmoneyAndGaming,
        ShortcutTelecom,
        ServicePensions,
        ServiceFaraGriji,
        ServiceBridgeTax,
        ServiceLoto,
        ServiceAutoTaxes,
        ServiceDonations,
        ServiceGiftCard,
        ServiceSenflua,
        ServiceAiDaune
    }
}
