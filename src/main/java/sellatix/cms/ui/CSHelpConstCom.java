/*
 * Declares named context-sensitive help ids for alarm, condition and history filter panes, user
 * creation and software maintenance selection. Each id is built from a string equal to its field
 * name, and the ICSHelpConst interface is implemented so that its members are available here too.
 */
package sellatix.cms.ui;

import sellatix.util.ICSHelpConst;

public class CSHelpConstCom implements ICSHelpConst {

	public static final CSHelpID AlarmFilterGeneralPane =
			new CSHelpID("AlarmFilterGeneralPane");

	public static final CSHelpID AlarmFilterConditionPane =
			new CSHelpID("AlarmFilterConditionPane");

	public static final CSHelpID ConditionFilterGeneralPane =
			new CSHelpID("ConditionFilterGeneralPane");

	public static final CSHelpID ConditionFilterConditionPane =
			new CSHelpID("ConditionFilterConditionPane");

	public static final CSHelpID HistoryFilterGeneralPane =
			new CSHelpID("HistoryFilterGeneralPane");

	public static final CSHelpID HistoryFilterConditionPane =
			new CSHelpID("HistoryFilterConditionPane");

	public static final CSHelpID UserCreationDialog =
			new CSHelpID("UserCreationDialog");
 
	public static final CSHelpID SoftMaintSelDialog =
			new CSHelpID("SoftMaintSelDialog");
}
