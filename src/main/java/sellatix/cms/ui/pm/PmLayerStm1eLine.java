/*
 * Maps ten RS and MS columns onto the line and section stats cached by AbstractPmLayerTdmLine, for
 * the near or far end. The constructor swaps in this layer's column names, and getPmValue
 * refreshes the register through the inherited cache before it picks a field.
 */
package sellatix.cms.ui.pm;

import sellatix.cms.idl.Common.sPmStat;
import sellatix.cms.model.InternalCommError;
import sellatix.cms.model.NoSuchInterface;
import sellatix.cms.model.TdmLineModel;
import sellatix.cms.model.WrongInterfaceType;
import sellatix.cms.ui.PmRendererStat;
import sellatix.cms.ui.PmTableModel;

public class PmLayerStm1eLine extends AbstractPmLayerTdmLine
{

	/**
	 * Column order must match the *_INDEX constants below; the constructor installs this array as
	 * parmNames.
	 */
	public static String[] PARM_NAMES =
	{ 
		"RS-ES", "RS-SES", "RS-BBE", "RS-UAS", "RS-EB",
		"MS-ES", "MS-SES", "MS-BBE", "MS-UAS", "MS-EB" };

	public static final int RS_ES_INDEX = 0;
	public static final int RS_SES_INDEX = 1;
	public static final int RS_BBE_INDEX = 2;
	public static final int RS_UAS_INDEX = 3;
	public static final int RS_BEC_INDEX = 4;
	public static final int MS_ES_INDEX = 5;
	public static final int MS_SES_INDEX = 6;
	public static final int MS_BBE_INDEX = 7;
	public static final int MS_UAS_INDEX = 8;
	public static final int MS_BEC_INDEX = 9;

	public PmLayerStm1eLine(PmTableModel formatter, TdmLineModel model,
			int numRegisters, boolean nearEnd)
	{
		super(formatter, model, numRegisters, nearEnd);
		// Replaces the inherited parmNames after the super constructor has run.
		parmNames = PARM_NAMES;
	}

	public PmLayerStm1eLine(PmTableModel formatter, TdmLineModel model,
			int numRegisters)
	{
		this(formatter, model, numRegisters, true);
	}

	/**
	 * RS columns read the section stats and stay invalid on a far-end layer, while MS columns read
	 * the line stats on either side; both EB columns read the cv field. A counter whose cnt is -1
	 * is returned as null instead of a renderer, so callers must accept null cells.
	 */
	public Object getPmValue(int parmIndex, int registerIndex)
			throws NoSuchInterface, WrongInterfaceType, InternalCommError
	{
		sPmStat cell = PM_STATS_INVALID;

		refreshPmStats(registerIndex);

		switch (parmIndex)
		{
			case RS_ES_INDEX:
				if (nearEnd) cell = sectionStatsVal[registerIndex].es;
				break;
			case RS_SES_INDEX:
				if (nearEnd) cell = sectionStatsVal[registerIndex].ses;
				break;
			case RS_BBE_INDEX:
				if (nearEnd) cell = sectionStatsVal[registerIndex].bbe;
				break;
			case RS_UAS_INDEX:
				if (nearEnd) cell = sectionStatsVal[registerIndex].uas;
				break;
			case RS_BEC_INDEX:
				if (nearEnd) cell = sectionStatsVal[registerIndex].cv;
				break;
			case MS_ES_INDEX:
				cell = lineStatsVal[registerIndex].es;
				break;
			case MS_SES_INDEX:
				cell = lineStatsVal[registerIndex].ses;
				break;
			case MS_BBE_INDEX:
				cell = lineStatsVal[registerIndex].bbe;
				break;
			case MS_UAS_INDEX:
				cell = lineStatsVal[registerIndex].uas;
				break;
			case MS_BEC_INDEX:
				cell = lineStatsVal[registerIndex].cv;
				break;
		}

		if (cell.cnt == -1)
		{
			return null;
		}
		return new PmRendererStat(cell);
	}

}
