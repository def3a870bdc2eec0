/*
 * Swing table pane for editing a circuit's UPSR protection settings, backed by a
 * CedUpsrTableModel. A static initializer finds where each protection op code (0, 1, 3, 4, 5, 6)
 * sits in the "protectionOpApsClear" attribute array. It then prebuilds, for each attribute, a
 * combo model of the ops allowed from that op, plus a model offering every op. The column-7 editor
 * picks one of these models from the row's last read switch state. The constructor sets editors,
 * widths and renderers, drops the Hops or BER columns depending on the circuit, and restores saved
 * column preferences; destroy saves them and stops listening to Preferences.
 */
package sellatix.cms.ui.circuits;

import sellatix.cms.model.Attribute;
import sellatix.cms.model.SecurityLevel;
import sellatix.cms.model.circuits.NetCircuitModel;
import sellatix.cms.ncp.INetCircuit;
import sellatix.cms.ui.AbstractProvTablePane;
import sellatix.cms.ui.NetworkDefaults;
import sellatix.cms.ui.RevertiveBehaviorCellEditor;
import sellatix.cms.ui.RevertiveBehaviorRenderer;
import sellatix.cms.ui.TablePropertyMgr;
import sellatix.util.Preferences;
import sellatix.util.SDebug;

import java.awt.Component;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.DefaultCellEditor;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

public class CedUpsrPane extends AbstractProvTablePane implements PropertyChangeListener {
    private static final SDebug db = new SDebug("CedUpsrPane");
    
    /**
     * Parallel to allUpsrAttributes: upsrCombos[i] holds the ops allowed while
     * allUpsrAttributes[i] is the active op.
     */
    protected static DefaultComboBoxModel[] upsrCombos;
    protected static DefaultComboBoxModel allOpsCombo; //for unknown
    /**
     * Positions in allUpsrAttributes of the attributes whose int values are 0, 1, 3, 4, 5 and 6
     * respectively; -1 means not found.
     */
    protected static int CLR_INDEX, LOP_INDEX, FTW_INDEX, FTP_INDEX, MTW_INDEX, MTP_INDEX;
    protected static Attribute[] allUpsrAttributes = NetworkDefaults.getAttributeMap().
                                                            getAttributeArray("protectionOpApsClear");
    /**
     * Matches no case in getAllowedUpsrOps, so it falls to the default and yields all six ops.
     */
    protected static int UNKNOWN_OPERATION = -1;
    
    // in case anything goes wrong, don't prohibit the UI
    static {
        // Allocated before the try so the catch block can still fill every slot.
        upsrCombos = new DefaultComboBoxModel[allUpsrAttributes.length];
        try {
            MTP_INDEX = -1;
            MTW_INDEX = -1;
            FTP_INDEX = -1;
            FTW_INDEX = -1;
            LOP_INDEX = -1;
            CLR_INDEX = -1;
            
            // the order of the attributes could vary,
            // so we have to make sure we're putting the right Op in the right combo box
            for (int i=0; i<allUpsrAttributes.length; i++) {
                // For example, if the attribute values are [1, 0, 3, ...], LOP_INDEX becomes 0 and
                // CLR_INDEX becomes 1. Values outside these six, such as 8, set no index.
                switch (allUpsrAttributes[i].getIntValue()) {
                    case 0:
                        CLR_INDEX = i;
                        break;
                    case 1:
                        LOP_INDEX = i;
                        break;
                    case 3:
                        FTW_INDEX = i;
                        break;
                    case 4:
                        FTP_INDEX = i;
                        break;
                    case 5:
                        MTW_INDEX = i;
                        break;
                    case 6:
                        MTP_INDEX = i;
                        break;
                    default:
                        break;
                }
            }

            if (db.on()) {
                db.println("Index Vals:"+CLR_INDEX+"\t"+LOP_INDEX+"\t"+FTW_INDEX+"\t"+FTP_INDEX+
                           "\t"+MTW_INDEX+"\t"+MTP_INDEX);
            }
            // Throwing here keeps getCBModel from indexing allUpsrAttributes with -1; the catch
            // below then supplies unrestricted models.
            if (CLR_INDEX==-1 || LOP_INDEX==-1 || FTW_INDEX==-1 || FTP_INDEX==-1 || 
                MTW_INDEX==-1 || MTP_INDEX==-1) {
                throw new Exception("1+ protection ops are not mapped in Attributes");
            }
            
            Object o = null;
            int op;
            for (int i=0; i<allUpsrAttributes.length; i++) {
                op = allUpsrAttributes[i].getIntValue();
                // An attribute whose value is 8, or any value outside the mapped six, gets all six
                // ops, as the default branch of getAllowedUpsrOps shows.
                upsrCombos[i] = getCBModel(op);
            }
            allOpsCombo = getCBModel(UNKNOWN_OPERATION);
        }        
        catch (Exception e) {
            // Fallback: every combo offers every attribute, including the current op. allOpsCombo
            // offers every attribute as well on this path.
            if (db.on()) SDebug.printStackTrace(e);
            // Neither model narrows the choices, so the current op also appears in its own list.
            allOpsCombo = new DefaultComboBoxModel(allUpsrAttributes);
            for (int i=0; i<upsrCombos.length; i++) {
                upsrCombos[i] = new DefaultComboBoxModel(allUpsrAttributes);
            }
        }
    }

