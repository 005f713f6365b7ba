/*
 * Stand-in for Symantec's Visual Cafe library class of this name, which no registry serves;
 * written from its callers in this project: it holds the running applet for code that has no
 * reference to it, such as RelativeURL.
 */
package symantec.itools.lang;

import java.applet.Applet;

public class Context {

    private static Applet applet;

    public static void setApplet(Applet a) {
        applet = a;
    }

    public static Applet getApplet() {
        return applet;
    }
}
