/*
 * Dagger subcomponent whose builder takes no arguments and just calls build.
 */
package com.fenritec.di.component;

import dagger.Subcomponent;

@Subcomponent
public interface ViewModelSubComponent {

    @Subcomponent.Builder
    interface Builder {
        ViewModelSubComponent build();
    }
}
