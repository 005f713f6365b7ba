/*
 * Runs a sampling demonstration on a 10 by 10 grid of 100 animal images: rows 0 to 5 hold 60
 * lions, rows 6 to 8 hold 30 turtles and row 9 holds 10 rabbits. Each cell stacks an unselected
 * image over a hidden selected image, and a pick is shown by swapping their visibility. Pressing
 * the sample button draws 10 cells, either as a plain random sample or stratified as 6 lions, 3
 * turtles and 1 rabbit. Each pick comes from an index pool through getCurrent. The lion, turtle
 * and rabbit counts of each draw are appended to three text rows, and the reset button restores
 * every pool, counter and image.
 */
package midetro;

import java.applet.Applet;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.Font;
import java.awt.Label;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyVetoException;
import java.net.MalformedURLException;
import java.util.Random;

import symantec.itools.awt.RadioButtonGroupPanel;
import symantec.itools.lang.Context;
import symantec.itools.multimedia.ImageViewer;
import symantec.itools.net.RelativeURL;

public class Applet1 extends Applet
{
	public void init()
	{
		// Set this where we can get to it from anywhere (particularly Methods)...
		Context.setApplet(this);

		// With no layout manager, every component is placed only by the absolute setBounds
		// coordinates below.
		setLayout(null);
		setSize(470,445);
		setBackground(java.awt.Color.white);
		radioButtonGroupPanel1 = new RadioButtonGroupPanel();
		radioButtonGroupPanel1.setLayout(null);
		radioButtonGroupPanel1.setBounds(50,280,140,48);
		// A vetoed border change is ignored, so the panel keeps its default border.
		try { radioButtonGroupPanel1.setBorderColor(new Color(0xffffff)); } catch (java.beans.PropertyVetoException e1) {}
		add(radioButtonGroupPanel1);
		Group1=new CheckboxGroup();
		radioButton2=new Checkbox("Stratified Sample",Group1,false);
		radioButton2.setBounds(2,20,140,20);
		radioButtonGroupPanel1.add(radioButton2);
		radioButton1=new Checkbox("Random Sample",Group1,false);
		radioButton1.setBounds(2,0,140,20);
		// Random Sample starts selected, which is the state button1_ActionPerformed reads first.
		radioButton1.setState(true);
		radioButtonGroupPanel1.add(radioButton1);
			
		button1=new Button();
		button1.setLabel("Sample 10 animals");
		button1.setBounds(200,294,130,20);
		add(button1);
		button2=new Button();
		button2.setLabel("Reset");
		button2.setBounds(335,294,95,20);
		// Reset stays disabled until at least one sample has been drawn.
		button2.setEnabled(false);
		add(button2);
		label1=new Label("");
		label1.setFont(new Font("Courier",Font.PLAIN,12));
		label1.setBounds(62,352,445,16);
		add(label1);
		label2=new Label("");
		label2.setFont(new Font("Courier",Font.PLAIN,12));
		label2.setBounds(62,381,445,16);
		add(label2);
		label3=new Label("");
		label3.setFont(new Font("Courier",Font.PLAIN,12));
		label3.setBounds(62,410,445,16);
		add(label3);
		label8=new Label("Number of animals choosen at each sample time:");
		label8.setBounds(30,328,300,16);
		add(label8);
		// Each pool starts as the identity list. A stored value encodes a cell: for whole,
		// value/10 is the row and value%10 the column; the stratum pools hold offsets inside their
		// own block of rows.
		for(i=0;i<100;i++)
		{
			whole[i]=i;
		}
		for(i=0;i<60;i++)
		{
			lion60[i]=i;
		}
		for(i=0;i<30;i++)
		{
			turtle30[i]=i;
		}
		for(i=0;i<10;i++)
		{
			rabbit10[i]=i;
		}
		r=new Random();
		addgraphs();
		SymAction lSymAction = new SymAction();
		button1.addActionListener(lSymAction);
		button2.addActionListener(lSymAction);
	}

