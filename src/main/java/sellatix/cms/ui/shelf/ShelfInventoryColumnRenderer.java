/*
 * Renders and sorts one column of the shelf inventory table; the mode picks which field of a
 * ShelfInventoryRowObject the column shows. createColumnRenderers builds one renderer per column
 * from the parallel name and width arrays. Each renderer paints through one reused JLabel, colored
 * from the equipment state of the row's entity, or with the selection colors. compareColumn sorts
 * by the same field, and compares locations numerically, segment by segment.
 */
package sellatix.cms.ui.shelf;

import sellatix.cms.idl.Equipment.eEqState;
import sellatix.cms.model.AdminState;
import sellatix.cms.model.ElementDefaults;
import sellatix.cms.model.MfgEntityModel;
import sellatix.cms.model.ServiceState;
import sellatix.util.SDebug;
import sellatix.util.gui.row.AbstractColumnRenderer;
import sellatix.util.gui.row.ColumnRenderer;

import java.awt.Component;
import java.util.StringTokenizer;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.border.EmptyBorder;

public class ShelfInventoryColumnRenderer extends AbstractColumnRenderer
{
	/**
	 * These constants are both the mode values and the indices into columnNames and columnWidths,
	 * so the three must stay in the same order.
	 */
	public static final int LOCATION      = 0;
	public static final int PROV_TYPE     = 1;
	public static final int ADMIN_STATE   = 2;
	public static final int SERVICE_STATE = 3;
	public static final int ACTUAL_TYPE   = 4;
	public static final int HW_PART_NUM   = 5;
	public static final int HW_REVISION   = 6;
	public static final int SERIAL_NUM    = 7;
	public static final int CLEI_CODE     = 8;
	public static final int USER_CODE     = 9;
	public static final int FW_REVISION   = 10;
	public static final int PID           = 11;
	public static final int VID           = 12;
   
	/**
	 * Position i is the header for column constant i; note that FW_REVISION is shown as "Bootrom
	 * Rev".
	 */
	public static final String[] columnNames =  {
													"Location",
													"Eqpt Type",
													"Admin State",
													"Service State",
													"Actual Eqpt Type",
													"HW Part #",
													"HW Rev",
													"Serial #",
													"CLEI Code",
													"User Code",
													"Bootrom Rev",
													"Product ID",
													"Version ID"
												};
   
	/**
	 * The column count comes from the names, so columnWidths needs at least this many entries.
	 */
	private static final int numColumns = columnNames.length;
   
	/**
	 * Pixel widths, one per entry of columnNames in the same order.
	 */
	private static final int[] columnWidths   =  {
														75,
														100,
														100,
														100,
														100,
														75,
														50,
														75,
														65,
														70,
														125,
														75,
														75
													};
   
	/**
	 * One label serves every cell this renderer paints; each call overwrites its text and colors.
	 */
	private JLabel cellEditor;
	private int mode;
	/**
	 * Pads cell text by 5 pixels on the left and 2 on the right.
	 */
	private static final EmptyBorder emptyBorder = new EmptyBorder(0,5,0,2);

	/**
	 * Matches the header text at columnNames[USER_CODE].
	 */
	public static final String COL_USER_CODE = "User Code";

	private static final SDebug db = new SDebug(ShelfInventoryPane.db, "ShelfInventoryColumnRenderer");

