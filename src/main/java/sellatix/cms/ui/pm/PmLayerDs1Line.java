/*
 * Exposes four DS1 line counters read from the inherited per-interval statsVal cache, which
 * refreshPmStats fills by requesting line-type statistics.
 */
package sellatix.cms.ui.pm;

import sellatix.cms.idl.Common.sPmStat;
import sellatix.cms.idl.Ds123Media.eStatsType;
import sellatix.cms.model.Ds123LineModel;
import sellatix.cms.model.InternalCommError;
import sellatix.cms.model.NoSuchInterface;
import sellatix.cms.model.WrongInterfaceType;
import sellatix.cms.ui.PmRendererStat;
import sellatix.cms.ui.PmTableModel;
import sellatix.util.SDebug;

public class PmLayerDs1Line extends PmLayerDsnEn {

	protected int numParms;

	public static String[] parmNames =
	{
		"DS1 CV-L",
		"DS1 ES-L",
		"DS1 SES-L",
		"DS1 LOSS-L"
	};

	public static final int
	CV_L_INDEX   = 0,
	ES_L_INDEX   = 1,
	SES_L_INDEX  = 2,
	LOSS_L_INDEX = 3;

	public PmLayerDs1Line(PmTableModel t, Ds123LineModel m, int numRegisters)
	{
		// db is a static field, initialized before any constructor runs, so it can be passed here
		// even though it is declared further down.
		super(t, m, numRegisters, db);
		numParms = parmNames.length;
	}

	public Object getPmValue(int pmRow, int interval)
		throws NoSuchInterface, WrongInterfaceType, InternalCommError
	{
		// A row outside 0..3 matches no case and renders the shared invalid stat.
		sPmStat i = super.PM_STATS_INVALID;

		if(db.on)
			db.println("entering getPmValue - row= " + pmRow + ", interval= " + interval);

		switch(pmRow)
		{
			case CV_L_INDEX:
				i = statsVal[interval].cv;
				break;
			case ES_L_INDEX:
				i = statsVal[interval].es;
				break;
			case SES_L_INDEX:
				i = statsVal[interval].ses;
				break;
			case LOSS_L_INDEX:
				i = statsVal[interval].loss;
				break;
		}
		PmRendererStat ret = new PmRendererStat(i);
		return ret;
	}

	public String layerLabel()
	{
		return "DS1";
	}

	public void refreshPmStats(int interval) throws NoSuchInterface, WrongInterfaceType, InternalCommError
	{
		// Selects line statistics for the inherited two-argument refresh, which fills
		// statsVal[interval] for getPmValue to read.
		refreshPmStats(interval, eStatsType.LINE_STATS);
	}

	public String parmName(int i)
	{ 
		return parmNames[i];
	}

	public int parmCount()
	{
		return parmNames.length;
	}

	/**
	 * Define new far-end in order to enable Editor code for managing the near/far end button.
	 */
	public boolean hasFarEnd()
	{
		// Always true, whatever flag the base was built with, so the near/far-end toggle stays
		// enabled for this layer.
		return true;
	}

	private static final SDebug db = new SDebug("PmLayerDs1Line");

}
