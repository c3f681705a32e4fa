/*
 * Prints a version string made from three fixed parts joined by dots, so the current constants
 * print 2.0.0.
 */
package air.hiragana;

public class GetVersionCode {
    public static void main(String[] args)
    {
        final int versionCodeYear  = 2;       /* x.?.? */
        final int versionCodeMonth = 0;       /* ?.x.? */
        final int versionCodeDay   = 0;       /* ?.?.x */

        System.out.println(versionCodeYear + "." + versionCodeMonth + "." + versionCodeDay);
    }
}
