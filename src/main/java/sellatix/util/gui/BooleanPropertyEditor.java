/*
 * Wraps one checkbox as a property editor whose value is the string "1" when checked and "0" when
 * not. User clicks call setDirty(true) through the item listener, while both setValue overloads
 * raise fromSetValue around the programmatic change so that loading a value does not mark the
 * editor dirty.
 */
package sellatix.util.gui;

import java.awt.BorderLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JCheckBox;

/**
 * A BooleanPropertyEditor displays a checkbox and returns "0" or "1"
 * depending on whether the checkbox has been checked or not.
 */
public class BooleanPropertyEditor extends AbstractPropertyEditor {
	private JCheckBox checkbox = new JCheckBox();
	private boolean fromSetValue = false;

	public BooleanPropertyEditor(String label) {
		init(label);
	}

	private void init(String label) {
		checkbox.setText(label);
		setLayout(new BorderLayout());
		add(checkbox, BorderLayout.CENTER);

		checkbox.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent ev) {
				// The flag is cleared after each event as well as in setValue, so only the next
				// user change after a load counts as an edit.
				if(!fromSetValue)
					setDirty(true);
				fromSetValue = false;
			}
		});
	}

	public Object getValue() {
		if(checkbox.isSelected())
			return("1");
		return("0");
	}

	public boolean getBooleanValue() {
		return checkbox.isSelected();
	}

	public void setValue(boolean value) {
		fromSetValue = true;
		checkbox.setSelected(value);
		fromSetValue = false;
	}

	public void setValue(Object value) {
		String val = (String)value;

		// A null value leaves the checkbox as it is; any string other than "1" unchecks it.
		if(val != null) {
			fromSetValue = true;
			if(val.equals("1"))
				checkbox.setSelected(true);
			else
				checkbox.setSelected(false);
			fromSetValue = false;
		}
	}

	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		checkbox.setEnabled(enabled);
	}
}
