/*
 * Table model for DWDM SONET line provisioning: it extends the TDM line table and keeps a DWDM
 * line array parallel to the TDM rows. The DWDM array controls which cells can be edited, the
 * trunk service state, and the splitter flag. It also supplies a fallback wavelength lookup
 * through four DWDM wavelength tables. setLineModels rebuilds both arrays together and then lets
 * the base class reload the TDM rows, so every row index names the same line in both arrays.
 */
package sellatix.cms.ui.dwdm;

import sellatix.cms.idl.Common.eWavelength;
import sellatix.cms.idl.Common.sServiceState;
import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.AbstractCmsNoSuchEntityException;
import sellatix.cms.model.AbstractDwdmLineModel;
import sellatix.cms.model.Attribute;
import sellatix.cms.model.DwdmCliLineModel;
import sellatix.cms.model.DwdmTrkLineModel;
import sellatix.cms.model.IPortModel;
import sellatix.cms.model.NoSuchInterface;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.TdmLineModel;
import sellatix.cms.model.WrongInterfaceType;
import sellatix.cms.ui.EntityCellRenderer;
import sellatix.cms.ui.sonet.TdmLineTableModel;
import sellatix.util.SDebug;

import java.util.ArrayList;
import java.util.List;

public class DwdmSonetLineTableModel extends TdmLineTableModel
{
	//
	// Construction
	//
	public DwdmSonetLineTableModel(NodeModelDelegate nodeModelDelegate,
								   TdmLineModel[] tdmLineModels,
								   AbstractDwdmLineModel[] dwdmModel)
	{
		super(nodeModelDelegate, tdmLineModels);
		this.dwdmModel = dwdmModel;
		myPortRenderer = new EntityCellRenderer(false);
		// Names of the attribute tables searched in this order by getTrkWlAttribute; the first
		// table that has the value wins.
		wlTableNames = new String[] { "declDwdmCWlOdd","declDwdmCWlEven", "declDwdmLWlOdd",
			"declDwdmLWlEven"};
	}

	/**
	 * Cells that the base class refuses are never editable. For the others, the column number
	 * chooses the rule, and any column not listed stays editable.
	 */
	public boolean isCellEditable(int row, int col)
	{
		if (super.isCellEditable(row, col))
		{
			switch (col)
			{
				case 5:
				case 6:
					// Protect lines cannot edit columns 5 and 6.
					return !dwdmModel[row].isProtectLine();
				case 10:
				case 13:
					try{
						// A trunk port on a TXP_MR_10E card cannot edit columns 10 and 13. If the
						// port or module cannot be found, the cell is also locked.
						if (dwdmModel[row].getPortModel().getEqType() == eEqType._DWDM_TRUNK_PORT &&
							dwdmModel[row].getModuleModel().getEqType() == eEqType._TXP_MR_10E_LINE_CARD)
							return false;
						return true;
					} catch (AbstractCmsNoSuchEntityException absCmsExp) {
						return false;
					}
				case 20:
					return !DwdmTableModel.isProtectedTrunkPort(dwdmModel[row]);
				case 21:
				case 22:
					// Only client lines (DwdmCliLineModel) can edit columns 21 and 22.
					return dwdmModel[row] instanceof DwdmCliLineModel;
			}
			return true;
		}
		else
			return false;
	}

	protected String getPortNum(int row)
	{
		// The port string is cached in portNums. If the lookup fails, the slot stays null, so the
		// next call tries again and the method may return null.
		if (portNums[row] == null)
		{
			try
			{
				IPortModel pm = model[row].getPortModel();
				portNums[row] = myPortRenderer.getPortString(pm, false);
			}
			catch (AbstractCmsNoSuchEntityException e)
			{
				db.printStackTrace(e);
			}
		}
		return portNums[row];
	}

	protected boolean isSplitterProtectedLine(int row)
	{
		return dwdmModel[row].isSplitterProtectedLine();
	}

