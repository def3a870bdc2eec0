/*
 * Supplies the cell renderers and sort comparison for a three-column table of optical links: From,
 * To and State. Each row value is an OptLinkModel. The From and To cells show a readable endpoint
 * name built from the node model and port, the State cell shows the link's state string, and the
 * text colour follows the state. createTableRenderers builds one renderer per column through
 * createColumnRenderer, and compareColumn orders rows by the raw endpoint numbers or the state
 * value.
 */
package sellatix.cms.ui.ans;

import sellatix.cms.model.AbstractCmsNoSuchEntityException;
import sellatix.cms.model.AttributeMaps;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.OptLinkModel;
import sellatix.cms.model.OpticsPortModel;
import sellatix.cms.model.PortModel;
import sellatix.cms.ui.EntityCellRenderer;
import sellatix.util.ComparisonUtil;
import sellatix.util.gui.row.AbstractColumnRenderer;
import sellatix.util.gui.row.ColumnRenderer;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;

public class AnsConnColumnRenderer extends AbstractColumnRenderer  {
     
    /**
     * Column indexes shared by rendering, comparison and renderer creation; they must stay 0, 1
     * and 2 to match COLUMN_NO.
     */
    public static final int PATCH_FROM = 0;
    public static final int PATCH_TO = 1;
    public static final int PATCH_STAT = 2;
    
    private final static int COLUMN_NO = 3;
    
	private final static String OPEN = "(";
	private final static String CLOSE = ")";
	private final static String COMMA = ",";
	private final static String SPACE = " ";	
    
    private static AttributeMaps attributeMap = new AttributeMaps();
    private static final String OPT_LINK_STAT_KEY = "OpticalLinkStatusKey";
    
    private final static EntityCellRenderer renderer = new EntityCellRenderer();
    
    
    private JLabel label;
    /**
     * Indexed by the link state's value minus one, so state values 1, 2 and 3 give black, blue and
     * red; any other value is out of range.
     */
    private Color[] status_color = {Color.black, Color.blue, Color.red};
		     
    /**
     * Constructor
     * @param label label to show
     * @param width max column width
     * @param sortable true if allows sort
     * @param align the alignment
     */     
    public AnsConnColumnRenderer(String label, int width, boolean sortable, int align ) 
    {
        super(label,width,sortable,align);
        
        // custom label
        this.label = new JLabel();
        // The one label built here is reused for every cell this renderer draws, with its text
        // aligned to the top of the cell.
        this.label.setHorizontalAlignment(align);
        this.label.setVerticalAlignment(SwingConstants.TOP);
        this.label.setOpaque(true);
        
               
        this.label.setForeground(Color.black);
        this.label.setFont( this.label.getFont().deriveFont(Font.PLAIN));                            

    }
    
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
		
		Component item = label;
		
		String st = "N/A";
		OptLinkModel m;
		try
		{	
			// A value that is not an OptLinkModel leaves an empty label, and the colours from the
			// last cell drawn stay as they were.
			m = (OptLinkModel)value;
		}
		catch (Exception e)
		{
			
			label.setText("");
			return item;
		}
		
		switch (column)
		{
			case PATCH_FROM:
				try
				{	
					// If the port cannot be found, the cell keeps the default "N/A" text.
					st = getPatchName(( NodeModelDelegate ) m.getNodeModel(), 
				                      m.getFromPortModel());
				}
				catch (AbstractCmsNoSuchEntityException e) {}
				
				break;	
		
			case PATCH_TO:
				try
				{
					st = getPatchName(( NodeModelDelegate ) m.getNodeModel(), 
				                  	  m.getToPortModel());	
				}
				catch (AbstractCmsNoSuchEntityException e) {}				
				
				break;

			case PATCH_STAT:

				st = m.getOptLnkStateString();
				break;

	        default: 
	                break;
        }

        label.setText(st);            	
		
		
		// set appropriate colors for selected
		Color c = isSelected ? table.getSelectionBackground() : table.getBackground();
		// Unselected rows take the colour of the link state: for a state value of 2 the index is
		// 1, which is blue.
		Color cv = isSelected ? table.getSelectionForeground() : status_color[m.getOptLnkState().value()-1];

		item.setBackground(c); 
		item.setForeground(cv);
		
