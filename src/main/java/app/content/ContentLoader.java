/*
 * Exposes one shared Service that the rest of the app can reach statically.
 */
package app.content;

import service.Service;
import editorimpl.Wrapper;

import com.blankj.utilcode.util.Utils;

/**
 * <PRE>
 *     <B>描述：</B>
 *     持有共享的数据服务实例<br>
 * </PRE>
 * <br>
 */
public class ContentLoader {
    /**
     * Built when the class is first initialized, from the application returned by Utils.getApp().
     */
    public static Service sharedInstance = new Wrapper(Utils.getApp());
}
