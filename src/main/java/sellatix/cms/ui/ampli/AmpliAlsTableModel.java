/*
 * Table model behind an amplifier's ALS settings table: one row whose six columns show the OSRI
 * mode, the ALS mode, the recovery pulse duration and interval, whether the laser is shut down,
 * and a laser restart request. Values are read lazily from the optics module model and from the
 * interface model at index alsPort. They are cached in per-line arrays, where -1 or null means not
 * yet loaded, and shown through the static string tables. Table edits change only the cache and
 * set dirty flags. applyToModel asks for confirmation, writes the dirty values back and reloads
 * the line through refreshLineFromModel.
 */
package sellatix.cms.ui.ampli;

import sellatix.cms.idl.Optics.eLaserStatus;
import sellatix.cms.idl.Optics.eOSRIStatus;
import sellatix.cms.model.ConfigError;
import sellatix.cms.model.ElementModelsDelegate;
import sellatix.cms.model.InterfaceModel;
import sellatix.cms.model.NoSuchInterface;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.OpticsModuleModel;
import sellatix.cms.model.PortModel;
import sellatix.cms.model.SecurityLevel;
import sellatix.cms.model.WrongInterfaceType;
import sellatix.cms.ui.AbstractPane;
import sellatix.util.AnnotatedException;
import sellatix.util.EMC;
import sellatix.util.ErrorMsg;
import sellatix.util.SDebug;
import sellatix.util.gui.SellatixDialog;

import java.awt.Frame;
import java.util.Arrays;

public class AmpliAlsTableModel extends OpticalAlsTableModel
{

	public static final String columnNames[] =
	{
			"OSRI", 
			"ALS Mode",
			"Recovery Pulse Duration ( sec. )",
			"Recovery Pulse Interval ( sec. )",
			"Currently Shutdown",
			"Request Laser Restart"
	};

	/**
	 * Indexed by the cached laser status: OFF gives 0 and shows "YES" in the "Currently Shutdown"
	 * column, ON gives 1 and shows "NO", and APR gives 2.
	 */
	public static final String LaserStatusStrings[] =
	{
			"YES",
			"NO",
			"APR"
	};

	/**
	 * The position in this table is the ALS mode number sent to and read from the interface model,
	 * so 2 and 3 are the two manual restart modes tested elsewhere.
	 */
	public static final String ALSCommandStrings[] =
	{
		"Disable",
		"Auto Restart",
		"Manual Restart",
		"Manual Restart for Test"
	};

	public static final String OSRICommandStrings[] =
	{
		"OFF",
		"ON",
	};
	
	public static final String OSRIStatusStrings[] =
		{
			"OSRI Off",
			"OSRI On",
			"N/A"
		};
	public static final int OSRI_MODE_INDEX = 0;
	public static final int ALS_MODE_INDEX = 1;
	public static final int RECOVERY_DURATION_INDEX = 2;
	public static final int RECOVERY_INTERVAL_INDEX = 3;
	public static final int CURRENTLY_SHUTDOWN_INDEX = 4;
	public static final int LASER_RESTART_INDEX = 5;
	public static final int OSRI_STATUS_INDEX = 6;
	
	/**
	 * Per-line caches of indexes into the string tables above, where -1 is the "not loaded" value
	 * set by resetLineCache; the constructor leaves them at 0, so values are read from the device
	 * only after refreshLineFromModel has run.
	 */
	private int[] LaserStatus;
	private int[] OSRIStatus;
	private int[] ALSCommand;
	private int[] OSRICommand;

	/**
	 * Only one row is allocated, matching getRowCount, so every row index used here must be 0.
	 */
	private boolean[][] isDirty;

	protected Boolean LaserRestart[];
	
	int newALSCommand = 0;
	int newOSRICommand = 0;
	private ElementModelsDelegate elementModel;

	private InterfaceModel[] ifModel = null;
	private PortModel[] portModel = null;
	
	/**
	 * Per-line cached numeric values, where null means "read from the interface on next access".
	 */
	protected Float[] alsPulseWidthVal = null;
	protected Short[] alsRecIntVal = null;

	protected Boolean[] laserShutdownVal = null;
	/**
	 * Index into ifModel of the interface that all ALS reads, writes and restarts go to.
	 */
	private int ALSPort = 0;

	private static final SDebug db = new SDebug("AmpliAlsTableModel");

