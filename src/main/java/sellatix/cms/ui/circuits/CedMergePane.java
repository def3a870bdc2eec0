package sellatix.cms.ui.circuits;

import sellatix.cms.model.circuits.CircuitFilter;
import sellatix.cms.model.circuits.NetCircuitModel;
import sellatix.cms.ncp.CircuitMergeFilter;
import sellatix.cms.ncp.INetCircuit;
import sellatix.cms.ui.TabbedView;
import sellatix.util.SDebug;
import sellatix.util.gui.SellatixDialog;
import sellatix.util.matcher.AbstractMatcher;

import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

/** UI for merging circuits in Edit Circuits window.
 */
class CedMergePane extends CircuitsPane {
	private INetCircuit ckt; //circuit owning the merge pane
	
	public static final String MERGE = "Merge...";
	public static final String STRICT_MERGE = "Strict Merge";
	public static final String LOOSE_MERGE = "Loose Merge";
	public static final String FILTER = "Refresh Aligned Circuits";
	
	private JButton mergePB;
	private JButton filterPB; //button to do circuit line up and display

	private JLabel filterProcessLabel; //label to indicate that the linedCircuits filter is running
	
	/**
	 * Synchronized because FilterThread writes this list while MergeMatcher reads it.
	 */
	private List linedupCircuits = Collections.synchronizedList(new ArrayList()); //circuits with lined up ports
	private boolean linedupFilterOn = false;

	private CircuitMergeFilter mergeFilter;
	/**
	 * Lets mergeCircuits() block until the merge dialog calls mergeProcessFinished().
	 */
	private Object mergeProcessLock = new Object(); // used to wait until the merge process finishes
	private boolean mergeProcessFinished;

    private boolean inFiltering; // mark if it's in Filtering process

	public CedMergePane(TabbedView parentTV){
		super("", null, parentTV);
		
		if (db.on())
			db.println("<init>: start");
		
		ckt = ((NetCircuitModel)parentTV.getUiModel()).getNetCircuit();
		
		mergeFilter = new CircuitMergeFilter(ckt);
		
		if (db.on())
			db.println("<init>: finish");
	}

	/* (non-Javadoc)
	 * @see sellatix.cms.ui.circuits.CircuitsPane#destroy()
	 */
	public void destroy() {
		if (db.on())
			db.println("destroy");

		synchronized(this) {
			ckt = null;
		}

		super.destroy();
	}
	
	/* (non-Javadoc)
	 * @see sellatix.cms.ui.circuits.CircuitsPane#getButtonBar()
	 */
	protected JPanel getButtonBar() {
		JPanel pnlButtonBar;

		pnlButtonBar = createHorizontalPanel(null);
		pnlButtonBar.setLayout(new FlowLayout(FlowLayout.CENTER));
		
        /** 
         * Label used to indicated "Ckt line up process is running" 
         */
        filterProcessLabel= new JLabel("Finding Aligned Circuits...");
        filterProcessLabel.setForeground(Color.red);
        filterProcessLabel.setVisible(false);
        pnlButtonBar.add(filterProcessLabel);

        /* Merge */
        mergePB = makeActionButton(MERGE);
        // Merge stays disabled until a row is selected (see syncButtons).
        mergePB.setEnabled(false);
        pnlButtonBar.add(mergePB);
        
        /* Filter button*/
        filterPB = makeActionButton(FILTER);
        filterPB.setEnabled(true);
        filterPB.setToolTipText("Display only circuits with cross-connects aligned with the current circuit");
        pnlButtonBar.add(filterPB);
        
        /* careful: this is some arbitrary default set
                    to avoid crash just before the parent
                    has time to set it */
        scopeCB = new JComboBox(new Object[] { 
        	"Network" 
        });
        
        return pnlButtonBar;
	}
	
	/** 
     * Checks if there is a selected row, and, if so, enables the merge button;
     * otherwise disables it.
     */
    protected void syncButtons(boolean seResetUnavailableString) {
        if (db.on())
        {
            int selRows=(table!=null?table.getSelectedRowCount():-1);
            int totRows=(table!=null?table.getRowCount():-1);

            // Prints selected/total rows and flags "!!!" when selected exceeds total.
            db.println("syncButtons "+
                (selRows!=-1 && totRows!=-1 ?
                selRows+"/"+totRows+" (Sel/Tot)"+(selRows>totRows?" !!!":""):
                "table is null"));
        }

        if(table != null && table.getSelectedRowCount() > 0){        	
        	enableComponent(mergePB);
        }
        else{
        	mergePB.setEnabled(false);
        }
    }
    
    public void enteringPage() {
		// Read before super.enteringPage() so it reflects whether the pane was initialised on
		// entry.
		boolean loadMergeFilter = !isInited();
		super.enteringPage();
		
		// The matcher is added only on the first entry, so later entries do not stack duplicate
		// MergeMatchers.
		if(loadMergeFilter) { //we need filters to be set up only once
			final CircuitFilter circuitFilter = getCircuitFilter();
			circuitFilter.setFilterCriteria(null);
			circuitFilter.addMatcher(new MergeMatcher());
			circuitFilter.setMergeFilterActive(true);
		}

		// Lined-up circuits are recomputed on every entry, not just the first.
		filterCircuits();
	}

	/*Listen to ActionEvents.*/
	public void actionPerformed(ActionEvent ae) {
		Object source= ae.getSource();
		if (source == mergePB) {
			mergeCircuits();
		} else if (source == filterPB){
			filterCircuits();
		}
	}
	
