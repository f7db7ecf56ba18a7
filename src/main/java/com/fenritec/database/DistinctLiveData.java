/*
 * Wraps the LiveData from load() in a MediatorLiveData that forwards the first value
 * unconditionally, then only values that differ from the last forwarded one. Difference is judged
 * by the overridable equals, which defaults to reference identity. Callers observe asLiveData(),
 * never the source itself.
 */
package com.fenritec.database;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

public abstract class DistinctLiveData<ResultType>{
    private final MediatorLiveData<ResultType> result= new MediatorLiveData<>();

    public DistinctLiveData() {
        // load() runs here, inside the superclass constructor, so a subclass's own fields are not
        // yet assigned when it executes.
        result.addSource(load(), new Observer<ResultType>() {
            boolean initialized=false;
            ResultType lastObj;
            @Override
            public void onChanged(ResultType newObj) {
                if(!initialized){
                    initialized=true;
                    lastObj=newObj;
                    result.setValue(lastObj);
                }
                else {
                    // A null arriving after a non-null value is forwarded without calling equals.
                    // Overrides can still receive a null oldObj, or two nulls.
                    if((newObj==null && lastObj!=null)||!DistinctLiveData.this.equals(newObj,lastObj)){
                        lastObj=newObj;
                        result.setValue(lastObj);
                    }
                }
            }
        });
    }

    protected abstract LiveData<ResultType> load();

    protected boolean equals(ResultType newObj,ResultType oldObj){
        return newObj==oldObj;
    }

    public LiveData<ResultType> asLiveData(){
        return result;
    }

}
