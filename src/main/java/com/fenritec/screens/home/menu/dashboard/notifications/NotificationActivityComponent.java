/*
 * Declares a Dagger component scoped by TransportScope that depends on AppComponent and
 * AppComponentRepo and fills the injected fields of NotificationActivity.
 */
package com.fenritec.screens.home.menu.dashboard.notifications;

import com.fenritec.application.dagger.AppComponent;
import com.fenritec.application.dagger.AppComponentRepo;
import com.fenritec.screens.home.menu.transport.TransportScope;

import dagger.Component;

@TransportScope
@Component(dependencies = {
    AppComponent.class, AppComponentRepo.class
})
public interface NotificationActivityComponent {
  void inject(NotificationActivity notificationActivity);
}
