/*
 * Shows a table with one row per higher-order (HO) path model of a card and writes the user's IPPM
 * settings back to those models. The constructor collects the HO models above the parent view's
 * mode line models, then initializeTable builds the table model, makes this pane its listener and
 * registers observers. The pane itself observes each HO model for change and delete notices, while
 * an inner observer watches each line model for structural changes. Adds and deletes rebuild the
 * HO list on the Swing event thread through initializeLines. The pane's dirty flag follows the
 * table model's per-cell dirty bits, and applyChangesToModel writes only cells the user edited.
 */
package com.cisco.ctc455.ui.stm1e;

import sellatix.cms.model.Attribute;
import sellatix.cms.model.ElementDefaults;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.InterfaceModel;
import sellatix.cms.model.ModelUpdateType;
import sellatix.cms.model.TdmHoModel;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.NodeProvPane;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.TablePropertyMgr;
import sellatix.util.AnnotatedException;
import sellatix.util.SDebug;
import sellatix.util.gui.UScrollPane;
import sellatix.util.gui.UTable;

import java.util.Arrays;
import java.util.Collection;
import java.util.Observable;
import java.util.Observer;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableColumn;

public class STM1EHoProvPane extends NodeProvPane implements TableModelListener {
    STM1EHoProvTableModel dataModel = null;
    TdmHoModel[]    stsModels = null;   // HO models shown in the table
    InterfaceModel[]  lineModels = null;   // Line Models
    
    int		indexOfHo	= 0;	// index passed to getHigherLayerModels
    /**
     * Kept equal to the length of stsModels, and 0 when that is null; the loops in
     * applyChangesToModel, tableChanged and deregisterForUpdates stop at this count.
     */
    int    	numHo  	    = 0;    // number of HO models in the table
    
    /**
     * A separate observer object is used because this pane's own update method handles HO model
     * notices, not line model notices.
     */
    Observer	strucChangeObserver = null;
    
    /**
     * Created on the first rebuild request and reused for every later one.
     */
    Runnable	addDeleteThread = null;
    
    protected INodeModel node = null;
    
    public STM1EHoProvPane(String title, TabbedView parent, InterfaceModel[] lines, int hoIndexOfHostLine)
    {
        super(title, parent);
        this.node = parent.getUiModel().getNodeModel();
        this.lineModels = lines;
        this.indexOfHo = hoIndexOfHostLine;
        // getSTS casts the parent view to STM1ECardTabbedView, so this pane must be built inside
        // that view.
        this.stsModels = getSTS(lineModels, indexOfHo);
    	
        // stsModels must be set first, because initializeTable sizes the table from it.
        initializeTable();
    }

    protected void initializeTable()
    {
        UScrollPane scrollPane = null;

     	if (stsModels == null)
    	    numHo = 0;
    	else
    	    numHo = stsModels.length;
    	
    	dataModel = new STM1EHoProvTableModel(node, stsModels);
    	dataModel.addTableModelListener(this);
    	
     	table = new UTable(dataModel);
        scrollPane = new UScrollPane(table);
        
        // The column is looked up by its header text, taken from the table model's columnNames.
        TableColumn tc = table.getColumn(STM1EHoProvTableModel.columnNames[STM1EHoProvTableModel.LINENUMBER_INDEX]);
        tc.setCellEditor(new DefaultCellEditor(new JTextField()));
       	tc.setPreferredWidth(5);	
        
        // Must exist before registerWithModel, which attaches it to every line model.
        strucChangeObserver = new StrucChangeObserver();
        // Keeps the column set fixed, so structure events from the model do not rebuild the
        // columns and drop the editor and width set above.
        table.setAutoCreateColumnsFromModel(false);

        add(scrollPane, "Center");

        registerWithModel();
        // Saved column preferences are applied once the columns are set up.
        TablePropertyMgr.getColumnPrefs(table, this.getClass().getName());
    }

    
    private JComboBox getComboBoxFor(Attribute[] choices)
    {
        JComboBox cb = new JComboBox(choices);
        cb.setEditable(false);
        return cb;
    }


    
    /**
     * Handles change and delete notifications from the HO models.
     */
    public void update(final Observable changedModel, final Object arg) 
    {     
       // Only Integer arguments are read as update types; only CHANGED and DELETED have an effect
       // here.
       if (arg instanceof Integer) {
           if (arg.equals(ModelUpdateType.CHANGED)) {
               changeMessage(changedModel, arg);
           } else if (arg.equals(ModelUpdateType.DELETED)) {
               deleteMessage(changedModel, arg);
           }
       }

    }
      
    
    public Attribute[] getAttributeArray(String attributeType)
    {
   	   return ElementDefaults.getAttributeMap(node, true).getAttributeArray(attributeType);
    }

    

  

