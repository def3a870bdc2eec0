package sellatix.cms.ui.muxdemux;

import sellatix.cms.model.AbstractOpticsLineModel;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.OpticsChannelModel;
import sellatix.cms.model.OpticsModuleModel;
import sellatix.cms.ui.AbstractPane;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.ITabName;
import sellatix.cms.ui.PmPane;
import sellatix.cms.ui.PmTableModel;
import sellatix.cms.ui.SubTabbedView;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.oadm.OadmPmTableModel;

import java.awt.GridLayout;

import javax.swing.SwingConstants;

/**
 * Performance view of a mux/demux card: optics PM of the line ports and, when the card has
 * them, of the channel ports.
 */
public class MuxDmuxPerfPane extends AbstractPane implements ITabName {
    public MuxDmuxPerfPane(String title, TabbedView parentView, ModuleModel equip) {
        super(title, parentView);
        // The pane's model is cast to an optics module, whose channel list decides the second tab.
        OpticsModuleModel model = (OpticsModuleModel) getUiModel();
        subTabs = new SubTabbedView(equip, parentView);
        subTabs.addTab("Optical Line", new OtsPmPane("Optics PM", parentView));
        OpticsChannelModel[] chModels = model.getOpticsChannelModels();
        // The channel tab is added only when the card reports at least one channel; null counts as
        // none.
        if (chModels != null && chModels.length > 0) {
            subTabs.addTab("Optical Chn", new OchPmPane("Optics PM", parentView));
        }
        subTabs.setTabPlacement(SwingConstants.LEFT);
        setLayout(new GridLayout(1, 1));
        add(subTabs);
    }

    /** PM of the card's line ports. */
    static class OtsPmPane extends PmPane {
        OtsPmPane(String name, TabbedView view) {
            super(name, view);
            init();
        }

        protected PmTableModel createDataModel() {
            // The lines are taken from the parent view's module when the table is built.
            OpticsModuleModel module = (OpticsModuleModel) getParentView().getUiModel();
            return createModel(this, module.getOpticsPmLineModels());
        }

        public CSHelpID getHelpID() {
            return CSHelpConst.MuxDmuxOTSPmPane;
        }
    }

    /** PM of the card's channel ports. */
    static class OchPmPane extends PmPane {
        OchPmPane(String name, TabbedView view) {
            super(name, view);
            init();
        }

        protected PmTableModel createDataModel() {
            OpticsModuleModel module = (OpticsModuleModel) getParentView().getUiModel();
            return createModel(this, module.getOpticsChannelModels());
        }

        public CSHelpID getHelpID() {
            return CSHelpConst.MuxDmuxOCHPmPane;
        }
    }

    /** The PM table of the given lines, with the pane listening to it. */
    static PmTableModel createModel(PmPane pane, AbstractOpticsLineModel[] lines) {
        PmTableModel model = new OadmPmTableModel(lines,
            (NodeModelDelegate) pane.getUiModel().getNodeModel());
        // The pane listens to its own table so it follows data changes.
        model.addTableModelListener(pane);
        return model;
    }

    public boolean hasSubTabs() {
        return true;
    }

    /** The sub-tabs hold the data; this pane keeps none of its own. */
    public void refresh() {
    }

    public void enteringPage() throws Exception {
    }

    public void leavingPage() throws Exception {
    }
}
