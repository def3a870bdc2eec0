/*
 * Backs an editable table of FEC performance-monitoring thresholds, one row per trunk line, for a
 * single interval type. Thresholds are fetched per row from each DwdmTrkLineModel into a local
 * cache, edited in place through setValueAt, and written back only for rows whose dirty flag is
 * set. Edits are validated against a path built from the line's validation prefix and the line's
 * FEC mode before they are stored. A refresh clears each row's cached port name, thresholds and
 * dirty flag before refetching, so unapplied edits are lost.
 */
package sellatix.cms.ui.dwdm;

import sellatix.cms.idl.Common.eIntervalType;
import sellatix.cms.idl.Dwdm.eDwdmFecMode;
import sellatix.cms.idl.Dwdm.sFECPmThresholds;
import sellatix.cms.model.AbstractDwdmLineModel;
import sellatix.cms.model.ConfigError;
import sellatix.cms.model.DwdmTrkLineModel;
import sellatix.cms.model.NoSuchInterface;
import sellatix.cms.model.ProvisionError;
import sellatix.cms.model.SecurityLevel;
import sellatix.cms.model.WrongInterfaceType;
import sellatix.cms.ui.AbstractPane;
import sellatix.util.AnnotatedException;
import sellatix.util.SDebug;

public class FECThresholdTableModel extends DwdmTableModel
{

    /**
     * Interval passed to every fetch, apply and validation call, so one instance only ever shows
     * and edits that interval's thresholds.
     */
    eIntervalType intervalType= null;
    static final public String columnNames[] =
    {"Port", "Bit Errors Corrected", "Uncorrectable Words"};
    static final public int LINENUMBER_INDEX = 0;
    static final public int BIT_ERROR_INDEX = 1;
    static final public int UNCORR_INDEX = 2;

    /**
     * Cached thresholds, indexed like model; an entry stays null until refreshLineFromModel
     * succeeds for that row.
     */
    protected sFECPmThresholds[] thresholdsVal;
    /**
     * Per-row flag of unapplied edits; set by setValueAt and cleared by refresh or by a successful
     * apply.
     */
    private boolean[] isDirty;
		private static final SDebug db = new SDebug("FECThresholdTableModel");

    public FECThresholdTableModel(DwdmTrkLineModel[] mm, eIntervalType intervalType)
    {
      super(db, mm);
      this.intervalType = intervalType;

      // Runs a second time after the superclass constructor so the caches are sized to the lines
      // just passed in.
      refreshMyLines(mm);
    }

    public void refreshMyLines(AbstractDwdmLineModel[] mm)
    {
      super.refreshMyLines(mm);
      // Both arrays are reallocated after the superclass call so they match numLines; any pending
      // edits and cached values are discarded.
      isDirty = new boolean[numLines];
      thresholdsVal = new sFECPmThresholds[numLines];
    }

    public int getRowCount()
    {
      return numLines;
    }


    public int getColumnCount()
    {
      return columnNames.length;
    }

    public Class getColumnClass(int column)
    {
      switch(column)
      {
        case LINENUMBER_INDEX:
        case BIT_ERROR_INDEX:
        case UNCORR_INDEX:
          return Long.class;
        default:
          return Object.class;
      }
    }


    @Override
		public boolean isCellEditable(int row, int column)
    {
      // Editing needs at least one line and provisioning rights, checked against the first line's
      // model only; protected trunk rows stay read-only, and the port column is never editable.
      if(model != null && numLines > 0 && AbstractPane.isUserAuthorized(model[0], SecurityLevel.PROVISIONING))
      {
				if(isProtectedTrunkPort(row))
					return false;

        if(column > 0)
          return true;
      }

      return false;
    }

    public boolean isRowDirty(int row)
    {
      return isDirty[row];
    }

    public boolean isDirty()
    {
      for(int i=0; i<numLines; i++)
      {
        if(isRowDirty(i))
          return true;
      }

      return false;
    }

    public String getColumnName(int column)
    {
      return columnNames[column];
    }

    public Object getValueAt(int row, int column)
    {
      // Unknown columns yield an empty string; any failure, such as reading a row whose thresholds
      // are still null, yields null instead of throwing.
      Object retVal = "";

      try
      {
        switch(column)
        {
          case LINENUMBER_INDEX:
            retVal = getPortDescriptionFor(row);
            break;

          case BIT_ERROR_INDEX:
            retVal = new Long(thresholdsVal[row].bitErrCor);
            break;
          case UNCORR_INDEX:
            retVal = new Long(thresholdsVal[row].uncorWords);
            break;
          default:
           retVal = "";
        }
      }
      catch(Exception e)
      {
        if(db.on())
        {
          db.println( "FECThresholdTableModel: error in getValueAt" + e );
          db.printStackTrace(e);
        }
        retVal = null;
      }
      return retVal;
    }

