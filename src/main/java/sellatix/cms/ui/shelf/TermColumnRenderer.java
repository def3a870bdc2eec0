/*
 * Renders and sorts the rows of a Swing table of overhead terminations, with one renderer per
 * column. Each row holds a TermRowObject; the outer renderer uses its column index (mode) to pull
 * one field from the row's OhTermModel, and an inner DefaultTableCellRenderer turns that field
 * into a check label, a multi-line text area or plain text. Two column layouts exist: the OSC
 * layout with four columns and the layout used for other types with eight. The node delegate nmd
 * is captured from the first row that is read, and the subnet and GCC-rate lookups depend on it.
 */
package sellatix.cms.ui.shelf;

import sellatix.cms.idl.Common.sIpAddr;
import sellatix.cms.idl.OSI.eLapdMode;
import sellatix.cms.idl.OSI.sLapdTerm;
import sellatix.cms.idl.OSI.sRouter;
import sellatix.cms.idl.OSI.sSubnet;
import sellatix.cms.model.AbstractCmsIOException;
import sellatix.cms.model.Attribute;
import sellatix.cms.model.ElementDefaults;
import sellatix.cms.model.IpAddrFactory;
import sellatix.cms.model.NoSuchInterface;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.OhTermModel;
import sellatix.cms.model.PortModel;
import sellatix.cms.ui.EntityCellRenderer;
import sellatix.cms.ui.helper.OsiHelper;
import sellatix.util.InetUtil;
import sellatix.util.SDebug;
import sellatix.util.TDMTerminology;
import sellatix.util.gui.MultiLineLabelUI;
import sellatix.util.gui.WindowHelper;
import sellatix.util.gui.row.AbstractColumnRenderer;
import sellatix.util.gui.row.ColumnRenderer;

import java.awt.Color;
import java.awt.Component;
import java.util.Objects;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.table.DefaultTableCellRenderer;

public class TermColumnRenderer extends AbstractColumnRenderer {

    /**
     * Inner cell renderer shared by one column renderer; it picks a component by the table column
     * argument and the OSC/other type, not by the outer mode.
     */
    protected class OhTermCellRenderer extends DefaultTableCellRenderer {
        /**
         * These components are created once and reused for every cell, so each call must reset
         * their text and colours before returning them.
         */
        final JLabel checkedLabel = new JLabel(CK_IMG);
        final JLabel emptyLabel = new JLabel("");
        final JTextArea lapdTA = new JTextArea("N/A");
        final JTextArea subnetTA = new JTextArea("N/A");
        final JTextArea naTA = new JTextArea("N/A");

       /**
        * Labels are transparent by default, so they are made opaque for the selection background
        * to show.
        */
       public OhTermCellRenderer() {
          checkedLabel.setOpaque(true);
          emptyLabel.setOpaque(true);
       }

       /**
        * Returns the shared check label for true and the blank label for false, coloured
        * white-on-selection or black-on-table-background.
        */
       private JLabel getBooleanLabel(boolean b, JTable table,
                                      boolean isSelected)
       {
          JLabel l = b ? checkedLabel : emptyLabel;
          if (isSelected)
          {
             l.setBackground(table.getSelectionBackground());
             l.setForeground(Color.white);
          }
          else
          {
             l.setBackground(table.getBackground());
             l.setForeground(Color.black);
          }
          return l;
       }

       /**
        * Builds the LAPD text: for example acknowledged, network mode and mtu 512 give "AITS,
        * Network, MTU: 512" plus a second line "T200: x, T203: y". Unacknowledged terms get only
        * the first line, and a null term shows "N/A".
        */
       protected JTextArea getLapdAttr(JTable table, int row, sLapdTerm term, boolean isSelected)
       {
          if (term == null)
             lapdTA.setText("N/A");
          else
          {
             boolean aits = (term.acknowledged) ;
              String text = (aits ? "AITS" : "UITS") + ", " +
                       ((term.mode == eLapdMode.LAPD_MODE_NETWORK) ?
                        "Network" : "User") + ", MTU: " + term.mtu;
              if (aits)
                  text = text +
                       "\nT200: " + term.t200 + ", T203: " + term.t203;
             lapdTA.setText(text);
          }

          // Rows only grow here, never shrink, so a two-line LAPD or subnet cell keeps the row
          // tall enough for its text.
          int reqHt = lapdTA.getPreferredSize().height;
          if (table.getRowHeight(row) < reqHt)
             table.setRowHeight(row,reqHt);

          if (isSelected)
          {
             lapdTA.setBackground(table.getSelectionBackground());
             lapdTA.setForeground(table.getSelectionForeground());
          }
          else
          {
             lapdTA.setBackground(table.getBackground());
             lapdTA.setForeground(table.getForeground());
          }
          return lapdTA;
       }

