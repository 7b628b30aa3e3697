package com.solvonex.client;

/**
 * The common type of the encoders; NameResolver is one.
 */
public interface Encoder {
}
