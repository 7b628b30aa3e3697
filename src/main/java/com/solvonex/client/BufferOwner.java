package com.solvonex.client;

/**
 * Owner of the text buffers (TextBuffer, CharStack): the buffers keep a reference to it and
 * nothing else of it is used.
 */
public class BufferOwner {
}
