/*
 * Dagger module whose one method returns a new ScanCodeHolder, bound in AppScope.
 */
package com.fenritec.application.dagger;

import com.fenritec.utils.ScanCodeHolder;

import dagger.Provides;

@dagger.Module
public class ScanCodeModule {


    @AppScope
    @Provides
    public ScanCodeHolder scanCodeHolder() {
        return new ScanCodeHolder();
    }

}
