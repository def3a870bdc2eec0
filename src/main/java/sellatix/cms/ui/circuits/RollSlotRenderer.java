/*
 * Draws Swing list and table cells for slot values. When the value is an IEntityModel, the text
 * comes from its first child module, rendered by the entity cell renderer that the element factory
 * for that module's node creates. Any other value keeps the default renderer's text.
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

/**
 * Renders a slot by the text of its first module.
 */
public class RollSlotRenderer implements ListCellRenderer, TableCellRenderer {
  /**
   * One component per renderer is reused for every cell, which is the usual Swing pattern.
   */
  private DefaultListCellRenderer dlcr = new DefaultListCellRenderer();
  private DefaultTableCellRenderer dtcr = new DefaultTableCellRenderer();

  public RollSlotRenderer() {
    super();
  }

  public Component getListCellRendererComponent(JList list, Object value,
                                                int index, boolean isSelected,
                                                boolean cellHasFocus) {
    // Called first so selection colours, focus and default text are set; only the text is then
    // replaced.
    dlcr.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
    IModuleModel module = null;
    IEntityCellRenderer cellRenderer;
    if(value instanceof IEntityModel) {
      // The first child is cast to IModuleModel; a child of another type throws
      // ClassCastException.
      module = (IModuleModel) ((IEntityModel)value).getChildren().get(0);
      cellRenderer = ElementFactoryFinder.getElementFactory(module.getNodeModel()).createEntityCellRenderer(module);
      dlcr.setText(cellRenderer.getString(module, null));
    }
    return dlcr;
  }

  public Component getTableCellRendererComponent(JTable table, Object value,
                                                boolean isSelected, boolean hasFocus, int row, int column) {
    dtcr.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
    IModuleModel module = null;
    IEntityCellRenderer cellRenderer;
    if(value instanceof IEntityModel) {
      module = (IModuleModel) ((IEntityModel)value).getChildren().get(0);
      cellRenderer = ElementFactoryFinder.getElementFactory(module.getNodeModel()).createEntityCellRenderer(module);
      dtcr.setText(cellRenderer.getString(module, null));
    }
    return dtcr;
  }
}