	public void setLineModels(AbstractDwdmLineModel[] dwdmModels)
	{
		if (db.on())
			db.println("In setLineModels, new dwdm models = " + dwdmModels.length);

		// A DWDM line whose TDM model cannot be read is skipped in both lists, so row indexes
		// stay aligned.
		List tdmModels = new ArrayList();
		List keptDwdmModels = new ArrayList();
		for (int i=0;i<dwdmModels.length;i++)
		{
			try
			{
				tdmModels.add(dwdmModels[i].getTdmLineModel());
				keptDwdmModels.add(dwdmModels[i]);
			}
			catch (WrongInterfaceType w)
			{
				db.println("WrongInterfaceType exp in setLineModels");
				if (db.on())
				{
					db.println("WrongInterfaceType exp for " + dwdmModels[i].toString());
					db.printStackTrace(w);
				}
			}
		}

		// The filtered DWDM array is stored before the base refresh, so any callbacks during that
		// refresh already see aligned rows.
		this.dwdmModel = (AbstractDwdmLineModel[]) keptDwdmModels.toArray(new AbstractDwdmLineModel[0]);
		super.refreshMyLines((TdmLineModel[]) tdmModels.toArray(new TdmLineModel[0]));
	}

	/**
     * Gets the wavelength for a row; an unknown wavelength is looked up
     * in the DWDM trunk wavelength tables instead.
     * 
     * @see sellatix.cms.ui.sonet.TdmLineTableModel#getWavelength(int)
     */
    protected Attribute getWavelength (int row) {
		Attribute attrib = super.getWavelength(row);
		// Only the value 173 from the base lookup triggers the trunk table search. The result,
		// which may be null when no table holds the value, replaces the cached wavelength for the
		// row.
		if (attrib.getIntValue() == 173)
			attrib = getTrunkWavelength(row);
		wavelength[row] = attrib;
		return wavelength[row];
	}


	/**
	 * get the trunk wavelength.
	 * 
	 * @param row
	 * @return attribute containing wavelength
	 */
	private Attribute getTrunkWavelength(int row)
	{
		Attribute attrib = null;

		try
		{
			// A non-trunk line fails this cast. The catch then returns the declAllWavelength
			// attribute for 173, the same value the base lookup gave.
			eWavelength ewaveChar = ((DwdmTrkLineModel) dwdmModel[row]).getWavelengthEnum();
			attrib = getTrkWlAttribute(ewaveChar);
		}
		catch (Exception e)
		{
			db.println("Exception in getTrunkWavelength");

			if (db.on())
				db.printStackTrace(e);

			attrib = getAttributeMap().getAttributeForVal("declAllWavelength", 173);
		}

		return attrib;
	}

	/**
     * This method finds the attribute representing a particular wavelength
     * in the DWDM wavelength tables.
     * 
     * @param chenum
     */
    private Attribute getTrkWlAttribute (eWavelength chenum) {
		Attribute attrib = null;

        for (int i =0 ; i<wlTableNames.length; ++i)
		{
			// Returns null when none of the tables holds the enum's value.
			attrib = getAttributeFor(wlTableNames[i], chenum.value());
			if (attrib != null)
				break;
		}

		return attrib;
	}

	protected sServiceState getServiceStateFromModel(int row) throws NoSuchInterface
	{
		// Trunk lines take their service state from the DWDM trunk model; all other lines use the
		// base lookup.
		if (dwdmModel[row] instanceof DwdmTrkLineModel)
			return ((DwdmTrkLineModel)dwdmModel[row]).getServiceState();
		else
			return super.getServiceStateFromModel(row);
	}

	// Data members
	protected AbstractDwdmLineModel[] dwdmModel;
	protected EntityCellRenderer myPortRenderer;

	private final String[] wlTableNames;

	private static final SDebug db = new SDebug("DwdmSonetLineTableModel");
}
