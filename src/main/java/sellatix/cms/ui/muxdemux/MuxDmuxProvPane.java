/*
 * Builds the provisioning tab of a mux/demux card as nested sub-tabs placed on the left: an
 * "Optical Line" tab for the card's line models, an "Optical Chn" tab added only when the card has
 * channel models, and an "Alarm Profiles" tab. The line and channel tabs each hold a parameters
 * table and a thresholds tab. Both parameter panes extend AbstractMuxDmxParametersProvPane and
 * differ only in the columns prepareColumns removes after the base setup. The thresholds tab comes
 * from getOptThresholdsTab, which the nested tab classes call on the enclosing pane.
 */
package sellatix.cms.ui.muxdemux;

import sellatix.cms.model.AbstractOpticsLineModel;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.model.OpticsChannelModel;
import sellatix.cms.model.OpticsLineModel;
import sellatix.cms.model.OpticsModuleModel;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.CardTabbedView;
import sellatix.cms.ui.ITabName;
import sellatix.cms.ui.NodeProvPane;
import sellatix.cms.ui.Pane;
import sellatix.cms.ui.SubTabbedView;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.ampli.AmpliOpticalThresholdPane;

import javax.swing.SwingConstants;

/**
 * Provisioning view of a mux/demux card: an "Optical Line" tab for the card's line ports, an
 * "Optical Chn" tab for its channel ports, each with parameters and optics thresholds, and the
 * alarm profiles.
 */
public class MuxDmuxProvPane extends NodeProvPane implements ITabName {
    public MuxDmuxProvPane(String title, TabbedView parentView, ModuleModel equip) {
        super(title, parentView);
        // The card's UI model must be an OpticsModuleModel, or this cast fails before any tab is
        // built.
        OpticsModuleModel model = (OpticsModuleModel) getUiModel();

        subTabs = new SubTabbedView(model, parentView);
        subTabs.addTab("Optical Line", new OtsProvPane(parentView, model.getOpticsLineModels()));
        OpticsChannelModel[] chModels = model.getOpticsChannelModels();
        // A null or empty channel list leaves the channel tab out.
        if (chModels != null && chModels.length > 0) {
            subTabs.addTab("Optical Chn", new OchProvPane(parentView, chModels));
        }
        subTabs.addTab("Alarm Profiles", CardTabbedView.getCardProvAlarmsPane(subTabs, false));
        subTabs.setTabPlacement(SwingConstants.LEFT);
        add(subTabs);
    }

    /** Line ports: parameters first, then thresholds. */
    private class OtsProvPane extends NodeProvPane {
        /**
         * As an inner class it resolves getOptThresholdsTab on the enclosing pane, so a subclass
         * override of that method changes both threshold tabs.
         */
        OtsProvPane(TabbedView parentView, OpticsLineModel[] models) {
            super("MuxDmuxOtsProvPane", parentView);
            subTabs = new SubTabbedView(getUiModel(), parentView);
            subTabs.addTab("Parameters", new OtsParametersProvPane("Parameters", parentView, models));
            subTabs.addTab("Optics Thresholds", getOptThresholdsTab(models));
            add(subTabs);
        }

        public boolean hasSubTabs() {
            return true;
        }
    }

    /** Channel ports: parameters first, then thresholds. */
    private class OchProvPane extends NodeProvPane {
        OchProvPane(TabbedView parentView, OpticsChannelModel[] models) {
            super("MuxDmuxOchProvPane", parentView);
            subTabs = new SubTabbedView(getUiModel(), parentView);
            subTabs.addTab("Parameters", new OchParametersProvPane("Parameters", parentView, models));
            subTabs.addTab("Optics Thresholds", getOptThresholdsTab(models));
            add(subTabs);
        }

        public boolean hasSubTabs() {
            return true;
        }
    }

    /**
     * Line and channel ports both get the amplifier threshold pane, built over whatever line
     * models are passed in.
     */
    protected Pane getOptThresholdsTab(AbstractOpticsLineModel[] models) {
        return new AmpliOpticalThresholdPane("Optics Thresholds", getParentView(), models);
    }

    /**
     * Line port parameters: no wavelength columns; a card that reports line power hides the VOA
     * attenuation columns, otherwise the power reference and calibration.
     */
    static class OtsParametersProvPane extends AbstractMuxDmxParametersProvPane {
        OtsParametersProvPane(String name, TabbedView parent, OpticsLineModel[] models) {
            super(name, parent, models);
        }

        protected void prepareColumns() {
            super.prepareColumns();
            // Whether the card reports line power picks which pair of columns is removed; the VOA
            // power and wavelength columns below are removed in either case.
            if (((OpticsModuleModel) getUiModel()).isOpticsLinePowerSupported()) {
                removeColumn(MuxDmuxParametersTableModel.VOA_ATTENCAL_INDEX);
                removeColumn(MuxDmuxParametersTableModel.VOA_ATTENREF_INDEX);
            } else {
                removeColumn(MuxDmuxParametersTableModel.POWER_CAL_INDEX);
                removeColumn(MuxDmuxParametersTableModel.POWER_REF_INDEX);
            }
            removeColumn(MuxDmuxParametersTableModel.VOA_POWCAL_INDEX);
            removeColumn(MuxDmuxParametersTableModel.VOA_POWREF_INDEX);
            removeColumn(MuxDmuxParametersTableModel.ACTUAL_WAVEL_INDEX);
            removeColumn(MuxDmuxParametersTableModel.EXPECTED_WAVEL_INDEX);
        }

        public CSHelpID getHelpID() {
            return CSHelpConst.MuxDmuxOTSParametersProvPane;
        }
    }

    /**
     * Channel port parameters: a card that reports channel power hides the VOA columns,
     * otherwise the power reference and calibration. The add port state gets its editor here.
     */
    static class OchParametersProvPane extends AbstractMuxDmxParametersProvPane {
        OchParametersProvPane(String name, TabbedView parent, OpticsChannelModel[] models) {
            super(name, parent, models);
        }

        protected void prepareColumns() {
            super.prepareColumns();
            // The add port state combo editor is installed before any removal, and this column
            // stays in both branches below.
            table.getColumn(MuxDmuxParametersTableModel.columnNames[MuxDmuxParametersTableModel.ADD_PT_STATE_INDEX])
                .setCellEditor(new javax.swing.DefaultCellEditor(getComboBoxForAddPT()));
            // With channel power reported, all four VOA reference and calibration columns are
            // removed; otherwise only the power reference and calibration.
            if (((OpticsModuleModel) getUiModel()).isOpticsChannelPowerSupported()) {
                removeColumn(MuxDmuxParametersTableModel.VOA_ATTENCAL_INDEX);
                removeColumn(MuxDmuxParametersTableModel.VOA_ATTENREF_INDEX);
                removeColumn(MuxDmuxParametersTableModel.VOA_POWCAL_INDEX);
                removeColumn(MuxDmuxParametersTableModel.VOA_POWREF_INDEX);
            } else {
                removeColumn(MuxDmuxParametersTableModel.POWER_CAL_INDEX);
                removeColumn(MuxDmuxParametersTableModel.POWER_REF_INDEX);
            }
        }

        public CSHelpID getHelpID() {
            return CSHelpConst.MuxDmuxOCHParametersProvPane;
        }
    }

    public boolean hasSubTabs() {
        return true;
    }
}
