package com.solvonex.client;

public interface NameResolver extends l {
  String resolve(String name) throws jd;
}
