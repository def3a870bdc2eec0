package sellatix.cms.ui;

import sellatix.cms.idl.Ds123Media.eThresholdType;
import sellatix.cms.idl.Ds123Media.sThresholds;
import sellatix.cms.model.AbstractCmsNoSuchEntityException;
import sellatix.cms.model.Ds123LineModel;
import sellatix.cms.model.IPortModel;
import sellatix.cms.model.NoSuchInterface;
import sellatix.cms.model.SecurityLevel;
import sellatix.cms.model.WrongInterfaceType;
import sellatix.util.SDebug;

/**
 * This is the base class for all the table models on the PmThresholds pane.
 * The Pm thresholds are retrieved directly from each Ds123LineModel
 */
public abstract class PmThresholdsTableModel extends AbstractValidatingTableModel
{
    /**
     * Row i of the table is line model i; rowDirty and thresholdsVal are indexed the same way.
     */
    protected Ds123LineModel [] model;
    protected eThresholdType       thresholdType;
    protected boolean            nearEnd;     // false means far end

    protected boolean []         rowDirty;    // dirty flag per row
    protected sThresholds []     thresholdsVal; // cached Thresholds
    protected int                numLines;    // copy of length of model
    protected String []          columnNames;
    protected EntityCellRenderer myPortRenderer;
    protected int                pmType;


    private static final SDebug db = new SDebug("PmThresholdsTableModel");

    /**
     * Constructor 
     * @param model
     * @param pmType
     * @param thresholdType
     * @param nearEnd
     */
    public PmThresholdsTableModel(Ds123LineModel [] model, 
                                 int pmType,
                                   eThresholdType thresholdType, 
                                   boolean nearEnd)
    {
        // The node delegate is taken from the first line, so all lines are assumed to belong to
        // one node.
        super(model != null && model.length != 0 ? model[0].getNodeModelDelegate() : null, db);
        this.model = model;
        this.pmType = pmType;
        this.thresholdType = thresholdType;
        this.nearEnd = nearEnd;
        this.rowDirty = null;
        this.thresholdsVal = null;

        // With a null model the per-row arrays and column names are never created, leaving
        // getColumnCount and the row accessors to fail if called.
        if (model == null)
        {
            if (db.on())
                db.println("Model null");
            numLines = 0;
        }
        else
        {
            numLines = model.length;
            init();
            initColumnNames();
        }

    }

    public PmThresholdsTableModel(Ds123LineModel [] model, 
                                   eThresholdType thresholdType, 
                                   boolean nearEnd)           
    {
      // pmType of -1 is used when no PM type is supplied.
      this(model, -1, thresholdType, nearEnd);
    }


	// methods that need to be defined for the superclass
    /**
     * initialize the per-row state and the port renderer
     *
     */
    private void init()
    {
        rowDirty = new boolean[numLines];
        thresholdsVal = new sThresholds[numLines];

        for (int i = 0; i < numLines; i++)
        {
            rowDirty[i] = false;
            thresholdsVal[i] = null;
        }
        // The renderer supplies the port text shown in the first column.
        myPortRenderer = new EntityCellRenderer(true);
    }



    /**
     * Initialize the column names
     *
     */
    protected abstract void initColumnNames();

    /**
     * Gets the Pm info for the line given the thresholdType
     * @param model The line to retrieve
     * @return Output is an sThresholds struct.
     * @throws NoSuchInterface if this exception is not
     *        implemented
     */
    protected abstract sThresholds getPmThreshold(Ds123LineModel model)
        throws NoSuchInterface, WrongInterfaceType;

    /**
     * Sets the Threshold info for the line given the Threshold type
     * @param model The line we want
     * @param thresholdsVal the actual Pm Thresholds Values
     * @throws Exception if this exception is not
     *        implemented
     */
    protected abstract void setPmThreshold(Ds123LineModel model, sThresholds thresholdsVal)
          throws Exception;
        


  /**
   * Used by JTable to get Column Class Type for this model
   * Always Integer
   */
  public Class getColumnClass(int col)
  {
    return Integer.class;
  }

  /**
   * Determines the number of rows
   */
  public int getRowCount()
  {
    return numLines;
  }

  /**
   * The columns are set by the subclass
   */
  public int getColumnCount()
  {
    return this.columnNames.length;
  }

  /**
   * get the name of the column
   */
  public String getColumnName(int column)
  {
    return this.columnNames[column];
  }
    /**
     *
     * @return The Values of the threshold for this row.
     */
    public sThresholds getThresholdsVal(int row)
    {
    	// Rows past the end return null; negative rows are not checked.
    	if (row >= numLines)
            return null;

    	return thresholdsVal[row];
    }

    /**
     *
     * @param rowIndex The row to test for editability
     * @param columnIndex The column to test for editability
     * @return true if the cell is editable
     */
    public boolean isCellEditable(int rowIndex, int columnIndex)
    {
        // Editability follows the first line's user authorization and protect status; the whole
        // table is read-only for a protect module or when authorization cannot be checked.
        if (model == null || numLines <= 0)
        {
            return false;
        }
        
        try
         {
           if ( ! AbstractPane.isUserAuthorized(model[0], SecurityLevel.PROVISIONING) ||
                model[0].getModuleModel().isProtectModule())
            {
                return false;
            }

         }
        catch (AbstractCmsNoSuchEntityException ce)
         {
            return false;
         }

        // Column 0 holds the port description and is never editable.
        return (columnIndex > 0);
    }

    /**
     * This refreshes the Threshold info from the line model
     */
    protected void refreshPmThresholds(int rowIndex)
                            throws NoSuchInterface, WrongInterfaceType
    {
       // Thresholds are fetched lazily and cached; a null entry means the row must be read again
       // from its line model.
       if (thresholdsVal[rowIndex] == null)
        thresholdsVal[rowIndex] = getPmThreshold(model[rowIndex]);

    }

