package sellatix.cms.ui.shelf;

import sellatix.cms.idl.Synchronization.eBits;
import sellatix.cms.idl.Synchronization.eBitsFacility;
import sellatix.cms.model.SynchronizationModel;
import sellatix.cms.ui.TabbedView;
import sellatix.util.EMC;
import sellatix.util.ErrorMsg;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 *
 * SonetSppTimingBitsPane - JPanel added to the SPP pane.
 * This class provides the interface to control external timing 
 * source parameters for BITS-In,BITS-Out on SPP pane for SONET platforms.
 *
 */

public class SonetSppTimingBitsPane extends AbstractSppTimingBitsPane
{
    /**
     * Constructor 
     *
     * @param   containerId Container identifier
     * @param   parent      Parent view
     * @param   syncModel   Synchronization Model object
     */
    public SonetSppTimingBitsPane(String containerId, TabbedView parent, 
        SynchronizationModel syncModel) 
    {
        super(containerId, parent, syncModel);        
    }
    
    /**
     * Get the bitsProvPane according to the current platform.
     */
    public AbstractBitsProvPane getBitsProvPane(String facId, TabbedView view, 
        AbstractSppTimingBitsPane timingBits, eBits bits) 
    {
        return new SonetBitsProvPane(facId, view, timingBits, bits, syncModel);
    }
    
    /**
     * Set the BITS In timing pane
     */
    public JPanel createBitsInTimingBox() 
    {        
        JPanel pane = new JPanel();
        pane.setLayout(new BorderLayout());
        pane.setBorder(BorderFactory.createTitledBorder("BITS In"));

        // Facility type box and label
        facilityIn = new JComboBox(bits1.getBitsChoices(0));
        facilityIn.addActionListener(this);
        pane.add(createFacilityType(facilityIn), "North");
        enableFacilityType(facilityIn);
        
        JPanel opts = new JPanel(null);
        JPanel rowtags = new JPanel(null);
        JPanel bits1opts = new JPanel(null);
        JPanel bits2opts = new JPanel(null);
        int numCols = 2;
        // A third grid column is added for BITS-2 when the platform supports it.
        if (pci.supportsBits2())
            numCols++;
        opts.setLayout(new GridLayout(0,numCols,5,5));
        opts.setBorder(BorderFactory.createTitledBorder(""));
        rowtags.setLayout(new GridLayout(0,1,5,5));
        bits1opts.setLayout(new GridLayout(0,1,5,5));
        bits2opts.setLayout(new GridLayout(0,1,5,5));

        // A blank row-tag cell lines up with the "BITS-1" heading so each label stays on the row
        // of its control.
        rowtags.add(new JLabel(""));
        bits1opts.add(new JLabel("BITS-1"));

        // Bits In State
        rowtags.add(new JLabel("BITS In State: "));
        bits1opts.add(bits1.createBitsInState());

        // Bits In Coding
        rowtags.add(new JLabel("Coding: "));
        bits1opts.add(bits1.createBitsInCoding());

        // Bits In Framing
        rowtags.add(new JLabel("Framing: "));
        bits1opts.add(bits1.createBitsInFraming());

        // Bits In SSM enabled/disabled
        rowtags.add(new JLabel("Sync. Messaging: "));        
        bits1opts.add(bits1.createBitsInSsmToggle());
        
        if (pci.showAdminSSM()) {
            rowtags.add(new JLabel("Admin. SSM: "));
            bits1opts.add(bits1.createBitsInAdminSsm());
        }
        
        opts.add(rowtags);
        opts.add(bits1opts);

        // The BITS-2 column has no labels of its own and reuses the row tags, so its controls must
        // be added in the same order and under the same conditions as BITS-1.
        if (pci.supportsBits2()) {
                bits2opts.add(new JLabel("BITS-2"));
                bits2opts.add(bits2.createBitsInState());                                        
                bits2opts.add(bits2.createBitsInCoding());                                      
                bits2opts.add(bits2.createBitsInFraming());                                      
                bits2opts.add(bits2.createBitsInSsmToggle());
                if (pci.showAdminSSM()) {
                    bits2opts.add(bits2.createBitsInAdminSsm());
                }
                opts.add(bits2opts);
        }        
        
        // Options panel goes in center
        pane.add(opts);

        return pane;
    }

