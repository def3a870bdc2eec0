/*
 * Modal dialog that gathers the settings to create a two- or four-fiber ring on a chassis, or to
 * upgrade an existing two-fiber ring to four-fiber. instance() builds it and then calls
 * setDialogType, which needs the widgets already built by initContentPane/getCreatePanel, so the
 * content must exist before the type is set. For an upgrade the caller must then call
 * setBlsrModel, which registers the dialog as an Observer of that ring. On OK, apply() validates
 * the ports, ring name and OSPF areas, then either creates the ring through the chassis element
 * models or upgrades the observed model. Any change notification from the observed ring closes the
 * dialog on the event thread.
 */
package sellatix.cms.ui.shelf;

import sellatix.cms.idl.SonetTopology.eElementType;
import sellatix.cms.idl.SonetTopology.sBlsrProvision;
import sellatix.cms.model.AbstractCmsNoSuchEntityException;
import sellatix.cms.model.AttributeMaps;
import sellatix.cms.model.BlsrModel;
import sellatix.cms.model.Busy;
import sellatix.cms.model.ElementDefaults;
import sellatix.cms.model.ElementModelsDelegate;
import sellatix.cms.model.EntityModel;
import sellatix.cms.model.IBlsrLimits;
import sellatix.cms.model.IChassisModel;
import sellatix.cms.model.IDccOspfArea;
import sellatix.cms.model.IEntityModel;
import sellatix.cms.model.IIpAddr;
import sellatix.cms.model.IModel;
import sellatix.cms.model.IOspfLanConfigModel;
import sellatix.cms.model.IRevertiveBehavior;
import sellatix.cms.model.ITdmPortModel;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.OspfLanConfigModel;
import sellatix.cms.model.ProvisionError;
import sellatix.cms.model.RevertiveBehaviorFactory;
import sellatix.cms.model.SdccTermConnectionModel;
import sellatix.cms.ui.EntityCellRenderer;
import sellatix.cms.ui.EntityComparator;
import sellatix.cms.ui.RevertiveBehaviorCellEditor;
import sellatix.util.AnnotatedException;
import sellatix.util.EMC;
import sellatix.util.ErrorMsg;
import sellatix.util.InetUtil;
import sellatix.util.SDebug;
import sellatix.util.TDMTerminology;
import sellatix.util.gui.SellatixDialog;
import sellatix.util.gui.LetterOrDigitTextField;
import sellatix.util.gui.UDialog;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;
import java.util.Observable;
import java.util.Observer;
import java.util.Set;
import java.util.TreeSet;

import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

/**
 * Provides input fields for the creation or upgrade of a BLSR.
 *
 */
public class BlsrCreationDialog extends UDialog implements ActionListener, Observer, Runnable {
    /**
     * Dialog types: GENERAL lets the user pick two- or four-fiber, ONLY_2F forces two-fiber,
     * UPGRADE fixes the line ports and asks only for protect ports and span reversion.
     */
    public static final int GENERAL = 0;
    public static final int ONLY_2F = 1;
    public static final int UPGRADE = 2;

    /**
     * Reversion time used when node defaults cannot be read, as the preferred fallback combo
     * entry, and as the time paired with reversion mode 1 when matching combo items.
     */
    public static final int DEFAULT_REVERSION_TIME = 300;
    /**
     * Set only through setDialogType; apply, loadLineCBs and setBlsrModel branch on it.
     */
    private int dialogType;
    private JButton cancelButton;
    private JButton okButton;

    /**
     * The chassis is assigned in initContentPane; model is non-null only after setBlsrModel in an
     * UPGRADE dialog, and this dialog observes it while set.
     */
    private IChassisModel   chassis;
    private BlsrModel       model;
    private IBlsrLimits     blsrLimits;
    /**
     * True only when the chassis allows at least one four-fiber ring; controls whether the type
     * radios and the protect column are shown.
     */
    private boolean         supports4Fiber;

    /** Term used for a BLSR in titles and messages */
    private String blsrTerm;

    private JRadioButton twoFiberRB, fourFiberRB;
    private LetterOrDigitTextField ringIdTF;
    private JComboBox nodeIdCB, ringRevCB, spanRevCB, 
        westLineCB, eastLineCB, westProtCB, eastProtCB;

