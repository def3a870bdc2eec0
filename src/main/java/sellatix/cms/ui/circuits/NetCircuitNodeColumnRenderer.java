/*
 * Renders the cells of a table whose rows are network circuit nodes. A factory maps each column
 * kind to a header and builds one renderer per column. Each cell then reads its row's node and
 * shows the node name, the connection name, the End A or End B path list, or the admin or service
 * state text. The end columns use a wrapping text area and grow the table's row height to fit it.
 * Their text comes from getSource, which splits the node's path list by connection type and
 * formats each path through getPathDefString and physicalHoNum.
 */
package sellatix.cms.ui.circuits;

import sellatix.cms.model.Feature;
import sellatix.cms.model.IConnectionModel;
import sellatix.cms.model.IEntityModel;
import sellatix.cms.model.IHoPathDefModel;
import sellatix.cms.model.ILoAditModel;
import sellatix.cms.model.ILoDefModel;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.IOchccPathDefModel;
import sellatix.cms.model.IOchncPathDefModel;
import sellatix.cms.model.NetAdminState;
import sellatix.cms.model.NetServiceState;
import sellatix.cms.ncp.INetCircuitNode;
import sellatix.cms.ncp.LoTunnelNode;
import sellatix.util.HoLoFactory;
import sellatix.util.IHoNum;
import sellatix.util.ILoNum;
import sellatix.util.SDebug;
import sellatix.util.TDMTerminology;
import sellatix.util.gui.row.AbstractColumnRenderer;
import sellatix.util.gui.row.ColumnRenderer;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;

public class NetCircuitNodeColumnRenderer extends AbstractColumnRenderer
{

  private static TDMTerminology tdmTerm;

  public static final int NODE = 0;

  public static final int NAME = 1;
  
  public static final int END1 = 2;
  
  public static final int END2 = 3;
  
  public static final int ADMIN_STATE = 4;
  
  public static final int SERVICE_STATE = 5;

  private JTextArea textArea;
  
  private JLabel label;

  static final int PER_NODE = 0;

  /**
   * Each row lists the column kinds for one interface mode, in display order; PER_NODE indexes the
   * only row.
   */
  static final int[][] columns =
  {
  { NODE, NAME, END1, END2, ADMIN_STATE, SERVICE_STATE } };

  static ColumnRenderer[] createTableRenderers(int switchInterfaceMode)
  {
    // Modes outside the rows of columns return null rather than an empty array, so with one row
    // only mode 0 yields renderers.
    if (switchInterfaceMode < 0 || switchInterfaceMode >= columns.length)
      return null;
    ColumnRenderer crs[] =
    new ColumnRenderer[columns[switchInterfaceMode].length];
    for (int i = 0; i < crs.length; i++)
    {
      crs[i] =
      createNetCircuitNodeColumnRenderer(columns[switchInterfaceMode][i]);
    }
    return crs;
  }

  public static ColumnRenderer createNetCircuitNodeColumnRenderer(int renderType)
  {
    String header;
    int minWidth = 150;
    boolean sortable = true;
    int justification = SwingConstants.CENTER;

    switch (renderType)
    {
      case NODE:
        header = "Node";
        break;
      case NAME:
        header = "Name";
        break;
      case END1:
        header = "End A";
        break;
      case END2:
        header = "End B";
        break;
      case ADMIN_STATE:
        header = "CRS Admin State";
        break;
      case SERVICE_STATE:
        header = "CRS Service State";
        break;
      // An unknown kind still gets a renderer, with a placeholder header, no sorting and left
      // alignment; its cells draw blank because the cell switch has no matching case.
      default:
        header = "???";
        minWidth = 150;
        sortable = false;
        justification = SwingConstants.LEFT;
    }

    return new NetCircuitNodeColumnRenderer(renderType, header, minWidth, sortable,
      justification);
  }

