/*
 * Checked exception the provider clients throw when a send fails or is refused.
 */
package com.teldelio.communi.client;

public class CallException extends Exception {

    public CallException(String message) {
        super(message);
    }

    public CallException(Throwable cause) {
        super(cause);
    }
}