     /** Debug output */
    private static final SDebug db = new SDebug("BlsrCreationDialog");


    /**
     * The title array is indexed by the type, e.g. UPGRADE picks "Upgrade " + term and both other
     * types pick "Create " + term. blsrTerm is assigned after setDialogType, so nothing reached
     * from setDialogType may rely on it.
     */
    public static BlsrCreationDialog instance(SppRingPane parent, int dialogType) {
        Frame frame = JOptionPane.getFrameForComponent(parent);

        IModel model = parent.getUiModel();

        String term = parent.getBlsrTerm();

        String c = "Create " + term;
        String u = "Upgrade " + term;

        String title = (new String[] {c, u})[dialogType == UPGRADE? 1:0];

        BlsrCreationDialog dialog = new BlsrCreationDialog(frame, title, model);
        dialog.setDialogType(dialogType);
        dialog.blsrTerm = term;
        return dialog;
    }

    /**
     * @param frame The Frame from which this dialog is displayed.
     * @param title String to display in the dialog's title bar.
     * @param model The chassis model for this dialog to use.
     */
    private BlsrCreationDialog(Frame frame, String title, Object model) {
        // The third argument makes the dialog modal.
        super(frame, title, true, model);
    }

    /**
     * chassis must be assigned first because getCreatePanel reads it for the attribute map, the
     * node reversion defaults and the available ports.
     */
    protected void initContentPane(JPanel mainPanel, Object model) {
        chassis = (IChassisModel)model;

        blsrLimits = chassis.getElementModels().getBlsrLimits();
        // For example, a limit of 0 makes supports4Fiber false, so the ring type is shown as a
        // plain label and only the left panel is used.
        supports4Fiber = blsrLimits.getMax4FBlsr() > 0;

        setSize(new Dimension(400,300));

        mainPanel.add(getCreatePanel(), BorderLayout.CENTER);
        mainPanel.add(getButtonPanel(), BorderLayout.SOUTH);
    }


    /**
     * Empties the four port combo models, drops the chassis and stops observing the ring before
     * the superclass disposes the window. The casts hold because the combos use
     * DefaultComboBoxModel, either the JComboBox default or the one loadLineCBs installs.
     */
    public void dispose() {
        if (db.on) {
            db.println("dispose");
        }
        DefaultComboBoxModel dcbm = (DefaultComboBoxModel)eastLineCB.getModel(); 
        dcbm.removeAllElements();

        dcbm = (DefaultComboBoxModel)westLineCB.getModel(); 
        dcbm.removeAllElements();

        dcbm = (DefaultComboBoxModel)eastProtCB.getModel(); 
        dcbm.removeAllElements();

        dcbm = (DefaultComboBoxModel)westProtCB.getModel(); 
        dcbm.removeAllElements();

        chassis = null;

        // model stays null in create dialogs, so only an upgrade dialog has an observer to remove.
        if (model != null) {
            model.deleteObserver(this);
            model = null;
        }

        super.dispose();
    }

    /**
     * The argument is ignored: any notification from the observed ring, whatever changed, ends
     * with the dialog closing.
     */
    public void update(Observable o, Object arg) {
        // This is coming from the BlsrModel this dialog mods; so for now, 
        // do the simplest thing: alert the user that the ring map has been changed and 
        // restart the checks: dispatch the rest of the method onto the event thread 
        // so that this object as Observer can finish up from this callback without 
        // dispose() trying to remove this object as Observer in the middle
        SwingUtilities.invokeLater(this);
        return;
    }

    /**
     * Runs on the event thread after update() has returned. It tells the user to restart and
     * closes the dialog, which also unregisters it as observer.
     */
    public void run() {
        // that alert from above
        SellatixDialog.infoDialog(this, blsrTerm + " has been updated; please restart the upgrade", blsrTerm + " Updated");
        dispose();
    }


