/*
 * Backs a table that shows and edits path performance-monitoring thresholds, one row per path and
 * one column per statistic, with column 0 holding a text label. Rows come from the supplied HO
 * path models, followed by switched BLSR protect paths collected from the node's BLSR elements
 * whose east or west protect port sits on one of the supplied lines. Threshold values are fetched
 * lazily into a per-row cache that all column getters share, and edits are validated and then
 * written into that cached struct, with the row marked dirty. The refresh methods clear the cache
 * so the next read fetches again, and setHoModel rebuilds all rows.
 */
package sellatix.cms.ui.sonet;

import sellatix.cms.idl.Common.eIntervalType;
import sellatix.cms.idl.Common.sStsInfo;
import sellatix.cms.idl.If.sInterface;
import sellatix.cms.idl.SonetMedia.sPathThresholds;
import sellatix.cms.model.AbstractCmsNoSuchEntityException;
import sellatix.cms.model.BlsrModel;
import sellatix.cms.model.CircuitSize;
import sellatix.cms.model.IEntityModel;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.IPathInfo;
import sellatix.cms.model.IPortModel;
import sellatix.cms.model.InterfaceModel;
import sellatix.cms.model.LinePathHolder;
import sellatix.cms.model.NoSuchInterface;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.ProvisionError;
import sellatix.cms.model.SecurityLevel;
import sellatix.cms.model.TdmHoModel;
import sellatix.cms.model.TdmLineModel;
import sellatix.cms.model.TdmPortModel;
import sellatix.cms.model.WrongInterfaceType;
import sellatix.cms.ui.AbstractPane;
import sellatix.cms.ui.AbstractValidatingTableModel;
import sellatix.cms.ui.EntityCellRenderer;
import sellatix.cms.ui.MuxIndex;
import sellatix.util.SDebug;
import sellatix.util.TDMTerminology;

import java.util.ArrayList;
import java.util.Set;

public class HoPathPmThresholdsTableModel extends AbstractValidatingTableModel
{
	/**
	 * Captured from the node once; used only to turn a path width into a circuit size string in
	 * getLineNumber.
	 */
	private int framingType;
	private TDMTerminology terms;
	/**
	 * HO path rows, which always occupy the first model.length rows of combinedModels.
	 */
	private TdmHoModel [] model;
	/**
	 * Set by a successful setValueAt; cleared by refreshLineFromModel, refreshFromModel,
	 * setHoModel and resetDirtyBits.
	 */
	private boolean rowDirty [];
	/**
	 * Per-row cache; a null entry means not yet fetched, and refreshPmStats fills it on the next
	 * read.
	 */
	private sPathThresholds[] thresholdsVal;
	/**
	 * Per-row interface info, filled lazily by getInfo for HO rows only; entries for switched rows
	 * stay null.
	 */
	private sInterface[] info;
	private eIntervalType intervalType;
	/**
	 * Row count, equal to the HO model count plus the switched path count.
	 */
	private int numLines;
	private boolean nearEnd;
	private EntityCellRenderer myPortRenderer;
	/**
	 * A BLSR protect path becomes a row only when its port's line is one of these objects.
	 */
	private InterfaceModel [] lineModels;
	private ArrayList switchedLinePathList;
	/**
	 * Row-ordered mix of TdmHoModel and LinePathHolder elements; every per-row method branches on
	 * which kind sits at the index.
	 */
	private Object[] combinedModels;

	/**
	 * Column indexes; LAST_INDEX + 1 sets the column count, so 14 columns.
	 */
	public static final int LINENUMBER_INDEX = 0;
	public static final int CV_INDEX = 1;
	public static final int BBE_INDEX = 2;
	public static final int ES_INDEX = 3;
	public static final int FC_INDEX = 4;
	public static final int SES_INDEX = 5;
	public static final int UAS_INDEX = 6;
	public static final int PJPIN_INDEX = 7;
	public static final int PJNIN_INDEX = 8;
	public static final int PJPOUT_INDEX = 9;
	public static final int PJNOUT_INDEX = 10;
	public static final int PJDIFF_INDEX = 11;
	public static final int PJINSEC_INDEX = 12;
	public static final int PJOUTSEC_INDEX = 13;
	public static final int LAST_INDEX = PJOUTSEC_INDEX;

