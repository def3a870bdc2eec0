/*
 * Builds the read-only maintenance table for environmental alarm inputs, with one row per input
 * line showing whether it is raised and what its contact status is. The constructor finds the
 * card's alarm store, registers the store's status observable with observableManager, and computes
 * the raised flags. refreshFromModel reloads each line, recomputes raised from the store and then
 * hands off to the superclass. The settings, raised, alarmType, severity and virtualWire arrays
 * are inherited and indexed by row, and getValueAt reads them to build each cell.
 */
package sellatix.cms.ui.aic;

import sellatix.cms.model.EnvAlarmModel;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.event.ElementAlarmStore;
import sellatix.cms.model.event.EventInfo;
import sellatix.util.SDebug;

import java.util.ArrayList;
import java.util.Observable;

public class AicEnvAlarmMaintTableModel extends AbstractAicEnvAlarmTableModel
{
    /**
     * Column order for the maintenance view, matching the order of maintColNames.
     */
    public static final int LINENUMBER_INDEX = 0;
    public static final int RAISED_INDEX = 1;
    public static final int CONTACT_STATE_INDEX = 2;
    public static final int ALARM_TYPE_INDEX = 3;
    public static final int SEVERITY_INDEX = 4;
    public static final int VIRTUAL_WIRE_INDEX = 5;
    public static final int DESCRIPTION_INDEX = 6;
    /**
     * Used as an alarm condition passed to getAlarmByCondition on 600 platforms, not as a column
     * index.
     */
    public static final int COND_EXTERNAL_600 = 7;

    /**
     * Chooses which alarm condition updateEnvRaisedState queries, so it must be set before that
     * method first runs in the constructor.
     */
    private boolean is600 = false;

    private static final SDebug dbmaint = new SDebug("EnvAlrmMaint");
    private static final String[] maintColNames =
    {
        "Input#",
        "Raised",
        "Contact Status",
        "Alarm Type",
        "Severity",
        "Virtual Wire",
        "Description"
    };

    public AicEnvAlarmMaintTableModel(INodeModel node, EnvAlarmModel[] models)
    {
        // Uses the same array both for provisioning settings and for alarm-store lookups.
        this(node, models, models);
    }

    public AicEnvAlarmMaintTableModel(INodeModel node, EnvAlarmModel[] provModels, EnvAlarmModel[] alarmStoreModels)
    {
        super(node, provModels, alarmStoreModels);

        db = dbmaint;

        columnNames = maintColNames;

        // The store belongs to the card in the slot of the first alarm-store model, on that
        // model's shelf.
        alarmStore = getEnvAlarmStore(alarmStoreModels[0]);

        if(alarmStoreModels[0] != null)
        {
            is600 = alarmStoreModels[0].getNodeModelDelegate().getPlatform().is600();
        }

        // Registering the store's observable with observableManager lets alarm status changes
        // reach this model after construction.
        Observable alarmStoreObservable = alarmStore.getAlarmStatusObservable();
        observableManager.addObservable(alarmStoreObservable);
        // Fills the raised flags once at startup so the first paint shows live alarm state.
        updateEnvRaisedState();
    }

    protected ElementAlarmStore getEnvAlarmStore(EnvAlarmModel model)
    {
        // The slot always comes from the first element of the alarmStoreModels field, whichever
        // model is passed in, while the shelf comes from the argument.
        int cardAlarmStoreIndex = alarmStoreModels[0].getSlot();
        
        return (ElementAlarmStore)((ElementAlarmStore)model.getNodeModelDelegate().getElementAlarmStore()).getCardAlarmStore(model.getShelfId(),cardAlarmStoreIndex);
    }

    public boolean isCellEditable(int row, int column)
    {
        // Maintenance data is view-only, so every cell is locked and setValueAt never has to store
        // anything.
        return false;
    }

    public Class getColumnClass(int columnIndex)
    {
        switch(columnIndex)
        {
            // Returning Boolean for the raised column lets the table draw it as a check box.
            case RAISED_INDEX : return Boolean.class;

            default : return Object.class;
        }
    }