	public AmpliAlsTableModel(OpticsModuleModel model, InterfaceModel[] ifModel, int alsPort)
	{
		// The superclass sets numLines and model, which the array sizes and the element model
		// lookup below depend on.
		super(db,model);
		this.ifModel = ifModel;
		this.ALSPort = alsPort;
		this.isDirty = new boolean[1][getColumnCount()];
		this.LaserStatus = new int[super.numLines];
		this.OSRIStatus = new int[super.numLines];
		this.ALSCommand = new int[super.numLines];
		this.OSRICommand = new int[super.numLines];
		this.LaserRestart = new Boolean[super.numLines];
		
		this.alsPulseWidthVal = new Float[super.numLines];
		this.alsRecIntVal = new Short[super.numLines];
		this.laserShutdownVal = new Boolean[super.numLines];
		
		elementModel = ((NodeModelDelegate)model.getNodeModel()).getElementModelsDelegate();
		resetDirtyBits();
	}

	public int getRowCount()
	{
		return 1;
	}

	public int getColumnCount()
	{
		return columnNames.length;
	}

	/**
	 * Columns without a type of their own are reported as Object.
	 */
	public Class getColumnClass(int colIdx)
	{
		switch (colIdx) {
			case RECOVERY_DURATION_INDEX:
				return Float.class;

			case RECOVERY_INTERVAL_INDEX:
				return Short.class;

			case LASER_RESTART_INDEX:
				return Boolean.class;

			default:
				return Object.class;
		}
	}

	public String[] getALSCommandStrings()
	{
		return ALSCommandStrings;
	}

	public String[] getOSRICommandStrings()
	{
		return OSRICommandStrings;
	}

	public boolean isCellEditable(int rowIdx,int colIdx)
	{

		// Nothing is editable without maintenance-level authorization on the module model; with
		// it, the two mode columns are always editable and the restart column depends on the ALS
		// mode.
		if ((model!=null) && (AbstractPane.isUserAuthorized(model, SecurityLevel.MAINTENANCE)))
		{
			if (colIdx == ALS_MODE_INDEX || colIdx == OSRI_MODE_INDEX)
			{
				return true;
			}
			else if (colIdx == LASER_RESTART_INDEX)
			{
					return TestAlsMode(rowIdx);
			}
		}
		return false;
	}
	
	public boolean isDirty(int rowIdx,int colIdx)
	{
		return isDirty[rowIdx][colIdx];
	}

	public boolean isRowDirty(int i)
	{
		for (int j=0; j<getColumnCount(); j++)
			if (isDirty(i,j))
				return true;
		return false;
	}

	public boolean isDirty()
	{
		for (int i=0; i<1; i++)
			if (isRowDirty(i))
				return true;
		return false;
	}

	public String getColumnName(int column)
	{
		return columnNames[column];
	}

	/**
	 * Any exception while reading a cell is logged and shows as null instead of reaching the
	 * table; columns without a case show an empty string.
	 */
	public Object getValueAt(int rowIdx, int colIdx)
	{
		try
		{
			switch (colIdx)
			{
				case OSRI_MODE_INDEX: //OSRI Commands
					return getOSRIMode(rowIdx);

				case ALS_MODE_INDEX: //ALS Commands
					return getALSMode(rowIdx);

				case RECOVERY_DURATION_INDEX: //Recover Pulse Duration
					return getRecPulseDuration(rowIdx);

				case RECOVERY_INTERVAL_INDEX: //Recover Pulse Interval
					return getRecPulseInterval(rowIdx);

				case CURRENTLY_SHUTDOWN_INDEX: // Show Laser Status 
					return getLaserStatusString(rowIdx);

				case LASER_RESTART_INDEX: // Request Laser Restart
					return getLaserRestart(rowIdx);
					
				default:
					return "";
			}
		}
		catch (Exception e)
		{
			if (db.on())
				db.println("Barolo AlsTableModel: error in getValueAt" + e);
			db.printStackTrace(e);
			return null;
		}
	}

