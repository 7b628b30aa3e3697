package com.solvonex.client;

/**
 * A response handed to a v callback set (v.void__4); the callbacks read nothing from it.
 */
public class on {
}
