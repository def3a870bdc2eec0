/*
 * Implements the editable provisioning table for environmental alarm inputs, one row per input
 * line. isCellEditable decides which cells may change; getValueAt reads the inherited per-row
 * settings and attribute arrays; setValueAt writes edits back into both, marks the row dirty and
 * fires a row update. refreshFromModel reloads every line from the model and then defers to the
 * superclass.
 */
package sellatix.cms.ui.aic;

import sellatix.cms.idl.Equipment.eClass;
import sellatix.cms.idl.Equipment.eEnvAlrmType;
import sellatix.cms.idl.Equipment.eVirtWire;
import sellatix.cms.model.Attribute;
import sellatix.cms.model.EnvAlarmModel;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.ModuleModel;
import sellatix.util.EMC;
import sellatix.util.ErrorMsg;
import sellatix.util.SDebug;

public class AicEnvAlarmTableModel extends AbstractAicEnvAlarmTableModel
{
    /**
     * Column order for the provisioning view, matching provColNames and the indices that
     * AicEnvAlarmPane configures.
     */
    public static final int LINENUMBER_INDEX = 0;
    public static final int ENABLED_INDEX = 1;
    public static final int ALARM_TYPE_INDEX = 2;
    public static final int SEVERITY_INDEX = 3;
    public static final int VIRTUAL_WIRE_INDEX = 4;
    public static final int RAISED_WHEN_INDEX = 5;
    public static final int DESCRIPTION_INDEX = 6;

    private static final SDebug dbprov = new SDebug("EnvAlrmProv");
    private static final String[] provColNames =
    {
        "Input#",
        "Enabled",
        "Alarm Type",
        "Severity",
        "Virtual Wire",
        "Raised When",
        "Description"
    };

    public AicEnvAlarmTableModel(INodeModel node, EnvAlarmModel[] models)
    {
        this(node, models, models);
    }

    public AicEnvAlarmTableModel(INodeModel node, EnvAlarmModel[] provModels, EnvAlarmModel[] alarmStoreModels)
    {
        super(node, provModels, alarmStoreModels);
        db = dbprov;
        columnNames = provColNames;
    }

    public boolean isCellEditable(int row, int column)
    {
        // Checks run from broadest to narrowest: the table-wide enabled flag, the input-number
        // column, the protect module, and finally the row's own enabled setting.
        if (!enabled)
        {
            return false;
        }
        if( column == LINENUMBER_INDEX )
        {
            return false;
        }

        // the provisioning table of a protect module is read-only
        if (provModels != null && numLines > 0 && ((ModuleModel)provModels[0].getAncestorOfType(eClass.E_MODULE)).isProtectModule())
        {
            return false;
        }

        // The Enabled check box stays editable on a disabled row so the row can be switched back
        // on; every other column needs the row to be enabled.
        if( column != ENABLED_INDEX )
        {
            if (settings[row] == null || !settings[row].enabled)
            {
                return false;
            }
        }
        
        return true;
    }

    public Class getColumnClass(int columnIndex)
    {
        switch(columnIndex)
        {
            case ENABLED_INDEX : return Boolean.class;

            default : return Object.class;
        }
    }


    public Object getValueAt(int rowIndex, int columnIndex)
    {
        if( settings[rowIndex] == null )
        {
            return getDefaultValue(columnIndex);
        }

        try
        {
            switch(columnIndex)
            {
                case LINENUMBER_INDEX:
                   return new Integer(rowIndex + 1).toString();

                case ENABLED_INDEX:
                    // Enabled is shown even for a disabled row, because it is the only control
                    // that can turn the row back on.
                    return getBoolean(settings[rowIndex].enabled);

                case RAISED_WHEN_INDEX:
                    if (!settings[rowIndex].enabled)
                    {
                        return "";
                    }

                    // Shows the provisioned contact state that raises the alarm, using the same
                    // helper the maintenance table uses for the live contact state.
                    return getPrintableContactStatus(settings[rowIndex].raisedWhenClosed);

                case ALARM_TYPE_INDEX:
                      if (!settings[rowIndex].enabled)
                      {
                          return "";
                      }
                      return alarmType[rowIndex];

                case SEVERITY_INDEX:
                    if (!settings[rowIndex].enabled)
                    {
                        return "";
                    }
                    return severity[rowIndex];

                case VIRTUAL_WIRE_INDEX:
                    if (!settings[rowIndex].enabled)
                    {
                        return "";
                    }
                    return virtualWire[rowIndex];

                case DESCRIPTION_INDEX:
                    if (!settings[rowIndex].enabled)
                    {
                        return "";
                    }
                    return settings[rowIndex].description;
            }
        }
        catch(Exception e)
        {
            db.printStackTrace(e);
        }
        return getDefaultValue(columnIndex);
    }

