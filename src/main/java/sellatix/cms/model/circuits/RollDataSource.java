package sellatix.cms.model.circuits;

import sellatix.cms.model.IModel;
import sellatix.cms.model.IModuleModel;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.NetworkModel;
import sellatix.cms.ncp.NetRoll;
import sellatix.cms.ncp.RollManager;
import sellatix.util.SDebug;
import sellatix.util.gui.row.AbstractRowDataSource;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;
import java.util.Set;

import javax.swing.Timer;

/*******************************************************************************
 * 
 * <p>A datasource class that interfaces with the rolls manager to get updates 
 *    on rolls. This keeps the UI updated with the rolls in scope.</p>
 */

public class RollDataSource extends AbstractRowDataSource implements Observer, ActionListener 
{
  /**
   * 
   * rm is the roll manager that generates all roll objects. 
   * Based on the scope , all roll objects are filtered and then 
   * displayed on the UI.
   */
  private RollManager rm;
  /**
   * Only the timer thread copies newScope into uiModel, so a scope change takes effect on the next
   * tick.
   */
  private IModel uiModel  = null; // currently set scope model
  private IModel newScope = null;     // newly set scope model
 
  /**
   *  rolls are the roll objects that are currently being displayed on the UI.
   *  rollsMap is used to get the index of roll object in the list: rolls.
   *  displayedRolls are the set of rolls currently being displayed and they 
   *    get updated whenever the user changes the scope of data. 
   *  allRolls is a set of all the rolls in network and is updated whenever 
   *    new rolls are created or an existing roll is deleted. 
   */
  private List rolls = new ArrayList(0);
  private HashMap rollsMap = new HashMap();
  private Set displayedRolls = new HashSet(0);
  private Set allRolls = new HashSet();
  
  /**
   * changedRolls store the rolls that changed their state require an update in the
   * UI. HashSet is being used to avoid duplicates.
   */
  private HashSet changedRolls = new HashSet();
  
  /** 
   * updateTimer is set for periodic intervals and ensures the UI gets updated 
   * with the latest roll operations at that interval. 
   * This avoids performance issues with lots of roll operations being performed on the
   * network
   */
  private Timer updateTimer = null;
  
  
  /* following 2 variables are requests to the datasource to do specific things. this is how
   * these are handled: initially refreshAllRolls is true and refreshNewRolls is false. when the
   * scope of rolls is changed, refreshAllRolls is set to true to indicate that a full refresh of
   * rolls must happen. The update method will receive roll events. They are treated as follows:
   *   1) if refreshAllRolls is true, we ignore all roll events except those of displayed rolls.
   *   2) for a modified roll: if the roll is currently displayed, just update the changedRolls set
   *      with this roll object, and then update from this on next timer event.
   *      else, set the refreshAllRolls request to true
   *   3) for a deleted roll: set the refreshAllRolls request to true
   *   4) for a new roll: store it in newRollsFromRM and set the refreshNewRolls request to true
   */
  private boolean refreshAllRolls;
  /**
   * Set by manager events and cleared once updateNewRolls has merged newRollsFromRM.
   */
  private boolean refreshNewRolls;
  
  /**
   * store the new rolls from update method here, we use a linkedList since we want to
   * process rolls in the order in which they were generated. we store them so that
   * we do not modify the allRolls set while the timer has initialized an update
   * action, to avoid conflicts
   */
  private LinkedList newRollsFromRM = new LinkedList(); 
  
  private static SDebug db = new SDebug("RollDataSource"); /* For debugging only */
  
  /**
   * Timer period in milliseconds.
   */
  private static final int UPDATE_FREQUENCY = 2000; //get updates from roll manager every 2 sec
  

