/*
 * Renders and sorts the three columns of a table whose rows are sNodeSetupPort records: the port
 * location, the setup parameter and the setup result. createTableRenderers builds one instance per
 * column through createColumnRenderer. Each instance keeps the column's name, width and sort flag,
 * and the node model used to resolve port entities. getTableCellRendererComponent picks the text
 * by column index, reuses one JLabel per instance, and colours it black when the record's success
 * flag is set and red otherwise. compareColumn orders rows by the raw numeric fields behind each
 * column, not by the displayed text.
 */
package sellatix.cms.ui.ans;

import sellatix.cms.idl.OpticsTopology.eNodeSetupPortAttr;
import sellatix.cms.idl.OpticsTopology.eNodeSetupResult;
import sellatix.cms.idl.OpticsTopology.sNodeSetupPort;
import sellatix.cms.model.AbstractCmsNoSuchEntityException;
import sellatix.cms.model.AttributeMaps;
import sellatix.cms.model.EntityModel;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.OpticsPortModel;
import sellatix.cms.model.PortModel;
import sellatix.util.ComparisonUtil;
import sellatix.util.gui.row.AbstractColumnRenderer;
import sellatix.util.gui.row.ColumnRenderer;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;

/**
 * AnsPathColumnRenderer
 */

public class AnsPathColumnRenderer extends AbstractColumnRenderer
{
    /**
     * Column indexes shared by rendering, comparing and createColumnRenderer; createTableRenderers
     * also stores renderer f at array position f, so these index that array too.
     */
    final public static int SLT_ID_INDEX = 0;
    final public static int PARAM_INDEX = 1;
    final public static int STAT_INDEX = 2;

    /********************************************************************/

    private JLabel label;
    /**
     * Node model that getSlot uses to turn a port's entity index into shelf, slot and port text.
     */
    private NodeModelDelegate nm;

    private static final int COLUMN_NO = 3; 
    private static final String OPEN = "(";
    private static final String CLOSE = ")";
    private static final String DASH = ",";
    private static final String SPACE = " ";
    /**
     * Foreground colours indexed by the success flag: 0 (black) for success, 1 (red) otherwise.
     */
    private Color status_color[] = {Color.black, Color.red};

    /********************************************************************/
    private static AttributeMaps attributeMap = new AttributeMaps();
    private static final String OPT_LINK_STAT_KEY = "OpticalLinkStatusKey";
 
    /**
     * Used only when a record's attribute is PA_UNKNOWN, indexed by its success flag: false gives
     * "Not Regulated", true gives "Regulated".
     */
    private static final String[] nodeSetupOldResult = new String[]{
                                        "Not Regulated",
                                        "Regulated"
                                        };
    /**
     * Indexed by the eNodeSetupResult value; a value of 2, for example, reads "Fail-Out of Range".
     * Values outside 0..4 show "Unknown".
     */
    private static final String[] nodeSetupResult = new String[]{
                                        "Success-Unchanged",
                                        "Success-Changed",
                                        "Fail-Out of Range",
                                        "Not regulated-Port in IS",
                                        "Not Applicable State"
                                        };
    /**
     * Indexed by the eNodeSetupPortAttr value, so the order must match that enum's values; value
     * 3, for example, reads "Gain".
     */
    private static final String[] nodeSetupAttr = new String[]{
                                        "Unknown",
                                        "Working Mode",
                                        "Per Channel Power",
                                        "Gain",
                                        "Tilt",
                                        "LOS-P Thresold",
                                        "LOS-O Thresold",
                                        "Voa Target Attenuation",
                                        "Voa Target Power"
                                        };
    /********************************************************************/
    public AnsPathColumnRenderer( NodeModelDelegate nm, String name, int width, boolean sortable, int alignment )
    {
        super( name, width, sortable, alignment );
        this.nm = nm;

        label = new JLabel();
        label.setHorizontalAlignment( alignment );
        label.setVerticalAlignment( SwingConstants.TOP );
        // Opaque so the background set on each paint is actually drawn; top alignment keeps the
        // text at the top of tall rows.
        label.setOpaque( true );
        label.setForeground( Color.black );
        label.setFont( label.getFont().deriveFont( Font.PLAIN ) );
    }
    
