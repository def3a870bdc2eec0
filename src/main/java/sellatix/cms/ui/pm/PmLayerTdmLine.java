/*
 * Caches SONET section, line and physical performance statistics for a TDM line, one slot per
 * register period, and hands them to a PM table as rendered values and parameter names.
 * Construction picks the line parameter count from the card's equipment type, adds three physical
 * parameters when the module supports physical PM, and sizes the per-period arrays. refreshPmStats
 * fetches a period from the model only when its slot is empty or still holds a shared default.
 * getPmValue and parmName map one flat index onto the subclass's line parameters first and the
 * physical ones after, and tossData empties every slot so the next refresh fetches again.
 */
package sellatix.cms.ui.pm;

import sellatix.cms.idl.Common.sPmStat;
import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.idl.SonetMedia.sLineStats;
import sellatix.cms.idl.SonetMedia.sPhysicalStats;
import sellatix.cms.idl.SonetMedia.sSectionStats;
import sellatix.cms.model.AbstractCmsNoSuchEntityException;
import sellatix.cms.model.InterfaceModel;
import sellatix.cms.model.InternalCommError;
import sellatix.cms.model.NoSuchInterface;
import sellatix.cms.model.TdmLineModel;
import sellatix.cms.model.TdmLineStats;
import sellatix.cms.model.WrongInterfaceType;
import sellatix.cms.ui.PmRendererStat;
import sellatix.cms.ui.PmTableModel;
import sellatix.util.SDebug;

public abstract class PmLayerTdmLine extends PmLayer
{
	protected TdmLineModel model = null;

	/**
	 * Number of period slots in each stats array; any period passed to refreshPmStats or
	 * getPmValue must be below it.
	 */
	protected int numRegisters;

	protected int numParms;
	/**
	 * Stays 0 when the equipment type matches no case below, so the physical parameters then start
	 * at flat index 0.
	 */
	protected int lineParmCount;
	protected int phyParmCount;
	protected sSectionStats sectionStatsVal[];
	protected sLineStats lineStatsVal[];
	protected sPhysicalStats physicalStatsVal[];

	public static String parmNames[];

	private String instanceParmNames[];

	public PmLayerTdmLine(final PmTableModel pmTableModel, final TdmLineModel model, final int numRegisters)
	{
		this(pmTableModel, model, numRegisters, true);
	}

	public PmLayerTdmLine(final PmTableModel pmTableModel, final TdmLineModel model, final int numRegisters,
			final boolean nearEnd)
	{
		super(pmTableModel, model, nearEnd);
		this.model = model;

		// Runs before the arrays exist and, since this is the superclass constructor, before any
		// subclass field initializers. Values read during counting, such as the BASE_ indices,
		// must therefore be set inside initLineParamNames.
		initParms();

		this.numRegisters = numRegisters;
		sectionStatsVal = new sSectionStats[numRegisters];
		lineStatsVal = new sLineStats[numRegisters];
		physicalStatsVal = new sPhysicalStats[numRegisters];

		tossData();
	}

	protected void initParms()
	{
		initLineParamNames();
		// parmNames is static and shared by all subclasses, so each instance keeps its own
		// reference right after its initLineParamNames fills it.
		instanceParmNames = parmNames;
		initParamCount();
	}

	protected abstract void initLineParamNames();

	protected void initParamCount()
	{
		// Reset first so that a failed module lookup leaves no physical parameters.
		phyParmCount = 0;
		try
		{
			final int eqType = model.getModuleModel().getEqType();
			// Number of line parameters depends on the card's equipment type
			switch (eqType)
			{
				case eEqType._TXP_MR_10G_LINE_CARD:
				case eEqType._MXP_2_5G_10G_LINE_CARD:
				case eEqType._TXP_MR_2_5G_LINE_CARD:
				case eEqType._TXPP_MR_2_5G_LINE_CARD:
				case eEqType._TXP_MR_10E_LINE_CARD:
				case eEqType._MXP_2_5G_10E_LINE_CARD:
				{
					lineParmCount = BASE_PSC_INDEX;
					break;
				}
				case eEqType._OC12_LINE_CARD:
				case eEqType._OC12_4_LINE_CARD:
				{
					lineParmCount = BASE_PSCS_INDEX;
					break;
				}
				case eEqType._OC3_LINE_CARD:
				{
					lineParmCount = BASE_PSCW_INDEX;
					break;
				}
				case eEqType._CTX_CARD:
				case eEqType._CTX_2500_CARD:
				case eEqType._OC3_8_LINE_CARD:
				{
					lineParmCount = BASE_PSCW_INDEX;
					break;
				}
			}

			// Example: an OC3 card whose module supports physical PM gets numParms =
			// BASE_PSCW_INDEX + 3.
			phyParmCount = (supportsPhysicalPm() ? 3 : 0);
		}
		catch (final AbstractCmsNoSuchEntityException err)
		{
			// numParms is still computed below from whatever lineParmCount holds at this point.
			db.println("Caught AbstractCmsNoSuchEntityException. Could not get ModuleModel");
		}
		numParms = lineParmCount + phyParmCount;
	}

