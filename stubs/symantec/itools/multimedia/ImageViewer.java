/*
 * Stand-in for Symantec's Visual Cafe library class of this name, which no registry serves;
 * written from its callers in this project: a lightweight component that shows the image at a URL.
 */
package symantec.itools.multimedia;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Toolkit;
import java.beans.PropertyVetoException;
import java.net.URL;

public class ImageViewer extends Component {

    private Image image;

    public void setImageURL(URL url) throws PropertyVetoException {
        image = Toolkit.getDefaultToolkit().getImage(url);
        repaint();
    }

    public void paint(Graphics g) {
        if (image != null)
            g.drawImage(image, 0, 0, this);
    }
}
