/*
 * Carries the outcome of a billing operation in one of three forms: success, failure with no
 * cause, or error with a Throwable.
 */
package io.bloco.largetext.data.billing;

public class BillingResponse {

    private boolean successful;
    private Throwable throwable;

    private BillingResponse() {
    }

    public static BillingResponse success() {
        BillingResponse response = new BillingResponse();
        response.successful = true;
        return response;
    }

    public static BillingResponse failure() {
        BillingResponse response = new BillingResponse();
        response.successful = false;
        return response;
    }

    public static BillingResponse error(Throwable throwable) {
        BillingResponse response = new BillingResponse();
        // successful stays false here, so isSuccessful is false for both failure and error; only a
        // non-null getError tells them apart.
        response.throwable = throwable;
        return response;
    }

    public boolean isSuccessful() {
        return successful;
    }

    public Throwable getError() {
        return throwable;
    }

}
