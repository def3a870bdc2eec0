/*
 * Renders the four columns of the APC table (position, last modification time, parameter and last
 * check time) from an sAPCLastModification row, and supplies the factory that builds one renderer
 * per column. Each renderer keeps one JLabel that it refills and returns for every cell it paints.
 * Position text is built from the port entity found by the row's index in the node model's entity
 * table. getSlotInt does the same lookup reduced to a slot number, for MaintApcDataSource.
 */
package sellatix.cms.ui.shelf;

import sellatix.cms.idl.OpticsTopology.sAPCLastModification;
import sellatix.cms.model.AbstractCmsNoSuchEntityException;
import sellatix.cms.model.AttributeMaps;
import sellatix.cms.model.EntityModel;
import sellatix.cms.model.EventUtilities;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.OpticsPortModel;
import sellatix.cms.model.PortModel;
import sellatix.cms.ui.EntityCellRenderer;
import sellatix.util.gui.row.AbstractColumnRenderer;
import sellatix.util.gui.row.ColumnRenderer;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;

/**
 * A column renderer for rendering an APC last modification entry.
 */

public class MaintApcTableColumnRenderer extends AbstractColumnRenderer
{
    /**
     * These indexes are positions in the array from createTableRenderers and also switch cases in
     * both the renderer and the factory, so they must stay within 0 to COLUMN_NO-1.
     */
    public static final int POSITION_INDEX = 0;
    public static final int LASTMOD_INDEX = 1;
    public static final int PARAM_INDEX = 2;
    public static final int LASTCHECK_INDEX = 3;
    private static final int COLUMN_NO = 4;
        private static AttributeMaps attributeMap = new AttributeMaps();
        private JLabel l;
        private NodeModelDelegate nm;
        private EventUtilities eventUtilities;
        private boolean isMultiShelf = false;
        private Color status_color[] =  { Color.black };

	private static final String OPEN = "(",
		CLOSE = ")",
		COMMA = ",",
		SPACE = " ";

    /**
    * The constructor
    */
    public MaintApcTableColumnRenderer(NodeModelDelegate nm, String renderName, int renderSize, boolean reSizable, int klass)
    {
        super(renderName, renderSize, reSizable, klass);

        this.nm = nm;
        this.isMultiShelf = nm.isMultishelf();
        this.eventUtilities = EventUtilities.getInstance(nm);

        l = new JLabel();
        l.setHorizontalAlignment(klass);
        l.setVerticalAlignment(JLabel.TOP);
        // The label must be opaque for Swing to paint the background set on each cell.
        l.setOpaque( true );
        l.setForeground(Color.black);
        l.setFont(l.getFont().deriveFont(Font.PLAIN));
    }

    /**
     * Implementing the method defined in TableCellRenderer
     */
    public Component getTableCellRendererComponent(JTable table, Object obj, boolean isSelected, boolean hasFocus, int row, int col)
    {
        sAPCLastModification listitem;
	    Component theComponent;
        String s = "";
        long longtime = 0;
        String stringtime = "";
	    theComponent = l;
        try
        {
            // A value of another type lands in the catch and renders as blank text.
            listitem = (sAPCLastModification)obj;
        } catch (Exception e)
        {
            l.setText("");
            return theComponent;
        }

	// The selection colour comes from the table, so the shared label matches each row's selected
	// state.
	Color bg = ((isSelected) ? (table.getSelectionBackground()) : (table.getBackground()));

	switch (col)
	{
  		case POSITION_INDEX:
                    s = getPosition(listitem.index);
                break;
  		case LASTMOD_INDEX:
                // Times of zero or less show N/A; positive seconds go through eventUtilities to be
                // converted and formatted.
                if(listitem.lastModification >0)
                {
                    longtime = eventUtilities.convertSecondsToMilliSeconds(listitem.lastModification);
                    s = eventUtilities.formatAbsoluteNeTimeasCtcTimeZoneString(longtime);
                } else
                {
                    s = (new String("N/A"));
                }
                break;
                case PARAM_INDEX:
                s = getApcParameter(listitem);
                break;
                case LASTCHECK_INDEX:
                if(listitem.lastChecked >0)
                {
                    longtime = eventUtilities.convertSecondsToMilliSeconds(listitem.lastChecked);
                    s = eventUtilities.formatAbsoluteNeTimeasCtcTimeZoneString(longtime);
                } else
                {
                    s = (new String("N/A"));
                }
                break;
	}
        theComponent.setBackground(bg);
        // Tooltip and text are reset on each call because the same label is reused across cells.
        l.setToolTipText("");
        l.setText(s);
        return theComponent;
    }

