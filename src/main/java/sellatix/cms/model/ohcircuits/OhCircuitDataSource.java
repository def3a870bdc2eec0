package sellatix.cms.model.ohcircuits;

import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.IModel;
import sellatix.cms.model.IModuleModel;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.NetworkModel;
import sellatix.cms.model.circuits.CircuitUpgradeListener;
import sellatix.cms.ocm.OhCircuit;
import sellatix.cms.ocm.OhCircuitManager;
import sellatix.util.SDebug;
import sellatix.util.gui.row.AbstractRowDataSource;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Observable;
import java.util.Observer;
import java.util.Set;

import javax.swing.Timer;
import javax.swing.event.EventListenerList;

/**
 * 
 * Observes the OhCircuitManager.
 * Updates visibility on each circuit as it is created, deleted, or changed.
 * 
 * Designed to optimize speed of receiving and displaying many simultaneous
 * circuit update messages.  Buffers changes in changedCircuits and flushes
 * the list to the view at a fixed interval (default is 2 seconds).
 * 
 *
 */
public class OhCircuitDataSource extends AbstractRowDataSource implements Observer, ActionListener
{
    private OhCircuitManager ncm = null;
    private IModel uiModel = null;        // the current view
    private IModel newScope = null;  //the circuit scope the user just selected
    /**
     * Rows shown in the table; always replaced with a new list rather than changed in place, so
     * row indices stay tied to one snapshot.
     */
    private List circuits = new ArrayList(0);
    private Set displayedCircuits = new HashSet(0); //subset of allCircuits, which are within view.
    private Set allCircuits;    //all circuits currently registered with the manager
    private HashSet changedCircuits;  //list of circuits with pending updates
    private Timer updateTimer = null;
    private boolean refreshAllCircuits;
    private HashSet upgradableCircuits = new HashSet();
    private static SDebug db = new SDebug("OhCircuitDataSource");
    /**
     * Timer period in milliseconds between flushes of buffered changes to the view.
     */
    private static final int UPDATE_FREQUENCY = 2000;

    public OhCircuitDataSource(IModel newScope)
    {
        allCircuits = new HashSet();
        changedCircuits = new HashSet();
        ncm = OhCircuitManager.instance();

        // The network scope is stored as null, which getCircuitsWithinScope treats as "all
        // circuits".
        if (newScope instanceof NetworkModel)
            newScope = null;

        this.newScope = newScope;
        refreshAllCircuits = true;

        //updateTimer resends action events to this class
        updateTimer = new Timer(UPDATE_FREQUENCY, this);
        updateTimer.setCoalesce(true);  //if we get too far behind, don't continue to post the same action repeatedly
        // Zero initial delay makes the first tick, and the one after restart(), apply the pending
        // scope change at once.
        updateTimer.setInitialDelay(0);
        updateTimer.start();

        //default scope is the whole net.  New scope is set with setCircuitScope() method.
        ncm.addObserver(this);
    }


    public synchronized void dispose()
    {
        if (updateTimer != null)
            updateTimer.stop();

        ncm.deleteObserver(this);

        // Only an ethernet card scope was observed, so only that case needs deregistering.
        if (isEthernetCard(uiModel))
            uiModel.deleteObserver(this);

        Iterator iter = allCircuits.iterator();
        while (iter.hasNext())
        {
            OhCircuit ckt = (OhCircuit) iter.next();
            ckt.deleteObserver(this);
        }
    }

    //Return all the OhCircuits that are within the current scope.
    //If displaying
    //  a) a card model, return collection of OhCircuits that begin or end on card 
    //  b) a node model, return collection of OhCircuit that begin or end on node
    //  c) ALL nodes, return collection of OhCircuits for net
    private Collection getCircuitsWithinScope()
    {
        Collection result;

        if (uiModel instanceof INodeModel)
            result = ncm.getCircuits((INodeModel) uiModel);
        else if (uiModel instanceof IModuleModel)
        {
            IModuleModel mteCard = (IModuleModel) uiModel;
            // Copied into a HashSet so updateAllCircuits can use it directly for membership checks
            // without another copy.
            result = new HashSet(ncm.getCircuits(mteCard.getConnectionsList()));
        }
        else
        {
            result = ncm.getCircuits();
        }

        if (db.on())
        {
            if (uiModel == null)
                db.fine("Circuits in scope NET=" + result.size());
            else
                db.fine("Circuits in scope " + uiModel.getClass().getName() + "=" + result.size());
        }

        return result;
    }
    