	/**
	 * Only the restart and the two mode columns are stored; any other column, or a value equal to
	 * the cached one, returns without setting a dirty flag or firing an update.
	 */
	public void setValueAt(Object aValue, int rowIdx, int colIdx)
	{
		if (db.on())
			db.println("Change in value " + rowIdx + " " + colIdx);
		try
		{
			switch (colIdx)
			{
				case LASER_RESTART_INDEX:
					{ // Laser Restart
						Boolean restart = (Boolean) aValue;
						if (LaserRestart[rowIdx].equals(restart))
							return;
						else
							LaserRestart[rowIdx] = restart;
						break;
					}

				case ALS_MODE_INDEX: //ALS Mode
					{
						// The label is turned back into its table position, so choosing "Manual
						// Restart" stores 2.
						newALSCommand = getIndexOf((String)aValue, ALSCommandStrings);
						if (ALSCommand[rowIdx] == newALSCommand)
							return;
							
						ALSCommand[rowIdx] = newALSCommand;
						// a restart request only stays valid in the manual restart modes
						if (ALSCommand[rowIdx] == 2 ||
								ALSCommand[rowIdx] == 3)
						{			
						}
						else
						{
							// Leaving the manual modes withdraws a pending restart request and
							// marks that cell dirty so the table redraws it.
							if (LaserRestart[rowIdx] != Boolean.FALSE)
							{
								LaserRestart[rowIdx] = Boolean.FALSE;
								isDirty[rowIdx][LASER_RESTART_INDEX] = true;
								fireTableCellUpdated(rowIdx, LASER_RESTART_INDEX);
							}
						}
						break;
					}

				case OSRI_MODE_INDEX: //OSRI Mode
				{
					newOSRICommand = getIndexOf((String) aValue,OSRICommandStrings);
					if (OSRICommand[rowIdx] == newOSRICommand)
						return;
					OSRICommand[rowIdx] = newOSRICommand;
					break;
				}
				default:
					return;
			}

		}
		catch (ClassCastException e)
		{
			db.printStackTrace(e);
			return;
		}

		isDirty[rowIdx][colIdx] = true;
		fireTableCellUpdated(rowIdx, colIdx);
	}

	/**
	 * Both OSRI setters write straight to the module model and discard any exception, so the
	 * caller gets no sign of failure.
	 */
	public void setOSRIOn()
	{
		{
			try {
			    model.setOSRIStatus(eOSRIStatus.OSRI_ON);
			} catch (Exception exception) {}
		}
	}
	
	public void setOSRIOff()
	{
		try
		{
			model.setOSRIStatus(eOSRIStatus.OSRI_OFF);
		}
		catch (Exception exception) {}
	}

	
	/**
	 * A null model counts as OSRI off; a status other than off or on, or a failed read, gives
	 * index 2, shown as "N/A".
	 */
	public String getOSRIStatus(int rowIdx)
	{
		eOSRIStatus status;
		try
		{
			status = (model==null?eOSRIStatus.OSRI_OFF:model.getOSRIStatus());
			if (status == eOSRIStatus.OSRI_OFF)
				OSRIStatus[rowIdx] = 0;
			else if (status == eOSRIStatus.OSRI_ON)
					OSRIStatus[rowIdx] = 1;
			else
				OSRIStatus[rowIdx] = 2;
		}
		catch (Exception exception)
		{
			OSRIStatus[rowIdx] = 2;
		}
		return OSRIStatusStrings[OSRIStatus[rowIdx]];
	}
	
	
	/**
	 * A failed read yields null from getLaserStatus and shows "N/A" without touching the cache.
	 */
	public String getLaserStatusString(int rowIdx)
	{
	    eLaserStatus status = getLaserStatus(rowIdx);
	    if (status != null)
        {
            if (status == eLaserStatus.OFF)
                LaserStatus[rowIdx] = 0;
            else if (status == eLaserStatus.ON)
                LaserStatus[rowIdx] = 1;
            else if (status == eLaserStatus.APR)
			    LaserStatus[rowIdx] = 2;
		    return LaserStatusStrings[LaserStatus[rowIdx]];
        }
        else
            return "N/A";
	}

