/*
 * Presents SDH RS and MS counters and ratios as sixteen table rows, building on a TDM line layer
 * that keeps separate section and line statistics caches. getPmValue loads the interval itself
 * through refreshPmStats before reading, so callers need not refresh first. RS rows come from the
 * section cache and are filled only for the near end, while MS rows come from the line cache at
 * either end. Ratio rows are wrapped in a ratio renderer and count rows in a plain one; a count of
 * -1 yields null instead of a renderer.
 */
package sellatix.cms.ui.pm;

import sellatix.cms.idl.Common.sPmStat;
import sellatix.cms.idl.Common.sPmStatRatio;
import sellatix.cms.model.InternalCommError;
import sellatix.cms.model.NoSuchInterface;
import sellatix.cms.model.TdmLineModel;
import sellatix.cms.model.WrongInterfaceType;
import sellatix.cms.ui.PmRendererStat;
import sellatix.cms.ui.PmRendererStatRatio;
import sellatix.cms.ui.PmTableModel;

public class PmLayerDwdmSdhTdmLine extends AbstractPmLayerTdmLine {

	/**
	 * Row order must match the *_INDEX constants. The *-EB labels are served by the cv field of
	 * each cache.
	 */
	public static String[] PARM_NAMES = {
		"RS-ES",
		"RS-ESR",
		"RS-SES",
		"RS-SESR",
		"RS-BBE",
		"RS-BBER",
		"RS-UAS",
		"RS-EB",
		"MS-ES",
		"MS-ESR",
		"MS-SES",
		"MS-SESR",
		"MS-BBE",
		"MS-BBER",
		"MS-UAS",
		"MS-EB"
	};

	public static final int RS_ES_INDEX = 0;
	public static final int RS_ESR_INDEX = 1;
	public static final int RS_SES_INDEX = 2;
	public static final int RS_SESR_INDEX = 3;
	public static final int RS_BBE_INDEX = 4;
	public static final int RS_BBER_INDEX = 5;
	public static final int RS_UAS_INDEX = 6;
	public static final int RS_BEC_INDEX = 7;

	public static final int MS_ES_INDEX = 8;
	public static final int MS_ESR_INDEX = 9;
	public static final int MS_SES_INDEX = 10;
	public static final int MS_SESR_INDEX = 11;
	public static final int MS_BBE_INDEX = 12;
	public static final int MS_BBER_INDEX = 13;
	public static final int MS_UAS_INDEX = 14;
	public static final int MS_BEC_INDEX = 15;
	
    /**
     * nearEnd chooses which end's statistics are read and whether the RS rows carry data.
     */
    public PmLayerDwdmSdhTdmLine( PmTableModel TMod, TdmLineModel tlm, int numRegisters, boolean nearEnd )
    {
        super(TMod, tlm, numRegisters, nearEnd);
        // Replaces the inherited name list so the row labels match this layer's sixteen rows.
        parmNames = PARM_NAMES;
    }

    public PmLayerDwdmSdhTdmLine( PmTableModel TMod, TdmLineModel tlm, int numRegisters )
    {
    	// Defaults to the near end, so RS rows are populated.
    	this(TMod, tlm, numRegisters, true);
    }

    public Object getPmValue( int row, int interval )
    throws NoSuchInterface, WrongInterfaceType, InternalCommError
    {
    	// These defaults stay in place for far-end RS rows and unmatched rows, and are then tested
    	// by the -1 checks below.
    	sPmStat stat = PM_STATS_INVALID;
    	// Selects the ratio path at the end instead of the count path.
    	boolean flDoubleValue = false;
    	sPmStatRatio ratio = PM_STATS_RATIO_INVALID;
	    
    	// Loads this interval into both caches before any field is read.
    	refreshPmStats( interval );
    	switch( row )
    	{
	    	case RS_ES_INDEX:
	        {
	    		// At the far end the section counters are not read, so the default stays.
	    		if (nearEnd)
	    			stat = sectionStatsVal[interval].es;
	    		break;
	        }
	    	case RS_ESR_INDEX:
	        {
	    		if (nearEnd)
	    		{
	    			flDoubleValue = true;
	    			ratio = sectionStatsVal[interval].esr;
	    		}
	    		break;
	        }
	    	case RS_SES_INDEX:
	        {
	    		if (nearEnd)
	    			stat = sectionStatsVal[interval].ses;
	    		break;
	        }
	    	case RS_SESR_INDEX:
	        {
	    		if (nearEnd)
	    		{
	    			flDoubleValue = true;
	    			ratio = sectionStatsVal[interval].sesr;
	    		}
	    		break;
	        }
	    	case RS_BBE_INDEX:
	        {
	    		if (nearEnd)
	    			stat = sectionStatsVal[interval].bbe;
	    		break;
	        }
	    	case RS_BBER_INDEX:
	        {
	    		if (nearEnd)
	    		{
	    			flDoubleValue = true;
	    			ratio = sectionStatsVal[interval].bber;
	    		}
	    		break;
	        }
	    	case RS_UAS_INDEX:
	        {
	    		if (nearEnd)
	    			stat = sectionStatsVal[interval].uas;
	    		break;
	        }
	    	case RS_BEC_INDEX:
	        {
	    		// The error-block row reads the cv counter.
	    		if (nearEnd)
	    			stat = sectionStatsVal[interval].cv;
	    		break;
	        }
	    	// MS rows read the line cache at either end, with no nearEnd check.
	    	case MS_ES_INDEX:
	        {
    			stat = lineStatsVal[interval].es;
	    		break;
	        }
	    	case MS_ESR_INDEX:
	        {
    			flDoubleValue = true;
    			ratio = lineStatsVal[interval].esr;
	    		break;
	        }
	    	case MS_SES_INDEX:
	        {
    			stat = lineStatsVal[interval].ses;
	    		break;
	        }
	    	case MS_SESR_INDEX:
	        {
    			flDoubleValue = true;
    			ratio = lineStatsVal[interval].sesr;
	    		break;
	        }
	    	case MS_BBE_INDEX:
	        {
    			stat = lineStatsVal[interval].bbe;
	    		break;
	        }
	    	case MS_BBER_INDEX:
	        {
    			flDoubleValue = true;
    			ratio = lineStatsVal[interval].bber;
	    		break;
	        }
	    	case MS_UAS_INDEX:
	        {
    			stat = lineStatsVal[interval].uas;
	    		break;
	        }
	    	case MS_BEC_INDEX:
	        {
    			stat = lineStatsVal[interval].cv;
	    		break;
	        }
    	}
    	if (flDoubleValue)
    	{
	    	// Example: a ratio whose cnt is -1 returns null, while any other cnt, including 0, is
	    	// rendered.
	    	if (ratio.cnt == -1)
	    		return null;
	    	return new PmRendererStatRatio( ratio );
    	}
    	else
    	{
	    	// The same -1 rule applies to counts, so an invalid default with that count also gives
	    	// null.
	    	if (stat.cnt == -1)
	    		return null;
	    	return new PmRendererStat( stat );
    	}
    }
	

	
	
}