    /**
     * Enables widgets per type, then reloads the port combos. The reload is needed because calling
     * setSelected on a radio fires no ActionEvent, so actionPerformed would not refresh the lists
     * for the new fiber type. For example, UPGRADE selects four-fiber and enables only span
     * reversion and the protect combos.
     */
    public void setDialogType(int dialogType) {
        this.dialogType = dialogType;
        switch (this.dialogType) {
        case GENERAL:
            twoFiberRB.setEnabled(true);
            fourFiberRB.setEnabled(true);
            enableCommonComponents(true);
            break;
        // The two-fiber radio stays as it was; enableCommonComponents(true) disables the protect
        // combos and span reversion.
        case ONLY_2F:
            twoFiberRB.setSelected(true);
            fourFiberRB.setEnabled(false);
            enableCommonComponents(true);
            break;
        case UPGRADE:
            twoFiberRB.setEnabled(false);
            fourFiberRB.setSelected(true);
            enableCommonComponents(false);
            break;
        default:
            throw new IllegalArgumentException("Unsupported dialog type: "+this.dialogType);
        }

        loadLineCBs();
    }

    /**
     * Switches the two widget groups in opposite directions: true enables the shared fields and
     * disables the four-fiber-only ones, and false does the reverse.
     */
    private void enableCommonComponents(boolean enabled) {
        ringIdTF.setEnabled(enabled);
        nodeIdCB.setEnabled(enabled);
        ringRevCB.setEnabled(enabled);
        westLineCB.setEnabled(enabled);
        eastLineCB.setEnabled(enabled);
        spanRevCB.setEnabled(!enabled);
        westProtCB.setEnabled(!enabled);
        eastProtCB.setEnabled(!enabled);
    }


    /**
    * @param model the BlsrModel to modify.  If you call this method, 
    * dialogType must be UPGRADE or an UnsupportedOperationException is thrown.
    */
    public void setBlsrModel(BlsrModel model) {
        if (dialogType != UPGRADE) {
            throw new UnsupportedOperationException("setBlsrModel() supported only for UPGRADE dialogs");
        }

        if (db.on) {
            db.println("setBlsrModel");
        }

        if (this.model != null) {
            this.model.deleteObserver(this);
        }
        this.model = model;
        this.model.addObserver(this);

        sBlsrProvision prov = this.model.getProvision();

        ringIdTF.setText(prov.ringName.toUpperCase());
        // The index works as the id because getNodeIdChoices puts value i at index i (0..31). An
        // id outside that range makes JComboBox throw IllegalArgumentException.
        nodeIdCB.setSelectedIndex(prov.nodeId);

        // use the node default for ring reversion
        setCbReversionTime(ringRevCB, true);

        try {
            // The ring's current line entities are added as items so the disabled line combos can
            // show them, because loadLineCBs does not replace the line combo models in UPGRADE.
            IEntityModel m = this.model.getWestEntityModel();
            westLineCB.addItem(m);
            westLineCB.setSelectedItem(m);

            m = this.model.getEastEntityModel();
            eastLineCB.addItem(m);
            eastLineCB.setSelectedItem(m);
        } catch (AbstractCmsNoSuchEntityException e) {
            if (db.on) {
                db.println("setBlsrModel: unable to set 2F line CBs");
            }
            // With no selection, apply later fails with "West and east ports must be selected."
            westLineCB.setSelectedItem(null);
            eastLineCB.setSelectedItem(null);
        }

        // Now that model is set, loadLineCBs can filter the protect choices by the west line
        // port's equipment type.
        loadLineCBs();
    }


    /**
     * Reads the node's default ring or span reversion mode and time, and forces mode 1 when the
     * time is 0. If anything throws, including the cast, it falls back to mode 2 with
     * DEFAULT_REVERSION_TIME. It then picks the matching combo entry through the other overload.
     */
    protected void setCbReversionTime(JComboBox cb, boolean ring) {
        if( db.on ) 
            db.println("setCbReversionTime (ringLevel=" + ring + ") called.");
        int revType = 0;
        int revTime = 0;
        try {
            String revMode = "NODE.protection.blsr.RingRevertive";
            String revModeDesc = "NODE.protection.blsr.RingReversionTime";
            if( !ring ) {
                revMode = "NODE.protection.blsr.SpanRevertive";
                revModeDesc = "NODE.protection.blsr.SpanReversionTime";
            }
            NodeModelDelegate nm = (NodeModelDelegate)chassis.getNodeModel();
            
            IRevertiveBehavior pp = RevertiveBehaviorFactory.getIRevertiveBehavior(
                nm.getDefaultValue(revMode),
                nm.getDefaultValue(revModeDesc));
            
            revType = pp.getReversionMode();
            revTime = pp.getReversionTime();
            if( revTime == 0 ) 
                revType = 1;
        } 
        catch (Exception e) {
             revType = 2;
             revTime = DEFAULT_REVERSION_TIME;
             db.severe("Using fallback values because exception caught: " + e);
        }
        if( db.isFineEnabled() )
            db.fine("setCbReversionTime (revMode=" + revType + ", revTime=" + revTime + ") being called.");
        setCbReversionTime(cb, revType, revTime);
    }
    

