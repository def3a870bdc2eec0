/*
 * Renders and sorts the five columns of a table whose rows are VlanStpEntry objects: a selection
 * check mark, the item type, the circuit name or slot/port, the spanning tree id, and the VLAN
 * list. createTableRenderers makes one renderer per column through createColumnRenderer, which
 * sets title, width, sortability and alignment. Each renderer reuses one label for its text cells,
 * while all instances share a single check-mark label for selected rows. Selected rows get a light
 * blue background in every column, and VLAN lists get an HTML tooltip, line-broken when long.
 */
package sellatix.cms.ui.vlan;

import sellatix.cms.model.IVlanModel;
import sellatix.cms.ui.helper.PortHelper;
import sellatix.util.gui.row.AbstractColumnRenderer;
import sellatix.util.gui.row.ColumnRenderer;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.util.StringTokenizer;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;

public class VlanStpColumnRenderer
extends AbstractColumnRenderer{

    /**
     * Model column indexes, used both for rendering and for sorting; COLUMN_NO is how many columns
     * createTableRenderers builds.
     */
    private static final int SEL = 0;
    private static final int ITEM_TYPE = 1;
    private static final int ITEM_NAME = 2;
    private static final int STP_ID = 3;
    private static final int VLANS = 4;
    private static final int COLUMN_NO = 5;

    private static final String CK_IMG_PATH = "/images/" + "check_blue.gif";
    private static final ImageIcon CK_IMG = new ImageIcon(
        sellatix.cms.ui.vlan.VlanStpColumnRenderer.class.getResource(CK_IMG_PATH), "true");
    private static final Color SEL_BG = new Color(205, 205, 255);

    /**
     * One label shared by every renderer instance; it is made opaque once so that the background
     * color set on it is painted.
     */
    private static final JLabel CHECKED = new JLabel(CK_IMG);

    static {
        CHECKED.setOpaque(true);
    }

    /**
     * Reused for every text cell this renderer draws, so its text, tooltip and colors are reset on
     * each call.
     */
    private JLabel label = new JLabel();

    private static final int      MAX_TT_LINES    = 6;
    private static final int      MAX_TT_LINE_LENGTH   = 70;

    
    public VlanStpColumnRenderer( String title, int width, boolean sortable, int alignment ){
        super(title, width, sortable, alignment);
        label.setHorizontalAlignment( alignment );
        label.setVerticalAlignment( SwingConstants.TOP );
        label.setOpaque( true );
        label.setForeground(Color.black);
        label.setFont( label.getFont().deriveFont( Font.PLAIN ) );
    }

    public Component getTableCellRendererComponent( 
        JTable table, Object value, 
        boolean isSelected, boolean hasFocus, 
        int row, int column )
    {
        Component c = null;
        String itemStr = "";
        String itemTT = null;
        c = label;
        VlanStpEntry entry = ((VlanStpEntry)value);
        Color fg = table.getForeground();
        Color bg = entry.isSelected() ? SEL_BG : Color.white;

        // The pane may take the selection column out of view: the cell's column is its model column.
        switch(table.convertColumnIndexToModel(column)){
        // Unselected rows fall through to the shared text label with empty text, leaving a blank
        // cell.
        case VlanStpColumnRenderer.SEL:   if(entry.isSelected())    c = CHECKED;
                                break;
        case VlanStpColumnRenderer.ITEM_TYPE: itemStr = entry.getType(); break;
        case VlanStpColumnRenderer.ITEM_NAME: itemStr = entry.getName();
                                // Entries without a name are shown by position, for example "slot
                                // 3 / port " followed by PortHelper's port string.
                                if(itemStr == null){
                                    itemStr = "slot " + entry.getSlot() + " / port " + PortHelper.getConcatenatedString(entry.getPort());
                                }
                                break;
        // Ids of zero or less show "n/a" with an explanatory tooltip instead of the number.
        case VlanStpColumnRenderer.STP_ID:    if(entry.getStpId() <= 0){
                                    itemStr = "n/a";
                                    itemTT = "Spanning Tree ID Not Available";
                                }else
                                    itemStr = Integer.toString(entry.getStpId());
                                break;
        case VlanStpColumnRenderer.VLANS: itemStr = entry.getVlanList();
                                itemTT = breakDown(itemStr);
                                break;
        }
        label.setText(itemStr);
        // A null tooltip clears the one left over from the previous cell drawn with the same
        // label.
        label.setToolTipText(itemTT);
        c.setForeground(fg);
        c.setBackground(bg);
        return c;
    }

    private String breakDown(String str){
        // Strings of up to MAX_TT_LINE_LENGTH characters are only wrapped in html tags; longer
        // ones are re-flowed word by word.
        if(str.length() > MAX_TT_LINE_LENGTH){
            StringTokenizer st = new StringTokenizer(str);
            StringBuffer sb = new StringBuffer();
            int lineNo = 1;
            int lastLineLength = 0;
            loop:
            while(st.hasMoreTokens()){
                String s = st.nextToken();
                // The current line's length is the buffer length minus lastLineLength, the
                // position just after the last "<p>". For example, with ten-character words each
                // adding eleven characters, a line holds six words (66 characters), since a
                // seventh would reach 76, which is over 70.
                if(sb.length() + s.length() - lastLineLength > MAX_TT_LINE_LENGTH){
                    // Once MAX_TT_LINES lines are full, an ellipsis replaces the remaining words.
                    if(lineNo > MAX_TT_LINES){
                        sb.append("...");
                        break loop;
                    }
                    sb.append("<p>");
                    lastLineLength = sb.length();
                    lineNo++;
                }
                sb.append(s);
                sb.append(" ");
            }
            str = sb.toString();
        }
        return new StringBuffer().append("<html>").append(str).append("</html>").toString();
    }

    public int compareColumn( Object o1, Object o2, int column ){
        int result = 0;
        VlanStpEntry co1 = (VlanStpEntry)o1;
        VlanStpEntry co2 = (VlanStpEntry)o2;

        // Any other column number leaves result at 0, ranking the entries as equal.
        switch(column){
            case VlanStpColumnRenderer.ITEM_TYPE: result = co1.getType().compareTo(co2.getType()); break;
            case VlanStpColumnRenderer.ITEM_NAME: result = co1.compareTo(co2); break;
            case VlanStpColumnRenderer.STP_ID: if( co1.getStpId() < co2.getStpId() ) result = -1;
                                     else
                                     if( co1.getStpId() > co2.getStpId() ) result = 1;
                                     break;
            // Selected entries sort before unselected ones.
            case VlanStpColumnRenderer.SEL: if( co1.isSelected() != co2.isSelected() ) result = co1.isSelected() ? -1 : 1; else result = 0;
                                     break;
            case VlanStpColumnRenderer.VLANS: 
                IVlanModel[] e1s = co1.getVlans();
                IVlanModel[] e2s = co2.getVlans();
                int index;
                // VLAN ids are compared position by position, and the first difference decides;
                // when one array is a prefix of the other, the shorter one sorts first. For
                // example, [2,5] vs [2,7] gives -1, [2,5] vs [2] gives 1, and [2] vs [2,5] gives
                // -1.
                for(index=0; index < e1s.length; index++){
                    if(index < e2s.length){
                        short vid1 = e1s[index].getId();
                        short vid2 = e2s[index].getId();
                        if(vid1 == vid2) continue;
                        else if(vid1 < vid2){
                            result = -1;
                            return result;
                        }
                        else{
                            result = 1;
                            return result;
                        }
                    }
                    result = 1;     // e2s has less elements
                    break;
                }
                if(index < e2s.length){
                    result = -1;
                }
                break;
        }
        return result;
    }

    /**
     * Renderers come back in model column order, with index i rendering column i.
     */
    static ColumnRenderer[] createTableRenderers(){
        ColumnRenderer[] colRend = new ColumnRenderer[COLUMN_NO];
        for( int i = 0; i < colRend.length; i++ ){
            colRend[ i ] = createColumnRenderer(i);
        }
        return colRend;
    }

    public static ColumnRenderer createColumnRenderer(int column){
        String title;
        int width; 
        boolean  sortable;
        int alignment = SwingConstants.CENTER;
        // Any index other than the first four gets the VLANs column settings.
        switch(column){
            case SEL:   title = "Sel"; width = 40; sortable = false; break;
            case ITEM_TYPE:  title = "Type"; width = 150; sortable = true; alignment = SwingConstants.LEFT; break;
            case ITEM_NAME: title = "Circuit Name/Port"; width = 140; sortable = true; alignment = SwingConstants.LEFT; break;
            case STP_ID:     title = "STP ID"; width = 60; sortable = false; break;
            default:      title = "VLANs"; width = 400; sortable = true; alignment = SwingConstants.LEFT; break;
        }
        return new VlanStpColumnRenderer(title, width, sortable, alignment);
    }
}
