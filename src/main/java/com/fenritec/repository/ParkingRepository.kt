/*
 * Fetches the parking locations for a Session and publishes the request's progress as ResourceUtil
 * states in parkingLocationsLiveData. getLocations sets loading at once, performs the API call off
 * the main thread and maps the result on the main thread. A successful response becomes success
 * and a rejected one becomes an error message; a thrown exception goes through
 * ExceptionServerHandler. The LiveData is registered through the inherited addLiveData during
 * construction.
 */
package com.fenritec.repository

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.fenritec.R
import com.fenritec.api.model.Session
import com.fenritec.api.response.ParkingLocationsResponse
import com.fenritec.utils.ResourceUtil

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

/**
 * Repository used to manage Parking Locations.
 *
 * @property parkingLocationsLiveData live data, that holds the get locations response, and updates UI accordingly
 */
class ParkingRepository @Inject constructor() : QRShopRepoInterface() {
    /**
     * Shared by every getLocations call, so a second call started before the first finishes writes
     * into the same field.
     */
    val parkingLocationsLiveData = MutableLiveData<ResourceUtil<ParkingLocationsResponse>>()

    init {
        addLiveData(parkingLocationsLiveData)
    }

    /**
     * Method called to get the list of Parking Locations based on the user session.
     *
     * @param context the context of the application.
     * @param session session object.
     */
    fun getLocations(context: Context, session: Session) {
        // setValue throws off the main thread, which makes calling on the main thread a
        // precondition of getLocations.
        parkingLocationsLiveData.setValue(ResourceUtil.loading())

        qrShopApiService.getParkingLocations(
            "getParkingLocations",
            session
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object :
            Observer<ParkingLocationsResponse> {
            override fun onComplete() {
                parkingLocationsLiveData.setValue(ResourceUtil.completed())
            }

            // This is the terminal event for failures such as network errors. onComplete will not
            // follow, so error stays the last state.
            override fun onError(e: Throwable) {
                parkingLocationsLiveData.setValue(
                    ResourceUtil.error(
                        ExceptionServerHandler.handleError(
                            e,
                            context
                        )
                    )
                )
            }

            // onSubscribe precedes every other callback, so the Disposable reaches addDisposable
            // before any result can be delivered.
            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(t: ParkingLocationsResponse) {
                if (t.isSuccessful) {
                    parkingLocationsLiveData.setValue(ResourceUtil.success(t))
                } else {
                    // isNullOrEmpty treats null and "" alike; both show the
                    // generic_error_message_code string instead.
                    if (!t.errorMessage.isNullOrEmpty()) {
                        parkingLocationsLiveData.setValue(ResourceUtil.error(t.errorMessage))
                    } else {
                        parkingLocationsLiveData.setValue(
                            ResourceUtil.error(
                                context.resources
                                    .getString(R.string.generic_error_message_code)
                            )
                        )
                    }
                }
            }
        })
    }
}
