/*
 * Provisioning table for DS1 lines, built on the shared DS123 pane with a DS1 table model. The
 * constructor asks the platform, for the module's equipment type, which timing, mapping and SSM
 * features exist. It hides unsupported columns and gives combo-box editors to those that stay.
 * applyToLine writes edited rows back to each Ds1LineModel: the shared attributes through the
 * superclass, the sync configuration before or after them, then the DS1-only fields.
 */
package sellatix.cms.ui.ds1;

import sellatix.cms.IPlatform;
import sellatix.cms.idl.Ds123Media.eDs1Mapping;
import sellatix.cms.idl.Ds123Media.eSaBit;
import sellatix.cms.model.Attribute;
import sellatix.cms.model.Ds123LineModel;
import sellatix.cms.model.Ds1LineModel;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.ds123.Ds123LineProvPane;
import sellatix.cms.ui.ds123.Ds123LineTableModel;

import java.util.NoSuchElementException;

import javax.swing.DefaultCellEditor;
import javax.swing.table.TableColumn;

/**
 * Bundles service affecting DS1 provisioning.
 */
public class Ds1LineProvPane extends Ds123LineProvPane
{
	public Ds1LineProvPane(
		String name,
		TabbedView parentView,
		Ds123LineModel [] lineModels,
		CSHelpID helpID)
	{
		super(name, parentView, lineModels, helpID);

		IPlatform platform = ((ModuleModel) getUiModel()).
			getNodeModelDelegate().getPlatform();
		// removeColumn only hides a column from the JTable view, so table model indices such as
		// those checked in applyToLine do not shift.
		int eqType = ((ModuleModel) getUiModel()).getEqType();

		TableColumn tc = null;
		Attribute attrs[] = null;
		DefaultCellEditor dce = null;

		// DS1 line timing configuration columns
		if (!platform.supportsDs1Timing(eqType))
		{
			// remove columns 
			tc =
				table.getColumn(
					Ds1LineTableModel.ds1ColumnNames[16]);
			table.removeColumn(tc);
			tc =
				table.getColumn(
					Ds1LineTableModel.ds1ColumnNames[17]);
			table.removeColumn(tc);
			tc =
				table.getColumn(
					Ds1LineTableModel.ds1ColumnNames[18]);
			table.removeColumn(tc);
			tc =
				table.getColumn(
					Ds1LineTableModel.ds1ColumnNames[19]);
			table.removeColumn(tc);
		} else
		{
			// Even with DS1 timing supported, equipment type 234 drops column 19.
			if (eqType == 234) {
				tc =
					table.getColumn(
						Ds1LineTableModel.ds1ColumnNames[19]);
				table.removeColumn(tc);
			}
		}

		// Sync Async
		attrs = null;
		tc =
			table.getColumn(
				Ds1LineTableModel
					.ds1ColumnNames[20]);

		// Column 20 stays only if the platform supports it and an eDs1Mapping attribute list
		// exists; those values then become its combo-box choices.
		if (!platform.supportsDs1SyncAsync(eqType))
		{
			// remove column 
			table.removeColumn(tc);

			attrs = null;
		} else
		{
			try
			{
				attrs = getAttributeArray(eDs1Mapping.class);
			} catch (NoSuchElementException e)
			{
				// attribute not available
				attrs = null;
				table.removeColumn(tc);
			}

			if (attrs != null)
			{
				dce = new DefaultCellEditor(getComboBoxFor(attrs));
				tc.setCellEditor(dce);
				tc.sizeWidthToFit();
			}
		}

		// In this branch column 21 is always removed. Column 22 stays only when full DS1 timing is
		// supported and the selectable SSM qualities are found.
		if (!platform.supportsCompleteDs1E1TimingOptions(eqType))
		{
			tc =
				table.getColumn(
					Ds1LineTableModel.ds1ColumnNames[22]);

			if (!platform.supportsCompleteDs1TimingOptions(eqType))
			{
				table.removeColumn(tc);

			} else
			{
				try
				{
					attrs = getSelectableSSMAttributes();
					dce = new DefaultCellEditor(getComboBoxFor(attrs));
					tc.setCellEditor(dce);
				} catch (NoSuchElementException e)
				{
					table.removeColumn(tc);
					if (db.on())
						db.println(
							"No Such Element Exception when getting Slectable SSM attributes"
								+ e);
				}
			}

			tc =
				table.getColumn(
					Ds1LineTableModel.ds1ColumnNames[21]);

			table.removeColumn(tc);
		}
	}

