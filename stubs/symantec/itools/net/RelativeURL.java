/*
 * Stand-in for Symantec's Visual Cafe library class of this name, which no registry serves;
 * written from its callers in this project: only the member they call.
 */
package symantec.itools.net;

import java.net.MalformedURLException;
import java.net.URL;

import symantec.itools.lang.Context;

public class RelativeURL {

    /** The URL of name, relative to the document base of the applet that Context holds. */
    public static URL getURL(String name) throws MalformedURLException {
        return new URL(Context.getApplet().getDocumentBase(), name);
    }
}
