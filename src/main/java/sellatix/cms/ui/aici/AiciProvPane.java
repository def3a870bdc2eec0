/*
 * Provisioning pane for an AICI card that adds a Card tab and supplies AICI versions of the alarm,
 * control and orderwire panes. The alarm and control tabs get type 0, the provisioning form. When
 * their model array is null, they fall back to an UnimplementedPane.
 */
package sellatix.cms.ui.aici;

import sellatix.cms.model.EnvAlarmModel;
import sellatix.cms.model.EnvControlModel;
import sellatix.cms.model.OrderwireModel;
import sellatix.cms.ui.Pane;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.UnimplementedPane;
import sellatix.cms.ui.aic.AicProvPane;

public class AiciProvPane extends AicProvPane {
    protected static final String TAB_TITLE_CARD = "Card";

    public AiciProvPane(String title, TabbedView parent, EnvAlarmModel[] amodels, EnvControlModel[] cmodels, OrderwireModel[] owmodels) {
        super(title, parent, amodels, cmodels, owmodels);
    }

    /** override to add Card tab */
    protected void init(EnvAlarmModel[] amodels, EnvControlModel[] cmodels, OrderwireModel[] omodels) {
        // Added before super.init runs, so it precedes any tab that call adds.
        subTabs.addTab(TAB_TITLE_CARD, getCardTab());

        super.init(amodels, cmodels, omodels);
    }

    private Pane getCardTab() {
        return new AiciCardPane(TAB_TITLE_CARD, getParentView());
    }

    /**
     * @see AicProvPane
     */
    protected Pane getEnvAlarmTab(EnvAlarmModel[] amodels) {
        if (amodels != null)
            return new AiciEnvAlarmPane("External Alarms", getParentView(), amodels, 0);
        else
            return new UnimplementedPane("External Alarms", getParentView());
    }

    /**
     * @see AicProvPane
     */
    protected Pane getEnvControlTab(EnvControlModel[] cmodels) {
        // Type 0 makes AiciEnvControlPane use its provisioning table model.
        if (cmodels != null)
            return new AiciEnvControlPane("External Controls", getParentView(), cmodels, 0);
        else
            return new UnimplementedPane("External Controls", getParentView());
    }

    /**
     * @see AicProvPane
     */
    protected Pane getOrderwirePane(String title, TabbedView parent, OrderwireModel om, String name) {
        return new AiciProvOrderwirePane(title, parent, om, name);
    }
}
