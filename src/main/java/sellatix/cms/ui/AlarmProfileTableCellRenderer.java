/*
 * Renders alarm profile names in table cells, naming the parent profile for an "Inherited" entry
 * and appending any per-row extra text a subclass supplies.
 */
package sellatix.cms.ui;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

public class AlarmProfileTableCellRenderer extends DefaultTableCellRenderer {
	private String parentString;
	
	public AlarmProfileTableCellRenderer(String parentString) {
		super();
		
		this.parentString = parentString;
	}
	
	/**
	 * With "Inherited" and parent "Default" this gives "Inherited from Default profile"; any other
	 * name, or a null argument, returns profileName unchanged.
	 */
	public static String getProfileNameString(String profileName, String parentProfileName) {
		String profileDisplay = profileName;
		if (profileName != null && parentProfileName != null) {
			if (profileName.equals("Inherited")) {
				profileDisplay = profileName + " from " + parentProfileName + " profile";
			}
		}
		return profileDisplay;
	}
	
	/**
	 * An empty result adds no suffix; subclasses can override this to append per-row text in
	 * parentheses.
	 */
	protected String getExtraText(JTable table, int row) {
		return "";
	}
	
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
												   boolean hasFocus, int row, int column) {
		String extraText = getExtraText(table, row);
		setText(getProfileNameString((String)value, parentString));
		if (extraText != null && extraText.length() > 0)
			setText(getText() + " (" + extraText + ")");
		
		return this;
	}
}
