package sellatix.cms.ui.event;

import java.awt.event.MouseEvent;

import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

/**
 * Reacts to mouse clicks in the alarm, condition and history tables, typically by jumping to the
 * view of the clicked event's entity.
 */
public interface IEventPanelController {

    /**
     * @param me the click
     * @param jTable the table clicked
     * @param tableModel the model of the table, whose column 0 holds the row's event
     */
    void mouseClicked(MouseEvent me, JTable jTable, AbstractTableModel tableModel);
}
