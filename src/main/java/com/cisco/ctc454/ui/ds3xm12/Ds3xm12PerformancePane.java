package com.cisco.ctc454.ui.ds3xm12;

import sellatix.cms.model.Ds123LineModel;
import sellatix.cms.model.Ds3xmLineUpdate;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.ui.PmTableModel;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.TablePropertyMgr;
import sellatix.cms.ui.ds123.AbstractDs123PmPane;

/**
 * Ds3xm12 performance pane.
 * 
 */
public class Ds3xm12PerformancePane extends AbstractDs123PmPane {

    public Ds3xm12PerformancePane(String label, TabbedView tabbedView, Ds123LineModel[] modules) {
        super(label, tabbedView, modules);
        // Saved column widths are applied as soon as the table exists, and again on each entry to
        // the page.
        TablePropertyMgr.getColumnPrefs(table, this.getClass().getName());
    }

    /**
     * Returns a newly created model for the table.
     */
    protected PmTableModel getDataModel(Ds123LineModel[] modules) {
        return new Ds3xm12PmTableModel(modules, ((ModuleModel) this.getUiModel()).getNodeModelDelegate());
    }

    /** Overidden to provide column sizes when tab is entered */
    public void enteringPage() throws Exception {
        super.enteringPage();
        TablePropertyMgr.getColumnPrefs(table, this.getClass().getName());
    }

    /** Overidden to save column size prefs when the tab is left */
    public void leavingPage() throws Exception {
        // Column prefs are saved before the superclass leaves the page, while the table still
        // holds the user's widths.
        TablePropertyMgr.setColumnPrefs(table, this.getClass().getName());
        super.leavingPage();
    }

    /** Overidden to save column size prefs when the view is closed */
    public void destroy() {
        TablePropertyMgr.setColumnPrefs(table, this.getClass().getName());
        super.destroy();
    }

    protected void refreshMyLines(Object m) {
        // Only Ds3xmLineUpdate messages are handled. Any other object is ignored silently.
        if (m instanceof Ds3xmLineUpdate) {

            if (db.on())
                db.info("Received Ds3xmLineUpdate..");

            lineModels = ((Ds3xmLineUpdate) m).getDs3s();
            ((PmTableModel) model).refreshMyLines(lineModels);
            // The control bar is rebuilt at 0, 0 because the line list may have changed.
            setupControlBar(0, 0);
        }
    }

}// end of Ds3xm12PerformancePane.java