	/**
	 * Static, yet rebuilt by every constructor, so all instances show the names from the
	 * terminology of the most recently built one.
	 */
	private static String [] columnNames;

	private static final SDebug db = new SDebug("HoPathPmThresholdsTableModel");

	public HoPathPmThresholdsTableModel(INodeModel node, InterfaceModel [] lines, TdmHoModel [] m, eIntervalType type, boolean near)
	{
		// The node must be a NodeModelDelegate, or this cast throws ClassCastException.
		super((NodeModelDelegate)node, db);

		this.framingType = node.getFramingType();
		this.terms = node.getTDMTerminology();

		this.model = m;
		// Runs after terms is assigned, because every column name is read from it.
		initColumnNames();
		this.nearEnd = near;
		this.intervalType = type;
		this.lineModels = lines;
		// Must come after lineModels is set, since the BLSR scan compares against it.
		getBlsrProtLinesList();

		// With no rows of either kind this returns before init, so the per-row arrays and
		// combinedModels remain unset and the row count is 0.
		if(model == null && switchedLinePathList.size() == 0)
		{
			if(db.on())
				db.println("Model null");
			numLines = 0;
			return;
		}
		// A null model with switched rows present is treated as having no HO rows.
		if(model == null)
			model = new TdmHoModel[0];
		// For example, 3 HO models and 2 switched paths give 5 rows: rows 0-2 are HO models, rows
		// 3-4 are holders.
		numLines = model.length + switchedLinePathList.size();
		combinedModels = new Object[numLines];
		for(int i=0; i < model.length; i++)
			combinedModels[i] = model[i];
		int j=0;
		for(int i=model.length; i < numLines; i++)
			combinedModels[i] = switchedLinePathList.get(j++);

		init();
	}

	/**
	 * For each BLSR, checks the east protect side and then the west. When that side is a
	 * TdmPortModel whose line is one of lineModels, it adds one LinePathHolder per protect HO
	 * path. The list is rebuilt from scratch on each call.
	 */
	protected void getBlsrProtLinesList()
	{
		switchedLinePathList = new ArrayList();

		Set blsrSet = this.node.getElementModelsDelegate().getBlsrElements();
		// The row order of switched paths follows this set's iteration order.
		BlsrModel [] blsrs = (BlsrModel [])blsrSet.toArray(new BlsrModel[blsrSet.size()]);

		for(int i=0; i < blsrs.length; i++)
		{
			try
			{
				IEntityModel eastModel = blsrs[i].getEastProtectEntityModel();
				if (eastModel != null && eastModel instanceof TdmPortModel)
				{
					TdmLineModel tline = ((TdmPortModel)eastModel).getTdmLineModel();
					for(int j=0; j < lineModels.length; j++)
					{
						// Matches by reference identity, not equals.
						if(tline == lineModels[j]) //found one
						{
							if(db.on())
								db.println("This linemodel matches a BLSR's east protect: " + lineModels[j]);
							IPathInfo [] pathInfos = blsrs[i].getEastProtectHoPaths();
							for(int k = 0; k < pathInfos.length; k++)
							{
								LinePathHolder holder = new LinePathHolder(tline, pathInfos[k]);
								switchedLinePathList.add(holder);
							}
						} // if(tline = ...)
					} // for(int j = ...)
				} // if(eastModel != null)
			} catch (AbstractCmsNoSuchEntityException e) {}

			// A separate try, so a failure on the east side still lets the west side be examined.
			try
			{
				IEntityModel westModel = blsrs[i].getWestProtectEntityModel();
				if (westModel != null && westModel instanceof TdmPortModel)
				{
					TdmLineModel tline = ((TdmPortModel)westModel).getTdmLineModel();
					for(int j=0; j < lineModels.length; j++)
					{
						if(tline == lineModels[j]) //found one
						{
							if(db.on())
								db.println("This linemodel matches a BLSR's west protect: " + lineModels[j]);
							IPathInfo [] pathInfos = blsrs[i].getWestProtectHoPaths();
							for(int k = 0; k < pathInfos.length; k++)
							{
								LinePathHolder holder = new LinePathHolder(tline, pathInfos[k]);
								switchedLinePathList.add(holder);
							}
						} // if(tline = ...)
					} // for(int j = ...)
				} // if(westModel != null)
			} catch (AbstractCmsNoSuchEntityException e) {}
		} // for(int i = ...)
	}

