package app.base;

import callback.Callback;

/**
 * <PRE>
 *     <B>描述：</B>
 *     Helper基类<br>
 * </PRE>
 * <br>
 */
public class BaseHelper implements Callback {
}