    /********************************************************************/
    public Component getTableCellRendererComponent( JTable table,
                                                    Object value,
                                                    boolean isSelected,
                                                    boolean hasFocus,
                                                    int row, int col )
    {
        Component ret = label;

        sNodeSetupPort setupPort;
        String s = "";
        try
        {
            // A value that is not an sNodeSetupPort fails the cast and gets an empty label, which
            // keeps whatever colours it was last given.
            setupPort = (sNodeSetupPort) value;
        } catch( Exception e ) 
        {
            label.setText( "" );
            return ret;
        }

        Color color;

        // Background
        if( isSelected )
            color = table.getSelectionBackground();
        else
            color = table.getBackground();

        // An index outside 0..2 shows "Unknown".
        switch( col )
        {
            case SLT_ID_INDEX:
                s = getSlot( nm, setupPort.port );
                break;
            case PARAM_INDEX:
                s = getSetupAttr( setupPort );
                break;
            case STAT_INDEX:
                s = getSetupResult( setupPort.result );
                break;
            default:
                s = "Unknown";
                break;
        }

        // Cleared on every call because one label serves every cell of this column.
        label.setToolTipText( "" );

        // Foreground
        label.setText( s );
        // The colour comes from the record's success flag, not from the column, so all three cells
        // of a failed row turn red.
        ret.setForeground( status_color[setupPort.success? 0: 1] );
        ret.setBackground( color );

        return ret;
    }

    /********************************************************************/
    private String getSetupResult(eNodeSetupResult result)
    {
        String rslt = "Unknown";
        try
        {
            // An out-of-range value throws ArrayIndexOutOfBoundsException, which is caught, so
            // rslt stays "Unknown".
            rslt = nodeSetupResult[result.value()];
        } catch(Exception e) { }

        return rslt;
    }
    /********************************************************************/
    /********************************************************************/

    private String getSetupAttr(sNodeSetupPort portAttr)
    {
        String attr = "Unknown";
        try
        {
            // PA_UNKNOWN records show the regulated or not-regulated label taken from the success
            // flag instead of a parameter name.
            if (portAttr.attr.value()== eNodeSetupPortAttr.PA_UNKNOWN.value())
            {
                int value = (portAttr.success)? 1:0;
                attr = nodeSetupOldResult[value];
            }
            else
                attr = nodeSetupAttr[portAttr.attr.value()];
        } catch(Exception e) { }

        return attr;
    }

    /********************************************************************/

    private String getSlot( NodeModelDelegate nm, int entID )
    {
        // The result reads like "Shelf 2,Slot 5 (<equipment type>),Port 1 (<port type>)", and the
        // shelf part appears only on multishelf nodes.
        StringBuffer sb = new StringBuffer( 50 );

        OpticsPortModel portModel;

        try
        {
            // Any failure here, whether the entity is missing or is not an OpticsPortModel, turns
            // the whole cell into "N/A".
            portModel = (OpticsPortModel) nm.getEntityTable().getEntityModelByIndex(entID);
        } 
        catch( Exception e )
        {
            return "N/A";
        }

        if ( nm.isMultishelf() )
        {
            sb.append( "Shelf " );
            sb.append( portModel.getShelfId() );
            sb.append( DASH );
        }

        sb.append( "Slot " );
        sb.append( portModel.getSlot() );
        sb.append( SPACE );

        sb.append( OPEN );
        sb.append( portModel.getModuleModel().getEqTypeName() );
        sb.append( CLOSE );
        sb.append( DASH );

        sb.append( "Port " );
        sb.append( portModel.getPort() );
        sb.append( SPACE );
        // The port type needs a further model lookup. Its failure is caught here, so the location
        // text built so far is still returned.
        try
        {
            sb.append( OPEN );
            sb.append( portModel.getOpticsLineModel().getPortTypeString() );
            sb.append( CLOSE );
        } 
        catch( Exception  e ) 
        {
            sb.append( "N/A" );
        }       

        return sb.toString();
    }

