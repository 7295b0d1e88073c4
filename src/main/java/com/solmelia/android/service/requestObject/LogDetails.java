/*
 * Wraps raw log bytes together with a fixed type label, Buffer.
 */
package com.solmelia.android.service.requestObject;

public class LogDetails {
  String type = "Buffer";
  public byte[] data;
  public LogDetails(byte[] data) {
     this.data = data;
  }
}