       /**
        * Shows the router id and enabled state of the subnet's router, looked up through nmd,
        * which getTermField must have set first.
        */
       protected JTextArea getSubnetAttr(JTable table, int row,
                                         sSubnet subnet, boolean isSelected)
       {
          if (subnet == null)
             subnetTA.setText("N/A");
          else
          {
             // The router is found by the subnet's routerNumber, and its first address is used for
             // the id.
             sRouter router = nmd.getRouterModel().getRouter(
                                subnet.routerNumber);
             subnetTA.setText(OsiHelper.getRouterId(router.routerNumber,
                                                    router.addrList[0],
                                                    router.sysId) +
                       "\nRouter State: " + (router.enabled?"Enabled":"Disabled"));
          }

          int reqHt = subnetTA.getPreferredSize().height;
          if (table.getRowHeight(row) < reqHt)
             table.setRowHeight(row,reqHt);

          if (isSelected)
          {
             subnetTA.setBackground(table.getSelectionBackground());
             subnetTA.setForeground(table.getSelectionForeground());
          }
          else
          {
             subnetTA.setBackground(table.getBackground());
             subnetTA.setForeground(table.getForeground());
          }
          return subnetTA;
       }

        public Component getTableCellRendererComponent(
            JTable table,
            Object value,
            boolean isSelected,
            boolean hasFocus,
            int row,
            int column
        )
        {

            // OSC tables use OSC_LAPD_INDEX (2) and OSC_SUBNET_INDEX (3); the other layout uses
            // LAPD_INDEX (5) and SUBNET_INDEX (6).
            if (type == eTCRendererType.OSC)
            {
               switch (column)
               {
                  case PORT_INDEX:
                      // A port is shown as text from ecr, prefixed with "shelf " on multishelf
                      // nodes and "slot " otherwise; the string then goes to the default rendering
                      // below.
                      PortModel port = (PortModel) value;
                      if (port != null)
                      {
                         if (nmd.isMultishelf())
                            value = ecr.getString(port, "shelf ");
                         else
                            value = ecr.getString(port, "slot ");
                      }
                      break;
                  case OSC_LAPD_INDEX:
                     return getLapdAttr(table,row,(sLapdTerm)value,isSelected);
                  case OSC_SUBNET_INDEX:
                     return getSubnetAttr(table,row,(sSubnet)value,isSelected);
                  default:
                      break;
               }
            } else {
               switch (column)
               {
                  case PORT_INDEX:
                      PortModel port = (PortModel) value;
                      if (port != null)
                      {
                         if (nmd.isMultishelf())
                            value = ecr.getString(port, "shelf ");
                         else
                            value = ecr.getString(port, "slot ");
                      }
                      break;
                  case OSPF_ADVERTISE_INDEX:
                  case FAR_END_FOREIGN:
                     // Boolean values become a check or blank label, and any other value, such as
                     // the "N/A" string for a far-end-foreign cell, becomes the shared N/A text
                     // area.
                     if (value instanceof Boolean)
                     {
                        Boolean b = (Boolean) value;
                        if (b != null)
                           return getBooleanLabel(b.booleanValue(),table,isSelected);
                     }
                     else
                     {
                        if (isSelected)
                        {
                           naTA.setBackground(table.getSelectionBackground());
                           naTA.setForeground(table.getSelectionForeground());
                        }
                        else
                        {
                           naTA.setBackground(table.getBackground());
                           naTA.setForeground(table.getForeground());
                        }
                        return naTA;
                     }
                     break;
                  case LAPD_INDEX:
                     return getLapdAttr(table,row,(sLapdTerm)value,isSelected);
                  case SUBNET_INDEX:
                     return getSubnetAttr(table,row,(sSubnet)value,isSelected);
                  default:
                      break;
               }
            }

            // Columns with no special case, such as service state, far-end IP or GCC rate, get
            // standard text rendering of the value.
            return super.getTableCellRendererComponent(table,
                                                       value,
                                                       isSelected,
                                                       hasFocus,
                                                       row,
                                                       column);
        }

    }

