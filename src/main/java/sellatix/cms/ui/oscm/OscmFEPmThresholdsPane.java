/*
 * Shows far-end line PM thresholds using the table and data model of OscmLinePmThresholdsPane,
 * removing eight columns from the table view once the superclass constructor has returned.
 */
package sellatix.cms.ui.oscm;

import sellatix.cms.idl.Common.eIntervalType;
import sellatix.cms.idl.SonetMedia.sLineThresholds;
import sellatix.cms.model.TdmLineModel;
import sellatix.cms.ui.TabbedView;
import sellatix.util.EnumStrings;
import sellatix.util.SDebug;

import javax.swing.table.TableColumn;

/**
 * far end line PM thresholds pane; hides the columns that do not
 * apply here
 */
public class OscmFEPmThresholdsPane extends OscmLinePmThresholdsPane
{
	
	public OscmFEPmThresholdsPane(String name,
									TabbedView parent,
									TdmLineModel[] models,
									eIntervalType interval,
									boolean near_end)
	{
		super(name, parent, models, interval , near_end);
		initialize();
	}

	/**
	 *  make the columns we don't care about invisible
	 */
	protected void initialize()
	{
		// Data-model columns 6 to 13 are looked up by their header names and removed from the view
		// only, so the data model keeps them and model indexes stay the same. Removing by name
		// rather than by view index matters here, because each removal shifts the view index of
		// every column after it.
		try {

			TableColumn column;

			column = table.getColumn(dataModel.getColumnName(6));
			table.removeColumn(column);

			column = table.getColumn(dataModel.getColumnName(7));
			table.removeColumn(column);

			column = table.getColumn(dataModel.getColumnName(8));
			table.removeColumn(column);

			column = table.getColumn(dataModel.getColumnName(9));
			table.removeColumn(column);

			column = table.getColumn(dataModel.getColumnName(10));
			table.removeColumn(column);

			column = table.getColumn(dataModel.getColumnName(11));
			table.removeColumn(column);

			column = table.getColumn(dataModel.getColumnName(12));
			table.removeColumn(column);

			column = table.getColumn(dataModel.getColumnName(13));
			table.removeColumn(column);
		} catch (Exception err) {
			db.finer("Exception in initialize() " + err);
		}
	}

	/**
	 * Prints the CV, ES, SES, FC and UAS thresholds together with the near-end flag and the
	 * interval name, only when debugging is on.
	 */
	private void printThresholds(sLineThresholds thresh){
		if (db.on()) {
		db.println("Near End = " + nearEnd + " Interval Type = " + EnumStrings.getString(intervalType,intervalType.value()));
		db.println("===============================================");
		db.println("CV " + thresh.cv);
		db.println("ES " + thresh.es);
		db.println("SES " + thresh.ses);
		db.println("FC " + thresh.fc);
		db.println("UAS " + thresh.uas);
		db.println("===============================================");
		}

	}
	
	private static final SDebug db = new SDebug("SonetFEPmThresholds");
	
}
