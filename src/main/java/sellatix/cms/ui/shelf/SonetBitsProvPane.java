package sellatix.cms.ui.shelf;

import sellatix.cms.idl.Common.eAdminState;
import sellatix.cms.idl.Common.eQualityLevel;
import sellatix.cms.idl.Ds123Media.eLineCoding;
import sellatix.cms.idl.Ds123Media.eLineType;
import sellatix.cms.idl.Ds123Media.eSaBit;
import sellatix.cms.idl.Synchronization.eBits;
import sellatix.cms.idl.Synchronization.eBitsLBO;
import sellatix.cms.idl.Synchronization.eCableType;
import sellatix.cms.idl.Synchronization.sBitsConfig;
import sellatix.cms.model.Attribute;
import sellatix.cms.model.SynchronizationModel;
import sellatix.cms.ui.TabbedView;
import sellatix.util.SONETTDMTerminology;

import java.awt.event.ActionEvent;

import javax.swing.JComboBox;

/**
 *
 * SonetBitsProvPane - implementation of AbstractBitsProvPane
 * tailored for Sonet shelves.
 */
public class SonetBitsProvPane extends AbstractBitsProvPane 
{
    /**
     * Choice arrays
     */
    private static final String bitsInChoices[] = {"DS1", "64Khz+8Khz"};
    /**
     * The order of each array is its selection index, and the get...FromSelection and get...Index
     * methods depend on that order.
     */
    private static final String bitsOutChoices[] = {"DS1", "6Mhz"};
    private static final String codingChoices[] = {"B8ZS", "AMI"};
    private static final String framingChoices[] = {"SF (D4)", "ESF", NA};
    /**
     * The index of each entry is passed straight to eBitsLBO.from_int, so the order must match
     * that enum.
     */
    private static final String lboChoices[] = {"0-133 ft",
                                                "134-266 ft",
                                                "267-399 ft",
                                                "400-533 ft",
                                                "534-655 ft"};
    /**
     * Index 0 holds primary-state term 1 and index 1 holds term 0; getAdminStateFromSelection maps
     * index 0 to ADMIN_OOS_DSBLD.
     */
    protected static final String[] stateChoices =  {
            SONETTDMTerminology.instance().getTermForPrimaryState(1),
            SONETTDMTerminology.instance().getTermForPrimaryState(0)
        };

        
    /***************** Instance vbls ****************/
    private SynchronizationModel syncModel;
    
    /***************** Methods ****************/
        
    /**
     * constructor
     * @param   facId   Facility instance.
     * @param   view    Timing/Bits container
     * @param   timingBits  Parent timing/bits pane
     * @param   bits    Specify the Bits instance number (0|1)
     * @param   syncModel Synchronization model
     */
    public SonetBitsProvPane(String facId, TabbedView view, 
                    AbstractSppTimingBitsPane timingBits, 
                    eBits bits, SynchronizationModel syncModel) 
    {
        super(facId, view, timingBits, bits);
        this.syncModel = syncModel;
    }
    
    /**
     * getStateChoices
     * @return  the list of translated strings to be used for state choices.
     */
    protected String[] getStateChoices() {
        return stateChoices;
    }
    
    /**
     * getAdminStateFromSelection - get the adminState value corresponding
     * to the selection index.
     * @param   selection Selection index
     * @return
     */
    private eAdminState getAdminStateFromSelection(int selection) {
        // Any index other than 0 maps to ADMIN_IS.
        return (selection == 0 ? eAdminState.ADMIN_OOS_DSBLD :
                                                     eAdminState.ADMIN_IS);
    }
    
    /**
     * getCodingFromSelection - get the coding value corresponding
     * to the selection index.
     * @param   selection Selection index
     * @return
     */
    private eLineCoding getCodingFromSelection(int selection) {
        return (selection == 0 ? eLineCoding.B8ZS :
                                                     eLineCoding.AMI);
    }
    
    /**
     * getFramingFromSelection - get the framing value corresponding
     * to the selection index.
     * @param   selection Selection index
     * @return
     */
    private eLineType getFramingFromSelection(int selection) {
        // Anything other than D4 or ESF stays N/A.
        eLineType lt = eLineType.LINETYPE_NOT_APPLICABLE;
        
        // Index 2 (NA) and any other index fall through to LINETYPE_NOT_APPLICABLE.
        if (selection == 0)
            lt = eLineType.D4;
        else if (selection == 1)
            lt = eLineType.ESF;

        return lt;
    }
    
