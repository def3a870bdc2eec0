/*
 * A threshold tab that shows an RMON sub-tab and a SONET or SDH sub-tab, each only while the
 * module has lines of that kind. When neither has lines, it falls back to a not-applicable pane
 * chosen from the first trunk line. The constructor captures the line models and card-type flags,
 * and createSubTabs builds all four panes once before setupTabs picks which to show.
 * refreshMyLines takes line updates, replaces the model arrays and rebuilds the visible tab set
 * while keeping the current selection. The panes themselves are not rebuilt.
 */
package sellatix.cms.ui.dwdm;

import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.DwdmLineUpdate;
import sellatix.cms.model.DwdmModuleModel;
import sellatix.cms.model.DwdmTrkLineModel;
import sellatix.cms.model.IRmonModel;
import sellatix.cms.model.NoSuchInterface;
import sellatix.cms.model.RmonLineUpdate;
import sellatix.cms.model.TdmLineModel;
import sellatix.cms.model.WrongInterfaceType;
import sellatix.cms.ui.AbstractPane;
import sellatix.cms.ui.AbstractSubTabbedPane;
import sellatix.cms.ui.ITabName;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.rmon.RmonThresholdPane;

import java.awt.BorderLayout;

/**
 * Pane for setting thresholds for dwdm lines in the DwdmLineThreshold tab.
 * Uses an inner tabbed pane to display different types of thresholds, such as
 * rmon or sonet (TDM).
 */
@SuppressWarnings("serial")
public class DwdmLineThresholdPane extends AbstractSubTabbedPane implements ITabName {

    /**
     * isSDH is set when the node framing type is nonzero and picks the TDM tab title. isCombo
     * keeps both RMON and TDM models on an update. isMonviso is set only for
     * _MXP_2_5G_10E_LINE_CARD and enables the fallback text in setupTabs.
     */
    private boolean isSDH;
    private boolean isCombo;
    private boolean isMonviso;
    private AbstractPane rmonTab;
    private AbstractPane tdmTab;
    /**
     * Two NotApplicablePane variants built with flags true and false; setupTabs shows one of them
     * when no RMON or TDM lines exist.
     */
    private AbstractPane unframedTab;
    private AbstractPane unframedTabF;
    private TdmLineModel[] _tdmModels;
    private IRmonModel[] _rmonModels;
    private DwdmTrkLineModel[] _trkModels;

    /**
     * Creates a new <code>DwdmLineThresholdPane</code> object.
     *
     * @param title    - String tab title
     * @param parent   - TabbedView parent view
     * @param provider - DwdmModuleModel provider
     */
    public DwdmLineThresholdPane(String title, TabbedView parent, DwdmModuleModel provider) {
        super(title, parent);
        setLayout(new BorderLayout());
        _tdmModels = provider.getSonetLines();
        _trkModels = provider.getDwdmTrkLineModels();
        _rmonModels = provider.getRmonModels();
        registerWithModel();
        // The framing type is read once here, so the SONET versus SDH title stays fixed for the
        // life of the pane.
        isSDH = provider.getNodeModel().getFramingType() != 0;
        isCombo = (provider.getEqType() == eEqType._MXP_MR_2_5G_LINE_CARD)
                || (provider.getEqType() == eEqType._MXPP_MR_2_5G_LINE_CARD)
                || (provider.getEqType() == eEqType._MXP_MR_10DME_LINE_CARD);
        isMonviso = (provider.getEqType() == eEqType._MXP_2_5G_10E_LINE_CARD);
    }

    /**
     * destroy() implementation.
     */
    @Override
    public void destroy() {
        // The sub-tabs are removed before the panes are destroyed. Each pane is null-checked
        // because createSubTabs may never have run.
        AbstractPane panes[] = {
                tdmTab, rmonTab, unframedTab, unframedTabF
        };
        subTabs.removeAll();
        for (int i = 0; i < panes.length; i++) {
            if (panes[i] != null) {
                panes[i].destroy();
            }
        }
        super.destroy();
    }

