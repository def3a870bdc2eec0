/*
 * Table model behind the physical alarm thresholds pane, with one row per TDM line: a port column,
 * six low/high threshold columns for LBC, OPT and OPR, and a Set OPR column. Threshold values are
 * fetched from each line model on first read and cached in statsVal. An edit is checked against
 * the row's paired low or high value, written into the cached structure and marks the row dirty.
 * The pane later reads dirty rows through isRowDirty and getStatsVal, pushes them to the lines and
 * calls resetDirtyBits. The refresh methods clear cached values and dirty flags so the next read
 * fetches again from the line models.
 */
package sellatix.cms.ui.sonet;

import sellatix.cms.idl.Common.eIntervalType;
import sellatix.cms.idl.SonetMedia.sPhysicalThresholds;
import sellatix.cms.model.AbstractCmsNoSuchEntityException;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.IPortModel;
import sellatix.cms.model.InternalCommError;
import sellatix.cms.model.ProvisionError;
import sellatix.cms.model.SecurityLevel;
import sellatix.cms.model.TdmLineModel;
import sellatix.cms.model.nedefaults.ValueAccessor;
import sellatix.cms.ui.AbstractPane;
import sellatix.cms.ui.EntityCellRenderer;
import sellatix.util.DetailedLog;
import sellatix.util.EMC;
import sellatix.util.EnumStrings;
import sellatix.util.ErrorMsg;
import sellatix.util.EventBus;
import sellatix.util.EventBusServices;
import sellatix.util.SDebug;
import sellatix.util.gui.SellatixDialog;

