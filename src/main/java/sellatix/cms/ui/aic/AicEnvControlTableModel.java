/*
 * Backs the provisioning view of environmental controls as a Swing table model, with one
 * EnvCtrlSetting per control line. Toggling the Enabled checkbox column always changes the row and
 * resets its control type. The type, trigger and description columns are shown and editable only
 * while the row is enabled. Each accepted edit updates the row's setting and marks it dirty, and
 * applyToModel submits dirty rows. Descriptions longer than 40 characters are cut to 40 after a
 * warning.
 */
package sellatix.cms.ui.aic;

import sellatix.cms.model.Attribute;
import sellatix.cms.model.EnvControlModel;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.ModuleModel;
import sellatix.util.EMC;
import sellatix.util.ErrorMsg;
import sellatix.util.SDebug;

public class AicEnvControlTableModel extends AbstractAicEnvControlTableModel
{
    // column indices
    public static final int LINENUMBER_INDEX = 0;
    /**
     * Reported as Boolean by getColumnClass, so this column shows a checkbox, and getValueAt
     * always returns a Boolean for it.
     */
    public static final int ENABLED_INDEX = 1;
    public static final int TYPE_INDEX = 2;
    public static final int TRIGGERINFO_INDEX = 3;    
    public static final int DESCRIPTION_INDEX = 4;    

    /**
     * Assigned to the inherited db field in commonInit for stack traces and row dumps.
     */
    private static final SDebug dbProv = new SDebug("EnvCtrlProv");

    /**
     * Creates one setting per line from models[i], so models must hold at least numLines entries.
     */
    public AicEnvControlTableModel(INodeModel nodeModel, EnvControlModel[] models)
    {
        super(nodeModel, models);
        settings = new EnvCtrlSetting[numLines];
        for (int i=0; i<numLines; i++)
        {
          settings[i] = new EnvCtrlSetting(models[i]);                  
        }
        commonInit();      
    }

    /**
     * Takes the node model from models[0], so models must not be empty; this constructor does not
     * fill settings.
     */
    public AicEnvControlTableModel(EnvControlModel[] models, int aid)
    {
        super(models[0].getNodeModel(), models);
        commonInit();
    }

    /**
     * The five headers line up with the index constants 0 to 4.
     */
    private void commonInit()
    {
        db = dbProv;
        columnNames = new String[]  
        {
            "Control #",
            "Enabled",
            "Control Type",
            "Trigger Type",                   
            "Description"
        };
    }

    /**
     * Column 0, a disabled table, a row with no setting and a protect module all block editing.
     * The module check is skipped when getModuleModel returns null. Enabled is always editable,
     * and every other column follows the row's enabled flag.
     */
    public boolean isCellEditable(int row, int column)
    {
        if (!enabled  ||  column == 0  ||  settings[row] == null)
            return false;
        if (models != null  &&  numLines > 0)
        {
            ModuleModel modelMod =
                (ModuleModel) models[0].getModuleModel();
            if ((modelMod != null)  &&  (modelMod.isProtectModule()))
            {
                return false;
            }
        }     
        
        switch (column)
        {
            case ENABLED_INDEX:
                return true;
            default:
                return (settings[row].outputConfig.enabled);
        }        
    }

    public Class getColumnClass(int column)
    {
         switch(column)
        {
            case ENABLED_INDEX:
                return Boolean.class;
            default:
                return Object.class;
        }
    }
    
    /**
     * For a disabled row, the type, trigger and description cases break out to the default value,
     * so they show "" while Enabled shows false.
     */
    public Object getValueAt(int row, int column)
    {
        if (settings[row] == null)
            return getDefaultValue(column);
        try
        {        
             switch (column)
             {
                case LINENUMBER_INDEX:
                    return Integer.toString(row + 1);
                case TYPE_INDEX:                
                    if (settings[row].outputConfig.enabled) 
                        return settings[row].getType();
                    break;
                case ENABLED_INDEX:                
                    return getBoolean(settings[row].outputConfig.enabled);
                case TRIGGERINFO_INDEX:
                    if (settings[row].outputConfig.enabled) 
                        return settings[row].getTrigger();
                    break;
                case DESCRIPTION_INDEX:
                    if (settings[row].outputConfig.enabled)        
                        return settings[row].outputConfig.description;
                    break;
                default:
                    break;
             }
        }
        catch (Exception ex)
        {
            db.printStackTrace(ex);
        }
        return getDefaultValue(column);           
    }
    
    /**
     * The Enabled column must get a Boolean rather than "" because its column class is Boolean.
     */
    private Object getDefaultValue(int column)
    {
        if (column == ENABLED_INDEX)
            return getBoolean(false);
        return "";
    }    
    

    /**
     * A null value or a row with no setting returns early. Type and trigger values must be
     * Attribute, Enabled must be Boolean and Description must be String, to match the casts below.
     */
    public void setValueAt(Object value, int row, int column)
    {
        if ((value == null) || (settings[row] == null))
            return;
        
        switch (column)
        {
             case TYPE_INDEX:
                 settings[row].setType((Attribute)value);
                 break;
             case ENABLED_INDEX:
                 settings[row].outputConfig.enabled = ((Boolean)value).booleanValue();
                 // enabling or disabling also resets the control type
                 setValueAt(getAttributeFor(sellatix.cms.idl.Equipment.eEnvCtrlType.class.getName(), 7),
                               row,
                               TYPE_INDEX);
                 break;
              case TRIGGERINFO_INDEX:
                  settings[row].setTrigger((Attribute)value);
                 break;
              case DESCRIPTION_INDEX:
                  String val = (String)value;
                  // For example, a 45-character description shows the warning with "40" and keeps
                  // its first 40 characters; a description of exactly 40 characters is kept
                  // unchanged.
                  if( val.length() >  40)
                  {
                      ErrorMsg.displayWarning(getFrame(), EMC.WID_ENV_ALARM_DESC_TOOLONG_PARAM_1, Integer.toString(40));
                      // Truncate the string.                    
                      val = val.substring(0, 40);
                  }                  
                  settings[row].outputConfig.description = (val);
                  break;
             default:
                return;
        }
        // Reached only by the branches that break out, so the default case never marks a row
        // dirty.
        rowDirty[row] = true;
        fireTableRowsUpdated(row, row);
    }

    /**
     * Sends only rows changed since the last apply, clearing each flag after the send.
     */
    public void applyToModel() throws Exception
    {
        for (int i=0; i<numLines; i++)
        {
            if (rowDirty[i])
            {
                // If submit throws, this row stays dirty, the rows after it are skipped, and the
                // exception goes to the caller.
                settings[i].submit();
                rowDirty[i]=false;
                settings[i].print(db, "To NE ["+i+"]");
            }
        }        
    }

}
