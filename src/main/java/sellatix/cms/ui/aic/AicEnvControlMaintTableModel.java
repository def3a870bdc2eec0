/*
 * Backs the maintenance view of environmental controls as a Swing table model, with one row for
 * each EnvControlModel and one EnvCtrlSetting holding that row's values. The display columns
 * (type, trigger, description, current and auto contact state) are read-only, and any row whose
 * output is disabled shows blanks. The only edit is the contact setting column: setValueAt stores
 * it in the row's setting and marks the row dirty. applyToModel then pushes the manual override
 * for each dirty row. Editing is blocked when the table is disabled or the first model's module is
 * a protect module.
 */
package sellatix.cms.ui.aic;

import sellatix.cms.idl.Equipment.eClass;
import sellatix.cms.model.Attribute;
import sellatix.cms.model.EnvControlModel;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.ModuleModel;
import sellatix.util.SDebug;

public class AicEnvControlMaintTableModel extends AbstractAicEnvControlTableModel
{
    // column indices
    public static final int LINENUMBER_INDEX = 0;
    public static final int TYPE_INDEX = 1;
    public static final int TRIGGERINFO_INDEX = 2;
    public static final int DESCRIPTION_INDEX = 3;
    public static final int CURR_STATE = 4;
    public static final int AUTO_STATE = 5;
    /**
     * The only column that isCellEditable can enable and that setValueAt stores, shown under the
     * header "Contact Setting...".
     */
    public static final int MODE_INDEX = 6;
    

    /**
     * Shared by every instance and assigned to the inherited db field in commonInit, so the stack
     * traces and row dumps go to this channel.
     */
    private static final SDebug dbMaint = new SDebug("EnvCtrlMaint");

    /**
     * Creates one setting per line from models[i] for i from 0 to numLines - 1, so models must
     * hold at least numLines entries.
     */
    public AicEnvControlMaintTableModel(INodeModel nodeModel, EnvControlModel[] models)
    {
        super(nodeModel, models);     
        commonInit();
        settings = new EnvCtrlSetting[numLines];
        for (int i=0; i<numLines; i++)
        {  
          settings[i] = new EnvCtrlSetting(models[i]);  
        }      
    }

    /**
     * Takes the node model from models[0], so models must not be empty; unlike the other
     * constructor, it does not fill settings here.
     */
    public AicEnvControlMaintTableModel(EnvControlModel[] models, int aid)
    {
        super(models[0].getNodeModel(), models);
        commonInit();
    }

    /**
     * The seven headers line up with the index constants 0 to 6, so their order must follow any
     * change to those constants.
     */
    private void commonInit()
    {
        db = dbMaint;
        columnNames = new String[]  
        {
            "Control #",
            "Control Type",
            "Trigger Type",                   
            "Description",
            "Current State",
            "Auto State",           
            "Contact Setting..."
        };
    }

    /**
     * Returns false for column 0, for a disabled table or for a protect module, whatever the row.
     * Otherwise only MODE_INDEX can be edited, and only while that row's output is enabled.
     */
    public boolean isCellEditable(int row, int column)
    {
        if (!enabled || column == 0)
        {
            return false;
        }
        if (models != null  &&  numLines > 0)
        {
            // The module is looked up from the first model only, so one protect-module check
            // decides editability for every row.
            ModuleModel mod = (ModuleModel)models[0].getAncestorOfType(eClass.E_MODULE);
            if (mod.isProtectModule())
            {
                return false;
            }
        }      
        switch (column)
        {
            case MODE_INDEX:
                return (settings[row].outputConfig.enabled);
            default:
                return false;
        }        
    }

    /**
     * Every column is reported as Object, so no column gets a type-specific renderer or editor
     * from the table.
     */
    public Class getColumnClass(int column)
    {
         switch(column)
        {
            default:
                return Object.class;
        }
    }
    
    /**
     * A row with no setting, or a row whose output is disabled, shows "" in every column except
     * the line number. For example, row 0 column 0 gives "1" because numbering starts at one.
     */
    public Object getValueAt(int row, int column)
    {
        if (settings[row] == null)
            return "";
        try
        {        
            switch (column)
            {
                case LINENUMBER_INDEX:
                    return Integer.toString(row + 1);
               case TYPE_INDEX:                
                    if (settings[row].outputConfig.enabled)
                        return settings[row].getType();
                    else 
                        return "";
                case TRIGGERINFO_INDEX:                
                    if (settings[row].outputConfig.enabled)
                        return settings[row].getTrigger();
                    else 
                        return "";
                case DESCRIPTION_INDEX:
                    if (settings[row].outputConfig.enabled)
                        return settings[row].outputConfig.description;
                    else 
                        return "";
                case CURR_STATE:
                    if (settings[row].outputConfig.enabled)
                        return getPrintableContactStatus(settings[row].currClosed);
                    else 
                        return "";                    
                case AUTO_STATE:
                    if (settings[row].outputConfig.enabled)
                        return getPrintableContactStatus(settings[row].autoClosed);
                    else 
                        return "";
                case MODE_INDEX:
                    if (settings[row].outputConfig.enabled)
                        return settings[row].getManOverride();
                     else 
                        return "";                    
                default:
                    return "";
            }
        }
        catch (Exception ex)
        {
            // An exception thrown by a setting accessor is only logged, and the cell falls through
            // to show an empty string.
            db.printStackTrace(ex);
        }
        return "";
    }
       
    /**
     * A null value, a row with no setting, and every column except MODE_INDEX return early without
     * marking the row dirty. A MODE_INDEX value must be an Attribute, because it is cast before it
     * is stored.
     */
    public void setValueAt(Object value, int row, int column)
    {
        if (value == null  ||  settings[row] == null)
            return;
        
        switch (column)
        {
            case TYPE_INDEX:
            case TRIGGERINFO_INDEX:
            case DESCRIPTION_INDEX:
            case CURR_STATE:
            case AUTO_STATE:
                return;
            case MODE_INDEX:
                settings[row].setManOverride((Attribute)value);
                break;
            default:
                return;
        }
        
        // applyToModel reads this dirty flag, and the row-updated event makes the table repaint
        // just this row.
        rowDirty[row] = true;
        fireTableRowsUpdated(row, row);
    }

    /**
     * Sends only rows changed since the last apply, clearing each flag after the send; a row
     * whose send throws is retried on the next apply.
     */
    public void applyToModel() throws Exception
    {
        for (int i = 0; i < numLines; i++)
        {
            if (rowDirty[i])
            {
                // If setManOverRide throws, this row stays dirty, the rows after it are not
                // visited, and the exception goes to the caller.
                settings[i].setManOverRide();
                rowDirty[i] = false;
                settings[i].print(db, "To NE ["+i+"]");
            }
        }       
    }
    
}
