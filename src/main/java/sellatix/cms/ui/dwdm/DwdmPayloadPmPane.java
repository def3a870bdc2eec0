/*
 * Shows the payload performance-monitoring sub-tabs of a DWDM module, choosing RMON, SONET/SDH or
 * a Not Applicable pane from the lines it holds. The constructor stores the initial TDM and RMON
 * arrays, and createSubTabs builds all five panes once. setupTabs attaches only the panes whose
 * line arrays are non-empty. refreshMyLines replaces one array per update, clears the other on
 * non-combo cards, then rebuilds the tabs and restores the selection.
 */
package sellatix.cms.ui.dwdm;

import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.DwdmLineUpdate;
import sellatix.cms.model.DwdmModuleModel;
import sellatix.cms.model.IRmonModel;
import sellatix.cms.model.RmonLineUpdate;
import sellatix.cms.model.TdmLineModel;
import sellatix.cms.ui.AbstractPane;
import sellatix.cms.ui.AbstractSubTabbedPane;
import sellatix.cms.ui.ITabName;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.rmon.RmonPmHistPane;
import sellatix.cms.ui.rmon.RmonPmStatPane;
import sellatix.cms.ui.rmon.RmonPmUtilPane;

import java.awt.BorderLayout;

/**
 *  This has a set of subtabs which varies depending on the type of payload:
 *  RMON Statistics, Utilization and History when RMON lines exist,
 *  SDH/SONET when TDM lines exist, otherwise a Not Applicable pane.
 */
public class DwdmPayloadPmPane extends AbstractSubTabbedPane implements ITabName {

    /**
     * isCombo is true for three MXP equipment types; on those cards both TDM and RMON lines
     * survive each update.
     */
    private boolean isSDH, isCombo, supportsUtilization;
    private AbstractPane tdmTab;
    private AbstractPane rmonStatTab;
    private AbstractPane rmonUtilTab;
    private AbstractPane rmonHistTab;
	private AbstractPane unframedTab;

    /**
     * These hold the current line arrays and are replaced by refreshMyLines. setupTabs treats a
     * null array the same as an empty one.
     */
    private TdmLineModel[] _tdmLines = null;
    private IRmonModel[] _rmonLines = null;

    public DwdmPayloadPmPane(String name, TabbedView parent, DwdmModuleModel model, TdmLineModel[] tdmLines, IRmonModel[] rmonLines) {
        super(name, parent);
        _tdmLines = tdmLines;
        _rmonLines = rmonLines;
        setLayout(new BorderLayout());
        registerWithModel();
        isSDH = model.getNodeModel().getFramingType() != 0;
        supportsUtilization = model.supportUtilization();
        isCombo = (model.getEqType() == eEqType._MXP_MR_2_5G_LINE_CARD) || 
        (model.getEqType() == eEqType._MXPP_MR_2_5G_LINE_CARD) ||
        (model.getEqType() == eEqType._MXP_MR_10DME_LINE_CARD);
    }

	@Override
	public void destroy() {
		AbstractPane[] listOfPanes =
			new AbstractPane[] { tdmTab, rmonStatTab, rmonUtilTab, rmonHistTab, unframedTab };
		// The tabs are detached first, then each created pane is destroyed. A pane is still null
		// if createSubTabs never ran, and such panes are skipped.
		subTabs.removeAll();
		for (int i = 0; i < listOfPanes.length; i++ ) {
			if (listOfPanes[i] != null) {
				listOfPanes[i].destroy();
			}
		}
		super.destroy();
	}


    protected void createSubTabs() {
        tdmTab = createDwdmTdmPane(_tdmLines);
        rmonStatTab = createDwdmRmonStatPane(_rmonLines);
        rmonUtilTab = createDwdmRmonUtilPane(_rmonLines);
        rmonHistTab = createDwdmRmonHistPane(_rmonLines);

		// This should only ever be seen if we are unframed.
		unframedTab = createDwdmUnframedPane(true);

        setupTabs(_tdmLines, _rmonLines);
    }

    protected void refreshMyLines(Object obj) {
        if (obj instanceof RmonLineUpdate) {
            _rmonLines = ((RmonLineUpdate)obj).getRmonModels();
            // On a non-combo card an RmonLineUpdate with two RMON lines leaves TDM empty, so the
            // tabs become Statistics, optionally Utilization, and History, with no SONET/SDH tab.
            if (!isCombo)
               // for non combo cards we need to say that we don't have any tdm lines
                _tdmLines = new TdmLineModel[0];
        } else if (obj instanceof DwdmLineUpdate) {
            _tdmLines = ((DwdmLineUpdate)obj).getTdmLineModels();
            if (!isCombo)
              // for non combo cards we need to say that we don't have any rmon lines
                _rmonLines = new IRmonModel[0];
        } else return;
        // While _inited is false only the arrays change, and createSubTabs uses them when it later
        // runs.
        if (!_inited) return;

        AbstractPane thisTab = (AbstractPane)subTabs.getSelectedComponent();
        setupTabs(_tdmLines, _rmonLines);
        if (thisTab != null) {
            try {
                subTabs.setSelectedComponent(thisTab);
            } catch (IllegalArgumentException ex) {
                // the previously selected tab is no longer present
                if (subTabs.getTabCount() > 0)
                    subTabs.setSelectedIndex(0);
            }
        }
    }

    protected AbstractPane createDwdmTdmPane(TdmLineModel[] tdmLines) {
        // The TDM pane is parented to getParentView(), while the three RMON panes are parented to
        // subTabs.
        return new DwdmTdmPmPane((isSDH ? "SDH" : "SONET"), getParentView(), tdmLines);
    }
    protected AbstractPane createDwdmRmonStatPane(IRmonModel[] rmonLines) {
        return new RmonPmStatPane("Statistics", subTabs, rmonLines, false);
    }
    protected AbstractPane createDwdmRmonUtilPane(IRmonModel[] rmonLines) {
        return new RmonPmUtilPane("Utilization", subTabs, rmonLines);
    }
    protected AbstractPane createDwdmRmonHistPane(IRmonModel[] rmonLines) {
        return new RmonPmHistPane("History", subTabs, rmonLines);
    }
    /**
     * The flag is passed unchanged to NotApplicablePane.createPane.
     */
    private AbstractPane createDwdmUnframedPane(boolean b) {
        return NotApplicablePane.createPane(getParentView(), b);
    }

    private void setupTabs(TdmLineModel[] tdmLines, IRmonModel[] rmonLines) {
        subTabs.removeAll();
        // The tab order is Statistics, then Utilization only when supportsUtilization is set, then
        // History, then SONET/SDH.
        if (rmonLines != null && rmonLines.length > 0) {
            subTabs.add("Statistics", rmonStatTab);
            if (supportsUtilization)
                subTabs.add("Utilization", rmonUtilTab);
            subTabs.add("History", rmonHistTab);
        }
        if (tdmLines != null && tdmLines.length > 0) {
            subTabs.add((isSDH ? "SDH" : "SONET"), tdmTab);
        }
        // When neither array has entries, the Not Applicable pane becomes the only tab.
        if (subTabs.getComponentCount() == 0) {
            // must be an unframed card
            subTabs.add(unframedTab);
        }
    }
}
