/*
 * Renders and sorts the columns of the spanning-tree maintenance table, with one renderer instance
 * per column chosen by a mode constant. createColumnRenderer maps each mode to a header, width and
 * alignment and builds the instance. getTableCellRendererComponent copies the matching field of a
 * MaintSpTreeRowObject into one reused label, and compareColumn orders two row objects on that
 * same field. Rows whose info is null show a placeholder and sort ahead of rows that have info.
 */
package sellatix.cms.ui.shelf;

import sellatix.util.ComparisonUtil;
import sellatix.util.gui.row.AbstractColumnRenderer;
import sellatix.util.gui.row.ColumnRenderer;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;

public class MaintSpTreeColumnRenderer extends AbstractColumnRenderer
{
    /**
     * Mode values are the keys of all three switches below; compareColumn ignores its column
     * argument and goes by mode alone.
     */
    public static final int SPT_ID = 0;
    public static final int BRIDGE_ID = 1;
    public static final int TOPO_AGE = 2;
    public static final int TOPO_CHANGES = 3;
    public static final int DESIG_ROOT = 4;
    public static final int ROOT_COST = 5;
    public static final int ROOT_PORT = 6;
    public static final int MAX_AGE = 7;
    public static final int HELLO_TIME = 8;
    public static final int HOLD_TIME = 9;
    public static final int FORWARD_DELAY = 10;

    /**
     * One label serves every cell of this column, so each call overwrites its text and the
     * returned component is only valid until the next render.
     */
    private JLabel label;
    private int mode;
    /**
     * The table background is copied once, on the first render, so later changes to the table's
     * background are not picked up.
     */
    private boolean bgChecked = false;

    private static final EmptyBorder emptyBorder = new EmptyBorder(0,5,0,2);

    public MaintSpTreeColumnRenderer(int mode, String header, int width, boolean resizable, int align)
    {
	super(header, width, resizable, align);
	this.mode = mode;
	label = new JLabel();
	label.setHorizontalAlignment(alignment);
	// JLabel is not opaque by default, so without this the copied background would not be painted.
	label.setOpaque(true);
	label.setBorder(emptyBorder);
    }

    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
    {
	if(!bgChecked) {
	    label.setBackground(table.getBackground());
	    bgChecked = true;
	}
	// The cell value must be a MaintSpTreeRowObject; any other type throws ClassCastException
	// here.
	MaintSpTreeRowObject object = (MaintSpTreeRowObject)value;
	// The placeholder is returned for every mode, including SPT_ID, even though spTreeId does not
	// depend on info.
	if ( object.info == null ) {
            label.setText("<null info>");
            return label;
	}
	String txt;
	switch(mode) {
	case SPT_ID:
	    txt = Integer.toString(object.spTreeId);
	    break;
	case BRIDGE_ID:
	    txt = object.getPrintableBridgeId();
	    break;
	case TOPO_AGE:
	    txt = Integer.toString(object.info.timeSinceTopologyChange);
	    break;
	case TOPO_CHANGES:
	    txt = Integer.toString(object.info.topologyChanges);
	    break;
	case DESIG_ROOT:
	    txt = object.getPrintableDesignatedRoot();
	    break;
	case ROOT_COST:
	    txt = Integer.toString(object.info.rootCost);
	    break;
	case ROOT_PORT:
	    txt = Integer.toString(object.info.rootPort);
	    break;
	case MAX_AGE:
	    txt = Integer.toString(object.info.maxAge);
	    break;
	case HELLO_TIME:
	    txt = Integer.toString(object.info.helloTime);
	    break;
	case HOLD_TIME:
	    txt = Integer.toString(object.info.holdTime);
	    break;
	case FORWARD_DELAY:
	    txt = Integer.toString(object.info.forwardDelay);
	    break;
	default:
	    // An unknown mode renders as "???" instead of failing.
	    txt = "???";
	}
	label.setText(txt);

	return label;
    }