	/**
	 * Both grids share the same bounds per cell, so exactly one of the pair is meant to be visible
	 * at a time.
	 */
	ImageViewer[][] animal=new ImageViewer[10][10];
	ImageViewer[][] choosen=new ImageViewer[10][10];
	ImageViewer clion,cturtle,crabbit;
	/**
	 * These loop indexes are fields shared by every method, and addgraphs and the stratified
	 * methods rely on the value i keeps after a loop ends.
	 */
	int i,j;
	Random r;
	RadioButtonGroupPanel radioButtonGroupPanel1;
	Checkbox radioButton2;
	CheckboxGroup Group1;
	Checkbox radioButton1;
	/**
	 * Each string holds the count history of one species, one number and a space per sample, for
	 * example "6 5 7 ".
	 */
	String lion="";
	String turtle="";
	String rabbit="";
	int totalSample=0;
	/**
	 * Each counter is the number of live entries at the front of its pool; getCurrent only picks
	 * among indexes below it.
	 */
	int left=100;
	int leftLion=60;
	int leftTurtle=30;
	int leftRabbit=10;
	int lionNum=6;
	int turtleNum=3;
	int rabbitNum=1;
	Label label1,label2,label3,label8;
	Button button1,button2;
	int whole[]=new int[100];
	int lion60[]=new int[60];
	int turtle30[]=new int[30];
	int rabbit10[]=new int[10];
	int choosenNum[]=new int[10];
	/**
	 * Builds both image grids, one block of rows per species, then the three legend icons. A
	 * failed image lookup only prints a message, and the viewer is still placed without an image.
	 */
	public void addgraphs()
	{
		for(i=0;i<6;i++)
		{
			for(j=0;j<10;j++)
			{
				animal[i][j]=new ImageViewer();
				choosen[i][j]=new ImageViewer();
				try{
					animal[i][j].setImageURL(RelativeURL.getURL("lion2.gif"));
					choosen[i][j].setImageURL(RelativeURL.getURL("lion.gif"));
				}
				catch(MalformedURLException error){
					System.out.println("URL wrong.");
				}
				catch(PropertyVetoException e){
					System.out.println("property wrong.");
				}
				animal[i][j].setBounds(35+j*40,10+i*24,40,24);
				add(animal[i][j]);
				choosen[i][j].setBounds(35+j*40,10+i*24,40,24);
				choosen[i][j].setVisible(false);
				add(choosen[i][j]);
			}
		}
			
		// The initializer is empty because i is still 6 from the lion loop, so this loop fills
		// rows 6 to 8.
		for( ;i<9;i++)
		{
			for(j=0;j<10;j++)
			{
				animal[i][j]=new ImageViewer();
				choosen[i][j]=new ImageViewer();
				try{
					animal[i][j].setImageURL(RelativeURL.getURL("turtle2.gif"));
					choosen[i][j].setImageURL(RelativeURL.getURL("turtle.gif"));
				}
				catch(MalformedURLException error){
					System.out.println("URL wrong.");
				}
				catch(PropertyVetoException e){
					System.out.println("property wrong.");
				}
				// The extra 10 pixels in y leave a gap between the lion block and the turtle
				// block. Row 6 starts at 164, while row 5 ends at 154.
				animal[i][j].setBounds(35+j*40,20+i*24,40,24);
				add(animal[i][j]);
				choosen[i][j].setBounds(35+j*40,20+i*24,40,24);
				choosen[i][j].setVisible(false);
				add(choosen[i][j]);
			}
		}

		// i is 9 here, so this single loop fills the rabbit row, shifted another 10 pixels down.
		for(j=0;j<10;j++)
		{
			animal[i][j]=new ImageViewer();
			choosen[i][j]=new ImageViewer();
			try{
				animal[i][j].setImageURL(RelativeURL.getURL("rabbit2.gif"));
				choosen[i][j].setImageURL(RelativeURL.getURL("rabbit.gif"));
			}
			catch(MalformedURLException error){
				System.out.println("URL wrong.");
			}
			catch(PropertyVetoException e){
				System.out.println("property wrong.");
			}
			animal[i][j].setBounds(35+j*40,30+i*24,40,24);
			add(animal[i][j]);
			choosen[i][j].setBounds(35+j*40,30+i*24,40,24);
			choosen[i][j].setVisible(false);
			add(choosen[i][j]);
		}

		// The legend icons sit at the same heights as label1 to label3, so each count row appears
		// next to its species.
		clion=new ImageViewer();
		try{
			clion.setImageURL(RelativeURL.getURL("lion.gif"));
		}
		catch(MalformedURLException error){
			System.out.println("URL wrong.");
		}
		catch(PropertyVetoException e){
			System.out.println("property wrong.");
		}
		clion.setBounds(10,348,40,24);
		add(clion);

		cturtle=new ImageViewer();
		try{
			cturtle.setImageURL(RelativeURL.getURL("turtle.gif"));
		}
		catch(MalformedURLException error){
			System.out.println("URL wrong.");
		}
		catch(PropertyVetoException e){
			System.out.println("property wrong.");
		}
		cturtle.setBounds(10,377,40,24);
		add(cturtle);

		crabbit=new ImageViewer();
		try{
			crabbit.setImageURL(RelativeURL.getURL("rabbit.gif"));
		}
		catch(MalformedURLException error){
			System.out.println("URL wrong.");
		}
		catch(PropertyVetoException e){
			System.out.println("property wrong.");
		}
		crabbit.setBounds(10,406,40,24);
		add(crabbit);
	}


