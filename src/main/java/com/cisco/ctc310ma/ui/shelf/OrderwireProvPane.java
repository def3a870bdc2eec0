/*
 * Builds an orderwire provisioning pane with two gain sliders for 2-wire receive and transmit
 * levels, plus a buzzer check box. It sits on a base pane that owns the slider arrays, the value
 * labels and the settings. init fills the per-slider tables and minimum positions, and
 * createSlider sizes each slider from them. refreshFromNe copies the model settings into the
 * controls, and updateSettings copies the controls back into those settings. Toggling the buzzer
 * marks the pane dirty.
 */
package com.cisco.ctc310ma.ui.shelf;

import sellatix.cms.model.OrderwireModel;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.aic.AicProvOrderwirePane;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Hashtable;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;

public class OrderwireProvPane extends AicProvOrderwirePane implements ActionListener {
	private static final int NUM_SLIDERS = 2;
		
	/**
	 * The receive table has 11 entries and the transmit table has 16; each slider's range has the
	 * same length as its table.
	 */
	private static final int[] rawValuesL2RX_aici =         {117, 111, 104,  99,  92,  88,  83,  78,  74,  70,  66};
	private static final int[] rawValuesL2TX_aici =         { 95, 100, 106, 113, 119, 126, 134, 141, 150, 159, 169, 179, 189, 200, 212, 223};
	
	protected JCheckBox buzzerCheckBox;

	public OrderwireProvPane(String name, TabbedView parentView, OrderwireModel orderwireModel) {
		super(name, parentView, orderwireModel, null);
	}

	protected void init() {
		// AIC-specific initialization
		rawValues[0] = rawValuesL2RX_aici;
		rawValues[1] = rawValuesL2TX_aici;
		minSliderValues[0] = 0;
		// With 16 entries, a minimum of -15 puts the transmit maximum at 0; receive runs from 0 to
		// 10.
		minSliderValues[1] = -15;
	}

	protected JPanel getOrderwireGainPanel() {
	  JPanel panel = new JPanel(new GridLayout(1,1,2,4));
	  panel.setPreferredSize(owgDimension);
	  lev2Panel = new JPanel();
	  lev2Panel.setBorder(BorderFactory.createTitledBorder("2-Wire Level"));
	  lev2Panel.add(getGainSliderPanel(0, "RX :")); // RX
	  lev2Panel.add(getGainSliderPanel(1, "TX :")); // TX
	  panel.add(lev2Panel);
	  setOrientation();
	  return panel;
	}

	protected JPanel getOrderwireBuzzerPanel() {
	  JPanel panel = new JPanel(new BorderLayout());
	  panel.setBorder(BorderFactory.createTitledBorder("Buzzer"));
	  buzzerCheckBox = new JCheckBox("Buzzer On");
	  // Users without authorization get a disabled box with no listener, so they cannot mark the
	  // pane dirty.
	  if (isUserAuthorized())
	    buzzerCheckBox.addActionListener(this);
	  else
	    buzzerCheckBox.setEnabled(false);
	  
	  panel.add(buzzerCheckBox, BorderLayout.WEST);
	  return panel;
	}
	
	protected boolean getBuzzerValue() {
	  return buzzerCheckBox.isSelected();
	}
	
	protected void setBuzzerValue(boolean buzzerOn) {
	  buzzerCheckBox.setSelected(buzzerOn);
	}
	
	protected int getNumSliders() {
		return NUM_SLIDERS;
	}
	
	protected JSlider createSlider(int orientation, int sliderID) {
		int sliderMinPosn = minSliderValues[sliderID];
		// For example, slider 1 gives -15 + 16 - 1 = 0.
		int sliderMaxPosn = sliderMinPosn + rawValues[sliderID].length - 1;
		JSlider slider = new JSlider(orientation, sliderMinPosn, sliderMaxPosn, sliderMinPosn);
		Hashtable labels = new Hashtable();
		if (sliderID == 0) {
			// Tick labels show half the position, so position 5 reads "2.5" and -15 reads "-7.5".
			labels.put(new Integer(0), new JLabel("0.0"));
		    labels.put(new Integer(5), new JLabel("2.5"));
		    labels.put(new Integer(10), new JLabel("5.0"));
		    slider.setLabelTable(labels);
		} else if (sliderID == 1) {
			labels.put(new Integer(-15), new JLabel("-7.5"));
		    labels.put(new Integer(-10), new JLabel("-5.0"));
		    labels.put(new Integer(-5), new JLabel("-2.5"));
		    labels.put(new Integer(0), new JLabel("0.0"));
		    slider.setLabelTable(labels);
		}
		return slider;
	}
	
	protected void setSliderValueLabel(int sliderID, int newValue) {
		JLabel label = sliderValueLabels[sliderID];
		// Both sliders display half the position, so 5 shows "+2.5", 0 shows "+0.0" and -15 shows
		// "-7.5".
		if (newValue >= 0) {
			if (sliderID == 0 || sliderID == 1) {
				label.setText("+" + Double.toString(newValue/2.0));
			} else {
				label.setText("+" + Integer.toString(newValue));
			}
		} else {
			if (sliderID == 0 || sliderID == 1) {
				label.setText(Double.toString(newValue/2.0));
			} else {
				label.setText(Integer.toString(newValue));
			}
		}
		label.repaint();
	}

	protected void setOrientation() {
		int numRows, numCols;
		// Vertical sliders sit side by side in one row; horizontal sliders stack in two rows.
		if (sliderOrientation == JSlider.VERTICAL) {
			numRows = 1;
			numCols = 2;
		} else {
			numRows = 2;
			numCols = 1;
		}
		lev2Panel.setLayout(new GridLayout(numRows, numCols, 4, 4));
		for (int i=0; i<sliders.length; i++) {
			sliders[i].setOrientation(sliderOrientation);
		}
		lev2Panel.invalidate();
		repaint();
	}
	
	public void actionPerformed(ActionEvent ae) {
	  // Any toggle marks the pane dirty, even one that restores the earlier state.
	  setDirty();
	}
	
	protected void refreshFromNe() {
		// 2-wire
		settings = model.settings();
		// Index 0 is receive and index 1 is transmit, matching the order in which
		// getOrderwireGainPanel adds them.
		setSliderFromRawValue(0, settings.level2wRcv);
		setSliderFromRawValue(1, settings.level2wXmt);
		// buzzer
		setBuzzerValue(settings.buzzer);
	}
	
	public void updateSettings() {
		// 2-wire
		settings.level2wRcv = getSliderRawValue(0);
		settings.level2wXmt = getSliderRawValue(1);
		// buzzer
		settings.buzzer = getBuzzerValue();
	}
	
	public boolean hasSubTabs() {
		return false;
	}
	
    public CSHelpID getHelpID()
    {
        return CSHelpConst.OrderwireProvPane;
    }
}
