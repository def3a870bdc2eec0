/*
 * A Swing table model for DS3 P-bit path PM thresholds, with one row per line model and seven
 * columns: a port label plus six counters. Reads and writes of a line's thresholds go through
 * getPmThreshold and setPmThreshold, always using the model's near-end flag and threshold type. A
 * cell read asks the base class for that row's counter value. An edit is validated, turned into a
 * non-negative int and stored in the row's entry of thresholdsVal. The row is then flagged in
 * rowDirty and a cell-update event is fired.
 */
package sellatix.cms.ui.ds3i;

import sellatix.cms.idl.Ds123Media.eThresholdType;
import sellatix.cms.idl.Ds123Media.sThresholds;
import sellatix.cms.model.Ds123LineModel;
import sellatix.cms.model.NoSuchInterface;
import sellatix.cms.model.ProvisionError;
import sellatix.cms.model.WrongInterfaceType;
import sellatix.cms.ui.PmThresholdsTableModel;
import sellatix.util.SDebug;

public class Ds3iPBitPmThresholdsTableModel extends PmThresholdsTableModel
{
	/**
	 * The column indices run from 0 to 6 and index columnNames directly, so they must stay below
	 * COLUMNS.
	 */
	public static final int LINENUMBER_INDEX	= 0;
	public static final int CV_INDEX			= 1;
	public static final int ES_INDEX			= 2;
	public static final int SES_INDEX		= 3;
	public static final int SAS_INDEX		= 4;
	public static final int UAS_INDEX		= 5;
	public static final int AISS_INDEX		= 6;

	public static final int COLUMNS		= 7;

	public Ds3iPBitPmThresholdsTableModel( Ds123LineModel [] lines,
												eThresholdType thrType, 
												boolean ne )
	{
		super(lines, 12, thrType, ne );
	}

	protected void initColumnNames()
	{
		columnNames	= new String [COLUMNS];
		columnNames[LINENUMBER_INDEX]	= "Port";
		columnNames[CV_INDEX]		= "CVP";
		columnNames[ES_INDEX]		= "ESP";
		columnNames[SES_INDEX]		= "SESP";
		columnNames[SAS_INDEX]		= "SASP";
		columnNames[UAS_INDEX]		= "UASP";
		columnNames[AISS_INDEX]		= "AISSP";
	}

	/**
	 * The thresholds come from the line's path thresholds for the configured end and period;
	 * NoSuchInterface and WrongInterfaceType pass to the caller.
	 */
	protected sThresholds getPmThreshold( Ds123LineModel line )
		throws NoSuchInterface, WrongInterfaceType
	{
		sThresholds val	= null;
		val	= line.getPmPathThresholds( nearEnd, thresholdType );

		return val;
	}

	protected void setPmThreshold( Ds123LineModel line, sThresholds thr )
		throws Exception
	{
		line.setPmPathThresholds( nearEnd, thresholdType, thr );
	}

	/**
	 * Counter columns return boxed ints, the port column returns the port description, and any
	 * other column returns null. An exception is logged with its stack trace and also yields null.
	 */
	public Object getValueAt( int row, int col )
	{
		try
		{
			switch( col )
			{
				case LINENUMBER_INDEX:
					return getPortDescriptionFor(row);
				case CV_INDEX:
					return new Integer( getCv(row) );
				case ES_INDEX:
					return new Integer( getEs(row) );
				case SES_INDEX:
					return new Integer( getSes(row) );
				case SAS_INDEX:
					return new Integer( getSas(row) );
				case UAS_INDEX:
					return new Integer( getUas(row) );
				case AISS_INDEX:
					return new Integer( getAis(row) );
			}
		}
		catch( Exception e )
		{
			db.println ( "Error in getValueAt "+e );
			db.printStackTrace( e );
		}

		return null;
	}

	/**
	 * Sets the value in the cell at <code>columnIndex</code> and
	 * <code>rowIndex</code> to <code>aValue</code>.
	 *
	 * @param	aValue		 the new value
	 * @param	rowIndex	 the row whose value is to be changed
	 * @param	columnIndex 	 the column whose value is to be changed
	 */
	public void setValueAt( Object aValue, int rowIndex, int columnIndex )
	{
		try
		{
			if( db.on() )
				db.println( "Change in value "+rowIndex + " "+columnIndex );

			// Validation runs on the raw string form of the value before any parsing. If it throws
			// ProvisionError, the error is shown for the column's name and nothing is stored. A
			// null value fails here with a NullPointerException, which the generic catch logs.
			validatePmThresholds(pmType, model[rowIndex], thresholdType,
								 nearEnd, getColumnName(columnIndex),
								 aValue.toString() );
			// The value stays -1 when it is neither an Integer nor a String, so the negative check
			// below rejects it.
			int val	= -1;
			if( aValue instanceof Integer )
				val	= ((Integer)aValue).intValue();
			else if( aValue instanceof String )
				val	= Integer.parseInt( (String)aValue );

			// A negative entry such as -5 is logged with the trace of a new exception, and the
			// method returns without touching the row.
			if( val < 0 )
			{
				Exception e	= new Exception();
				db.println( "Error in setValueAt" );
				db.printStackTrace( e );
				return;
			}
			// The port column has no case, so an edit there stores nothing but still reaches the
			// dirty flag and the event below.
			switch( columnIndex )
			{
				case CV_INDEX:
					thresholdsVal[rowIndex].cv	= val;
					break;
				case ES_INDEX:
					thresholdsVal[rowIndex].es	= val;
					break;
				case SES_INDEX:
					thresholdsVal[rowIndex].ses	= val;
					break;
				case SAS_INDEX:
					thresholdsVal[rowIndex].sas	= val;
					break;
				case UAS_INDEX:
					thresholdsVal[rowIndex].uas	= val;
					break;
				case AISS_INDEX:
					thresholdsVal[rowIndex].ais	= val;
					break;
			}
			if( db.on() )
				db.println( "marking row dirty" );
			rowDirty[rowIndex]		= true;
			fireTableCellUpdated( rowIndex, columnIndex );
		}
		catch( java.lang.NumberFormatException exc )
		{
			// This is reached when a String passed validation but is not an integer, such as
			// "abc"; the row stays unchanged.
			db.severe( "NumberFormatException caught in setValueAt" );
			db.printStackTrace( exc );
		}
		catch( ProvisionError pe )
		{
			presentProvisionError( getColumnName(columnIndex), pe );
		}
		catch( Exception e )
		{
			db.severe( "Error in setValueAt "+e );
		}
	}

	private static final SDebug db	= new SDebug( "Ds3iPBitPmThresholdsTableModel" );
}
