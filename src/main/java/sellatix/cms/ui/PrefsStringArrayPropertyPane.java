/*
 * Wraps one string-list editor in a bordered single-column grid and passes load, store, values and
 * the dirty flag through to it. Callers choose the preference section and key on each load or
 * store.
 */
package sellatix.cms.ui;

import sellatix.util.Preferences;
import sellatix.util.gui.AbstractPropertySheet;
import sellatix.util.gui.StringArrayPropertyEditor;

import java.awt.GridLayout;

import javax.swing.BorderFactory;

/**
 * Implements an abstract prefs property pane where the main component is a
 * StringArrayPropertyEditor
 */
public class PrefsStringArrayPropertyPane extends AbstractPrefsPropertyPane {

	private StringArrayPropertyEditor sape;

	public PrefsStringArrayPropertyPane(String name,
			AbstractPropertySheet parent, Preferences prefs) {
		// Defaults: "Members:" title, 5 visible rows, no status button, port and timeout 0.
		this(name, parent, prefs, "Members:", 5, null, 0, 0);
	}

	public PrefsStringArrayPropertyPane(String which,
			AbstractPropertySheet sheet, Preferences prefs, String title,
			int visibleCnt, String statusBtnTitle, int port, int timeout) {
		super(which, sheet, prefs);

		this.setLayout(new GridLayout(0, 1));
		this.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));

		sape = new StringArrayPropertyEditor(title, statusBtnTitle, port,
				timeout);
		sape.setVisibleRowCount(visibleCnt);

		this.add(sape);
	}

	public void store(String section, String key) {
		this.store(section, key, sape);
	}

	public void load(String section, String key) {
		this.load(section, key, sape);
	}

	public void setValues(String[] values) {
		this.sape.setValue(values);
	}

	public String[] getValues() {
		Object vals = this.sape.getValue();
		// Returns an empty array whenever the editor's value is not a String[], including null.
		String[] ret = new String[0];
		if (vals instanceof String[])
			ret = (String[]) vals;
		return ret;
	}

	public void setDirty(boolean dirty) {
		this.sape.setDirty(dirty);
	}

	public boolean isDirty() {
		return sape.isDirty();
	}
}
