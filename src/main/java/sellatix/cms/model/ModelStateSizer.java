/*
 * Supplies the follow, display and log hooks of an AbstractObjectSizer. Only models, KDebug
 * objects and JacORB or sellatix.util.orb classes are excluded, so UI and event objects are still
 * followed; output is indented through the given KDebug.
 */
package sellatix.cms.model;

import sellatix.util.AbstractObjectSizer;
import sellatix.util.KDebug;
import sellatix.util.Preferences;
import sellatix.util.SortableProperties;

public class ModelStateSizer extends AbstractObjectSizer {

	KDebug db;

	public ModelStateSizer(int depth, boolean followFinals, boolean followStatics, KDebug db) {
		super(depth, followFinals, followStatics);
		this.db = db;
	} // Constructor

	public ModelStateSizer(KDebug db) {
		// Defaults to depth 4 and follows neither final nor static fields.
		super(4, false, false);
		this.db = db;
	} // Constructor

	protected boolean doFollow(Object obj) {
		if (obj == null)
			return false;
		boolean rtn = (!(obj instanceof IModel)) && (!(obj instanceof KDebug));
		if (rtn) {
			String clsName = obj.getClass().getName();
			// These prefixes have no trailing dot, so any class name that begins with either text
			// is excluded.
			if (clsName.startsWith("org.jacorb") || clsName.startsWith("sellatix.util.orb")) {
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
		// Same indenting as the display: four spaces per level, and nothing is logged past level
		// 10.
		if (indent > 10)
			return;
		StringBuffer buf = new StringBuffer();
		for (int ii = 0; ii < indent; ii++) {
			buf.append("    ");
		}
		buf.append(msg);
		db.display(buf.toString());
	} // log

} // class ModelStateSizer
