/*
 * Unchecked exception carrying a message, a cause, or both; callers need no throws clause.
 */
package com.solvonex.client;

@SuppressWarnings("serial")
public final class ga extends RuntimeException {

    private static final long SERIAL_VERSION = 20091223L;

    /**
     * Message defaults to the cause's toString, or null if cause is null.
     */
    public ga(Throwable cause) {
        super(cause);
    }

    public ga(String message, Throwable cause) {
        super(message, cause);
    }

    public ga(String message) {
        super(message);
    }
}
