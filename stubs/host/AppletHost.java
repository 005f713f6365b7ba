/*
 * Stand-in for the applet host (a browser's applet plug-in, or appletviewer), which no machine
 * here runs. It does the host's part and no more: it gives midetro.Applet1 this stub, calls
 * init(), shows the applet in a window, calls start(), and on closing the window calls stop()
 * and destroy() and exits. The document base and code base are the folder that holds the
 * applet's class and images.
 */
package host;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.MalformedURLException;
import java.net.URL;

import midetro.Applet1;

public class AppletHost implements AppletStub {

    private final URL base;
    private boolean active;

    public AppletHost() throws MalformedURLException {
        base = new URL(Applet1.class.getResource("Applet1.class"), ".");
    }

    public static void main(String[] args) throws MalformedURLException {
        final AppletHost host = new AppletHost();
        final Applet1 applet = new Applet1();
        applet.setStub(host);
        applet.init();

        final Frame frame = new Frame("midetro.Applet1");
        frame.add(applet);
        applet.setPreferredSize(applet.getSize());
        frame.pack();
        frame.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                host.active = false;
                applet.stop();
                applet.destroy();
                frame.dispose();
                System.exit(0);
            }
        });
        frame.setVisible(true);
        host.active = true;
        applet.start();
    }

    public boolean isActive() {
        return active;
    }

    public URL getDocumentBase() {
        return base;
    }

    public URL getCodeBase() {
        return base;
    }

    /**
     * Every parameter is null here, unlike a browser host, which returns the applet tag's param
     * values.
     */
    public String getParameter(String name) {
        return null;
    }

    public AppletContext getAppletContext() {
        return null;
    }

    public void appletResize(int width, int height) {
        // The window is fitted to the applet's size once init() has set it.
    }
}
