/*
 * Holds a string and lazily computes, then caches, the uppercase hex MD5 of its UTF-8 bytes as its
 * toString value.
 */
package com.brarozo.toolkit.hash;

import java.math.BigInteger;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Hash {
  private final String value;
  private String cachedHash;

  public Md5Hash(String value) {
    this.value = value;
  }

  @Override
  public String toString() {
    if (cachedHash == null) {
      try {
        cachedHash = computeMd5();
      } catch (NoSuchAlgorithmException e) {
        // A missing MD5 algorithm caches the empty string, so later calls return it without
        // retrying.
        cachedHash = "";
      }
    }
    return cachedHash;
  }

  private String computeMd5() throws NoSuchAlgorithmException {
    MessageDigest md = MessageDigest.getInstance("MD5");
    byte[] digest = md.digest(value.getBytes(Charset.forName("UTF-8")));
    return new BigInteger(1, digest).toString(16).toUpperCase();
  }
}