	/**
	 * mode is the column constant; the other arguments go to the superclass, and
	 * createColumnRenderers passes the header name and width there.
	 */
	public ShelfInventoryColumnRenderer(int mode, String s, int j, boolean resizable, int alignment)
	{
		super(s, j, resizable, alignment);
		this.mode = mode;
		cellEditor = new JLabel();
		cellEditor.setOpaque(true);
		cellEditor.setBorder(emptyBorder);
	}

	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
	{
		// The cell value is the whole row object, not one field. A null row shows a placeholder
		// and keeps whatever colors the label last had.
		ShelfInventoryRowObject rowObj = (ShelfInventoryRowObject)value;
		if(rowObj == null)
		{
			cellEditor.setText("<null info>");
			return cellEditor;
		}

		setRowColor(table, isSelected, rowObj);

		// This stays "Unknown" only for a mode outside 0 to 12.
		String cellValue = "Unknown";
		switch(mode)
		{
			case LOCATION:
				cellValue = rowObj.location;
				break;

			case PROV_TYPE:
				cellValue = rowObj.eqType;
				break;

			case ADMIN_STATE:
				// States are left blank for equipment types that AdminState marks as not
				// applicable.
				if(displayStateNotApplicable(rowObj))
					cellValue = "";
				else
					cellValue = rowObj.getAdminStateString();
				break;

			case SERVICE_STATE:
				if(displayStateNotApplicable(rowObj))
					cellValue = "";
				else
					cellValue = rowObj.getServiceStateString();
				break;

			case ACTUAL_TYPE:
				cellValue = rowObj.mfgData.name;
				break;

			case HW_PART_NUM:
				cellValue = rowObj.mfgData.partNumber;
				break;

			case HW_REVISION:
				cellValue = rowObj.mfgData.revision;
				break;

			case SERIAL_NUM:
				cellValue = rowObj.mfgData.serialNumber;
				break;

			case CLEI_CODE:
				cellValue = rowObj.mfgData.cleiCode;
				break;

			case USER_CODE:
				cellValue = rowObj.mfgData.userCode;
				break;

			case FW_REVISION:
				cellValue = rowObj.mfgData.firmwareVersion;
				break;

			case PID:
				cellValue = rowObj.mfgData.productId;
				break;

			case VID:
				cellValue = rowObj.mfgData.versionId;
				break;

			default:
				 break;
		}

		cellEditor.setText(cellValue);

		return cellEditor;
	}

	private boolean displayStateNotApplicable(ShelfInventoryRowObject rowObj)
	{
		return AdminState.notApplicable(rowObj.entity.getEqTypeEnum());
	}

	/**
	 * Example: x = 0 gives "Location", 75 pixels wide and centered; x = 10 gives "Bootrom Rev",
	 * 125 pixels wide and left-aligned.
	 */
	public static ColumnRenderer[] createColumnRenderers()
	{
		ColumnRenderer[] ret = new ColumnRenderer[numColumns];
		for(int x = 0; x < numColumns; x++)
			ret[x] = new ShelfInventoryColumnRenderer(
									   x,
									   columnNames[x],
									   columnWidths[x],
									   true,
									   x == LOCATION ? JLabel.CENTER : JLabel.LEFT);
		return ret;
	}

	/**
	 * A null row sorts first; if both are null, the result is -1. An unknown column compares as
	 * equal.
	 */
	public int compareColumn(Object o1, Object o2, int column)
	{
		int ret = 0;
        
        if (o1 == null)
        {
            return -1;
        }
        if (o2 == null)
        {
            return 1;
        }

		ShelfInventoryRowObject rowObj1 = (ShelfInventoryRowObject)o1;
		ShelfInventoryRowObject rowObj2 = (ShelfInventoryRowObject)o2;

		switch(column)
		{
			case LOCATION:
				ret = compareLocation(rowObj1.location, rowObj2.location);
				break;

			case PROV_TYPE:
				ret = rowObj1.eqType.compareTo(rowObj2.eqType);
				break;

			case ADMIN_STATE:
				// Sorting uses the state strings even for rows whose state cells are shown blank.
				ret = rowObj1.getAdminStateString().compareTo(rowObj2.getAdminStateString());
				break;

			case SERVICE_STATE:
				ret = rowObj1.getServiceStateString().compareTo(rowObj2.getServiceStateString());
				break;

			case ACTUAL_TYPE:
				ret = rowObj1.mfgData.name.compareTo(rowObj2.mfgData.name);
				break;

			case HW_PART_NUM:
				ret = rowObj1.mfgData.partNumber.compareTo(rowObj2.mfgData.partNumber);
				break;

			case HW_REVISION:
				ret = rowObj1.mfgData.revision.compareTo(rowObj2.mfgData.revision);
				break;

			case SERIAL_NUM:
				ret = rowObj1.mfgData.serialNumber.compareTo(rowObj2.mfgData.serialNumber);
				break;

			case CLEI_CODE:
				ret = rowObj1.mfgData.cleiCode.compareTo(rowObj2.mfgData.cleiCode);
				break;

			case USER_CODE:
				ret = rowObj1.mfgData.userCode.compareTo(rowObj2.mfgData.userCode);
				break;

			case FW_REVISION:
				ret = rowObj1.mfgData.firmwareVersion.compareTo(rowObj2.mfgData.firmwareVersion);
				break;

			case PID:
				ret = rowObj1.mfgData.productId.compareTo(rowObj2.mfgData.productId);
				break;

			case VID:
				ret = rowObj1.mfgData.versionId.compareTo(rowObj2.mfgData.versionId);
				break;

			default:
				 break;
		}

		return ret;
	}


