/*
 * Base Swing table model for DWDM line tables. It holds the line array, its row count, a per-row
 * alias cache, and the module model taken from the first line. That module model serves attribute
 * lookups, the frame for error dialogs, and value validation through the node's defaults manager.
 * Subclasses call refreshMyLines to replace the lines; this clears the alias cache but keeps a
 * module model that was already found. Editing is refused past the last row, for column 0, and for
 * users below maintenance level.
 */
package sellatix.cms.ui.dwdm;

import sellatix.cms.model.AbstractCmsNoSuchEntityException;
import sellatix.cms.model.AbstractDwdmLineModel;
import sellatix.cms.model.Attribute;
import sellatix.cms.model.DwdmModuleModel;
import sellatix.cms.model.DwdmTrkLineModel;
import sellatix.cms.model.ElementDefaults;
import sellatix.cms.model.IPortModel;
import sellatix.cms.model.NoSuchInterface;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.ProvisionError;
import sellatix.cms.model.SecurityLevel;
import sellatix.cms.model.nedefaults.DefaultsManager;
import sellatix.cms.ui.AbstractPane;
import sellatix.cms.ui.EntityCellRenderer;
import sellatix.util.EMC;
import sellatix.util.ErrorMsg;
import sellatix.util.SDebug;

import java.awt.Frame;

import javax.swing.table.AbstractTableModel;

public abstract class DwdmTableModel extends AbstractTableModel
{
	protected DwdmTableModel(SDebug db, AbstractDwdmLineModel[] model)
	{
		this.db = db;
		this.model = model;
		this.numLines = model.length;
		if (model.length > 0)
		{
			try
			{
				eqpmtModel = (DwdmModuleModel) model[0].getModuleModel();
			}
			catch(AbstractCmsNoSuchEntityException e) { }
		}

		myPortRenderer = new EntityCellRenderer(false);
		portNames = new String[numLines];
		validationManager = null;
	}

	protected Frame getFrame()
	{
		return eqpmtModel.getNodeModel().getUiToolkit().getApplicationFrame();
	}


	public void refreshMyLines(AbstractDwdmLineModel[] model)
	{
		this.model = model;
		numLines = this.model.length;
		portNames = new String[numLines];

		// An already known module is kept even if the new lines belong to another one; the lookup
		// is only retried while none is known.
		if (eqpmtModel == null && model.length > 0)
			try {
				eqpmtModel = (DwdmModuleModel) this.model[0].getModuleModel();
			} catch (AbstractCmsNoSuchEntityException e) {}
	}

	protected String getPortDescriptionFor(int row)
	throws AbstractCmsNoSuchEntityException
	{
		// Unlike getPortName, this result is not cached and is recomputed on each call.
		if (row >=0 && row <model.length)
		{
			IPortModel portModel = model[row].getPortModel();
			return myPortRenderer.getPortString(portModel, false);
		}
		else
			return "!ERROR!";
	}
	
	/**
	 * get attribute for an int value
	 * @param type
	 * @param value
	 */
	protected Attribute getAttributeFor(String type, int value)
	{
		return ElementDefaults.getAttributeMap(eqpmtModel).getAttributeForVal(type, value);
	}

	protected String getPortName(int row)
	{
		if (row >=0 && row <portNames.length)
		{
			// Aliases are read lazily; after a NoSuchInterface the slot stays null and is read
			// again on the next call.
			if (portNames[row]==null)
			{
				try
				{
					portNames[row] = model[row].getAlias();
				}
				catch (NoSuchInterface nsi)
				{
					db.printStackTrace(nsi);
				}
			}
			return portNames[row];
		}
		else
			return "!ERROR!";
	}

	/**
	 * @see TableModel#isCellEditable
	 */
	public boolean isCellEditable(int row, int col)
	{
		// Legal row?
		if (row >= numLines || model == null || numLines <= 0)
			return false;

		// User is authorized?
		else if (!AbstractPane.isUserAuthorized(model[0], SecurityLevel.MAINTENANCE))
			return false;
		else
			return col > 0;
	}

	/**
     * Validates a setting through the node's defaults manager.
     * @see DefaultsManager
     * @param path String indicating the defaults path of the setting
     * @param value String indicating new setting
     * @throws {@link ProvisionError}
     */
    public void validate(String path, String value) throws ProvisionError
    {
        // The defaults manager is fetched on first use from the module's node and is kept
        // afterwards.
        if(validationManager == null){
        	validationManager = DefaultsManager.getInstance((NodeModelDelegate)eqpmtModel.getNodeModel());
        }
        validationManager.validate(eqpmtModel.getEqTypeEnum(), path, value);
    }
    
	protected void presentProvisionError(String attribType, ProvisionError pe)
	{
		// The error is shown in a detail dialog over the application frame, with the attribute
		// type and the error's message as parameters.
		ErrorMsg.displayDetailed(getFrame(), EMC.EID_INVALID_COLUMN_NAME_PARAM_1, attribType, pe.getMessage());
	}

	/**
	 * Non-trunk lines are never counted as protected. The row-based version below does the same,
	 * and also gives false for a null entry.
	 */
	public static boolean isProtectedTrunkPort(AbstractDwdmLineModel dwdmLineModel)
	{
		boolean rval = false;
		if (dwdmLineModel instanceof DwdmTrkLineModel)
			rval = ((DwdmTrkLineModel)dwdmLineModel).isProtectLine();
		return rval;
	}
	protected boolean isProtectedTrunkPort(int row)
	{
		boolean retVal = false;
		if (model[row] != null && model[row] instanceof DwdmTrkLineModel)
			retVal = ((DwdmTrkLineModel)model[row]).isProtectLine();
		return retVal;
	}

	// Data members
	protected AbstractDwdmLineModel[] model;
	protected int numLines;
	protected EntityCellRenderer myPortRenderer;
	protected String[] portNames;
    protected DwdmModuleModel eqpmtModel;
    private DefaultsManager validationManager;
    private final SDebug db;
}
