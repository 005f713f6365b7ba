/*
 * Checks how the applet's RadioButtonGroupPanel tracks its selected checkbox: by index, by button,
 * after a removal, and when the index is set before the panel is displayable. A fresh applet sits
 * in a Frame that is never shown, and frame.pack() in each test makes it displayable. Listeners
 * added in setup record every item event and property name the panel sends, so tests can count
 * notifications.
 */
package midetro;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.Checkbox;
import java.awt.Frame;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyVetoException;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import host.AppletHost;
import symantec.itools.awt.RadioButtonGroupPanel;

public class RadioButtonGroupPanelTest
{
	Applet1 applet;
	Frame frame;
	RadioButtonGroupPanel panel;
	/**
	 * Items of item events in the order received; properties keeps the names of property changes.
	 */
	List<Object> items=new ArrayList<Object>();
	List<String> properties=new ArrayList<String>();

	@Before
	public void addAppletToFrame() throws Exception
	{
		applet=new Applet1();
		applet.setStub(new AppletHost());
		applet.init();
		frame=new Frame();
		frame.add(applet);
		panel=applet.radioButtonGroupPanel1;
		panel.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) { items.add(e.getItem()); }
		});
		panel.addPropertyChangeListener(new PropertyChangeListener() {
			public void propertyChange(PropertyChangeEvent e) { properties.add(e.getPropertyName()); }
		});
	}

	@After
	public void closeFrame()
	{
		// Disposing frees the native resources that pack created.
		frame.dispose();
	}

	void assertSelected(int index)
	{
		// The applet adds "Stratified Sample" first and "Random Sample" second.
		Checkbox selected=index==0 ? applet.radioButton2 : applet.radioButton1;
		Checkbox other=index==0 ? applet.radioButton1 : applet.radioButton2;
		assertTrue(selected.getState());
		assertFalse(other.getState());
		assertSame(selected,panel.getSelectedRadioButton());
		assertEquals(index,panel.getSelectedRadioButtonIndex());
		assertArrayEquals(new Object[]{selected},panel.getSelectedObjects());
	}

	@Test
	public void selectsByIndexOrButtonAndTellsListenersOnce() throws PropertyVetoException
	{
		frame.pack();
		assertSelected(1);
		panel.setSelectedRadioButtonIndex(0);
		assertSelected(0);
		assertEquals(1,items.size());
		assertSame(applet.radioButton2,items.get(0));
		// Selecting by index reports both properties, in an order the test leaves open, but only
		// one item event.
		assertEquals(2,properties.size());
		assertTrue(properties.contains("selectedRadioButton"));
		assertTrue(properties.contains("selectedRadioButtonIndex"));

		panel.setSelectedRadioButton(applet.radioButton1);
		assertSelected(1);
		assertEquals(2,items.size());
		assertSame(applet.radioButton1,items.get(1));
		// Selecting by button reports only selectedRadioButton, although the index changes too.
		assertEquals(3,properties.size());
		assertEquals("selectedRadioButton",properties.get(2));
	}

	@Test
	public void refusesAnIndexOutOfRange()
	{
		frame.pack();
		try
		{
			panel.setSelectedRadioButtonIndex(2);
			fail("index 2 of 2 buttons was taken");
		}
		catch(PropertyVetoException e) {}
		// The veto leaves the selection unchanged and sends no item event.
		assertSelected(1);
		assertTrue(items.isEmpty());
	}

	@Test
	public void removeShiftsLaterIndexesDown()
	{
		frame.pack();
		// Removing the first checkbox, radioButton2, moves radioButton1 from index 1 to 0, and it
		// stays selected.
		panel.remove(0);
		assertEquals(0,panel.getSelectedRadioButtonIndex());
		assertSame(applet.radioButton1,panel.getSelectedRadioButton());
	}

	@Test
	public void appliesAnIndexSetBeforeThePanelIsShown() throws PropertyVetoException
	{
		// Set before pack, the index still takes effect once the frame is packed, and it sends one
		// item event.
		panel.setSelectedRadioButtonIndex(0);
		frame.pack();
		assertSelected(0);
		assertEquals(1,items.size());
	}
}