public class TdmPhysicalAlarmThresholdsTableModel
        extends TdmTableModel
{
    // Rows for `this' are maintained lockstep with model rows
    protected boolean[] rowDirty = null;
    /**
     * Cached thresholds by row; a slot is null until refreshPmStats fills it and again after a
     * refresh. Edits change these objects in place.
     */
    protected sPhysicalThresholds[] statsVal;
    protected EntityCellRenderer myPortRenderer;
    /**
     * Order must match the index constants below; the header texts are also the column names
     * passed to validation.
     */
    static protected String[] columnNames = { "Port ",
            "LBC-LOW", "LBC-HIGH",
            "OPT-LOW", "OPT-HIGH",
            "OPR-LOW", "OPR-HIGH",
            "Set OPR"};

    final static protected int LINENUMBER_INDEX = 0;
    final static protected int LBC_LOW_INDEX = 1;
    final static protected int LBC_HIGH_INDEX = 2;
    final static protected int OPT_LOW_INDEX = 3;
    final static protected int OPT_HIGH_INDEX = 4;
    final static protected int OPR_LOW_INDEX = 5;
    final static protected int OPR_HIGH_INDEX = 6;
    final static protected int SET_OPR_INDEX = 7;

    protected boolean nearEnd = true; // near end pm polling
    protected eIntervalType intervalType = null;  //null implies match up with alarm settings

    // ----------------------------
    public TdmPhysicalAlarmThresholdsTableModel(INodeModel node_model, TdmLineModel[] line_models)
    {
        super( node_model );
        model = line_models;
        nearEnd = true;  // near end
        intervalType = null; // alarm
        myPortRenderer = new EntityCellRenderer();
        init();
    }

    /**
     * Sizes both arrays from the current model. refreshMyLines calls it again, which drops every
     * cached value and dirty flag.
     */
    private void init()
    {
        numLines = model.length;
        rowDirty = new boolean[numLines];
        statsVal = new sPhysicalThresholds[numLines];
    }

    /**
     * Fetches a row only while its slot is null, so repeated reads reuse the cache. A failed fetch
     * is only logged and the slot stays null, so getValueAt's field access throws and that call
     * returns null.
     */
    protected void refreshPmStats( int line_number)
    {
        try {
            if ( statsVal[line_number] == null )
            {
                statsVal[line_number] = model[line_number].getPhysicalAlmThresholds();
                if ( db.on()) db.println( "Stats val got for line " + line_number);
                printStats( statsVal[line_number]);
            }
        }
        catch (Exception e)
        {
            db.printStackTrace( e );
        }
    }

    /**
     * Port column is text; every other column, Set OPR included, is declared Integer.
     */
    public Class getColumnClass(int column)
    {
        return column == LINENUMBER_INDEX
                ? String.class
                : Integer.class;
    }


    /**
     * Checks a new value against the current value of its paired column; for example, editing
     * LBC-LOW passes LBC-HIGH's displayed value. The accessor returns that same value for any
     * column name it is asked about. A ProvisionError reaches setValueAt, which shows it and
     * leaves the cached value unchanged.
     */
    private void validate( int row_number,
                           int column_number,
                           final int other_column,
                           final Object value)
            throws ProvisionError
    {
        final String other_column_value = getValueAt( row_number, other_column).toString();
        ValueAccessor va = new ValueAccessor() {
                public String getValue(String column) { return other_column_value;}
            };
        getTerms();
        validatePmThresholds( 11, model[row_number], intervalType,
            columnNames[column_number], value.toString(), va);
    }

    // -----
    public void setValueAt(Object value, int row_number, int column_number)
    {
        try
        {
            if ( db.on())  db.println( "Change in value "+row_number+" "+column_number);
            int val = -1;
            // Set OPR cells take no value, so the edit is dropped without marking the row dirty.
            if (column_number == SET_OPR_INDEX)
            {
                return;
            }
            // Integer and String values are accepted; any other type leaves val at -1. An
            // unparsable string throws NumberFormatException, which is logged, and the edit is
            // dropped.
            if (value instanceof Integer)
                val = ((Integer)value).intValue();
            else if (value instanceof String)
                val = Integer.parseInt((String)value);

            switch( column_number)
            {
              case LBC_LOW_INDEX:
                // Re-entering the current value returns early, so no validation runs and the row
                // is not marked dirty.
                if (statsVal[row_number].lbcLow == val) return;
                validate(row_number, LBC_LOW_INDEX, LBC_HIGH_INDEX, value);
                statsVal[row_number].lbcLow = val;
                break;
              case LBC_HIGH_INDEX:
                if (statsVal[row_number].lbcHigh == val) return;
                validate(row_number, LBC_HIGH_INDEX, LBC_LOW_INDEX, value);
                statsVal[row_number].lbcHigh = val;
                break;
              case OPT_LOW_INDEX:
                if (statsVal[row_number].optLow == val) return;
                validate(row_number, OPT_LOW_INDEX, OPT_HIGH_INDEX, value);
                statsVal[row_number].optLow = val;
                break;
              case OPT_HIGH_INDEX:
                if (statsVal[row_number].optHigh == val) return;
                validate(row_number, OPT_HIGH_INDEX, OPT_LOW_INDEX, value);
                statsVal[row_number].optHigh = val;
                break;
              case OPR_LOW_INDEX:
                if (statsVal[row_number].oprLow == val) return;
                validate(row_number, OPR_LOW_INDEX, OPR_HIGH_INDEX, value);
                statsVal[row_number].oprLow = val;
                break;
              case OPR_HIGH_INDEX:
                if (statsVal[row_number].oprHigh == val) return;
                validate(row_number, OPR_HIGH_INDEX, OPR_LOW_INDEX, value);
                statsVal[row_number].oprHigh = val;
                break;
              default:
                if (db.isSevereEnabled()) db.severe("Received update for Unknown Column "
                                                + column_number);
                break;
            }
            // applyChangesToModel checks this flag to decide which rows to send to the lines.
            rowDirty[row_number] = true;
            fireTableCellUpdated(row_number, column_number);
        }
        catch (NumberFormatException e)
        {
            if (db.isSevereEnabled())
            {
                db.severe("NumberFormatException caught "+e);
                db.printStackTrace(e);
            }
        }
        catch (ProvisionError e)
        {
            presentProvisionError( getColumnName(column_number), e );
        }
        catch (Exception e)
        {
            if (db.isSevereEnabled())
            {
                db.severe("Error in setting value " + e );
                db.printStackTrace(e);
            }
        }
    }

    public int getRowCount()
    {
        return numLines;
    }

    public int getColumnCount()
    {
        return columnNames.length;
    }

    /**
     * Returns null past the last row, and also for a row that has not been read yet.
     */
    public sPhysicalThresholds getStatsVal(int idx)
    {
        if ( idx >= numLines ) return null;
        return statsVal[idx];
    }

    public String getColumnName(int column)
    {
        return columnNames[column];
    }

    protected String getPortDescriptionFor(int row_number)
        throws AbstractCmsNoSuchEntityException
    {
        IPortModel pm = model[row_number].getPortModel();
        return myPortRenderer.getPortString(pm, false);
    }

    /**
     * Each threshold column loads the row into the cache before reading it. Any exception, such as
     * a missing port entity or a row that could not be fetched, gives null.
     */
    public Object getValueAt( int row_number, int column_number)
    {
      try
        {
            Object rv = null;
            switch(column_number)
            {
              case LINENUMBER_INDEX:
                rv = getPortDescriptionFor(row_number);
                break;
              case LBC_LOW_INDEX:
                refreshPmStats( row_number);
                rv = new Integer(statsVal[row_number].lbcLow);
                break;
              case LBC_HIGH_INDEX:
                refreshPmStats( row_number);
                rv = new Integer( statsVal[row_number].lbcHigh );
                break;
              case OPT_LOW_INDEX:
                refreshPmStats( row_number);
                rv = new Integer(statsVal[row_number].optLow);
                break;
              case OPT_HIGH_INDEX:
                refreshPmStats( row_number);
                rv = new Integer(statsVal[row_number].optHigh);
                break;
              case OPR_LOW_INDEX:
                refreshPmStats( row_number);
                rv = new Integer(statsVal[row_number].oprLow);
                break;
              case OPR_HIGH_INDEX:
                refreshPmStats( row_number);
                rv = new Integer(statsVal[row_number].oprHigh);
                break;
              case SET_OPR_INDEX:
                // Stays null, dont show anything
                break;
            }
            return rv;
        }
        catch ( Exception e)
        {
            if (db.on()) db.println("Error in getValueAt "+e);
        }
        return null;
    }

  /**
   * Editability is decided for the whole table from the first line alone: the user needs
   * provisioning rights on it, and its module must not be a protect module. If both hold, every
   * column except the port column is editable, Set OPR included.
   */
  public boolean isCellEditable(int row_number, int column_number)
  {
      if (model == null || numLines <= 0)
      {
          return false;
      }

      try
      {
          if (!AbstractPane.isUserAuthorized(model[0], SecurityLevel.PROVISIONING) ||
              model[0].getModuleModel().isProtectModule())
          {
              return false;
          }
      }
      catch (AbstractCmsNoSuchEntityException e)
      {
          // If the first line's entity no longer exists, the whole table is read-only.
          return false;
      }

      if (column_number <= LINENUMBER_INDEX)
      {
          return false;
      }

      return true;
  }

  /**
   * The row count can change, so this fires a full data-changed event rather than row updates.
   */
  public void refreshMyLines( TdmLineModel[] lines)
  {
    model = lines;
    init();                     // wipe out all old statistics
    fireTableDataChanged();
  }

  /**
   * Clearing the slot makes the next getValueAt fetch this row again, and any unapplied edits on
   * it are lost.
   */
  public void refreshLineFromModel(int line_number)
  {
    statsVal[line_number] = null;
    rowDirty[line_number] = false;
    fireTableRowsUpdated(line_number, line_number);
  }

  /**
   * Drops every cached row and pending edit, then asks the view to repaint all rows so they are
   * fetched again.
   */
  public void refreshFromModel()
  {

    if ( db.on()) db.println("refreshing in model");
    for (int i=0;i<numLines;++i)
    {
      statsVal[i] = null;
      rowDirty[i] = false;
    }
    fireTableRowsUpdated(0, (numLines-1));
  }

  public boolean isRowDirty(int line_number)
  {
    return rowDirty[line_number];
  }

  /**
   * Keeps the cached values, so the table goes on showing what was just applied.
   */
  public void resetDirtyBits()
  {
      for( int i = 0; i < numLines; ++i )
      {
          rowDirty[ i ] = false;
      }
  }

  // ------------------------------
  static private final SDebug db
    = new SDebug("TdmPhysicalPmThresholdsTableModel");

  // Sets the OPR nominal value on the line of the given row
  public void setOpr(int row_number)
  {
    // On success the user sees an info dialog. An InternalCommError is reported as a detailed log
    // on the status-collector event bus, with advice about absent or resetting equipment. Any
    // other failure shows the standard set-OPR error dialog.
    try
      {
          model[row_number].setOpr();
          SellatixDialog.infoDialog( getFrame(), "OPR nominal has been set successfully.", "Set OPR" );
      }
    catch(InternalCommError ice)
    {
        String s = ErrorMsg.getString( EMC.EID_FAIL_SET_OPR );
        s = s + "\nAn internal communication error was encountered while trying to set the OPR.\nThis can happen when equipment is not present or when equipment is resetting.\nCheck the equipment state and try to set the OPR again.\n";
        DetailedLog detailedLog = new DetailedLog(  1, s  );
        EventBus.instance().notifyEvent(  EventBusServices.BG_STATUS_COLLECTOR, detailedLog  );
    }
    catch(Exception e)
    {
      db.printStackTrace(e);
      ErrorMsg.displayError(getFrame(), EMC.EID_FAIL_SET_OPR);
    }
  }
  // ---------------------------------

  protected void printStats( sPhysicalThresholds val)
  {
    // Logs only when fine logging is on; a null intervalType is reported as the alarm interval.
    if ( db.isFineEnabled())
    {
      db.fine("Near End = "+nearEnd);
      if ( intervalType == null )
      {
        db.fine("Interval type = alarm");
      }
      else
      {
        db.fine("Interval Type = " + EnumStrings.getString(intervalType , intervalType.value() ));
      }
      db.fine("===============================================");
      db.fine("LBC-HIGH " + val.lbcHigh );
      db.fine("LBC-LOW" + val.lbcLow );
      db.fine("OPT-HIGH " + val.optHigh );
      db.fine("OPT-LOW" + val.optLow );
      db.fine("OPR-HIGH " + val.oprHigh );
      db.fine("OPR-LOW" + val.oprLow );
      db.fine("===============================================");
    }
  }

  // ---------------------------------

}
