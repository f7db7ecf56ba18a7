/*
 * Immutable wrapper pairing a load state with an optional payload, message and error code. Static
 * factories set the state: only success carries data, only the error and serverError factories
 * carry a message, and only error(msg, errorCode) sets an error code.
 */
package com.fenritec.utils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ResourceUtil<T> {
    @NonNull private final State mState;
    @Nullable private final T mData;
    @Nullable private final String mMessage;
    /**
     * Zero for every instance except those from error(msg, errorCode), which store the given code
     * as is, zero included.
     */
    private final int mErrorCode;

    private ResourceUtil(@NonNull State mState, @Nullable T mData, @Nullable String mMessage) {
        this.mState = mState;
        this.mData = mData;
        this.mMessage = mMessage;
        this.mErrorCode = 0;
    }

    public static <T> ResourceUtil<T> completed()
    {
        // Carries only the COMPLETED state, with neither data nor message.
        return new ResourceUtil<>(State.COMPLETED, null, null);
    }

    public static <T> ResourceUtil<T> error(String msg) {
        return new ResourceUtil<>(State.ERROR, null, msg);
    }

    public static <T> ResourceUtil<T> loading() {
        return new ResourceUtil<>(State.LOADING, null, null);
    }

    public static <T> ResourceUtil<T> serverError(String msg) {
        return new ResourceUtil<>(State.SERVER_ERROR, null, msg);
    }

    /**
     * data is annotated non-null but not checked, so a null passed here is stored.
     */
    public static <T> ResourceUtil<T> success(@NonNull T data) {
        return new ResourceUtil<>(State.SUCCESS, data, null);
    }

    @Nullable
    public T getData() {
        return mData;
    }

    @Nullable
    public String getMessage() {
        return mMessage;
    }

    @NonNull
    public State getState() {
        return mState;
    }

    public enum State {
        SUCCESS,
        LOADING,
        ERROR,
        SERVER_ERROR,
        COMPLETED
    }

    public int getmErrorCode() {
        return mErrorCode;
    }

    public static <T> ResourceUtil<T> error(String msg, int errorCode) {
        return new ResourceUtil<>(State.ERROR, null, msg, errorCode);
    }

    private ResourceUtil(@NonNull State mState, @Nullable T mData, @Nullable String mMessage, int mErrorCode) {
        this.mState = mState;
        this.mData = mData;
        this.mMessage = mMessage;
        this.mErrorCode = mErrorCode;
    }
}
