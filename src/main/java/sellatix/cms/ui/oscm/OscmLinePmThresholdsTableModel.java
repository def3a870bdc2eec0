/*
 * Base table model for line PM thresholds. It keeps one row per line (at most one here), fetches
 * each row's sLineThresholds lazily from the line model and caches it, and keeps a dirty mark per
 * row. Subclasses supply the column names through initColumnNames. The pane reads the cache with
 * getThresholdsVal and isRowDirty when applying changes. It clears the cache with
 * refreshLineFromModel or refreshFromModel, so the next read fetches again.
 */
package sellatix.cms.ui.oscm;

import sellatix.cms.idl.Common.eIntervalType;
import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.idl.SonetMedia.sLineThresholds;
import sellatix.cms.model.AbstractCmsNoSuchEntityException;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.IPortModel;
import sellatix.cms.model.SecurityLevel;
import sellatix.cms.model.TdmLineModel;
import sellatix.cms.ui.AbstractPane;
import sellatix.cms.ui.EntityCellRenderer;
import sellatix.cms.ui.sonet.TdmTableModel;
import sellatix.util.EMC;
import sellatix.util.EnumStrings;
import sellatix.util.ErrorMsg;
import sellatix.util.SDebug;

public abstract class OscmLinePmThresholdsTableModel extends TdmTableModel
{
	protected boolean[] rowDirty = null;
	protected sLineThresholds[] thresholdsVal;
	protected eIntervalType intervalType;

	protected boolean nearEnd = false;
	protected EntityCellRenderer myPortRenderer;
	protected String[] columnNames;

	private static final SDebug db =
			new SDebug("SonetPmThresholdsTableMode");

	public OscmLinePmThresholdsTableModel(
		INodeModel nodeModel, TdmLineModel[] model,
		eIntervalType intervalType, boolean nearEnd)
	{
		super(nodeModel);
		this.model = model;
		this.nearEnd = nearEnd;
		this.intervalType = intervalType;

		// numLines is 1 for any non-null array, so only model[0] ever becomes a row.
		if (this.model == null)
		{
			if (db.on())
			{
				db.println("Model null");
			}
			numLines = 0;
		}
		else
		{
			this.numLines = 1;
		}

		// initColumnNames runs inside this constructor, before any subclass field initializers, so
		// an implementation can use only state set in this class. It must set columnNames, because
		// getColumnCount reads its length.
		initColumnNames();
		init();
	}

	protected abstract void initColumnNames();

	/**
	 * A null cache entry means the row has not been fetched yet, and every row starts clean.
	 */
	private void init()
	{
		this.myPortRenderer = new EntityCellRenderer();
		rowDirty = new boolean[numLines];
		thresholdsVal = new sLineThresholds[numLines];
		for (int i = 0; i < numLines; i++)
		{
			rowDirty[i] = false;
			thresholdsVal[i] = null;
		}
	}

	/**
	 * Fetches only when the slot is null, so repeated cell reads cost one model call per row until
	 * the slot is cleared. On failure an error dialog is shown and the slot stays null, so the
	 * next read tries again.
	 */
	protected void refreshPmThresholds(int i)
	{
		if (thresholdsVal[i] == null)
		{
			try
			{
				thresholdsVal[i]
						= model[i].getLinePmThresholds(intervalType, nearEnd);
				if (db.on())
				{
					db.println("Thresholds val got for line " + i);
				}
				printThresholds(thresholdsVal[i]);
			}
			catch (Exception e)
			{
				ErrorMsg.displayError(
						getFrame(), EMC.EID_ERROR_GETTING_THRESHOLD);
			}
		}
	}

	/**
	 * Each accessor below first fills the cache for row i, then returns one field of it.
	 */
	protected int getEs(int i)
	{
		refreshPmThresholds(i);

		return thresholdsVal[i].es;
	}

	protected int getCv(int i)
	{
		refreshPmThresholds(i);

		return thresholdsVal[i].cv;
	}

	protected int getSes(int i)
	{
		refreshPmThresholds(i);

		return thresholdsVal[i].ses;
	}

	protected int getFc(int i)
	{
		refreshPmThresholds(i);

		return thresholdsVal[i].fc;
	}

	protected int getPsc(int i)
	{
		refreshPmThresholds(i);

		return thresholdsVal[i].psc;
	}

	protected int getPsd(int i)
	{
		refreshPmThresholds(i);

		return thresholdsVal[i].psd;
	}

	protected int getPscW(int i)
	{
		refreshPmThresholds(i);

		return thresholdsVal[i].pscw;
	}

	protected int getPsdW(int i)
	{
		refreshPmThresholds(i);

		return thresholdsVal[i].psdw;
	}

