/*
 * Stand-in for Symantec's Visual Cafe library class of this name, which no registry serves;
 * written from its callers in this project. It hands all its work on to java.beans.
 */
package symantec.itools.beans;

public class PropertyChangeSupport extends java.beans.PropertyChangeSupport {

    public PropertyChangeSupport(Object sourceBean) {
        super(sourceBean);
    }
}