    /**
     * Scans the items from last to first and selects the first exact mode/time match. Mode 1 is
     * matched with time DEFAULT_REVERSION_TIME. Without a match it selects the lowest-index item
     * with mode 2 and time 300, or index 0 if there is none. For example, a request for mode 2
     * with time 600 and no such item selects the mode 2 / 300 item.
     */
    protected void setCbReversionTime(JComboBox cb, int revType, int revTime) {
        boolean match = false;
        int index = 0;

        if (revType == 1) {
            revTime = DEFAULT_REVERSION_TIME;
        }

        for (int i = cb.getItemCount()-1; i >= 0; i--) {
            IRevertiveBehavior rb = (IRevertiveBehavior)cb.getItemAt(i);
            int itemType = rb.getReversionMode();
            int itemTime = rb.getReversionTime();
            if (itemType == 2 && itemTime == DEFAULT_REVERSION_TIME) {
                index = i;
            }

            if (revType == itemType && revTime == itemTime) {
                match = true;
                cb.setSelectedIndex(i);
                break;
            }

        }
        if (!match) {
            cb.setSelectedIndex(index);
        }
    }


    /**
     * OK closes the dialog only if apply() returns normally; any exception keeps it open and shows
     * the message. Cancel just closes it.
     */
    public void actionPerformed(ActionEvent evt) {
        Object source = evt.getSource();

        if (source == okButton) {
            try {
                apply();
                dispose();
            } catch (Exception ex) {
                db.printStackTrace(ex);
                ErrorMsg.displayDetailed(this, EMC.EID_BLSR_ACTION_ERROR_PARAM_1, blsrTerm, ex.getMessage());
            }            
        } else if (source == cancelButton) {
            dispose();
        } else if (source == fourFiberRB || source == twoFiberRB) {
            if (db.on) {
                String s = (fourFiberRB.isSelected())? fourFiberRB.getText() : twoFiberRB.getText();
                db.println("actionPerformed: selected " + s);
            }

            if (fourFiberRB.isSelected()) {
                spanRevCB.setEnabled(true);
                westProtCB.setEnabled(true);
                eastProtCB.setEnabled(true);
            } else {
                spanRevCB.setEnabled(false);
                westProtCB.setEnabled(false);
                eastProtCB.setEnabled(false);
                westProtCB.setSelectedItem(null);
                eastProtCB.setSelectedItem(null);
            }
            
            loadLineCBs();
        } else {
            throw new IllegalArgumentException("actionPerformed: unexpected source "+source);
        }
    }
    
    /** returns null if testPortModel has no area on this node */
    private IIpAddr getOspfArea(ITdmPortModel testPortModel) {
        IIpAddr returnId = null;
        IOspfLanConfigModel olcm = chassis.getNodeModel().getOspfLanConfigModel();
        SdccTermConnectionModel sctm = (SdccTermConnectionModel)chassis.getSdccTermConnectionModel();
        IDccOspfArea dcdca[] = ((OspfLanConfigModel)olcm).getDccOspfAreaIdArray();
        if (null != testPortModel) {
            for (int i=0; i<dcdca.length; ++i) {
                try {
                    IEntityModel dccPortModel = sctm.getPortModelByLineIndex(dcdca[i].getDccIndex());
                    if (dccPortModel instanceof ITdmPortModel) {
                        ITdmPortModel tdmDccPortModel = (ITdmPortModel) dccPortModel;
                        if (db.on) db.println("  testPortModel is: " + tdmDccPortModel);
                        if (null == returnId) {
                            if (testPortModel.equals(tdmDccPortModel)) {
                                returnId = dcdca[i].getAreaId();
                                if (db.on) db.println("   GOT A MATCH");
                            }
                        }
                    }
                }
                catch(AbstractCmsNoSuchEntityException e) {
                    db.println("Exception caught in BlsrCreationDialog.getOspfArea(...)" + e);
                    db.printStackTrace(e);
                }
            }
        }
        if (db.on) db.println("getOspfArea returning: " + returnId);
        return returnId;
    }

