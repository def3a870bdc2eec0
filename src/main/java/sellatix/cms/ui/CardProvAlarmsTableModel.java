/*
 * Table model for the card's alarmable ports, with columns for port, profile and suppress. Profile
 * names and suppress flags are read from each PortModel on first access and kept in per-row
 * caches. An edit changes only the cache and marks the row dirty; applyToModel writes the dirty
 * rows back to their ports. The model also listens to the node's AlarmModel for the list of
 * available profiles. While events are blocked, processBlockedEvent sums them up as a refresh or a
 * reset code, which refreshFromModel(int) then acts on.
 */
package sellatix.cms.ui;

import sellatix.cms.model.AbstractCmsNoSuchEntityException;
import sellatix.cms.model.AlarmModel;
import sellatix.cms.model.AttributeMaps;
import sellatix.cms.model.CmsObjectNotExistException;
import sellatix.cms.model.ElementDefaults;
import sellatix.cms.model.IStringTag;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.model.PortModel;
import sellatix.cms.model.SecurityLevel;
import sellatix.util.AnnotatedException;
import sellatix.util.BlockingModeController;
import sellatix.util.SDebug;

import java.util.ArrayList;
import java.util.Observable;

public class CardProvAlarmsTableModel extends AbstractProvTableModel implements BlockingModeController
{
    /**
     * Codes returned to the blocking controller: a refresh only clears the caches, a reset also
     * reloads the list of available profiles.
     */
    private static final int NEEDS_REFRESH = 1;
    private static final int NEEDS_RESET = 2;

    public static final int PORTNUMBER_INDEX = 0;
    public static final int PROFILE_INDEX = 1;
    public static final int SUPPRESS_INDEX = 2;

    private static SDebug db = new SDebug("CardProvAlarmsTableModel");

    /**
     * Every profile name the alarm model offers, used by the pane's combo boxes; this is separate
     * from the per-row profileNames.
     */
    protected String [] availableProfileNames;

    protected AlarmModel alarmModel;
    protected String[] profileNames; //cache of portmodel's profile names
    protected Boolean[] suppressFlags; //cache of portmodel's suppress alarm flags

    protected EntityCellRenderer myPortRenderer;

    private ModuleModel mm;

    public CardProvAlarmsTableModel( ModuleModel mod)
    {
        // One row per port from the card's alarmable ports. Column names are set after the
        // superclass constructor runs, replacing its default.
        super( mod.getAlarmablePorts(), true, "");
        this.mm = mod;
        columnNames = new String[] { "Port", "Profile", "Suppress Alarms" };
        myPortRenderer = new EntityCellRenderer( true);
        init();
    }

    /**
     * Both caches start as all nulls, so every row is read from its port on first access. Also
     * used by refreshMyPorts' caller chain, and the pane calls it again.
     */
    protected void init()
    {
        // initiate cached data for profiles and suppress alarm flags
        profileNames = new String[numLines];
        suppressFlags = new Boolean[numLines];

        alarmModel = (AlarmModel)mm.getNodeModel().getAlarmModel();
        observableManager.addObservable( alarmModel);
        observableManager.setBlockingModeController( this);

        getPortProfiles();
    }

    protected void refreshMyPorts()
    {
        // A port whose getInterfaceModel throws CmsObjectNotExistException is dropped from the new
        // row set.
        PortModel[] existingMod = mm.getAlarmablePorts();
        ArrayList<PortModel> allMods = new ArrayList<PortModel>();

        // keep only ports whose interface model still exists
        for( int i=0; i<existingMod.length; i++)
        {
            try
            {
                ( existingMod[i]).getInterfaceModel();
            }
            catch( CmsObjectNotExistException e)
            {   continue;   }
            allMods.add( existingMod[i]);
        }
        PortModel[] tmpMods = allMods.toArray( new PortModel[ allMods.size()]);

        this.setModels( tmpMods);
        // The alarm model is registered again after the rows are replaced.
        observableManager.addObservable( alarmModel);

        // The caches are resized to the new row count, cleared, and every dirty flag is reset, so
        // pending edits are discarded.
        profileNames = new String[numLines];
        suppressFlags = new Boolean[numLines];

        for( int i=0; i< numLines; i++)
        {
            profileNames[i] = null;
            suppressFlags[i] = null;
            rowDirty[ i] = false;
        }
        fireTableDataChanged();
    }

    public void setValueAt( Object aValue, int rowIndex, int columnIndex)
    {
        String value;
        try
        {
            switch( columnIndex)
            {
                case PROFILE_INDEX:
                    value = (String)aValue;
                    // Equal values change nothing. For example, setting "Default" on a row that
                    // already caches "Default" returns without marking the row dirty or firing an
                    // event.
                    if( profileNames[rowIndex].equals( value))
                        return; // beat it, no change
                    profileNames[rowIndex] = value;
                    break;
                case SUPPRESS_INDEX:
                    Boolean supp = (Boolean)aValue;
                    if( suppressFlags[rowIndex].equals( supp))
                        return; // no chg
                    suppressFlags[rowIndex] = supp;
                    break;
                default:
                    db.println ("Invalid col index #" + columnIndex);
                    return;
            }
             // if by any of the above paths we get here, then something changed
             // let's tell the GUI

            rowDirty[rowIndex] = true;
            fireTableCellUpdated( rowIndex, columnIndex);
        }
        catch (ClassCastException cce)
        {
            db.printStackTrace (cce);
        }
    }