    /**
     * getFramingIndex - get the framing selection index
     * for the given framing value.
     * @param   lt      Framing value
     * @return  Framing selection index
     */    
    private int getFramingIndex(eLineType lt) {
        // Figure out the index
        int index;
        // This reverses getFramingFromSelection for the raw enum values 1, 0 and 15; an unknown
        // value is logged and falls back to the first entry.
        switch (lt.value()) {
            case 15: 
                index = 2; break;
            case 0: 
                index = 1; break;
            case 1: 
                index = 0; break;
            default:
                db.println("Invalid framing type " + lt.value());
                index = 0; break;            
        }
        
        return index;
    }
    
    /********************************** Abstract methods **********************************/
    
    /**
     * getFacilityChoices - return an array of Strings that 
     * represent the set of available facility types for the
     * given index (0 = BITS-In; otherwise BITS-Out).
     *      
     */
    public String[] getFacilityChoices(int n) {
        return (n==0 ? bitsInChoices : bitsOutChoices);
    }
    
    /**
     * getCodingChoices - return an array of Strings that 
     * represent the set of available line codings.
     *      
     */
    protected String[] getCodingChoices() {
        return codingChoices;
    }

    /**
     * getFramingChoices - return an array of Strings that 
     * represent the set of available framings.
     *      
     */
    protected String[] getFramingChoices() {
        return framingChoices;
    }

    /**
     * getQualityChoices - return an array of Attributes that 
     * represent the synchronization quality level choices.
     *      
     */
    public Attribute[] getQualityChoices() {
        return attrMap.getAttributeArray("timingSonetSsmQuality");
    }
    
    /**
     * getQualityAttribute - get the Attribute object for the given quality.
     *      
     * @param   qualIdx Index by which Attribute is obtained
     * @return  Attribute object
     */
    private Attribute getQualityAttribute(int qualIdx) {
        return attrMap.getAttributeForVal("timingSonetSsmQuality", qualIdx);
    }

    /** 
     * createBitsOutLBO - constructs and returns the BITS Out LBO selection box.
     * @return  Bits Out LBO selection box, as a JComboBox
     */
    public JComboBox createBitsOutLBO() {
        lboCB = new JComboBox(lboChoices);
        lboCB.setName("LBO");
        lboCB.addActionListener(this);
        enableComponent(lboCB);
        return lboCB;
    }

    /**
     * Update the Framing, Coding, AIS threshold 
     * option list when bits in type is changed. 
     */
    public void updateBitsInValues() 
    {
        // A 64K BITS-In facility forces the second coding entry (AMI) before the superclass
        // updates the dependent options.
        if (parent.isBits64K(0)) 
            codingBitsInCB.setSelectedIndex(1);
        
        super.updateBitsInValues();
    }
    
    /**
     * Update the Framing, Coding, AIS threshold 
     * option list when bits out type is changed. 
     */
    public void updateBitsOutValues() 
    {        
        // Same rule for BITS-Out: a 64K facility forces AMI coding.
        if (parent.isBits64K(1)) 
            codingBitsOutCB.setSelectedIndex(1);
        
        super.updateBitsOutValues();
    }
    
    /**
     * Respond to action events generated by all component boxes
     *
     * @param   e   Event received
     */
    public void actionPerformed(ActionEvent e)
    {
        super.actionPerformed(e);
    }
    
