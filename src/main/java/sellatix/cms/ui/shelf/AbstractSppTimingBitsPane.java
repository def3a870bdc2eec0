package sellatix.cms.ui.shelf;

import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.idl.Synchronization.eBits;
import sellatix.cms.idl.Synchronization.eBitsFacility;
import sellatix.cms.idl.Synchronization.eTimingMode;
import sellatix.cms.idl.Synchronization.sBitsConfig;
import sellatix.cms.idl.Synchronization.xSyncProvError;
import sellatix.cms.model.CmsCommFailException;
import sellatix.cms.model.EntityTableModel;
import sellatix.cms.model.IChassisModel;
import sellatix.cms.model.NoSuchEquipment;
import sellatix.cms.model.SecurityLevel;
import sellatix.cms.model.SynchronizationModel;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.NodeProvPane;
import sellatix.cms.ui.TabbedView;
import sellatix.util.EMC;
import sellatix.util.ErrorMsg;
import sellatix.util.SDebug;
import sellatix.util.gui.UScrollPane;

import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Observable;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * <code>NodeProvPane</code> for the Provisioning > Timing > BITS top level tab.
 */
public abstract class AbstractSppTimingBitsPane
    extends NodeProvPane
    implements ActionListener
{
    /**
     * Selectors for the BITS input and output sides.
     */
    protected static final int BITS_IN = 0;
    protected static final int BITS_OUT = 1;
    
    public static final int BITS_1 = 0;
    public static final int BITS_2 = 1;

    protected SynchronizationModel syncModel;
    protected AbstractBitsProvPane bits1, bits2;

    protected JComboBox facilityIn, facilityOut;
    
    /**
     * Creates an instance of <code>AbstractSppTimingBitsPane</code>.
     */
    public AbstractSppTimingBitsPane(String name, TabbedView ui,
                                     SynchronizationModel syncModel)
    {
        super(name, ui);
        this.syncModel = syncModel;
    }
    
    public abstract AbstractBitsProvPane getBitsProvPane(String name,
                                                         TabbedView ui,
                                                         AbstractSppTimingBitsPane parentSTBFP,
                                                         eBits bits);

    protected abstract JPanel createBitsInTimingBox();
    
    protected abstract JPanel createBitsOutTimingBox();
    
    public abstract void actionPerformed(ActionEvent e);
    
    public abstract eBitsFacility getFacilityTypeSelection(int which);
    
    public abstract int getFacilityTypeIndex(eBitsFacility facilityType);
    
    public abstract boolean isBits64K(int which);
    
    public abstract boolean isBits2M(int which);

    /** helper to create the Facility Type line holding the given combo box. */
    protected JPanel createFacilityType(JComboBox facilityT)
    {
        JPanel facTPan = new JPanel(new FlowLayout(FlowLayout.LEFT, 5, 3));
        facTPan.add(new JLabel("Facility Type: "));
        facTPan.add(facilityT);
        
        return facTPan;
    }

    /**
     * Sets the field values in the underlying model from the values currently
     * contained in the data fields of this UI.
     * 
     * @throws  Exception
     */
    public void applyChangesToModel() throws Exception
    {
        if (db.on()) 
            db.println("enter ASSTP.applyChangesToModel");
        try
        {
            // If bits1 throws, bits2 is not applied. bits2 is applied only when the node supports
            // a second BITS.
            bits1.applyChangesToModel();
            if (pci.supportsBits2())
                bits2.applyChangesToModel();
        }
        // report an error when the operation to modify timing fails
        catch (xSyncProvError err)
        {
            // A sync provisioning error is shown as a dialog and not rethrown; any other exception
            // reaches the caller.
            displayErrorDialog();
        }

        if (db.on()) 
            db.println("leave applyChangesToModel");
    }

    /**
     * Sets the data fields in this UI from values stored in the underlying model.
     *
     * @throws  Exception
     */
    public void refreshFromModel() throws Exception
    {
        if (db.on()) 
            db.println("enter STBFP.refreshFromModel");

        try
        {
            // Fills the facility combo boxes first, then each BITS pane. Communication failures
            // are swallowed and logged only when debug is on, so the pane keeps its earlier
            // values.
            refreshBitsFacilities();
            bits1.refreshFromModel();
            if (pci.supportsBits2())
                bits2.refreshFromModel();
        }
        catch (CmsCommFailException cfe)
        {
            if (db.on()) 
            {
                db.println("CommFailure refreshing pane: " + cfe);
                db.printStackTrace(cfe);
            }
        }
        if (db.on()) 
            db.println("leave STBFP.refreshFromModel");
    }

    /**
     * Called when this pane will be presented to the user.
     *
     * @throws  Exception
     */
    public void enteringPage() throws Exception
    {
        // Both panes are created together in init, so both being null means init has not run yet.
        if ((bits1 == null) && (bits2 == null))
            init();		// first time initialization.
        // Observable ignores a second add of the same observer. leavingPage removes it, so updates
        // stop while the pane is hidden.
        if (syncModel != null)
            syncModel.addObserver(this);
        super.enteringPage();
    }

    /**
     * Called when leaving this pane.
     * 
     * @throws Exception
     */
    public void leavingPage() throws Exception
    {
        super.leavingPage();
        if (syncModel != null)
            syncModel.deleteObserver(this);
    }

    /** Setup this pane, but don't refresh data. */
    protected void init()
    {
        if (db.on())
            db.println("init: start");
        setDefaultPrivilegeLevel(SecurityLevel.PROVISIONING);

        // Both panes are created even when the node lacks a second BITS; only apply and refresh
        // skip bits2.
        bits1 = getBitsProvPane(null, parentTV,
                                       this, eBits.BITS_1);
        bits2 = getBitsProvPane(null, parentTV,
                                       this, eBits.BITS_2);
        
        JPanel pan = createVerticalPanel(null);
        pan.add(createBitsInTimingBox());
        pan.add(createBitsOutTimingBox());
        
        UScrollPane scrollPan = new UScrollPane(pan);
        scrollPan.setPreferredSize(TabbedView.TABBED_VIEW_DIM);
        add(scrollPan);

        if (db.on())
            db.println("init: finish");
    }

    /**
     * Used to update this pane when the underlying model changes.  Note that
     * this method should execute quickly, as changes to other observers depend
     * on it.
     */
    public void update(Observable o, Object arg)
    {
        if (db.on())
            db.println("update: start");

        // Hands the work to a refresh request so that observers notified after this one are not
        // held up.
        requestRefresh(this, null);
    }

    /** helper to return the currently-selected BITS input facility type. */
    public int getBitsInFacilityType()
    {
        return facilityIn.getSelectedIndex();
    }
    
    /** helper to return the currently-selected BITS output facility type. */
    public int getBitsOutFacilityType()
    {
        return facilityOut.getSelectedIndex();
    }
    
    /** helper to set the Facility Type values in the combo boxes from the
     BITS-1 configuration. */
    protected void refreshBitsFacilities() throws Exception
    {
        if (db.on()) 
            db.println("refreshBitsFacilities");
        
        // Both combo boxes come from the BITS-1 config: input from facilityType, output from
        // facilityTypeBitsOut.
        sBitsConfig bits = syncModel.getBitsConfig(eBits.BITS_1);
        facilityIn.setSelectedIndex(getFacilityTypeIndex(bits.facilityType));
        facilityOut.setSelectedIndex(getFacilityTypeIndex(bits.facilityTypeBitsOut));
    }

    public boolean isLineMode()
    {
        boolean lineMode = false; 
        try {
            // Missing equipment counts as not line timed. The message prints whether or not debug
            // is on; the stack trace prints only with debug on.
            lineMode = syncModel.getConfig().timingMode == eTimingMode.LINE_TIME;
        }  catch(NoSuchEquipment nse) {
            db.println("Caught unexpected exception in isLineMode()");
            if(db.on()) db.printStackTrace(nse);  
        }
        return lineMode;
    }

    /**
     * 64K timing needs a 454 or 455 node with an active TCC2P. When a standby TCC card is present,
     * it must also be a TCC2P. With no standby card, or no entity table, the active card is
     * enough.
     */
    public boolean supports64KTiming()
    {
		boolean result = false;

        // only supported on 454 and 455 nodes
		if (pci.is454() || pci.is455())
		{
		    // The cast fails unless the UI model implements IChassisModel.
		    IChassisModel chassisModel =
		        (IChassisModel) getUiModel();
		    if (chassisModel.hasActiveTCC2P())
		    {
	            EntityTableModel entityTableModel =
	                chassisModel.getEntityTableModel();
	            if (entityTableModel != null
	                && entityTableModel.hasStandbyControllerCard(
                                    chassisModel.getShelfId(),
                                    eEqType.TCC_CARD))
	            {
			        result = chassisModel.hasStandbyTCC2P();
	            }
	            else
			    {
			        result = true;
                }
			}
		}

        return result;
    }

    /** Destroy this pane */
    public void destroy()
    {
        if (syncModel != null)
        {
            syncModel.deleteObserver(this);
            // Nulled so that later calls to enteringPage and leavingPage skip the observer calls.
            syncModel = null;
        }
        super.destroy();
    }

    public void displayErrorDialog()
    {
        ErrorMsg.displayError(
                this, EMC.EID_CANNOT_CHANGE_TIMING_WITH_FORCE);
    }

    protected static final SDebug db = new SDebug(AbstractShelfProvPane.db, "AbstractSppTimingBitsPane");

    public CSHelpID getHelpID()
    {
        return CSHelpConst.SppTimingBitsPane;
    }
}
