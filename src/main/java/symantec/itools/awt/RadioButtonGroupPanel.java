/*
 * Lays out AWT Checkbox components as one radio group. Each Checkbox added to the panel joins a
 * single shared CheckboxGroup, gets an item listener, and is appended to rbList, whose order
 * defines the selection index. Selection can be set by button or by index, and each setter fires
 * vetoable and property change events named after its property. Item events from the buttons are
 * re-sent to the panel's own ItemListeners with the panel as source. An index chosen before the
 * panel is first displayed is kept in tempSelectionIndex and applied once addNotify has run and
 * enough buttons exist.
 */
package symantec.itools.awt;

import java.awt.AWTEventMulticaster;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Component;
import java.awt.ItemSelectable;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;
import java.io.Serializable;
import java.util.Vector;

import symantec.itools.beans.PropertyChangeSupport;
import symantec.itools.beans.VetoableChangeSupport;
import symantec.itools.util.GeneralUtils;

public class RadioButtonGroupPanel extends BorderPanel
        implements ItemSelectable {

    /**
     * Shared by every Checkbox passed to moveIntoGroup; it decides which button is on.
     */
    protected CheckboxGroup group;
    /**
     * Buttons in the order they were added; position here is the selection index, whatever index
     * was passed to addImpl.
     */
    protected Vector rbList;
    protected ItemListener itemListener;
    /**
     * Last index requested through setSelectedRadioButtonIndex, kept even when not yet applied; -1
     * until one is set, which never passes isValidSelectedRadioButtonIndex.
     */
    protected int tempSelectionIndex;
    /**
     * Becomes true on the first addNotify and is never reset, so removeNotify does not make index
     * changes wait again.
     */
    protected boolean isAdded = false;
    private IL item;
    /**
     * Created and registered by addNotify, dropped by removeNotify; while registered it vetoes
     * out-of-range indices.
     */
    private IV indexVeto;
    /**
     * The button last reported by sourceItemEvent, used to suppress repeated reports for the same
     * button.
     */
    private Checkbox lastItem;
    private VetoableChangeSupport vetos = new VetoableChangeSupport(this);
    private PropertyChangeSupport changes = new PropertyChangeSupport(this);

    public RadioButtonGroupPanel() {
        group = new CheckboxGroup();

        // A veto from the padding setters is ignored, leaving whatever padding the superclass had.
        try{
            setPaddingTop(0);
            setPaddingBottom(0);
            setPaddingLeft(0);
            setPaddingRight(0);
        }
        catch(PropertyVetoException e){}
        rbList = new Vector();
        item = new IL();
        tempSelectionIndex = -1;
    }


    /**
     * Always returns a one-element array; the element is null when no button is selected.
     */
    public Object[] getSelectedObjects(){
        return new Object[] {getSelectedRadioButton()};
    }

    public synchronized void setSelectedRadioButton(Checkbox rb)
            throws PropertyVetoException{
        Checkbox oldValue = getSelectedRadioButton();
        if (!GeneralUtils.objectsEqual(rb, oldValue)) {
            // A PropertyVetoException thrown here propagates before the group changes, so a vetoed
            // selection leaves everything as it was.
            vetos.fireVetoableChange("selectedRadioButton", oldValue, rb);
            group.setSelectedCheckbox(rb);
            // The group is changed directly, so the panel's item listeners are informed here
            // instead of through IL.
            sourceItemEvent(rb);
            // The new value is read back from the group rather than taken from rb, so listeners
            // see what the group actually holds.
            changes.firePropertyChange("selectedRadioButton",
                                       oldValue, getSelectedRadioButton());
        }
    }

    public Checkbox getSelectedRadioButton(){
         return group.getSelectedCheckbox ();
     }

    public synchronized void setSelectedRadioButtonIndex(int index)
            throws PropertyVetoException{

        // Remembered before the isAdded check so an index set before addNotify can still be
        // applied later from addNotify or addImpl.
        tempSelectionIndex = index;
        if(isAdded){
            Integer oldValue = new Integer(getSelectedRadioButtonIndex());

            // Example: with button 1 selected, a call with 1 fires nothing; a call with 4 on a
            // three-button panel is vetoed by IV before elementAt is reached.
            if(oldValue.intValue() != index){
                Integer newValue = new Integer(index);
                vetos.fireVetoableChange("selectedRadioButtonIndex",
                                         oldValue, newValue);
                // This nested call also fires the selectedRadioButton veto and change events, so
                // listeners can see both properties change for one request.
                setSelectedRadioButton((Checkbox)rbList.elementAt(index));
                changes.firePropertyChange("selectedRadioButtonIndex",
                                           oldValue, newValue);
            }
        }
    }

    /**
     * Searches by identity rather than equals; returns -1 when nothing is selected or the selected
     * Checkbox is not in rbList.
     */
    public int getSelectedRadioButtonIndex(){
        Checkbox cb = getSelectedRadioButton();
        if(cb != null && rbList.contains(cb)){
        for (int i=0; i < rbList.size(); i++) {
            if (rbList.elementAt(i)== cb)
                return i;
        }
        return -1;
        }
        return -1;
    }

    public String toString(){
        return getClass().getName() + "[selectedRadioButton=" +
                getSelectedRadioButton() + "]";
    }

    /**
     * The listener and list entry are dropped before the container removes the component, since
     * getComponent(index) would no longer find it afterwards.
     */
    public void remove(int index){
        Component comp = getComponent(index);
        if(comp instanceof Checkbox){
            ((Checkbox)comp).removeItemListener(item);
            rbList.removeElement(comp);
        }

        super.remove(index);
    }

    public void removeAll(){
        Component[] comp = getComponents();

        for(int i = 0; i < comp.length; i++){
            if(comp[i] instanceof Checkbox){
                ((Checkbox)comp[i]).removeItemListener(item);
            }
        }
        rbList = new Vector();
        super.removeAll();
    }

    public synchronized void addNotify() {
        super.addNotify();
        // The null check keeps repeated addNotify calls from registering IV twice.
        if (indexVeto == null) {
            indexVeto = new IV();
            addSelectedRadioButtonIndexListener(indexVeto);
        }
        // An index set before the panel was first shown was only remembered; apply it now.
        if (!isAdded) {
            isAdded = true;
            if(isValidSelectedRadioButtonIndex(tempSelectionIndex)){
                try{
                    setSelectedRadioButtonIndex(tempSelectionIndex);
                }
                catch(PropertyVetoException p){}
            }
        }
    }

    public synchronized void removeNotify() {
        if (indexVeto != null) {
            removeSelectedRadioButtonIndexListener(indexVeto);
            indexVeto = null;
        }
        super.removeNotify();
    }

    /**
     * Listeners go to both the superclass and the local support object, because the selection
     * events in this class are fired only through changes and vetos.
     */
    public void addPropertyChangeListener(PropertyChangeListener listener) {
        super.addPropertyChangeListener(listener);
        changes.addPropertyChangeListener(listener);
    }

    public void removePropertyChangeListener(PropertyChangeListener listener) {
        super.removePropertyChangeListener(listener);
        changes.removePropertyChangeListener(listener);
    }

    public void addVetoableChangeListener(VetoableChangeListener listener) {
        super.addVetoableChangeListener(listener);
        vetos.addVetoableChangeListener(listener);
    }

    public void removeVetoableChangeListener(VetoableChangeListener listener) {
        super.removeVetoableChangeListener(listener);
        vetos.removeVetoableChangeListener(listener);
    }

    public void addSelectedRadioButtonIndexListener(PropertyChangeListener listener) {
        changes.addPropertyChangeListener("selectedRadioButtonIndex", listener);
    }

    public void removeSelectedRadioButtonIndexListener(PropertyChangeListener listener) {
        changes.removePropertyChangeListener("selectedRadioButtonIndex", listener);
    }

    /**
     * Restricted to the index property; addNotify uses this overload to attach IV.
     */
    public void addSelectedRadioButtonIndexListener(VetoableChangeListener listener) {
        vetos.addVetoableChangeListener("selectedRadioButtonIndex", listener);
    }

    public void removeSelectedRadioButtonIndexListener(VetoableChangeListener listener) {
        vetos.removeVetoableChangeListener("selectedRadioButtonIndex", listener);
    }


    /**
     * AWTEventMulticaster chains listeners, so itemListener stays null until the first one is
     * added, and sourceItemEvent checks for that.
     */
    public void addItemListener(ItemListener l) {
        itemListener = AWTEventMulticaster.add(itemListener, l);
    }

    public void removeItemListener(ItemListener l) {
        itemListener = AWTEventMulticaster.remove(itemListener, l);
    }

    /**
     * Attached to each grouped Checkbox; it routes user clicks through sourceItemEvent so the
     * lastItem filter applies to them too.
     */
    class IL implements ItemListener{
        public void itemStateChanged(ItemEvent e){
            sourceItemEvent((Checkbox)e.getSource());
        }
    }

    class IV implements VetoableChangeListener, Serializable {
        public void vetoableChange(PropertyChangeEvent e)
                throws PropertyVetoException {
            // Expects an Integer, as setSelectedRadioButtonIndex passes.
            int i = ((Integer)e.getNewValue()).intValue();
            if (!isValidSelectedRadioButtonIndex(i)) {
                throw new PropertyVetoException( "Invalid " +
                                                "SelectedRadioButtonIndex: " +
                                                i, e);
            }
        }
    }

    /**
     * Example: with three buttons, 0 to 2 pass; -1 and 3 fail.
     */
    protected boolean isValidSelectedRadioButtonIndex(int index){
        if (rbList != null && index < rbList.size() && index >= 0)
            return true;
        else
            return false;
    }

    //Forwards an item event to the panel's listeners when the
    //source differs from the last reported radio button.
    protected void sourceItemEvent(Checkbox item){
        // Identity comparison: when the same button is selected once by code and once by its own
        // event, only one report is produced.
        if (item != lastItem) {
            if (itemListener != null)
                itemListener.itemStateChanged(
                            new ItemEvent(this, ItemEvent.ITEM_STATE_CHANGED,
                            item, item.getState() ? ItemEvent.SELECTED : ItemEvent.DESELECTED));
            lastItem = item;
        }
    }

    protected void addImpl(Component component, Object constraints, int index){
        // Grouping happens before the superclass adds the component, so rbList already includes it
        // when the pending index is checked below.
        moveIntoGroup(component);

        super.addImpl(component, constraints, index);

        // Example: an index of 2 set early is retried as each button arrives and applies once the
        // third is added, provided addNotify has already run.
        if(isValidSelectedRadioButtonIndex(tempSelectionIndex)){
            try{
                setSelectedRadioButtonIndex(tempSelectionIndex);
            }
            catch(PropertyVetoException p){}
        }
    }

    protected void moveIntoGroup(Component component){
        try{
            Checkbox checkBox = (Checkbox)component;
            // The state is read before joining the group and re-applied afterwards, so a button
            // added in the on state becomes the group's selection.
            boolean savedState = checkBox.getState();
            checkBox.setCheckboxGroup(group);
            if(savedState)
                checkBox.setState(savedState);
            checkBox.addItemListener(item);
            rbList.addElement(component);
        }
        catch(ClassCastException e){}

    }

}
