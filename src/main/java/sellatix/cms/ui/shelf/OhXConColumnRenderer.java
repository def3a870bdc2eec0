/*
 * Renders and sorts the columns of the cross-connection table. Each renderer instance is bound to
 * one column index, its mode, and reads the matching value from an OhXConnectionRowObject.
 * createColumnRenderers builds one renderer per column from the parallel name and width arrays.
 * When a row lookup throws one of the CMS exceptions, the cell is left blank and the rows compare
 * as equal.
 */
package sellatix.cms.ui.shelf;

import sellatix.cms.model.AbstractCmsIOException;
import sellatix.cms.model.AbstractCmsNoSuchEntityException;
import sellatix.cms.ui.helper.PortHelper;
import sellatix.util.ComparisonUtil;
import sellatix.util.SDebug;
import sellatix.util.gui.row.AbstractColumnRenderer;
import sellatix.util.gui.row.ColumnRenderer;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;

public class OhXConColumnRenderer extends AbstractColumnRenderer 
{
	/**
	 * These column indices are also positions in columnNames and columnWidths, and the mode values
	 * that both switches test, so all three must stay in step.
	 */
	private static final int SLOT_A = 0;
	private static final int PORT_A = 1;
	private static final int TYPE_A = 2;
	private static final int SLOT_B = 3;
	private static final int PORT_B = 4;
	private static final int TYPE_B = 5;
	private static final int CIRCUIT_NAME = 6;
	private static final int CIRCUIT_TYPE = 7;
	
	private static final String[] columnNames = { "Slot A", "Port A",
												  "Type A", "Slot B",
												  "Port B", "Type B", 
												  "Circuit Name", 
												  "Circuit Type" };
		
	private static final int numColumns = columnNames.length;
	/**
	 * Widths are indexed like columnNames; createColumnRenderers reads numColumns entries, so a
	 * shorter array would throw ArrayIndexOutOfBoundsException.
	 */
	private static final int[] columnWidths = new int[] { 45, 45 , 100,
												   		 45, 45 , 100,
														 140, 130 };
	/**
	 * Pads each cell 5 pixels on the left and 2 on the right, with no vertical padding.
	 */
	private static final EmptyBorder emptyBorder = new EmptyBorder( 0, 5, 0, 2 );
													    
	/**
	 * One label is reused for every cell this renderer paints, so colours and text must be reset
	 * on each call.
	 */
	private JLabel			label;
	/**
	 * Selects which column this renderer shows; it is one of the index constants above.
	 */
	private int				mode;
	private static final SDebug db = new SDebug(OhXConnectionPane.db,"OhXConColumnRenderer"); 

	public OhXConColumnRenderer( int mode, String name, int width, 
							     boolean sort, int alignment ) 
	{
		super( name , width , sort , alignment );
		this.mode = mode;
		label = new JLabel();
		// Uses the alignment field inherited from AbstractColumnRenderer, which the super call was
		// given.
		label.setHorizontalAlignment( this.alignment );
		// JLabel is transparent by default, so without this the selection background would not be
		// painted.
		label.setOpaque( true );
		label.setBorder( emptyBorder );
	}
	