    //Called when the timer goes off.
    //It only updates the filter-specific data source when:
    // a) the view is changed, or
    // b) a bulk change is received
    // There are several cases for this.
    // A new circuit is added:
    //		  and it is displayed, add it to actual displayed list and fire bulk changed and refresh
    // An existing circuit is changed:
    //     was displayed and no longer is, fire bulk table changed and refresh
    //     was not displayed and now is, fire bulk changed and refresh
    //A circuit is deleted
    //     was not displayed: no action
    //     was displayed: remove from actual displayed list, fire a bulk changed and refresh
    //
    private void updateAllCircuits()
    {
        if (db.on())
            db.fine("updateAllCircuits started");

        boolean updateScreen = false;

        Collection circuitsWithinScope = getCircuitsWithinScope();
        Collection allCktsInMgr = ncm.getCircuits();

        HashSet newList = new HashSet(allCktsInMgr);

        HashSet displayedCircuitsHash;
        // Reuses the scope set when it is already a HashSet; it then becomes displayedCircuits, so
        // it must not be changed afterwards.
        if (circuitsWithinScope instanceof HashSet)
            displayedCircuitsHash = (HashSet) circuitsWithinScope;
        else
            displayedCircuitsHash = new HashSet(circuitsWithinScope);


        //All circuits in allCircuits which are no longer in allCktsMgr have been deleted, so remove ourselves as an observer.
        //This handles deleted circuits, which can only exist in allCircuits, but not allCktsMgr
        Iterator iter = allCircuits.iterator();
        while (iter.hasNext())
        {
            OhCircuit ckt = (OhCircuit) iter.next();
            // A circuit known last pass but absent from the manager now has been deleted; only
            // displayed ones force a redraw.
            if (!newList.contains(ckt))  //if not in new List, circuit has been deleted
            {
                ckt.deleteObserver(this);

                if (displayedCircuits.contains(ckt))  //if ckt was displayed
                {
                    upgradableCircuits.remove(ckt);
                    updateScreen = true;

                    if (db.on())
                        db.fine("delete displayed ckt " + ckt.getCircuitName());

                }
            }
        }

        //Circuits in the new list are either new, or may have entered or left scope.
        iter = newList.iterator();

        while (iter.hasNext())
        {
            OhCircuit ckt = (OhCircuit) iter.next();

            if (!allCircuits.contains(ckt))  //new circuit
            {
                ckt.addObserver(this);
                if (displayedCircuitsHash.contains(ckt))
                {
                    // State 5 marks a circuit as upgradable, and only displayed circuits are
                    // counted.
                    if (ckt.getState() == 5)  //upgradable
                        upgradableCircuits.add(ckt);

                    if (db.on())
                        db.fine("add new displayed ckt " + ckt.getCircuitName());

                    updateScreen = true;
                }
                else if (db.on())
                    db.fine("new non displayed ckt " + ckt.getCircuitName());

            }
            else if (displayedCircuits.contains(ckt) && !displayedCircuitsHash.contains(ckt))  //circuit left scope
            {
                upgradableCircuits.remove(ckt);
                if (db.on())
                    db.fine("ckt " + ckt.getCircuitName() + " changed scope");

                updateScreen = true;
            }
            else if (!displayedCircuits.contains(ckt) && displayedCircuitsHash.contains(ckt))  //circuit entered scope
            {
                if (ckt.getState() == 5)  //upgradable
                    upgradableCircuits.add(ckt);
                if (db.on())
                    db.fine("ckt " + ckt.getCircuitName() + " changed scope");

                updateScreen = true;
            }
        }


        if (updateScreen)
        {

            //add new filtered list to display
            circuits = new ArrayList(displayedCircuitsHash);
            this.displayedCircuits = displayedCircuitsHash;  //now display newly filtered list

            // Pending row updates are dropped because the full change event below redraws every
            // row.
            changedCircuits.clear();  //the whole list is refreshed below

            fireDataSourceChanged();    //newly displayed list of circuits	

        }
        else if (!changedCircuits.isEmpty())  //no new circuits displayed, but maybe some displayed ckts have state changes
        {
            updateChangedCircuits();
        }

        refreshAllCircuits = false;
        // Must be set after both loops, which compare the previous known set against the manager's
        // current set.
        allCircuits = newList;  //remember the new list for next time
        fireCircuitUpgradeChanged();

        if (db.on())
            db.fine("updateAllCircuits done");

    }  //end of updateAllCircuits

