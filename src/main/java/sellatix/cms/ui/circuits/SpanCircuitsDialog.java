/*
 * Shows the circuits carried on one network span in a printable table window, keeping one window
 * per link name. instance() looks up or creates the dialog and applies bounds read from
 * preferences. The constructor builds the pane that matches the link type, wires its table into
 * printing, subscribes to port protection events on the event bus and passes the link to the pane.
 * update() closes the window when an event names a port at either end of the link. dispose()
 * unsubscribes, frees the pane, drops the registry entry and saves the bounds for the next
 * instance() call.
 */
package sellatix.cms.ui.circuits;

import sellatix.cms.model.IEntityModel;
import sellatix.cms.model.INodeModel;
import sellatix.cms.topo.DwdmNetLink;
import sellatix.cms.topo.INetLink;
import sellatix.cms.topo.Network;
import sellatix.cms.topo.VirtualNetLink;
import sellatix.cms.ui.AbstractPane;
import sellatix.cms.ui.TablePrintRegionDialog;
import sellatix.util.BusEvent;
import sellatix.util.EventBus;
import sellatix.util.Preferences;
import sellatix.util.SDebug;
import sellatix.util.gui.ComponentPrinter;
import sellatix.util.gui.TableModelAdapter;
import sellatix.util.gui.TablePrintPane;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.HashMap;
import java.util.Observable;
import java.util.Observer;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.TableCellRenderer;

public class SpanCircuitsDialog extends TablePrintPane implements Observer {

  public static final String CLOSE = "Close";

  private javax.swing.JButton closeButton;
  private sellatix.cms.ui.AbstractPane pane;

  /**
   * Preference section and keys: dispose() writes the window bounds under them and instance()
   * reads them back; they are shared by all span dialogs, not kept per link.
   */
  private static final String PREF = "ctc.SpanCircuitsDialog";
  private static final String XPOS = "x";
  private static final String YPOS = "y";
  private static final String WIDTH = "w";
  private static final String HEIGHT = "h";
  /**
   * Size used when no size has been stored, and on its own when reading preferences throws.
   */
  private static final Dimension INIT_DIM = new Dimension(500, 400);

  // Open span circuit dialogs, keyed by link name.
  private static HashMap allSpanCircuitFrames = new HashMap();

  /**
   * Key into the dialog registry; dispose() removes the entry under this name.
   */
  private String linkName;
  /**
   * Link whose source and destination ends update() compares against each event's port.
   */
  private INetLink netLink;

  private static final SDebug db = new SDebug("SpanCircuitsDialog");

  /**
   * Both a reused and a new dialog get their bounds reapplied, so an open window for this link
   * jumps back to the last saved position and size.
   */
  public static SpanCircuitsDialog instance(JComponent parent,
                                            INetLink netLink,
                                            String   linkName) {
    String title = "Circuits on Span " + linkName;

    SpanCircuitsDialog dialog = null;

    // Only one Span Circuits dialog per span.
    synchronized (allSpanCircuitFrames) {
      dialog = (SpanCircuitsDialog)allSpanCircuitFrames.get(linkName);
      if (dialog == null) {
        dialog = new SpanCircuitsDialog(title, netLink, linkName);
      }
    }
    allSpanCircuitFrames.put(linkName, dialog);


    // set the bounds of the dialog based on the preferences.
    try {
      Preferences prefs = Preferences.instance();
      // -1 marks that no position was ever saved; then only the size is set, e.g. w=500, h=400
      // with the default location, and the y default of 0 goes unused.
      int x = prefs.getInt(PREF, XPOS, -1);
      int y = prefs.getInt(PREF, YPOS, 0);
      int w = prefs.getInt(PREF, WIDTH, INIT_DIM.width);
      int h = prefs.getInt(PREF, HEIGHT, INIT_DIM.height);
      if (x == -1) {
        dialog.setSize(new Dimension(w, h));
      }
      else {
        dialog.setBounds(x, y, w, h);
      }
    }
    catch (Exception e) {
      // Any failure while reading preferences falls back to the default size with no position.
      dialog.setSize(INIT_DIM);
    }

    return dialog;
  }

  //*************
  //   Methods
  //*************

  private SpanCircuitsDialog(String title, INetLink netLink, String linkName) {
    super(null, title);
    // Must run before setLink(), which casts the pane that getCircuitTable() creates here.
    initContentPane(netLink);
    this.linkName = linkName;
    this.netLink = netLink;
    // These six topic names must match the list tested in update(); a new topic needs both places
    // changed.
    EventBus.instance().addObserver(this, "BLSR_CREATED_ON_PORT");
    EventBus.instance().addObserver(this, "BLSR_DELETED_ON_PORT");
    EventBus.instance().addObserver(this, "UNPROTECTED_LINE_CREATED_ON_PORT");
    EventBus.instance().addObserver(this, "UNPROTECTED_LINE_DELETED_ON_PORT");
    EventBus.instance().addObserver(this, "ONE_PLUS_ONE_CREATED_ON_PORT");
    EventBus.instance().addObserver(this, "ONE_PLUS_ONE_DELETED_ON_PORT");
    setLink(netLink);
  }

