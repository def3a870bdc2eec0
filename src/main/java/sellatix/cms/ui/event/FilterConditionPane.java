/*
 * Specialises the dual-list pane for an event filter's conditions. store and load hand the
 * filter's preference name and the two fixed keys to the inherited persistence routines, and the
 * Hide list's contents become the filter's condition matcher. Because the base constructor calls
 * load(), this override runs during construction.
 */
package sellatix.cms.ui.event;

import sellatix.cms.model.event.EventFilter;
import sellatix.cms.ui.CSHelpConstCom;
import sellatix.cms.ui.CSHelpID;
import sellatix.util.Preferences;
import sellatix.util.gui.AbstractPropertySheet;
import sellatix.util.matcher.AbstractMatcher;

import java.awt.event.MouseEvent;

/**
 * Provides selecting conditions in a dual list type pane.
 */

public class FilterConditionPane extends FilterDualListPane {
  public static final String KEY_AVAIL_COND = "KEY_AVAIL_COND";
  /**
   * Key under which the hidden conditions are saved; KEY_AVAIL_COND is only used to fire a change
   * event.
   */
  public static final String KEY_SUPPRESS_COND = "KEY_SUPPRESS_COND";

  public FilterConditionPane(String name, AbstractPropertySheet sheet, Preferences prefs, EventFilter filter) {
    super(name,sheet,prefs,filter);
  }

  public void store() {
    super.store(eventFilter.getPreference(),KEY_AVAIL_COND,KEY_SUPPRESS_COND);
  }

  public void load() {
    super.load(eventFilter.getPreference(),KEY_AVAIL_COND,KEY_SUPPRESS_COND);
  }

  /**
   * Builds the matcher from the Hide list, in the order it is displayed.
   */
  public AbstractMatcher createConditionMatcher(){
    return eventFilter.createConditionMatcher(super.getDestinationElements());
  }

  public void mouseClicked(MouseEvent me) {
    super.mouseClicked(me);
  }

  public void dispose() {
    super.dispose();
  }

  /**
   * The help topic depends only on the filter type, and any type not matched here falls back to
   * the alarm topic.
   */
  public CSHelpID getHelpID(){
    // filter type 2: condition filter, 3: history filter, otherwise alarm filter
    if(eventFilter.getType()== EventFilter.CONDITION_FILTER){
      return CSHelpConstCom.ConditionFilterConditionPane;
    }else if(eventFilter.getType()==EventFilter.HISTORY_FILTER){
        return CSHelpConstCom.HistoryFilterConditionPane;
    }else{
      return CSHelpConstCom.AlarmFilterConditionPane;
    }
  }
}