  public RollDataSource(IModel scope) {
    
    rm = RollManager.instance();

    //if network scope is selected, then don't apply a scope filter
    if (scope instanceof NetworkModel)
      scope = null;
    
    newScope = scope;
    
    refreshAllRolls = true;
    refreshNewRolls=false;
    
    //initialize the updateTimer task
    //each timer task runs periodically to update rolls
    updateTimer = new Timer(UPDATE_FREQUENCY, this);
    // Coalescing stops a slow UI thread from piling up queued refreshes.
    updateTimer.setCoalesce(true); //coalesce queued timer events
    // A zero initial delay makes the first full load run on the first tick.
    updateTimer.setInitialDelay(0);    
    updateTimer.start();    
    rm.addObserver(this);  //observe rm for any new rolls
  }
    
  public synchronized void dispose()
  {
    if (updateTimer != null)
      updateTimer.stop();
    
    rm.deleteObserver(this);
    
    Iterator iter = allRolls.iterator();
    while (iter.hasNext()) {
      NetRoll roll = (NetRoll)iter.next();
      roll.deleteObserver(this);
    }
  }

  
  /**
   * Gets the rolls currently in scope.
   * Scope is either of: node model; module model or entire network
   */
  private Collection getRollsWithinScope()
  {
    Collection rollList;

    if (uiModel instanceof INodeModel)  {
      rollList = rm.getRolls((INodeModel)uiModel);
    } else if (uiModel instanceof IModuleModel) {
      IModuleModel moduleModel = (IModuleModel)uiModel;
      // A HashSet removes rolls that are shared by several connections of the module.
      rollList = new HashSet(rm.getRolls(moduleModel.getConnectionsList()));
    } else {
      rollList =  rm.getRolls();
    } 

    if (db.on()) {
      if(uiModel == null) {
        db.println("Number of rolls in scope "+"network"+" = "+ 
            rollList.size());
      } else {
        db.println("Number of rolls in scope "+uiModel.getClass().getName()+" = "+ 
            rollList.size());
      }
    }
    return rollList;
  }

  
  /**
   * Gets the rolls currently in scope in a HashSet.
   * If the result already is a HashSet it is returned without copying.
   */
  private HashSet getRollsWithinScopeHS()
  {
    Collection rollList = getRollsWithinScope();
        
    // The scope result is returned as is; its caller must not change a set the manager may still
    // own.
    if (rollList instanceof HashSet)
      return (HashSet)rollList;

    return new HashSet(rollList);
  }
  
  
  /**
   * Check for and add new roll objects to the list
   */
  private void updateNewRolls() 
  {
    HashSet  rollsInScope = getRollsWithinScopeHS();
    // New rows are only appended, so the current row indices stay valid and only a row-range
    // insert is fired; for 5 rows and 2 new rolls in scope, rows 5 to 6 are added.
    int changeFromIndex = rolls.size();
    int changeToIndex = changeFromIndex;
    boolean modelChanged =false;
    
    Iterator iter = newRollsFromRM.iterator();
    while(iter.hasNext()) {
      NetRoll newRoll = (NetRoll)iter.next();
      newRoll.addObserver(this);
      // Every new roll is observed and added to allRolls, even outside the scope, so
      // updateAllRolls does not treat it as new later.
      if(allRolls.add(newRoll) && rollsInScope.contains(newRoll)) {
        //new roll and within scope 
        rolls.add(newRoll);
        displayedRolls.add(newRoll);
        rollsMap.put(newRoll,new Integer(changeToIndex));
        changeToIndex++;
        modelChanged=true;
      }
    }
    
    refreshNewRolls=false;
    newRollsFromRM.clear();
    
    if (modelChanged)
      fireRowsAdded(changeFromIndex,changeToIndex-1);
  }

  
  /**
   * Update the structure of the list containing the rolls or new rolls.
   * This code is tricky:  both allRolls and rolls can have rolls added or deleted.
   * So, we maintain the UI list rolls without changes as much as possible. this is 
   * done so that there is no flicker and no loss of selection state in the UI tables.
   * 
   */
  private void updateAllRolls()
  {
      if (db.on())
        db.println("updateAllRolls started");
      
      boolean modelChanged=false;
      Collection rollList = getRollsWithinScope();
      HashSet  currentAllRolls = new HashSet(rm.getRolls());
      HashSet  rollsInScope;
      if(rollList instanceof HashSet)
        rollsInScope = (HashSet)rollList;
      else
        rollsInScope = new HashSet(rollList);
         
      //handle any deleted rolls since last update 
      Iterator iter = allRolls.iterator();
      while (iter.hasNext()) {
        NetRoll deletedRoll=(NetRoll)iter.next();
        if (!currentAllRolls.contains(deletedRoll)) {
          deletedRoll.deleteObserver(this);
          if (displayedRolls.contains(deletedRoll)) { //deleted roll displayed?
            // Rows are not removed one by one because the indices of later rows would shift; the
            // full rebuild below is used instead.
            modelChanged=true;  //cannot remove here, so assume structure changed
            if (db.on())
              db.println("delete displayed roll "+getDebugString(deletedRoll));
          }
        }
      }
        
      //do not remove any existing roll objects from the rolls list 
      //rather, assume there is a change in the structure of the data to 
      //invalidate the existing UI display.
      
      iter = currentAllRolls.iterator();
      while (iter.hasNext()) {
        NetRoll curRoll=(NetRoll)iter.next();
        if(!allRolls.contains(curRoll)) { //new rolls  
          curRoll.addObserver(this);      //register new rolls so that we can observe them
          //for the new rolls: 
          //  1. if they are not in scope, treat them as if they exist for all practical purposes
          //  2. if they are in scope, treat the structure as changed,
          if (rollsInScope.contains(curRoll)) {
            modelChanged=true;
            if (db.on())
              db.println("add new displayed roll "+getDebugString(curRoll));   
          }
          else {
            if (db.on())
              db.println("new non displayed roll "+getDebugString(curRoll));
          }
        }
        else {
          //here we check for rolls that existed before but their scope has changed
          if ((displayedRolls.contains(curRoll) && !rollsInScope.contains(curRoll)) ||
              (!displayedRolls.contains(curRoll) && rollsInScope.contains(curRoll))){
            if (db.on())
              db.println("roll "+getDebugString(curRoll) +" changed scope");
            modelChanged=true;
          }
        }
      }

      //refresh structure only when there are any structural changes
      //to the rolls and rows that may be currently in scope
      if(modelChanged) {
        // A rebuild orders rows by HashSet iteration, not by creation order.
        rolls =new ArrayList(rollsInScope);
        rollsMap.clear();
        for (int index=0, size=rolls.size();index < size; index++)
          rollsMap.put(rolls.get(index), new Integer(index));
        
        displayedRolls=rollsInScope;        
        // A structure-changed event repaints every row, so single-row updates would be redundant.
        changedRolls.clear();              //ignore all changed rolls, since we will totally refresh all data
        fireDataStructureChanged();
      } else if (!changedRolls.isEmpty())
        updateChangedRolls();
      
      
      refreshAllRolls =false;
      // allRolls becomes the manager's current set, so the next run compares against this
      // snapshot.
      allRolls = currentAllRolls;
      
      if (db.on())
        db.println("updateAllRolls done");
   }

  
  /**
   * update the roll scope; this is called whenever the user changes scope
   */
  synchronized public void setRollScope(IModel m)
  {   
     //no scoping is applied, when viewing data at the network level
     if (m instanceof NetworkModel)
       m= null;

     //if it is a new scope, then handle it:
     //just save the new scope and restart the updateTimer,
     //the new scope is processed at the next timer action to be run.
     if (uiModel != m) { 
       newScope = m;
       // Restart makes the new scope load on the next tick instead of after a full period.
       updateTimer.restart();
     }
  }

  
  /**
   * Actions to be performed by this class
   * the only action performed by this class is to update the rolls being displayed
   * from the RollManager
   */
  synchronized public void actionPerformed(ActionEvent ev) 
  {
    if (ev.getSource() == updateTimer) {
      
      if(newScope != uiModel) {
        uiModel=newScope;
        refreshAllRolls=true;
      }
      
      if (refreshAllRolls) {
        // The full refresh reads every roll from the manager, so queued new rolls are already
        // covered.
        refreshNewRolls=false; //discard any requests to refresh only the new rolls
        newRollsFromRM.clear();
        updateAllRolls();
      } 
      else {
        if (refreshNewRolls)
          updateNewRolls();
        if (!changedRolls.isEmpty())
          updateChangedRolls();
      }
    }
  }
  
  
  /**
   * called whenever any roll changes its state or the roll manager reports a new roll
   */
  synchronized public void update(Observable obs, Object arg) 
  {

    //if requested to refresh all rolls , then ignore any events we get except from displayed rolls
    if (refreshAllRolls && !(obs instanceof NetRoll && displayedRolls.contains(obs))) {
      if (db.on())
        db.println("update from "+obs+": refresh all already requested");
      return;
    }
    
    if (obs instanceof NetRoll) {
      NetRoll eventRoll = (NetRoll)obs;
      
      if(db.on())
        db.println("update roll = "+getDebugString(eventRoll));
      if (!eventRoll.isRollRefValid()) {
        if(db.on())
          db.println("roll deleted: refresh all requested");
         // A deletion needs a full rebuild because removing a row shifts the indices of later
         // rows.
         refreshAllRolls = true;  //since a removal could cause the other rolls in scope to be moved to a different index in the array
      } 
      else if (displayedRolls.contains(eventRoll)){
        if(db.on())
          db.println("adding roll to changed list");
        this.changedRolls.add(eventRoll);
      }
      else {  //a roll changed its scope in this case
        if(db.on())
          db.println("roll not displayed: refresh all requested");
        refreshAllRolls = true;
      }
    } //end if NetRoll event
    else {    //a new roll generated event...    
      // Anything from a non-roll source is queued as a new roll; updateNewRolls casts it to
      // NetRoll.
      newRollsFromRM.add(arg);
      refreshNewRolls=true;
    }
  }
  
  
  /**
   * Updates the roll objects that users see;
   * this method gets called from actionPerformed() and updateAllRolls()
   */
  private void updateChangedRolls() 
  {
      if(db.on())
        db.println("updateChangedRolls started");

      Iterator iter = changedRolls.iterator();
      
      while(iter.hasNext()) {
          NetRoll roll = (NetRoll)iter.next();
          Integer indexInList = (Integer)rollsMap.get(roll); //get the index from list from rolls displayed in the UI
          if (indexInList != null) {
              // A roll with no recorded index is skipped.
              fireBulkRowUpdated(indexInList, roll, roll);
          }
      }
      changedRolls.clear();
      // Rows changed in bulk are repainted with one view update instead of one per row.
      fireBulkUpdateView();
      
      if(db.on())
        db.println("updateChangedRolls done");
  }

  
  /**
   *  Returns the roll at a particular index row in the list of rolls
   */
  public Object getObjectAtRow(int row) {
      //get the object at the row'th index from the rolls list
      try {
          // An out-of-range row gives null.
          return rolls.get(row);
      } catch (IndexOutOfBoundsException e) {
          return null;
      } 
  }

  /**
   *  Overridden method - returns the row count in the UI table
   */
  public int getRowCount() {
      return rolls.size(); 
  }
  
  public void setEnabled(boolean enabled) {
    if (db.on())
      db.println("Enabled="+enabled);
    if (enabled) {
      // Restart also runs one update right away, since the initial delay is zero.
      updateTimer.restart();
    }
    else 
    {
      updateTimer.stop();
    }
  }

  private String getDebugString(NetRoll ro) {
    return (ro.getRollFromCircuitName()+ ":"+  ro.getRollToCircuitName()+":"+
       ro.getPathString()+":"+ro.getRollFromPathString()+":"+ro.getRollToPathString());
  }
}
