/*
 * Maintenance table for the DS1 lines of a DS3XM card. When the eSendCode attribute list has
 * exactly four entries, the table picks its send-code cell editor per row from eight preset combo
 * boxes, using the DS3 line type, the DS1 line type and the DS1 FDL mode. With any other count,
 * the base table and editor are used. createTable stores the list in sendCodeAttrs and
 * setSendCodeColumnEditor builds the editors from it. Edits go back to the line models as loopback
 * and send code.
 */
package sellatix.cms.ui.ds3xm;

import sellatix.cms.idl.Ds123Media.eSendCode;
import sellatix.cms.idl.Ds123Media.sConfig;
import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.Attribute;
import sellatix.cms.model.Busy;
import sellatix.cms.model.Ds123LineModel;
import sellatix.cms.model.EMCProvisionError;
import sellatix.cms.model.InvalidState;
import sellatix.cms.model.LoopbackActive;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.model.NoSuchInterface;
import sellatix.cms.model.SyncProvError;
import sellatix.cms.model.UnsupportedOperation;
import sellatix.cms.model.WrongInterfaceType;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.ds123.Ds123LineMaintTableModel;
import sellatix.util.SDebug;
import sellatix.util.gui.UTable;

import javax.swing.DefaultCellEditor;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableColumn;

public class Ds3xmDs1LineMaintenancePane extends Ds3xmLineMaintenancePane
{
    /**
     * These editors are built by setSendCodeColumnEditor from subsets of sendCodeAttrs and handed
     * out per row by UTableExt. Each one offers the first attribute plus zero to three of the
     * others.
     */
    private DefaultCellEditor emptyEditor, feacEditor, payloadEditor, 
    lineEditor, payloadLineEditor, feacPayloadEditor, feacLineEditor, defSendCodeEditor;
    /**
     * createTable fills this field and sets it back to null when its length is not
     * SEND_CODE_OPTION_COUNT. That null tells setSendCodeColumnEditor to fall back to the base
     * editor.
     */
    private Attribute[] sendCodeAttrs;
    private static final int SEND_CODE_OPTION_COUNT = 4;
    private static final SDebug db = new SDebug("Ds3xmDs1LineMaintenance");

    class UTableExt extends UTable
    {
        public UTableExt(Ds3xmDs1MaintenanceTableModel tableModel)
        {
            super(tableModel);
        }