	/** Set this to only care about circuits within the specified scope
     *      NetworkModel => all circuits on network
     *      NodeModel    => all circuits which start on that node
     *      EtherCardModel => all circuit sources on that card
     *      otherCardModel => all circuits which start on that card
     * @param scope
     */

    public synchronized void setCircuitScope(IModel scope)
    {
        if (scope instanceof NetworkModel)
            scope = null;

        // Reference comparison; the actual switch happens on the timer tick so it runs on the
        // timer's thread under this lock.
        if (uiModel != scope)
        {

            this.newScope = scope;
            updateTimer.restart(); //put us on this thread and keep events flowing	
        }
    }


    //
    //Timer handler: applies a pending circuit scope change and flushes
    //pending circuit updates to the view.
    public synchronized void actionPerformed(ActionEvent e)
    {
        if (e.getSource() == updateTimer)
        {
            if (newScope != uiModel)  //if we changed circuit scope display mode
            {
                // Moves the observer from the old ethernet card to the new one so card changes
                // keep triggering a full refresh.
                if (isEthernetCard(this.uiModel))  //if we're changing off of an ethernet card
                    uiModel.deleteObserver(this);
                if (isEthernetCard(newScope))  //if we're changing to an ethernet card
                    newScope.addObserver(this);

                uiModel = newScope;
                refreshAllCircuits = true;  //add/remove whatever circuits match the new display mode setting
            }

            if (refreshAllCircuits)
            {
                updateAllCircuits();  //this will set refreshAllCircuits back to false
                //circuit upgrade state listeners are notified in updateAllCircuits
            }
            else if (!changedCircuits.isEmpty())  //if circuits have changed
            {
                updateChangedCircuits();
                //circuit upgrade state listeners are notified in updateChangedCircuits

            }
        }

    }

    private boolean isEthernetCard(IModel obj)
    {
        if (obj instanceof IModuleModel)
        {
            int _type = ((IModuleModel) obj).getEqType();
            //ethernet card equipment types
            return (_type == eEqType._EPOS_1000_LINE_CARD) ||
                (_type == eEqType._EPOS_100_LINE_CARD);
        }
        else
            return false;
    }


    /** Called when a circuit or the ocm changes value.  Will be called by idle thread, or subject, so synchronize.
     */
    public synchronized void update(Observable subject, Object arg)
    {
        // A full refresh redraws every row only when a circuit moved, so until it runs single
        // circuit updates are ignored except those of displayed circuits.
        if (refreshAllCircuits && !(subject instanceof OhCircuit && displayedCircuits.contains(subject)))  //a full refresh is already pending
        {
            if (db.on())
                db.info("update from " + subject + ": refresh all already requested");

            return;
        }

        if (subject instanceof OhCircuit)
        {
            OhCircuit subjectCircuit = (OhCircuit) subject;
            if (db.on())
                db.info("update ckt=" + subjectCircuit.getCircuitName());

            //Investigate the observed circuit, to see if it has changed value or been deleted.
            if (subjectCircuit.isCircuitRefValid())
            {
                // Only circuits already on screen can be updated by row; anything else may have
                // entered scope and needs a full refresh.
                if (displayedCircuits.contains(subjectCircuit))
                {
                    if (db.on())
                        db.info("adding ckt to changed list");

                    changedCircuits.add(subjectCircuit);
                }
                else
                {
                    if (db.on())
                        db.info("ckt not displayed: refresh all requested");

                    refreshAllCircuits = true;
                }
            }
            else  //circuit was deleted
            {
                if (db.on())
                    db.info("ckt deleted: refresh all requested");

                refreshAllCircuits = true;
            }
        }
        else  //subject is the manager or an ethernet card
        {
            refreshAllCircuits = true;
            if (db.on())
                db.info("update: refresh all requested:ncm/ethercard");

        }
    }  //end of observer interface

