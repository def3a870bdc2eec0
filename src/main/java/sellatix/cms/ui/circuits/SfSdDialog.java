/*
 * Shows a non-modal dialog where the user picks signal-fail (SF) and signal-degrade (SD) BER
 * levels for one circuit port, and writes them to that port's interface model. The constructor
 * reads the circuit's order and size from the port and builds two combo boxes whose choice lists
 * come from the nested SfSdBerLevel factory. It preloads the boxes through refreshFromModel, which
 * also remembers the current levels. OK runs applyChangesToModel, which writes only changed levels
 * and keeps the dialog open if a write threw. Each read and write picks its model accessor from
 * the shared isHoCircuit and sfSdCleanup flags and the runtime type of ifModel.
 */
package sellatix.cms.ui.circuits;

import sellatix.cms.model.Attribute;
import sellatix.cms.model.Feature;
import sellatix.cms.model.IHoSfSdSupport;
import sellatix.cms.model.IInterfaceModel;
import sellatix.cms.model.IL2scLineModel;
import sellatix.cms.model.ILoSfSdSupport;
import sellatix.cms.model.IML2PosLineModel;
import sellatix.cms.model.ITdmHoModel;
import sellatix.cms.model.ITdmLoModel;
import sellatix.cms.model.NoSuchInterface;
import sellatix.cms.model.WrongInterfaceType;
import sellatix.cms.ncp.INetCircuit;
import sellatix.cms.ui.network.CircuitMapPort;
import sellatix.util.CEMC;
import sellatix.util.ErrorMsg;
import sellatix.util.SDebug;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.util.TreeMap;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Dialog box (non-modal) for the SF + SD level configuration
 */
public class SfSdDialog extends JDialog implements java.awt.event.ActionListener {    
    private static final SDebug db = new SDebug("SfSdDialog"); 

    private final static String DEFAULT = "Default";
    private final static String OK = "OK";
    private final static String CANCEL = "Cancel";
    private final static String SF_BER = "SF BER:";
    private final static String SD_BER = "SD BER:";

    private static int SFBER_3 = 3;
    private static int SFBER_4 = 4;
    private static int SFBER_5 = 5;
    private static int SDBER_5 = 5;
    private static int SDBER_6 = 6;
    private static int SDBER_7 = 7;
    private static int SDBER_8 = 8;
    private static int SDBER_9 = 9;
          
    private javax.swing.JButton okButton;
    private javax.swing.JButton cancelButton;
    private javax.swing.JButton defaultButton;
    
    /**
     * Levels last read from the model; applyChangesToModel compares against them so an unchanged
     * level is never written back.
     */
    private Integer oldSfBer = new Integer(0);
    private Integer oldSdBer = new Integer(0);
    
    private IInterfaceModel ifModel = null;
    
    private JComboBox sfBox;
    private JComboBox sdBox;
    /**
     * Keyed by the Integer level number, so a level read from the model can be turned into the
     * matching Attribute item for the combo box.
     */
    private TreeMap sfMap;
    private TreeMap sdMap;
            
    private boolean isHoCircuit;
    private int circuitSize;
    /**
     * Set by applyChangesToModel when either write throws; actionPerformed reads it right after to
     * decide whether OK may close the dialog.
     */
    private boolean applyFailed = false;
    
    public SfSdDialog(Frame parent, CircuitMapPort port) {
        super(parent, "", false);
        try {
            // isHoCircuit, circuitSize and ifModel must all be set before initContentPane, because
            // refreshFromModel inside it reads them.
            INetCircuit circuit = port.getCircuit();
            isHoCircuit = circuit.getCircuitTypeObj().isHoCircuitType();
            circuitSize = circuit.getCircuitSize();
            port.getCircuitEnd();
            ifModel = port.getIfModel();
            setTitle(ifModel.getNodeModel().getName() + ": " + port.getInfoString());
            // Also set before initContentPane, since refreshFromModel uses it to choose which
            // model accessors to call.
            sfSdCleanup = isSfSdCleanup(ifModel);
            initContentPane(circuitSize);
		} catch (Exception e) {
		    SDebug.printStackTrace(e);
		}   
        pack();
        setLocationRelativeTo(parent);
        setVisible(true);  
    }

