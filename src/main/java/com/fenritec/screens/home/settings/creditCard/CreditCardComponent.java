/*
 * Dagger component for the card screen that depends on AppComponent and AppComponentRepo; its
 * single method fills the activity's injected fields.
 */
package com.fenritec.screens.home.settings.creditCard;

import com.fenritec.application.dagger.AppComponent;
import com.fenritec.application.dagger.AppComponentRepo;

import dagger.Component;

@CreditCardScope
@Component(
        dependencies = {
                AppComponent.class,
                AppComponentRepo.class
        }
)
public interface CreditCardComponent {
    void inject (CreditCardActivity activity);
}