    // combo box model of the ops allowed from the given active op
    protected static DefaultComboBoxModel getCBModel(int op) {
        // getAllowedUpsrOps only returns the codes 0, 1, 3, 4, 5 and 6, and each has a case below,
        // so every slot of attrs gets an attribute. The combo order follows the op list, not the
        // order of the attribute file.
        int[] ops = getAllowedUpsrOps(op);
        Attribute[] attrs = new Attribute[ops.length];
        for (int j=0; j<ops.length; j++) {
            switch (ops[j]) {
                case 0:
                    attrs[j] = allUpsrAttributes[CLR_INDEX];
                    break;
                case 1:
                    attrs[j] = allUpsrAttributes[LOP_INDEX];
                    break;
                case 3:
                    attrs[j] = allUpsrAttributes[FTW_INDEX];
                    break;
                case 4:
                    attrs[j] = allUpsrAttributes[FTP_INDEX];
                    break;
                case 5:
                    attrs[j] = allUpsrAttributes[MTW_INDEX];
                    break;
                case 6:
                    attrs[j] = allUpsrAttributes[MTP_INDEX];
                    break;
                default:
                    break;
            }
        } // end, for all allowed op
        return new DefaultComboBoxModel(attrs);
    }

    /**
     * Transition table from the active op to the ops that may be requested next. From 0, every op
     * except 0; from 1, only 0; from 3 or 4, 0 or 1; from 5 or 6, 0, 1, 3 or 4; from 8 or anything
     * unknown, all six. A new array is built on each call.
     */
    public static int[] getAllowedUpsrOps(int op) {
        int[] allowedOps = null;
        switch (op) {
            case 0:
                allowedOps = new int[] { 1, 3, 4, 5, 6 };
                break;
            case 1:
                allowedOps = new int[] { 0 };
                break;
            case 3:
                allowedOps = new int[] { 0, 1 };
                break;
            case 4:
                allowedOps = new int[] { 0, 1 };
                break;
            case 5:
                allowedOps = new int[] { 0, 1, 3, 4 };
                break;
            case 6:
                allowedOps = new int[] { 0, 1, 3, 4 };
                break;
            case 8:
                allowedOps = new int[] { 0, 1, 3, 4, 5, 6 };
                break;
            default: // unknown op or group of ops
                if (db.on()) db.println("getAllowedUpsrOps() with invalid op "+op);
                allowedOps = new int[] { 0, 1, 3, 4, 5, 6 };
                break;
        }
        return allowedOps;
    }

    protected class UpsrOpEditor extends DefaultCellEditor {
        /**
         * Loaded per editor from the same attribute file as the static array. The index found in
         * it is used directly to look up upsrCombos.
         */
        Attribute [] allUpsrAttributes;

        public UpsrOpEditor() {
            super(new JComboBox());
            allUpsrAttributes = NetworkDefaults.getAttributeMap().
                                    getAttributeArray("protectionOpApsClear");
        }
        
        public Component getTableCellEditorComponent(JTable table, Object value,
                                 boolean isSelected, int row, int column) {
            // use the protection op last read from the switch to pick the allowed ops
            int attributeIndex = -1; // default
            int op = -1;

            // dataModel is the table model passed to the superclass in the constructor.
            CedUpsrTableModel dm = (CedUpsrTableModel) dataModel;
            if (dm != null) {
                try {
                    // Any exception from reading the switch state or matching it leaves
                    // attributeIndex at -1, which selects allOpsCombo below.
                    op = dm.getLastReadSwitchState(row);
                    for (int i=0; i<allUpsrAttributes.length; i++) {
                        if (op==allUpsrAttributes[i].getIntValue()) {
                            attributeIndex = i;
                            break;
                        }
                    }
                }
                catch (Exception e) {
                    if (db.on()) {
                        db.warning("Following exception occurred trying to refresh Protection Op.  "+
                           "Will use default option instead (all ops allowed)");
                        SDebug.printStackTrace(e);
                    }
                }
            }
            else {
                if (db.on()) db.println("The CedUpsrTableModel was null");
            }
            
            // For example, a row whose last read state is 1 selects the model holding only clear
            // (0). A state not found in the attributes falls to the all-ops model.
            if (attributeIndex > -1) {
                // then op is not unknown
                DefaultComboBoxModel cbModel = upsrCombos[attributeIndex];
                ((JComboBox)getComponent()).setModel(cbModel);
            }
            else {
                if (db.on()) db.println("attribute index= -1, op="+op);
                ((JComboBox)getComponent()).setModel(allOpsCombo);
            }

            // The model is swapped before this call so that the superclass sets the given value on
            // a combo that already lists the right choices.
            return super.getTableCellEditorComponent(table, value, isSelected,
                                                     row, column);
        }
    } //end, inner class


