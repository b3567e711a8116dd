/*
 * Carries the server's failure code beside its message, so callers can branch on getErrorCode.
 */
package com.drasaren.app.http.exception;

/**
 * 服务器返回code不为200时抛出，携带服务器的code和message
 */
public class ApiException extends RuntimeException {

    private final int errorCode;

    public ApiException(int code, String message) {
        super(message);
        this.errorCode = code;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