    /********************************************************************/

    static int getSlotInt( NodeModelDelegate nm, int entID )
    {
        // Resolves an entity index to a slot number and returns -1 when the entity is missing or
        // is not a PortModel. Unlike getSlot, it reads getEntityTableModel and accepts any
        // PortModel.
        EntityModel entity = null;

        try
        {
            entity = (EntityModel) nm.getEntityTableModel().getEntityModelByIndex(entID);
        } 
        catch( AbstractCmsNoSuchEntityException e )
        {
            return -1;
        }

        if (entity != null && entity instanceof PortModel)
        {
            PortModel port = (PortModel) entity;
            return port.getSlot();
        }

        return -1;
    }

    /********************************************************************/
    
    public int compareColumn( Object o1, Object o2, int column )
    {
        int cmp = 0;

        // Both objects must be sNodeSetupPort records, or the casts throw.
        sNodeSetupPort setup1 = (sNodeSetupPort) o1;
        sNodeSetupPort setup2 = (sNodeSetupPort) o2;

        switch( column )
        {
            case SLT_ID_INDEX:
                // Port entity indexes are compared as ints and the result is clamped to -1, 0 or
                // 1; ports 7 and 3, for example, give 1.
                long dif = new Integer(setup1.port).compareTo(new Integer(setup2.port));
                cmp = dif < 0? -1: dif > 0? 1: 0;
                break;
            case PARAM_INDEX:
            {
                // Parameter and status sort by the enum's numeric value. That value also indexes
                // the label arrays, so the sort order follows the array order.
                Integer val1 = new Integer(setup1.attr.value());
                Integer val2 = new Integer(setup2.attr.value());
                cmp = ComparisonUtil.compare(val1, val2);
                break;
            }
            case STAT_INDEX:
            {
                Integer val1 = new Integer(setup1.result.value());
                Integer val2 = new Integer(setup2.result.value());
                cmp = ComparisonUtil.compare(val1, val2);
                break;
            }
            default:
                break;
        }

        return cmp;
    }

    /********************************************************************/

    static ColumnRenderer[] createTableRenderers( NodeModelDelegate nm )
    {
        // Renderer f is built for column index f, so the array order is SLT_ID_INDEX, PARAM_INDEX,
        // STAT_INDEX.
        ColumnRenderer[] cols = new ColumnRenderer[COLUMN_NO];

        for( int f = 0; f < cols.length; f++ )
        {
            cols[f] = createColumnRenderer( nm, f );
        }
        
        return cols;
    }

    /********************************************************************/
    
    public static ColumnRenderer createColumnRenderer( NodeModelDelegate nm, int column )
    {
        String    name;
        int       width;
        boolean   sortable;
        int       alignment;

        // An unexpected column index still yields a narrow, non-sortable renderer titled "???"
        // instead of failing.
        switch( column )
        {
            case SLT_ID_INDEX:
               name = "Port";
               width = 400;
               sortable = true;
               alignment = SwingConstants.LEFT;
               break;
            case PARAM_INDEX:
                name = "Parameter";
                width = 200;
                sortable = true;
                alignment = SwingConstants.LEFT;
                break;
            case STAT_INDEX:
                name = "Link status";
                width = 200;
                sortable = true;
                alignment = SwingConstants.LEFT;
                break;
            default:
                name = "???";
                width = 20;
                sortable = false;
                alignment = SwingConstants.LEFT;
                break;
        }

        return new AnsPathColumnRenderer( nm, name, width, sortable, alignment );
    }

    /**
     * Returns the one static AttributeMaps shared by every renderer; this class assigns it only at
     * initialisation.
     */
    public static AttributeMaps getTopologyAttributeMaps()
    {
        return (attributeMap);
    }

}
