/*
 * Stand-in for Symantec's Visual Cafe library class of this name, which no registry serves;
 * written from its callers in this project. It hands all its work on to java.beans.
 */
package symantec.itools.beans;

public class VetoableChangeSupport extends java.beans.VetoableChangeSupport {

    public VetoableChangeSupport(Object sourceBean) {
        super(sourceBean);
    }
}
