/*
 * Shows the minimum, average and maximum optical power of an optics line as three PM table rows,
 * caching one sOpticsPmStats per register. getPmValue refreshes its own interval before reading,
 * turns the tenths count into a float and wraps it with its validity flag in a
 * PmRendererStatRatio. refreshPmStats fetches only for an empty slot or the shared placeholder,
 * and tossData empties every slot to force fresh reads.
 */
package sellatix.cms.ui.pm;

import sellatix.cms.idl.Common.sPmStat;
import sellatix.cms.idl.Dwdm.sValPmStat;
import sellatix.cms.idl.Optics.PM_OPTICS_UNDEFINED;
import sellatix.cms.idl.Optics.sOpticsPmStats;
import sellatix.cms.model.AbstractOpticsLineModel;
import sellatix.cms.model.InterfaceModel;
import sellatix.cms.model.InternalCommError;
import sellatix.cms.model.NoSuchInterface;
import sellatix.cms.model.WrongInterfaceType;
import sellatix.cms.ui.PmRendererStatRatio;
import sellatix.cms.ui.PmTableModel;
import sellatix.util.SDebug;

public class PmLayerOptics extends PmLayer implements PM_OPTICS_UNDEFINED
{

	protected AbstractOpticsLineModel model =null;
	protected int numParms;
	protected int numRegisters;
	protected sOpticsPmStats[] statsVal;
	
	/**
	 * Invalid placeholder statistic, shared by the min, avg and max of defValPmStat.
	 */
	private static final sPmStat defOptPmStat = new sPmStat(-1000000, false); 
	protected static final sValPmStat defValPmStat = new sValPmStat(defOptPmStat, defOptPmStat, defOptPmStat); 

	public String[] parmNames = {/*POWER_MIN_INDEX*/"Optical Pwr (Min)",
			/*POWER_AVG_INDEX*/"Optical Pwr (Avg)",
			/*POWER_MAX_INDEX*/"Optical Pwr (Max)",
	};
	
	public static final int POWER_MIN_INDEX = 0;
	public static final int POWER_AVG_INDEX = 1;
	public static final int POWER_MAX_INDEX = 2;
	
	/**constructor
	 * @param pmTbl The table model of which this row is a member
	 * @param model The optics line model on which this row maintains data
	 * @param numRegisters Number of rows/columns on which this row maintains data
	 */
	public PmLayerOptics( PmTableModel pmTbl, AbstractOpticsLineModel model, int numRegisters)
	{
		// There is no explicit super(...) call, so PmLayer's no-argument constructor runs.
		this.model = model;
		this.numRegisters = numRegisters;
		numParms = parmNames.length;
		statsVal = new sOpticsPmStats[ numRegisters];
		// Every slot starts null, so the first refresh of each interval queries the model.
		tossData();
	}
	
	public void clearStats() 
	{
		try{
			model.clearOpticsStats(intervalType);
		}catch(IllegalArgumentException e1){
			SDebug.printStackTrace(e1);
		}catch(Exception e){
			SDebug.printStackTrace(e);
		}
	}

	public Object getPmValue( int row, int interval) throws NoSuchInterface, WrongInterfaceType,InternalCommError
    {
		Float value = new Float (0);
    	boolean isValid = false;
    	
    	// Refreshing here means callers need not call refreshPmStats first. An already cached
    	// record is not fetched again.
    	refreshPmStats( interval);

        // counts are in tenths
        switch( row)
        {
                case (POWER_MIN_INDEX):
                	// For example, a cnt of -35 becomes -3.5F, and the valid flag is copied
                	// alongside it.
                	value = new Float (statsVal[interval].opticalPower.min.cnt / 10F);
                	isValid = statsVal[interval].opticalPower.min.valid;
                	break;

                case (POWER_AVG_INDEX):
                	value = new Float (statsVal[interval].opticalPower.avg.cnt / 10F);
                	isValid = statsVal[interval].opticalPower.avg.valid;
                	break;

                case (POWER_MAX_INDEX):
                	value = new Float (statsVal[interval].opticalPower.max.cnt / 10F);
                	isValid = statsVal[interval].opticalPower.max.valid;
                	break;

                default:
                	// An unknown row falls through with value 0 marked invalid.
                	db.println( "WARNING: PmLayerOptics.getPmValue needs updating, unknown value " + row);
        }

        return new PmRendererStatRatio( value.floatValue(), isValid, true);
    }
        
	public String layerLabel()
	{
            String tag = "Port";
            return tag;
	}

//	 any changes here should also be reflected by the sOpticsPmStats built in refreshPmStats
	private static final sOpticsPmStats _defaultStats =
		new sOpticsPmStats( 0, defValPmStat);    
            
	public void refreshPmStats( int interval)
	throws NoSuchInterface, WrongInterfaceType,InternalCommError
	{
		try{
			if ( statsVal[interval] == null || statsVal[interval] == _defaultStats)
			{
				statsVal[interval] = _defaultStats;
				// The placeholder set just before stays in place if this call throws, so the slot
				// is fetched again on the next refresh.
				statsVal[interval] = model.getOpticsStats( intervalType, (short) interval);
			}
		}catch(InternalCommError e){
			// A new record distinct from _defaultStats stops further retries until tossData runs.
			// The error is then rethrown.
			statsVal[interval] = new sOpticsPmStats( 0, defValPmStat);   
			throw e;
		}catch(IllegalArgumentException e1){
			// Only logged; the slot keeps the placeholder and is retried on the next refresh.
			SDebug.printStackTrace(e1);
        }

	}

	public String parmName(int index)
	{
		return parmNames[index];
	}
	
	public int parmCount()
	{
		return numParms;
	}

	public void setModel( InterfaceModel model)
	{
		this.model = (AbstractOpticsLineModel) model;
	}

	/* throw away the cached stats for all registers */
	public void tossData()
	{
		for( int n=0; n<numRegisters; n++)
		    statsVal[n] = null;
	}
	
	public boolean isHigherPmDisplayed()
	{
			return false;
	}
	
	private static final SDebug db = new SDebug( "PmLayerOptics");	
	
}