	protected Ds123LineTableModel getDataModel(Ds123LineModel[] lineModels)
	{
		// Supplies the Ds1LineTableModel that the casts in applyToLine and handleSyncConfig rely
		// on.
		return new Ds1LineTableModel(node, lineModels);
	}

	/**
	 * The key is DS1_LINE_CARD, a dot, then the class's getName(); the constructor treats a
	 * NoSuchElementException from this lookup as the list being absent.
	 */
	protected Attribute[] getAttributeArray(Class atClass)
	{
		return getAttributeMap().getAttributeArray(
			"DS1_LINE_CARD" + "." + atClass.getName());
	}

	protected Attribute[] getAttributeArray(String key)
	{
		return getAttributeMap().getAttributeArray("DS1_LINE_CARD" + "." + key);
	}

	/**
	 * Pushes the row's sync configuration once if any of model columns 17, 18 or 22 was edited.
	 */
	private void handleSyncConfig(int row) throws Exception
	{
		if (dataModel.isDirty(row, 17)
			|| dataModel.isDirty(row, 18)
			|| dataModel.isDirty(row, 22))
		{
			((Ds1LineModel) lineModels[row]).setSyncConfig(
				((Ds1LineTableModel) dataModel).getSyncConfig(row));
		}
	}

	/**
	 * After the sync step, retiming, mapping and SA bit are each written only when their column is
	 * dirty; mapping and SA bit go through from_int on the table value's integer.
	 */
	protected void applyToLine(int row) throws Exception
	{
		// When column 17 changed and syncMessageIn is now false, send the
		// sync config before the other line attributes; otherwise after them.
		boolean sendThisNow =
			(dataModel.isDirty(row, 17)
				&& !((Ds1LineTableModel) dataModel)
					.getSyncConfig(row)
					.syncMessageIn);

		// Either way, handleSyncConfig runs exactly once per row.
		if (sendThisNow)
		{
			handleSyncConfig(row);
			super.applyToLine(row);
		} else
		{
			super.applyToLine(row);
			handleSyncConfig(row);
		}

		// Ds1 Line Retiming enable/disable changed?
		if (dataModel.isDirty(row, 19))
		{
			((Ds1LineModel) lineModels[row]).setDs1RetimingEnabled(
				((Ds1LineTableModel) dataModel).getRetimingEnabled(row));
		}

		// Ds1 mapping
		if (dataModel.isDirty(row, 20))
		{
			((Ds1LineModel) lineModels[row]).setDs1Mapping(
				eDs1Mapping.from_int(
					((Ds1LineTableModel) dataModel)
						.getDs1Mapping(row).getValue()));
		}

		// E1 SA Bit
		if (dataModel.isDirty(row, 21))
		{
			((Ds1LineModel) lineModels[row]).setE1SaBit(
				eSaBit.from_int(
					((Ds1LineTableModel) dataModel)
						.getE1SaBit(row)
						.getValue()));
		}
	}

	protected boolean needToRemoveAutoProvision()
	{
		return !(pci.supportsDs1AutoProvision());
	}

	protected boolean needToRemoveDetectedLineType()
	{
		return !(pci.supportsDs1DetectedLineType());
	}

	/**
	 * Same key scheme as getAttributeArray, with a .detected suffix.
	 */
	protected Attribute[] getDetectedAttributeArray(Class atClass)
	{
		return getAttributeMap().getAttributeArray(
			"DS1_LINE_CARD." + atClass.getName() + ".detected");
	}

	protected Attribute[] getDetectedAttributeArray(String key)
	{
		return getAttributeMap().getAttributeArray(
			"DS1_LINE_CARD." + key + ".detected");
	}

	// SSM quality attributes selectable in the drop down
	protected Attribute[] getSelectableSSMAttributes()
	{
		// Unlike the other lookups, this key has no DS1_LINE_CARD prefix.
		return getAttributeMap().getAttributeArray("timingSonetSsmQuality");

	}
}
