/*
 * Exposes one custom permission name as a string constant for use in code.
 */
package example.a5diandian.com.myapplication;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "example.a5diandian.com.myapplication.permission.JPUSH_MESSAGE";
  }
}