    /**
     * Checks working ports, then four-fiber protect ports, then the ring name, and fills an
     * sBlsrProvision. It then creates a new ring or upgrades the observed one depending on
     * dialogType. Every failure is thrown, and actionPerformed shows it to the user.
     */
    private void apply() throws Exception {
        sBlsrProvision prov = new sBlsrProvision();

        // On the 600 platform the different-slot rules are skipped, so west and east may share a
        // card.
        boolean is600 = ((NodeModelDelegate)chassis.getNodeModel()).getPlatform().is600();
        EntityModel lineWestModel = (EntityModel)westLineCB.getSelectedItem();
        EntityModel lineEastModel = (EntityModel)eastLineCB.getSelectedItem();

        if (lineWestModel == null || lineEastModel == null) {
            throw new Exception("West and east ports must be selected.");
        }
        int tmpWest = lineWestModel.getSlot();
        int tmpEast = lineEastModel.getSlot();

        // Entity models are compared by identity, so the two combos must hold different objects.
        if (lineWestModel == lineEastModel) {
            throw new Exception("West and east ports must be different.");
        } else if (!is600 && tmpWest == tmpEast) {
            throw new Exception("West and east slots must be different.");
        } else if (lineWestModel.getEqType() != lineEastModel.getEqType()) {
            throw new Exception("West and east ports must have the same line rate.");
        }
        TDMTerminology terms = chassis.getTDMTerminology();
        String longTermName = BlsrModel.CreateBLSRRingName(terms);
        
        String terminations = terms.getGeneralTerms(8);
        IIpAddr westOspfArea = getOspfArea((ITdmPortModel)lineWestModel);
        IIpAddr eastOspfArea = getOspfArea((ITdmPortModel)lineEastModel);
        // Both working ports need an OSPF area from the DCC table, and the two areas must compare
        // equal.
        if (null == westOspfArea || null == eastOspfArea || 0 != westOspfArea.compareTo(eastOspfArea)) {
            throw new Exception("West and east sides must have "+terminations+
                    "terminations, and OSPF area tables must be populated with the same area IDs.");
        }
        if (db.on) db.println("  ospfArea for west & east is: " + InetUtil.makeDottedString(westOspfArea));
        
        
        prov.eastPort = lineEastModel.getEntityIndex();
        prov.westPort = lineWestModel.getEntityIndex();

        eElementType type;
        if (fourFiberRB.isSelected()) {
            type = eElementType.BLSR_4_WIRE;

            EntityModel protWestModel = (EntityModel)westProtCB.getSelectedItem();
            EntityModel protEastModel = (EntityModel)eastProtCB.getSelectedItem();
            if (protWestModel == null || protEastModel == null) {
                throw new Exception("West and east protect ports must be selected.");
            }
            
            // tmpWest/tmpEast temporarily hold the protect slots here.
            tmpWest = protWestModel.getSlot();
            tmpEast = protEastModel.getSlot();

            if (protWestModel == protEastModel) {
                throw new Exception("West and east protect ports must be different.");
            } else if (!is600 && tmpWest == tmpEast) {
                throw new Exception("West and east protect slots must be different.");
            } else if (lineWestModel == protWestModel || lineWestModel == protEastModel || lineEastModel == protWestModel || lineEastModel == protEastModel) {
                throw new Exception("Working and protect ports must be different.");
            }

            // Restores the working slots, which the checks below compare against the protect
            // slots.
            tmpWest = lineWestModel.getSlot();
            tmpEast = lineEastModel.getSlot();

            if (!is600 && (tmpWest == protWestModel.getSlot() || tmpWest == protEastModel.getSlot() || tmpEast == protWestModel.getSlot() || tmpEast == protEastModel.getSlot())) {
                throw new Exception("Working and protect slots must be different.");
            }

            if (protWestModel.getEqType() != protEastModel.getEqType()) {
                throw new Exception("West and east protect ports must have the same line rate.");
            } else if (lineWestModel.getEqType() != protWestModel.getEqType()) {
                throw new Exception("Working and protect ports must have the same line rate.");
            } else if (tmpEast == protEastModel.getSlot() && tmpWest != protWestModel.getSlot() || tmpWest == protWestModel.getSlot() && tmpEast != protEastModel.getSlot()) {
                throw new Exception("The two working ports and two protect ports of a four-fiber "+terms.getRingTerms(1)+
                        " cannot be distributed over three cards.");
            }

            prov.eastProtectPort = protEastModel.getEntityIndex();            
            prov.westProtectPort = protWestModel.getEntityIndex();
        } else {
            type = eElementType.BLSR_2_WIRE;
            prov.eastProtectPort = 0;
            prov.westProtectPort = 0;
        }

        // The trimmed text is checked, but the untrimmed text is stored in upper case.
        if (ringIdTF.getText().trim().length() == 0) {
            throw new Exception("Ring name must not be empty.");
        } else if (ringIdTF.getText().trim().equalsIgnoreCase("all")) {
            throw new Exception("'All' is a TL1 keyword and cannot be used as a ring name.");
        }
        prov.ringName = ringIdTF.getText().toUpperCase();
        prov.globalRingId = 0;
        prov.ringMapAutoGen = true;

        prov.nodeId = (short)nodeIdCB.getSelectedIndex();
        // Node ids 16 to 31 mark the ring as extended.
        prov.extendedRing = (prov.nodeId > 15);

        prov.ringReversion = RevertiveBehaviorFactory.getRevertiveBehavior((IRevertiveBehavior)ringRevCB.getSelectedItem());
        // Span reversion is read even for two-fiber, where the disabled combo still holds the node
        // default.
        prov.spanReversion = RevertiveBehaviorFactory.getRevertiveBehavior((IRevertiveBehavior)spanRevCB.getSelectedItem());

        //Different branches for the 3 dialog types
        switch( dialogType ) {
        case GENERAL:
        case ONLY_2F:
            // The duplicate check compares the upper-cased new name exactly against each existing
            // ring's stored name.
            ElementModelsDelegate elementModels = chassis.getElementModels();
            Set currentBlsrs = elementModels.getBlsrElements();
            for (Iterator iter = currentBlsrs.iterator(); iter.hasNext();) {
                BlsrModel bm = (BlsrModel) iter.next();
                if (bm.getProvision().ringName.equals(prov.ringName)) {
                    throw new Exception("Ring name '" + prov.ringName + "' is already in use.");
                }
            }

            try {
                elementModels.createBlsr(prov, type, longTermName);
                if( db.on ) 
                    db.println("Successfully created " + blsrTerm + "...");
            } catch (Busy ex) {
                throw new AnnotatedException("Unable to create " + blsrTerm + ".\n" +
                    "Check for existing circuits" + (type == eElementType.BLSR_2_WIRE ? 
                        " on high " + blsrTerm + "'s of west and east ports,\n" : ", timing references, DCC or orderwire\n on west and east protect ports,\n") +
                        "or an existing ring with the same ring name.", ex);
            } catch (ProvisionError ex) {
                throw new AnnotatedException("Unable to create " + blsrTerm + ".\n" +
                    "Check for path selectors on west and east ports,\n" + 
                    "and verify that the ports' medium types are compatible.\n", ex);
            }
            break;
        // Only the protect ports and span reversion from prov reach the upgrade. The ring name
        // check above still applies, using the name copied in by setBlsrModel.
        case UPGRADE:
            try {
            	boolean proceed = true;
            	// Answering no to the PCA warning returns normally, so the dialog closes without
            	// upgrading.
            	if( model.hasPCAConnections() ) {
					StringBuffer buf = new StringBuffer("This " + blsrTerm);
					buf.append(" has PCA circuits. This is also sometimes referred\n");
					buf.append("to as \"Extra Traffic\".  Performing an upgrade now will cause these\n");
					buf.append("circuits to be disconnected until the upgrade is successful and all nodes\n");
					buf.append("in the " + blsrTerm + " have been upgraded.  Afterwards, these circuits will have\n");
					buf.append("4F " + blsrTerm + " protection. \n\n");
					buf.append("Are you sure?");
		    		proceed = SellatixDialog.yesNoDialog(this, buf.toString(), "Protection Channel Access (PCA) traffic exists");
            	}
            	if( proceed ) {
                	// The upgrade runs only when both main states are 0 and both protect states
                	// are 1. Otherwise an error is shown and apply returns normally, so the dialog
                	// still closes.
                	if (model.getEastMainState().intValue() != 0 || 
                			model.getWestMainState().intValue() != 0 || 
                			model.getEastProtState().intValue() != 1 || 
                			model.getWestProtState().intValue() != 1) {
                			String mesgStr = "A protection switch is active in this ring. \n" +
                			    			 "Clear the protection switch and try again.  \n";
                			ErrorMsg.displayDetailed(this, EMC.EID_FAIL_BLSR_RING_UPGRADE, mesgStr);
                	} else {
                		model.upgrade2FiberTo4Fiber(prov.eastProtectPort, prov.westProtectPort, prov.spanReversion);
                		if (db.on) {
                			db.println("Successfully upgraded BLSR...");
                		}
                	}
                }
            } catch (Busy ex) {
                throw new AnnotatedException("Unable to upgrade " + blsrTerm + ".\n" +
                    "Check for existing circuits" + 
                    ", timing references, DCC or orderwire\n" +
                    " on west and east protect ports.", ex);
           } catch (ProvisionError ex) {
               throw new AnnotatedException("Unable to upgrade " + blsrTerm + ".\n" +
                "Check for path selectors on west and east ports,\n" + 
                "and verify that the ports' medium types are compatible.\n", ex);
            }
            break;
        default:
            throw new Exception("Unsupported dialog type");
        }
    } // method: apply