    public CedUpsrPane(String type, CircuitEditTabbedView parent) {
        super(type, parent, 
              new CedUpsrTableModel((NetCircuitModel) parent.getUiModel(), parent),
              true); 

        Preferences.instance().addPropertyChangeListener(this);
        CircuitColumnRenderer.loadColors();

        // Without MAINTENANCE level the model is disabled and no button panel is added.
        boolean allowUserInteraction = isUserAuthorized(SecurityLevel.MAINTENANCE);
        dataModel.setEnabled(allowUserInteraction);
        if (allowUserInteraction) {
            addButtonPanel();
        }

        CedUpsrTableModel dm = (CedUpsrTableModel) dataModel;
        TableColumnModel tcm = table.getColumnModel();

        // The editors for columns 3 and 7 are set before any column is removed from the view.
        setColumnCellEditor(3, new RevertiveBehaviorCellEditor());
        setColumnCellEditor(7, new UpsrOpEditor());

        // Width/renderer settings

        // column 0, the optimal default width
        setColumnAttributes(0, 60, true, null);

        // columns 1,2: 
        setColumnAttributes(1, 90, true, new PathDefRenderer());
        setColumnAttributes(2, 90, true, new PathDefRenderer());

        // column 3:  Wtr
        setColumnAttributes(3, 60, true, new RevertiveBehaviorRenderer());

        setColumnAttributes(7, 150, true, null); // UpsrOperation

        INetCircuit netCircuit = ((NetCircuitModel) parent.getUiModel()).getNetCircuit();
        // hide Hops column for LO circuit types and for framing type 1
        if (netCircuit.getCircuitTypeObj().isLoCircuitType() ||
            getUiModel().getNodeModel().getFramingType()==1) {
            // Hops is removed before BER columns 4 and 5, so their lower view indexes are still
            // valid when the else branch below looks them up.
            TableColumn hopsCol = tcm.getColumn(6);
            tcm.removeColumn(hopsCol);
        }
        else {
            setColumnAttributes(6, 50, true, null); // Hops
        }

        if (netCircuit.upsrBerThresholdsSettable()) {
            // Editors are built from attribute names; LO circuit types use the VT SD BER levels
            // for column 5.
            setColumnCellEditor(4, "declareSfBerLevel");
            if (netCircuit.getCircuitTypeObj().isLoCircuitType()) {
                setColumnCellEditor(5, "declareVTSdBerLevel");
            } else {
                setColumnCellEditor(5, "declareSdBerLevel");
            }

            setColumnAttributes(4, 50, true, null); // SF BER
            setColumnAttributes(5, 50, true, null); // SD BER
        } else {
            // Both columns are fetched before either is removed, because removing column 4 first
            // would shift the SD BER column down to view index 4.
            TableColumn col4 = tcm.getColumn(4);
            TableColumn col5 = tcm.getColumn(5);
            tcm.removeColumn(col4);
            tcm.removeColumn(col5);
        }

        // Run after the removals so that the remaining columns share the table width.
        table.sizeColumnsToFit(-1);

        table.setCellSelectionEnabled(false);
        table.setRowSelectionAllowed(false);

        // Restores column settings keyed by the class name; destroy saves them under the same key.
        TablePropertyMgr.getColumnPrefs(table, this.getClass().getName());
    }

    /**
     * Looks up an attribute array by file name from the shared attribute map, the same source the
     * static combos use.
     */
    protected Attribute[] getAttributes(String attFile) {
        return NetworkDefaults.getAttributeMap().getAttributeArray(attFile);
    }

 
    /**
     * Unregisters from Preferences so this pane no longer reacts to preference changes once it is
     * torn down.
     */
    public void destroy() {
        Preferences.instance().removePropertyChangeListener(this);
        // save column prefs
        TablePropertyMgr.setColumnPrefs(table, this.getClass().getName());
        super.destroy();
    }

    /**
     * Any preference change reloads the column colors; a repaint is enough because the data itself
     * has not changed.
     */
    public void propertyChange(PropertyChangeEvent evt) {
        // reload the colors
        CircuitColumnRenderer.loadColors();

        // just repaint, don't redo whole table
        table.repaint();
    }


}
