/*
 * Ids of the bindable variables; setVariable and the mapper's name lookup compare against these
 * values.
 */
package moguyun.shipin.android;

public class BR {
  public static final int _all = 0;

  public static final int clickListener = 1;

  public static final int text = 2;

  public static final int item = 3;

  public static final int media = 5;
}
