/*
 * Turns squelch table rows read from the node into ISquelchTblEntry objects. Each row's east and
 * west VT-group lists become maps from LO number to LoSquelchTblEntry, and these maps go into a
 * SquelchTblEntry with the four STS entries. When debug output is on, the node IDs and map
 * contents are printed along the way.
 */
package sellatix.cms.model;

import sellatix.cms.idl.SonetTopology.sSquelchTblEntry;
import sellatix.cms.idl.SonetTopology.sSquelchTblVtEntry;
import sellatix.cms.idl.SonetTopology.sSquelchTblVtGroupEntry;
import sellatix.util.HoLoFactory;
import sellatix.util.ILoNum;
import sellatix.util.SDebug;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

final public class SquelchTblEntryFactory {

	private SquelchTblEntryFactory() {
		// do nothing
	}

	/**
	 * Builds both LO maps first, so the debug output and the new entry share the same map objects.
	 */
	public static ISquelchTblEntry getSquelchTblEntry(
			sSquelchTblEntry squelchTblInfoEntry) {

		Map eastLoSquelchMap = getLoSquelchTblEntry( squelchTblInfoEntry.eastVtGroupSquelchList );
		Map westLoSquelchMap = getLoSquelchTblEntry( squelchTblInfoEntry.westVtGroupSquelchList );

		if (db.on()) {
			db.println("eastStsSource = " + squelchTblInfoEntry.eastStsSource.nodeId);
			db.println("eastStsDestination = " + squelchTblInfoEntry.eastStsDestination.nodeId);
			db.println("westStsSource = " + squelchTblInfoEntry.westStsSource.nodeId);
			db.println("westStsDestination = " + squelchTblInfoEntry.westStsDestination.nodeId);

			db.println("<EastLoSource>");
			// Keys come out in TreeMap order, so the printed lines are sorted by LO number.
			Set keySet = eastLoSquelchMap.keySet();
			Iterator iter = keySet.iterator();
			while (iter.hasNext()) {
				ILoNum loNum = (ILoNum) iter.next();
				LoSquelchTblEntry loSquelchTblEntry = (LoSquelchTblEntry) eastLoSquelchMap.get(loNum);
				db.println(loNum + ", " + loSquelchTblEntry);
			}

			db.println("<WestLoSource>");
			keySet = westLoSquelchMap.keySet();
			iter = keySet.iterator();
			while (iter.hasNext()) {
				ILoNum loNum = (ILoNum) iter.next();
				LoSquelchTblEntry loSquelchTblEntry = (LoSquelchTblEntry) westLoSquelchMap.get(loNum);
				db.println(loNum + ", " + loSquelchTblEntry);
			}
		}

		return new SquelchTblEntry(
				squelchTblInfoEntry.eastStsSource,
				squelchTblInfoEntry.eastStsDestination,
				squelchTblInfoEntry.westStsSource,
				squelchTblInfoEntry.westStsDestination,
				eastLoSquelchMap, westLoSquelchMap);
		}

 	/**
 	 * Group position i and VT position j, both counted from 0, become the LO number's group and
 	 * member counted from 1. For example, the third VT of the first group, i = 0 and j = 2, gets
 	 * group 1, member 3. The circuit size comes from the group's VT width.
 	 */
 	public static Map getLoSquelchTblEntry(
											sSquelchTblVtGroupEntry[] vtgEntries) {
												TreeMap loTblEntries = new TreeMap();

												if(db.on()) db.println("vtgEntries length = " + vtgEntries.length);

												// An empty group list gives an empty map, never
												// null.
												if(vtgEntries.length == 0) return( loTblEntries );

												for (int i = 0; i < vtgEntries.length; i++) {
													sSquelchTblVtGroupEntry vtgEntry = vtgEntries[i];

													// groups of vt width 4 are skipped
													if (vtgEntry.vtWidth.value() != 4) {
														if(db.on()) db.println("vt width=" + vtgEntry.vtWidth.value());
														ICircuitSize size = CircuitSize.width2sizeOfLoCircuit(vtgEntry.vtWidth.value());
														sSquelchTblVtEntry vtEntries[] = vtgEntry.vtSquelchList;
														for (int j = 0; j < vtEntries.length; j++) {
															sSquelchTblVtEntry vtEntry = vtEntries[j];
															ILoNum loNum = HoLoFactory.
																			  createSonetLoNum(
																				  size,
																				  (i + 1),
																				  (j + 1));
															// An LO number produced twice keeps the later entry,
															// because put replaces the earlier value.
															loTblEntries.put(loNum, new LoSquelchTblEntry(vtEntry));
														}
													}
												}

												if(db.on()) db.println("map size=" + loTblEntries.size());
												return (loTblEntries);
											}

	/**
	 * A null array gives an empty array. Otherwise the output has the same length and order as the
	 * input.
	 */
	public static ISquelchTblEntry[] getSquelchTblEntryArray(
										sSquelchTblEntry[] squelchTblInfo) {

		if (squelchTblInfo == null) {
			return new ISquelchTblEntry[0];
		}

		ISquelchTblEntry squelchTblInfoArray[] = new ISquelchTblEntry[squelchTblInfo.length];

		for (int i = 0; i < squelchTblInfo.length; i++) {
			if (db.on()) db.println("--- sts[" + (i + 1) + "] ---");

			ISquelchTblEntry sts1SquelchTblInfo = getSquelchTblEntry(
					squelchTblInfo[i]);
			squelchTblInfoArray[i] = sts1SquelchTblInfo;
		}

		return squelchTblInfoArray;
	}

	 /**
	  * Shared debug channel that every static method reads.
	  */
	 protected final static SDebug db = new SDebug("SquelchTblEntryFactory");
}
