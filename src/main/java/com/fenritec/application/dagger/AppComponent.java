/*
 * Declares the app-scoped component that hands out one shared IntentStarter, EventBus and
 * ScanCodeHolder, built from the navigation and scan-code modules.
 */
package com.fenritec.application.dagger;

import com.fenritec.utils.IntentStarter;
import com.fenritec.utils.ScanCodeHolder;

import dagger.Component;

import org.greenrobot.eventbus.EventBus;

@AppScope
@Component(modules = {
        NavigationModule.class,
        ScanCodeModule.class
})
public interface AppComponent {
    IntentStarter intentStarter();

    EventBus eventBus();

    ScanCodeHolder scanCodeHolder();
}