	/**
	 * Builds the column 0 label. An HO row gives "Port <port or all>, <term> <mux index>
	 * (<size>)", and a switched row gives "Port <port>, <term> <HO number> (switched)". An HO row
	 * whose info stays null yields an empty string.
	 */
	protected String getLineNumber(int i) throws NoSuchInterface, AbstractCmsNoSuchEntityException
	{
		StringBuffer buff = new StringBuffer();

		// Fills info[i] from the model on first use; the checks below read the cached entry
		// directly.
		getInfo(i); // make sure that info is current.

		if(info[i] != null && combinedModels[i] instanceof TdmHoModel)
		{
			// The stored mux index is passed one higher, so a stored 0 is shown as 1.
			MuxIndex muxIndex = new MuxIndex((TdmHoModel)combinedModels[i], info[i].muxIndex+1);
			buff.append("Port ");
			// A port number of 0 is labelled "all" instead of being looked up.
			if(info[i].portNumber == 0)
				buff.append("all");
			else
				buff.append(getPortDescriptionFor(i));
			buff.append(", " + terms.getGeneralTerms(0) + " ");
			buff.append(muxIndex);
			// If the size lookup fails, this is only logged, and the label is returned without the
			// size suffix.
			try
			{
				buff.append(" (" + CircuitSize.width2sizeOfHoCircuit(((TdmHoModel)combinedModels[i]).getHoPathDefModel().getPathWidth(), framingType).getCircuitSizeString() + ")");
			} catch(Exception e) { db.info("Ignoring exception on path width adornment " +e); }
		}
		else if (combinedModels[i] instanceof LinePathHolder)
		{
			LinePathHolder holder = (LinePathHolder)combinedModels[i];
			buff.append("Port ");
			buff.append(getPortDescriptionFor(i));
			buff.append(", " + terms.getGeneralTerms(0) + " ");
			buff.append(holder.getHoNum());
			buff.append(" (switched)");
		}

		return buff.toString();
	}

	/**
	 * Fetches interface info once per HO row and caches it. Switched rows have no TdmHoModel, so
	 * they always return null.
	 */
	protected sInterface getInfo(int index) throws NoSuchInterface
	{
		if(info[index] == null)
		{
			if(combinedModels[index] instanceof TdmHoModel)
			{
				info[index] = ((TdmHoModel)combinedModels[index]).getInfo();
			}
		}
		return info[index];
	}

	/**
	 * Sizes every per-row array to numLines, so it must run after numLines and combinedModels are
	 * set.
	 */
	private void init()
	{
		myPortRenderer = new EntityCellRenderer();
		rowDirty = new boolean[numLines];
		thresholdsVal = new sPathThresholds[numLines];
		info = new sInterface[numLines];
		for(int i=0; i < numLines; i++)
		{
			rowDirty[i]=false;
			thresholdsVal[i] = null;
		}
	}

	/**
	 * Fills the threshold cache for row i only if it is empty. HO rows ask their model for near-
	 * or far-end thresholds of the current interval type. Switched rows build an sStsInfo from the
	 * port index and HO number and ask the line for BLSR protect thresholds. A failure on a
	 * switched row is logged and leaves the entry null; the getter that follows then throws, and
	 * getValueAt turns that into a null cell.
	 */
	private void refreshPmStats(int i) throws NoSuchInterface, WrongInterfaceType
	{
		if(thresholdsVal[i] == null)
		{
			if(combinedModels[i] instanceof TdmHoModel)
				thresholdsVal[i] = ((TdmHoModel)combinedModels[i]).getPmThresholds(nearEnd, intervalType);
			else if (combinedModels[i] instanceof LinePathHolder)
			{
				LinePathHolder holder = (LinePathHolder)combinedModels[i];
				try
				{
					TdmLineModel line = holder.getLineModel();
					// sStsInfo holds shorts, so the port index is narrowed here.
					short portNum = (short)line.getPortModel().getIndex();
					short stsNum = holder.getHoNum();
					sStsInfo info = new sStsInfo();
					info.index = portNum;
					info.sts = stsNum;
					thresholdsVal[i] = line.getBlsrProtectStsTermPmThresholds(info, nearEnd, intervalType);
				} catch(Exception e)
				{
					db.printStackTrace(e);
				}
			}
			else
				db.println("refreshPmStats class error?, the combinedModel[] at " + i + " is " + combinedModels[i]);
		}
	}

