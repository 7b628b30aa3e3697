package com.solvonex.client;

/**
 * The observer whose start and stop a FileEventListener is told of (handleFloat and handleVoid).
 */
public interface FileEventObserver {
}
