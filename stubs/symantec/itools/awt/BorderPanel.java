/*
 * Stand-in for Symantec's Visual Cafe library class of this name, which no registry serves;
 * written from its callers in this project: a Panel that draws a one-pixel border in its border
 * colour and keeps its padding inside that border. Each setter fires a vetoable change before it
 * takes the value.
 */
package symantec.itools.awt;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Panel;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;

import symantec.itools.beans.VetoableChangeSupport;

public class BorderPanel extends Panel {

    private Insets padding = new Insets(0, 0, 0, 0);
    private Color borderColor = Color.black;
    private VetoableChangeSupport vetos = new VetoableChangeSupport(this);

    public void setPaddingTop(int value) throws PropertyVetoException {
        padding.top = checkPadding("paddingTop", padding.top, value);
    }

    public void setPaddingBottom(int value) throws PropertyVetoException {
        padding.bottom = checkPadding("paddingBottom", padding.bottom, value);
    }

    public void setPaddingLeft(int value) throws PropertyVetoException {
        padding.left = checkPadding("paddingLeft", padding.left, value);
    }

    public void setPaddingRight(int value) throws PropertyVetoException {
        padding.right = checkPadding("paddingRight", padding.right, value);
    }

    private int checkPadding(String name, int oldValue, int newValue)
            throws PropertyVetoException {
        vetos.fireVetoableChange(name, oldValue, newValue);
        invalidate();
        return newValue;
    }

    public void setBorderColor(Color color) throws PropertyVetoException {
        vetos.fireVetoableChange("borderColor", borderColor, color);
        borderColor = color;
        repaint();
    }

    public Insets getInsets() {
        return new Insets(padding.top + 1, padding.left + 1,
                          padding.bottom + 1, padding.right + 1);
    }

    public void paint(Graphics g) {
        Dimension size = getSize();
        g.setColor(borderColor);
        g.drawRect(0, 0, size.width - 1, size.height - 1);
        super.paint(g);
    }

    public void addVetoableChangeListener(VetoableChangeListener listener) {
        vetos.addVetoableChangeListener(listener);
    }

    public void removeVetoableChangeListener(VetoableChangeListener listener) {
        vetos.removeVetoableChangeListener(listener);
    }
}
