/*
 * Four upload outcomes, each carrying a fixed integer code from 0 to 3.
 */
package app.measure;

public enum UploadStatus {
  UNKNOWN(0),

  SUCCESS(1),

  FAILURE(2),

  BACKOFF(3);
  public final int code;

  UploadStatus(int code) {
    this.code = code;
  }
}
