/*
 * Renders cells of an optical-span table whose cell values are OchncSpanRow objects, with one
 * renderer per column whose mode picks which attribute of the row's circuit becomes the label
 * text. createTableRenderers builds the renderers in the fixed order of OchncColumns through
 * createSpanColumnRenderer, which sets each column's header, width, resizability and alignment.
 * Each renderer reuses a single JLabel and resets its text and colors on every call. Only the TYPE
 * column changes the colors, to active or standby according to the row's span.
 */
package sellatix.cms.ui.circuits;

import sellatix.cms.model.INodeModel;
import sellatix.cms.model.OchTrailHelper;
import sellatix.cms.model.circuits.OchncSpanRow;
import sellatix.cms.ncp.INetCircuit;
import sellatix.cms.ncp.INetCircuitNode;
import sellatix.cms.ncp.OchccCircuit;
import sellatix.cms.ui.CircuitOptDir;
import sellatix.cms.ui.NetworkDefaults;
import sellatix.cms.ui.Wavelength;
import sellatix.util.SDebug;
import sellatix.util.TDMTerminology;
import sellatix.util.gui.row.AbstractColumnRenderer;
import sellatix.util.gui.row.ColumnRenderer;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;

public class OchncSpanColumnRenderer extends AbstractColumnRenderer { 
  /**
   * Mode values, used both as entries of OchncColumns and as the cases of both switches; any other
   * value reaches the default branch in createSpanColumnRenderer.
   */
  public static final int TYPE     = 1;
  public static final int NAME     = 2;
  public static final int SIZE     = 3;
  public static final int DIR      = 4;
  public static final int OCH      = 5;
  public static final int OPT_DIR  = 6;

  static final int PER_SPAN = 0;

  int[][] columns = null;
  private JLabel label;
  private int mode;
  /**
   * Horizontal padding in pixels on each side of the label, applied through emptyBorder.
   */
  private static int EBW = 2;

  private static EmptyBorder emptyBorder = new EmptyBorder(0,EBW,0,EBW);
  private static final SDebug db = new SDebug("OchncSpanColumnRenderer");

  /**
   * Left-to-right column order: Type, Size, OCHNC Wavelength, Dir, Circuit, OCHNC Dir; its length
   * of 6 also bounds the nodeTableType accepted by createTableRenderers.
   */
  private static final int[] OchncColumns = new int[] { TYPE, SIZE, OCH, DIR,  NAME, OPT_DIR };

  /**
   * The label is set up once here; the alignment goes to both the superclass and the label, and
   * the label must be opaque or the background set in getTableCellRendererComponent would not be
   * painted.
   */
  protected OchncSpanColumnRenderer(int     mode, 
                                     String  columnName, 
                                     int     preferredWidth,
                                     boolean resizable,
                                     int     alignment)
  {
    super(columnName,preferredWidth,resizable,alignment);
    this.mode = mode;
    label = new JLabel();
    label.setHorizontalAlignment(alignment);
    label.setVerticalAlignment(SwingConstants.TOP);
    label.setOpaque(true);
    label.setForeground(Color.black);
    label.setFont(label.getFont().deriveFont(Font.PLAIN));
    label.setBorder( emptyBorder );
  }
 
  /**
   * Takes the node model from the primary source, or else from the first circuit node; returns
   * null when neither exists (for example an empty node list) or when the node model gives no
   * terminology. The circuit must be non-null.
   */
  protected TDMTerminology getTerminology(INetCircuit circuit) {
    INodeModel nodeModel=null;
    TDMTerminology terminology=null;
    if (circuit.getPrimarySource() != null) {
      nodeModel = circuit.getPrimarySource().getNodeModel();
    } else {
      List nodes = circuit.getCircuitNodes();
      if (nodes.size() != 0) {
        INetCircuitNode firstNode = (INetCircuitNode)nodes.get(0);
        nodeModel = firstNode.getNodeModel();
      }
    }
    if (nodeModel != null) {
      terminology = nodeModel.getTDMTerminology();
    }
    return terminology;
  }
  