		return item;
    }	


    /**
     * Builds an endpoint name such as "Shelf 2,Slot 5 (type),Port 3 (port type)". The shelf part
     * appears only for a multishelf node, and non-optics ports use EntityCellRenderer's text after
     * "Port ".
     */
    private String getPatchName(NodeModelDelegate controller, PortModel pm)
    {
		StringBuffer label = new StringBuffer(50);
		
		if ( controller.isMultishelf() )
		{
		    // We need to print the card as well as the shelf id
		    label.append("Shelf ").append( pm.getShelfId()).append( COMMA );
		}	
		
		label.append("Slot ").append(pm.getSlot()).append(SPACE).append( OPEN );
		label.append( pm.getModuleModel().getEqTypeName());
		label.append(CLOSE).append(COMMA);	
		
		label.append("Port ");
		
	    if (pm instanceof OpticsPortModel)
	    {
	    	try
	    	{
	    		label.append( pm.getPort() ).append(SPACE).append( OPEN );
		    	label.append( ((OpticsPortModel)pm).getOpticsLineModel().getPortTypeString());
		    	label.append( CLOSE );
	    	}
	    	catch (Exception e)
	    	{
	    		// If reading the optics line fails after the port number was written, "N/A" is
	    		// appended to whatever part is already there.
	    		label.append("N/A");
	    	}
	    }
	    else    	
	    	if (pm instanceof PortModel)
	    	{
		    	EntityCellRenderer renderer = new EntityCellRenderer(); 
		    	label.append( renderer.getPortString( pm, false ) ); 
	    	}
	    	
       return label.toString();  
    }	



    /**
     * A Comparator which compare two Objects in the column
     * @param o1 First object to compare
     * @param o2 Second object to compare
     * @param col the column number
     * @return negative, zero or positive depending if o1 less than, equals, or greater than o2
     */     
    public int compareColumn( Object o1, Object o2, int col ) 
    {
        
	    // An unknown column leaves cmp at 0, so the rows compare equal; From and To compare the
	    // links' endpoint numbers, not the displayed names.
	    int cmp = 0;
        
        // Both objects must be OptLinkModel rows, or the cast throws.
        OptLinkModel first = (OptLinkModel)o1;
        OptLinkModel second = (OptLinkModel)o2;              
        
        switch ( col ) {
        	case PATCH_FROM:
		        cmp = ComparisonUtil.compare(first.getFrom(),second.getFrom());            
				break;
			case PATCH_TO:
		        cmp = ComparisonUtil.compare(first.getTo(),second.getTo());            
				break;			
			case PATCH_STAT:
		        cmp = ComparisonUtil.compare(first.getOptLnkState().value(),second.getOptLnkState().value());            
                break;
            default:
                break;
        }
        
        return cmp;
    }    
            
    
   /**
    * Factory Method to create array of ColumnRenderers for use when constructing a SortableRowTableModel
    * @return ColumnRenderer[] with one renderer per column
    */
    static ColumnRenderer[] createTableRenderers() {
        // Index i of the array is the renderer for column i.
        ColumnRenderer[] ret = new ColumnRenderer[COLUMN_NO];
        for( int i=0;i<ret.length;i++) ret[i] = createColumnRenderer( i );
        return ret;
    }

    /**
     *  Create a new AnsConnColumnRenderer for column i
     */
    public static ColumnRenderer createColumnRenderer(int i) {
        String label;
        int width;
        boolean sortable;
        int alignment;
        switch(i) {
	        case PATCH_FROM:
            	label = "From";
            	width = 400;
            	sortable = true;
            	alignment = SwingConstants.LEFT;
            	break;
    	    case PATCH_TO:
    	    	label = "To";
            	width = 400;
            	sortable = true;
            	alignment = SwingConstants.LEFT;
            	break; 	
            case PATCH_STAT:
            	label = "State";
            	width = 120;
            	sortable = true;
            	alignment = SwingConstants.LEFT;
            	break; 	               	                   
            default:
                // Any index outside 0 to 2 yields a narrow, unsortable column headed "???".
                label = "???";
                width = 20;
                sortable = false;
                alignment = SwingConstants.LEFT;
                break;
        }
        
        return new AnsConnColumnRenderer(label,width,sortable,alignment);
    }


    public static AttributeMaps getTopologyAttributeMaps()
    {
        // The map is one static instance shared by all callers; this class only creates and
        // returns it.
        return attributeMap;
    }  




}