    /**
     * Column indices for the non-OSC layout; they match the order of columnNames and columnWidths.
     */
    public static final int PORT_INDEX = 0;
    public static final int OSPF_ADVERTISE_INDEX = 1;
    public static final int FAR_END_FOREIGN = 2;
    public static final int FAR_END_IP_ADDR = 3;
    public static final int SERVICE_STATE_INDEX = 4;
    public static final int LAPD_INDEX = 5;
    public static final int SUBNET_INDEX = 6;
    public static final int RATE_INDEX = 7;

    /**
     * OSC indices follow the order of oscColumnNames; PORT_INDEX (0) is shared by both layouts.
     */
    public static final int OSC_SRV_STATE_INDEX = 1;
    public static final int OSC_SUBNET_INDEX = 3;
    public static final int OSC_LAPD_INDEX = 2;

    public static final String[] columnNames = {
        "Port",
        "OSPF Disabled on Link",
        "Foreign",
        "Foreign IP",
        "Port Service State",
        "LAPD Termination",
        "OSI SNPA",
        "GCC Rate"
    };

    /**
     * Type-safe constant class with three shared instances, compared by reference; only OSC
     * changes behaviour here, and NORMAL and GCC are handled alike.
     */
    public static class eTCRendererType
    {
       private static final int _NORMAL = 0;
       private static final int _GCC = 1;
       private static final int _OSC = 2;

       public static final eTCRendererType NORMAL = new eTCRendererType(_NORMAL);
       public static final eTCRendererType GCC = new eTCRendererType(_GCC);
       public static final eTCRendererType OSC = new eTCRendererType(_OSC);

       private int _type = -1;
       public eTCRendererType(int iType)
       {
          _type = iType;
       }
    }

    public static final String[] oscColumnNames = {
        "Port",
        "Service State",
        "LAPD Termination",
        "OSI SNPA"
    };

    /**
     * Preferred widths in pixels, parallel to columnNames by index.
     */
    private static final int[] columnWidths = {
        160,
        140,
         50,
        110,
        270,
        140,
        200,
         80
    };

    /**
     * Widths parallel to oscColumnNames.
     */
    private static final int[] oscColumnWidths = {
        60,
        120,
        140,
        200
    };

    public static final EntityCellRenderer ecr = new EntityCellRenderer("slot "); // NOI18N
    private TDMTerminology tdmTerm;
    private eTCRendererType type;

    /**
     * The column index becomes mode, which selects the row field; nmd starts null and is filled in
     * from the first row rendered or sorted.
     */
    public TermColumnRenderer(int column, String columnName,
                              int width, boolean editable,
                              int align, TDMTerminology term, eTCRendererType desiredType) {
        super(columnName,width,editable, align);

        mode = column;
        nmd = null;
        tdmTerm = term;
        type = desiredType;

        // The multi-line UI with null colours lets plain text cells take the table's own colours.
        cellRenderer.setUI(new MultiLineLabelUI());
        cellRenderer.setForeground(null);
        cellRenderer.setBackground(null);
    }

    /**
     * Unwraps the TermRowObject, picks this column's field through mode, and hands that field, not
     * the row, to the inner renderer.
     */
    public Component getTableCellRendererComponent(
        JTable table,
        Object value,
        boolean isSelected,
        boolean hasFocus,
        int row,
        int column
    ) {
        Component comp;

        TermRowObject row_obj = (TermRowObject) value;
        Object term_field;

        if (row_obj != null) {
            term_field = getTermField((OhTermModel) row_obj.model, mode);
        } else {
            term_field = null;
        }

        comp = cellRenderer.getTableCellRendererComponent(
            table, term_field, isSelected, hasFocus, row, column
        );

        return comp;

    } // end of getTableCellRendererComponent()



    /**
     * Creates one renderer per column of the chosen layout, so OSC yields four renderers with
     * modes 0 to 3 and other types yield eight. All are editable with alignment 0.
     */
    public static ColumnRenderer[] createColumnRenderers(TDMTerminology ttm, eTCRendererType desiredType)
    {
        ColumnRenderer[] crs =  new ColumnRenderer[desiredType == eTCRendererType.OSC ?
                                                   oscColumnNames.length :
                                                   columnNames.length];
        for (int i = 0; i < crs.length; i++)
        {
            crs[i] = new TermColumnRenderer(i,desiredType == eTCRendererType.OSC ?
                                            oscColumnNames[i] :
                                            columnNames[i],
                                            desiredType == eTCRendererType.OSC ?
                                            oscColumnWidths[i] :
                                            columnWidths[i],
                                            true,
                                            0,
                                            ttm,
                                            desiredType);
        }
        return crs;
    }

