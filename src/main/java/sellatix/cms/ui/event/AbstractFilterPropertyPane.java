/*
 * Saves and restores the values of property editors in a Preferences object for a pane on a filter
 * property sheet, and keeps a reference to the EventFilter it was given. store writes an editor's
 * value under a section and a name, then fires a change keyed by that name. load reads a value
 * back into an editor. Both methods use an array path for StringArrayPropertyEditor and a plain
 * string path for all other editors. The listener callbacks here have empty bodies.
 */
package sellatix.cms.ui.event;

import sellatix.cms.model.event.EventFilter;
import sellatix.util.Debug;
import sellatix.util.Preferences;
import sellatix.util.gui.AbstractPropertyEditor;
import sellatix.util.gui.AbstractPropertyPane;
import sellatix.util.gui.AbstractPropertySheet;
import sellatix.util.gui.StringArrayPropertyEditor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.beans.PropertyChangeEvent;

@SuppressWarnings("serial")
public class AbstractFilterPropertyPane extends AbstractPropertyPane
	implements MouseListener, ItemListener, ActionListener {
	private static Debug db = new Debug("AbstractFilterPropertyPane");

	protected Preferences prefs;
	protected EventFilter eventFilter = null;

	public AbstractFilterPropertyPane(
		String name,
		AbstractPropertySheet parent,
		Preferences prefs,
		EventFilter eventFilter) {

		super(name, parent);
		this.prefs = prefs;
		this.eventFilter = eventFilter;
	}

	public void store(String section, String name,
		AbstractPropertyEditor editor) {

		// In the array branch, every exception (including a failed cast or a failed write) is
		// swallowed, so control still reaches the change notification below.
		if (editor instanceof StringArrayPropertyEditor) {
			try {
				prefs.setPropertyArray(section, name,
					(String[])((StringArrayPropertyEditor)editor).getValue());
				if (db.on) {
					String[] val = (String[])((StringArrayPropertyEditor)editor).getValue();
					String tempStr = "";
					// Joins the values with commas only for the debug line; for example, {"a","b"}
					// prints as "a,b".
					for (int i = 0; i < val.length; i++) {
						tempStr += val[i].toString();
						if (i != val.length - 1)
							tempStr += ",";
					}
					db.println("firing property changed for " + section + "." + name + " value = " + tempStr);
				}
			} catch (Exception ex) {}

		} else {
			// This branch is not inside the try, so a non-String value throws a ClassCastException
			// to the caller and no change is fired.
			prefs.setProperty(section, name, (String)editor.getValue());
			if (db.on)
				db.println("firing property changed for " + section + "." + name + " value = " +
					(String)editor.getValue());
		}

		// Listeners get only the property name, not the section.
		prefs.firePropertyChange(name);
	}

	/**
	 * Array editors read from this pane's prefs with a null default; plain editors fall back to
	 * defaultVal.
	 */
	public void load(String section, String name,
		AbstractPropertyEditor ed, String defaultVal) {

		if (ed instanceof StringArrayPropertyEditor) {
			// If reading or setting fails, the exception is swallowed and the editor keeps
			// whatever value it held before.
			try {
				String[] val = prefs.getPropertyArray(
					section, name, null);
				((StringArrayPropertyEditor)ed).setValue(val);

			} catch (Exception ex) {}

		} else {
			String str = "";
			ed.setValue(prefs.getProperty(section, name, defaultVal));
		}
	}

	public void propertyChange(PropertyChangeEvent evt) {
		super.propertyChange(evt);
	}

	public void actionPerformed(ActionEvent ev) {

	}

	public void itemStateChanged(ItemEvent ev) {

	}

	public void mouseClicked(MouseEvent ev) {

	}

	public void mouseEntered(MouseEvent ev) {

	}

	public void mouseExited(MouseEvent ev) {

	}

	public void mousePressed(MouseEvent ev) {

	}

	public void mouseReleased(MouseEvent ev) {

	}

}