    public Object getValueAt(int rowIndex, int columnIndex)
    {
        // A row with no settings shows defaults: an unchecked box in the raised column and blanks
        // elsewhere.
        if( settings[rowIndex] == null )
        {
            return getDefaultValue(columnIndex);
        }

        try
        {
            switch(columnIndex)
            {
                case LINENUMBER_INDEX:
                   // Input numbers are 1-based, so row 0 is shown as "1".
                   return new Integer(rowIndex + 1).toString();

                case RAISED_INDEX:
                    // A disabled input is never reported as raised, whatever the store says.
                    if (!settings[rowIndex].enabled)
                    {
                        return Boolean.FALSE;
                    }
                    return getBoolean(raised[rowIndex]);

                case CONTACT_STATE_INDEX:
                    if (!settings[rowIndex].enabled)
                    {
                        return "";
                    }
                    boolean contactRaised;
                    // contactRaised is true exactly when the contact is closed; for example, with
                    // raisedWhenClosed false and raised false the contact must be closed, so the
                    // method passes true.
                    if (settings[rowIndex].raisedWhenClosed)
                    {
                       contactRaised = raised[rowIndex];
                    }
                    else
                    {
                       contactRaised = !raised[rowIndex];
                    }
                    return getPrintableContactStatus(contactRaised);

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
            // Any exception while reading a cell is logged, and the cell falls through to its
            // default value rather than failing the paint.
            db.printStackTrace(e);
        }
        return getDefaultValue(columnIndex);
    }

    private Object getDefaultValue(int columnIndex)
    {
        Object value;
        switch(columnIndex)
        {
            case RAISED_INDEX: value=getBoolean(false);
                                break;
            default: value="";
        }
        return value;
    }

    public void setValueAt(Object value, int rowIndex, int colIndex)
    {
        if( db.on() )
            db.println("setValueAt( " + value + ", " + rowIndex + ", " + colIndex + ")");
    }

    // update the raised flags from the alarms currently in the store
    private synchronized void updateEnvRaisedState()
    {
        if (alarmStore != null)
        {
            ArrayList alarmList = null;

            // Every platform other than 600 queries condition 1.
            int condition = 1;

            if (is600)
            {
                condition = COND_EXTERNAL_600;
            }

            alarmList = alarmStore.getAlarmByCondition(condition);

            if( db.on )db.println( "Env Input: alarms retrieved =" + alarmList.size() );

            // Every line's raised flag is rewritten on each pass, so an alarm that has cleared
            // from the store resets its flag to false.
            for(int i = 0; i < numLines; i++)
            {
                //  if input in raised alarm list, set raised to true
                //  otherwise set it to false
                int entityIndex = alarmStoreModels[i].getEntityIndex();
                boolean foundAlarm = false;

                // Only the first alarm whose index matches the line's entity index is used; for
                // example, with entity index 3 and an alarm of index 3 in state 'R', raised
                // becomes true, and with any other state it becomes false.
                for(int j = 0; !foundAlarm && j < alarmList.size(); j++)
                {
                    EventInfo alarm = (EventInfo) alarmList.get(j);

                    if( alarm.getIndex() == entityIndex )
                    {
                        // we found the alarm in the alarm list
                        foundAlarm = true;
                        raised[i] = alarm.getState() == 'R';
                        if( db.on )db.println("detected change of raised state on #" + i + " raised=" + raised[i]);
                    }
                }

                if(!foundAlarm)
                {
                    raised[i] = false;
                }
            }
        }
    }

    public void refreshFromModel() throws Exception
    {
        if( db.on )db.println( "Refreshing" );
        for(int i = 0; i < numLines; i++)
        {
            // Lines are reloaded before raised is recomputed, because updateEnvRaisedState reads
            // the line count and each line's entity index.
            refreshLine(i);
        }
        updateEnvRaisedState();
        super.refreshFromModel();
    }
}