    /**
     * Only the profile and suppress columns can be edited, and only when the user has provisioning
     * rights on that row's port. Any exception makes the cell read-only.
     */
    public boolean isCellEditable( int rowIndex, int columnIndex)
    {
        boolean isEditable = false;
        if (cmsModels != null && numLines > 0)
        {
            try
            {
                if (AbstractPane.isUserAuthorized( (PortModel)cmsModels[ rowIndex], SecurityLevel.PROVISIONING))
                {
                    switch( columnIndex)
                    {
                        case PROFILE_INDEX:
                        case SUPPRESS_INDEX:
                            isEditable = true;
                    }
                }
            }
            catch( java.lang.Exception e)
            {   db.finest( "Exception in isCellEditable() "+e);   }
        }
        return isEditable;
    }

    public Class getColumnClass (int col)
    {
        switch (col)
        {
            case PORTNUMBER_INDEX:
                return String.class;
            // A Boolean class lets JTable's default renderer and editor show this column as a
            // checkbox.
            case SUPPRESS_INDEX:
                return Boolean.class;
            default:
                return super.getColumnClass (col);
        }
    }

    protected String getPortDescriptionFor( int rowIndex)
        throws AbstractCmsNoSuchEntityException
    {
        PortModel pm = (PortModel)cmsModels[rowIndex];
        return myPortRenderer.getPortString( pm, false);
    }

    /**
     * Returns null for an unknown column or when a lookup throws. The profile and suppress columns
     * come from the lazy caches.
     */
    public Object getValueAt(int rowIndex, int columnIndex) 
    {
        Object value = null;
        try 
        {
            switch( columnIndex)
            {
                case PORTNUMBER_INDEX:
                    value = getPortDescriptionFor( rowIndex);
                    break;
                case PROFILE_INDEX:
                    value = getProfileName( rowIndex);
                    break;
                case SUPPRESS_INDEX:
                    value = getSuppressAlarms( rowIndex);
                    break;
                default:
                    db.println ("Unexpected column value = " + columnIndex);
                    if (db.on())
                        db.printStackTrace (new Exception());
            }
        }
        catch (Exception e)
        {
            db.println ("Could not getValueAt(" + rowIndex + "," + columnIndex + ")");
            if (db.on())
                db.printStackTrace (e);
        }
        return value;
    }

    public void refreshFromModel() throws Exception
    {
        // Clears every cache and dirty flag, so the next read loads fresh port values.
        for (int i =0; i < numLines; i++)
        {
            profileNames[i] = null;
            suppressFlags[i] = null;
            rowDirty[i] = false;
        }
        super.refreshFromModel();
    }

    public void refreshFromModel( int mode)
        throws Exception
    {
        // The modes -1 and NEEDS_RESET also reload the available profile names; NEEDS_REFRESH only
        // clears the caches.
        if (mode == -1 || mode == NEEDS_RESET)
        {
            if (db.on())
                db.println ("refresh from model, mode " + mode);
            getPortProfiles();
        }
        refreshFromModel();
    }
    public void applyToModel() throws Exception
    {
        int j = 0;
        // Passing is turned off while the ports are written and turned back on in finally, even
        // when a write fails.
        observableManager.setPassing( false);
        try
        {
            for( ; j < numLines; j++)
            {
                if ( rowDirty[j])
                {
                    // Both the profile and the suppress flag are written for each dirty row. The
                    // dirty flags are not cleared here.
                    PortModel pm = (PortModel)cmsModels[j];
                    pm.setAlarmProfileName( getProfileName( j));
                    pm.setSuppressAlarms( getSuppressAlarms( j));
                }
            }
        }
        catch( Exception e)
        {   throw new AnnotatedException( "Error applying changes to row " + (j+1), e);   }
        finally
        {   observableManager.setPassing(true);   }
    }

    public String[] getProfileNames()
    {
        if( availableProfileNames == null)
            getPortProfiles();
        return availableProfileNames;
    }


    protected void getPortProfiles()
    {
        IStringTag[] response = alarmModel.getAlarmProfileList();
        // Each entry keeps only the first part of its tag.
        availableProfileNames = new String[response.length];

        for( int i=0; i<response.length; i++)
            availableProfileNames[i] = response[i].getFirst();
    }

    public AttributeMaps getAttributeMap()
    {
        return ElementDefaults.getAttributeMap( mm.getNodeModel());
    }

    /**
     *  override to intercept traps
     */
    public void update(Observable eventSrc, Object arg)
    {
        if (db.on())
            db.println("Received update " + arg + " from " + eventSrc);

        // Any event from the alarm model reloads the profile list before the superclass handles
        // it.
        if (eventSrc instanceof AlarmModel)
            getPortProfiles();

        super.update(eventSrc, arg);
    }

    /**
     *  receive blocked events, call method for processing
     */
    public int processBlockedEvent(Observable eventSrc, Object eventObj, int lastResponse)
    {
        if (db.on)
            db.println("processBlockedEvent: src " + eventSrc + ", event = " + eventObj + ", previousState = " + lastResponse);

        // An alarm model event always returns NEEDS_RESET. Any other event turns 0 into
        // NEEDS_REFRESH and otherwise keeps the earlier answer, so a reset (2) that is already
        // pending is not lowered to 1.
        if (eventSrc instanceof AlarmModel)
        {
            return NEEDS_RESET;
        }
        else
        {   return (lastResponse == 0) ? NEEDS_REFRESH : lastResponse;   }

    }

    /**
     * Lazy loaders: a null cache slot is filled from the row's PortModel, so later reads and edits
     * use the cached value.
     */
    private String getProfileName( int row)
    {
        if( profileNames[row] == null)
            profileNames[row] = ((PortModel)cmsModels[row]).getAlarmProfileName();
        return profileNames[row];
    }
    private Boolean getSuppressAlarms( int row)
    {
        if( suppressFlags[row] == null)
            suppressFlags[row] = new Boolean( ((PortModel)cmsModels[row]).getSuppressAlarms());
        return suppressFlags[row];
    }
}
