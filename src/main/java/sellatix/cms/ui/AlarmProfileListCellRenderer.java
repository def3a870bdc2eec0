/*
 * Renders alarm profile names in a list, expanding an "Inherited" entry to name the parent profile
 * given at construction.
 */
package sellatix.cms.ui;

import java.awt.Color;
import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

public class AlarmProfileListCellRenderer extends DefaultListCellRenderer {
	private String parentString;
	
	public AlarmProfileListCellRenderer(String parentString) {
		super();
		
		this.parentString = parentString;
	}
	
	public Component getListCellRendererComponent(JList list, Object value, int index,
												  boolean isSelected, boolean cellHasFocus) {
		// Values must be Strings or the cast fails; selected rows get the list's selection
		// background with white text, others black text on the list background.
		setText(AlarmProfileTableCellRenderer.getProfileNameString((String)value, parentString));
		
		if (isSelected) {
			setBackground(list.getSelectionBackground());
			setForeground(Color.white);
		} else {
			setBackground(list.getBackground());
			setForeground(Color.black);
		}
		
		return this;
	}
}
