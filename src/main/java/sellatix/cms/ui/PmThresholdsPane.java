package sellatix.cms.ui;

import sellatix.cms.idl.Ds123Media.eThresholdType;
import sellatix.cms.idl.Ds123Media.sThresholds;
import sellatix.cms.model.Ds123LineModel;
import sellatix.cms.model.Ds123ModuleModel;
import sellatix.cms.model.ModelUpdateType;
import sellatix.util.AnnotatedException;
import sellatix.util.SDebug;
import sellatix.util.gui.UTable;

import java.util.Arrays;
import java.util.Observable;

import javax.swing.JScrollPane;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableColumn;

/**
 * This is the base class for all PM Thresholds panes.
 */
public abstract class PmThresholdsPane extends NodeProvPane implements TableModelListener
{
    /**
     * The Models we are viewing/editing. There will be one for each line
     */
    protected Ds123LineModel[]          lineModels = null;
    protected eThresholdType                 thresholdType = null;
    protected PmThresholdsTableModel
                                        dataModel = null;
    protected int                       numLines = 0;
    protected Ds123ModuleModel           eqpmtModel = null;
    protected boolean                   nearEnd;


    /**
	 * PmThresholdsPane Constructor
	 * @param name Pane name, suitable for display to user
	 * @param parent Parent view (or tab) for this pane
	 * @param lineModels the List of Ds123LineModels we are working with
	 * @param thresholdType the Threshold Type For this Pane
	 * @param nearEnd whether we are near or far end (false is far end)
	 */
	public PmThresholdsPane(String name, TabbedView parent, Ds123LineModel[] lineModels,
		                     eThresholdType thresholdType, boolean nearEnd)
	{
		super (name, parent);
	
		this.lineModels = lineModels;
    this.thresholdType = thresholdType;

		this.nearEnd = nearEnd;

		// The data model comes from the subclass and must exist before the table, since the first
		// column is looked up by the model's column name.
		dataModel = getDataModel();
		dataModel.addTableModelListener(this);
		table = new UTable(dataModel);
    	JScrollPane jsp = new JScrollPane(table);

    	// has to be set after model is set at the line above
    	TableColumn col = table.getColumn(dataModel.getColumnName(0));
    	col.setPreferredWidth(90);
    	col.setCellRenderer(PORT_CELL_RENDERER);
	    
		// initialize runs before numLines is set, so an override sees numLines as 0.
		this.initialize();

		// numLines stays 0 for a null or empty array, which makes the observer loops and
		// applyChangesToModel do nothing.
		if (lineModels != null && lineModels.length > 0)
			numLines = lineModels.length;
		else
			numLines = 0;

		// Observers are registered only after numLines is known; dispose must remove the same
		// ones.
		this.registerWithModel();
	    add(jsp);
	}


  /**
   * Subclasses return the table model for this pane from this method
   * @return the data model
   */
  protected abstract PmThresholdsTableModel getDataModel();


    protected void initialize()
    {
    }

    // Methods for dealing with model changes is done here
    protected void registerWithModel()
    {
    	for(int i = 0; i < numLines; i++)
    		this.lineModels[i].addObserver(this);


    }

    public void dispose()
    {
    	for(int i = 0; i < numLines; i++)
    		this.lineModels[i].deleteObserver(this);
    }


    public void update(Observable o, Object obj)
    {
    	// Only CHANGED notifications trigger a refresh; other update arguments are ignored.
    	if (obj instanceof Integer && ((Integer) obj).equals(ModelUpdateType.CHANGED)) {
            if (db.on())
                db.println("Got an Update Message for " + o);
 	    	requestRefresh(o, getRefreshThread(o));
        }

    }

    /**
     * Returns the runnable that refreshes the line of the given model
     *
     */
    protected Runnable getRefreshThread(final Observable o)
    {
    	return new Runnable() {
            public void run()
            {
                refreshLine(o);
            }
        };

    }

    protected void refreshLine(Observable o)
    {
  	  // The row index is the model's position in lineModels; a model not in the array is only
  	  // logged.
  	  int lineNum = Arrays.asList(lineModels).indexOf(o);
      if (lineNum != -1)
      {
      	if (db.on())
       		db.println("Refreshing Line " + lineNum);
      	dataModel.refreshLineFromModel(lineNum);
      }
      else if (db.on())
         db.println("In PmThresholdsPane changeMessage cannot find Model " + o);
    }

	// pass down to the data model
    public void applyChangesToModel() throws Exception
    {
    	int i = 0;

    	try
        {
            for(i = 0; i < numLines; i++)
            {
                if (db.on())
                    db.println("setting at iteration " + i);

                if (dataModel.isRowDirty(i))
                {
                	printThresholds(dataModel.getThresholdsVal(i));

                	dataModel.setPmThreshold(lineModels[i],dataModel.getThresholdsVal(i));
                }
            }

            // Dirty bits are cleared only after every dirty row has been written; an exception
            // leaves them set.
            dataModel.resetDirtyBits();
        }
        catch(Exception se)
        {
        	// The row number is reported one-based, so a failure at index 0 reads "row 1".
        	throw new AnnotatedException("Error applying changes to row " +
                                        (i + 1), se);
        }
    }

    public void tableChanged(TableModelEvent e)
    {
        // ignore changed events when there are no line models
	if (lineModels == null)
	    return;

        if (db.on())
        	db.println("Got table changed");

        for (int i = 0; i < numLines; i++)
         {
             if (dataModel.isRowDirty(i))
             {
                 if (db.on())
                 	db.println("Setting dirty");

                 // One dirty row is enough to mark the pane dirty; otherwise the pane is reset to
                 // clean.
                 setDirty();
		 return;
             }
         }
         resetDirty();
    }

    // implementation methods

    public void enteringPage()
    {

    }

    public void refreshFromModel() throws Exception
    {

    	if (db.on())
    		db.println("refreshing ");
        dataModel.refreshFromModel();
		resetDirty();
    }

    protected void printThresholds(sThresholds thresholds)
    {
    	if (db.on())
    	{
    		db.println("===============================================");
    		db.println("CV " + thresholds.cv);
    		db.println("ES " + thresholds.es);
    		db.println("SES " + thresholds.ses);
    		db.println("LOSS " + thresholds.loss);
    		db.println("SAS " + thresholds.sas);
    		db.println("AIS " + thresholds.ais);
    		db.println("UAS " + thresholds.uas);
    		db.println("BBE " + thresholds.bbe);
    		db.println("===============================================");
    	}
    }

    private static final SDebug db = new SDebug ("Pane.PmThresholdsPane");
}
