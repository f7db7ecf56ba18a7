/*
 * Turns failed network calls into user-facing text taken from string resources. errorMessageByCode
 * maps an HTTP status to a message, and for 503 it may return the server's own text from the error
 * body; generateServerErrorToast shows that message as a short toast. handleError accepts any
 * Throwable from a call. A socket timeout gets its own message first, and everything else goes
 * through handleGenericError, which passes HTTP errors back to errorMessageByCode and matches
 * other failures by type or message text. No state is kept and all members are static.
 */
package com.fenritec.repository;

import android.content.Context;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.stream.MalformedJsonException;
import com.fenritec.R;
import com.fenritec.api.model.Message;
import com.fenritec.utils.ExceptionHandler;

import java.io.EOFException;
import java.io.IOException;
import java.net.SocketTimeoutException;

import javax.net.ssl.SSLHandshakeException;

import okhttp3.ResponseBody;

import retrofit2.HttpException;
import retrofit2.Response;

public class ExceptionServerHandler {
    /**
     * Most codes give the resource text, a space, then the numeric code, so a 404 yields the
     * not_found string followed by " 404". Codes not listed, such as 418, fall to the generic
     * message with the code appended.
     */
    public static String errorMessageByCode(Context context, Response<?> response) {

        switch (response.code()) {
            case 400:
                return String.format("%1s %2s", context.getResources().getString(R.string.err_bad_request), response.code());
            case 401:
                return String.format("%1s %2s", context.getResources().getString(R.string.err_session_expired), response.code());
            case 403:
                return String.format("%1s %2s", context.getResources().getString(R.string.user_pass_incorrect), response.code());
            case 404:
                return String.format("%1s %2s", context.getResources().getString(R.string.not_found), response.code());
            case 405:
                return String.format("%1s %2s", context.getResources().getString(R.string.error_method_not_allowed), response.code());
            case 500:
                return String.format("%1s %2s", context.getResources().getString(R.string.internal_server_error), response.code());
            case 502:
                return String.format("%1s %2s", context.getResources().getString(R.string.bad_gateway), response.code());
            case 503:
                // The error body can be read only once, and try-with-resources closes it whether
                // parsing succeeds, fails or is skipped.
                try (ResponseBody responseBody = response.errorBody()) {
                    if (responseBody != null) {
                        String json = responseBody.string();

                        // Parsing is tried only when the raw body contains the substring "text".
                        // If it doesn't, or Gson throws, or the parse yields no non-empty message,
                        // the code drops to the service_unavailable text below.
                        if (json.contains("text")) {
                            try {
                                Gson gson = new Gson();
                                Message errorMessage = gson.fromJson(json, Message.class);

                                if (errorMessage != null && errorMessage.getErrorMessage() != null && !errorMessage.getErrorMessage().isEmpty()) {
                                    // Here the server's text is returned alone, without the status
                                    // code appended.
                                    return String.format("%1s", errorMessage.getErrorMessage());
                                }

                            } catch (Exception e) {
                                ExceptionHandler.logD("Exception error handler convert", e);
                            }
                        }
                    }

                } catch (IOException e) {
                    ExceptionHandler.logD("Exception body error handler", e);
                }

                return String.format("%1s %2s", context.getResources().getString(R.string.service_unavailable), response.code());
            case 504:
                return String.format("%1s %2s", context.getResources().getString(R.string.gateway_timeout), response.code());
            default:
                return String.format("%1s %2s", context.getResources().getString(R.string.generic_error_message_code), response.code());
        }

    }

    /**
     * Does nothing when context is null, since the message lookup needs its resources.
     */
    public static void generateServerErrorToast(Response<?> response, Context context) {
        if (context != null) {
            Toast.makeText(context, errorMessageByCode(context, response), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A SocketTimeoutException is checked first. An empty result from socketTimeException means
     * "not a timeout" and sends the throwable to handleGenericError.
     */
    public static String handleError(Throwable throwable, Context context) {
        String socketTimeOutException = socketTimeException(throwable, context);

        if (socketTimeOutException.isEmpty()) {
            return handleGenericError(throwable, context);
        }

        return socketTimeOutException;
    }

    private static String handleGenericError(Throwable throwable, Context context) {
        // Branch order matters. An HttpException never reaches the message checks, and a throwable
        // whose message contains one of the phrases is matched by text before the SSL, EOF and
        // malformed-JSON type checks. An HttpException with a null response falls out of the chain
        // to the final default message.
        if (throwable instanceof HttpException) {
            Response response = ((HttpException) throwable).response();

            if (response != null) {
                return errorMessageByCode(context, response);
            }
        } else if (throwable != null && throwable.getMessage() != null && throwable.getMessage().contains("Failed to connect")) {
            return context.getResources().getString(R.string.failed_to_connect);
        } else if (throwable != null && throwable.getMessage() != null && throwable.getMessage().contains("No route to host")) {
            return context.getResources().getString(R.string.no_route_to_host);
        } else if (throwable != null && throwable.getMessage() != null && throwable.getMessage().contains("No address")) {
            return context.getResources().getString(R.string.check_internet_connection);
        } else if (throwable instanceof SSLHandshakeException) {
            return context.getResources().getString(R.string.ssl_handShake_exception);
        } else if (throwable instanceof EOFException) {
            return context.getResources().getString(R.string.response_came_empty_from_server);
        } else if (throwable instanceof MalformedJsonException) {
            return context.getResources().getString(R.string.client_server_error);
        }

        // Reached for a null throwable, or for any failure that matches none of the types or
        // phrases above.
        return context.getResources().getString(R.string.dialog_no_internet_titlu);
    }

    /**
     * Returns an empty string, never null, when the throwable is not a timeout or context is null;
     * handleError tests for that empty value.
     */
    private static String socketTimeException(Throwable throwable, Context context) {
        if (throwable instanceof SocketTimeoutException && context != null) {
            return context.getResources().getString(R.string.server_error_connection_timeout);
        }

        return "";
    }
}