	public Component getTableCellRendererComponent (JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) 
	{
		// set up selection-dependent fg/bg colors
		label.setForeground( isSelected ? table.getSelectionForeground() : table.getForeground() );
		label.setBackground( isSelected ? table.getSelectionBackground() : table.getBackground() );
		// The table value is the whole row object, not a single cell value; any other type throws
		// ClassCastException here.
		OhXConnectionRowObject rowObject = (OhXConnectionRowObject)value;
		
		if( rowObject == null ) 
		{
			label.setText( "<null info>" );
			return label;
		}
		
		// The text stays empty if mode matches no case or a getter throws, so the cell shows
		// blank.
		String txt = "";
		try
		{
			switch( mode ) 
			{
				case SLOT_A: 
					// The slot is shown in decimal; for example, slot 3 becomes "3".
					txt = new Integer( rowObject.getInputSlot() ).toString();
					break;
	
				case PORT_A: 
					txt = PortHelper.getConcatenatedString( rowObject.getInputPortNum() );
					break;
					
				case TYPE_A: 
					txt = rowObject.getInputChannelType();
					break;
	
				case SLOT_B: 
					txt = new Integer( rowObject.getOutputSlot() ).toString();
					break;
	
				case PORT_B: 
					txt = PortHelper.getConcatenatedString( rowObject.getOutputPortNum() );
					break;
					
				case TYPE_B: 
					txt = rowObject.getOutputChannelType();
					break;
	
				case CIRCUIT_NAME: 
					txt = rowObject.getName();
					break;
			
				case CIRCUIT_TYPE: 
					txt = rowObject.getCircuitType();
					break;
			}
		}
		catch( AbstractCmsNoSuchEntityException ex )
		{
			// The warning is logged only when debugging is on; AbstractCmsIOException is dropped
			// silently, and both leave txt empty.
			if( db.on() )
				db.warning("Caught exception in OhXConColumnRenderer.getTableCellRendererComponent()");
		}
		catch( AbstractCmsIOException ex ) {}
		
        label.setText( txt );
        return label;		
    }
	
	/**
	 * Passes each loop index as the mode, so renderer i shows column i; every column is sortable
	 * and left-aligned.
	 */
	public static ColumnRenderer[] createColumnRenderers() 
	{
		ColumnRenderer[] cr = new ColumnRenderer[numColumns];
		for( int i = 0; i < numColumns; ++i ) 
		{
			cr[ i ] = new OhXConColumnRenderer( i, columnNames[ i ], 
												   columnWidths[ i ], 
												   true , SwingConstants.LEFT );
		}
		return cr;
	}
	
	/**
	 * A null o1 sorts before anything; otherwise, a null o2 sorts after.
	 */
	public int compareColumn( Object o1, Object o2, int column ) 
	{
		int val=0;
		if( o1==null ) return -1;
		if( o2==null ) return 1;
		OhXConnectionRowObject ro1 = (OhXConnectionRowObject)o1;
		OhXConnectionRowObject ro2 = (OhXConnectionRowObject)o2;
		
		try
		{
			switch( column ) 
			{
				case SLOT_A:
					// The sign of the difference gives the order; for example, slots 2 and 5 give
					// -3, so slot 2 sorts first.
					val = ro1.getInputSlot() - ro2.getInputSlot();
					break;
					
				case PORT_A:
					val = ComparisonUtil.compare( ro1.getInputPortNum(), ro2.getInputPortNum() );
					break;
					
				case TYPE_A:
					// String.compareTo orders the type names lexicographically and is
					// case-sensitive.
					val = ro1.getInputChannelType().compareTo( ro2.getInputChannelType() );
					break;

				case SLOT_B:
					val = ro1.getOutputSlot() - ro2.getOutputSlot();
					break;
					
				case PORT_B:
					val = ComparisonUtil.compare( ro1.getOutputPortNum(), ro2.getOutputPortNum() );
					break;
					
				case TYPE_B:
					val = ro1.getOutputChannelType().compareTo( ro2.getOutputChannelType() );
					break;

				case CIRCUIT_NAME:
					val = ro1.getName().compareTo( ro2.getName() );
					break;
						
				case CIRCUIT_TYPE:
					val = ro1.getCircuitType().compareTo( ro2.getCircuitType() );
					break;
			}
		}
		catch( AbstractCmsNoSuchEntityException ex )
		{
			// On an exception val stays 0, so the two rows are treated as equal for this column.
			if( db.on() )
				db.warning("Caught exception in OhXConColumnRenderer.compareColumn()");
		}
		catch( AbstractCmsIOException ex ) {}
		return val;		
	}
}
