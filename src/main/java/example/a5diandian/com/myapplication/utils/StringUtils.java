/*
 * Holds shared constants: OkHttp's JSON media type, API and site base URLs that the api.base and
 * site.base system properties can override, and a version string.
 */
package example.a5diandian.com.myapplication.utils;

import okhttp3.MediaType;

public class StringUtils {
    public static MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    public static String jiekouqianzui = System.getProperty("api.base", "https://api.app.example/service/api");
    public static String urlFine = System.getProperty("site.base", "https://www.app.example/");
    public static String string_version = "1.0.0";


}
