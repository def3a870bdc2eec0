/*
 * Adds to the alarm profile cell's text a count of the entities that override the profile, read
 * from a ShelfProvAlarmsTableModel behind the table.
 */
package sellatix.cms.ui.shelf;

import sellatix.cms.ui.AlarmProfileTableCellRenderer;
import sellatix.util.PluralisationUtil;

import javax.swing.JTable;
import javax.swing.table.TableModel;

/**
 *  Alarm profile cell renderer that adds the number of overriding
 *  entities, which it gets out of the table model.
 */
public class ShelfAlarmProfileTableCellRenderer
extends AlarmProfileTableCellRenderer
{
	private String overriddenEntityKind;

	public ShelfAlarmProfileTableCellRenderer(String shelfOrNode)
	{
		super(shelfOrNode);

		// "Shelf" or "Node" counts ports; any other value counts shelf components.
		overriddenEntityKind = (shelfOrNode.equals("Shelf") || shelfOrNode.equals("Node")) ? "port" : "shelf component";
	}


	public String getExtraText(JTable table, int row)
	{
		String retval = super.getExtraText(table, row);
        
        TableModel model = table.getModel();
        if (    model instanceof ShelfProvAlarmsTableModel)
        {
            ShelfProvAlarmsTableModel shelfTable = (ShelfProvAlarmsTableModel)model;
            int nPortsOverridden = shelfTable.getNumOverriddenPorts(row);
            // Example: a count of 1 appends "1 port overrides this profile", and a count of 3
            // appends 3, the pluralised kind, then "override this profile". Zero adds nothing, and
            // other table models keep only the base text.
            if (nPortsOverridden == 1)
                retval += ("1 " +
                           PluralisationUtil.pluralise(overriddenEntityKind, nPortsOverridden) +
                           " overrides this profile");			
            else if (nPortsOverridden > 1)
                retval += (String.valueOf(nPortsOverridden) + " " + 
                           PluralisationUtil.pluralise(overriddenEntityKind, nPortsOverridden) + 
                           " override this profile");
        }
        
        return retval;
	}
}
