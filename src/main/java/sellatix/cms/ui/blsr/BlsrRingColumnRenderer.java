/*
 * Renders and sorts table cells for ring models. Each instance is bound at construction to one
 * column mode. getTableCellRendererComponent fills a reused label, or for the node list a text
 * area that wraps, from the BlsrRingModel passed as the cell value. compareColumn orders rows by
 * that same mode's field. createTableRenderers builds one renderer per column id in a layout row
 * through createBlsrRingColumnRenderer, which fixes each column's header text, width, sortability
 * and alignment.
 */
package sellatix.cms.ui.blsr;

import sellatix.cms.model.IRevertiveBehavior;
import sellatix.cms.model.NodeModel;
import sellatix.cms.model.blsr.BlsrNode;
import sellatix.cms.model.blsr.BlsrRingModel;
import sellatix.cms.ui.RevertiveBehaviorRenderer;
import sellatix.util.ComparisonUtil;
import sellatix.util.SDebug;
import sellatix.util.gui.row.AbstractColumnRenderer;
import sellatix.util.gui.row.ColumnRenderer;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.util.Iterator;
import java.util.TreeSet;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;

public class BlsrRingColumnRenderer extends AbstractColumnRenderer
{
	
/**
 * Column ids serve as the renderer mode and are the cases matched by the rendering, sorting and
 * factory switches.
 */
public static final int RING_NAME = 0;
public static final int RING_TYPE = 1;
public static final int LINE_RATE = 2;
public static final int RING_STATE = 3;
public static final int NODES_LIST = 4;
public static final int RING_REVERSION = 5;
public static final int SPAN_REVERSION = 6;

	
	/**
	 * Row index into columns; BY_NAME is the only row, so createTableRenderers returns null for
	 * any other index.
	 */
	static final int BY_NAME = 0;
	static final int columns[][] = {
		/* BY_NAME */{RING_NAME, RING_TYPE, LINE_RATE, RING_STATE, NODES_LIST, RING_REVERSION, SPAN_REVERSION}
	};

/** Render Components */

	private JLabel label;
	/**
	 * Used only by the NODES_LIST mode so that node names can wrap onto several lines.
	 */
	private JTextArea textArea;

/** Column Renderer Variables */

