/*
 * Provisions EC1 lines in a TdmLineProvPane table. It looks up EC1-specific attribute choices,
 * hides columns that do not apply to EC1, and sets cell editors for line build-out, BER levels and
 * admin state.
 */
package sellatix.cms.ui.ec1;

import sellatix.cms.model.Attribute;
import sellatix.cms.model.Ec1LineUpdate;
import sellatix.cms.model.ElementDefaults;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.model.TdmLineModel;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.sonet.TdmLineProvPane;
import sellatix.cms.ui.sonet.TdmLineTableModel;

import java.util.NoSuchElementException;

//**************************************************************************
// Ec1LineProvPane
//**************************************************************************
public class Ec1LineProvPane extends TdmLineProvPane
{
	public Ec1LineProvPane(String name, TabbedView parentArg, TdmLineModel[] iModels,
						   TdmLineTableModel dataModelArg)
	{
		super(name, parentArg, iModels, dataModelArg);
	}
	//<editor-fold defaultstate="collapsed" desc=" Get Attribute Array ">
	public Attribute[] getAttributeArray(String propertyName)
    {
        try
        {
            // Looks for an "EC1."-prefixed property first, e.g. "EC1.declareSfBerLevel"; when the
            // map throws NoSuchElementException, the unprefixed lookup in the base class is used
            // instead.
            return ElementDefaults.getAttributeMap(getUiModel()).getAttributeArray("EC1."+propertyName);
        }
        catch(NoSuchElementException exc) {}
        return super.getAttributeArray(propertyName);
    }
	//</editor-fold>
	
	protected void prepareColumns()
	{
		// Columns 7, 9, 10, 11, 12, 13, 18 and 20 are always removed; column 16 is also removed
		// unless the module supports receive equalization, in which case it is sized to fit.
		removeColumn(10);
		removeColumn(13);
		removeColumn(9);
		removeColumn(18);
		removeColumn(7);
		removeColumn(20);
		removeColumn(11);
		removeColumn(12);
		setAttrCellEditor(15, "SonetLineBuildout");
		if (((ModuleModel) getUiModel()).supportsRxEqualization())
			table.getColumn(dataModel.columnNames[16]).sizeWidthToFit();
		else
			removeColumn(16);
		setAttrCellEditor(5, "declareSfBerLevel" );
		setAttrCellEditor(6, "declareSdBerLevel" );
		setCellEditorAdminState();
	}
	public CSHelpID getHelpID() { return CSHelpConst.Ec1LineProvPane; }

    protected boolean isReachAndWave() { return false; }
	
	protected void refreshMyLines(Object lineUpdate)
	{
		// Any other update type is ignored; setLineModels does the rebinding.
		if (lineUpdate instanceof Ec1LineUpdate)
			setLineModels((TdmLineModel[]) ((Ec1LineUpdate)lineUpdate).getModels());
	}
}