	/**
	 * Splits on "-" and compares segment by segment as integers. Example: "1-10" after "1-2",
	 * because 10 > 2; "1-2" before "1-2-3", because the shared segments are equal and the shorter
	 * one sorts first. If any segment of either location is not an integer, the whole comparison
	 * falls back to plain string order.
	 */
	public static int compareLocation(String loc1, String loc2)
	{
		try
		{
			StringTokenizer st = new StringTokenizer(loc1, "-");
			int cnt = st.countTokens();
			Integer[] tok1 = new Integer[cnt];
			for (int i = 0; i < cnt; i++)
			{
				String s = st.nextToken();
				tok1[i] = Integer.valueOf(s);
			}
			st = new StringTokenizer(loc2, "-");
			cnt = st.countTokens();
			Integer[] tok2 = new Integer[cnt];
			for (int i = 0; i < cnt; i++)
			{
				String s = st.nextToken();
				tok2[i] = Integer.valueOf(s);
			}
			int len = tok1.length < tok2.length ? tok1.length : tok2.length;
			for (int i = 0; i < len; i++)
				if (tok1[i].compareTo(tok2[i]) != 0)
					return tok1[i].compareTo(tok2[i]);

			int len1 = tok1.length;
			int len2 = tok2.length;
			if (len1 < len2)
				return -1;
			if (len1 == len2)
				return 0;
			return 1;

		}
		catch (NumberFormatException e)
		{
			return loc1.compareTo(loc2);
		}
	}

	/**
	 * Uses the chassis state when the entity sits directly in the chassis, otherwise the entity's
	 * own state. Lookup failures are logged and fall through to the next source.
	 */
	private void setRowColor(JTable table, boolean isSelected, ShelfInventoryRowObject rowObj)
	{
		boolean preProvisioned = false;
		boolean isDeleted = false;
		boolean isOutOfServiceMt = false;

		eEqState eqState = null;
		try
		{
			if (rowObj.entity.getParent() == rowObj.entity.getChassis())
			{
				eqState = ((MfgEntityModel)(rowObj.entity.getChassis())).getState();
			}
		}
		catch (Exception err)
		{
			db.println("Caught exception in setRowColor!");
			if (db.on())
				SDebug.printStackTrace(err);
		}

		if (eqState == null)
		{
			try
			{
				eqState =  rowObj.entity.getState();
			}
			catch (Exception err)
			{
				db.println("Caught exception in setRowColor!");
				if (db.on())
					SDebug.printStackTrace(err);
			}
		}

		if (eqState == null)
			preProvisioned = false;
		else
		{
			// State values 0 or 1 select the pre-provisioned colors, and 6 the deleted colors.
			preProvisioned = (eqState.value() == 0 ||
							  eqState.value() == 1);

			isDeleted = (eqState.value() == 6);
		}

		// generic class 6: service object
		if(rowObj.entity.getGenericClass() == 6 &&
			((ServiceState)(rowObj.entity.getServiceSt())).isFormOfMT() == true)
			isOutOfServiceMt = true;

		// set the colors
		if (!isSelected)
		{
			// Priority when not selected: out-of-service MT, then pre-provisioned, then deleted,
			// then the table's own colors. Selection overrides all of them.
			if (isOutOfServiceMt)
			{
				cellEditor.setForeground(ElementDefaults.PRE_PROVISION_FG);
				cellEditor.setBackground(ElementDefaults.OOS_MT_COLOR);
			}
			else
			if (preProvisioned)
			{
				cellEditor.setForeground(ElementDefaults.PRE_PROVISION_FG);
				cellEditor.setBackground(ElementDefaults.PRE_PROVISION_BG);
			}
			else
			if (isDeleted)
			{
				cellEditor.setForeground(ElementDefaults.DELETED_FG);
				cellEditor.setBackground(ElementDefaults.DELETED_BG);
			}
			else
			{
				cellEditor.setForeground(table.getForeground());
				cellEditor.setBackground(table.getBackground());
			}
		}
		else
		{
			cellEditor.setForeground(ElementDefaults.SELECTION_FG);
			cellEditor.setBackground(ElementDefaults.SELECTION_BG);
		}

	}

    /**
     * returns a new Integer object or 0 if there is a NumberFormatException
     */
	private static Integer getInteger(String s)
	{
		try
		{
			return new Integer(s);
		}
		catch (NumberFormatException e)
		{
			return new Integer(0);
		}
	}
}