	/**
	 * Fills names in a different order from the column indexes: ES, SES, CV, FC, UAS, BBE, then
	 * the PJ columns. If one lookup throws, it and every name assigned after it stay null. For
	 * example, a failure on stat 1 leaves CV, FC, UAS, BBE and the PJ names null, while Port, ES
	 * and SES are set.
	 */
	private void initColumnNames()
	{
		columnNames = new String[LAST_INDEX+1];
		try {
			columnNames[LINENUMBER_INDEX] = "Port ";
			columnNames[ES_INDEX] = terms.getPmStat(2);
			columnNames[SES_INDEX] = terms.getPmStat(3);
			columnNames[CV_INDEX] = terms.getPmStat(1);
			columnNames[FC_INDEX] = terms.getPmStat(0);
			columnNames[UAS_INDEX] = terms.getPmStat(9);
			columnNames[BBE_INDEX] = terms.getPmStat(5);
			columnNames[PJPIN_INDEX]	= terms.getPmStat(10);
			columnNames[PJNIN_INDEX]	= terms.getPmStat(11);
			columnNames[PJPOUT_INDEX]	= terms.getPmStat(12);
			columnNames[PJNOUT_INDEX]	= terms.getPmStat(13);
			columnNames[PJDIFF_INDEX]	= terms.getPmStat(28);
			columnNames[PJINSEC_INDEX]	= terms.getPmStat(29);
			columnNames[PJOUTSEC_INDEX]	= terms.getPmStat(30);
		} catch(Exception e)
		{
			db.finer("Exception in initColumnNames() " + e);
		}
	}

	/**
	 * Each statistic getter below ensures the row is cached and then reads one field, so one fetch
	 * serves the whole row.
	 */
	private int getEs(int i) throws NoSuchInterface, WrongInterfaceType
	{
		refreshPmStats(i);
		return thresholdsVal[i].es;
	}

	private int getCv(int i) throws NoSuchInterface, WrongInterfaceType
	{
		refreshPmStats(i);
		return thresholdsVal[i].cv;
	}

	private int getSes(int i) throws NoSuchInterface, WrongInterfaceType
	{
		refreshPmStats(i);
		return thresholdsVal[i].ses;
	}

	private int getFc(int i) throws NoSuchInterface, WrongInterfaceType
	{
		refreshPmStats(i);
		return thresholdsVal[i].fc;
	}

	private int getUas(int i) throws NoSuchInterface, WrongInterfaceType
	{
		refreshPmStats(i);
		return thresholdsVal[i].uas;
	}

	private int getBbe(int i) throws NoSuchInterface, WrongInterfaceType
	{
		refreshPmStats(i);
		return thresholdsVal[i].bbe;
	}

	protected int getPjpIn(int i) throws NoSuchInterface, WrongInterfaceType
	{
		refreshPmStats(i);
		return thresholdsVal[i].pjpIn;
	}

	protected int getPjnIn(int i) throws NoSuchInterface, WrongInterfaceType
	{
		refreshPmStats(i);
		return thresholdsVal[i].pjnIn;
	}

	protected int getPjpOut(int i) throws NoSuchInterface, WrongInterfaceType
	{
		refreshPmStats(i);
		return thresholdsVal[i].pjpOut;
	}