    /**
     * Set the BITS Out timing pane
     */
    public JPanel createBitsOutTimingBox() 
    {      
        JPanel pane = new JPanel();
        pane.setLayout(new BorderLayout());
        pane.setBorder(BorderFactory.createTitledBorder("BITS Out"));

        // Facility type box and label
        facilityOut = new JComboBox(bits1.getBitsChoices(1));
        facilityOut.addActionListener(this);
        pane.add(createFacilityType(facilityOut), "North");
        enableFacilityType(facilityOut);
        
        JPanel opts = new JPanel(null);
        JPanel rowtags = new JPanel(null);
        JPanel bits1opts = new JPanel(null);
        JPanel bits2opts = new JPanel(null);
        int numCols = 2;
        if (pci.supportsBits2())
            numCols++;
        opts.setLayout(new GridLayout(0,numCols,5,5));
        opts.setBorder(BorderFactory.createTitledBorder(""));
        rowtags.setLayout(new GridLayout(0,1,5,5));
        bits1opts.setLayout(new GridLayout(0,1,5,5));
        bits2opts.setLayout(new GridLayout(0,1,5,5));

        rowtags.add(new JLabel(""));
        bits1opts.add(new JLabel("BITS-1"));

        if (pci.isBitsOutStateProvisionable()) {
            rowtags.add(new JLabel("BITS Out State: "));
            bits1opts.add(bits1.createBitsOutState());
        }

        // Bits Out Coding
        rowtags.add(new JLabel("Coding: "));
        bits1opts.add(bits1.createBitsOutCoding());

        // Bits Out Framing
        rowtags.add(new JLabel("Framing: "));
        bits1opts.add(bits1.createBitsOutFraming());

        // Bits Out AIS threshold
        if (pci.isAISThresholdProvisionable()) {
            rowtags.add(new JLabel("AIS Threshold: "));
            bits1opts.add(bits1.createBitsOutAisTh());
        }
        
        // Bits Out LBO
        rowtags.add(new JLabel("LBO: "));
        // The LBO box exists only in the SONET pane, hence the cast.
        bits1opts.add(((SonetBitsProvPane)bits1).createBitsOutLBO());

        opts.add(rowtags);
        opts.add(bits1opts);

        if (pci.supportsBits2()) {
            bits2opts.add(new JLabel("BITS-2"));
            if (pci.isBitsOutStateProvisionable())
                bits2opts.add(bits2.createBitsOutState());                                        
            bits2opts.add(bits2.createBitsOutCoding());                                      
            bits2opts.add(bits2.createBitsOutFraming());                                      
            if (pci.isAISThresholdProvisionable())
                bits2opts.add(bits2.createBitsOutAisTh());
            bits2opts.add(((SonetBitsProvPane)bits2).createBitsOutLBO());
            opts.add(bits2opts);
        }
        
        // Options panel goes in center
        pane.add(opts);
        return pane;
    }

    /**
     * Respond to action events generated by all component boxes
     *
     * @param   e   Event received
     */
    public void actionPerformed(ActionEvent e)
    {
        Object  source = e.getSource();

        if (source == facilityIn) {                
            // 64K timing needs a capable controller; otherwise an error is shown and the selection
            // goes back to index 0, which is DS1.
            if (isBits64K(0) && !supports64KTiming())                 
            {
                ErrorMsg.displayError(this, EMC.EID_INVALID_CONTROLLER_CARD);
                facilityIn.setSelectedIndex(0);
                return;
            }
            bits1.updateBitsInValues();
            if (pci.supportsBits2())
                bits2.updateBitsInValues();

            // With 64K input, BITS-Out may be chosen on its own and is enabled here; any other
            // input forces BITS-Out to the same index and locks it.
            if (isBits64K(0)) {
                if (!facilityOut.isEnabled()) {
                    enableComponent(facilityOut);
                    ((SonetBitsProvPane)bits1).updateBitsOutValues();
                    if (pci.supportsBits2())
                        ((SonetBitsProvPane)bits2).updateBitsOutValues();
                }
            }
            else {
                facilityOut.setSelectedIndex(facilityIn.getSelectedIndex());
                facilityOut.setEnabled(false);
            }
            
        }
        else if (source == facilityOut) {
            // As with BITS-In, a rejected BITS-Out choice goes back to index 0, which is DS1.
            if (isBits64K(1) && !supports64KTiming())
            {
                ErrorMsg.displayError(this, EMC.EID_INVALID_CONTROLLER_CARD);
                facilityOut.setSelectedIndex(0);
                return;
            }
            ((SonetBitsProvPane)bits1).updateBitsOutValues();
            if (pci.supportsBits2())
                ((SonetBitsProvPane)bits2).updateBitsOutValues();            
        }
        setDirty();
    }    