	private void mergeCircuits(){
		final INetCircuit[] selectedCircuits = getSelectedCircuits("Merge In", false);
		if(selectedCircuits.length == 0){
			return;
		}
		final List circuits = new ArrayList();
		// The current circuit is always first in the list handed to CircuitMergeDialog, followed
		// by the selection.
		circuits.add(ckt);
		circuits.addAll(Arrays.asList(selectedCircuits));
		
        String msg="CTC will merge selected circuit"+(selectedCircuits.length>1?"s":"")+
        		" into the "+"current circuit."+
        		"\nTraffic will not be affected."+
        		"\n\nOK to continue?";
        
        if(!SellatixDialog.yesNoDialog(this, msg, "Merge Circuits")) return;
    
        // Cleared before the dialog is created. A finish signalled before the wait below is then
        // seen through the flag instead of being missed.
        mergeProcessFinished = false;
        CircuitMergeDialog mergeDialog = new CircuitMergeDialog(this, circuits, 0);
        // Blocks the thread that dispatched the action until mergeProcessFinished() sets the flag
        // and notifies.
        synchronized(mergeProcessLock){
        	if(!mergeProcessFinished){
	        	try{
	        		mergeProcessLock.wait();
	        	} catch(InterruptedException e){
	        		SDebug.printStackTrace(e);
	        	}
        	}
        }
        
        // The second, mode 1 pass runs only when the first pass reports that a loose merge is
        // needed.
        if(!mergeDialog.needLooseMerge()) return;
        
        /*Bring up the second merge dialog if it's needed.*/
        msg="The selected circuit"+(selectedCircuits.length>1?"s":"")+" cannot be completely merged into the current circuit."+
		"\nDisjoint remnants of the selected circuit"+(selectedCircuits.length>1?"s":"")
		+" may"+ " remain after the merge."+
		"\n\nOK to continue?";
        
        if(!SellatixDialog.yesNoDialog(this, msg, "Merge Circuits")) return;
        
        try {
			// Fixed five-second pause before the second dialog. An interrupt only shortens it.
			Thread.sleep(5000);
		} catch (InterruptedException e) {
		}
        
        new CircuitMergeDialog(this, circuits, 1);
	}

	/** It is invoked by merge dialog when the merge thread is finished.
	 */
	protected void mergeProcessFinished(){
		// Setting the flag under the same lock that mergeCircuits() waits on means no wakeup is
		// lost.
		synchronized(mergeProcessLock){
			mergeProcessFinished = true;
			mergeProcessLock.notifyAll();
		}
	}
	
    private void filterCircuits(){
    	// A request made while a filter run is in progress is dropped, not queued.
    	if (inFiltering) {
    	  return ;
    	}
    	   
		(new FilterThread()).start();
	}
    
    /**
     * Finds lined-up circuits off the caller's thread. Both buttons are disabled and the progress
     * label is shown for the whole run.
     */
    class FilterThread extends Thread {
	    public void run() {
			inFiltering = true;
			/* Display "line up process is running" */
			filterProcessLabel.setVisible(true);
	        /* Do not allow the user to merge while the filters are being applied */
			mergePB.setEnabled(false);
			filterPB.setEnabled(false);
	        
	        List result = findLinedupCircuits();
	
	        if(db.on()) db.println("Find "+result.size()+" lined up circuits");
	        
	        if(db.on()) db.println("set linedup filter on");
	        // After the first run, MergeMatcher switches from isMergeable() to membership in
	        // linedupCircuits for the rest of the pane's life.
	        linedupFilterOn = true;                     
	        linedupCircuits.clear();
	        linedupCircuits.addAll(result);
	        // Refilters only when the counts differ. For example, 4 lined-up circuits out of 4
	        // total skips filterChanged().
	        if(linedupCircuits.size() != getAllCircuits().size())
	            filterChanged();
	        filterPB.setEnabled(true);
	        // Merge is re-enabled only if a row is still selected.
	        if(table != null && table.getSelectedRowCount() > 0){        	
	        	enableComponent(mergePB);
	        }
	    
	        /* hide "ckt lined up process is running" */
	        filterProcessLabel.setVisible(false);
	        inFiltering = false;
	    }
	}
    
    private List findLinedupCircuits(){
    	return mergeFilter.findLinedupCircuits();    	
    }
	
	/* (non-Javadoc)
	 * @see sellatix.cms.ui.circuits.CircuitsPane#loadCircuitFilterPreferences()
	 */
	protected void loadCircuitFilterPreferences() {
		//filter preferences have not any sense for merge pane
	}
	
	/* (non-Javadoc)
	 * @see sellatix.cms.ui.circuits.CircuitsPane#removeActionListeners()
	 */
	protected void removeActionListeners() {
		mergePB.removeActionListener(this);	
	}
	
	/**
	 * Never matches the current circuit itself. Otherwise it matches mergeable circuits until the
	 * first lined-up run, and lined-up circuits after it.
	 */
	private class MergeMatcher extends AbstractMatcher{
	    /*see The documentation provided by AbstractMatcher for further information
	     *about doesMatch().
	     */
	    public boolean doesMatch(Object o) {
	    	final INetCircuit c = (INetCircuit)o;
	    	if(c == ckt) return false;
	    	
	    	if (!linedupFilterOn) {
	        	return mergeFilter.isMergeable(c);
	        }

	        //line up filter is on
	        return (linedupCircuits.contains(c));
	    }

	    /**
	     * No criteria or metadata. Matching depends only on pane state.
	     */
	    public Object getCriteria()
		{
	    	return null;
	    }

	    public Object[] getMetadata() {
	    	return null;
	    }

	}
	
	private static final SDebug db=new SDebug("CedMergePane");
}
