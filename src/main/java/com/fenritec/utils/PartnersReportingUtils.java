/*
 * Fires a one-off GET to a partner postback URL. The request runs on an RxJava IO thread and the
 * outcome is logged on the main thread. A null or empty URL makes no request and only logs.
 * Redirects are not followed, so a 3xx status is itself treated as success.
 */
package com.fenritec.utils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class PartnersReportingUtils {

    private final static String TAG = PartnersReportingUtils.class.getSimpleName();

    static String getTag()
    {
        return TAG;
    }

    public static void  sendEventToPartners(String postback){

        if (postback!=null && !postback.isEmpty()){
            Observable.fromCallable(() -> {
                        // A new client is built per call with redirects off, so the first response
                        // is the one inspected.
                        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                                .followRedirects(false)
                                .build();

                        Request request = new Request.Builder()
                                .url(postback)
                                .build();

                        Response response= okHttpClient.newCall(request).execute();
                        // Only the status code is read afterwards, so the body is closed at once
                        // to release the connection.
                        response.close();

                        // For example, 200 and 302 return true, while 404 or 500 log an error and
                        // return false.
                        if (!response.isSuccessful() && !response.isRedirect()){
                            ExceptionHandler.logD(TAG,"error");
                            return false;
                        }
                        else {
                            ExceptionHandler.logD(TAG,"success");
                            return  true;
                        }
                    }
            )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Boolean>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(Boolean result) {
                             ExceptionHandler.logD(getTag(),"success");
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Exceptions thrown inside the callable, such as from an invalid URL
                            // or a network failure in execute(), arrive here.
                            ExceptionHandler.logD(getTag(),e);
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        }else
        {
            ExceptionHandler.logD(TAG,"empty data from partner");
        }



    }
}
