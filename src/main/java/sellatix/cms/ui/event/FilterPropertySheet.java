/*
 * Hosts a dialog with a General pane and a Conditions pane for one event filter, and on apply
 * turns their inputs into matchers that are handed to the filter. onInitialUpdate builds both
 * panes from the shared Preferences instance, and onApply reads them back. The general pane
 * returns null for any part with nothing selected.
 */
package sellatix.cms.ui.event;

import sellatix.cms.model.event.EventFilter;
import sellatix.util.Preferences;
import sellatix.util.SDebug;
import sellatix.util.gui.AbstractPropertySheet;
import sellatix.util.matcher.AbstractMatcher;

import java.awt.Window;

//
// Property sheet for editing an event filter
//
class FilterPropertySheet extends AbstractPropertySheet {
    private EventFilter eventFilter = null;
    private FilterGeneralPane generalPane = null;
    private FilterConditionPane conditionPane = null;

    public FilterPropertySheet(Window owner, EventFilter eventFilter) {
        super(owner, true);
    	

    	this.eventFilter = eventFilter;
    	onInitialUpdate(eventFilter);
    }
    
    public void onInitialUpdate(EventFilter eventFilter) {

    	Preferences prefs = Preferences.instance();
    	addPane(generalPane = new FilterGeneralPane("General", this, prefs, eventFilter));
    	addPane(conditionPane = new FilterConditionPane("Conditions", this, prefs, eventFilter));
    	
    }
    
	/**
	 * IS_FILTER_ACTIVE is written before the matchers are built. Any exception is printed and
	 * swallowed, which also skips super.onApply.
	 */
	public void onApply() {
    	try {
    		Preferences prefs = Preferences.instance();
    		prefs.setBoolean(eventFilter.getPreference(), "IS_FILTER_ACTIVE", true);
    	
    		AbstractMatcher severityMatcher = generalPane.createSeverityMatcher();
    		AbstractMatcher conditionMatcher = conditionPane.createConditionMatcher();
    		AbstractMatcher timeMatcher = generalPane.createTimeMatcher();
    		AbstractMatcher SAMatcher = generalPane.createSAMatcher();
    	   	eventFilter.buildAndSetMatchers( severityMatcher, timeMatcher,conditionMatcher, SAMatcher);
    	   	super.onApply();
    	}
    	catch(Exception e) {
    		SDebug.printStackTrace(e);
    	}
    }

}
