/*
 * Threshold table model that changes only two things from its parent: the debug dump of line
 * thresholds and the column headings. The headings are six: a port column, a fixed "CV" column,
 * and four labels looked up by number in the node's TDM terminology, so the displayed text follows
 * whichever terminology the node uses.
 */
package com.cisco.ctc455.ui.stm1e;

import sellatix.cms.idl.Common.eIntervalType;
import sellatix.cms.idl.SonetMedia.sLineThresholds;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.TdmLineModel;
import sellatix.util.EnumStrings;
import sellatix.util.SDebug;
import sellatix.util.TDMTerminology;

public class E4MSPmThresholdsTableModel
	extends STM1E12MSPmThresholdsTableModel {
	public E4MSPmThresholdsTableModel(
		INodeModel nm,
		TdmLineModel[] lineModels,
		eIntervalType it,
		boolean nearEnd) {
		super(nm, lineModels, it, nearEnd);
	}

	protected void printThresholds(sLineThresholds th) {
		// Nothing is printed unless this class's debug channel is on.
		if (db.on()) {
			db.println(
				"Near End = "
					+ nearEnd
					+ " Interval Type = "
					+ EnumStrings.getString(
						intervalType,
						intervalType.value()));
			db.println("===============================================");
			db.println("ES " + th.es);
			db.println("SES " + th.ses);
			db.println("CV " + th.cv);
			db.println("UAS " + th.uas);
			db.println("BBE " + th.bbe);
			db.println("===============================================");
		}
	}

	protected void initColumnNames() {
		// port column followed by one column per threshold
		columnNames = new String[6];
		// If the terminology lookup throws, the exception is logged at finer level and the
		// unfilled slots stay null; the array still has six entries.
		try {
			TDMTerminology term = node.getTDMTerminology();
			columnNames[0] = "Port ";
		    columnNames[1] = "CV";
			columnNames[2] = term.getPmStat(5);
			columnNames[3] = term.getPmStat(2);
			columnNames[4] = term.getPmStat(3);
			columnNames[5] = term.getPmStat(9);

		} catch (Exception ex) {
			db.finer("Exception in initColumnNames() " + ex);
		}
	}

	private static final SDebug db = new SDebug("E4MSPmThresholdsTableMode");

}