	/**
	 * Sends each button event by comparing its source with button1 and button2.
	 */
	class SymAction implements ActionListener
	{
		public void actionPerformed(ActionEvent event)
		{
			Object object = event.getSource();
			if (object == button1)
				button1_ActionPerformed(event);
			if (object == button2)
				button2_ActionPerformed(event);
		}
	}

	void button1_ActionPerformed(ActionEvent event)
	{
		if(radioButton1.getState())
		{
			doRandomReplace();
		}
		else
		{
			doStrateReplace();
		}
		// The radio buttons are locked after the first sample, so one series of samples keeps a
		// single method until Reset.
		if(radioButton1.isEnabled())
		{
			radioButton1.setEnabled(false);
			radioButton2.setEnabled(false);
		}
		button2.setEnabled(true);
	}

	/**
	 * Draws 10 cells from whatever remains in whole, with no refill between calls. Each of the ten
	 * calls removes 10 entries, and the check at the end stops sampling once fewer than 10 remain.
	 */
	public void doRandomNoReplace()
	{
		lionNum=0;
		turtleNum=0;
		rabbitNum=0;
		int row=0,column=0;
		for(i=0;i<10;i++)
		{
			choosenNum[i]=getCurrent(whole,left);
			left--;
			row=choosenNum[i]/10;
			column=choosenNum[i]%10;
			choosen[row][column].setVisible(true);
			animal[row][column].setVisible(false);
			if(row<6)
				lionNum++;
			else if(row<9)
				turtleNum++;
			else
				rabbitNum++;
		}
		lion=lion+lionNum+" ";
		turtle=turtle+turtleNum+" ";
		rabbit=rabbit+rabbitNum+" ";
		label1.setText(lion);
		label2.setText(turtle);
		label3.setText(rabbit);
		
		if(left<10)
			button1.setEnabled(false);
	}

	/**
	 * Starts every sample from a full grid and a full pool, so no cell repeats within one sample
	 * but cells can repeat across samples.
	 */
	public void doRandomReplace()
	{
		lionNum=0;
		turtleNum=0;
		rabbitNum=0;
		int row=0,column=0;
		for(i=0;i<10;i++)
		{
			for(j=0;j<10;j++)
			{
				choosen[i][j].setVisible(false);
				animal[i][j].setVisible(true);
			}
		}
		for(i=0;i<100;i++)
		{
			whole[i]=i;
		}
		left=100;
		for(i=0;i<10;i++)
		{
			choosenNum[i]=getCurrent(whole,left);
			left--;
			row=choosenNum[i]/10;
			column=choosenNum[i]%10;
			choosen[row][column].setVisible(true);
			animal[row][column].setVisible(false);
			// The row of the picked cell decides the species, so these counts vary from sample to
			// sample.
			if(row<6)
				lionNum++;
			else if(row<9)
				turtleNum++;
			else
				rabbitNum++;
		}
		lion=lion+lionNum+" ";
		turtle=turtle+turtleNum+" ";
		rabbit=rabbit+rabbitNum+" ";
		label1.setText(lion);
		label2.setText(turtle);
		label3.setText(rabbit);
		
		totalSample++;
		// totalSample counts presses since the last Reset, and sampling stops after the 32nd.
		if(totalSample>=32)
			button1.setEnabled(false);
	}

	/**
	 * Stratified draw without refilling the stratum pools. The counts are fixed at 6, 3 and 1, and
	 * after ten calls leftLion drops from 60 to 0.
	 */
	public void doStrateNoReplace()
	{
		lionNum=6;
		turtleNum=3;
		rabbitNum=1;
		int row=0,column=0;
		for(i=0;i<6;i++)
		{
			choosenNum[i]=getCurrent(lion60,leftLion);
			leftLion--;
			row=choosenNum[i]/10;
			column=choosenNum[i]%10;
			choosen[row][column].setVisible(true);
			animal[row][column].setVisible(false);
		}

		for(i=0;i<3;i++)
		{
			choosenNum[i]=getCurrent(turtle30,leftTurtle);
			leftTurtle--;
			// Turtle offsets run from 0 to 29, so adding 6 maps them onto rows 6 to 8. For
			// example, offset 17 becomes row 7, column 7.
			row=6+choosenNum[i]/10;
			column=choosenNum[i]%10;
			choosen[row][column].setVisible(true);
			animal[row][column].setVisible(false);
		}

		// i is 3 after the turtle loop, so the rabbit pick is stored in choosenNum[3].
		choosenNum[i]=getCurrent(rabbit10,leftRabbit);
		leftRabbit--;
		row=9+choosenNum[i]/10;
		column=choosenNum[i]%10;
		choosen[row][column].setVisible(true);
		animal[row][column].setVisible(false);

		lion=lion+lionNum+" ";
		turtle=turtle+turtleNum+" ";
		rabbit=rabbit+rabbitNum+" ";
		label1.setText(lion);
		label2.setText(turtle);
		label3.setText(rabbit);
		
		// leftLion falls by 6 per call, so this disables sampling when too few lions are left for
		// another stratum of six.
		if(leftLion<6)
			button1.setEnabled(false);
	}