    private Object getDefaultValue(int columnIndex)
    {
        Object value;
        switch(columnIndex)
        {
            case ENABLED_INDEX:
                            value=getBoolean(false);
                            break;
            default: value="";
        }
        return value;
    }

    public void setValueAt(Object value, int rowIndex, int colIndex)
    {
        if( db.on() )
            db.println("setValueAt( " + value + ", " + rowIndex + ", "+ colIndex+")");

        // A null value or a row without settings is ignored, without marking the row dirty.
        if( value == null || settings[rowIndex] == null )
        {
            return;
        }

        switch(colIndex)
        {
            case ENABLED_INDEX:
                settings[rowIndex].enabled = ((Boolean)value).booleanValue();

                // A row whose type is ENV_ALM_NORMAL gets its type replaced through the
                // ALARM_TYPE_INDEX branch, so the settings and the displayed attribute stay in
                // step; that nested call also marks the row dirty and fires its own update.
                if ((settings[rowIndex].type == eEnvAlrmType.ENV_ALM_NORMAL) )
                {
                    setValueAt(getAttributeFor(eEnvAlrmType.class.getName(),28,provModels[0]),rowIndex,ALARM_TYPE_INDEX);
                }
                break;

            case ALARM_TYPE_INDEX:
                settings[rowIndex].type = eEnvAlrmType.from_int(((Attribute)value).getIntValue());
                alarmType[rowIndex] = (Attribute)value;
                if( db.on() )
                    db.println("new alarm type for alarm[" + rowIndex+ "] is "
                                        + settings[rowIndex].type);
                break;

            case VIRTUAL_WIRE_INDEX:
                // The attribute value is narrowed to a short before it is converted to the
                // virtual-wire enum.
                short intValue = ((Attribute)value).getValue().shortValue();
                settings[rowIndex].virtualWireOutput =
                                                  eVirtWire.from_int(intValue);
                virtualWire[rowIndex] = (Attribute)value;
                break;

            case SEVERITY_INDEX:
                alarmSeverity[rowIndex] = ((Attribute)value).getIntValue();
                severity[rowIndex] = (Attribute)value;
                // The attribute's int value is used as an index into envAlmSeverityNames, so it
                // must lie within that array; the character found there is what gets stored in
                // settings.
                char sev = envAlmSeverityNames[alarmSeverity[rowIndex]];
                if( db.on() )
                {
                    db.println("severity at row " + rowIndex + " is " + alarmSeverity[rowIndex]);
                    db.println("\tthe char is " + sev);
                }
                settings[rowIndex].severity = sev;
                break;

            case RAISED_WHEN_INDEX:
                // Any value other than "Closed", such as "Open", sets raisedWhenClosed to false.
                settings[rowIndex].raisedWhenClosed = "Closed".equals(value);
                break;

             case DESCRIPTION_INDEX:
                String description = (String)value;
                // Descriptions are limited to 40 characters: a 45-character entry brings up a
                // warning and keeps only its first 40 characters.
                if( description.length() > 40 )
                {
                    ErrorMsg.displayWarning( getFrame(), EMC.WID_ENV_ALARM_DESC_TOOLONG_PARAM_1,
                                                         Integer.toString(40));
                    description = description.substring(0, 40);
                }
                settings[rowIndex].description = description;
                break;

            default:
                // An unhandled column returns early, so the row is neither marked dirty nor
                // repainted.
                return;
        }
        // rowDirty marks which rows hold unsaved edits.
        rowDirty[rowIndex] = true;
        fireTableRowsUpdated(rowIndex, rowIndex);
    }

    public void refreshFromModel() throws Exception
    {
        if( db.on )db.println( "Refreshing" );
        for(int i = 0; i < numLines; i++)
        {
            // Only the lines are reloaded here; unlike the maintenance model, the provisioning
            // table does not track raised state.
            refreshLine(i);
        }
        super.refreshFromModel();
    }
}