	protected int getPscS(int i)
	{
		refreshPmThresholds(i);

		return thresholdsVal[i].pscs;
	}

	protected int getPsdS(int i)
	{
		refreshPmThresholds(i);

		return thresholdsVal[i].psds;
	}

	protected int getPscR(int i)
	{
		refreshPmThresholds(i);

		return thresholdsVal[i].pscr;
	}

	protected int getPsdR(int i)
	{
		refreshPmThresholds(i);

		return thresholdsVal[i].psdr;
	}

	protected int getUas(int i)
	{
		refreshPmThresholds(i);

		return thresholdsVal[i].uas;
	}

	/**
	 * Column 0 holds text and every other column an integer threshold. JTable picks renderers and
	 * editors from this class.
	 */
	public Class getColumnClass(int col)
	{
		if (col == 0)
		{
			return String.class;
		}
		else
		{
			return Integer.class;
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
	 * A row past the last line gives null instead of throwing.
	 */
	public sLineThresholds getThresholdsVal(int row)
	{
		if (row >= numLines)
		{
			return null;
		}

		return thresholdsVal[row];
	}

	/**
	 * Editability is decided for the whole table from model[0]. A user without PROVISIONING
	 * rights, a protect module or a vanished entity makes every cell read-only. Column 0 is never
	 * editable.
	 */
	public boolean isCellEditable(int row, int col)
	{

		if ((this.model != null) && (numLines > 0))
		{
			try
			{
				if (!(AbstractPane.isUserAuthorized(
						this.model[0], SecurityLevel.PROVISIONING))
						|| model[0].getModuleModel().isProtectModule())
				{
					return false;
				}
			}
			catch (AbstractCmsNoSuchEntityException enf)
			{
				return false;     // ok,return false
			}

			if (col > 0)
			{
				return true;
			}
			else
			{
				return false;
			}
		}
		else
		{
			return false;
		}
	}

	/**
	 * The answer is cached in isEc1 for the whole model, taken from whichever row is asked first.
	 * A port that cannot be found counts as not EC1.
	 */
	private boolean isEc1(int row)
	{

		if (isEc1 == null)
		{
			IPortModel pm = null;

			try
			{
				pm = this.model[row].getPortModel();
			}
			catch (AbstractCmsNoSuchEntityException enf)
			{
				;  // ok.
			}

			if (pm != null)
			{
				isEc1 = new Boolean(pm.getEqType() == eEqType._EC1_PORT);
			}
			else
			{
				isEc1 = new Boolean(false);
			}
		}
		return isEc1;
	}

	public String getColumnName(int col)
	{
		return columnNames[col];
	}

	protected String getPortDescriptionFor(int row)
			throws AbstractCmsNoSuchEntityException
	{
		IPortModel portModel = model[row].getPortModel();
		return this.myPortRenderer.getPortString(portModel, false);
	}

	/**
	 * Clearing the slot and firing a row update makes the table re-read the row, which fetches
	 * fresh values. Any unapplied edit in that row is dropped.
	 */
	public void refreshLineFromModel(int row)
	{
		thresholdsVal[row] = null;
		rowDirty[row] = false;

		this.fireTableRowsUpdated(row, row);
	}

	/**
	 * Does the same as refreshLineFromModel for every row, with one update event covering rows 0
	 * to numLines - 1.
	 */
	public void refreshFromModel()
	{
		if (db.on())
		{
			db.println("refreshing in model");
		}

		int i;

		for (i = 0; i < numLines; i++)
		{
			thresholdsVal[i] = null;
		}

		for (i = 0; i < numLines; i++)
		{
			rowDirty[i] = false;
		}

		this.fireTableRowsUpdated(0, numLines - 1);
	}

	/**
	 * There is no bounds check, so row must be below numLines.
	 */
	public boolean isRowDirty(int row)
	{
		return rowDirty[row];
	}

	public void resetDirtyBits()
	{
		int i;

		for (i = 0; i < numLines; i++)
		{
			rowDirty[i] = false;
		}
	}

	private void printThresholds(sLineThresholds thresholds)
	{
		if (db.on())
		{
			db.println("Near End = " + nearEnd + " Interval Type = "
					+ EnumStrings.getString(intervalType, intervalType.value()));

			db.println("===============================================");
			db.println("CV " + thresholds.cv);
			db.println("ES " + thresholds.es);
			db.println("SES " + thresholds.ses);
			db.println("FC " + thresholds.fc);
			db.println("PSC " + thresholds.psc);
			db.println("PSD " + thresholds.psd);
			db.println("UAS " + thresholds.uas);
			db.println("BBE " + thresholds.bbe);
			db.println("===============================================");
		}
	}
}