	protected int BASE_PSCW_INDEX;
	protected int BASE_PSCS_INDEX;
	protected int BASE_PSC_INDEX;

	/**
	 * Order matches LBC_INDEX, OPT_INDEX and OPR_INDEX, which parmName and getPhysicalPmValue both
	 * rely on.
	 */
	public static String[] phyParmNames =
	{ "LBC (%)", "OPT (%)", "OPR (%)", };

	public static final int LBC_INDEX = 0;
	public static final int OPT_INDEX = LBC_INDEX + 1;
	public static final int OPR_INDEX = LBC_INDEX + 2;

	final static public int NUM_PHY_PM = OPR_INDEX + 1;

	public void clearStats() throws NoSuchInterface, WrongInterfaceType, InternalCommError
	{
		model.clearStats(nearEnd, intervalType);
	}

	/**
	 * These shared instances act as markers: refreshPmStats compares slots to them by identity, so
	 * a slot holding one counts as not yet fetched.
	 */
	private static final sSectionStats _defaultSectionStats = new sSectionStats(PM_STATS_INVALID, PM_STATS_INVALID,
			PM_STATS_INVALID, PM_STATS_INVALID, PM_STATS_INVALID, PM_STATS_INVALID, PM_STATS_RATIO_INVALID,
			PM_STATS_RATIO_INVALID, PM_STATS_RATIO_INVALID);
	private static final sLineStats _defaultLineStats = new sLineStats(PM_STATS_INVALID, PM_STATS_INVALID,
			PM_STATS_INVALID, PM_STATS_INVALID, PM_STATS_INVALID, PM_STATS_INVALID, PM_STATS_INVALID,
			PM_STATS_INVALID, PM_STATS_INVALID, PM_STATS_INVALID, PM_STATS_INVALID, PM_STATS_INVALID,
			PM_STATS_INVALID, PM_STATS_INVALID, PM_STATS_RATIO_INVALID, PM_STATS_RATIO_INVALID,
			PM_STATS_RATIO_INVALID);
	private static final sPhysicalStats _defaultPhysicalStats = new sPhysicalStats(PM_STATS_INVALID,
			PM_STATS_INVALID, PM_STATS_INVALID);

	public void refreshPmStats(final int period) throws NoSuchInterface, WrongInterfaceType, InternalCommError
	{
		// Fetches when any of the three slots is empty or still holds a marker, and skips periods
		// already filled with real data.
		if (sectionStatsVal[period] == null || lineStatsVal[period] == null || physicalStatsVal[period] == null
				|| sectionStatsVal[period] == _defaultSectionStats
				|| lineStatsVal[period] == _defaultLineStats || physicalStatsVal[period] == _defaultPhysicalStats)
		{
			// Markers go in before the call, so if getStats throws anything other than
			// InternalCommError the slot still reads as unfetched and the next refresh retries.
			sectionStatsVal[period] = _defaultSectionStats;
			lineStatsVal[period] = _defaultLineStats;
			physicalStatsVal[period] = _defaultPhysicalStats;

			try
			{
				final TdmLineStats tdmLineStats = model.getStats(nearEnd, intervalType, (short) period);
				sectionStatsVal[period] = tdmLineStats.sectionStats;
				lineStatsVal[period] = tdmLineStats.lineStats;
				physicalStatsVal[period] = tdmLineStats.physicalStats;
			}
			catch (final InternalCommError err)
			{
				// Fresh all-invalid objects are not identical to the markers, so after a
				// communication error the period shows invalid values and is not fetched again
				// until tossData runs.
				sectionStatsVal[period] = new sSectionStats(PM_STATS_INVALID, PM_STATS_INVALID, PM_STATS_INVALID,
						PM_STATS_INVALID, PM_STATS_INVALID, PM_STATS_INVALID, PM_STATS_RATIO_INVALID,
						PM_STATS_RATIO_INVALID, PM_STATS_RATIO_INVALID);
				lineStatsVal[period] = new sLineStats(PM_STATS_INVALID, PM_STATS_INVALID, PM_STATS_INVALID,
						PM_STATS_INVALID, PM_STATS_INVALID, PM_STATS_INVALID, PM_STATS_INVALID, PM_STATS_INVALID,
						PM_STATS_INVALID, PM_STATS_INVALID, PM_STATS_INVALID, PM_STATS_INVALID, PM_STATS_INVALID,
						PM_STATS_INVALID, PM_STATS_RATIO_INVALID, PM_STATS_RATIO_INVALID, PM_STATS_RATIO_INVALID);
				physicalStatsVal[period] = new sPhysicalStats(PM_STATS_INVALID, PM_STATS_INVALID, PM_STATS_INVALID);
				throw err;
			}

			if (db.on())
			{
				// Debug output covers only period 0.
				if (period == 0)
				{
					printStats(0);
				}
			}
		}
	}