	/**
	 * Refills all three stratum pools before each sample, so every press yields exactly 6 lions, 3
	 * turtles and 1 rabbit.
	 */
	public void doStrateReplace()
	{
		lionNum=6;
		turtleNum=3;
		rabbitNum=1;
		int row=0,column=0;
		for(i=0;i<10;i++)
		{
			for(j=0;j<10;j++)
			{
				choosen[i][j].setVisible(false);
				animal[i][j].setVisible(true);
			}
		}
		for(i=0;i<60;i++)
		{
			lion60[i]=i;
		}
		for(i=0;i<30;i++)
		{
			turtle30[i]=i;
		}
		for(i=0;i<10;i++)
		{
			rabbit10[i]=i;
		}
		leftLion=60;
		leftTurtle=30;
		leftRabbit=10;
		for(i=0;i<6;i++)
		{
			choosenNum[i]=getCurrent(lion60,leftLion);
			leftLion--;
			row=choosenNum[i]/10;
			column=choosenNum[i]%10;
			choosen[row][column].setVisible(true);
			animal[row][column].setVisible(false);
		}

		for(i=0;i<3;i++)
		{
			choosenNum[i]=getCurrent(turtle30,leftTurtle);
			leftTurtle--;
			row=6+choosenNum[i]/10;
			column=choosenNum[i]%10;
			choosen[row][column].setVisible(true);
			animal[row][column].setVisible(false);
		}

		choosenNum[i]=getCurrent(rabbit10,leftRabbit);
		leftRabbit--;
		row=9+choosenNum[i]/10;
		column=choosenNum[i]%10;
		choosen[row][column].setVisible(true);
		animal[row][column].setVisible(false);

		lion=lion+lionNum+" ";
		turtle=turtle+turtleNum+" ";
		rabbit=rabbit+rabbitNum+" ";
		label1.setText(lion);
		label2.setText(turtle);
		label3.setText(rabbit);

		totalSample++;
		if(totalSample>=32)
			button1.setEnabled(false);	
	}

	/**
	 * Removes and returns one uniformly chosen entry from the first _left slots of From, which
	 * must be at least 1. For example, with From [0,1,2,3], _left 4 and picked index 1, it returns
	 * 1 and leaves [0,2,3,-1].
	 */
	public int getCurrent(int[] From,int _left)
	{
		// nextDouble lies in [0,1), so the truncated product always falls in 0 to _left-1.
		int currentIndex=(int)(r.nextDouble()*_left);
		int current=From[currentIndex];
		int i;
		// Shifting the tail left keeps the live entries packed at the front, so the caller only
		// needs to decrement its counter.
		for(i=currentIndex;i<_left-1;i++)
		{
			From[i]=From[i+1];
		}
		// The freed last slot is marked -1; it lies beyond the next _left and is never picked.
		From[_left-1]=-1;
		return current;
	}

	/**
	 * Puts every piece of sampling state back to its initial values, including the histories, the
	 * pool counters and contents, the grid visibility and totalSample, and re-enables choosing a
	 * method.
	 */
	void button2_ActionPerformed(ActionEvent event)
	{
		radioButton1.setEnabled(true);
		radioButton2.setEnabled(true);
		lion="";
		turtle="";
		rabbit="";
		left=100;
		leftLion=60;
		leftTurtle=30;
		leftRabbit=10;
		label1.setText(lion);
		label2.setText(turtle);
		label3.setText(rabbit);
		for(i=0;i<10;i++)
		{
			for(j=0;j<10;j++)
			{
				choosen[i][j].setVisible(false);
				animal[i][j].setVisible(true);
			}
		}
		for(i=0;i<100;i++)
		{
			whole[i]=i;
		}
		for(i=0;i<60;i++)
		{
			lion60[i]=i;
		}
		for(i=0;i<30;i++)
		{
			turtle30[i]=i;
		}
		for(i=0;i<10;i++)
		{
			rabbit10[i]=i;
		}
		totalSample=0;
		button1.setEnabled(true);
		button2.setEnabled(false);
	}
}
