package sellatix.cms.ui.ether;

import sellatix.cms.model.PortModel;
import sellatix.cms.ui.EntityCellRenderer;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.LookAndFeel;
import javax.swing.table.TableCellRenderer;

//
// Table header renderer. This renderer forms the "Port ..." string based
// on the PortModel passed in as the value.
public class EtherPortTableHeaderRenderer extends JLabel implements TableCellRenderer {
	
	/**
	 * Takes colors, font and border from the current look and feel's table-header settings each
	 * time the UI is updated.
	 */
	public void updateUI() {
		super.updateUI();
	    LookAndFeel.installColorsAndFont( this, "TableHeader.background", "TableHeader.foreground", "TableHeader.font" );
	    LookAndFeel.installBorder( this, "TableHeader.cellBorder" );
	    setHorizontalAlignment( JLabel.CENTER );
	}
	
	//
	// get cell renderer component gets a PortModel and uses a EntityCellRenderer to determine
	// the port string for the table header. It sets the text and the tool tip text.
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int col) {
    	
    	// Only a PortModel yields a label such as "Port " followed by its port string. Anything
    	// else, including null, shows "?????" and keeps the previous tooltip.
    	if( (value != null) && (value instanceof PortModel) ) {
    		
    		PortModel portModel = (PortModel)value;

    		// get string for this port and set text. Add port to the string
    		EntityCellRenderer entityCellRenderer = new EntityCellRenderer();
    		setText( "Port " + entityCellRenderer.getPortString(portModel, false) );
    		setToolTipText("Port " + entityCellRenderer.getPortString(portModel, false));
    	}
    	else
    		setText("?????");
        return this;
    }
    
}