  /** Initialize the contents of the dialog's content pane.*/
  protected void initContentPane(INetLink netLink) {
    JComponent ui = getCircuitTable(netLink);
    getContentPane().add(ui, BorderLayout.CENTER);
  }

  /**
   * Get circuit table using given link
   * @param netLink the link whose circuits are shown
   * @return a JComponent with the appropriate SpanCircuitsPane added
   */
  private JComponent getCircuitTable(INetLink netLink) {
    // DWDM and virtual links get the OCh-NC pane, every other link the plain span pane; setLink()
    // repeats this test for its cast, so both tests have to stay identical.
    if ((netLink instanceof DwdmNetLink) || (netLink instanceof VirtualNetLink)) {
      pane = new sellatix.cms.ui.circuits.OchncSpanCircuitsPane();
    } else {
      pane = new sellatix.cms.ui.circuits.SpanCircuitsPane();
    }
    
    JTable table = pane.getTable();
    // Without a table, neither the print table nor the print adapter is set and only a debug line
    // is written.
    if (table != null){
      this.setTable(table);
      this.initAdapter(table);
    } else {
      db.println("The Span Circuits Pane table is null!");
    }
    return (JComponent)pane;
  }

  public void dispose() {
    EventBus.instance().deleteObserver(this);

    // Nulling the pane makes a second dispose() skip destroy().
    if (pane != null) {
      pane.destroy();
      pane = null;
    }

    if (allSpanCircuitFrames != null) {
      synchronized (allSpanCircuitFrames) {
        // Once the entry is gone, the next instance() call for this link builds a fresh dialog.
        allSpanCircuitFrames.remove(linkName);
      }
    }

    // save the current size and position of this frame in preferences
    Rectangle bounds = getBounds();
    // These bounds are the ones the next instance() call reads, whichever span that call is for.
    Preferences prefs = Preferences.instance();
    prefs.setProperty(PREF, XPOS, Integer.toString(bounds.x));
    prefs.setProperty(PREF, YPOS, Integer.toString(bounds.y));
    prefs.setProperty(PREF, WIDTH, Integer.toString(bounds.width));
    prefs.setProperty(PREF, HEIGHT, Integer.toString(bounds.height));

    getContentPane().removeAll();
    getRootPane().removeAll();
    removeAll();
    super.dispose();
  }

  /** Forces a repaint before hiding.*/
  public void hide() {
    forceRepaint();
    super.hide();
  }

  private void forceRepaint() {
    // Force a repaint of the visible pane.
    Point loc = this.getLocation();
    // Moving the window one pixel and back forces the visible pane to be redrawn.
    setLocation(loc.x+1, loc.y+1);
    setLocation(loc.x, loc.y);
  }

  private void setLink(INetLink netLink) {
    if ((netLink instanceof sellatix.cms.topo.DwdmNetLink) || (netLink instanceof sellatix.cms.topo.VirtualNetLink)) {
      ((OchncSpanCircuitsPane)pane).setLink(netLink);
    } else {
      ((SpanCircuitsPane)pane).setLink(netLink);
    }
  }

  /**
   * Region 0 prints the whole window, region 1 gives null, and any other choice prints the table
   * contents; cancelling the region dialog also gives null.
   */
  protected java.awt.print.Printable getPrintableObject() {
    TablePrintRegionDialog tprd = new TablePrintRegionDialog(null,
                      "PRINT", true, false, getTable());
     tprd.pack();

     int retVal = tprd.showDialog();
     if (retVal  == JOptionPane.OK_OPTION) {
       int prRegion = tprd.getPrintRegionSelection();
       if (prRegion == 0) {
         return new ComponentPrinter(this);
       }
       else if (prRegion == 1) {
         return null;
       }
       else { //   print table selected
         return super.getTableContentPrinter();
       }
     }
     else {
       return null;
     }
  }

