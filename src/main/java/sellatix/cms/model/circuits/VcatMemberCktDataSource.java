package sellatix.cms.model.circuits;

import sellatix.cms.ncp.INetCircuit;
import sellatix.cms.ncp.NetCcatCircuit;
import sellatix.cms.ncp.NetVcatCircuit;
import sellatix.util.SDebug;
import sellatix.util.gui.row.AbstractRowDataSource;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

// Row data source listing the member circuits of a VCAT circuit
public class VcatMemberCktDataSource extends AbstractRowDataSource implements
        Observer, Runnable {

    /**
     * Wrapped so the UI thread can read rows while the timer thread replaces it; iteration over it
     * is still not locked.
     */
    List memCktList = Collections.synchronizedList(new ArrayList());

    NetVcatCircuit vcatCircuit;

    private static final SDebug db = new SDebug("VcatMemberCktDataSource");

    private Thread timerThread = null;

    private Object timerLock = new Object();

    private boolean isVisible = false;

    private boolean isDisposed = false;

    private static final int UPDATE_FREQUENCY = 3000;

    /**
     * Starts true so the first visible tick loads the full member list; update() sets it again
     * whenever membership may have changed.
     */
    boolean checkDsStructureChange;

    /**
     * Filled from Observer callbacks and drained by the timer thread; a circuit appears once
     * however many times it reported.
     */
    private HashSet changedCircuits = new HashSet();

    /**
     * A parent that is not a NetVcatCircuit leaves vcatCircuit null, starts no thread and
     * registers no observer, so the list stays empty.
     */
    public VcatMemberCktDataSource(INetCircuit parentCkt) {
        if (!(parentCkt instanceof NetVcatCircuit)) {
            if (db.on())
                db.println("VcatMemberCktDatSource(): parentckt not an instance of NetVcatCircuit");
            return;
        }

        this.vcatCircuit = (NetVcatCircuit) parentCkt;
        this.checkDsStructureChange = true;

        // Create the timer thread.
        timerThread = new Thread(this, "VcatMemberDataSourceTimerThread");
        // The thread is started before this observes the VCAT circuit; it only waits until
        // setEnabled(true), so no refresh runs early.
        timerThread.start();

        // Add the observers.
        vcatCircuit.addObserver(this);
    }

    /** Background Thread Entry Point */
    public void run() {
        // isDisposed is read without the lock; dispose() sets it and then notifies under
        // timerLock, so a waiting thread wakes and sees it.
        while (!isDisposed) {
            try {
                // Holding timerLock around wait() is required by Object.wait; wait releases it, so
                // setVisible can take the lock and notify.
                synchronized (timerLock) {
                    // don't run if view isn't visible to honor interface
                    // since
                    // this protects against excessive workload.
                    if (isVisible) {

                        // updateCircuits also locks this object, so it never overlaps dispose().
                        updateCircuits();

                        try {
                            // Refreshes at most every 3000 ms while visible; an early notify only
                            // shortens this pause.
                            timerLock.wait(UPDATE_FREQUENCY);
                        } catch (InterruptedException ie) {
                            if (db.on())
                                db
                                        .println("InterruptedException: timerLock thread interrupted");
                        }
                    } else {
                        // not visible, so always wait.
                        try {
                            // With no timeout the thread sleeps until setVisible(true) or
                            // dispose() notifies it.
                            timerLock.wait();
                        } catch (InterruptedException ie) {
                            if (db.on())
                                db
                                        .println("InterruptedException: timerLock thread interrupted");
                        }
                    }
                }
            } catch (Exception ex) {
                // Any failure is logged and the loop goes on, so one bad refresh does not stop the
                // thread.
                if (db.on()) {
                    db.println("exception in " + timerThread.getName());
                    db.printStackTrace(ex);
                }
            }
        }
        if (db.on())
            db.println("disposing timer thread " + timerThread.getName());
    } // end of run

    /** Sets whether the view is visible and wakes the timer thread when it becomes visible. */
    private void setVisible(boolean setvisible) {
        if (db.on())
            db.println("Setting isVisible=" + setvisible);
        synchronized (timerLock) {
            if (setvisible) // to be visible
            {
                isVisible = true;
                // Wakes the timer thread out of its untimed wait so the refresh resumes at once.
                timerLock.notify();
            } else // to be invisible
            {
                // No notify is needed; the thread sees the flag after its current timed wait ends.
                isVisible = false;
            }
        }
    }

    /** Cleans up. */
    public void dispose() {
        if (db.on())
            db.println("in dispose()");

        // Set before notifying so the woken thread leaves its loop instead of waiting again.
        isDisposed = true;
        synchronized (timerLock) {
            timerLock.notify();
        }

        synchronized (this) {
            // remove all observers
            if (vcatCircuit != null)
                vcatCircuit.deleteObserver(this);

            // Only circuits in the current list are unobserved; members dropped earlier were already
            // unobserved in updateAllCircuits.
            if (memCktList != null) {
                Iterator it = memCktList.iterator();
                while (it.hasNext()) {
                    INetCircuit tmpCkt = (INetCircuit) it.next();
                    tmpCkt.deleteObserver(this);
                }
            }
        }
    }

    /** Disables (suspends) and enables (resume) the timer thread. */
    public void setEnabled(boolean setEnabled) {
        if (db.on()) {
            db.println("Enabled=" + setEnabled);
            db.println("timerThread=" + timerThread);
            if (timerThread != null)
                db.println("timerThread.isAlive() = "
                        + timerThread.isAlive());
        }

        if (setEnabled) // turn it on
        {
            setVisible(true);
        } else // turn it off
        {
            setVisible(false);
        }
    }

    /**
     * Update list of circuits if update timer is on. This is run in the context
     * of the background timer thread.
     */
    private synchronized void updateCircuits() {
        // A structure refresh clears changedCircuits when the list changes, so the row updates
        // below only run for changes since.
        if (checkDsStructureChange) {
            updateAllCircuits();
            checkDsStructureChange = false;
        }

        if (!changedCircuits.isEmpty()) {
            updateChangedCircuits();
        }

    } // end of updateCircuits

    /**
     * Checks all circuits for changes
     */
    private void updateAllCircuits() {

        // Old and new lists are compared both ways, so each circuit gains or loses this observer
        // only once across refreshes.
        boolean changed = false;

        // get latest from model

        List newCktList = Collections.synchronizedList(new ArrayList(vcatCircuit
                .getAllMemberCircuits()));

        Iterator it = memCktList.iterator();

        // If old list of circuits are not on the new list,
        // delete observer

        while (it.hasNext()) {

            INetCircuit cktToCheck = (INetCircuit) it.next();

            if (!newCktList.contains(cktToCheck)) {

                if (db.on())
                    db.fine("UpdateAllCircuits: delete obs of "
                            + cktToCheck.getCircuitName());

                cktToCheck.deleteObserver(this);

                changed = true;
            }

        }

        // If any of the new list of circuit is not on the old list,
        // add observer

        it = newCktList.iterator();
        while (it.hasNext()) {

            INetCircuit cktToCheck = (INetCircuit) it.next();

            if (!memCktList.contains(cktToCheck)) {

                if (db.on())
                    db.fine("UpdateAllCircuits: add obs of "
                            + cktToCheck.getCircuitName());

                cktToCheck.addObserver(this);

                changed = true;
            }
        }

        if (changed) {

            if (db.on())
                db
                        .fine("UpdateAllCircuits: data source has changed, update struct");

            // The list is replaced, not changed in place, so a reader holding the old list sees no
            // partial update.
            memCktList = newCktList;

            fireDataSourceChanged();

            // turn off all pending changed circuit
            // since we just refresh all members

            synchronized (changedCircuits) {
                changedCircuits.clear();
            }

        }

    } // end of updateAllCircuits

    /**
     * Checks or refresh only the circuits that changed.
     */
    private void updateChangedCircuits() {

        // The set is copied and cleared under its own lock, so update() never waits on this
        // data source while a notifying circuit holds its own lock.
        Iterator it;
        synchronized (changedCircuits) {
            it = new ArrayList(changedCircuits).iterator();
            changedCircuits.clear();
        }

        while (it.hasNext()) {
            INetCircuit ckt = (INetCircuit) it.next();

            if (db.on())
                db.fine("updateChangedCircuits; trying to update "
                        + ckt.getCircuitName());

            // check whether ckt is still in the list. If so, update it.
            // if not, it may have been deleted.

            int rowToCheck = -1;

            // A changed circuit no longer in the list is skipped; the next structure refresh
            // accounts for its removal.
            if (memCktList.contains(ckt)) {
                rowToCheck = memCktList.indexOf(ckt);
                if (db.on())
                    db.fine("\tFound! on row " + rowToCheck);
            }

            if (rowToCheck != -1) {
                this.fireBulkRowUpdated(rowToCheck, ckt, ckt);
            }

        }

        // The bulk view update repaints once after every row is fired.
        this.fireBulkUpdateView();

    } // end of updateChangedCircuits

    public Collection getAllObjects() {
        return memCktList;
    }

    public Object getObjectAtRow(int row) {
        // Out-of-range rows give null, not an exception, since the list may shrink between
        // getRowCount and this call.
        if (row >= memCktList.size() || row < 0) {
            return null;
        }

        return memCktList.get(row);
    } // end of getObjectAtRow

    public int getRowCount() {
        return memCktList.size();
    }

    /**
     * Handles updates from the member circuits and the vcat circuit.
     */
    public void update(Observable obs, Object obj) {
        if (db.on())
            db.finer("Update from " + obs + " with arg " + obj);

        // Members report as NetCcatCircuit; the parent VCAT circuit is handled in the branch
        // below.
        if (obs instanceof NetCcatCircuit) {
            INetCircuit ncp = (INetCircuit) obs;

            int rowToUpdate = -1;

            if (db.on())
                db.println("update NetCcat ckt=" + ncp.getCircuitName());

            // check reference is valid. It might be invalid, if
            // 1. a member is deleted or moved into another vcat
            // circuit.

            if (ncp.isCircuitRefValid()) {

                if (db.on())
                    db.fine("\tReference is valid; just update the row");

                // just update the row

                synchronized (changedCircuits) {
                    changedCircuits.add(ncp);
                }

            } else {

                // the whole data source changed

                if (db.on())
                    db.fine("\tReference is not valid; need to update struct");

                // just update the whole data source struct

                checkDsStructureChange = true;

            }

        } else if (obs instanceof NetVcatCircuit) {
            NetVcatCircuit nvcp = (NetVcatCircuit) obs;

            if (db.on())
                db.println("update NetVCat=" + nvcp.getCircuitName());

            if (nvcp.isCircuitRefValid()) {
                if (db.on())
                    db
                            .fine("Vcat update trigger to refresh circuit.");

                // Only a valid parent reference forces a reload; updates from an invalid parent
                // are ignored.
                checkDsStructureChange = true;
            }

        } // end of NVcat update

    } // end of Update

}// end of class