    /**
     * createSubTabs() implementation.
     * @see AbstractSubTabbedPane
     */
    @Override
    protected void createSubTabs() {
        rmonTab = createDwdmRmonPane();
        tdmTab = createDwdmTdmPane(_tdmModels);
        // Both fallback panes are created up front even though at most one is shown at a time.
        unframedTab     = createDwdmUnframedPane(true);
        unframedTabF    = createDwdmUnframedPane(false);
        setupTabs();
    }

    private AbstractPane createDwdmTdmPane(TdmLineModel[] tdmLines) {
        AbstractPane pane;
        pane = new DwdmTdmThresholdProvPane(isSDH ? "SDH Thresholds" : "SONET Thresholds",
                getParentView(), tdmLines);
        return pane;
    }

    private AbstractPane createDwdmRmonPane() {
        AbstractPane pane;
        pane = new RmonThresholdPane("RMON Thresholds", getParentView(), _rmonModels);
        return pane;
    }

    private AbstractPane createDwdmUnframedPane(boolean variant) {
        return NotApplicablePane.createPane(getParentView(), variant);
    }

    /**
     * @see AbstractSubTabbedPane
     */
    @Override
    protected void refreshMyLines(Object source) {
        // An RMON update replaces the RMON models and, except on combo cards, empties the TDM list
        // so only the RMON tab remains; a DWDM update does the reverse. Other sources are ignored.
        if (source instanceof RmonLineUpdate) {
            _rmonModels = ((RmonLineUpdate)source).getRmonModels();
            if (!isCombo) {
                _tdmModels = new TdmLineModel[0];
            }
        } else if (source instanceof DwdmLineUpdate) {
            _tdmModels = ((DwdmLineUpdate)source).getTdmLineModels();
            if (!isCombo) {
                _rmonModels = new IRmonModel[0];
            }
        } else {
            return;
        }

        // Before initialisation the new arrays are only stored; setupTabs, called later from
        // createSubTabs, reads them.
        if (!_inited) {
            return;
        }
        // If the previously selected pane is no longer among the rebuilt tabs,
        // setSelectedComponent throws. The first tab is then selected instead, provided one
        // exists.
        AbstractPane keepPane = (AbstractPane)subTabs.getSelectedComponent();

        setupTabs();
        if (keepPane != null) {
            try {
                subTabs.setSelectedComponent(keepPane);
            } catch (IllegalArgumentException e) {
                if (subTabs.getComponentCount() != 0) {
                    subTabs.setSelectedIndex(0);
                }
            }
        }
    }

    /*
     * Only set up tabs for which there is at least one line
     */
    private void setupTabs() {
        // All tabs are removed and re-added in a fixed order, RMON first and then TDM, each only
        // when its model array is non-null and non-empty.
        subTabs.removeAll();
        if (_rmonModels != null && _rmonModels.length > 0) {
            subTabs.add("RMON Thresholds", rmonTab);
        }

        if (_tdmModels != null && _tdmModels.length > 0) {
            subTabs.add(isSDH ? "SDH Thresholds" : "SONET Thresholds", tdmTab);
        }
        // The fallback is driven by the first trunk line: framing type 4 shows the second variant,
        // and data rates 11, 17 and 19 show the first. Any other rate shows the first variant only
        // on the card flagged isMonviso, and otherwise leaves no tab at all.
        if (subTabs.getComponentCount() == 0) {
            try {
                if (_trkModels[0].getFramingType() == 4) {
                    subTabs.add(unframedTabF);
                } else {
                    int dataRate = _trkModels[0].getDataRate();
                    if (dataRate == 11) {
                        subTabs.add(unframedTab);
                    } else if (dataRate == 17) {
                        subTabs.add(unframedTab);
                    } else if (dataRate == 19) {
                        subTabs.add(unframedTab);
                    } else if (isMonviso) {
                        ((NotApplicablePane)unframedTab).setText(
                                "Therefore, thresholds provisioning and performance monitoring is not applicable.", "");
                        subTabs.add(unframedTab);
                    }
                }
            } catch (NoSuchInterface e) {
                // A failed lookup is printed to standard error and the debug log, and the sub-tab
                // set is left empty.
                e.printStackTrace();
                db.printStackTrace(e);
            } catch (WrongInterfaceType e) {
                e.printStackTrace();
                db.printStackTrace(e);
            }
        }
    }
}
