package com.solvonex.client;

import java.util.List;

/**
 * Per-item calls on x, plus a getter and a setter for the whole list.
 */
public interface g {

    public boolean void_(x item);

    public void void__2(List<x> items);

    public void void__3(x item);

    public List<x> void__4();
}