    private eLaserStatus getLaserStatus(int rowIdx)
    {
        try
        {
            return (model==null?eLaserStatus.OFF:model.getLaserStatus());
        }
        catch (Exception e)
        {
            db.severe("Error getting the laser status" + e);
            return null;
        }
    }
	/**
	 * NoSuchInterface leaves the cache null, so the next call tries again; WrongInterfaceType
	 * caches 0.0 so the read is not repeated.
	 */
	protected Float getRecPulseDuration(int rowIdx)
	{
		if (alsPulseWidthVal[rowIdx] == null)
		{
			try
		    {
				alsPulseWidthVal[rowIdx] = new Float(ifModel[ALSPort].getALSRecoveryPulseWidth());
			} catch (NoSuchInterface nsi) {
				db.severe("Error in getting ALS Pulse Width:" + nsi.toString());
			}
			catch (WrongInterfaceType e)
			{
				alsPulseWidthVal[rowIdx] = new Float(0.0f);
			}
		}
		return alsPulseWidthVal[rowIdx];
	}

	/**
	 * A cleared restart request is shown and stored as FALSE rather than null.
	 */
	private Boolean getLaserRestart(int rowIdx)
	{
		if (LaserRestart[rowIdx] == null)
		{
			LaserRestart[rowIdx] = Boolean.FALSE;
		}
		return LaserRestart[rowIdx];
	}

	/**
	 * Same caching rules as the pulse duration: retried after NoSuchInterface, cached as 0 after
	 * WrongInterfaceType.
	 */
	protected Short getRecPulseInterval(int rowIdx)
	{
		if (alsRecIntVal[rowIdx] == null)
		{
			try
		    {
				alsRecIntVal[rowIdx] = new Short(ifModel[ALSPort].getALSRecoveryInterval());
			} catch (NoSuchInterface nsi) {
				db.severe("Error in getting ALS Pulse Interval:" + nsi.toString());
			}
			catch (WrongInterfaceType e)
			{
				alsRecIntVal[rowIdx] = new Short("0");
			}
			
		}
		return alsRecIntVal[rowIdx];
	}
	
	/**
	 * The device is queried only while the cache holds -1; if the query fails the mode falls back
	 * to 1, "Auto Restart".
	 */
	public String getALSMode(int rowIdx)
	{
		if (ALSCommand[rowIdx] == -1)
		{
			try
			{
				int mode = ifModel[ALSPort].getALSMode();
				ALSCommand[rowIdx] = mode;
			} catch (Exception exception) {
				ALSCommand[rowIdx] = 1;
			}
		}		
		return ALSCommandStrings[ALSCommand[rowIdx]];
	}
	
	/**
	 * Any OSRI status other than OSRI_OFF, including unknown ones, is shown as "ON"; a failed read
	 * shows "OFF".
	 */
	public String getOSRIMode(int rowIdx)
	{
		if (OSRICommand[rowIdx] == -1)
		{
			try {
				eOSRIStatus status;
				status = (model==null?eOSRIStatus.OSRI_OFF:model.getOSRIStatus());										
				if (status == eOSRIStatus.OSRI_OFF)
					OSRICommand[rowIdx] = 0;
				else
					OSRICommand[rowIdx] = 1;
			} catch (Exception exception) {
				OSRICommand[rowIdx] = 0;
			}
		}
		return OSRICommandStrings[OSRICommand[rowIdx]];
	}
	
	/**
	 * The restart cell is editable in mode 2 (Manual Restart) at any time, and in mode 3 (Manual
	 * Restart for Test) only while the laser reports OFF.
	 */
	private boolean TestAlsMode(int rowIdx)
	{
	    if ((ALSCommand[rowIdx] ==  2) ||
	        ((ALSCommand[rowIdx] ==  3) && 
	         ( getLaserStatus(rowIdx) == eLaserStatus.OFF)))
	            return true;
	    else
	        return false;
	}
	
	/**
	 * Matches with equals, so a label not in the array gives -1.
	 */
	private int getIndexOf(Object obj, Object[] array)
	{
		return Arrays.asList(array).indexOf(obj);
	}
	
	/**
	 * Masks off sign extension, so (short) -1 becomes 65535.
	 */
	private int unsignedShortToInt(short s)
	{
	    return s & 0xFFFF;
	}	

	private void resetDirtyBits()
	{
		for (int i=0; i<1; i++)
			for (int j=0; j<getColumnCount(); j++)
				isDirty[i][j] = false;
	}


	/**
	 * Also fires a row update after refreshLineFromModel has fired its own.
	 */
	public void refreshFromModel() throws Exception
	{
		LaserRestart[0] = null;
		refreshLineFromModel(0);
		fireTableRowsUpdated(0, 0);
	}

	public void refreshFromReset()
	{
		refreshLineFromModel(0);
	}
	
