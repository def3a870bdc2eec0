/*
 * Renders entity models in list and table cells by delegating to one shared default Swing renderer
 * of each kind and then replacing the cell text when the value is an IEntityModel. In a list the
 * text is the entity's port; in a table it is the string from the entity cell renderer that the
 * element factory for the node creates for the entity's first child module. Any other value keeps
 * the default text, and the same component instances are reused for every cell.
 */
package sellatix.cms.ui.circuits;

import sellatix.cms.loader.ElementFactoryFinder;
import sellatix.cms.model.IEntityModel;
import sellatix.cms.model.IModuleModel;
import sellatix.cms.ui.IEntityCellRenderer;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.ListCellRenderer;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;

/** Renders entity models as port labels in lists and by their first
 * module in tables. */
public class RollPortRenderer implements ListCellRenderer, TableCellRenderer 
{
    private DefaultListCellRenderer dlcr = new DefaultListCellRenderer();
    private DefaultTableCellRenderer dtcr = new DefaultTableCellRenderer();

    public Component getListCellRendererComponent(
        JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) 
    {

        // The default renderer is called first so that selection and focus colours are applied
        // before the text is replaced.
        dlcr.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
        String label = null;

        if (value instanceof IEntityModel) 
        {
            IEntityModel ckt = (IEntityModel) value;
            // Concatenating with "" turns the port value into text whatever its type.
            label = "" + ckt.getPort();

            dlcr.setText(label);
        }

        return dlcr;
    }

    public Component getTableCellRendererComponent(
        JTable jTable, 
        Object value, 
        boolean isSelected, 
        boolean hasFocus, 
        int row, 
        int column) 
    {
        dtcr.getTableCellRendererComponent(jTable, value, isSelected, hasFocus, row, column);

        if (value instanceof IEntityModel) 
        {
            IEntityModel ckt = (IEntityModel) value;
            // Expects at least one child and treats the first child as an IModuleModel; an entity
            // with no children makes get(0) throw.
            IModuleModel mod = (IModuleModel) ckt.getChildren().get(0);
            IEntityCellRenderer renderer = 
                ElementFactoryFinder.getElementFactory(mod.getNodeModel()).createEntityCellRenderer(mod);
            // Passes null as the second argument of getString.
            String displayString = renderer.getString(mod, null);

            dtcr.setText(displayString);
        }

        return dtcr;
    }
}