  public NetCircuitNodeColumnRenderer(
    int renderType, String header, int minWidth, boolean sortable,
    int justification)
  {
    super(header, minWidth, sortable, justification);
    this.renderType = renderType;
    // The label and text area are built once and reused for every cell this renderer draws, so
    // each call must overwrite the text left from the previous cell.
    label = new JLabel();
    label.setHorizontalAlignment(justification);
    label.setVerticalAlignment(SwingConstants.TOP);
    label.setOpaque(true);
    label.setForeground(Color.black);
    Font f = label.getFont();

    label.setFont(f.deriveFont(Font.PLAIN));

    textArea = new JTextArea();
    textArea.setOpaque(true);
    textArea.setForeground(Color.black);
    f = textArea.getFont();
    textArea.setFont(f.deriveFont(Font.PLAIN));
    textArea.setLineWrap(true);

    label.setBorder(emptyBorder);
    textArea.setBorder(emptyBorder);
  }

  public Component getTableCellRendererComponent(JTable table, Object value,
    boolean isSelected, boolean hasFocus, int row, int column)
  {
    Component comp = label;
    // Clears text from the previous cell; the value is cast to INetCircuitNode, so any other value
    // type throws ClassCastException.
    label.setText("");
    INetCircuitNode node = (INetCircuitNode) value;

    Color lineColor =
      isSelected ? table.getSelectionForeground() : table.getForeground();
    Color alternateBG =
      isSelected ? table.getSelectionBackground() : table.getBackground();

    switch (renderType)
    {
      case NODE:
        label.setText(node.getNodeModel().getName());
        break;
      case NAME:
        String name = node.getConnNameFromNE();
        // A connection with no name from the network element shows an empty cell.
        if (name != null)
        {
          label.setText(name);
        }
        else
        {
          label.setText("");
        }
        break;
      case END1:      
        comp = textArea;
        textArea.setText(getSource(node, true));
        break;
      case END2:
        comp = textArea;
        textArea.setText(getSource(node, false));
        break;
      case ADMIN_STATE:
        label.setText(NetAdminState.getAdminStateStringFromAdminState(node.getAdminState()));
        break;
      case SERVICE_STATE:
        label.setText(NetServiceState.getServiceStateStringFromServiceState(node.getServiceState()));
        break;
      default:
        break;
    }
    // Colours follow the selection state and are applied to whichever component was chosen above.
    comp.setForeground(lineColor);
    comp.setBackground(alternateBG);

    if (comp == textArea)
    {
      // We need to make sure the table row is large enough to show this.
      int neededHeight = textArea.getPreferredSize().height;
      int actualHeight = table.getRowHeight();
      // The height only ever grows. setRowHeight sets every row, so one tall end cell, for example
      // one needing 48 px in a 16 px table, makes all rows 48 px tall.
      if (actualHeight < neededHeight)
      {
        if (db.on)
          db.println("Increasing table row height from " + actualHeight
            + " to " + neededHeight);
        table.setRowHeight(neededHeight);
      }
    }
    return comp;
  }

  public static String getSource(INetCircuitNode node, boolean isEndA)
  {
    int end1,
    end2;
    // -1 never matches a path index, so types that set only end1 get a one-path End A.
    end1 = end2 = -1;
    // The paths at end1/end2 form End A; all other paths form End B.
    switch (node.getConnectionType())
    {
      // Types 0, 1 and 9 put the first path in End A; 2 and 4 the third; the long group the first
      // two; 17 the fourth. Any other type gives "" for both ends.
      case 0:
      case 1:
      case 9:
        end1 = 0;
        break;
      case 2:
      case 4:
        end1 = 2;
        break;
      case 3:
      case 5:
      case 6:
      case 7:
      case 10:
      case 11:
      case 12:
      case 13:
      case 14:
      case 15:
      case 16:
        end1 = 0;
        end2 = 1;
        break;
      case 17:
        end1 = 3;
        break;
      default :
        if (db.on())
          db.println("Could not determine connection type "
            + node.getConnectionType() + " in "           
            + "getSource() for " + node);
        return "";
    }
    Object[] paths = node.getPathList().toArray();
    StringBuffer buff = new StringBuffer(64);
    for (int i = 0; i < paths.length; i++)
    {
      // For example, type 3 with four paths gives End A "p0,p1" and End B "p2,p3", each path
      // formatted by getPathDefString.
      if (i == end1 || i == end2)
      {
        if (isEndA)
        {
          buff.append(getPathDefString(paths[i])).append(',');
        }
      }
      else if (!isEndA)
      {
        buff.append(getPathDefString(paths[i])).append(',');
      }
    }
    int length = buff.length();
    if (length > 0)
    {
      // Removes the trailing comma that each appended path leaves.
      buff.deleteCharAt(length - 1);
    }
    else if (node instanceof LoTunnelNode)
    {
      // When an end has no paths, a tunnel node shows "Tunnel" for End A. For End B it shows its
      // connection's HO path when that connection is an ILoAditModel, and otherwise an empty
      // string.
      if (isEndA)
        return "Tunnel";
      IConnectionModel cm = ((LoTunnelNode) node).getConn();
      if (cm instanceof ILoAditModel)
      {
        IHoPathDefModel hoPath = ((ILoAditModel) cm).getHo();
        return getPathDefString(hoPath);
      }
    }
    return buff.toString();
  }