    public void refreshLineFromModel(int rowNum)
    {
        if (db.on())
            db.println("Refreshing line from model");

        // Clearing the cache and dirty flag discards any unsaved edit on this row before the table
        // repaints it.
        thresholdsVal[rowNum] = null;
        rowDirty[rowNum] = false;
        this.fireTableRowsUpdated(rowNum, rowNum);
    }

    public void refreshFromModel()
    {
	    if (db.on())
            db.println("refreshing in model");

        // Every cache entry is dropped so each row is refetched on its next read.
        for(int i = 0; i < numLines; i++)
            thresholdsVal[i] = null;

        for(int i = 0; i < numLines; i++)
            rowDirty[i] = false;

        // full table refresh
        this.fireTableRowsUpdated(0, numLines - 1);
    }

    /**
     *
     * @param rowIndex The row to test
     * @return true if the row is dirty
     */
    public boolean isRowDirty(int rowIndex)
    {
        if (db.on())
            db.println("Row dirty for " + rowIndex + " is " + rowDirty[rowIndex]);

        return rowDirty[rowIndex];
    }

    /**
     * Resets the dirty bits for the row to correspond to an unchanged Port
     *  Called after changes are committed
     */
    public void resetDirtyBits()
    {
        if (db.on())
            db.println("resetting dirty bits");

        for(int i = 0 ; i < numLines; i++)
            rowDirty[i] = false;
    }

    /**
     * Gets the Port description for the format. This is a common functionality,
     * which is used by the subclasses to get the Port description in the Pane.
     * @param lineNum the line
     * @return the description
     * @throws AbstractCmsNoSuchEntityException
     */
	protected String getPortDescriptionFor(int lineNum) 
          throws AbstractCmsNoSuchEntityException
	{
	  IPortModel portModel = this.model[lineNum].getPortModel();
  	  return this.myPortRenderer.getPortString(portModel, false);

	}

	/**
	 * This method retrieves the value of CV threshold for the particular row
	 * int the table.
	 * @param rowNum The line to retrieve
	 * @return CV Threshold value
	 * @throws NoSuchInterface
	 * @throws WrongInterfaceType
	 */
    protected int getCv(int rowNum)
       throws NoSuchInterface, WrongInterfaceType
    {
    	// Each getter fills the cache first, so a failure in getPmThreshold surfaces here as
    	// NoSuchInterface or WrongInterfaceType.
    	refreshPmThresholds(rowNum);
        return thresholdsVal[rowNum].cv;
    }

	/**
	 * This method retrieves the value of ES threshold for the particular row
	 * int the table.
	 * @param rowNum The line to retrieve
	 * @return ES Threshold value
	 * @throws NoSuchInterface
	 * @throws WrongInterfaceType
	 */
    protected int getEs(int rowNum) throws NoSuchInterface, WrongInterfaceType
     {
    	refreshPmThresholds(rowNum);
        return thresholdsVal[rowNum].es;
    }

	/**
	 * This method retrieves the value of SES threshold for the particular row
	 * int the table.
	 * @param rowNum The line to retrieve
	 * @return SES Threshold value
	 * @throws NoSuchInterface
	 * @throws WrongInterfaceType
	 */
    protected int getSes(int rowNum) throws NoSuchInterface, WrongInterfaceType
    {
    	refreshPmThresholds(rowNum);
        return thresholdsVal[rowNum].ses;
    }

	/**
	 * This method retrieves the value of Loss threshold for the particular row
	 * int the table.
	 * @param rowNum The line to retrieve
	 * @return Loss Threshold value
	 * @throws NoSuchInterface
	 * @throws WrongInterfaceType
	 */
    protected int getLoss(int rowNum) throws NoSuchInterface, WrongInterfaceType
    {
    	refreshPmThresholds(rowNum);
        return thresholdsVal[rowNum].loss;
    }

	/**
	 * This method retrieves the value of SAS threshold for the particular row
	 * int the table.
	 * @param rowNum The line to retrieve
	 * @return SAS Threshold value
	 * @throws NoSuchInterface
	 * @throws WrongInterfaceType
	 */
    protected int getSas(int rowNum) throws NoSuchInterface, WrongInterfaceType
    {
    	refreshPmThresholds(rowNum);
        return thresholdsVal[rowNum].sas;
    }

	/**
	 * This method retrieves the value of AIS threshold for the particular row
	 * int the table.
	 * @param rowNum The line to retrieve
	 * @return AIS Threshold value
	 * @throws NoSuchInterface
	 * @throws WrongInterfaceType
	 */
    protected int getAis(int rowNum) throws NoSuchInterface, WrongInterfaceType
    {
    	refreshPmThresholds(rowNum);
        return thresholdsVal[rowNum].ais;
    }

	/**
	 * This method retrieves the value of UAS threshold for the particular row
	 * int the table.
	 * @param rowNum The line to retrieve
	 * @return UAS Threshold value
	 * @throws NoSuchInterface
	 * @throws WrongInterfaceType
	 */
    protected int getUas(int rowNum) throws NoSuchInterface, WrongInterfaceType
    {
    	refreshPmThresholds(rowNum);
        return thresholdsVal[rowNum].uas;
    }

	/**
	 * This method retrieves the value of BBE threshold for the particular row
	 * int the table.
	 * @param rowNum The line to retrieve
	 * @return BBE Threshold value
	 * @throws NoSuchInterface
	 * @throws WrongInterfaceType
	 */
    protected int getBbe(int rowNum) throws NoSuchInterface, WrongInterfaceType
    {
    	refreshPmThresholds(rowNum);
        return thresholdsVal[rowNum].bbe;
    }
}