	private int mode;
	/**
	 * Pixel padding on the left and right only; the single static border is shared by every
	 * instance's label and text area.
	 */
	private static int EMPTY_BORDER_WIDTH = 2;
	private static EmptyBorder emptyBorder = new EmptyBorder(0,EMPTY_BORDER_WIDTH,0,EMPTY_BORDER_WIDTH);
	/**
	 * Scratch values for compareColumn; both are set to -1 before every reversion comparison, so
	 * their initial values are never read there.
	 */
	private  int reversionTime1 = -1;
    private  int reversionTime2 = -2;
    /**
     * Scratch holders for the two reversion settings being compared; they are overwritten on each
     * reversion comparison.
     */
    private  IRevertiveBehavior revertive1 = null;
    private  IRevertiveBehavior revertive2 = null;


/**
 *******************************************************************************
 * Debug variables 
 *******************************************************************************
 **/
	private static final SDebug db = new SDebug("BlsrRingColumnRenderer");

/**
 *******************************************************************************
 * Construct a single column renderer
 * @param mode Used to determine which data field to show and sort by
 * @param name Name of column (string that appears in header)
 * @param w Width of column that this renderer belongs to
 * @param s Sortable
 * @param alignment The horizontal alignment within the cell.
 * 		+	SwingConstants.CENTER (the default for image-only labels)
 * 		+	SwingConstants.LEFT
 * 		+	SwingConstants.RIGHT (the default for text-only labels)
 *******************************************************************************
 **/
	public BlsrRingColumnRenderer(int mode, String name, int w, boolean s, int alignment) {
		super(name, w, s, alignment);
		this.mode = mode;

	//Create a label in case its needed
		label = new JLabel();
		label.setHorizontalAlignment(alignment);
		// Top alignment keeps single-line text at the top of a row that the node list column has
		// made taller.
		label.setVerticalAlignment(SwingConstants.TOP);
		label.setOpaque(true);
		// deriveFont(Font.PLAIN) drops any bold style from the default font; the text area below
		// gets the same treatment.
		label.setFont(label.getFont().deriveFont(Font.PLAIN));
	//Create a text area in case it's needed
		textArea = new JTextArea();
		textArea.setOpaque(true);
		textArea.setFont(textArea.getFont().deriveFont(Font.PLAIN));
	//Set Empty Borders around each
		label.setBorder(emptyBorder);
		textArea.setBorder(emptyBorder);
		
	}

/**
 ***********************************************************************************************
 * Global data retrieval.
 *
 * @param 'table', the table being used
 * @param 'value', the content object that is simply typecasted (cast) to BlsrRingModel
 * @param 'isSelected'
 * @param 'hasFocus'
 * @param 'row', the row index
 * @param 'column', the column index in the model
 * @return Rendered JComponent (custom table cell renderer)
 ***********************************************************************************************
 **/
	
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
	{
		// Starts at zero and is only raised to the text area's preferred height, which then
		// becomes the row height.
		int contentHeight = 0;
		Component component = label;
        // The label is reused for every cell, so it is cleared first to keep an earlier cell's
        // text from showing.
        label.setText("");
        // The cell value must be a BlsrRingModel; any other type throws ClassCastException here.
        BlsrRingModel data = (BlsrRingModel)value;
        Color colorForeground = isSelected ? table.getSelectionForeground() : table.getForeground();
        Color colorBackground = isSelected ? table.getSelectionBackground() : table.getBackground();

        switch(mode) {
        	case (RING_NAME):
        		label.setText(data.getRingName());
        		break;
        	case (RING_TYPE):
        		label.setText(data.getBlsrRingInfo().getRingTypeString());
        		break;
        	case (LINE_RATE):
        		label.setText(data.getBlsrRingInfo().getRingSpeedString());
        		break;
        	case (RING_STATE):
        		label.setText(data.getStateString());
        		break;
        	case (NODES_LIST):
        		component = textArea;
        		int lastHeight = 0;
        		int lineLength = 0;
        		String contentString = "";
        		String currentLine = "";
        		
        		FontMetrics textAreaFontMetrics = textArea.getFontMetrics(textArea.getFont());
        		// The column argument is treated as a model index and mapped to its view position,
        		// whose current width bounds each wrapped line.
        		int columnViewIndex = table.convertColumnIndexToView(column);
        		int cellWidth = table.getColumnModel().getColumn(columnViewIndex).getWidth();
        		int heightOfString = 20;
        		BlsrNode blsrNodeArray[] = data.getBlsrNodes();
        		int nodeCount = blsrNodeArray.length;
        		// Sorting through a TreeSet with BlsrNodeComparator orders the nodes and keeps
        		// only one of any nodes the comparator reports as equal.
        		TreeSet nodeSet = new TreeSet(new BlsrNodeComparator());
        		
        		for (int i=0; i < blsrNodeArray.length; ++i) {
        			nodeSet.add(blsrNodeArray[i]);
        		}
        		
        		for (Iterator it=nodeSet.iterator() ; it.hasNext() ;) {
        			BlsrNode blsrNode = (BlsrNode)it.next();
        			
        			if (null != blsrNode) {
        				NodeModel nodeModel = blsrNode.getNodeModel();
        				
        				if(null != nodeModel) {
							currentLine = nodeModel.getName() + "(" + blsrNode.getNodeId() + ")";
                            // The ", " separator is added only while another node follows, so the
                            // last entry has no trailing comma.
                            if (it.hasNext()) {
                                currentLine = currentLine + ", ";
                            }
        				}
        			}
        			// lastHeight actually holds the pixel width already used on the current line.
        			// With cellWidth 180 and three entries 70 wide, the first two give 70 then
        			// 140, and the third would make 210, so it starts a new line and lastHeight
        			// becomes 70.
        			lineLength = textAreaFontMetrics.stringWidth(currentLine);
        			// An entry wider than the whole cell is put on its own line followed by a
        			// break, and the width count restarts at zero for the next entry.
        			if (lineLength > cellWidth) {
        				contentString = contentString + currentLine + "\n";
        				lastHeight = 0;
        				continue;
        			} else if ((lastHeight + lineLength) > cellWidth) {
        				contentString = contentString + "\n" + currentLine;
        				lastHeight = lineLength;
        			} else {
        				contentString = contentString + currentLine;
        				lastHeight = lastHeight + lineLength;
        			}
        		}
 
        		textArea.setText(contentString);
        		break;
        	case (RING_REVERSION):
        		IRevertiveBehavior revertive = data.getBlsrRingInfo().getRingReversion();
				if( null == revertive) {
					label.setText("");
				} else {
					label.setText(RevertiveBehaviorRenderer.getString(revertive));
				} 
				break;
        	case (SPAN_REVERSION):
        		revertive = data.getBlsrRingInfo().getSpanReversion();
        		if( null == revertive) {
        			label.setText("");
        		} else {
        			label.setText(RevertiveBehaviorRenderer.getString(revertive));
        		}
        		break;
        	default:
            	label.setText("INVALID!!!");
                break;
        }

        
        component.setForeground(colorForeground);
        component.setBackground(colorBackground);

        if (component == textArea) {
        	int newHeight = 0;
        	
            // The preferred height grows with the number of "\n"-separated lines built above.
            newHeight = textArea.getPreferredSize().height;
            if (newHeight > contentHeight) {
            	contentHeight = newHeight;
            }

            int cvrow = table.getRowHeight(row);
            // setRowHeight is called only when the height differs, because changing it relayouts
            // and repaints the table, and the repaint calls this renderer again. The row height
            // follows the node list alone, so it can also shrink a row.
            if (cvrow != contentHeight) {
            	if (db.on) {
            		db.println("Changing table row height from " +
					   cvrow + " to " + contentHeight);
            	}
            	table.setRowHeight(row, contentHeight);
            }
        }
        
        return component;
    }

