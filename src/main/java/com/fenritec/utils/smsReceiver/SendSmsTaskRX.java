/*
 * Opens an SMS composer for a configured number and body and reports the outcome through LiveData.
 * Callers set the phone number, message and an ActivityResultLauncher, observe
 * getCheckSmsLocalLiveData, then call execute. execute posts a loading state, runs doInBackground
 * on an RxJava io thread, and hands the returned code to onPostExecute on the main thread.
 * onPostExecute turns that code into a success or an error state.
 */
package com.fenritec.utils.smsReceiver;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResultLauncher;
import androidx.lifecycle.MutableLiveData;

import com.fenritec.R;
import com.fenritec.utils.ResourceUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class SendSmsTaskRX {

    /**
     * Receives loading first, then either success carrying 1 or 2, or an error with the
     * service_unavailable_sms text; postValue lets any thread update it.
     */
    private final MutableLiveData<ResourceUtil<Integer>> checkSmsLocalLiveData;

    private Context context;
    private String phoneNumberSenderSMS;
    private String messageToSend;

    private ActivityResultLauncher<Intent> smsLauncher;

    private String confirmCode;
    private PendingIntent sentPIGlobal;
    private PendingIntent deliveredPIGlobal;


    public SendSmsTaskRX(Context context) {
        this.context = context;
        checkSmsLocalLiveData = new MutableLiveData<>();

    }

    /**
     * Returns 1 when an app resolves the smsto intent and it is launched directly, 2 when a
     * chooser is launched instead, and 0 when any exception is caught, for example a
     * NullPointerException if setSMSLauncher was never called.
     */
    private Integer doInBackground()  {
        try {
            // build SMS intent

            Intent intent = new Intent(Intent.ACTION_SENDTO);
            // String concatenation turns a null phone number into the literal text "smsto:null".
            intent.setData(Uri.parse("smsto:" + getPhoneNumberSenderSMS()));
            intent.putExtra("sms_body", getMessageToSend());

            // resolveActivity returns null when no installed activity matches the intent, which
            // selects the chooser path.
            if (intent.resolveActivity(context.getPackageManager())!= null) {
                smsLauncher.launch(intent);
                return 1;
            } else{
                Intent chooser = Intent.createChooser(intent,context.getResources().getString(R.string.sms_chooser));
                smsLauncher.launch(chooser);
                return 2;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    private PendingIntent getDeliveredPIGlobal() {
        return deliveredPIGlobal;
    }

    private String getMessageToSend() {
        return messageToSend;
    }

    private String getPhoneNumberSenderSMS() {
        return phoneNumberSenderSMS;
    }

    private PendingIntent getSentPIGlobal() {
        return sentPIGlobal;
    }

    /**
     * The code 0 and a non-null error both produce the same error message; for example, a result
     * of 2 with no error posts success(2).
     */
    private void onPostExecute(Integer integer, Throwable e) {
        if (e == null) {
            if (integer != 0) {
                checkSmsLocalLiveData.postValue(ResourceUtil.success(integer));
            } else {
                checkSmsLocalLiveData.postValue(ResourceUtil.error(context.getResources().getString(R.string.service_unavailable_sms)));
            }
        } else {
            checkSmsLocalLiveData.postValue(ResourceUtil.error(context.getResources().getString(R.string.service_unavailable_sms)));
        }
    }

    /**
     * doOnSubscribe runs on the thread that calls execute before the callable is scheduled, so
     * loading is posted ahead of the result.
     */
    private void onPreExecute(Disposable disposable) {
        checkSmsLocalLiveData.postValue(ResourceUtil.loading());
    }

    private void setDeliveredPIGlobal(PendingIntent deliveredPIGlobal) {
        this.deliveredPIGlobal = deliveredPIGlobal;
    }

    private void setSentPIGlobal(PendingIntent sentPIGlobal) {
        this.sentPIGlobal = sentPIGlobal;
    }

    /**
     * fromCallable emits one value and completes; the Disposable is not kept, so once started the
     * work runs to the end.
     */
    public void execute() {
        Observable.fromCallable(this::doInBackground).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(this::onPreExecute).subscribe(new Observer<Integer>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Integer resultInt) {
                SendSmsTaskRX.this.onPostExecute(resultInt, null);
            }

            @Override
            public void onError(Throwable e) {
                // The code 0 passed with the error does not matter, because onPostExecute checks
                // the throwable first.
                SendSmsTaskRX.this.onPostExecute(0, e);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    public MutableLiveData<ResourceUtil<Integer>> getCheckSmsLocalLiveData() {
        return checkSmsLocalLiveData;
    }

    public String getConfirmCode() {
        return confirmCode;
    }

    public void setConfirmCode(String confirmCode) {
        this.confirmCode = confirmCode;
    }

    public void setMessageToSend(String messageToSend) {
        this.messageToSend = messageToSend;
    }

    public void setPhoneNumberSenderSMS(String phoneNumberSenderSMS) {
        this.phoneNumberSenderSMS = phoneNumberSenderSMS;
    }

    /**
     * Must be set before execute; otherwise launching fails inside doInBackground, which returns 0
     * and produces the error state.
     */
    public void setSMSLauncher(ActivityResultLauncher<Intent> launcher) {
        this.smsLauncher = launcher;
    }
}