    /**
     * Apply the changes made in the table to the HO models.
     */
    public void applyChangesToModel() throws Exception 
    {
    	int     lineNum = 0;
        try {
            // lineNum is declared outside the loop so the catch can report the failing row,
            // counted from 1: a failure at index 2 reports row 3. Rows before it have already been
            // written.
            for (lineNum = 0; lineNum < numHo; lineNum++) {
                if (db.on()) db.println("Setting Enable IPPM");
                // getEnableIPPM returns the value the user set, which the table model holds until
                // it is refreshed.
                if (dataModel.isDirty(lineNum, STM1EHoProvTableModel.ENABLE_IPPM_INDEX)) 
                    stsModels[lineNum].setIPPMEnabled(dataModel.getEnableIPPM(lineNum));
            }
        } catch (Exception e) {
           throw new AnnotatedException("Error applying changes to row " + (lineNum + 1), e);
        }
   }
  
    /**
     * Implement TableModelListener 
     */
    public void tableChanged(TableModelEvent e) 
    {
        // The first dirty cell found marks the pane dirty and ends the scan; if no cell is dirty,
        // the pane is reset to clean, so a refresh that clears the bits also clears the pane.
        for (int lineNum = 0; lineNum < numHo; lineNum++){
        	for (int column = 0; column < dataModel.getColumnCount(); column++) {
        		if ( dataModel.isDirty( lineNum, column) ) {
        			if (db.on()) db.println("setting dirty");
        			setDirty();
        			return;
        		}
        	}
        }
        resetDirty();
    }

    /* **************************************************************************************************
     *  When some of the information in the line models connected to this table has changed the state
     *  of the table may need to be updated
     * **************************************************************************************************/
    final class StrucChangeObserver implements java.util.Observer 
    {
        public void update(Observable structureChanged, Object arg) 
        {
            if (db.on()) db.println("Got an update from linemodel");
            if (!(arg instanceof Integer))
                return;

            Integer intResult = (Integer) arg;

            // ADDED rebuilds the HO list; CHANGED asks the changed line model to refresh its HO/LO
            // layers.
            if (intResult.equals(ModelUpdateType.ADDED)) { 
                initializeLines();
            } else if (intResult.equals(ModelUpdateType.CHANGED)) {
                int indexOfRefreshLine = Arrays.asList(lineModels).indexOf(structureChanged);
                                
                /* Force a HO/LO refresh of the changed line model */
            	
                lineModels[indexOfRefreshLine].forceHoLoRefresh();
            }
        }
    }

    protected void changeMessage(final Observable changedModel, Object arg)
    {
    	// The position of the model in stsModels is also its row in the table model.
    	final int changeIndex = Arrays.asList(stsModels).indexOf(changedModel);

    	if (changeIndex != -1) {
    		// The runnable reloads only that one row from its model.
    		requestRefresh(changedModel, new Runnable() { 
    			public void run() 
    			{
                    dataModel.refreshLineFromModel(changeIndex);
    			}
    		});
    	} else if (db.on()) {
    		db.println("Error in finding the changed line in response to update");
    	}
    }
    
