/*
 * Supplies the follow, display and log hooks of an AbstractObjectSizer. It stops at models, debug
 * objects and UI, Swing, AWT, event and JacORB classes, and it logs indented output through the
 * given KDebug.
 */
package sellatix.cms.model;

import sellatix.util.AbstractObjectSizer;
import sellatix.util.KDebug;
import sellatix.util.Preferences;
import sellatix.util.SortableProperties;

public class ModelSizer extends AbstractObjectSizer {

	KDebug db;

	public ModelSizer(int depth, boolean followFinals, boolean followStatics, KDebug db) {
		super(depth, followFinals, followStatics);
		this.db = db;
	} // Constructor

	public ModelSizer(KDebug db) {
		this.db = db;
	} // Constructor

	protected boolean doFollow(Object obj) {
		if (obj == null)
			return false;
		// Models and KDebug objects are never followed; other objects are then checked against the
		// excluded class-name prefixes.
		boolean rtn = (!(obj instanceof IModel)) && (!(obj instanceof KDebug));
		if (rtn) {
			String clsName = obj.getClass().getName();
			if (clsName.startsWith("sellatix.cms.ui.") || clsName.startsWith("javax.swing.") || clsName.startsWith("java.awt.") ||
				clsName.startsWith("sellatix.cms.model.event.") || clsName.startsWith("sellatix.cms.model.EventDispatcher") ||
				clsName.startsWith("org.jacorb.")) {
				rtn = false;
			}
		}
		return rtn;
	}

	protected String displayFormat(Object obj) {
		String sDisplay;
		if (obj == null) {
			sDisplay = "null";
		} else {
			String cls = obj.getClass().getName();
			if ((obj instanceof Preferences) || (obj instanceof KDebug) || (obj instanceof SortableProperties)) {
				sDisplay = cls + "...";
			} else if (cls.startsWith("java.util.")) {
				// java.util classes get null rather than their toString text.
				sDisplay = null;
			} else {
				sDisplay = obj.toString();
			}
		}
		return sDisplay;
	} // displayFormat

	protected void log(String msg) {
		int indent = getLevel();
		// Indent is four spaces per level; messages deeper than level 10 are dropped.
		if (indent > 10)
			return;
		StringBuffer buf = new StringBuffer();
		for (int ii = 0; ii < indent; ii++) {
			buf.append("    ");
		}
		buf.append(msg);
		db.display(buf.toString());
	} // log

} // class ModelSizer
