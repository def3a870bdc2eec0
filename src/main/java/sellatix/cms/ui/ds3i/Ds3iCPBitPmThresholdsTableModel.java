package sellatix.cms.ui.ds3i;

import sellatix.cms.idl.Ds123Media.eThresholdType;
import sellatix.cms.idl.Ds123Media.sThresholds;
import sellatix.cms.model.Ds123LineModel;
import sellatix.cms.model.NoSuchInterface;
import sellatix.cms.model.ProvisionError;
import sellatix.cms.model.WrongInterfaceType;
import sellatix.cms.ui.PmThresholdsTableModel;
import sellatix.util.SDebug;

/* 
** Ds3iCPBitPmThresholdsTableModel is the table model used for viewing/manipulating
**		CP-bit threshold settings for a set of Ds123Line instances
*/

public class Ds3iCPBitPmThresholdsTableModel extends
        PmThresholdsTableModel {


  /** Index for port field */
  static final public int LINENUMBER_INDEX = 0;

  /** Index for CVCP field */
  static final public int CV_INDEX = 1;

  /** Index for ESCP field */
  static final public int ES_INDEX = 2;

  /** Index for SESCP field */
  static final public int SES_INDEX = 3;

  /** Index for SASCP field */
  static final public int SAS_INDEX = 4;

  /** Index for UASCP field */
  static final public int UAS_INDEX = 5;


  /** Number of columns in this model */
  static final public int COLUMNS = 6;
  

  /****************************************************************************
  **  Constructor
  ****************************************************************************/
  /** Constructor, assigns the module model and line models
   */
  public Ds3iCPBitPmThresholdsTableModel(
    Ds123LineModel[] lineModels,
    eThresholdType thresholdType,
    boolean nearEnd
  ) {
    // The second argument is passed to the base model unexplained; the line threshold model passes
    // 1 here, so this value selects the CP-bit set rather than the line set.
    super(lineModels, 13, thresholdType, nearEnd);
  }


  
  /****************************************************************************
  **  Initialize the column names for this table
  ****************************************************************************/
  /** Set the column names appropriate to this table.
   */
  protected void initColumnNames() {
    // Array length and the index constants must agree: adding a column means raising COLUMNS and
    // giving it a unique index below it.
    columnNames = new String[COLUMNS];
    columnNames[LINENUMBER_INDEX] = "Port";
    columnNames[CV_INDEX] = "CVCP";
    columnNames[ES_INDEX] = "ESCP";
    columnNames[SES_INDEX] = "SESCP";
    columnNames[SAS_INDEX] = "SASCP";
    columnNames[UAS_INDEX] = "UASCP";
  }

  

  /****************************************************************************
  **  Retieve the appropriate thresholds given the type of call type and the
  **		specified line
  ****************************************************************************/
  /** Get the PM thresholds for the specified line.
   *  @param line 			the line model.
   *  @return the thresholds.
   *  @exception 	NoSuchInterface 	If the requested line doesn't exist.
   *  @exception 	WrongInterfaceType 	Throw if the card doesn't support it
   *			the requested interface.
   */
  protected sThresholds getPmThreshold(Ds123LineModel line)
  throws 	NoSuchInterface,
		WrongInterfaceType
  {
    // The near-end flag and threshold type fixed at construction pick which CP-bit set is read, so
    // one model instance always shows a single direction and type.
    return line.getPmCPBitThresholds(nearEnd, thresholdType);
  }


  /****************************************************************************
  **  Set the PM thresholds for a given line
  ****************************************************************************/
  /** Set the PM thresholds for the specified line.
   *  @param line the line model to set the thresholds on.
   *  @param threshold the threshold structore
   */
  protected void setPmThreshold(
    Ds123LineModel line,
    sThresholds threshold
  ) throws Exception {
    line.setPmCPBitThresholds(nearEnd, thresholdType, threshold);
  }



  /****************************************************************************
  **  Retrieve the value at a specified row and column of the table
  ****************************************************************************/
  /** Method that the JTable model uses to determine the value at a particular
   *	 row and column.
   *  @param row which row in the JTable is being queries
   *  @param col which column in the JTable is being queried.
   *  @return the value at the row, column.
   */
  public Object getValueAt(
    int row,
    int col
  ) {
    // Any failure while reading a cell is logged and shown as an empty cell rather than propagated
    // into the table painting code.
    try {
      switch(col) {
        case LINENUMBER_INDEX:
          return getPortDescriptionFor(row);

        case CV_INDEX:
          return new Integer(getCv(row));

        case ES_INDEX:
          return new Integer(getEs(row));

        case SES_INDEX:
          return new Integer(getSes(row));

        case SAS_INDEX:
          return new Integer(getSas(row));

        case UAS_INDEX:
          return new Integer(getUas(row));

        // Columns outside the known indexes, including any past COLUMNS, show as empty.
        default:
          return null;
      }
    } catch (Exception e) {
      db.println("Error in getValueAt " + e);
      SDebug.printStackTrace(e);
      return null;
    }
  }
  


  /****************************************************************************
  **  Method called when a cell is being edited
  ****************************************************************************/
  /** Method called when a table cell is being edited. 
   *  @param value a String (if called from the table machinery) or an Integer
   */
  public void setValueAt(
    Object value,
    int row,
    int col
  ) {
    if ( db.on() ) {
        db.println("Change in value " + row + " " + col);
    }

    try {
      int newVal = -1;
      
      // Validation runs on the raw text before parsing, so a ProvisionError from it stops the edit
      // before anything is stored; a null value fails here with a null pointer and falls to the
      // generic handler.
      validatePmThresholds(
        pmType,
        model[row],
        thresholdType,
        nearEnd,
        getColumnName(col),
        value.toString());

      // A value that is neither Integer nor String leaves newVal at -1 and is rejected below.
      if ( value instanceof Integer )
        newVal = ((Integer)value).intValue();
      else if ( value instanceof String )
        newVal = Integer.parseInt((String)value);

      // Negative entries are dropped silently apart from the log; the cached thresholds and dirty
      // flag stay unchanged.
      if ( newVal < 0 ) {
        Exception e = new Exception();
        db.println("Error in setValueAt");
        SDebug.printStackTrace(e);
        return;
      }

      // The port column has no case, so an edit there still marks the row dirty without changing
      // any threshold.
      switch(col) {
        case CV_INDEX:
          thresholdsVal[row].cv = newVal;
          break;

        case ES_INDEX:
          thresholdsVal[row].es = newVal;
          break;

        case SES_INDEX:
          thresholdsVal[row].ses = newVal;
          break;
            
        case SAS_INDEX:
          thresholdsVal[row].sas = newVal;
          break;
           
        case UAS_INDEX:
          thresholdsVal[row].uas = newVal;
          break;
      }    
    if ( db.on() ) {
      db.println("marking row dirty");
    }
    // The dirty flag is what tells the base model which rows to write back through setPmThreshold.
    rowDirty[row] = true;
    fireTableCellUpdated(row, col);
    } catch (NumberFormatException e) {
        db.severe("NumberFormatException caught in setValueAt");
        SDebug.printStackTrace(e);
    } catch (ProvisionError e) {
	// Provisioning rule failures are shown to the user against the edited column name.
	presentProvisionError(getColumnName(col), e);
    } catch (Exception e) {
        db.severe("Error in setValueAt " + e);
    }
  }



  /****************************************************************************
  **  Local data
  ****************************************************************************/
  // The sDebug output object
  private static final SDebug db
    = new SDebug("Ds3iCPBitPmThresholdsTableModel");
}
