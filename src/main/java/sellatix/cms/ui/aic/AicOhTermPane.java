/*
 * Tab pane that shows the AIC overhead-termination table, with a new data source built on the tab
 * container's UI model. Column preferences are restored when the page is entered and saved when it
 * is left or destroyed. Both are keyed by the runtime class name.
 */
package sellatix.cms.ui.aic;

import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.MaintTablePane;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.TablePropertyMgr;
import sellatix.util.SDebug;
import sellatix.util.gui.row.ColumnRenderer;

public class AicOhTermPane extends MaintTablePane {

    /**
     * Built once when the class loads, so every pane made with the two-argument constructor shares
     * these renderers.
     */
    protected static ColumnRenderer[] colRenderers =
        AicOhTermColumnRenderer.createColumnRenderers();

    static final SDebug db = new SDebug("AicOhTermPane");

    public AicOhTermPane(String tabTitle, TabbedView tabContainer) {
        this(tabTitle, tabContainer, colRenderers);
    }

    public AicOhTermPane(
        String tabTitle,
        TabbedView tabContainer,
        ColumnRenderer[] colRenderers) {
        super(
            tabTitle,
            tabContainer,
            colRenderers,
            new AicOhTermDataSource(tabContainer.getUiModel()),
            AicOhTermRowObject.class);

        if (db.on())
            db.finer("<init>");
    }

    public void enteringPage() throws Exception {
        super.enteringPage();
        // Keying by the runtime class name gives a subclass its own stored column layout.
        TablePropertyMgr.getColumnPrefs(table, this.getClass().getName());
    }

    public void destroy() {
        // The layout is saved before the superclass teardown runs.
        TablePropertyMgr.setColumnPrefs(table, this.getClass().getName());
        super.destroy();
    }

    public void leavingPage() throws Exception {
        TablePropertyMgr.setColumnPrefs(table, this.getClass().getName());
        super.leavingPage();
    }

    public CSHelpID getHelpID() {
        return CSHelpConst.AicOhTermPane;
    }

}