  /**
   * Converts a HO path's starting number from pool-relative to physical by offsetting with the
   * pool's included-path start. With a start of 1 the number is returned unchanged; a starting
   * number of 3 in a pool starting at 4 becomes 3 + 4 - 1 = 6, rebuilt with the same framing type.
   */
  public static IHoNum physicalHoNum(IHoPathDefModel ho)
  {
    IHoNum stsLo = ho.getStartingHo();
    IHoNum stsPhys;
    short virtualStart = ho.getPool().includedPath().getStartingHo().getIdlHoNum();
    if (virtualStart == 1)
      return stsLo;
    stsPhys = HoLoFactory.idlSts2HoNum(stsLo.getFramingType(), stsLo.getIdlHoNum() + virtualStart - 1);
    return stsPhys;
  }
  
  /**
   * Picks the slash-separated format by the path's type. If a branch throws, the exception is
   * printed when debugging is on and the later type checks still run, so the method can end with
   * "unknown".
   */
  public static String getPathDefString(Object path)
  {
    ILoNum lo = null;
    short seqNum = 0;
    if (path instanceof ILoDefModel)
    {
      ILoDefModel lopath = (ILoDefModel) path;
      IHoPathDefModel ho = lopath.getLoAdit().getHo();
      lo = lopath.getLoNum();
      INodeModel nodeModel = ho.getNodeModel();
      IEntityModel entity = null;
      try
      {
        // On VCAT nodes, the LO path's identifier becomes the sequence number and the entity is
        // looked up by its port index. On other nodes the HO pool's entity is used, with sequence
        // 0.
        if (nodeModel.provides(Feature.VCAT))
        {
          seqNum = lopath.getPathIdentifier();
          entity = nodeModel.getEntityTable().getEntityModelByIndex(lopath.getPortIndex());
        }
        return CircuitEndCellRenderer.asSlashSeparatedString(
          entity == null ? ho.getPool().getEntityModel(): entity,
          physicalHoNum(ho),
          lo, seqNum);
      }
      catch (Exception ex)
      {
        if (db.on())
          SDebug.printStackTrace(ex);
      }
    }
    if (path instanceof IHoPathDefModel)
    {
      IHoPathDefModel hopath = (IHoPathDefModel) path;
      // seqNum is still 0 here unless the LO branch set it before failing, and lo stays null for a
      // plain HO path.
      if (seqNum == 0)
      {
        INodeModel nodeModel = hopath.getNodeModel();
        if (nodeModel.provides(Feature.VCAT))
          seqNum = hopath.getPathIdentifier();
      }
      try
      {
        return CircuitEndCellRenderer.asSlashSeparatedString(
          hopath.getPool().getEntityModel(), physicalHoNum(hopath), lo, seqNum);
      }
      catch (Exception ex)
      {
        if (db.on())
          SDebug.printStackTrace(ex);
      }
    }
    if (path instanceof IOchncPathDefModel)
    {
        return CircuitEndCellRenderer.asSlashSeparatedString((IOchncPathDefModel)path);      
    }
    if (path instanceof IOchccPathDefModel)
    {
        return CircuitEndCellRenderer.asSlashSeparatedString((IOchccPathDefModel)path);      
    }
    return "unknown";
  }

  private int renderType;

  private static int EBW = 2;

  /**
   * Gives the label and text area of every instance the same EBW-pixel left and right padding.
   */
  private static EmptyBorder emptyBorder = new EmptyBorder(0, EBW, 0, EBW);

  private final static SDebug db = new SDebug("NetCircuitNodeColumnRenderer");
}
