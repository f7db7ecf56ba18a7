/*
 * Supplies a new IntentStarter and a new EventBus; the @AppScope marks let a scoped component keep
 * one of each for its lifetime.
 */
package com.fenritec.application.dagger;

import com.fenritec.utils.IntentStarter;

import dagger.Provides;

import org.greenrobot.eventbus.EventBus;

@dagger.Module
public class NavigationModule {

    @AppScope
    @Provides
    public IntentStarter intentStarter() {
        return new IntentStarter();
    }

    @AppScope
    @Provides
    public EventBus eventBus() {
        return new EventBus();
    }
}