    public void setValueAt(Object aValue, int row, int column)
    {
      if(db.on())
        db.println("Change in value " + row + " " + column);

			// Falls back to standard FEC when the line cannot report its mode, so validation still
			// gets a prefix.
			eDwdmFecMode fecMode = eDwdmFecMode.STANDARD_FEC;
			DwdmTrkLineModel lineModel = (DwdmTrkLineModel)model[ row ];

			try
			{
				fecMode = lineModel.getFECMode();
			}
			catch (WrongInterfaceType ex)
			{
				if (db.on())
          db.println("WrongInterfaceType Exception " + row );
			}
			catch (NoSuchInterface ex)
			{
				if (db.on())
          db.println("NoSuchInterface Exception " + row );
			}

      // The editor must supply a Long; the value is compared against the cache before anything
      // else.
      long value = ((Long)aValue).longValue();
      sFECPmThresholds thi = thresholdsVal[row];

      try
      {
        switch(column)
        {
          case BIT_ERROR_INDEX:
            // unchanged value, nothing to do
            if(thi.bitErrCor == value)
              return;
            StringBuffer bitErrorsPath = new StringBuffer();
						bitErrorsPath.append( model[row].getValidationPrefix(1,
																													intervalType, fecMode) );
            bitErrorsPath.append("BitErrorsCorrected");
            // If validation throws ProvisionError, the assignment below is skipped, the row stays
            // clean and the error is shown under the column name.
            validate(bitErrorsPath.toString(), aValue.toString());
            thi.bitErrCor = value;
            break;

          case UNCORR_INDEX:
            if(thi.uncorWords == value)
              return;
            StringBuffer uncorrectableWordsPath = new StringBuffer();
						uncorrectableWordsPath.append( model[row].getValidationPrefix(1,
																												intervalType, fecMode) );
            uncorrectableWordsPath.append("UncorrectableWords");
            validate(uncorrectableWordsPath.toString(), aValue.toString());

            thi.uncorWords = value;
            break;

          default:
            return;
        }
        // Reached only after a successful store; the default case returns before this.
        isDirty[row] = true;
        fireTableCellUpdated(row, column);
      }
      catch (ProvisionError e)
      {
        presentProvisionError(getColumnName(column), e);
      }
 		}

    public void refreshFromModel()
      throws Exception
    {
        // The first failing row's exception propagates, so later rows keep their previous cached
        // values and no bulk update event fires.
        for (int row = 0; row < numLines; row++)
        {
          refreshLineFromModel(row);
        }
        fireTableRowsUpdated(0, numLines - 1);
    }


    public void refreshLineFromModel(int row)
        throws Exception
    {
      // Out-of-range rows are only logged, never thrown.
      if(row < numLines && row >= 0)
      {
        // Cleared before the fetch so a failed fetch leaves the row empty and clean rather than
        // showing stale values.
        resetLineCache(row);
        try
        {
          thresholdsVal[row] = ((DwdmTrkLineModel)model[row]).getFECThresholds(intervalType);
        }
        catch(Exception e)
        {
          db.printStackTrace( e );
          // Row numbers are reported 1-based: row 0 appears as row 1.
          throw new AnnotatedException("Error refreshing row " + (row + 1), e);
        }
        fireTableRowsUpdated(row, row);
      }
      else
      {
        if(db.on())
          db.println("Invalid lineNo for refresh "+row);
      }
    }

    protected void resetLineCache(int row)
    {
      portNames[row] = null;
      thresholdsVal[row] = null;
      isDirty[row] = false;
    }

    public void applyToModel()
        throws Exception
    {
      if(db.on())
        db.println("applyToModel");

      // Declared outside the loop so the catch blocks can name the row that failed; rows before it
      // have already been written and cleared, that row and later ones stay dirty.
      int lineNo = 0;
      try
      {
        for (; lineNo < numLines; lineNo++)
        {
          if (isRowDirty(lineNo))
          {
            ((DwdmTrkLineModel)model[lineNo]).setFECThresholds(thresholdsVal[lineNo], intervalType);
            isDirty[lineNo] = false;
          }
        }
      }
      catch(ConfigError e)
      {
        // ConfigError is reported as an out-of-range value; any other failure is logged and
        // wrapped with a generic message.
        throw new AnnotatedException("Value(s) entered for row " + (lineNo + 1) + " not in range", e);
      }
      catch(Exception e)
      {
        db.printStackTrace( e );
        throw new AnnotatedException("Error applying changes to row " + (lineNo + 1), e);
      }
    }
}
