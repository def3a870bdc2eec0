/*
 * Converts arrays of STS and VT failed path-roll records into lists of high-order and low-order
 * failed-roll model objects. Each record's from-path and to-path are resolved through the matching
 * path-definition factory against the given node, and the roll mode and error enums are stored as
 * their int values. Output keeps input order, and an empty array gives an empty list.
 */
package sellatix.cms.model;

import sellatix.cms.idl.SonetTopology.sStsFailedPathRoll;
import sellatix.cms.idl.SonetTopology.sVtFailedPathRoll;

import java.util.LinkedList;
import java.util.List;

public class FailedRollsFactory {
	public static List getIHoPathFailedRolls(NodeModelDelegate nmd, sStsFailedPathRoll[] pfr) {
		List l = new LinkedList();
		for (int i = 0; i < pfr.length; i++) {
			l.add(new HoPathFailedRoll(HoPathDefModelFactory.getIHoPathDef(nmd, pfr[i].rollFromPath),
					HoPathDefModelFactory.getIHoPathDef(nmd, pfr[i].rollToPath), pfr[i].rollMode.value(),
					pfr[i].rollError.value()));
		}
		return l;
	}

	public static List getILoPathFailedRolls(NodeModelDelegate nmd, sVtFailedPathRoll[] pfr) {
		List l = new LinkedList();
		for (int i = 0; i < pfr.length; i++) {
			l.add(new LoPathFailedRoll(LoDefModelFactory.getILoDef(nmd, pfr[i].rollFromPath),
					LoDefModelFactory.getILoDef(nmd, pfr[i].rollToPath), pfr[i].rollMode.value(),
					pfr[i].rollError.value()));
		}
		return l;
	}

}