    /**
     * Example: on a multishelf node, a port on shelf 1, slot 3 gives "Shelf 1,Slot 3 (<equipment
     * type>),Port ...". A single-shelf node omits the shelf part.
     */
    private String getPosition(int origin)
    {
	StringBuffer txt = new StringBuffer(50);
	PortModel o = null;

	try {
	    o = (PortModel) nm.getEntityTableModel().getEntityModelByIndex(origin);
	} catch (AbstractCmsNoSuchEntityException ex) {
	    // An index with no entity gives N/A for the whole position.
	    return "N/A";
	}

	if (nm.isMultishelf())
	{
	    txt.append("Shelf ").append(o.getShelfId()).append(COMMA);
	}
	txt.append("Slot ").append(o.getSlot()).append(SPACE)
	    .append(OPEN).append(o.getModuleModel().getEqTypeName())
	    .append(CLOSE).append(COMMA);
	txt.append("Port ");
	if (o instanceof OpticsPortModel) {
	    try {
		txt.append(o.getPort())
		    .append(SPACE)
		    .append(OPEN)
		    .append(
			((OpticsPortModel)o).getOpticsLineModel().getPortTypeString())
		    .append(CLOSE);
	    } catch (Exception e) {
		// Only the port part falls back to N/A; the shelf and slot text already appended is kept.
		txt.append("N/A");
	    }
	} else if (o instanceof PortModel) {
	    // Ports that are not optics ports use the shared entity renderer's port string.
	    txt.append((new EntityCellRenderer()).getPortString(o, false));
	}
	return txt.toString();
    }
    private String getApcParameter(sAPCLastModification i)
    {
        // Attribute values 1 to 9 map to fixed labels; any other value leaves Unknown.
        String para="Unknown";
        switch(i.attr.value())
        {
            case 1: para="Working Mode"; break;
            case 2: para="Per Channel Power"; break;
            case 3: para="Gain"; break;
            case 4: para="Tilt"; break;
            case 5: para="LOS-P Thresold"; break;
            case 6: para="LOS-O Thresold"; break;
            case 7: para="Voa Target Attenuation"; break;
            case 8: para="Voa Target Power"; break;
            case 9: para="Total Power"; break;
        }
        return para;
    }

    /**
     * Return slot as integer
     */
    static int getSlotInt(NodeModelDelegate nodeModel, int originID)
    {
        EntityModel em = null;
        // -1 is the result when there is no entity, the entity is null, or the entity is not a
        // port.
        int site = -1;
        try {
            em = (EntityModel) nodeModel.getEntityTableModel()
                .getEntityModelByIndex(originID);
        } catch (AbstractCmsNoSuchEntityException ex) {
            return site;
        }

        if (em != null) {
            // The ENT_ID should map to a port
            if (em instanceof PortModel) {
                site = ((PortModel)em).getSlot();
            }
        }
        return site;
    }

    static ColumnRenderer[] createTableRenderers(NodeModelDelegate nodeModel)
    {
        // Renderers are created in index order, so the renderer at position i in the array serves
        // column i.
        ColumnRenderer[] result = new ColumnRenderer[COLUMN_NO];
        for (int i = 0; i < result.length; ++i) {
            result[i] = createColumnRenderer(nodeModel, i);
        }
        return result;
    } // createTableRenderers()

    public static ColumnRenderer createColumnRenderer(NodeModelDelegate nm, int columnIndex)
    {
	String label;
	int columnWidth;
	boolean noResize;
	int justify;

	switch (columnIndex)
	{
           case POSITION_INDEX: label="Position"; columnWidth=400; noResize=true; justify=JTextField.LEFT; break;




           case LASTMOD_INDEX: label="Last Modification"; columnWidth=200;noResize=true; justify=JTextField.LEFT; break;


            case PARAM_INDEX: label="Parameter"; columnWidth=200;noResize=true; justify=JTextField.LEFT; break;


            case LASTCHECK_INDEX: label="Last Check"; columnWidth=200;noResize=true; justify=JTextField.LEFT; break;

	    // An index outside 0 to 3 still yields a renderer, labelled ??? with a width of 20.
	    default:
 	        label = "???";
	        columnWidth = 20;
	        noResize = false;
	        justify = JTextField.LEFT;
	}
    return new MaintApcTableColumnRenderer(nm, label, columnWidth, noResize, justify);
    }

}