	protected int getPjnOut(int i) throws NoSuchInterface, WrongInterfaceType
	{
		refreshPmStats(i);
		return thresholdsVal[i].pjnOut;
	}
	protected int getPjDiff(int i) throws NoSuchInterface, WrongInterfaceType
	{
		refreshPmStats(i);
		return thresholdsVal[i].pjDiff;
	}
	protected int getPjInSec(int i) throws NoSuchInterface, WrongInterfaceType
	{
		refreshPmStats(i);
		return thresholdsVal[i].pjInSec;
	}
	protected int getPjOutSec(int i) throws NoSuchInterface, WrongInterfaceType
	{
		refreshPmStats(i);
		return thresholdsVal[i].pjOutSec;
	}

	/**
	 * Column 0 holds the text label; every other column is an Integer.
	 */
	public Class getColumnClass(int c)
	{
		if(c != LINENUMBER_INDEX)
			return Integer.class;
		else
			return String.class;
	}

	/**
	 * Accepts an Integer, or a String that is parsed. Anything negative, or of another type, is
	 * logged and dropped. The value is validated for the column's statistic before being stored in
	 * the cached struct. A ProvisionError is shown to the user and leaves both the value and the
	 * dirty flag unchanged.
	 */
	public void setValueAt(Object aValue, int row, int column)
	{
		try
		{
			if(db.on())
				db.println("Change in value " + row + " " + column);

			// -1 is the reject marker: null or another type keeps it. For example, "12" gives 12,
			// "-5" is rejected, and "abc" throws NumberFormatException and is caught below.
			int valueInt = -1;
			if( aValue instanceof Integer )
				valueInt = ((Integer)aValue).intValue();
			else if(aValue instanceof String )
				valueInt = Integer.parseInt((String)aValue); //maybe raise NFE
			// The exception is created only to log a stack trace; nothing is thrown.
			if( valueInt < 0 )
			{
				Exception e = new Exception();
				db.println("Caught exception in setValueAt");
				db.printStackTrace(e);
				return;
			}

			switch(column)
			{
				case CV_INDEX:
					// Indexing model by row lines up with combinedModels because HO rows come
					// first, and isCellEditable allows edits only on HO rows. Validation runs
					// before assignment, so a rejected value never reaches the cache.
					validatePmThresholds(3, model[row], intervalType, nearEnd, terms.getPmStat(1), aValue.toString());
					thresholdsVal[row].cv = valueInt;
					break;
				case SES_INDEX:
					validatePmThresholds(3, model[row], intervalType, nearEnd, terms.getPmStat(3), aValue.toString());
					thresholdsVal[row].ses = valueInt;
					break;
				case ES_INDEX:
					validatePmThresholds(3, model[row], intervalType, nearEnd, terms.getPmStat(2), aValue.toString());
					thresholdsVal[row].es = valueInt;
					break;
				case FC_INDEX:
					validatePmThresholds(3, model[row], intervalType, nearEnd, terms.getPmStat(0), aValue.toString());
					thresholdsVal[row].fc = valueInt;
					break;
				case BBE_INDEX:
					validatePmThresholds(3, model[row], intervalType, nearEnd, terms.getPmStat(5), aValue.toString());
					thresholdsVal[row].bbe = valueInt;
					break;
				case UAS_INDEX:
					validatePmThresholds(3, model[row], intervalType, nearEnd, terms.getPmStat(9), aValue.toString());
					thresholdsVal[row].uas = valueInt;
					break;
				case PJPIN_INDEX:
					validatePmThresholds(3, model[row], intervalType, nearEnd, terms.getPmStat(10), aValue.toString());
					thresholdsVal[row].pjpIn = valueInt;
					break;
				case PJNIN_INDEX:
					validatePmThresholds(3, model[row], intervalType, nearEnd, terms.getPmStat(11), aValue.toString());
					thresholdsVal[row].pjnIn = valueInt;
					break;
				case PJPOUT_INDEX:
					validatePmThresholds(3, model[row], intervalType, nearEnd, terms.getPmStat(12), aValue.toString());
					thresholdsVal[row].pjpOut = valueInt;
					break;
				case PJNOUT_INDEX:
					validatePmThresholds(3, model[row], intervalType, nearEnd, terms.getPmStat(13), aValue.toString());
					thresholdsVal[row].pjnOut = valueInt;
					break;
				case PJDIFF_INDEX:
					validatePmThresholds(3, model[row], intervalType, nearEnd, terms.getPmStat(28), aValue.toString());
					thresholdsVal[row].pjDiff = valueInt;
					break;
				case PJINSEC_INDEX:
					validatePmThresholds(3, model[row], intervalType, nearEnd, terms.getPmStat(29), aValue.toString());
					thresholdsVal[row].pjInSec = valueInt;
					break;
				case PJOUTSEC_INDEX:
					validatePmThresholds(3, model[row], intervalType, nearEnd, terms.getPmStat(30), aValue.toString());
					thresholdsVal[row].pjOutSec = valueInt;
					break;
				default:
					break;
			}
			// Reached only when validation passed; isRowDirty reports the row until it is
			// refreshed or the bits are reset.
			this.rowDirty[row] = true;
			fireTableCellUpdated(row, column);
		} catch(NumberFormatException nfe)
		{
			db.println("NumberFormatException caught in setValueAt(): " + nfe);
			db.printStackTrace(nfe);
		} catch(ProvisionError e)
		{
			presentProvisionError(getColumnName(column), e);
		} catch(Exception e)
		{
			db.println("Unexpected Exception caught in HoPathPmThresholdsTableModel::setValueAt() " + e);
			db.printStackTrace(e);
		}

	}

