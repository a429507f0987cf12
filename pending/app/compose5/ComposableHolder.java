/*
 * Keeps one static m3.d_2 instance, built once from DefaultContent.instance, for shared use.
 */
package app.compose5;

public abstract class ComposableHolder {
  public static final m3.d_2 cachedLambda = new m3.d_2(
          -1950222635, DefaultContent.instance, false);
}