    /**
     * refreshBitsFacilities - refresh the BITS facilities and
     * enable the facility type boxes accordingly.
     *
     * @throws  Exception
     */    
    protected void refreshBitsFacilities() throws Exception {
        super.refreshBitsFacilities();
                
        // In line mode, BITS-In cannot be chosen and only BITS-Out follows the item count;
        // otherwise BITS-Out is free only with 64K input.
        if (isLineMode()) {
		    facilityIn.setEnabled(false);
		    enableFacilityType(facilityOut);
        }
        else {
            if (isBits64K(0)) {
                enableComponent(facilityIn);
                enableComponent(facilityOut);
            }
            else {
                enableFacilityType(facilityIn);
                facilityOut.setEnabled(false);
            }
        }
    }
        
    /**
     * enableFacilityType - Enable or disable the facility type
     * select box, based on the number of items in it.
     *
     * @param   facType Facility type combo box
     */
    private void enableFacilityType(JComboBox facType) {
        // A box with a single choice has nothing to select, so it stays disabled.
        if (facType.getItemCount() == 1)
            facType.setEnabled(false);
        else
            enableComponent(facType);
    }
    
    /**
      * getFacilityTypeSelection - get the eBitsFacility value for the
      * given facility index.
      *
      * @param   fac Facility index
      */
     public eBitsFacility getFacilityTypeSelection(int fac)  {
         // Index 0 is T1 (DS1); every other index maps to 64K, matching the order of the choice
         // arrays.
         return (fac == 0 ? eBitsFacility.BITS_T1 : eBitsFacility.BITS_64K);
     }
     
      /**
       * getFacilityTypeIndex - get the facility type index for the
       * given facility type value.
       *
       * @param   fac Facility type value
       */
      public int getFacilityTypeIndex(eBitsFacility fac)  {
          return (fac == eBitsFacility.BITS_T1 ? 0 : 1);
      }
      
    /**
     * isBits64K - check if the facility for which this Pane is serving is 
     * part of the BITS-64KHz pair
     *
     * @param   bitsIndex   0 = BITS-In; 1 = BITS-Out
     * @return  True if BITS-64KHz
     */
    public boolean isBits64K(int bitsIndex) {
        // Facility index 1 is the second entry in the facility choices, which is 64K.
        if ( ( bitsIndex == 0 &&  getBitsInFacilityType() == 1) ||
             ( bitsIndex == 1 && getBitsOutFacilityType() == 1))
            return true;
        else
        return false;
    }
    
    /**
     * isBits2M - check if the facility for which this Pane is serving is 
     * part of the BITS-2Mbps-Unbalanced/Balanced pair
     *
     * @param   bitsIndex   0 = BITS-In; 1 = BITS-Out
     * @return  True if BITS-2M
     */
    public boolean isBits2M(int bitsIndex)  {
        // Not supported in SONET.
        return false;
    }    
    
    /**
     * destroy
     */
    
    public void destroy()
    {
        // Listeners are removed before the references are cleared, so a destroyed pane receives no
        // more events.
        if (facilityIn != null) { 
            facilityIn.removeActionListener(this);
            facilityIn = null;
        }
        if (facilityOut != null) {
            facilityOut.removeActionListener(this);
            facilityOut = null;
        }
        super.destroy();
    }    
}
