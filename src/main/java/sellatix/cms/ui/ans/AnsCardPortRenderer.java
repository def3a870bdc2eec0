/*
 * Renders ports in a Swing list as a label. Optics ports show their port number followed by the
 * line's port type in parentheses, other ports use EntityCellRenderer's port text, and anything
 * that is not a PortModel shows "N/A". The one label is returned for every cell, so each call
 * resets its text and colours.
 */
package sellatix.cms.ui.ans;

import sellatix.cms.model.OpticsPortModel;
import sellatix.cms.model.PortModel;
import sellatix.cms.ui.EntityCellRenderer;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

class AnsCardPortRenderer extends JLabel implements ListCellRenderer
{
	private final static String SEP = " ";
	private final static String OPEN  = "(";
	private final static String CLOSE = ")";
	
	public AnsCardPortRenderer()
	{
		this.setOpaque(true);
	}	

	public Component getListCellRendererComponent(JList list,
                                      			Object value,
                                      			int index,
                                      			boolean isSelected,
                                      			boolean cellHasFocus)
	{
		if (value instanceof PortModel)
		{
			// If building the text throws, the exception is dropped and the label keeps the text
			// from the cell it drew last.
			try
			{
				if (value instanceof OpticsPortModel)
				{
					OpticsPortModel port = (OpticsPortModel)value;
					
					StringBuffer label = new StringBuffer();
					label.append(port.getPort()).append(SEP).append(OPEN).append(port.getOpticsLineModel().getPortTypeString()).append(CLOSE);
					this.setText(label.toString());				
				}
				else
				{	
					PortModel port = (PortModel)value;
					EntityCellRenderer renderer = new EntityCellRenderer();
					this.setText(renderer.getPortString(port,false));
				}
			}
			catch (Exception e) {}
		}
		else
		{
			this.setText("N/A");	
		}
		
		this.setBackground( isSelected ? list.getSelectionBackground() : Color.white );
		this.setForeground( isSelected ? Color.white                   : Color.black );
		
		return this;
	}

}