    /**
     * Formats the IDL address as a dotted string.
     */
    private static String asString(sIpAddr farEndIPAddr){
        return InetUtil.makeDottedString(IpAddrFactory.getIIpAddr(farEndIPAddr));
    }

    /**
     * Returns an empty string when the far end is not foreign or when reading the model throws.
     */
    public static String getFarEndIpAddress(OhTermModel term) {
        String farEndIp = "";
        try {
            if(term.isFarEndForeign())
                farEndIp = asString(term.getFarEndIpAddress());
            } catch (AbstractCmsIOException ex) {
                   if (db.on()) db.printStackTrace(ex);
        }
        return farEndIp;
    }

    /**
     * Sorts by the string form of the column's field, with a missing field treated as "N/A". The
     * comparison is lexical, so "10" comes before "9". A null first row always sorts first, even
     * when both are null.
     */
    public int compareColumn(Object rowOb1, Object rowOb2, int sortIndex) {

        if (rowOb1 == null) {
            return -1;
        }
        if (rowOb2 == null) {
            return 1;
        }

        TermRowObject row_ob1 = (TermRowObject) rowOb1;
        TermRowObject row_ob2 = (TermRowObject) rowOb2;

        Object value1 = getTermField((OhTermModel) row_ob1.model, sortIndex);
        Object value2 = getTermField((OhTermModel) row_ob2.model, sortIndex);

        String type1 = "N/A", type2 = "N/A";

        if (value1 != null) {
            type1 = value1.toString();
        }
        if (value2 != null) {
            type2 = value2.toString();
        }

        return type1.compareTo(type2);
    }

    /**
     * Dispatches on the renderer type. It latches nmd from the first entry seen, and later entries
     * reuse that delegate.
     */
    private Object getTermField(OhTermModel entry, int index) {

        Object retval = null;

        if (nmd == null)
           nmd = entry.getNodeModelDelegate();

        if (type == eTCRendererType.OSC)
           retval = getOscTermField(entry,index);
        else
           retval = getOhTermField(entry,index);
        return retval;
    }

    private Object getOhTermField(OhTermModel entry, int index) {
        Object retval = null;
        boolean tempBool = false;
        sLapdTerm term;
        PortModel opticalPort = null;

        try {

            // requireNonNull turns a missing optical port into an exception that is caught, so the
            // whole row field becomes null.
            opticalPort = (PortModel) Objects.requireNonNull(entry.getOpticalPortModel());
        } catch (NullPointerException npe) {
            db.fine("Null value in renderer");
            return null;
        }

        // The LAPD termination is looked up by the optical port's entity index; it may be null,
        // which several cases below depend on.
        term = nmd.getLapdModel().getLapdByIndex(opticalPort.getEntityIndex());
        if (term == null)
           db.info("No LapdTerm for " + opticalPort.getEntityIndex());
        switch (index) {
            case PORT_INDEX:
                retval =  opticalPort;
                break;
            // The column header reads "OSPF Disabled on Link", so the value is the inverse of
            // isOspfEnable; a read failure yields false.
            case OSPF_ADVERTISE_INDEX:
               try {
                   if (entry.isOspfEnable())
                      retval = new Boolean(false);
                   else
                      retval = new Boolean(true);
               } catch (AbstractCmsIOException ex) {
                   retval = new Boolean(false);
               }
                break;
            // When a LAPD termination exists the cell shows "N/A"; otherwise it shows the
            // far-end-foreign flag, with false on failure.
            case FAR_END_FOREIGN:
               if (term != null)
                  retval = "N/A";
               else
               {
                  try {
                  tempBool = entry.isFarEndForeign();
                  retval = new Boolean(tempBool);
                  } catch (AbstractCmsIOException ex) {
                      retval = new Boolean(false);
                  }
               }
               break;
            case FAR_END_IP_ADDR:
                retval = getFarEndIpAddress(entry);
                break;
            case SERVICE_STATE_INDEX:
                retval = getServiceState(opticalPort);
                break;
            case LAPD_INDEX:
               retval = term;
                break;
            // This case returns directly and refreshes nmd from the entry; any lookup error gives
            // null.
            case SUBNET_INDEX: {
                   try {
                      nmd = entry.getNodeModelDelegate();
                      return nmd.getSubnetModel().getSubnetByIndex(opticalPort.getEntityIndex());
                   } catch (Exception ex) {
                      db.info("Unexpected error when getting Subnet: " + ex);
                      return null;
                   }
               }
            // Channel type 0 maps to the declDwdmGccRate key for value 0, type 4 to the key for
            // value 1, and any other type falls back to the LAPD termination.
            case RATE_INDEX:
                //gcc rate
                if (entry.getChannelType() == 0)
                   retval = getAttributeKey("declDwdmGccRate", 0);
                else if(entry.getChannelType() == 4)
                   retval = getAttributeKey("declDwdmGccRate", 1);
                else
                   retval = term;

                break;
        }

        return retval;
    }


