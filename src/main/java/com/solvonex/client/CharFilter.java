/*
 * Single test deciding whether a character sequence is accepted.
 */
package com.solvonex.client;

public abstract interface CharFilter
{
  public abstract boolean accept(CharSequence charsequence);
}
