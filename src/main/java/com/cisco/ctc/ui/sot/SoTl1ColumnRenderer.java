/*
 * Draws and sorts the cells of an 11-column table whose row objects are
 * SoTl1DataSource.TunnelEntry instances. createTableRenderers builds one renderer per column index
 * through createColumnRenderer, which fixes each column's header, width, resizability and
 * alignment. Each renderer formats a cell by switching on the table's column index and filling one
 * reused JLabel. compareColumn orders two entries on the same column for sorting.
 */
package com.cisco.ctc.ui.sot;

import sellatix.util.ComparisonUtil;
import sellatix.util.gui.row.AbstractColumnRenderer;
import sellatix.util.gui.row.ColumnRenderer;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;

public class SoTl1ColumnRenderer
    extends AbstractColumnRenderer
{
    /**
     * Column indices, shared by the render, compare and factory switches; each must equal the
     * renderer's position in the array built by createTableRenderers.
     */
    private static final int PNETID = 0;
    private static final int GNEHOST = 1;
    private static final int TL1PORT = 2;
    private static final int TL1ENC = 3;
    private static final int GNETID = 4;
    private static final int STATE = 5;
    private static final int PNEIP = 6;
    private static final int SOCKETS = 7;
    private static final int RETRIES = 8;
    private static final int RX = 9;
    private static final int TX = 10;
    /**
     * Number of columns; it sizes the renderer array.
     */
    private static final int NB_COLS = 11;
    /**
     * Background for selected rows; all other rows are drawn on white.
     */
    private static final Color SEL_BG = new Color(205,205,255);
    
    /**
     * One label per renderer, reconfigured and returned for every cell, so each call must set all
     * of its text, tooltip and colors again.
     */
    private JLabel label;

    public SoTl1ColumnRenderer(String title, int width, boolean resizable, int alignment)
    {
        super(title, width, resizable, alignment);
        
        label = new JLabel();
        label.setHorizontalAlignment(alignment);
        label.setVerticalAlignment(SwingConstants.TOP);
        // Opaque, so the background set for each cell is actually painted; 2 pixels of side
        // padding keep text off the grid lines.
        label.setOpaque(true);
        label.setForeground(Color.black);
        Font font = label.getFont();
        int style = Font.PLAIN;
        font = font.deriveFont(style);
        label.setFont(font);
        label.setBorder(BorderFactory.createEmptyBorder(0,2,0,2));
    }

    /**
     * Picks the text by column number. Count columns stay blank unless the value is above zero;
     * for example, an Rx of 0 shows nothing and 1532 shows "1532". Entries without a tunnel
     * therefore show empty count cells, and a null GNE TID also shows as blank.
     */
    public Component getTableCellRendererComponent(JTable table, Object obj, boolean isSelected, boolean hasFocus,
            int row, int column)
    {
        String text = "";
        String tip = null;
        SoTl1DataSource.TunnelEntry e = (SoTl1DataSource.TunnelEntry) obj;

        Color fg = table.getForeground();
        Color bg = isSelected ? SEL_BG : Color.white;
        
        switch (column)
        {
        case PNETID:
            text = e.getPneTid();
            break;
        case GNEHOST:
            text = e.getGneHost();
            break;
        case TL1PORT:
            text = Integer.toString(e.getGnePort());
            break;
        case TL1ENC:
            text = e.getEncoding();
            break;
        case GNETID:
            String s = e.getGneTid();
            if (s != null) {
                text = e.getGneTid();
            }
            break;
        case STATE:
            text = e.getState();
            break;
        case PNEIP:
            text = e.getPneIp();
            break;
        case SOCKETS:
            int sockets = e.getSockets();
            if (sockets > 0) {
                text = Integer.toString(sockets);
            }
            break;
        case RETRIES:
            int r = e.getRetries();
            if (r > 0) {
                text = Integer.toString(r);
            }
            break;
        case RX:
            long rx = e.getRx();
            if (rx > 0) {
                text = Long.toString(rx);
            }
            break;
        case TX:
            long tx = e.getTx();
            if (tx > 0) {
                text = Long.toString(tx);
            }
            break;
        default:
        }

        // Every property is reset on each call because the same label serves all cells.
        label.setText(text);
        label.setToolTipText(tip);
        label.setForeground(fg);
        label.setBackground(bg);
        
        return label;
    }

    public int compareColumn(Object o1, Object o2, int column)
    {
        int ret = 0;
        SoTl1DataSource.TunnelEntry e1 = (SoTl1DataSource.TunnelEntry)o1;
        SoTl1DataSource.TunnelEntry e2 = (SoTl1DataSource.TunnelEntry)o2;
        
        switch (column)
        {
        case PNETID:
            ret = e1.getPneTid().compareTo(e2.getPneTid());
            break;
        case GNEHOST:
            ret = e1.getGneHost().compareTo(e2.getGneHost());
            break;
        case TL1PORT:
            ret = ComparisonUtil.compare(e1.getGnePort(),e2.getGnePort());
            break;
        case TL1ENC:
            ret = e1.getEncoding().compareTo(e2.getEncoding());
            break;
        case GNETID:
            String s1 = e1.getGneTid();
            String s2 = e2.getGneTid();
            if (s1 == null) {
                s1 = "";
            }
            if (s2 == null) {
                s2 = "";
            }
            ret = s1.compareTo(s2);
            break;
        case STATE:
            ret = e1.getState().compareTo(e2.getState());
            break;
        case PNEIP:
            ret = e1.getPneIp().compareTo(e2.getPneIp());
            break;
        case SOCKETS:
            ret = ComparisonUtil.compare(e1.getSockets(), e2.getSockets());
            break;
        case RETRIES:
            ret = ComparisonUtil.compare(e1.getRetries(), e2.getRetries());
            break;
        case RX:
            ret = ComparisonUtil.compare(e1.getRx(), e2.getRx());
            break;
        case TX:
            ret = ComparisonUtil.compare(e1.getTx(), e2.getTx());
            break;
        }
        return ret;
    }

    /**
     * Builds renderers for indices 0 through 10, in column order.
     */
    static ColumnRenderer[] createTableRenderers()
    {
        ColumnRenderer[] renderers = new ColumnRenderer[NB_COLS];
        for (int i = 0; i < renderers.length; i++)
        {
            renderers[i] = createColumnRenderer(i);
        }
        return renderers;
    }

    /**
     * Columns are resizable and left-aligned unless a case overrides this. Widths range from 50
     * for Retries to 110 for the two TID columns.
     */
    public static ColumnRenderer createColumnRenderer(int column)
    {
        String header;
        int size;
        boolean resizable = true;
        int align = SwingConstants.LEFT;
        
        switch (column)
        {
        case PNETID:
            header = "Far End TID";
            size = 110;
            break;
        case GNEHOST:
            header = "GNE Host";
            size = 80;
            break;
        case TL1PORT:
            header = "Port";
            size = 60;
            resizable = false;
            align = SwingConstants.CENTER;
            break;
        case TL1ENC:
            header = "TL1 Encoding";
            size = 90;
            break;
        case GNETID:
            header = "GNE TID";
            size = 110;
            break;
        case STATE:
            header = "State";
            size = 90;
            align = SwingConstants.CENTER;
            break;
        case PNEIP:
            header = "Far End IP";
            size = 90;
            align = SwingConstants.CENTER;
            break;
        case SOCKETS:
            header = "Sockets";
            size = 60;
            resizable = false;
            align = SwingConstants.CENTER;
            break;
        case RETRIES:
        // default shares the Retries case, so any index outside 0–10 gets the Retries header,
        // width and alignment.
        default:
            header = "Retries";
            size = 50;
            resizable = false;
            align = SwingConstants.CENTER;
            break;
        case RX:
            header = "Rx Bytes";
            size = 70;
            resizable = false;
            align = SwingConstants.RIGHT;
            break;
        case TX:
            header = "Tx Bytes";
            size = 70;
            resizable = false;
            align = SwingConstants.RIGHT;
            break;
        }
        
        return new SoTl1ColumnRenderer(header, size, resizable, align);
    }
}
