/*
 * Draws a two-row table header. Columns in a group of the column model share one heading across
 * their summed widths in the top row, with their own headings below, while ungrouped columns fill
 * both rows. The UI sizes the header at twice the tallest column heading.
 */
package sellatix.cms.ui;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.JComponent;
import javax.swing.plaf.basic.BasicTableHeaderUI;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

/**
 * Header of the squelch table: grouped columns show their group's heading above their own.
 */
public class SquelchTblHeader extends JTableHeader {

    public SquelchTblHeader(SquelchTblColumnModel columnModel) {
        super(columnModel);
        // A group heading runs from its first column's x over the group's summed width, so it only
        // lines up while grouped columns stay adjacent and in order.
        setReorderingAllowed(false);
    }

    public void updateUI() {
        setUI(new GroupHeaderUI());
    }

    /** Paints the group headings in an upper row and the column headings below them. */
    private static class GroupHeaderUI extends BasicTableHeaderUI {

        private int rowHeight() {
            int h = 0;
            for (int i = 0; i < header.getColumnModel().getColumnCount(); i++) {
                TableColumn col = header.getColumnModel().getColumn(i);
                h = Math.max(h, renderer(col).getPreferredSize().height);
            }
            return h;
        }

        private Component renderer(TableColumn col) {
            return cell(col.getHeaderValue(), col.getModelIndex());
        }

        private Component cell(Object value, int column) {
            TableCellRenderer r = header.getDefaultRenderer();
            return r.getTableCellRendererComponent(header.getTable(), value, false, false, -1, column);
        }

        public Dimension getPreferredSize(JComponent c) {
            Dimension d = super.getPreferredSize(c);
            // Two rows of the tallest heading, e.g. headings 18 pixels high give a 36-pixel
            // header.
            d.height = 2 * rowHeight();
            return d;
        }

        public void paint(Graphics g, JComponent c) {
            SquelchTblColumnModel cm = (SquelchTblColumnModel) header.getColumnModel();
            int h = header.getHeight();
            // Grouped headings take the lower part from half down, e.g. h 37 gives half 18 and a
            // 19-pixel lower row.
            int half = h / 2;
            for (int i = 0; i < cm.getColumnCount(); i++) {
                TableColumn col = cm.getColumn(i);
                Rectangle r = header.getHeaderRect(i);
                SquelchTblColumnGroup group = cm.getColumnGroup(col);
                if (group == null) {
                    paintCell(g, renderer(col), new Rectangle(r.x, 0, r.width, h));
                } else {
                    // The label is painted only once per group, at its first column.
                    if (group.getFirstColumn() == col) {
                        paintCell(g, cell(group.getLabel(), col.getModelIndex()),
                                new Rectangle(r.x, 0, group.getWidth(), half));
                    }
                    paintCell(g, renderer(col), new Rectangle(r.x, half, r.width, h - half));
                }
            }
        }

        private void paintCell(Graphics g, Component comp, Rectangle r) {
            // A null clip paints every cell; otherwise cells outside the clip are skipped.
            if (g.getClipBounds() == null || g.getClipBounds().intersects(r)) {
                rendererPane.paintComponent(g, comp, header, r.x, r.y, r.width, r.height, true);
            }
        }
    }
}