 /**
 ***********************************************************************************************
 * Comparator for the table data renderer.
 *
 * @param o1 First Object to compare
 * @param o2 Second Object to compare
 * @param mode Unused; the field compared is chosen by this renderer's mode
 * @return negative is 'o1' is less than 'o2', postive otherwise (0 if equal)
 ***********************************************************************************************
 **/

 	public int compareColumn(Object o1, Object o2, int mode) {
 		// The mode parameter is ignored; this.mode picks the field. Unknown modes return 0, which
 		// leaves rows unordered.
 		int result = 0;
 		BlsrRingModel value1 = (BlsrRingModel) o1;
 		BlsrRingModel value2 = (BlsrRingModel) o2;

 		switch(this.mode) {
 			case (RING_NAME):
 				// Plain String ordering, case-sensitive; a null ring name throws
 				// NullPointerException.
 				result = value1.getRingName().compareTo(value2.getRingName());
 				break;
 			case (RING_TYPE):
 				result = ComparisonUtil.compare(value1.getBlsrRingInfo().getRingType(),value2.getBlsrRingInfo().getRingType());
 				break;
 			case (LINE_RATE):
 				result = ComparisonUtil.compare(value1.getBlsrRingInfo().getRingSpeed(),value2.getBlsrRingInfo().getRingSpeed());
 				break;
 			case (RING_STATE):
 				result = ComparisonUtil.compare(value1.getState(),value2.getState());
 				break;
 			case (NODES_LIST):
 				// Node lists are ordered by how many nodes they hold, not by their names.
 				result = ComparisonUtil.compare(value1.getBlsrNodes().length,value2.getBlsrNodes().length);
				break;
 			case (RING_REVERSION):
 				revertive1 = value1.getBlsrRingInfo().getRingReversion();
				revertive2 = value2.getBlsrRingInfo().getRingReversion();
				 // The sort key is the reversion time only when the reversion mode is 2; a null
				 // setting or any other mode gets the same key of -1.
				 reversionTime1 = -1;
		         reversionTime2 = -1;
				if( revertive1 != null && revertive1.getReversionMode() == 2) {
		             reversionTime1 = revertive1.getReversionTime();
		         }
				if( revertive2 != null && revertive2.getReversionMode() == 2) {
		             reversionTime2 = revertive2.getReversionTime();
		         }
				result = ComparisonUtil.compare(reversionTime1,reversionTime2);
				break;
			case (SPAN_REVERSION):
				revertive1 = value1.getBlsrRingInfo().getSpanReversion();
				revertive2 = value2.getBlsrRingInfo().getSpanReversion();
				 reversionTime1 = -1;
		         reversionTime2 = -1;
				if( revertive1 != null && revertive1.getReversionMode() == 2) {
		             reversionTime1 = revertive1.getReversionTime();
		         }
				if( revertive2 != null && revertive2.getReversionMode() == 2) {
		             reversionTime2 = revertive2.getReversionTime();
		         }
				result = ComparisonUtil.compare(reversionTime1,reversionTime2);
				break;
 			default:
 				// Logged only when debugging is on; the result stays 0.
 				if(db.on) db.println("Unknown column number (mode) is: " + this.mode );
                break;
 		}
 		return result;
 	}	
 	
 	
 
 	


/********************************************************************************/
/*									Ring Column Data												*/
/********************************************************************************/

 
 static ColumnRenderer[] createTableRenderers(int which) {
	ColumnRenderer[] crs = null;

	// An out-of-range layout index gives null instead of an exception, so callers must check for
	// it.
	if ((which < 0) || (which >= columns.length)) {
		return null;
	}
	// One renderer per column id in the chosen layout row, in the row's order, which becomes the
	// table's column order.
	crs = new ColumnRenderer[columns[which].length];
	
	for (int i = 0; i < crs.length; ++i) {
		crs[i] = createBlsrRingColumnRenderer(columns[which][i]);
	}

	return (crs);
}

/**
 ***********************************************************************************************
 * Create the renderer for a single column
 *
 * @param which Which column
 * @return ColumnRenderer for the specified column
 ***********************************************************************************************
 **/
 
public static ColumnRenderer createBlsrRingColumnRenderer(int which) {
	String name = null;

	// These defaults survive only in the default case, which adds the "ERROR" header and left
	// alignment for an unknown column id.
	int w = 90;
	boolean sortable = false;
	int alignment = SwingConstants.CENTER;
	

	switch(which) {
	case RING_NAME:
		name = "Ring Name";
		w = 70;
		sortable = true;
		break;
	case RING_TYPE:
		name = "Ring Type";
		w = 70;
		sortable = true;
		break;
	case LINE_RATE:
		name = "Line Rate";
		w = 60;
		sortable = true;
		break;
	case RING_STATE:
		name = "Status";
		w = 55;
		sortable = true;
		break;
	case NODES_LIST:
		name = "Nodes";
		w = 180;
		sortable = true;
		break;
	case RING_REVERSION:
		name = "Ring Reversion";
		w = 120;
		sortable = true;
		break;
	case SPAN_REVERSION:
		name = "Span Reversion";
		w = 120;
		sortable = true;
		break;
	default:
		name = "ERROR";
		alignment = SwingConstants.LEFT;
		break;
	}

	// The column id becomes the renderer's mode, so the same id picks both the displayed field and
	// the sort field.
	return new BlsrRingColumnRenderer(which, name, w, sortable, alignment);
  }
}
