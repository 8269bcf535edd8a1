// Stand-in for OkGo 3 (com.lzy.okgo), which no registry serves: the outcome handed to a callback (body is null on error).
package com.lzy.okgo.model;

public class Response<T> {
    private final T body;
    private final String message;
    private final Throwable exception;
    private final boolean successful;

    private Response(T body, String message, Throwable exception, boolean successful) {
        this.body = body;
        this.message = message;
        this.exception = exception;
        this.successful = successful;
    }

    public static <T> Response<T> success(T body, String message) {
        return new Response<>(body, message, null, true);
    }

    public static <T> Response<T> error(T body, String message, Throwable exception) {
        return new Response<>(body, message, exception, false);
    }

    public T body() {
        return body;
    }

    public String message() {
        return message;
    }

    public Throwable getException() {
        return exception;
    }

    public boolean isSuccessful() {
        return successful;
    }
}