  public Component getTableCellRendererComponent( JTable table,
                                                  Object value,
                                                  boolean isSelected,
                                                  boolean hasFocus,
                                                  int row,
                                                  int column )
  {
    // The value must be an OchncSpanRow or null; any other type throws ClassCastException.
    OchncSpanRow spanRow = (OchncSpanRow)value;
    Component ret = label;
    // The label is shared by every cell in this column, so the text is cleared first; otherwise a
    // row without a circuit in DIR or OCH would show the previous cell's text.
    label.setText("");
    if (spanRow == null) {
      return ret;
    }
    INetCircuit circuit=spanRow.getCircuit();
    TDMTerminology terminology = circuit != null ? getTerminology( circuit ) : null;

    // Colors start as the table's own, and only the TYPE case replaces them.
    Color fg = table.getForeground();
    Color bg = table.getBackground();

    switch( mode ) {
      case SIZE:
        String circuitSzString;
        if (circuit == null) {
          break;
        }
        try {
          // The fallback text in the catch also calls the circuit, which is known to be non-null
          // here.
          if ( !circuit.getCircuitTypeObj().isOchccCircuitType() ) {
            circuitSzString = circuit.getCircuitSizeObj().getCircuitSizeString();
          }
          else {
            circuitSzString = sellatix.cms.model.OchTrailHelper.getCircuitSizeString((OchccCircuit)circuit);
          }
        } catch (Throwable t) {
          circuitSzString = "Unknown size " + circuit.getCircuitSize();
        }

        label.setText(circuitSzString );
        break;
      case TYPE:
        // Rows without a circuit show "--unused--". Span colors are applied only when a span
        // exists: active() true gives the active colors, false gives the standby colors.
        if (spanRow.getCircuit() != null ) {
          if (terminology != null) {
            label.setText( terminology.getCircuitTypeShortString(circuit.getCircuitTypeObj()));
          } else {
            label.setText("");
          }
          if (spanRow.getSpan() != null) {
            if (spanRow.getSpan().active()) {
              fg = CircuitColumnRenderer.ACTIVE_FG;
              bg = CircuitColumnRenderer.ACTIVE_BG;
            } else {
              fg = CircuitColumnRenderer.STANDBY_FG;
              bg = CircuitColumnRenderer.STANDBY_BG;
            }
          }
        } else {
          label.setText("--unused--");
        }
        break;
      case NAME:
        if (spanRow.getCircuit() != null ) {
          label.setText( spanRow.getCircuit().getCircuitName());
        } else {
          label.setText("--unused--");
        }
        break;
      case DIR:
        if (spanRow.getCircuit() != null) {
          label.setText( NetworkDefaults.circuitDirectionToString( spanRow.getCircuit().getCircuitDir()));
        }
        break;
      case OCH:
        if (spanRow.getCircuit() != null) {
          label.setText(sellatix.cms.ui.Wavelength.getWavelengthStringFromWavelength( spanRow.getCircuit().getCircuitOptChannel()));
        }
        break;
      case OPT_DIR:
        if (spanRow.getCircuit() != null) {
          // Only OCHNC-type circuits get a direction; -1 means none, shown as "N/A". For a
          // bidirectional circuit with direction d, the text is the string for d, a newline, then
          // the string for the opposite of d.
          if ( circuit.getCircuitTypeObj().isOchncType() ) {
            int cktOptDir = circuit.getCircuitOptDirection();
            if ( cktOptDir != -1 )
            {
              if ( circuit.isBidirectional() )
                label.setText(
                   CircuitOptDir.getCktOptDirStringFromCktOptDir(cktOptDir)
                   + "\n"
                    + CircuitOptDir.getCktOptDirStringFromCktOptDir(CircuitOptDir.getOppositeCktOptDir(cktOptDir))
                   );
              else
                label.setText(CircuitOptDir.getCktOptDirStringFromCktOptDir(cktOptDir));
            }
            else
              label.setText("N/A");
          }
          else
            label.setText("N/A");
        }
        break;
    }
    // Colors are set on every call so that a TYPE cell's active or standby colors do not carry
    // over to the next cell drawn with this label.
    label.setForeground(fg);
    label.setBackground(bg);
    return ret;
  }//end getTableCellRendererComponent


  /**
   * nodeTableType is only range-checked: every value from 0 to 5 yields the same six renderers in
   * OchncColumns order, while values such as -1 or 6 return null.
   */
  static ColumnRenderer[] createTableRenderers(int nodeTableType) {
    ColumnRenderer[] columns;
    int[] colList = null;
    if (nodeTableType >= 0 && nodeTableType < OchncColumns.length) {
      colList = OchncColumns;
    } else {
      return null;
    }
    columns = new ColumnRenderer[ colList.length ];

    for (int i=0; i<columns.length; i++) {
      columns[i] = createSpanColumnRenderer(colList[i]);
    }
    return columns;
  }//end createTableRenderers

  /**
   * An unknown type produces a "???" column 20 pixels wide that cannot be resized, and its mode
   * matches no render case, so its cells stay blank in the table's colors.
   */
  public static ColumnRenderer createSpanColumnRenderer(
      int     type)
  {
    String columnName;
    int preferredWidth;
    boolean resizable;
    int alignment;
    switch (type) {
      case TYPE:
          columnName = "Type";
          preferredWidth = 100;
          resizable = true;
          alignment   = SwingConstants.LEFT;
        break;
      case SIZE:
          columnName = "Size";
          preferredWidth = 80;
          resizable = true;
          alignment   = SwingConstants.LEFT;
        break;
      case NAME:
          columnName = "Circuit";
          preferredWidth = 150;
          resizable = true;
          alignment   = SwingConstants.LEFT;
        break;
      case DIR:
          columnName = "Dir";
          preferredWidth = 80;
          resizable = true;
          alignment   = SwingConstants.CENTER;
        break;
      case OCH:
          columnName = "OCHNC Wavelength";
          preferredWidth = 130;
          resizable = true;
          alignment   = SwingConstants.CENTER;
        break;
      case OPT_DIR:
          columnName = "OCHNC Dir";
          preferredWidth = 160;
          resizable = true;
          alignment   = SwingConstants.CENTER;
        break;
      default:
          columnName = "???";
          preferredWidth = 20;
          resizable = false;
          alignment   = SwingConstants.LEFT;
        break;
    }

    return new OchncSpanColumnRenderer(
          type,
          columnName,
          preferredWidth,
          resizable,
          alignment);
   }
}//end class OchncSpanColumnRenderer