    /**
     * Builds a left grid of shared fields and a right grid of four-fiber-only fields. Spacer
     * labels keep the rows of the two grids aligned. The radio texts come from the node attribute
     * map's "blsrType" values 2 and 3.
     */
    private JPanel getCreatePanel() {
        if (db.on) {
            db.println("getCreatePanel");
        }

        AttributeMaps am = ElementDefaults.getAttributeMap(chassis.getNodeModel());
        String twofr = am.getAttributeForVal("blsrType", 2).toString();
        String fourfr = am.getAttributeForVal("blsrType", 3).toString();

        JPanel panel = new JPanel();
        JPanel blsrPnl = new JPanel();
        JPanel protPnl = new JPanel();
        panel.setLayout(new GridLayout(0, 2, 5, 5));
        blsrPnl.setLayout(new GridLayout(0, 2, 5, 5));
        protPnl.setLayout(new GridLayout(0, 2, 5, 5));

        // fourFiberRB is always created, because other methods call isSelected on it even when
        // four-fiber is unsupported; only its listener and button group depend on support.
        twoFiberRB = new JRadioButton(twofr, true); // default
        twoFiberRB.addActionListener(this);
        fourFiberRB = new JRadioButton(fourfr, false);

        
        blsrPnl.add(new JLabel("Ring Type: ", SwingConstants.RIGHT));
        if (supports4Fiber) {
            JPanel p = new JPanel();
            p.setLayout(new GridLayout(0, 2));
            p.add(twoFiberRB);
            p.add(fourFiberRB);
            fourFiberRB.addActionListener(this);

            ButtonGroup bg = new ButtonGroup();
            bg.add(twoFiberRB);
            bg.add(fourFiberRB);

            blsrPnl.add(p);
        } else {
            blsrPnl.add(new JLabel(twofr));
        }

        protPnl.add(new JLabel(" "));
        protPnl.add(new JLabel(" "));
        fourFiberRB.setEnabled(supports4Fiber);

        blsrPnl.add(new JLabel("Ring Name: ", SwingConstants.RIGHT));
        blsrPnl.add(ringIdTF = new LetterOrDigitTextField(6));
        protPnl.add(new JLabel(" "));
        protPnl.add(new JLabel(" "));

        blsrPnl.add(new JLabel("Node ID: ", SwingConstants.RIGHT));
        blsrPnl.add(nodeIdCB = new JComboBox(getNodeIdChoices()));
        String label = fourfr + " Only:";
        protPnl.add(new JLabel(label, SwingConstants.RIGHT));
        protPnl.add(new JLabel(" "));

        blsrPnl.add(new JLabel("Ring Reversion: ", SwingConstants.RIGHT));
        blsrPnl.add(ringRevCB = RevertiveBehaviorCellEditor.getComboBox(true));
        // Both reversion combos start at the node defaults.
        setCbReversionTime(ringRevCB, true);
        protPnl.add(new JLabel("Span Reversion: ", SwingConstants.RIGHT));
        protPnl.add(spanRevCB = RevertiveBehaviorCellEditor.getComboBox(true));
        setCbReversionTime(spanRevCB, false);
        spanRevCB.setEnabled(false);

        westLineCB = addLabeledComboBox(blsrPnl, "West line: ", true);
        westProtCB = addLabeledComboBox(protPnl, "West protect: ", false);
        eastLineCB = addLabeledComboBox(blsrPnl, "East line: ", true);
        eastProtCB = addLabeledComboBox(protPnl, "East protect: ", false);

       // This first load runs before setDialogType, with dialogType still 0 (GENERAL); instance()
       // reloads after setting the real type.
       loadLineCBs();

        if (supports4Fiber) {
            panel.add(blsrPnl);
            panel.add(protPnl);
        } else {
            // Without four-fiber support only the shared panel is returned, but the protect combos
            // still exist for the other methods.
            panel = blsrPnl;
        }
        return panel;
    }