	/**
	 * Clearing the cache first makes every getter below read fresh values from the models instead
	 * of returning what it had cached.
	 */
	public void refreshLineFromModel(int lineNo)
	{
		resetLineCache(lineNo);
		
		// read current values in 
  	    getALSMode(lineNo);
        getOSRIMode(lineNo);
  	    getRecPulseDuration(lineNo);
        getRecPulseInterval(lineNo);
        getLaserRestart(lineNo);
        getLaserStatusString(lineNo);
		
		//tell the table listeners this line changed
		fireTableRowsUpdated(lineNo, lineNo);
	}
	
	/**
	 * Drops the line's cached values and dirty flags, so any edit not yet applied is lost.
	 */
	protected void resetLineCache(int lineNo)
	{
    	LaserStatus[lineNo] = -1; 
    	OSRIStatus[lineNo] = -1;
    	ALSCommand[lineNo] = -1; 
    	OSRICommand[lineNo] = -1;

        alsPulseWidthVal[lineNo] = null;
		alsRecIntVal[lineNo] = null;
		laserShutdownVal[lineNo] = null;
		LaserRestart[lineNo]= null;
    	for (int j=0; j<getColumnCount(); j++)
    	{
    		isDirty[lineNo][j] = false;
    	}
	}
	

	public void applyToModel() throws Exception
	{
		if (db.on())
			db.println("applyToModel");
		int rowIdx = 0;
		final String laserAffectMsg =
		        "Attention!  This operation will disable optical safety \n" +
		        "and can cause potential safety hazard.\n\n";
		final String serviceAffectMsg = "Selected operation will be service affecting.\n";
		String msg = "";
		int eqType;

        // The warning is chosen first: Disable mode on one of the four listed equipment types gets
        // the optical safety warning, and any other case gets the service-affecting one.
        eqType = model.getEqType();
		if (ALSCommand[rowIdx] == 0 && 
		           	((eqType == 130)||(eqType == 196)||
		           	(eqType == 239)||(eqType == 240)) )
		   {
		       msg = laserAffectMsg;
		   }
		   else
		   {
		       msg = serviceAffectMsg;
		   }
		   msg = msg + "Apply changes anyway?";
		   // Declining the dialog reloads the line from the models, which throws away the pending
		   // edits.
		   if (SellatixDialog.yesNoDialog(getFrame(),
		                           msg,
		           				   "Confirmation Dialog"))
		   {
		       try
			   {
		           // Only dirty values are written, in a fixed order: ALS mode, then OSRI, then
		           // the restart; the restart is sent only if the request is both dirty and TRUE.
		           if (isDirty[rowIdx][ALS_MODE_INDEX])
		               ifModel[ALSPort].setALSMode(ALSCommand[rowIdx]);
		           if (isDirty[rowIdx][OSRI_MODE_INDEX])
		           {
		        	   if (OSRICommand[0] == 1)
			        	   model.setOSRIStatus(eOSRIStatus.OSRI_ON);
		        	   else
			        	   model.setOSRIStatus(eOSRIStatus.OSRI_OFF);
		           }
		           
		           if (isDirty[rowIdx][LASER_RESTART_INDEX] && Boolean.TRUE.equals(LaserRestart[rowIdx]))
		           {
					ifModel[ALSPort].restartLaser();
		           }
		           					
				   resetDirtyBits();
				   refreshLineFromModel(0);

   			   } catch (ConfigError ce) {
  				   ErrorMsg.displayError(getFrame(), EMC.EID_ERROR_LASER_ON);
  				   refreshLineFromModel(0);
   			   }  catch (WrongInterfaceType wit) {
     				   ErrorMsg.displayError(getFrame(), EMC.EID_ACTION_NOTALLOWED);
     				   refreshLineFromModel(0);
			   }
    		   catch (Exception exception)
			   {
				   throw new AnnotatedException(ErrorMsg.getString(EMC.EID_ERROR_APPLYING_CHANGES), exception);
			   }
		   }
		   else
		   {
		       refreshLineFromModel(0);
		   }

	}

    /**
     * Parent frame for the confirmation and error dialogs, reached through the element model's
     * node model.
     */
    private Frame getFrame()
    {
        return elementModel.getNodeModel().getUiToolkit().getApplicationFrame();
    }

}