    /**
     * The field initializer runs before the constructor body, so the value assigned in the
     * constructor is not overwritten by this false.
     */
    private boolean sfSdCleanup = false;
    private boolean isSfSdCleanup(IInterfaceModel ifModel) {
        // A null model gives false, so reads and writes then take the non-cleanup branch.
        return ifModel != null ? ifModel.getNodeModel().provides(Feature.SF_SD_CLEANUP) : false;
    }
    
	public void initContentPane(int size) {
	    getContentPane().setLayout(new BorderLayout()); 

		JPanel middlePane = new JPanel();
		middlePane.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));

        // SF Level
        middlePane.add(new JLabel(SF_BER));
        // getSfChoices also fills sfMap as a side effect, so it must run before refreshFromModel
        // or setDefaults looks up items in sfMap.
        sfBox = new JComboBox(getSfChoices(size));
        // The boxes share this listener, but their events match none of the button branches in
        // actionPerformed, so a selection reaches the model only when OK is pressed.
        sfBox.addActionListener(this);
        middlePane.add(sfBox);
        
        // SD Level
        middlePane.add(new JLabel(SD_BER));
        sdBox = new JComboBox(getSdChoices());
        sdBox.addActionListener(this);
        middlePane.add(sdBox);
        
        // middle pane
        getContentPane().add(middlePane, BorderLayout.CENTER);
        
		// bottom panel
		getContentPane().add(getButtonPane(), BorderLayout.SOUTH);
		// Runs after both boxes and maps exist, since it selects items in them.
		refreshFromModel();
	}
	
    private JPanel getButtonPane() {
        JPanel newPanel = new JPanel(new FlowLayout(FlowLayout.CENTER, 5, 5));
        newPanel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
          
        defaultButton = new javax.swing.JButton(DEFAULT);
        okButton = new javax.swing.JButton(OK);
        cancelButton = new javax.swing.JButton(CANCEL);
       
        defaultButton.addActionListener(this);
        okButton.addActionListener(this);
        cancelButton.addActionListener(this);

        newPanel.add(defaultButton);
        newPanel.add(okButton);
        newPanel.add(cancelButton);
 
        return newPanel;
    }

    /**
     * Implement action command.
     */
    public void actionPerformed(java.awt.event.ActionEvent e) {
        Object obj = e.getSource();
        if (obj == defaultButton) {
            setDefaults();
        } else if (obj == okButton) {
            applyChangesToModel();
            // Dispose only after a clean apply, so after an error the user can correct the
            // selection or press Cancel.
            if (!applyFailed) dispose();
        } else if (obj == cancelButton) {
            dispose();
        }
    }   
 
    public void applyChangesToModel() {
        applyFailed = false;
        // refreshFromModel clears both selections when reading fails, so with nothing selected OK
        // writes nothing and closes the dialog.
        if ((sfBox.getSelectedIndex() == -1) || (sdBox.getSelectedIndex() == -1)) return;
        Integer newSfBer = ((Attribute)sfBox.getSelectedItem()).getValue();     
        Integer newSdBer = ((Attribute)sdBox.getSelectedItem()).getValue();     
        // An SF write that throws does not stop the SD write below; each failure shows its own
        // error message.
        if (!oldSfBer.equals(newSfBer)) {
            try {
                setSfBerLevel(ifModel, sfSdCleanup, newSfBer);
                if (db.on()) db.println("SF BER changed from " + oldSfBer + " to " + newSfBer);
            } catch (Exception ex) {
                if (db.on()) SDebug.printStackTrace(ex);
                applyFailed = true;
                ErrorMsg.displayDetailed(this, CEMC.EID_FAIL_APPLY_CHANGES, ex.getMessage());
            }
        }
        if (!oldSdBer.equals(newSdBer)) {
            try {
                setSdBerLevel(ifModel, sfSdCleanup, newSdBer);
                if (db.on()) db.println("SD BER changed from " + oldSdBer + " to " + newSdBer);
            } catch (Exception ex) {
                if (db.on()) SDebug.printStackTrace(ex);
                applyFailed = true;
                ErrorMsg.displayDetailed(this, CEMC.EID_FAIL_APPLY_CHANGES, ex.getMessage());
            }
        }
    }

    public void refreshFromModel() {
        try {
            oldSfBer = getSfBerLevel(ifModel, sfSdCleanup);
            oldSdBer = getSdBerLevel(ifModel, sfSdCleanup);
            // A level that is not in the current choice list gives a null lookup, so the box keeps
            // no matching item.
            sfBox.setSelectedItem(sfMap.get(oldSfBer));
            sdBox.setSelectedItem(sdMap.get(oldSdBer));
        } catch(Exception e) {
            if (db.on()) SDebug.printStackTrace(e);
            sfBox.setSelectedIndex(-1);
            sdBox.setSelectedIndex(-1);
        }
    }

    private Integer getSfBerLevel(IInterfaceModel ifModel, boolean sfSdCleanup) throws NoSuchInterface, WrongInterfaceType {
        // Fallback when no branch below matches: 4 for high-order circuits, 3 otherwise; for
        // example a low-order circuit on an unmatched model type returns 3, shown as 1E-3.
        short key = isHoCircuit ? (short)SFBER_4 : (short)SFBER_3;
        if (sfSdCleanup) {        
            // In cleanup mode the level comes from the separate HO or LO SF/SD sub-model, picked
            // by circuit order, not from the line model itself.
            if (isHoCircuit && (ifModel instanceof IHoSfSdSupport)) {
                key = ((IHoSfSdSupport)ifModel).getHoSfSdModel().getSfBerLevel();
            } else if (!isHoCircuit && (ifModel instanceof ILoSfSdSupport)) {
                key = ((ILoSfSdSupport)ifModel).getLoSfSdModel().getSfBerLevel();
            } else {
                // Reached when the model lacks the sub-model type for this circuit order; only
                // logged, and the fallback key is returned.
                if (db.on()) db.println("getSfBerLevel() hits exception");
            }
        } else {
            // Without cleanup, an L2SC line model keeps separate high-order and low-order fields,
            // while the TDM models each have a single SF field.
            if (ifModel instanceof IL2scLineModel) {
                if (isHoCircuit) {
                    key = ((IL2scLineModel)ifModel).getSfBerLevel();
                } else {
                    key = ((IL2scLineModel)ifModel).getLoSfBerLevel();
                }
            } else if (ifModel instanceof ITdmHoModel) {
                key = ((ITdmHoModel)ifModel).getSfBerLevel();
            } else if (ifModel instanceof ITdmLoModel) {
                key = ((ITdmLoModel)ifModel).getSfBerLevel();
            }
        }
        return new Integer(key);
    }
    
    /**
     * Mirrors getSfBerLevel's branch order, so a level is written to the same field it was read
     * from; an unmatched model type is left unchanged.
     */
    private void setSfBerLevel(IInterfaceModel ifModel, boolean sfSdCleanup, Integer newSfBer) throws NoSuchInterface, WrongInterfaceType {
        if (sfSdCleanup) {        
            if (isHoCircuit && (ifModel instanceof IHoSfSdSupport)) {
                ((IHoSfSdSupport)ifModel).getHoSfSdModel().setSfBerLevel(newSfBer.shortValue());
            } else if (!isHoCircuit && (ifModel instanceof ILoSfSdSupport)) {
                ((ILoSfSdSupport)ifModel).getLoSfSdModel().setSfBerLevel(newSfBer.shortValue());
            } else {
                // Nothing is written here and nothing is thrown, so applyChangesToModel treats
                // this case as a success.
                if (db.on()) db.println("setSfBerLevel() hits exception");
            }
        } else {
            if (ifModel instanceof IL2scLineModel) {
                if (isHoCircuit) {
                    ((IL2scLineModel)ifModel).setSfBerLevel(newSfBer.shortValue());
                } else {
                    ((IL2scLineModel)ifModel).setLoSfBerLevel(newSfBer.shortValue());
                }
            } else if (ifModel instanceof ITdmHoModel) {
                ((ITdmHoModel)ifModel).setSfBerLevel(newSfBer.shortValue());
            } else if (ifModel instanceof ITdmLoModel) {
                ((ITdmLoModel)ifModel).setSfBerLevel(newSfBer.shortValue());
            }
        }        
    }
 
    private Integer getSdBerLevel(IInterfaceModel ifModel, boolean sfSdCleanup) throws NoSuchInterface, WrongInterfaceType {
        // Fallback SD level is 7 for high-order circuits and 5 otherwise, the same values
        // setDefaults selects.
        short key = isHoCircuit ? (short)SDBER_7 : (short)SDBER_5;
        if (sfSdCleanup) {        
            if (isHoCircuit && (ifModel instanceof IHoSfSdSupport)) {
                key = ((IHoSfSdSupport)ifModel).getHoSfSdModel().getSdBerLevel();
            } else if (!isHoCircuit && (ifModel instanceof ILoSfSdSupport)) {
                key = ((ILoSfSdSupport)ifModel).getLoSfSdModel().getSdBerLevel();
            } else {
                if (db.on()) db.println("getSdBerLevel() hits exception");
            }
        } else {
            if (ifModel instanceof IL2scLineModel) {
                if (isHoCircuit) {
                    key = ((IL2scLineModel)ifModel).getSdBerLevel();
                } else {
                    key = ((IL2scLineModel)ifModel).getLoSdBerLevel();
                }
            } else if (ifModel instanceof ITdmHoModel) {
                key = ((ITdmHoModel)ifModel).getSdBerLevel();
            } else if (ifModel instanceof ITdmLoModel) {
                key = ((ITdmLoModel)ifModel).getSdBerLevel();
            }
        }
        return new Integer(key);
    }
    
    /**
     * Same dispatch as setSfBerLevel, applied to the SD fields.
     */
    private void setSdBerLevel(IInterfaceModel ifModel, boolean sfSdCleanup, Integer newSdBer) throws NoSuchInterface, WrongInterfaceType {
        if (sfSdCleanup) {        
            if (isHoCircuit && (ifModel instanceof IHoSfSdSupport)) {
                ((IHoSfSdSupport)ifModel).getHoSfSdModel().setSdBerLevel(newSdBer.shortValue());
            } else if (!isHoCircuit && (ifModel instanceof ILoSfSdSupport)) {
                ((ILoSfSdSupport)ifModel).getLoSfSdModel().setSdBerLevel(newSdBer.shortValue());
            } else {
                if (db.on()) db.println("setSdBerLevel() hits exception");
            }
        } else {
            if (ifModel instanceof IL2scLineModel) {
                if (isHoCircuit) {
                    ((IL2scLineModel)ifModel).setSdBerLevel(newSdBer.shortValue());
                } else {
                    ((IL2scLineModel)ifModel).setLoSdBerLevel(newSdBer.shortValue());
                }
            } else if (ifModel instanceof ITdmHoModel) {
                ((ITdmHoModel)ifModel).setSdBerLevel(newSdBer.shortValue());
            } else if (ifModel instanceof ITdmLoModel) {
                ((ITdmLoModel)ifModel).setSdBerLevel(newSdBer.shortValue());
            }
        }        
    }

    /**
     * Refills sdMap each call; the SD list does not depend on circuit size.
     */
    private Attribute[] getSdChoices() {
        sdMap = SfSdBerLevel.getSdChoices();
        // TreeMap values come back in ascending key order, so the box lists 1E-5 first and 1E-9
        // last.
        return (Attribute[]) (sdMap.values().toArray(new Attribute[0]));
    }
    
    private Attribute[] getSfChoices(int circuitSize) {
        // Sizes 8, 16 and every unlisted size all fall to the single 1E-5 list; for example size
        // 12 gives the two items 1E-4 and 1E-5.
        switch (circuitSize) {
            case 0:
            case 1:
            case 10:
            case 11:
                sfMap = SfSdBerLevel.getSfChoice1(); // 1E-3, 1E-4 and 1E-5
                break;    
            case 2:
            case 3:
            case 4:
            case 7:
            case 12:
            case 13:
            case 14:
            case 15:
                sfMap = SfSdBerLevel.getSfChoice2(); // 1E-4 and 1E-5
                break;
            case 8:
            case 16:
                sfMap = SfSdBerLevel.getSfChoice3(); // 1E-5 only
                break;
            default:
                sfMap = SfSdBerLevel.getSfChoice3(); // 1E-5 only
                break;
        }        
        return (Attribute[]) sfMap.values().toArray(new Attribute[0]);
    }
    
    /**
     * Each call builds a new TreeMap from Integer level to an Attribute whose label is that level
     * as a power of ten and whose value is the same Integer.
     */
    static class SfSdBerLevel {
        public static TreeMap getSfChoice1() {
            // 1E-3, 1E-4 and 1E-5 SF
            TreeMap list = new TreeMap();   
            list.put(new Integer(SFBER_3), new Attribute("1E-3", new Integer(SFBER_3)));
            list.put(new Integer(SFBER_4), new Attribute("1E-4", new Integer(SFBER_4)));
            list.put(new Integer(SFBER_5), new Attribute("1E-5", new Integer(SFBER_5)));
            return list;
        }
        
        public static TreeMap getSfChoice2() {
            // 1E-4 and 1E-5
            TreeMap list = new TreeMap();   
            list.put(new Integer(SFBER_4), new Attribute("1E-4", new Integer(SFBER_4)));
            list.put(new Integer(SFBER_5), new Attribute("1E-5", new Integer(SFBER_5)));
            return list;
        }

        public static TreeMap getSfChoice3() {
            // 1E-5 only
            TreeMap list = new TreeMap();   
            list.put(new Integer(SFBER_5), new Attribute("1E-5", new Integer(SFBER_5)));
            return list;
        }

        public static TreeMap getSdChoices() {
            // SD choices are the same for all
            TreeMap list = new TreeMap();   
            list.put(new Integer(SDBER_5), new Attribute("1E-5", new Integer(SDBER_5)));
            list.put(new Integer(SDBER_6), new Attribute("1E-6", new Integer(SDBER_6)));
            list.put(new Integer(SDBER_7), new Attribute("1E-7", new Integer(SDBER_7)));
            list.put(new Integer(SDBER_8), new Attribute("1E-8", new Integer(SDBER_8)));
            list.put(new Integer(SDBER_9), new Attribute("1E-9", new Integer(SDBER_9)));
            return list;
        }
    }  

    /**
     * Only changes the combo selections; nothing reaches the model until OK runs
     * applyChangesToModel.
     */
    public void setDefaults() {
        if (isHoCircuit) {
            // An IML2PosLineModel gets SF 4 even when the list has only one item; then the lookup
            // is null and the box keeps no matching item.
            if (ifModel instanceof IML2PosLineModel) {
                sfBox.setSelectedItem(sfMap.get(new Integer(SFBER_4)));
            } else if (sfBox.getItemCount() == 1)  {
                sfBox.setSelectedItem(sfMap.get(new Integer(SFBER_5)));
            } else {
                sfBox.setSelectedItem(sfMap.get(new Integer(SFBER_4)));
            }
            sdBox.setSelectedItem(sdMap.get(new Integer(SDBER_7)));
        } else {
            // For low-order circuits, a size whose list lacks 1E-3 gives a null lookup here.
            sfBox.setSelectedItem(sfMap.get(new Integer(SFBER_3)));
            sdBox.setSelectedItem(sdMap.get(new Integer(SDBER_5)));
        }
    }
}
