/*
 * Finds what the current tabbed view displays: the first innermost table, the innermost pane's
 * HTML report, or the innermost pane's name. The report and title searches recurse into the
 * selected tab's sub-tabs and pass results through static fields. The deepest value therefore
 * wins, and an outer pane fills in only when nothing deeper was found. The public methods reset
 * those fields before each search.
 */
package sellatix.cms.ui;

import sellatix.cms.ui.helper.ViewHelper;

import javax.swing.JTable;

/** HandlerUtils
 * misc methods used by various handlers 
 */

public class HandlerUtils {

	private static JTable displayedTable = null;
	private static String displayedTableTitle = null;
	private static String displayedHtmlReport = null; 

	public static JTable getDisplayedTable (AbstractViewController avc) {
		HandlerUtils.displayedTable = null;
		HandlerUtils.displayedTable = getInnermostTable(avc.getCurrentTabbedView());
		return displayedTable;
	}

	public static String getDisplayedHtmlReport (AbstractViewController avc) {
		HandlerUtils.displayedHtmlReport = null;
		HandlerUtils.displayedHtmlReport = getInnermostHtmlReport(avc.getCurrentTabbedView());
		return displayedHtmlReport;
	}

	private static JTable getInnermostTable(TabbedView view) {
		
		JTable[] innerTables = null;		
		
		innerTables = ViewHelper.getInnermostTables(view);
		// If no inner tables are found the result is null; otherwise the first one is taken.
		if (innerTables == null) {
            return null;
        } else {
            return innerTables[0];
        }
    }

	private static String getInnermostHtmlReport(TabbedView view) {
		
		if (view != null) {
			Object selectedTab = view.getSelectedComponent();
			if (selectedTab != null) {
				if (selectedTab instanceof Pane) {
					TabbedView subTabbedView = ((Pane)selectedTab).getSubTabs();
					if (subTabbedView != null) {
							// The recursive call's return value is unused. It works by setting
							// displayedHtmlReport, which is checked next.
							getInnermostHtmlReport(subTabbedView);
					}
					if (displayedHtmlReport == null) {
						displayedHtmlReport = ((Pane)selectedTab).getHtmlReport();
					}
				}
			}
		}
		return displayedHtmlReport;
	}

	public static String getDisplayedTableTitle (NetworkViewController networkVc) {
		HandlerUtils.displayedTableTitle = "";
		HandlerUtils.displayedTableTitle = getInnermostTableTitle(networkVc.getCurrentTabbedView());
		return displayedTableTitle;
	}

	private static String getInnermostTableTitle(TabbedView view) {
		
		if (view != null) {
			Object selectedTab = view.getSelectedComponent();
			if (selectedTab != null) {
				if (selectedTab instanceof Pane) {
					TabbedView subTabbedView = ((Pane)selectedTab).getSubTabs();
					if (subTabbedView != null) {
							getInnermostTableTitle(subTabbedView);
					}
					// If the title is still the empty string set by getDisplayedTableTitle, no
					// deeper pane supplied a name, so this pane's name is used.
					if (displayedTableTitle == "") {
						displayedTableTitle = ((Pane)selectedTab).getName();
					}
				}
			}
		}
		return displayedTableTitle;
	}
}
