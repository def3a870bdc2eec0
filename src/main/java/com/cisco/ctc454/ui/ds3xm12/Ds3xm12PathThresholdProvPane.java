/*
 * Builds the electrical path threshold provisioning pane for the card. It picks a near-end or
 * far-end DS1 threshold pane and installs its own button panel. The panel's radio buttons select
 * near or far end, a 15-minute or 1-day period, and DS1, DS3 P-bit or DS3 CP-bit, and its show
 * button calls refreshAction. An item listener on the Near End button keeps P-bit selectable only
 * while near end is chosen.
 */
package com.cisco.ctc454.ui.ds3xm12;

import sellatix.cms.idl.Ds123Media.eThresholdType;
import sellatix.cms.model.Ds123LineModel;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.ds123.Ds123PathThresholdsPane;
import sellatix.cms.ui.ds3xm.Ds3xmPathThresholdProvPane;
import sellatix.util.SDebug;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

/**
 * Class for the Path Thresholds provisioning for Ds3xm12.
 *
 */
public class Ds3xm12PathThresholdProvPane extends Ds3xmPathThresholdProvPane {

    public Ds3xm12PathThresholdProvPane(String label, TabbedView tabbedView, Ds123LineModel[] ds3Models, CSHelpID helpID) {
        super(label, tabbedView, ds3Models, helpID);
    }

    protected Ds123PathThresholdsPane getDs1ThresholdsPane(String label, eThresholdType intervalType, boolean isNE, CSHelpID helpID) {
        // isNE alone picks the pane class; both variants get the inherited ds1Models and the
        // parent view.
        if (isNE)
            return new Ds3xm12Ds1ThresholdProvPane(label, getParentView(), ds1Models, intervalType, isNE, helpID);
        else
            return new Ds3xm12Ds1FEThresholdProvPane(label, getParentView(), ds1Models, intervalType, isNE, helpID);

    }

    protected Ds3xmThresholdButtonPanel getButtonPanel() {
        // The button panel.
        buttonPanel = new Ds3xm12ThresholdButtonPanel();
        // The panel is also kept in the inherited buttonPanel field, so later code can reach the
        // same instance that is returned.
        return buttonPanel;
    }

    // button panel section!
    protected class Ds3xm12ThresholdButtonPanel extends Ds3xmPathThresholdProvPane.Ds3xmThresholdButtonPanel {

        public Ds3xm12ThresholdButtonPanel() {
            super();
        }

        /**
         * Defaults are 15 Min, Near End and Ds3 PBit, which is consistent with PBit being allowed
         * only for near end. showButton is not created here, so it must already exist when
         * initialize runs or the listener setup throws a NullPointerException.
         */
        protected void initialize() {
            button15Min = new JRadioButton("15 Min", true);
            button1Day = new JRadioButton("1 Day");
            buttonNE = new JRadioButton("Near End", true);
            buttonFE = new JRadioButton("Far End");
            buttonDs1 = new JRadioButton("Ds1");
            buttonDs3PBit = new JRadioButton("Ds3 PBit", true);
            buttonDs3CPBit = new JRadioButton("Ds3 CPBit");
            // DS1, PBit and CPBit share one group, so exactly one of the three is selected at a
            // time.
            secDs3ButtonGroup = new ButtonGroup();
            secDs3ButtonGroup.add(buttonDs1);
            secDs3ButtonGroup.add(buttonDs3PBit);
            secDs3ButtonGroup.add(buttonDs3CPBit);
            periodButtonGroup = new ButtonGroup();
            periodButtonGroup.add(button15Min);
            periodButtonGroup.add(button1Day);
            endButtonGroup = new ButtonGroup();
            endButtonGroup.add(buttonNE);
            endButtonGroup.add(buttonFE);

            showButton.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent ae) {
                    refreshAction();
                }
            });
            
            // Limit the selectivity of the Secondary DS3 Buttons: PBit is only available for Near End.
            buttonNE.addItemListener(new ItemListener() {
                public void itemStateChanged(ItemEvent ie) {
                    // The event source is buttonNE, so this branch runs when Near End becomes
                    // selected and re-enables PBit.
                    if(((JRadioButton)ie.getSource()).isSelected()){
                        buttonDs3PBit.setEnabled(true);
                    } else {
                        // Moves the selection to CPBit before disabling PBit so no disabled button
                        // stays selected. For example, with Near End and PBit selected, clicking
                        // Far End selects CPBit and greys out PBit. If DS1 was selected, it is
                        // left as it is.
                        if(buttonDs3PBit.isSelected()){
                            buttonDs3PBit.setSelected(false);
                            buttonDs3CPBit.setSelected(true);
                        }
                        buttonDs3PBit.setEnabled(false);
                    }
                }
            });
            
            // Lay out the button panels.
            JPanel leftPanel = new JPanel(new BorderLayout());
            leftPanel.add(buttonNE, BorderLayout.NORTH); //pick ne or fe
            leftPanel.add(buttonFE, BorderLayout.SOUTH);
            JPanel periodPanel = new JPanel(new BorderLayout());
            periodPanel.add(button15Min, BorderLayout.NORTH); //pick 15 min or
            // 1 day
            periodPanel.add(button1Day, BorderLayout.SOUTH);
            JPanel DS3Panel = new JPanel(new BorderLayout());
            DS3Panel.add(buttonDs3PBit, BorderLayout.NORTH);
            DS3Panel.add(buttonDs3CPBit, BorderLayout.SOUTH);
            JPanel rightPanel = new JPanel(new BorderLayout());
            rightPanel.add(buttonDs1, BorderLayout.NORTH);

            //put all together with the show button.
            this.setLayout(new FlowLayout(FlowLayout.LEFT));
            this.add(leftPanel);
            this.add(periodPanel);
            this.add(DS3Panel);
            this.add(rightPanel);
            this.add(showButton);
            this.setPreferredSize(new Dimension(800, 50));
        }
    }

    private static final SDebug db = new SDebug(
            "Pane.Ds3xm12PathThresholdProvPane");
}
