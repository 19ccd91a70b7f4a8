package example.a5diandian.com.myapplication.utils;

/**
 * Text colours for Color.parseColor.
 */
public class ColorString {
    /** 主色: selected tab, enabled "next" button, answer button ready. */
    public static String colormain = "#FF5722";
    /** 主色浅: the answer button while its countdown runs. */
    public static String colormain2 = "#FF8A65";
    /** 灰色: unselected tab, disabled "next" button. */
    public static String color2 = "#999999";
}
