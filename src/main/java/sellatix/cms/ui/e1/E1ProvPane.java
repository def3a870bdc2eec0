/*
 * Provisioning pane for an E1 card. The constructor keeps the line models, creates a SubTabbedView
 * and fills it with five tabs in this order: line, line thresholds, path thresholds, SDH
 * thresholds and alarm profiles. Each helper wraps its E1 pane in a ProtCardDualPane whose parent
 * is subTabs and whose model is the UI model cast to ModuleModel.
 */
package sellatix.cms.ui.e1;

import sellatix.cms.model.AbstractCmsNoSuchEntityException;
import sellatix.cms.model.Ds123LineModel;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.ui.CardTabbedView;
import sellatix.cms.ui.NodeProvPane;
import sellatix.cms.ui.Pane;
import sellatix.cms.ui.ProtCardDualPane;
import sellatix.cms.ui.SubTabbedView;
import sellatix.cms.ui.TabbedView;
import sellatix.util.SDebug;

public class E1ProvPane extends NodeProvPane {

    private Ds123LineModel[] lineModels = null;

    public E1ProvPane(String text, TabbedView parentView,
            final Ds123LineModel[] aLineModel) {
        super(text, parentView);
        // lineModels must be set before the helpers below are called, because each one hands it to
        // the pane it builds.
        lineModels = aLineModel;

        // Created before any tab helper runs, since each helper uses subTabs as the parent of its
        // dual pane.
        subTabs = new SubTabbedView(getUiModel(), parentView);

        subTabs.addTab("Line", getLineProvTab("Line"));

        subTabs.addTab("Line Thresholds", getLineThreshold("Line Thresholds"));

        subTabs.addTab("Elect Path Thresholds",
                getPathThreshold("Elect Path Thresholds"));

        subTabs.addTab("SDH Thresholds", getSonetThreshold("SDH Thresholds"));

        // The alarm profile pane comes from CardTabbedView and is not wrapped in a dual pane.
        subTabs.addTab("Alarm Profiles", CardTabbedView
                .getCardProvAlarmsPane(subTabs, true));

        add(subTabs);
    }

    private Pane getLineThreshold(final String title) {

        Pane paneThresh = new ProtCardDualPane(subTabs,
                (ModuleModel) getUiModel(), new E1LinePmThresholdsPane(title,
                        getParentView(), lineModels));

        return paneThresh;
    }

    private Pane getPathThreshold(final String title) {
        Pane panePathThresh = new ProtCardDualPane(subTabs,
                (ModuleModel) getUiModel(), new E1PathPmThresholdsPane(title,
                        getParentView(), lineModels));
        return panePathThresh;
    }

    private Pane getLineProvTab(final String title) {
        Pane paneLine = new ProtCardDualPane(subTabs,
                (ModuleModel) getUiModel(), new E1LineProvPane(title,
                        getParentView(), lineModels));
        return paneLine;
    }

    private Pane getSonetThreshold(final String title) {
        Pane paneSdh = new ProtCardDualPane(subTabs,
                (ModuleModel) getUiModel(), new E1SdhPmThresholdsPane(title,
                        getParentView(), lineModels));
        return paneSdh;
    }

    /**
     * Decides by the first line's module equipment type: 108 or 109 gives true and any other type
     * gives false. A failed module lookup is logged and gives false. An empty array throws
     * ArrayIndexOutOfBoundsException.
     */
    protected boolean isHdE1(Ds123LineModel line[]) {
        try {
            int eqtype = line[0].getModuleModel().getEqType();
            if (eqtype != 108
                    && eqtype != 109) {
                return false;
            }
            return true;
        } catch (AbstractCmsNoSuchEntityException e) {
            SDebug.printStackTrace(e);
            return false;
        }
    }

    public boolean hasSubTabs() {
        return true;
    }
}
