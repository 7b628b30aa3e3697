package com.solvonex.client;

/**
 * The observer whose start and stop a j listener is told of (handleFloat and handleVoid).
 */
public interface FileEventObserver {
}
