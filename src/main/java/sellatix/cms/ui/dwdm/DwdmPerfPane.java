/*
 * Builds the performance tab of a DWDM module, with its tabs placed on the left: Optics PM,
 * Payload PM and, when the module supports OTN, OTN PM. The line arrays are read from the module
 * model in the constructor. The anonymous nested panes read these fields when their own
 * createSubTabs runs. refreshMyLines only replaces the stored arrays and rebuilds no tab.
 */
package sellatix.cms.ui.dwdm;

import sellatix.cms.model.AbstractDwdmLineModel;
import sellatix.cms.model.DwdmLineUpdate;
import sellatix.cms.model.DwdmModuleModel;
import sellatix.cms.model.DwdmTrkLineModel;
import sellatix.cms.model.IRmonModel;
import sellatix.cms.model.RmonLineUpdate;
import sellatix.cms.model.TdmLineModel;
import sellatix.cms.ui.AbstractPane;
import sellatix.cms.ui.AbstractSubTabbedPane;
import sellatix.cms.ui.ITabName;
import sellatix.cms.ui.TabbedView;

import javax.swing.SwingConstants;

/**
 * This contains the following subTabs:
 *     Optics PM
 *     Payload PM
 *     OTN PM: only when the card supports OTN
 **/

public class DwdmPerfPane extends AbstractSubTabbedPane implements ITabName {

    protected AbstractDwdmLineModel[] _lineModels;
    protected DwdmTrkLineModel[] _trunkModels;
    protected IRmonModel[] _rmonModels;
    protected TdmLineModel[] _sonetModels;
    /**
     * Read once in the constructor, this flag decides whether the OTN PM tab is added.
     */
    protected boolean _supportsOTN;
    private AbstractPane _otnPmTab;
    private AbstractPane _payPmTab;
    private AbstractPane _optPmTab;

    public DwdmPerfPane(String name, TabbedView parent) {
        super(name, parent);
        // The UI model must be a DwdmModuleModel, since the cast fails otherwise.
        DwdmModuleModel model = (DwdmModuleModel)getUiModel();
        _lineModels = model.getDwdmLineModels();
        _trunkModels = model.getDwdmTrkLineModels();
        _sonetModels = model.getSonetLines();
        _rmonModels = model.getRmonModels();
        _supportsOTN = model.supportsOTN();
        registerWithModel();
    }
    protected void createSubTabs() {
        _optPmTab = getOptPmTab("Optics PM");
        _payPmTab = getPayloadPmTab("Payload PM");
        subTabs.addTab("Optics PM", _optPmTab);
        subTabs.addTab("Payload PM", _payPmTab);
        if (_supportsOTN) {
            _otnPmTab = getG709PmTab("OTN PM");
            subTabs.addTab("OTN PM", _otnPmTab);
        }
        subTabs.setTabPlacement(SwingConstants.LEFT);
    }
    private AbstractPane getOptPmTab(String name) {
        // The anonymous pane reads the enclosing _lineModels field when its createSubTabs runs,
        // not when this method is called.
        return new AbstractSubTabbedPane(name, subTabs) {
            public void createSubTabs() {
                subTabs.addTab("Current Values", new OpticsPmStatPane("Current Values", subTabs, _lineModels));
                subTabs.addTab("Historical PM", new OpticsPmHistPane("Historical PM", subTabs, _lineModels));
            }
        };
    }
    private AbstractPane getPayloadPmTab(String name) {
        DwdmModuleModel model = (DwdmModuleModel)getUiModel();
        // The SONET lines are re-read from the model instead of reusing the constructor's value.
        // The name argument is ignored, and the label is fixed as "Payload PM".
        _sonetModels = model.getSonetLines();
        return new DwdmPayloadPmPane("Payload PM", subTabs, model, _sonetModels, _rmonModels);
    }

    private AbstractPane getG709PmTab(String name) {
        return new AbstractSubTabbedPane(name, subTabs) {
            public void createSubTabs() {
                // Both OTN sub-tabs read the enclosing _trunkModels field when this createSubTabs
                // runs.
                subTabs.addTab("G.709 PM", getOtnPmTab("G.709 PM", _trunkModels));
                subTabs.addTab("FEC PM", getFECPmTab("FEC PM", _trunkModels));
            }
            private DwdmCardDualPane getOtnPmTab(String name, DwdmTrkLineModel[] trunkModels) {
                return new DwdmCardDualPane(subTabs, trunkModels, new OtnPmPane(name, subTabs, trunkModels), 4);
            }
            private DwdmCardDualPane getFECPmTab(String name, DwdmTrkLineModel[] trunkModels) {
                return new DwdmCardDualPane(subTabs, trunkModels, new FECPmPane(name, subTabs, trunkModels), 4);
            }
        };
    }

    /**
     * A DwdmLineUpdate replaces the client and trunk arrays, an RmonLineUpdate replaces the RMON
     * array, and any other object is only logged. This method passes nothing on to the existing
     * sub-tabs.
     */
    protected void refreshMyLines(Object obj) {
        if (obj instanceof DwdmLineUpdate) {
            DwdmLineUpdate update = (DwdmLineUpdate)obj;
            if (db.on()) db.println("Received DwdmLineUpdate...");
            _lineModels = update.getDwdmLineModels();
            _trunkModels = update.getDwdmTrkLineModels();
        } else if (obj instanceof RmonLineUpdate) {
            _rmonModels =  ((RmonLineUpdate)obj).getRmonModels();
        } else {
            if (db.on()) db.println("refreshMyLines received " + obj);
        }
    }
}
