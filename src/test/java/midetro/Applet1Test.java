/*
 * Drives Applet1 without a window by calling its buttons' listeners directly, then reads the grid
 * of cell viewers and the three count labels back. picked and species turn the grid into cell
 * numbers and per-species counts, which the tests compare with the labels, the enabled state of
 * the controls, the cap on samples and the no-replacement sampling methods.
 */
package midetro;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Button;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Before;
import org.junit.Test;

import host.AppletHost;

public class Applet1Test
{
	Applet1 applet;

	@Before
	public void startApplet() throws Exception
	{
		applet=new Applet1();
		// The stub goes in before init, because Applet reads its document base and code base from
		// the stub.
		applet.setStub(new AppletHost());
		applet.init();
	}

	void press(Button button)
	{
		// Listeners run on this thread rather than through the AWT event queue, so the applet has
		// finished reacting when press returns.
		for(ActionListener listener : button.getActionListeners())
			listener.actionPerformed(new ActionEvent(button,ActionEvent.ACTION_PERFORMED,button.getLabel()));
	}

	/** The cells that show picked, as row*10+column; each shows exactly one of its two viewers. */
	Set<Integer> picked()
	{
		Set<Integer> cells=new TreeSet<Integer>();
		for(int row=0;row<10;row++)
		{
			for(int column=0;column<10;column++)
			{
				boolean isPicked=applet.choosen[row][column].isVisible();
				assertEquals(isPicked,!applet.animal[row][column].isVisible());
				// Row 6, column 3 is stored as 63, so each cell has its own number and the TreeSet
				// keeps them in order.
				if(isPicked)
					cells.add(row*10+column);
			}
		}
		return cells;
	}

	/** Counts of lions, turtles and rabbits among the cells, by their rows. */
	int[] species(Set<Integer> cells)
	{
		int[] counts=new int[3];
		// Rows 0 to 5 are lions (cells below 60), rows 6 to 8 are turtles (below 90) and row 9 is
		// rabbits, so cell 63 counts as a turtle.
		for(int cell : cells)
			counts[cell<60 ? 0 : cell<90 ? 1 : 2]++;
		return counts;
	}

	/**
	 * Each label lists the count from every sample so far, each followed by a space, as in "6 6 "
	 * after two stratified samples.
	 */
	void assertLabels(String lion,String turtle,String rabbit)
	{
		assertEquals(lion,applet.label1.getText());
		assertEquals(turtle,applet.label2.getText());
		assertEquals(rabbit,applet.label3.getText());
	}

	@Test
	public void randomSamplePicksTenCountsThemAndLocksTheMode()
	{
		press(applet.button1);
		Set<Integer> first=picked();
		assertEquals(10,first.size());
		int[] counts=species(first);
		assertLabels(counts[0]+" ",counts[1]+" ",counts[2]+" ");
		assertFalse(applet.radioButton1.isEnabled());
		assertFalse(applet.radioButton2.isEnabled());
		assertTrue(applet.button2.isEnabled());

		press(applet.button1);
		// The grid shows only the latest sample, not both, while the labels keep both counts.
		Set<Integer> second=picked();
		assertEquals(10,second.size());
		int[] more=species(second);
		assertLabels(counts[0]+" "+more[0]+" ",counts[1]+" "+more[1]+" ",counts[2]+" "+more[2]+" ");

		for(int press=3;press<=31;press++)
			press(applet.button1);
		// Thirty-one samples leave button1 enabled and the thirty-second disables it, so the cap
		// is 32.
		assertTrue(applet.button1.isEnabled());
		press(applet.button1);
		assertFalse(applet.button1.isEnabled());
	}

	@Test
	public void stratifiedSamplePicksSixLionsThreeTurtlesOneRabbit()
	{
		applet.radioButton2.setState(true);
		assertFalse(applet.radioButton1.getState());
		for(int press=1;press<=2;press++)
		{
			press(applet.button1);
			Set<Integer> cells=picked();
			assertEquals(10,cells.size());
			assertArrayEquals(new int[]{6,3,1},species(cells));
		}
		assertLabels("6 6 ","3 3 ","1 1 ");
	}

	@Test
	public void resetClearsEverythingAfterTheCap()
	{
		for(int press=1;press<=32;press++)
			press(applet.button1);
		press(applet.button2);
		assertLabels("","","");
		assertTrue(picked().isEmpty());
		assertTrue(applet.radioButton1.isEnabled());
		assertTrue(applet.radioButton2.isEnabled());
		assertTrue(applet.button1.isEnabled());
		assertFalse(applet.button2.isEnabled());
		// The cap starts again from zero.
		press(applet.button1);
		assertTrue(applet.button1.isEnabled());
	}

	/**
	 * Ten calls of sample each pick 10 cells not picked before (6 lions, 3 turtles and 1 rabbit
	 * when stratified); then all 100 are picked and "Sample 10 animals" is disabled.
	 */
	void assertTenCallsTakeAll(Runnable sample,boolean stratified)
	{
		Set<Integer> before=picked();
		// After call k exactly 10k cells are picked and every earlier cell still is; stratified,
		// call 3 gives 30 cells: 18 lions, 9 turtles and 3 rabbits.
		for(int call=1;call<=10;call++)
		{
			assertTrue(applet.button1.isEnabled());
			sample.run();
			Set<Integer> now=picked();
			assertEquals(10*call,now.size());
			assertTrue(now.containsAll(before));
			if(stratified)
				assertArrayEquals(new int[]{6*call,3*call,call},species(now));
			before=now;
		}
		assertFalse(applet.button1.isEnabled());
	}

	@Test
	public void randomNoReplaceNeverRepicksUntilAllAreTaken()
	{
		// The method is called directly rather than through button1, so the shown cells build up
		// instead of being replaced.
		assertTenCallsTakeAll(applet::doRandomNoReplace,false);
	}

	@Test
	public void strateNoReplaceNeverRepicksUntilAllAreTaken()
	{
		assertTenCallsTakeAll(applet::doStrateNoReplace,true);
	}
}