    /**
     * Sends row updates for buffered circuits, walking the rows in order and stopping once every
     * changed circuit is found.
     */
    private void updateChangedCircuits()
    {
        if (db.on())
            db.fine("updateChangedCircuits started");

        int changeSize = changedCircuits.size();
        //Although the outer loop appears to iterate over the entire list, it often breaks early.
        for (int i = 0; i < circuits.size() && changeSize > 0; i++)
        {
            OhCircuit ckt = (OhCircuit) circuits.get(i);

            if (changedCircuits.contains(ckt))
            {
                --changeSize;
                // Old and new row values are the same object, since the circuit itself changed in
                // place.
                fireBulkRowUpdated(i, ckt, ckt);

                if (ckt.getState() == 5)  //upgradable
                    upgradableCircuits.add(ckt);
                else
                    upgradableCircuits.remove(ckt);

                if (db.on())
                    db.fine("updateChangedCircuits: update row  " + i);

            }
        }

        changedCircuits.clear();
        fireBulkUpdateView();
        fireCircuitUpgradeChanged();
        if (db.on())
            db.finer("updateChangedCircuits done");

    }

    public Collection getAllObjects()
    {
        return this.circuits;
    }

    /**
     * A row past the end gives null instead of an exception, since the list can be swapped between
     * a count and a lookup.
     */
    public Object getObjectAtRow(int row)
    {
        try
        {
            return this.circuits.get(row);
        }
        catch (IndexOutOfBoundsException ex)
        {
            return null;
        }
    }

    public int getRowCount()
    {
        return this.circuits.size();
    }


    // listeners for upgradable circuits -------------------------------------------
    private EventListenerList circuitUpgradeListenerList = new EventListenerList();
    /**
     * Add a circuitUpgradeListener.
     * Calls circuitUpgradeListener.setCircuitsUpgradable(boolean alert)
     * method immediately to tell if currently any circuits are upgradable.
     */
    public void addCircuitUpgradeListener(CircuitUpgradeListener l)
    {
        if (db.on())
            db.finer("addCircuitUpgradeListener " + l);

        circuitUpgradeListenerList.add(CircuitUpgradeListener.class, l);

        // A new listener learns the current upgradable state at once instead of waiting for the
        // next change.
        l.setCircuitsUpgradable(!upgradableCircuits.isEmpty());
    }

    public void removeCircuitUpgradeListener(CircuitUpgradeListener l)
    {
        if (db.on())
            db.finer("removeCircuitUpgradeListener " + l);

        circuitUpgradeListenerList.remove(CircuitUpgradeListener.class, l);

    }

    /**
     * Notify all listeners that have registered interest for
     * notification on this event type.
     */
    private void fireCircuitUpgradeChanged()
    {
        if (db.on())
            db.fine("fireCircuitUpgradeChanged: upgrade ckts=" + !upgradableCircuits.isEmpty());

        // Guaranteed to return a non-null array
        Object[] listeners = circuitUpgradeListenerList.getListenerList();

        // Process the listeners last to first, notifying
        // those that are interested in this event
        boolean alert = !upgradableCircuits.isEmpty();
        // The listener list holds class and listener pairs, so the loop steps by two from the last
        // pair down.
        for (int i = listeners.length - 2; i >= 0; i -= 2)
        {
            if (listeners[i] == CircuitUpgradeListener.class)
            {
                ((CircuitUpgradeListener) listeners[i + 1]).setCircuitsUpgradable(alert);
            }
        }
    }

    /**
     * @param on enables or disables updating the tableModel of events.
     * timer to fire change events is started and stopped.
     */
    public void setEnabled(boolean on)
    {
        if (db.on())
            db.finer("Enabled=" + on);
        if (on)
            updateTimer.restart(); //triggers action event to start updates and send initial refresh view
        else
            updateTimer.stop();
    }
}
