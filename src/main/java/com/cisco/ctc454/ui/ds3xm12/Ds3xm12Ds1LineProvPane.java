package com.cisco.ctc454.ui.ds3xm12;

import sellatix.cms.model.Attribute;
import sellatix.cms.model.Ds123LineModel;
import sellatix.cms.model.Ds3xmLineUpdate;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.ds123.Ds123LineProvPane;
import sellatix.cms.ui.ds123.Ds123LineTableModel;

import javax.swing.table.TableColumn;

/**
 * The Ds3xm12Ds1LineProvPane is responsible for displaying and editing
 * provisioning data for the Ds1 lines associated with the interface.
 */
public class Ds3xm12Ds1LineProvPane extends Ds123LineProvPane
{
    /**
     * Create an instance of the Ds3xm12Ds1LineProvPane class.  This pane
     * displays and allows editing of DS1 line provisioning attributes.
     *
     * @param name The name associated with the pane.
     * @param frame The parent tabbed frame.
     * @param lines The array of line models.
     * @param helpId The help id of the pane.
     */
    public Ds3xm12Ds1LineProvPane(String name, TabbedView frame,
        Ds123LineModel[] lines, CSHelpID helpId)
    {
        super(name, frame, lines, helpId);

        // Hides model columns by their name index. The table model itself keeps all its columns.
        TableColumn column = table.
            getColumn(Ds123LineTableModel.columnNames[12]);
        table.removeColumn(column);
        column = table.
            getColumn(Ds123LineTableModel.columnNames[2]);
        table.removeColumn(column);
        column = table.
            getColumn(Ds123LineTableModel.columnNames[6]);
        table.removeColumn(column);
        column = table.
            getColumn(Ds123LineTableModel.columnNames[5]);
        table.removeColumn(column);
        column = table.
            getColumn(Ds123LineTableModel.columnNames[11]);
        table.removeColumn(column);
        column = table.
            getColumn(Ds123LineTableModel.columnNames[9]);
        table.removeColumn(column);
    }
    protected Attribute[] getAttributeArray(Class clazz)
    {
        return getAttributeMap().
            getAttributeArray("DS3XM12DS1" +
                              '.' + clazz.getName());
    }
    protected Attribute[] getAttributeArray(String className)
    {
        return getAttributeMap().
            getAttributeArray("DS3XM12DS1"
                              + '.' + className);
    }
    protected Ds123LineTableModel getDataModel(Ds123LineModel[] models)
    {
      return new Ds3xm12Ds1LineTableModel(node, models);
    }
    /**
     * Returns false, telling the base pane these DS1 lines are not top-level line models.
     */
    protected boolean topLevelLineModel()
    {
           return false;
    }

    protected void refreshMyLines(Object arg)
    {
        if (arg instanceof Ds3xmLineUpdate)
        {
            Ds3xmLineUpdate gmup = (Ds3xmLineUpdate)arg;
            // Takes the DS1 subset from the update, not the aggregate.
            lineModels = gmup.getDs1s();
            numLines = lineModels.length;

            Ds3xm12Ds1LineTableModel myModel = (Ds3xm12Ds1LineTableModel) dataModel;
            myModel.refreshMyLines(lineModels);
        }
    }
}