	public int getRowCount()
	{
		return numLines;
	}

	public int getColumnCount()
	{
		return columnNames.length;
	}

	/**
	 * Returns the cached struct, including unsaved edits; null for a row past the end or one not
	 * yet read.
	 */
	public sPathThresholds getThresholdsVal(int row)
	{
		if(row >= numLines)
			return null;
		return thresholdsVal[row];
	}

	/**
	 * A cell is editable only when all of these hold in order: rows exist, the row is an HO model,
	 * the user has provisioning rights, the module is not a protect module, the column is not the
	 * label, and the port's line is not a protect line. Any exception makes the cell read-only.
	 */
	public boolean isCellEditable(int row, int col)
	{
		if(combinedModels == null || combinedModels.length <= 0) return false;
		try {
			if( !(combinedModels[row] instanceof TdmHoModel) ) return false;//switched lines can't be edited
			TdmHoModel amodel = ((TdmHoModel)combinedModels[row]);
			if( !AbstractPane.isUserAuthorized(amodel, SecurityLevel.PROVISIONING) ) return false;
			if( amodel.getModuleModel().isProtectModule() ) return false;
			return col > 0 && shouldLineBeEditable(row);
		} catch(Exception e) {
			return false; // nothing should be editable if we aren't able to look right.
		}
	}

	/**
	 * Returns false when the port's interface is a TdmLineModel marked as a protect line, and true
	 * for any other interface type. Any exception gives false.
	 */
	private boolean shouldLineBeEditable(int row)
	{
		boolean retBool = true;
		try		{
			IPortModel portModel = null;
			if(combinedModels[row] instanceof TdmHoModel)
				portModel = ((TdmHoModel)combinedModels[row]).getPortModel();
			else if (combinedModels[row] instanceof LinePathHolder)
				portModel = ((LinePathHolder)combinedModels[row]).getLineModel().getPortModel();

			InterfaceModel i = (InterfaceModel)portModel.getInterfaceModel();
			if(i instanceof TdmLineModel)
			{
				TdmLineModel line = (TdmLineModel)i;
				retBool = (!line.isProtectLine());
			} else
				retBool = true;
		} catch (AbstractCmsNoSuchEntityException e)
		{
			db.println("AbstractCmsNoSuchEntityException caught: " + e);
			retBool = false;
		} catch (Exception e1)
		{
			db.println("Exception caught: " + e1);
			db.printStackTrace(e1);
			retBool = false;
		}
		return retBool;
	}

	/**
	 * Reads the shared static array; an index outside 0-13 throws.
	 */
	public String getColumnName(int col)
	{
		return columnNames[col];
	}

	/**
	 * Resolves the row's port model from whichever kind of row it is and renders it as text. A row
	 * of neither kind passes a null port model to the renderer.
	 */
	protected String getPortDescriptionFor(int index) throws AbstractCmsNoSuchEntityException
	{
		IPortModel portModel = null;

		if(combinedModels[index] instanceof TdmHoModel)
			portModel = ((TdmHoModel)combinedModels[index]).getPortModel();
		else if (combinedModels[index] instanceof LinePathHolder)
			portModel = ((LinePathHolder)combinedModels[index]).getLineModel().getPortModel();

		return myPortRenderer.getPortString( portModel, false );
	}