    protected void deleteMessage(final Observable changedModel, Object arg)
    {
        if (db.on()) db.println("got a delete message");
    	// Any delete rebuilds the whole list, because removing a model shifts the rows that follow
    	// it.
    	initializeLines();
    }
    
    
    /**
     * Called again after each rebuild, once deregisterForUpdates has detached the old models.
     */
    protected void registerWithModel()
    {
        // Register for model changes
        
        if (stsModels != null) {
            for (int i = 0; i < stsModels.length; i++) {
                stsModels[i].addObserver(this);
            }
        }
        
        for (int i = 0; i < lineModels.length; i++)
            lineModels[i].addObserver(strucChangeObserver);
   
    }

    protected synchronized void initializeLines()
    {
      // The method is synchronized, and each call posts the same runnable to the event thread, so
      // several quick calls queue several rebuilds.
      if (addDeleteThread == null) {
        	addDeleteThread = new Runnable() {
            public void run()
            {
        		try {
        			// Runs while stsModels and numHo still describe the old list, so the old HO
        			// models are the ones detached.
        			deregisterForUpdates();

        			stsModels = getSTS(lineModels, indexOfHo);
        			
        			// numHo is updated before setHoModel, because that call fires table events
        			// whose handler, tableChanged, loops up to numHo.
        			numHo = (stsModels == null) ? 0 : stsModels.length;
        			dataModel.setHoModel(stsModels);
        			registerWithModel();
        		} catch (Exception e) {
        			// Errors are only logged; the table keeps whatever state was reached.
        			if (db.on()) db.println("Error while refreshing table in SonetHoProvPane" + e);
        		}
            } 
        	};
    	}
    	
    	SwingUtilities.invokeLater( addDeleteThread);
    }
    


	// Return the HO models above the current mode line models, or null if there are none.
    private TdmHoModel[] getSTS(InterfaceModel[] lineModels, int hoIndexOfHostLine)
    {
        TdmHoModel[] stms = null;
        // The HO models are taken from the parent view's current mode models at the given HO
        // index.
        Collection coll = InterfaceModel.getHigherLayerModels(((STM1ECardTabbedView) getParentView()).getStmModeModels(), hoIndexOfHostLine);
        // No models gives null rather than an empty array; callers treat null as zero rows.
        if (coll.size() == 0) return stms;
        
        try {
        	// toArray throws if any element is not a TdmHoModel; that case is caught and returns
        	// null.
        	stms = (TdmHoModel[]) coll.toArray(new TdmHoModel[0]);
        }catch (Exception e) {
        	if (db.on()) db.println("Error in getting VTS for DS1");
        	return null;
        }
        
        return stms;
    }
    
    public void destroy()
    {
        // Column preferences are saved before the observers are removed and the base class is
        // destroyed.
        TablePropertyMgr.setColumnPrefs(table, this.getClass().getName());
        deregisterForUpdates();
   	    super.destroy();
    }
    
    /**
     * The HO loop relies on numHo still matching stsModels.
     */
    public void deregisterForUpdates()
    {        
        for (int i = 0; i <  numHo; i++)
            stsModels[i].deleteObserver(this);
        
        for (int i = 0; i < lineModels.length; i++)
               lineModels[i].deleteObserver(strucChangeObserver);
    }
    
    public void refreshFromModel() throws Exception
    {
    	if (db.on()) db.println("refreshing ");
    	dataModel.refreshFromModel();
        // The table model clears its dirty bits, and resetDirty clears the pane's own flag.
        resetDirty();
    }
    
    public void enteringPage() throws Exception
    {
        super.enteringPage();        
        // Saved column layout is restored each time the page is shown, and saved again when it is
        // left.
        TablePropertyMgr.getColumnPrefs(table, this.getClass().getName());
    }
        
    public void leavingPage() throws Exception
    {
        TablePropertyMgr.setColumnPrefs(table, this.getClass().getName());
        super.leavingPage();
    }
    
    public CSHelpID getHelpID()
    {
        return CSHelpConst.STM1E12HoProvPane;
    }


    private final static SDebug  db = new SDebug("STM1E12HoProvPane");

}