	public Object getPmValue(final int parmNumber, final int period) throws NoSuchInterface, WrongInterfaceType,
			InternalCommError
	{
		Object pmValue = new PmRendererStat(PM_STATS_INVALID);

		// Example with lineParmCount 10 and phyParmCount 3: index 9 goes to the subclass, 10 gives
		// LBC, 12 gives OPR, and 13 returns the invalid stat created above.
		if (parmNumber < lineParmCount)
		{
			pmValue = getLinePmValue(parmNumber, period);
		}
		else
		{ // Must be 0 or more
			final int idx = parmNumber - lineParmCount;
			if (idx < phyParmCount)
			{
				pmValue = getPhysicalPmValue(idx, period);
			}
		}

		return pmValue;
	}

	protected abstract Object getLinePmValue(int parmNumber, int period)
			throws NoSuchInterface, WrongInterfaceType, InternalCommError;

	/**
	 * Reads the cached slot directly, so refreshPmStats must have filled this period first, or the
	 * null slot throws a NullPointerException.
	 */
	protected Object getPhysicalPmValue(final int parmNumber, final int period)
			throws NoSuchInterface, WrongInterfaceType, InternalCommError
	{
		sPmStat value = PM_STATS_INVALID;

		switch (parmNumber)
		{
			case LBC_INDEX:
				value = physicalStatsVal[period].lbc;
				break;
			case OPT_INDEX:
				value = physicalStatsVal[period].opt;
				break;
			case OPR_INDEX:
				value = physicalStatsVal[period].opr;
				break;
			default:
				db.println("WARNING: PmLayerTdmLine.getPmValue needs updating, unknown value " + parmNumber);
		}

		return new PmRendererStat(value);
	}

	public String parmName(final int idx)
	{
		String ret = "";

		// Uses the same split as getPmValue, and an index past both ranges yields an empty name.
		if (idx < lineParmCount)
		{
			// Each instance keeps the names that its own initLineParamNames stored.
			ret = instanceParmNames[idx];
		}
		else
		{ // Must be 0 or more
			final int phyIdx = idx - lineParmCount;
			if (phyIdx < phyParmCount)
			{
				ret = phyParmNames[phyIdx];
			}
		}

		return ret;
	}

	public int parmCount()
	{
		return numParms;
	}

	private void printStats(final int period)
	{
		db.println("Section " + "sefs=" + strPmStat(sectionStatsVal[period].sefs) + " ses"
				+ strPmStat(sectionStatsVal[period].ses) + " es" + strPmStat(sectionStatsVal[period].es) + " cv"
				+ strPmStat(sectionStatsVal[period].cv) + " uas" + strPmStat(sectionStatsVal[period].uas));

		db.println("Line " + "cv=" + strPmStat(lineStatsVal[period].cv) + " es="
				+ strPmStat(lineStatsVal[period].es) + " ses=" + strPmStat(lineStatsVal[period].ses) + " uas="
				+ strPmStat(lineStatsVal[period].uas) + " fc=" + strPmStat(lineStatsVal[period].fc));

		db.println("Physical " + "lbc=" + strPmStat(physicalStatsVal[period].lbc) + " opt="
				+ strPmStat(physicalStatsVal[period].opt) + " opr=" + strPmStat(physicalStatsVal[period].opr));
	}

	private String strPmStat(final sPmStat stat)
	{
		String ret;
		// An invalid stat prints as "#" instead of its count.
		if (stat.valid)
		{
			ret = Integer.toString(stat.cnt);
		}
		else
		{
			ret = "#";
		}
		return ret;
	}

	@Override
	public void setModel(final InterfaceModel mdl)
	{
		// The cast throws ClassCastException for any model that is not a TdmLineModel.
		model = (TdmLineModel) mdl;
	}

	@Override
	public void tossData()
	{
		// Null slots satisfy the fetch condition in refreshPmStats, so every period is read from
		// the model again.
		for (int i = 0; i < numRegisters; i++)
		{
			sectionStatsVal[i] = null;
			lineStatsVal[i] = null;
			physicalStatsVal[i] = null;
		}
	}

	/**
	 * May throw when the module model cannot be found; initParamCount catches this and counts no
	 * physical parameters.
	 */
	protected boolean supportsPhysicalPm() throws AbstractCmsNoSuchEntityException
	{
		return model.getModuleModel().supportsPhysicalPm();
	}

	static private final SDebug db = new SDebug("PmLayerTdmLine");
}