    /**
     * OSC counterpart of getOhTermField, reading the LAPD termination and subnet through the
     * entry's own delegate instead of nmd.
     */
    public Object getOscTermField(OhTermModel entry, int index) {
        Object retval = null;
        sSubnet subnet;
        PortModel opticalPort = null;

        try {

            opticalPort = (PortModel) Objects.requireNonNull(entry.getOpticalPortModel());
        } catch (NullPointerException npe) {
           db.fine("Null value in renderer");
            return null;
        }

         switch (index) {
             case PORT_INDEX:
                 retval =  opticalPort;
                 break;
             case OSC_SRV_STATE_INDEX:
                 retval = getServiceState(opticalPort);
                 break;
             case OSC_LAPD_INDEX:
                 retval =  entry.getNodeModelDelegate().getLapdModel().getLapdByIndex(opticalPort.getEntityIndex());
                 break;
             case OSC_SUBNET_INDEX:
                 try
                 {
                    subnet = entry.getNodeModelDelegate().getSubnetModel().getSubnetByIndex(opticalPort.getEntityIndex());
                 } catch (Exception ex) {
                    subnet = null;
                    db.info("Unexpected error when getting Subnet: " + ex);
                 }
                 retval = subnet;
                 break;
         }
         return retval;
    }

    /**
     * Combines the terminology text for the port's service state with that of its protect port.
     * With working text W and protect text P the result is "W (Working)  P (Protect) ". With no
     * protect port, or an empty protect term, only W is returned, and a null port gives "".
     */
    protected String getServiceState(PortModel port) {
        String opticalPortState = "";
        String protectState = "";

		if ( port != null ) {
			try {
				opticalPortState = tdmTerm.getTermForServiceState(
					port.getServiceStateType()
				);
			} catch (NoSuchInterface ex) {
	                    db.info("port.getServiceStateType() failed: " + ex);
			}

			PortModel protectPort = AbstractTermPane.getProtectPort(port, db);
			if (protectPort != null) {
				try {
					protectState = tdmTerm.getTermForServiceState(
							protectPort.getServiceStateType()
							);
				} catch (NoSuchInterface ex) {
                                   db.info("protectPort.getServiceStateType() failed: " + ex);
				}
			}
		}

        String serviceState = "";
        if (protectState.length() > 0)
            serviceState = opticalPortState + " (Working)  " + protectState + " (Protect) ";
        else
            serviceState = opticalPortState ;

        return serviceState;
    }

    /**
     * Maps a tag and numeric value to the attribute key from the node's defaults, or null when no
     * attribute matches.
     */
    private String getAttributeKey(String tag, int val)
    {
       Attribute attr = ElementDefaults.getAttributeMap(nmd).getAttributeForVal(tag,val);
       return (attr != null) ? attr.getKey() : null;
    }

    private NodeModelDelegate nmd;
    /**
     * Each column renderer owns its own inner renderer and therefore its own reused components.
     */
    private DefaultTableCellRenderer cellRenderer = new OhTermCellRenderer();
    /**
     * Index of the field this column shows, set once in the constructor.
     */
    private int mode;

    private static final SDebug db = new SDebug("TermColumnRenderer");

    private static final int SINGLE_ROW_HEIGHT = 20;

    /**
     * Path of the check icon used for true Boolean cells.
     */
    protected static final String CK_IMG_PATH = "/images/check_blue.gif";
    protected static final Icon CK_IMG =
       WindowHelper.getIcon(TermColumnRenderer.class,CK_IMG_PATH, "yes");
}