    /**
     * applyChangesToModel - apply the changes contained in the pane
     * to the model.
     *
     * @throws Exception
     */
    public void applyChangesToModel() throws Exception 
    {
        sBitsConfig      bcfg = new sBitsConfig();                
        
        if (db.on()) 
            db.println("enter SBPP.applyChangesToModel");
            
        // Set field values for BITS In timing
        
        bcfg.facilityType = parent.getFacilityTypeSelection(parent.getBitsInFacilityType());
        bcfg.adminState   = getAdminStateFromSelection(stateBitsInCB.getSelectedIndex());
        bcfg.coding   = getCodingFromSelection(codingBitsInCB.getSelectedIndex());

        bcfg.framing = getFramingFromSelection(framingBitsInCB.getSelectedIndex());
        bcfg.syncMessageIn  = ssmEnabledBitsInCB.isSelected();
        // When admin SSM is hidden, or the AIS threshold cannot be provisioned, the value written
        // is STU.
        if (pci.showAdminSSM())
            bcfg.assumedQuality = getQualitySelection(
                (Attribute)adminSsmBitsInCB.getSelectedItem());
        else
            bcfg.assumedQuality = eQualityLevel.STU;

        // Set field values for BITS Out timing
        bcfg.facilityTypeBitsOut = parent.getFacilityTypeSelection(parent.getBitsOutFacilityType());
        // If BITS-Out state cannot be provisioned, adminStateBitsOut keeps the default from the
        // new sBitsConfig.
        if (pci.isBitsOutStateProvisionable())
            bcfg.adminStateBitsOut  = getAdminStateFromSelection(stateBitsOutCB.getSelectedIndex());
        bcfg.codingBitsOut = getCodingFromSelection(codingBitsOutCB.getSelectedIndex());
        bcfg.framingBitsOut  = getFramingFromSelection(framingBitsOutCB.getSelectedIndex());
        if (pci.isAISThresholdProvisionable())
            bcfg.aisThreshold = getQualitySelection((Attribute)qualityCB.getSelectedItem());
        else
            bcfg.aisThreshold   = eQualityLevel.STU;
        
        // The LBO selection index is converted directly to the enum value.
        bcfg.bitsLBO        = eBitsLBO.from_int(lboCB.getSelectedIndex());
        // SA bit and cable selection are always written as fixed values on SONET.
        bcfg.saBit          = eSaBit.SA_NONE;
        bcfg.cableSelection = eCableType.PAUSE_100_OHM;
        
        dumpData(bcfg);
        
        syncModel.setBitsConfig(bitsPort, bcfg);

        if (db.on()) 
            db.println("leave SBPP.applyChangesToModel");
    } 
                
    /**
     * refreshFromModel - set fields in the display panel according
     * to the BITS configuration in the synchronization model.
     *
     * @throws Exception
     */
    public void refreshFromModel() throws Exception 
    {        
        if (db.on()) 
            db.println("enter SBPP.refreshFromModel (bitsPort=" + bitsPort.value() + ")");

        Object attrs = null;

        // Set field values for BITS In timing
        
        sBitsConfig bcfg = syncModel.getBitsConfig(bitsPort);

        dumpData(bcfg);

        stateBitsInCB.setSelectedIndex(getAdminStateIndex(bcfg.adminState));
        codingBitsInCB.setSelectedIndex(getCodingIndex(bcfg.coding));
        framingBitsInCB.setSelectedIndex(getFramingIndex(bcfg.framing));
        ssmEnabledBitsInCB.setSelected(bcfg.syncMessageIn);
        if (pci.showAdminSSM()) 
            adminSsmBitsInCB.setSelectedItem(getQualityAttribute(bcfg.assumedQuality.value()));

        if (pci.isBitsOutStateProvisionable())
            stateBitsOutCB.setSelectedIndex(getAdminStateIndex(bcfg.adminStateBitsOut));
        framingBitsOutCB.setSelectedIndex(getFramingIndex(bcfg.framingBitsOut));
        codingBitsOutCB.setSelectedIndex(getCodingIndex(bcfg.codingBitsOut));
        // The quality attribute is selected by value first, then the selection is overwritten by
        // index using the same value; the two agree only when the attribute order matches the
        // quality values.
        if (pci.isAISThresholdProvisionable())               
            qualityCB.setSelectedItem(getQualityAttribute(bcfg.aisThreshold.value()));
        
        if (pci.isAISThresholdProvisionable()) {    
            qualityCB.setSelectedIndex(bcfg.aisThreshold.value());
        }
        // The stored LBO value is used directly as the combo box index, which is the inverse of
        // from_int in applyChangesToModel.
        lboCB.setSelectedIndex(bcfg.bitsLBO.value());
        // Enabling comes after all values are set so that it reflects the loaded configuration.
        enableBitsInComponents();
        enableBitsOutComponents();
        
        if (db.on()) 
            db.println("leave SBPP.refreshFromModel");
    }
    
    /**
     * isSyncMsgFraming - get the given bits instance facility
     * is configured to support sync messaging framing.
     *
     * @param   bitsIndex   0 = BITS-In; 1 = BITS-Out
     * @return  True if facility supports sync message framing
     */    
    protected boolean isSyncMsgFraming(int bitsIndex) {
        // Only the first framing entry, SF (D4), lacks sync-message framing; ESF and NA both
        // return true.
        if (bitsIndex == 0) {
            if (framingBitsInCB.getSelectedIndex() == 0)
                    return false;
            else
                return true;
        }
        else {
            if (framingBitsOutCB.getSelectedIndex() == 0)
                return false;
            else
                return true;
        }
        
    }    
}
