/*
 * Declares the network calls as a Retrofit interface: every method sends a POST to the relative
 * path Proxy, names the target operation in the endpoint query parameter, and serializes its
 * argument object as the request body through the configured converter. Each call returns an
 * RxJava Observable, which with Retrofit's RxJava adapter sends nothing until it is subscribed,
 * then emits the parsed response once.
 */
package com.fenritec.api;

import com.fenritec.api.model.Message;
import com.fenritec.api.model.UpdatePpnOffer;
import com.fenritec.api.request.BaseRechargeRequest;
import com.fenritec.api.request.CheckOfferPrepayRequest;
import com.fenritec.api.request.ConfirmSmsRequest;
import com.fenritec.api.request.ElectronicRechargeRequest;
import com.fenritec.api.request.InternationalTopUpRequest;
import com.fenritec.api.request.PayScanRequest;
import com.fenritec.api.request.PpnTopupRequest;
import com.fenritec.api.request.SendLogRequest;
import com.fenritec.api.response.PpnItemsList;
import com.fenritec.api.response.PrefixesResponse;
import com.fenritec.api.response.RechargeOfferResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface QRShopApiServiceSc {


    /**
     * Message responses report failure in their body through the error flag that isSuccessful
     * reads, separately from the HTTP status.
     */
    @POST("Proxy")
    Observable<Message> sendLogRequestObservable(@Query("endpoint")String endpoint, @Body SendLogRequest sendLogRequest);

    @POST("Proxy")
    Observable<Message> sendConfirmSmsRequestObservable(@Query("endpoint")String endpoint,@Body ConfirmSmsRequest confirmSmsRequest);

    /**
     * This call and confirmRechargeObservable share path, body type and response type, so only the
     * endpoint value the caller passes tells the two apart.
     */
    @POST("Proxy")
    Observable<RechargeOfferResponse> getOfferRechargeObservable(@Query("endpoint")String endpoint,@Body BaseRechargeRequest baseRechargeRequest);

    @POST("Proxy")
    Observable<RechargeOfferResponse> confirmRechargeObservable(@Query("endpoint")String endpoint,@Body BaseRechargeRequest baseRechargeRequest);

    @POST("Proxy")
    Observable<Message> rechargeObservable(@Query("endpoint")String endpoint,@Body ElectronicRechargeRequest electronicGetOfferRequest);

    @POST("Proxy")
    Observable<UpdatePpnOffer> getUpdatePrepay(@Query("endpoint")String endpoint,@Body CheckOfferPrepayRequest checkOfferPrepayRequest);

    @POST("Proxy")
    Observable<Message> rechargeIntObservable(@Query("endpoint")String endpoint,@Body PpnTopupRequest request);

    @POST("Proxy")
    Observable<Message> payUniversalScanRequest(@Query("endpoint")String endpoint,@Body PayScanRequest request);

    /**
     * getPpnItems and getPpnCountries likewise take the same request type and differ only by
     * endpoint and by the response class Gson parses into.
     */
    @POST("Proxy")
    Observable<PpnItemsList> getPpnItems(@Query("endpoint")String endpoint,@Body InternationalTopUpRequest internationalTopUpRequest);

    @POST("Proxy")
    Observable<PrefixesResponse> getPpnCountries(@Query("endpoint")String endpoint, @Body InternationalTopUpRequest internationalTopUpRequest);
}
