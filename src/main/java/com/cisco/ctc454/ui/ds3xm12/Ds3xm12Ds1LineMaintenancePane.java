package com.cisco.ctc454.ui.ds3xm12;

import sellatix.cms.model.Attribute;
import sellatix.cms.model.Ds123LineModel;
import sellatix.cms.model.Ds3xmLineUpdate;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.ds123.Ds123LineMaintTableModel;
import sellatix.cms.ui.ds3xm.Ds3xmDs1LineMaintenancePane;
import sellatix.util.SDebug;

/**
 * The LineMaintenancePane is responsible for displaying maintenance data for
 * lines associated with this interface.
 */
public class Ds3xm12Ds1LineMaintenancePane extends Ds3xmDs1LineMaintenancePane
{

    /**
     * Create an instance of the Ds3xm12Ds1LineMaintenancePane class.  This
     * pane is used to display DS1 line maintenance.
     *
     * @param name The name associated with the pane.
     * @param window The parent tabbed view.
     * @param lines The array of line models for this interface.
     */
    public Ds3xm12Ds1LineMaintenancePane(String name, TabbedView window,
        Ds123LineModel[] lines )
    {
        super(name, window, lines);
    }

    /**
     * Return the table model to use for this pane.
     */
    protected Ds123LineMaintTableModel getDataModel()
    {
        // Uses the DS3XM12-specific table so attribute lookups use the DS3XM12DS1 key.
        return new Ds3xm12Ds1MaintenanceTableModel(node, lineModels);
    }
    protected Attribute[] getAttributeArray(Class clazz)
    {
        return getAttributeMap().
            getAttributeArray("DS3XM12DS1" +
                              '.' + clazz.getName());
    }

    /**
     * Other update types are ignored. Both lineModels and the table model are replaced so that row
     * counts stay consistent.
     */
    protected void refreshMyLines(Object arg)
    {
        if (arg instanceof Ds3xmLineUpdate)
        {
            Ds3xmLineUpdate gmup = (Ds3xmLineUpdate) arg;
            lineModels = gmup.getDs1s();
            numLines = lineModels.length;

            // Assumes getDataModel produced this type.
            Ds3xm12Ds1MaintenanceTableModel myModel = (Ds3xm12Ds1MaintenanceTableModel) dataModel;
            myModel.refreshMyLines(lineModels);
        }
    }

    private static final SDebug db = new SDebug("Ds3xm12Ds1LineMaintenance");
}
