// Stand-in for the stark SDK's ObjectUtil: a new instance of a Fragment class.
package stark.common.basic.utils;

import androidx.fragment.app.Fragment;

public class ObjectUtil {
    public static <T extends Fragment> T createFragment(Class<T> cls) {
        try {
            return cls.getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            throw new IllegalArgumentException("Cannot create " + cls, e);
        }
    }
}
