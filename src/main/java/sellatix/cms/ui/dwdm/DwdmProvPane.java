/*
 * Assembles the provisioning tab of a DWDM module. The tabs are Line, Line Thresholds, Optics
 * Thresholds, OTN when supported, then either Pluggable Port Modules or Data Rate Selection, Alarm
 * Profiles and Card. Tabs appear in the order of the addTab calls. The OTN tab is a nested
 * sub-tabbed pane whose four tabs all work on the trunk line models, read when its createSubTabs
 * runs.
 */
package sellatix.cms.ui.dwdm;

import sellatix.cms.model.DwdmModuleModel;
import sellatix.cms.model.DwdmTrkLineModel;
import sellatix.cms.model.IPortContainer;
import sellatix.cms.model.TraceMode;
import sellatix.cms.ui.AbstractSubTabbedPane;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.CardTabbedView;
import sellatix.cms.ui.ITabName;
import sellatix.cms.ui.MutablePortsProvPane;
import sellatix.cms.ui.Pane;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.ppm.PpmProvPane;
import sellatix.cms.ui.trace.GenericTraceProvPane;

/**
 * Provisioning for dwdm cards.
 * This is a tabbbedpane with the following subTabs:
 *     LINE, LINE_THRESHOLDS, OPTICS_THRESHOLDS, OTN, PLUGGABLE_PORTS / DATA_RATE_SELECTION, ALARMS, CARD
 **/

public class DwdmProvPane extends AbstractSubTabbedPane implements ITabName {

    /**
     * This constant serves as both the tab title and the pane name, so the two always match.
     */
    private static final String OTN_LINE_PROV_TAB = "OTN Lines";
    private static final String OTN_PROVISIONING_TAB = "OTN";

    public DwdmProvPane(String name, TabbedView parent) {
        super(name, parent);
    }
    
    protected void createSubTabs() {
        final DwdmModuleModel model = ((DwdmModuleModel)getUiModel());
        // add tab for the payload...
        subTabs.addTab("Line", new DwdmPayloadLinePane("Line", subTabs, model));
        // standard tabs
        subTabs.addTab("Line Thresholds", new DwdmLineThresholdPane("Line Thresholds", subTabs, model));
        subTabs.addTab("Optics Thresholds", new OpticalThresholdPane("Optics Thresholds", subTabs, model));
        // The OTN tab is added only when the module reports OTN support, which places it between
        // Optics Thresholds and the port tab.
        if (model.supportsOTN())
            subTabs.addTab("OTN", getOTNProvTab(subTabs));

        // A module that supports PPM gets Pluggable Port Modules. Otherwise the MR slot from
        // getMrSlot is offered as Data Rate Selection, wrapped in a one-element container array
        // along with its own equipment type.
        if (model.supportPPM()) {
            subTabs.addTab("Pluggable Port Modules", new PpmProvPane("Pluggable Port Modules", subTabs, false));
        } else {
            IPortContainer mr = model.getMrSlot();
            subTabs.addTab("Data Rate Selection", new MutablePortsProvPane("Data Rate Selection", subTabs,
                    new IPortContainer[] {mr}, mr.getEqType(), false, CSHelpConst.MrPortProvPane, db));
        }
        // the alarm view for the card...
        subTabs.addTab("Alarm Profiles", CardTabbedView.getCardProvAlarmsPane(subTabs, false));
        subTabs.addTab("Card", new DwdmCardProvPane("Card", subTabs));
    }
    
    private Pane getOTNProvTab(TabbedView parent) {
        return new AbstractSubTabbedPane(OTN_PROVISIONING_TAB, parent) {
            public void createSubTabs() {
                // The trunk lines are fetched when this nested createSubTabs runs, and all four
                // OTN tabs share this one array.
                DwdmTrkLineModel[] lines = ((DwdmModuleModel)getUiModel()).getDwdmTrkLineModels();
                subTabs.addTab(OTN_LINE_PROV_TAB, getOTNLineTab(lines));
                subTabs.addTab("G.709 Thresholds", getOtnThresholdsTab(lines));
                subTabs.addTab("FEC Thresholds", getFECThresholdsTab(lines));
                subTabs.addTab("Trail Trace Identifier", getTTITab(lines));
            }
            private Pane getOTNLineTab(DwdmTrkLineModel[] lines) {
                return new DwdmG709LineProvPane(OTN_LINE_PROV_TAB, subTabs, lines);
            }
            private Pane getOtnThresholdsTab(DwdmTrkLineModel[] lines) {
                // The G.709 and FEC threshold panes are each wrapped in a DwdmCardDualPane over
                // the same trunk lines.
                return new DwdmCardDualPane(subTabs, lines, new OtnThresholdPane("G.709 Thresholds", subTabs, lines),
                                            4);
            }
            private Pane getFECThresholdsTab(DwdmTrkLineModel[] lines) {
                return new DwdmCardDualPane(subTabs, lines, new FECThresholdPane("FEC Thresholds", subTabs, lines),
                                            4);
            }
            private Pane getTTITab(DwdmTrkLineModel[] lines) {
                // The trail trace pane runs in TraceMode.TTI over the trunk lines.
                return new GenericTraceProvPane("Trail Trace Identifier", subTabs, TraceMode.TTI, lines, 1);
            }
        };
    }
}
