/*
 * An Encoder that maps a name to another string and may fail with EncoderException.
 */
package com.solvonex.client;

public interface NameResolver extends Encoder {
  String resolve(String name) throws EncoderException;
}