  /**
   * Installs an adapter whose cell values are the text the table's renderers display, so printed
   * output matches the screen rather than the raw model objects.
   */
  protected void initAdapter(final javax.swing.JTable myTable) {

    class SpanCircuitTableAdapter extends TableModelAdapter {
      SpanCircuitTableAdapter(javax.swing.table.TableModel model,
             javax.swing.JTable currTable) {
        super(model, currTable);
      }

      /**
       * Column names and cell values are both read through the JTable, so they follow the
       * on-screen column order.
       */
      public String getColumnName(int col) {
        return myTable.getColumnName(col);
      }
      public Object getValueAt(int row, int col) {

        // Fallback text when rendering fails or gives no label: the value's toString(), or
        // "<null>" for a null value.
        String str = "";
        Object o = myTable.getValueAt(row, col);
        if (o != null)
          str = o.toString();
        else
          str = "<null>";

       TableCellRenderer tcr = myTable.getCellRenderer(row, col);
       Component c = null;

       try {
         tcr = myTable.getCellRenderer(row, col);
         // Renders each cell unselected and unfocused so the label's text and background show the
         // cell's state, not the selection highlight.
         c = tcr.getTableCellRendererComponent(myTable, o, false, false,
                                               row, col);
          if (c instanceof JLabel) {
            JLabel lbl = (JLabel)c;
            if (lbl.getText() != null) {
              str = lbl.getText();
              String colName = myTable.getColumnName(col);
              String color = "";

              // Only the Circuit column turns its background colour into a state word; other
              // columns still get " " appended, so "X" prints as "X ".
              if (colName.equals("Circuit"))
                color = CircuitColumnRenderer.getStateStringFromColor(lbl.getBackground());

              str += " " + color;
            }
            else {
              // A label that shows only an image prints the ImageIcon's description instead.
              Icon icon = lbl.getIcon();
              if (icon != null && icon instanceof ImageIcon) {
                str = ((ImageIcon)icon).getDescription();
              }
            }
          }
        }
        catch (Exception e) {
          // On a renderer failure the trace is logged and the text built so far is returned.
          db.printStackTrace(e);
        }

        return str;
      }
    }

      setAdapter(new SpanCircuitTableAdapter(myTable.getModel(), myTable));
  }

  public void update(Observable o, Object arg) {
    if (db.on) {
      db.finest("from: " + o);
      db.finest("arg: " + arg);
    }
    if (arg instanceof BusEvent) {
      BusEvent be = (BusEvent)arg;
      Object busEventSource = be.getSource();
      Object busEventEvent = be.getEvent();
      if (db.on) {
        db.finest("busEventSource is: " + busEventSource);
        db.finest("busEventEvent is: " + busEventEvent);
      }
      if (busEventSource instanceof String) {
        String event = (String)busEventSource;

        // These names must match the topics registered in the constructor.
        if (event.equals("BLSR_CREATED_ON_PORT") ||
            event.equals("BLSR_DELETED_ON_PORT") ||
            event.equals("ONE_PLUS_ONE_CREATED_ON_PORT") ||
            event.equals("ONE_PLUS_ONE_DELETED_ON_PORT") ||
            event.equals("UNPROTECTED_LINE_CREATED_ON_PORT") ||
            event.equals("UNPROTECTED_LINE_DELETED_ON_PORT")) {
          boolean needToKillThisWindow = false;

          // Close the window if the changed port is an end of this link.
          IEntityModel emPort = (IEntityModel)busEventEvent;
          // The node is looked up by id in Network, so it is compared against the link's end nodes
          // as that registry's model rather than as the object carried by the event.
          INodeModel emNode = Network.instance().getNodeModel(emPort.getNodeModel().getNodeId());
          int emIndex = emPort.getIndex();
          if (netLink.getSrc().getNodeModel().equals(emNode)) {
            if (netLink.getSrcEntityIndex() == emIndex) {
              if (db.on) db.println("Hit!  The Src of this netlink is gone! Close window now!!!");
              needToKillThisWindow = true;
            } else {
              if (db.on) db.finest("Src node is same, but index is different.");
            }
          } else if (netLink.getDst().getNodeModel().equals(emNode)) {
            if (netLink.getDstEntityIndex() == emIndex) {
              if (db.on) db.println("Hit!  The Dst of this netlink is gone! Close window now!!!");
              needToKillThisWindow = true;
            } else {
              if (db.on) db.finest("Dst node is same, but index is different.");
            }
          }
          if (needToKillThisWindow) {
            // Closing is deferred to the Swing event thread; dispose() then also unsubscribes this
            // dialog from the bus.
            SwingUtilities.invokeLater(new Runnable() {
              public void run() {
                SpanCircuitsDialog.this.setVisible(false);
                SpanCircuitsDialog.this.dispose();
              }
            });
          }
        } else {
          if (db.on) db.finest("busEventSource is a String - but not what we expected: " +
                busEventSource);
        }
      } else {
        if (db.on) db.finest("busEventSource is not a String");
      }
    }
  }

}
