package sellatix.cms.ui.ds3i;

import sellatix.cms.idl.Ds123Media.eThresholdType;
import sellatix.cms.idl.Ds123Media.sThresholds;
import sellatix.cms.model.Ds123LineModel;
import sellatix.cms.model.NoSuchInterface;
import sellatix.cms.model.WrongInterfaceType;
import sellatix.cms.ui.PmThresholdsTableModel;
import sellatix.util.SDebug;

/* 
** Ds3iLinePmThresholdsTableModel is the table model used for viewing/manipulating
**		threshold settings for a set of Ds123Line instances
*/

public class Ds3iLinePmThresholdsTableModel extends	PmThresholdsTableModel 
{


  /** Index for port field */
  static final public int LINENUMBER_INDEX = 0;

  /** Index for CV field */
  static final public int CV_INDEX = 1;

  /** Index for ES field */
  static final public int ES_INDEX = 2;

  /** Index for SES field */
  static final public int SES_INDEX = 3;

  /** Index for LOSS field */
  static final public int LOSS_INDEX = 4;


  /** Number of columns in this model */
  static final public int COLUMNS = 5;
  

  /**
   * Constructor, assigns the module model and line models
   */
  public Ds3iLinePmThresholdsTableModel
  (
    Ds123LineModel[] lineModels,
    eThresholdType thresholdType
  ) 
  {
   // Line thresholds are always near-end here; the far-end flag is never passed.
   super(lineModels, 1, thresholdType, true);
  }


  
  /**
   * Set the column names appropriate to this table.
   */
  protected void initColumnNames() {
    columnNames = new String[COLUMNS];
    columnNames[LINENUMBER_INDEX] = "Port";
    columnNames[CV_INDEX] = "CV";
    columnNames[ES_INDEX] = "ES";
    columnNames[SES_INDEX] = "SES";
    columnNames[LOSS_INDEX] = "LOSS";
  }

  
  /**
   * Get the near-end PM thresholds for the specified line.
   *  @param line 	 	the line model.
   *  @return the thresholds.
   *  @exception NoSuchInterface if the requested line doesn't exist.
   *  @exception WrongInterfaceType if the requested interface isn't of the 
   *		proper type.
   */
  protected sThresholds getPmThreshold(Ds123LineModel line)
  throws 	NoSuchInterface, WrongInterfaceType
  {
    // Reads the line set, not the CP-bit set, always for the near end.
    return line.getPmThresholds(true, thresholdType);
  }


  /** Set the near-end PM thresholds for the specified line.
   *  @param 	line 		 the line model to set the thresholds on.
   *  @param 	threshold 	 the threshold structore
   */
  protected void setPmThreshold
  (
    Ds123LineModel line,
    sThresholds threshold
  ) throws Exception 
  {
    line.setPmThresholds(true, thresholdType, threshold);
  }



  /** Method that the JTable model uses to determine the value at a particular
   *	 row and column.
   *  @param row which row in the JTable is being queries
   *  @param col which column in the JTable is being queried.
   *  @return the value at the row, column.
   */
  public Object getValueAt
  (
    int row,
    int col
  ) 
  {
    try 
    {
      switch(col) 
      {
        case LINENUMBER_INDEX:
          return getPortDescriptionFor(row);

        case CV_INDEX:
          return new Integer(getCv(row));

        case ES_INDEX:
          return new Integer(getEs(row));

        case SES_INDEX:
          return new Integer(getSes(row));
 
        case LOSS_INDEX:
          return new Integer(getLoss(row));

        default:
          return null;
      }
    } catch (Exception e) {
      db.println("Error in getValueAt " + e);
      SDebug.printStackTrace(e);
      return null;
    }
  }
  

  /** Method called when a table cell is being edited. 
   *  @param value a String (if called from the table machinery) or an Integer
   */
  public void setValueAt
  (
    Object value,
    int row,
    int col
  ) 
  {
    if ( db.on() ) 
    {
        db.println("Change in value " + row + " " + col);
    }

    // parse as unsigned int
    int newVal = -1;
      
    // Other value types leave newVal at -1 and are rejected below.
    if ( value instanceof Integer )
    {
        newVal = ((Integer)value).intValue();
    }
    else if ( value instanceof String )
    {
        try
        {
            newVal = Integer.parseInt((String)value);
        }
        catch (NumberFormatException e)
        {
            // leave newVal negative so the entry is rejected below
            newVal = -1;
        }
    }

    // Zero is accepted; only negatives and unparseable text are dropped, with no message beyond
    // the log.
    if ( newVal < 0 ) 
    {
        Exception e = new Exception();
        db.println("Error in setValueAt");
        SDebug.printStackTrace(e);
        return;
    }

    // Editing the port column still marks the row dirty without changing a value.
    switch(col) 
    {
      case CV_INDEX:
          thresholdsVal[row].cv = newVal;
          break;

      case ES_INDEX:
          thresholdsVal[row].es = newVal;
          break;
  
      case SES_INDEX:
          thresholdsVal[row].ses = newVal;
          break;

      case LOSS_INDEX:
          thresholdsVal[row].loss = newVal;
          break;
    }    

    if ( db.on() ) 
    {
      db.println("marking row dirty");
    }
    // Marks the row for write back by the base model.
    rowDirty[row] = true;
    fireTableCellUpdated(row, col);
  }

  /** The sDebug output object   */
  private static final SDebug db = new SDebug("Ds3iLinePmThresholdsTableModel");
}
