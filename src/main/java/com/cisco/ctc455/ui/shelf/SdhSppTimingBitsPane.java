/*
 * Builds the BITS In and BITS Out sections of the SDH timing pane. Each section is a facility
 * combo box above a three-column grid, where every row pairs a label with the widgets that bits1
 * and bits2 create. Choosing a BITS In facility copies its position to the BITS Out combo and
 * refreshes the in and out values of both panes. A 64K choice is refused and reset to position 0
 * when supports64KTiming() is false. Combo positions map to eBitsFacility values through the fixed
 * positions 0, 1 and 2, and refreshBitsFacilities decides which of the two combos the user may
 * change.
 */
package com.cisco.ctc455.ui.shelf;

import sellatix.cms.idl.Synchronization.eBits;
import sellatix.cms.idl.Synchronization.eBitsFacility;
import sellatix.cms.model.SynchronizationModel;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.shelf.AbstractBitsProvPane;
import sellatix.cms.ui.shelf.AbstractSppTimingBitsPane;
import sellatix.util.EMC;
import sellatix.util.ErrorMsg;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class SdhSppTimingBitsPane extends AbstractSppTimingBitsPane
{
    /**
     * Combo box positions of the facility choices; getFacilityTypeSelection and
     * getFacilityTypeIndex translate between these and eBitsFacility, so the lists from
     * getBitsChoices are read by the same positions.
     */
    private static final int BITS_E1 = 0;
    private static final int BITS_2MHZ = 1;
    private static final int BITS_64K = 2;

    public SdhSppTimingBitsPane(String map, 
                                TabbedView tabbedView,
                                SynchronizationModel syncModel)
    {
        super(map, tabbedView, syncModel);
    }

    public AbstractBitsProvPane getBitsProvPane(String map, 
        TabbedView tabbedView, AbstractSppTimingBitsPane sppTimingBitsPane, eBits bits)
    {
        return new SdhBitsProvPane(map, tabbedView, sppTimingBitsPane, bits, syncModel);
    }

    public JPanel createBitsInTimingBox()
    {
        JPanel bitsInTimingBoxJP = new JPanel();
        bitsInTimingBoxJP.setLayout(new BorderLayout());
        bitsInTimingBoxJP.setBorder(BorderFactory.createTitledBorder("BITS In"));

        // Index 0 asks for the BITS In choices; the listener is attached here, so every later
        // selection change, including setSelectedIndex calls made in actionPerformed, reaches
        // actionPerformed.
        facilityIn = new JComboBox(bits1.getBitsChoices(0));
        facilityIn.addActionListener(this);
        JPanel bitsInFacilityJP = createFacilityType(facilityIn);
        bitsInTimingBoxJP.add(bitsInFacilityJP, BorderLayout.NORTH);

        // With a single facility there is nothing to pick, so the combo is shown but locked;
        // otherwise enableComponent decides its state.
        if(facilityIn.getItemCount() == 1)
        {
            facilityIn.setEnabled(false);
        }
        else
        {
            enableComponent(facilityIn);
        }

        JPanel gridJP = new JPanel(null);
        // Zero rows and three columns make the grid grow one row per three components, so adds
        // must come in label, BITS-1, BITS-2 order or the cells shift into the wrong columns.
        gridJP.setLayout(new GridLayout(0,3,5,5));
        gridJP.setBorder(BorderFactory.createTitledBorder(""));

        gridJP.add(new JLabel(""));
        gridJP.add(new JLabel("BITS-1"));
        gridJP.add(new JLabel("BITS-2"));

        gridJP.add(new JLabel("BITS State: "));
        gridJP.add(bits1.createBitsInState());
        gridJP.add(bits2.createBitsInState());

        gridJP.add(new JLabel("Coding: "));
        gridJP.add(bits1.createBitsInCoding());
        gridJP.add(bits2.createBitsInCoding());

        gridJP.add(new JLabel("Framing: "));
        gridJP.add(bits1.createBitsInFraming());
        gridJP.add(bits2.createBitsInFraming());

        gridJP.add(new JLabel("Sync. Messaging: "));
        gridJP.add(bits1.createBitsInSsmToggle());
        gridJP.add(bits2.createBitsInSsmToggle());

        gridJP.add(new JLabel("Admin. SSM: "));
        gridJP.add(bits1.createBitsInAdminSsm());
        gridJP.add(bits2.createBitsInAdminSsm());

        gridJP.add(new JLabel("Sa Bit: "));
        // Sa Bit widgets exist only on SdhBitsProvPane, so bits1 and bits2 are cast; a pane of any
        // other class here throws ClassCastException.
        gridJP.add(((SdhBitsProvPane)bits1).createBitsInSabit());
        gridJP.add(((SdhBitsProvPane)bits2).createBitsInSabit());

        bitsInTimingBoxJP.add(gridJP);

        return bitsInTimingBoxJP;
    }

    public JPanel createBitsOutTimingBox()
    {
        JPanel bitsOutTimingBoxJP = new JPanel();
        bitsOutTimingBoxJP.setLayout(new BorderLayout());
        bitsOutTimingBoxJP.setBorder(BorderFactory.createTitledBorder("BITS Out"));

        // Index 1 asks for the BITS Out choices; actionPerformed selects the BITS In position in
        // this combo, and if this list were shorter, setSelectedIndex would throw
        // IllegalArgumentException.
        facilityOut = new JComboBox(bits1.getBitsChoices(1));
        facilityOut.addActionListener(this);
        JPanel bitsOutFacilityJP = createFacilityType(facilityOut);
        bitsOutTimingBoxJP.add(bitsOutFacilityJP, BorderLayout.NORTH);

        // BITS Out Facility follows the type of BITS In selected,
        // therefore, disable the dropdown box
        facilityOut.setEnabled(false);

        JPanel gridJP = new JPanel(null);
        gridJP.setLayout(new GridLayout(0,3,5,5));
        gridJP.setBorder(BorderFactory.createTitledBorder(""));

        gridJP.add(new JLabel(""));
        gridJP.add(new JLabel("BITS-1"));
        gridJP.add(new JLabel("BITS-2"));

        // State and AIS Threshold rows appear only when pci allows them, so the grid has six rows
        // with both, four with neither.
        if (pci.isBitsOutStateProvisionable())
        {
            gridJP.add(new JLabel("BITS State: "));
            gridJP.add(bits1.createBitsOutState());
            gridJP.add(bits2.createBitsOutState());
        }

        gridJP.add(new JLabel("Coding: "));
        gridJP.add(bits1.createBitsOutCoding());
        gridJP.add(bits2.createBitsOutCoding());

        gridJP.add(new JLabel("Framing: "));
        gridJP.add(bits1.createBitsOutFraming());
        gridJP.add(bits2.createBitsOutFraming());

        if (pci.isAISThresholdProvisionable())
        {
            gridJP.add(new JLabel("AIS Threshold: "));
            gridJP.add(bits1.createBitsOutAisTh());
            gridJP.add(bits2.createBitsOutAisTh());
        }

        gridJP.add(new JLabel("Sa Bit: "));
        gridJP.add(((SdhBitsProvPane)bits1).createBitsOutSabit());
        gridJP.add(((SdhBitsProvPane)bits2).createBitsOutSabit());

        bitsOutTimingBoxJP.add(gridJP);

        return bitsOutTimingBoxJP;
    }

    /**
     * Every path except a refused 64K choice ends in setDirty, so the pane is marked changed.
     */
    public void actionPerformed(ActionEvent evt)
    {
        Object source = evt.getSource();

        if(source == facilityIn)
        {
            // The 64K check runs before anything is updated; a rejected choice goes back to E1,
            // whose own event then updates the values.
            if(isBits64K(0) && !supports64KTiming())
            {
                ErrorMsg.displayError(this,EMC.EID_INVALID_CONTROLLER_CARD);
                facilityIn.setSelectedIndex(0);
                return;
            }

            bits1.updateBitsInValues();
            bits2.updateBitsInValues();

            // setSelectedIndex fires facilityOut's own action event, so the facilityOut branch
            // runs nested here before the out values are refreshed again on the next lines.
            facilityOut.setSelectedIndex(facilityIn.getSelectedIndex());

            bits1.updateBitsOutValues();
            bits2.updateBitsOutValues();
        }
        else if(source == facilityOut)
        {
            if(isBits64K(1) && !supports64KTiming())
            {
                ErrorMsg.displayError(this, EMC.EID_INVALID_CONTROLLER_CARD);
                facilityOut.setSelectedIndex(0);
                return;
            }

            bits1.updateBitsOutValues();
            bits2.updateBitsOutValues();
        }

        setDirty();
    }

    protected void refreshBitsFacilities() throws Exception
    {
        super.refreshBitsFacilities();

        // In line mode BITS Out is editable and BITS In is locked, otherwise the reverse;
        // enableComponent is called here whatever the number of BITS In choices.
        if (isLineMode())
        {
            facilityIn.setEnabled(false);
            enableComponent(facilityOut);
        }
        else
        {
            enableComponent(facilityIn);
            facilityOut.setEnabled(false);
        }
    }

    public eBitsFacility getFacilityTypeSelection(int facilityTypeSelection)
    {
        // Position 0 gives BITS_E1 and 1 gives BITS_2MHZ; every other value, including -1 for no
        // selection, falls through to BITS_64K.
        if (facilityTypeSelection == BITS_E1)
            return eBitsFacility.BITS_E1;

        else if (facilityTypeSelection == BITS_2MHZ)
            return eBitsFacility.BITS_2MHZ;

        else
            return eBitsFacility.BITS_64K;
    }

    public int getFacilityTypeIndex(eBitsFacility bitsFacilityType)
    {
        // Keyed on the facility's numeric value: 1 maps to position 0, 3 to position 1, and any
        // other value to position 2.
        switch(bitsFacilityType.value())
        {
            case 1:
            {
                return BITS_E1;
            }
            case 3:
            {
                return BITS_2MHZ;
            }
            default:
            {
                return BITS_64K;
            }
        }
    }

    // type 0 is BITS In, type 1 is BITS Out
    public boolean isBits64K(int type)
    {
        // Only types 0 and 1 are recognised, and any other type returns false; for example, type 1
        // with BITS Out at position 2 gives true.
        if(type == 0 && getBitsInFacilityType() == BITS_64K ||
           type == 1 && getBitsOutFacilityType() == BITS_64K)
            return true;
        else
            return false;
    }

    public boolean isBits2M(int type)
    {
        if(type == 0 && getBitsInFacilityType() == BITS_2MHZ ||
           type == 1 && getBitsOutFacilityType() == BITS_2MHZ)
            return true;
        else
            return false;
    }

    public void destroy()
    {
        super.destroy();
    }
}
