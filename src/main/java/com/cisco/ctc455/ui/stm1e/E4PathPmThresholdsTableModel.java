/*
 * Path threshold table model that sets LAST_INDEX to 5 and builds six column headings. The slots
 * are filled out of order, but the final layout is Port, CV, then the terminology labels for 5, 2,
 * 3 and 9.
 */
package com.cisco.ctc455.ui.stm1e;

import sellatix.cms.idl.Common.eIntervalType;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.TdmHoModel;
import sellatix.util.SDebug;
import sellatix.util.TDMTerminology;

public class E4PathPmThresholdsTableModel
	extends STM1E12PathPmThresholdsTableModel {
	public E4PathPmThresholdsTableModel(
		INodeModel nm,
		TdmHoModel[] lineModels,
		eIntervalType it,
		boolean nearEnd) {
		super(nm, lineModels, it, nearEnd);
	}

	protected void initColumnNames() {
		// LAST_INDEX must be set first because the array length is taken from it: 5 + 1 = 6
		// columns.
		LAST_INDEX = 5;
		// port column followed by one column per threshold
		columnNames = new String[LAST_INDEX + 1];
		try {
			TDMTerminology term = node.getTDMTerminology();
			columnNames[0] = "Port ";
			columnNames[3] = term.getPmStat(2);
			columnNames[4] = term.getPmStat(3);
			columnNames[1] = "CV";
			columnNames[5] = term.getPmStat(9);
			columnNames[2] = term.getPmStat(5);

		} catch (Exception ex) {
			db.finer("Exception in initColumnNames() " + ex);
		}
	}

	private static final SDebug db = new SDebug("E4PathPmThresholdsTableModel");
}
