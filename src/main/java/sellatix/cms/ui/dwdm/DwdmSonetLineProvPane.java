/*
 * Shows SONET provisioning rows for DWDM lines by reusing the TDM line provisioning pane with a
 * DWDM-aware table model. The DWDM line models run parallel to the TDM line models: the same index
 * names the same row. The DWDM models are registered as observables, so their change notices come
 * back through refreshLine. There they are mapped to the TDM model at the same position before the
 * base refresh runs. A DwdmLineUpdate message replaces both arrays and the observable registration
 * together, so the two arrays stay aligned.
 */
package sellatix.cms.ui.dwdm;

import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.AbstractDwdmLineModel;
import sellatix.cms.model.DwdmLineUpdate;
import sellatix.cms.model.DwdmModuleModel;
import sellatix.cms.model.DwdmTrkLineModel;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.TdmLineModel;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.sonet.TdmLineProvPane;
import sellatix.util.SDebug;

import java.util.Arrays;
import java.util.Observable;

public class DwdmSonetLineProvPane extends TdmLineProvPane
{
	//
	// Construction
	//
	public DwdmSonetLineProvPane(String title, TabbedView parentView,
			TdmLineModel[] tdmLineModels, AbstractDwdmLineModel[] dwdmLineModels) {
		// The table model is built before the field is set, because the super call must come
		// first; it gets the same two arrays and the node delegate of the parent view's UI model.
		super(title, parentView, tdmLineModels, new DwdmSonetLineTableModel((NodeModelDelegate)parentView.getUiModel().getNodeModel(), tdmLineModels, dwdmLineModels));
		this.dwdmLineModels = dwdmLineModels;
		// Registration is needed so that changes in the DWDM models reach refreshLine;
		// refreshMyLines undoes this registration before swapping the array.
		getObsMgr().addObservable(dwdmLineModels);
	}

	protected void prepareColumns()
	{
		super.prepareColumns();
		// The column numbers are those of the base table, and which columns they are is defined
		// there.
		removeColumn(14);
		removeColumn(2);
		removeColumn(11);
		removeColumn(12);
		// timing columns only apply to modules that support timing
		if (!(((DwdmModuleModel)getUiModel()).supportTiming())) {
			removeColumn(9);
			removeColumn(10);
			removeColumn(13);
		}
	}

	//
	// SView implementation
	//

	/**
	 * @see TdmLineProvPane#getHelpID
	 */
	public CSHelpID getHelpID() {
		return (CSHelpConst.DwdmSonetPayloadLineProvPane);
	}

	/**
	 * Returns the shutter warning only when some trunk line is splitter protected and some trunk
	 * row has an unsaved admin state change. These need not be the same row: trunk row 0 splitter
	 * protected and trunk row 1 dirty still gives the warning. Client lines are ignored for both
	 * checks.
	 */
	protected String getSplitterString()
	{
		String splitterString = "";
		boolean foundSplitter = false;
		boolean isDirty = false;
		for (int i=0;i<dwdmLineModels.length;i++)
		{
			if (dwdmLineModels[i] instanceof DwdmTrkLineModel)
			{
				if (((DwdmTrkLineModel)dwdmLineModels[i]).isSplitterProtectedLine())
					foundSplitter = true;
				// Uses the DWDM array index as the table row, which relies on the two arrays being
				// aligned.
				if (dataModel.isAdminStateDirty(i))
					isDirty = true;
			}
		}
		if (isDirty && foundSplitter)
			splitterString = "\nSafety Warning: The laser will not be turned off.\n"
				+ "Please shutter the port.\n";
		return splitterString;
	}
	
	//
	// ViewEventHandler implementation
	//
	/**
	 * refresh the table, based on new models that are detected
	 */
	protected void refreshMyLines (Object oMsg) {
		if (oMsg instanceof DwdmLineUpdate) {
			if (db.on()) {
				db.println("in refreshMyLines, processing " + oMsg);
			}
			DwdmLineUpdate lineUpdate = (DwdmLineUpdate) oMsg;

			//refresh observables and observers
			getObsMgr().removeObservable(dwdmLineModels);
			dwdmLineModels = lineUpdate.getTdmDwdmLineModels();
			((DwdmSonetLineTableModel)dataModel).setLineModels(dwdmLineModels);
			setLineModels(lineUpdate.getTdmLineModels());
			getObsMgr().addObservable(dwdmLineModels);
		}
	}
	
	/**
	 * False for the TXP_MR_10G, MXP_MR_2_5G, MXPP_MR_2_5G and MXP_MR_10DME cards, and true for
	 * every other equipment type.
	 */
	protected boolean isReachAndWave()
	{
		boolean rval;
        switch(getEqpmtModel().getEqType()) {
        case eEqType._TXP_MR_10G_LINE_CARD:
			rval = false;
			break;
			
		case eEqType._MXP_MR_2_5G_LINE_CARD:
		case eEqType._MXPP_MR_2_5G_LINE_CARD:
		case eEqType._MXP_MR_10DME_LINE_CARD:
			rval = false;
			break;

		default:
			rval = true;
			break;
		}
		return rval;
	}

	protected void refreshLine(Observable obs){
		// A notice from a DWDM model is turned into the TDM model at the same index. An observable
		// that is not found, or whose index is past the end of lineModels, is passed on unchanged.
		int pos = Arrays.asList(dwdmLineModels).indexOf(obs);
		if (pos!=-1 && pos<lineModels.length)
			obs = lineModels[pos];
		super.refreshLine(obs);
		
	}
	private AbstractDwdmLineModel[] dwdmLineModels;
	private static final SDebug db = new SDebug("DwdmSonetLineProvPane");
}
