package com.cisco.ctc.core;

/**
 * Thrown when a downloaded core software release cannot be used, for instance when its contents
 * are incomplete or do not match the version that was asked for.
 */
public class CoreException extends Exception {
    /**
     * Carries only a message; no cause exception is attached.
     */
    public CoreException(String message) {
        super(message);
    }
}
