package app.content;

import service.Service;
import wrapper.Wrapper;

import com.blankj.utilcode.util.k_2;

/**
 * <PRE>
 *     <B>描述：</B>
 *     持有共享的数据服务实例<br>
 * </PRE>
 * <br>
 */
public class ContentLoader {
    public static Service sharedInstance = new Wrapper(k_2.a());
}
