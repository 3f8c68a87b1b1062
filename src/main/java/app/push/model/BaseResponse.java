/*
 * API response base that holds error and message fields, which are filled by setters or by
 * deserialization, and reports server errors from them.
 */
package app.push.model;

import app.api.ApiResponse;

import kotlin.jvm.internal.Intrinsics;

public class BaseResponse extends ApiResponse {
    private String error;
    private String errorCode;
    private String message;
    private String successMessage;

    public final String getError() {
        return error;
    }

    public final String getErrorCode() {
        return errorCode;
    }

    public final String getMessage() {
        return message;
    }

    @Override
    public String getServerErrorMessage() {
        return message;
    }

    @Override
    public String getServerSuccessMessage() {
        return successMessage;
    }

    public final String getSuccessMessage() {
        return successMessage;
    }

    @Override
    public boolean isServerErrorReceived() {
        // An error is reported when either error or errorCode is non-null, even if it is an empty
        // string.
        if (error == null) {
            if (errorCode == null) {
                return false;
            }
        }
        return true;
    }

    public final void setError(String str) {
        error = str;
    }

    public final void setErrorCode(String str) {
        errorCode = str;
    }

    public final void setMessage(String str) {
        message = str;
    }

    @Override
    public void setServerErrorMessage(String str) {
        // Unlike setMessage, this override rejects null.
        Intrinsics.checkNotNullParameter(str, "message");
        message = str;
    }

    public final void setSuccessMessage(String str) {
        successMessage = str;
    }
}