        // The send code choices depend on the DS3 and DS1 channel types and the DS1 FDL mode
        public TableCellEditor getCellEditor(int row, int col)
        {
            // Only model column 4 gets the per-row choice; the view index is converted first so
            // that hidden or moved columns do not shift it.
            if( convertColumnIndexToModel(col) != 4 )
                return super.getCellEditor(row, col);
            try
            {
                // The first lower-layer model of the row's DS1 line is taken as its DS3.
                Ds123LineModel ds3 = (Ds123LineModel) lineModels[row].getLowerLayerModels()[0];
                int p3ChanType = ds3.getConfig().lineType.value();
                sConfig ds1Config = lineModels[row].getConfig();
                int p1ChanType = ds1Config.lineType.value();
                db.fine("ds3 line type = " + p3ChanType + ", ds1 line type = " + p1ChanType + ", ds1 FDL Mode = " + ds1Config.fdlModeMask);
                // Example: DS3 type 8 with FDL mask 0 and DS1 type 0 matches no inner case, so it
                // gets payloadLineEditor. DS3 type 10 with any combination not listed, or any
                // other DS3 type, falls out to defSendCodeEditor.
                if( p3ChanType == 10 )
                {
                    if( ds1Config.fdlModeMask == 1 )
                    {
                        if( p1ChanType == 1 )
                            return feacLineEditor;
                        else if( p1ChanType == 0 )
                            return feacPayloadEditor;
                    }
                    else
                    {
                        if( p1ChanType == 1 )
                            return feacEditor;
                    }
                }
                else if( p3ChanType == 8 )
                {
                    if( ds1Config.fdlModeMask == 1 )
                    {
                        if( p1ChanType == 1 )
                            return lineEditor;
                        else if( p1ChanType == 0 )
                            return payloadEditor;
                    }
                    else
                    {
                        if( p1ChanType == 1 )
                            return emptyEditor;
                    }
                    return payloadLineEditor;
                }
            }
            catch( Exception e )
            {
                // A failure while reading the configs is logged, and the row gets the full
                // four-choice editor.
                SDebug.printStackTrace(e);
            }
            return defSendCodeEditor;
        }
    }
    public Ds3xmDs1LineMaintenancePane(String tabName, TabbedView parentTV, Ds123LineModel[] lineModels)
    {
        super(tabName, parentTV, lineModels);
        // For the DS3XM line card equipment type, the view drops the column named by model column
        // 6; the table model still holds that column.
        if( ((ModuleModel)getUiModel()).getEqType() == eEqType._DS3XM_LINE_CARD )
        {
            TableColumn col = table.getColumn(dataModel.getColumnName(6));
            table.removeColumn( col );
        }
    }
    protected Ds123LineMaintTableModel getDataModel()
    {
        // When a model is already set, that model is returned so later calls do not replace it.
        // UTableExt relies on this being a Ds3xmDs1MaintenanceTableModel.
        if(dataModel == null)
            return new Ds3xmDs1MaintenanceTableModel( node, lineModels );
        else
            return dataModel;
    }
    protected void createTable()
    {
        if( sendCodeAttrs == null )
            sendCodeAttrs = getAttributeArray(eSendCode.class);
        // The per-row editor needs all four send-code attributes, indexed 0 to 3 in
        // setSendCodeColumnEditor; any other count uses the base table.
        if( sendCodeAttrs.length == SEND_CODE_OPTION_COUNT ) 
            table = new UTableExt( (Ds3xmDs1MaintenanceTableModel) dataModel );
        else
        {
            sendCodeAttrs = null;
            super.createTable();
        }
    }
    protected void setSendCodeColumnEditor()
    {
        if( sendCodeAttrs == null || sendCodeAttrs.length != SEND_CODE_OPTION_COUNT )
        {
            super.setSendCodeColumnEditor();
            return;
        }
        // Positions in sendCodeAttrs are fixed: index 0 is offered by every editor, and indexes 1,
        // 2 and 3 are added per editor.
        Attribute normal = sendCodeAttrs[0];
        Attribute feac = sendCodeAttrs[1];
        Attribute payload = sendCodeAttrs[2];
        Attribute line = sendCodeAttrs[3];
        
        emptyEditor = new DefaultCellEditor(getComboBoxFor(new Attribute[]{normal}));
        feacEditor = new DefaultCellEditor(getComboBoxFor(new Attribute[]{normal, feac}));
        payloadEditor = new DefaultCellEditor(getComboBoxFor(new Attribute[]{normal, payload}));
        lineEditor = new DefaultCellEditor(getComboBoxFor(new Attribute[]{normal, line}));
        payloadLineEditor =  new DefaultCellEditor(getComboBoxFor(new Attribute[]{normal, payload, line}));
        feacPayloadEditor = new DefaultCellEditor(getComboBoxFor(new Attribute[]{normal, feac, payload}));
        feacLineEditor = new DefaultCellEditor(getComboBoxFor(new Attribute[]{normal, feac, line}));
        defSendCodeEditor = new DefaultCellEditor(getComboBoxFor(new Attribute[]{normal, feac, payload, line}));
    }
    protected void applyInterdependentChangesToModel( int i )
        throws NoSuchInterface, WrongInterfaceType, UnsupportedOperation, SyncProvError,
        InvalidState, Busy, LoopbackActive
    {
        // The row is logged 1-based. applyLoopbackAisChanges runs for the row before its loopback
        // value is written to the line model.
        db.info("Setting Loopback for " + (i + 1) + " To " + dataModel.getLoopbackValFor(i).value() );
        applyLoopbackAisChanges(i);
        lineModels[i].setLoopback(dataModel.getLoopbackValFor(i));      
    }
    protected void applyDerivativeChangesToModel( int i )
        throws WrongInterfaceType, NoSuchInterface, UnsupportedOperation, InvalidState, Busy,
        EMCProvisionError
    {
        db.info("Setting SendCode for " + (i + 1) + " To " + dataModel.getSendCodeValFor(i).value() );
        lineModels[i].setSendCode(dataModel.getSendCodeValFor(i));
    }   
    protected Attribute[] getAttributeArray( Class clazz )
    {
        // The list is looked up under "DS3XMDS1." plus the class's getName(), not under the
        // "DS3XM_LINE_CARD." prefix that the parent pane uses.
        return getAttributeMap().getAttributeArray("DS3XMDS1." + clazz.getName() );       
    }
    public CSHelpID getHelpID()
    {
        return CSHelpConst.Ds3xmDs1LineMaintenancePane;
    }
}