    public static ColumnRenderer createColumnRenderer(int mode)
    {
	String header=null;
	// Defaults are width 60, resizable and right aligned; TOPO_AGE keeps them all, while SPT_ID
	// becomes 20 wide and centred. An unknown mode leaves the header null.
	int width = 60;
	boolean resizable = true;
	int align = SwingConstants.RIGHT;
	switch(mode) {
	case SPT_ID:
	    header = "#";
	    width = 20;
	    align = SwingConstants.CENTER;
	    break;
	case BRIDGE_ID:
	    header = "Bridge ID";
	    width = 120;
	    break;
	case TOPO_AGE:
	    header = "Topo Age";
	    break;
	case TOPO_CHANGES:
	    header = "Topo Changes";
	    width = 100;
	    break;
	case DESIG_ROOT:
	    header = "Designated Root";
	    width = 120;
	    break;
	case ROOT_COST:
	    header = "Root Cost";
	    break;
	case ROOT_PORT:
	    header = "Root Port";
	    break;
	case MAX_AGE:
	    header = "Max Age (sec)";
	    width = 120;
	    break;
	case HELLO_TIME:
	    header = "Hello Time (sec)";
	    width = 120;
	    break;
	case HOLD_TIME:
	    header = "Hold Time (sec)";
	    width = 120;
	    break;
	case FORWARD_DELAY:
	    header = "Forward Delay (sec)";
	    width = 120;
	    break;
	}
	return new MaintSpTreeColumnRenderer(mode, header, width, resizable, align);
    }

    public int compareColumn(Object o1, Object o2, int column)
    {
	MaintSpTreeRowObject s1 = (MaintSpTreeRowObject)o1;
	MaintSpTreeRowObject s2 = (MaintSpTreeRowObject)o2;
	// Rows with null info sort first: s1 null and s2 set gives 0 - 1 = -1, both null gives 0.
	// SPT_ID skips this check because spTreeId needs no info.
	if (mode != SPT_ID && (s1.info == null || s2.info == null)) {
	    return (s1.info == null ? 0 : 1) - (s2.info == null ? 0 : 1);
	}

	int compare;
	switch(mode) {
	case SPT_ID:
	    compare = ComparisonUtil.compare(s1.spTreeId, s2.spTreeId);
	    break;
	case BRIDGE_ID:
	    // Bridge IDs are compared with the row object's own helper, not ComparisonUtil.
	    compare = s1.bridgeIdCompare(s1.info.bridgeId, s2.info.bridgeId);
	    break;
	case TOPO_AGE:
	    compare = ComparisonUtil.compare(s1.info.timeSinceTopologyChange, s2.info.timeSinceTopologyChange);
	    break;
	case TOPO_CHANGES:
	    compare = ComparisonUtil.compare(s1.info.topologyChanges, s2.info.topologyChanges);
	    break;
	case DESIG_ROOT:
	    compare = s1.bridgeIdCompare(s1.info.designatedRoot, s2.info.designatedRoot);
	    break;
	case ROOT_COST:
	    compare = ComparisonUtil.compare(s1.info.rootCost, s2.info.rootCost);
	    break;
	case ROOT_PORT:
	    compare = ComparisonUtil.compare(s1.info.rootPort, s2.info.rootPort);
	    break;
	case MAX_AGE:
	    compare = ComparisonUtil.compare(s1.info.maxAge, s2.info.maxAge);
	    break;
	case HELLO_TIME:
	    compare = ComparisonUtil.compare(s1.info.helloTime, s2.info.helloTime);
	    break;
	case HOLD_TIME:
	    compare = ComparisonUtil.compare(s1.info.holdTime, s2.info.holdTime);
	    break;
	case FORWARD_DELAY:
	    compare = ComparisonUtil.compare(s1.info.forwardDelay, s2.info.forwardDelay);
	    break;
	default:
	    compare = 0;
	}

	return compare;
    }
}
