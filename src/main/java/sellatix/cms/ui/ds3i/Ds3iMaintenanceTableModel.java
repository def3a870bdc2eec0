package sellatix.cms.ui.ds3i;

import sellatix.cms.model.Attribute;
import sellatix.cms.model.Ds123LineModel;
import sellatix.cms.model.ElementDefaults;
import sellatix.cms.model.INodeModel;
import sellatix.cms.ui.e13.E13LineMaintTableModel;
import sellatix.util.SDebug;

import java.util.ArrayList;
import java.util.List;

import org.omg.CORBA.UserException;

public class Ds3iMaintenanceTableModel 
        extends E13LineMaintTableModel 
{
	/**
	 * Per-line cache of inhibit loopback; null means not yet read from the line.
	 */
	protected Boolean inhibitLoopback[] = null;
	
	/**
	 * Must equal the position that setColumnNames appends "Inhibit Lbk" at, that is the base
	 * column count.
	 */
	protected static final int INHIBITLBK_INDEX = 7;

	private static final SDebug db = new SDebug("Ds3iMaintenanceTableModel");

	/** Constructor, allocates the per-line inhibit loopback cache.

  		@param lineModels 	array of LineModels; it is the raw line models before passing
                                       through JTable model.
  	*/
  	public Ds3iMaintenanceTableModel
  	( 
  		INodeModel node,
  		Ds123LineModel[] lineModels
  	) 
  	{
      		super(node,lineModels);

		// Sized to numLines from the base constructor, so it must come after super.
		inhibitLoopback = new Boolean[numLines];
  	}

	/**
   	 *  Return the class associated with the specified column.
   	 *  @param columnIndex 	which column are we querying.
   	 *  @return the class of the column. 
   	 */
	public Class getColumnClass(
        	int columnIndex
	) 
	{		
		switch (columnIndex) {
			case INHIBITLBK_INDEX:
				return Boolean.class;

			default:
				return super.getColumnClass(columnIndex);
		}
	}    

	protected void setColumnNames() {

		List l = new ArrayList();
		int i;

		for(i=0; i<columnNames.length; i++)
			l.add(columnNames[i]);
		
		l.add("Inhibit Lbk");

	        // Appends the extra column after the inherited names, so the inherited order is kept.
	        columnNames = (String[])l.toArray(new String[0]);
   	}

	protected Attribute getAttributeFor(
			String name,
			int value)
	{
		return ElementDefaults.getAttributeMap(
					getFramingType(),getTerms()).getAttributeForVal(
							"DS3I_LINE_CARD."+name,
							value);
	}

	/**
	 *  Return the target value at the specified row, column
	 *  @param row    which row in the JTable is being queried.
	 *  @param col    which col in the JTable is being queried.
	 *  @return the value of the specified row, column.      
	 */
	public Object getValueAt
	(
		int row,
		int col
	)
	{		
		if (col == Ds3iMaintenanceTableModel.INHIBITLBK_INDEX)
		{
			try 
			{
				return getInhibitLoopback(row);
			}
			catch (Exception e) 
			{
				db.println("Caught exception in getValueAt");
				SDebug.printStackTrace(e);
				return null;
			}
		} 
		else 
		{
			return super.getValueAt(row, col);
          	}		
	}

	/** Method called when a cell is being edited by the user.
	 *  @param value new value to set.
         *  @param row  which row in the JTable is being set.
         *  @param col  which column in the JTable is being set.
         */
	public void setValueAt
	(
		Object value,
		int row,
		int col   
	)
	{
		switch (col)
		{
			case Ds3iMaintenanceTableModel.INHIBITLBK_INDEX:
              			// Only the cache and dirty flag change here; the line is written later by
              			// the pane.
              			inhibitLoopback[row] = (Boolean)value;
              			isDirty[row][col] = true;
               			fireTableCellUpdated(row, col);
        			break;
			
			default:
        			super.setValueAt(value,row,col);
        			break;
        	}   
	}

	public Boolean getInhibitLoopback(int index) throws UserException
	{
  		// If for some reason the array isn't filled in
  		if ( inhibitLoopback[index] == null )
    		{
      			// Lazily filled from the line; a UserException from the line propagates to the
      			// caller.
      			inhibitLoopback[index] = new Boolean(model[index].getInhibitLoopback());
    		}

  		return inhibitLoopback[index];
	}

	public void refreshFromModel()
	{
		for ( int i = 0 ; i < numLines ; i ++ )
    		{
      			// Clearing the cache forces the next read to refetch from each line.
      			inhibitLoopback[i] = null;
    		}
    		super.refreshFromModel();
	}

	public String getColumnName
	(
  		int index
	)
	{
    		if (index == INHIBITLBK_INDEX)
      			return "Inhibit Lpbk";
    		else
      			return super.getColumnName(index);
	}

	public void refreshLineFromModel
	(
		int row
  	)
	{
    		// Clears only this row's cache so its next read refetches from the line.
    		inhibitLoopback[row] = null;
    		super.refreshLineFromModel(row);
  	}
}