	/**
	 * Any exception while fetching gives a null cell, and the exception is logged. Columns outside
	 * the known set also give null.
	 */
	public Object getValueAt(int row, int column)
	{
		try
		{
			Object ret = null;
			switch(column)
			{
				case LINENUMBER_INDEX:
					ret = getLineNumber(row);
					break;
				case CV_INDEX:
					ret = new Integer(getCv(row));
					break;
				case SES_INDEX:
					ret = new Integer(getSes(row));
					break;
				case ES_INDEX:
					ret = new Integer(getEs(row));
					break;
				case FC_INDEX:
					ret = new Integer(getFc(row));
					break;
				case UAS_INDEX:
					ret = new Integer(getUas(row));
					break;
				case BBE_INDEX:
					ret = new Integer(getBbe(row));
					break;
				case PJPIN_INDEX:
					ret = new Integer(getPjpIn(row));
					break;
				case PJNIN_INDEX:
					ret = new Integer(getPjnIn(row));
					break;
				case PJPOUT_INDEX:
					ret = new Integer(getPjpOut(row));
					break;
				case PJNOUT_INDEX:
					ret = new Integer(getPjnOut(row));
					break;
				case PJDIFF_INDEX:
					ret = new Integer(getPjDiff(row));
					break;
				case PJINSEC_INDEX:
					ret = new Integer(getPjInSec(row));
					break;
				case PJOUTSEC_INDEX:
					ret = new Integer(getPjOutSec(row));
					break;
			}
			return ret;
		}
		catch(Exception e)
		{
			db.println("Error in getValueAt " + e);
			db.printStackTrace(e);
			return null;
		}
	}

	/**
	 * Drops the row's cached thresholds and dirty flag, discarding unsaved edits. The next read
	 * fetches from the model.
	 */
	public void refreshLineFromModel(int index)
	{
		this.thresholdsVal[index] = null;
		this.rowDirty[index] = false;
		fireTableRowsUpdated(index, index);
	}

	/**
	 * Rebuilds the rows as the constructor does, but under the object's lock, and m must be
	 * non-null because its length is read. The per-row caches are reallocated, so all edits and
	 * info are discarded. The change event is fired after the lock is released.
	 */
	public void setHoModel(TdmHoModel [] m)
	{
		synchronized(this)
		{
			this.model = m;
			if(myPortRenderer == null)
				myPortRenderer = new EntityCellRenderer();
			// Rescans the BLSRs, so switched rows reflect the current protect paths.
			getBlsrProtLinesList();

			numLines = model.length + switchedLinePathList.size();
			combinedModels = new Object[numLines];
			for(int i=0; i < model.length; i++)
				combinedModels[i] = model[i];
			int j=0;
			for(int i=model.length; i < numLines; i++)
				combinedModels[i] = switchedLinePathList.get(j++);

			this.thresholdsVal = new sPathThresholds[numLines];
			this.rowDirty = new boolean[numLines];
			info = new sInterface[numLines];
			for(int i=0; i < numLines; i++)
			{
				thresholdsVal[i] = null;
				rowDirty[i]=false;
			}
		}
		fireTableDataChanged();
	}

	/**
	 * Clears every cached row and dirty flag, so all values are fetched again on the next read.
	 */
	public void refreshFromModel()
	{
		if(db.on())
			db.println("refreshing in model");
		for(int i=0; i < numLines; i++)
			thresholdsVal[i] = null;
		for(int i=0; i < numLines; i++)
			rowDirty[i] = false;
		fireTableRowsUpdated(0, numLines - 1);
	}

	public boolean isRowDirty(int row)
	{
		return rowDirty[row];
	}

	/**
	 * Clears the flags only; cached values, including edits, stay in place.
	 */
	public void resetDirtyBits()
	{
		for(int i=0; i < numLines; i++)
			rowDirty[i]=false;
	}
}