    private JComboBox addLabeledComboBox(JPanel panel, String label, boolean enabled) {
        panel.add(new JLabel(label, SwingConstants.RIGHT));
        JComboBox cb;
        panel.add(cb = new JComboBox());
        cb.setEnabled(enabled);
        cb.setRenderer(new EntityCellRenderer("slot "));
        return cb;
    }

    /**
     * Gives node ids 0 to 31, with the value at each index equal to the index, which apply and
     * setBlsrModel rely on.
     */
    private Integer[] getNodeIdChoices() {
        int maxIndex = 31;

        Integer[] sa = new Integer[maxIndex+1];
        for (int i = 0; i <= maxIndex; i++) {
            sa[i] = new Integer(i);
        }
        return sa;
    }


    /**
     * For the given dialog type, fill the line and protect combo 
     * boxes for the dialog.  For UPGRADE only the protect boxes are filled.
     */
    private void loadLineCBs() {
        if (db.on) {
            db.println("loadLineCBs");
        }
        Set c = new TreeSet(new EntityComparator());
        eElementType propType = fourFiberRB.isSelected()? eElementType.BLSR_4_WIRE : eElementType.BLSR_2_WIRE;
        c.addAll(chassis.getElementModels().getAvailableEntities(propType));

        if (dialogType == UPGRADE) {
            int eqTypeW = 0;
            try {
                eqTypeW = model.getWestEntityModel().getEqType();
            } catch (Exception e) {
                if (db.on) {
                    db.println("loadLineCBs: unable to find west port eqType");
                }
            }
            c.retainAll(((EntityModel)chassis).getDescendantsOfEqType(eqTypeW));
        }
        // In an upgrade the line ports are fixed, so the line
        // combo boxes are not repopulated.
        if (dialogType != UPGRADE) {
            eastLineCB.setModel(new DefaultComboBoxModel(c.toArray()));
            westLineCB.setModel(new DefaultComboBoxModel(c.toArray()));
        }
        
        eastProtCB.setModel(new DefaultComboBoxModel(c.toArray()));
        westProtCB.setModel(new DefaultComboBoxModel(c.toArray()));

        // With two or more entities, west and east default to different entries.
        if (c.size() > 1) {
            if (dialogType != UPGRADE) {
                westLineCB.setSelectedIndex(0);
                eastLineCB.setSelectedIndex(1);
            } else {
                westProtCB.setSelectedIndex(0);
                eastProtCB.setSelectedIndex(1);
            }
        }
    }

    /**
     * Both buttons report to actionPerformed, which tells them apart by source.
     */
    private JPanel getButtonPanel() {
        JPanel panel = new JPanel();
        panel.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 5));
        panel.add(okButton = makeActionButton("OK"));
        panel.add(cancelButton = makeActionButton("Cancel"));
        return panel;
    }

    private JButton makeActionButton(String label) {
        JButton b = new JButton(label);
        b.addActionListener(this);
        return b;
    }
}
