/*
 * Keeps the SptNodes of a shortest-path tree in insertion order and logs each addition. contains
 * relies on SptNode.equals, which compares node id and path characteristics.
 */
package sellatix.cms.route;

import java.util.Iterator;
import java.util.LinkedList;

public class SptList {

	private LinkedList sptList;

	private RoutePrefs prefs;

	public SptList(RoutePrefs r) {
		sptList = new LinkedList();
		prefs = r;
	}

	protected void add(SptNode newNode) {
		prefs.getLog().getDebugLog().finest("SptList: Adding the "
				+ newNode.getNetElement().prettyString() + " to the SPT");
		sptList.add(newNode);
	}

	protected boolean contains(SptNode node) {
		return sptList.contains(node);
	}

	protected LinkedList getNeList() {
		LinkedList list = new LinkedList();
		Iterator iter = sptList.iterator();
		while (iter.hasNext()) {
			SptNode n = (SptNode) iter.next();
			list.add(n.getNetElement());
		}
		return list;
	}

	/**
	 * Returns the internal list itself, so any change a caller makes also changes this SptList.
	 */
	protected LinkedList getSptNodesList() {
		return sptList;
	}

}
