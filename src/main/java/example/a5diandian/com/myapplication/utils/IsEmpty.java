package example.a5diandian.com.myapplication.utils;

import java.util.List;

/**
 * 判空: null counts as empty.
 */
public class IsEmpty {

    /** True for null or "". Whitespace is text. */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /** True for null or a list without rows. */
    public static boolean isEmpty(List<?> list) {
        return list == null || list.size() == 0;
    }
}
