/*
 * Holds the rows behind the defaults table, with each IDefaultsElement wrapped in a DefaultsInfo.
 * refreshFromModel builds a new row list on the caller's thread, then has Refresher swap it in on
 * the Swing event thread and tell the table model its data changed. The swap and the row reads
 * lock on this instance, so a reader sees either the whole old list or the whole new one.
 * getRenderers makes one Renderer per column title. Each Renderer sends drawing to a single shared
 * DefaultsTableCellRenderer and sends sorting to DefaultsInfo.cmpValueAt.
 */
package sellatix.cms.ui.nedefaults;

import sellatix.cms.model.nedefaults.IDefaultsElement;
import sellatix.util.SDebug;
import sellatix.util.gui.row.AbstractRowDataSource;
import sellatix.util.gui.row.ColumnRenderer;
import sellatix.util.gui.row.SortableRowTableModel;

import java.awt.Component;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

class DefaultsDataSource extends AbstractRowDataSource
{
  /**
   * Current rows. The shown code swaps in a fresh list rather than editing this one, so a read
   * under the lock always sees a complete list.
   */
  private ArrayList _values = new ArrayList();
  /**
   * Shared by every column's Renderer; it reconfigures itself on each call from the column index
   * it is given.
   */
  private DefaultsTableCellRenderer _renderer = new DefaultsTableCellRenderer();

  /**
   * Model column indices. They must line up with the positions in _columnNames and with the
   * switches in DefaultsInfo; reordering one means reordering the others.
   */
  public final static int NAME_MODEL_INDEX = 0;
  public final static int VALUE_MODEL_INDEX = 1;
  public final static int DOMAIN_MODEL_INDEX = 2;
  public final static int SIDE_EFFECTS_MODEL_INDEX = 3;

  /**
   * DefaultsTableModel.initTable passes these titles to hide those columns, so renaming a title
   * here changes what gets hidden.
   */
  public final static String DOMAIN_NAME = "Default Domain";
  public final static String SIDE_EFFECTS_NAME = "Side Effects";

  public final static String[] _columnNames = {
    "Default Name", "Default Value", DOMAIN_NAME, SIDE_EFFECTS_NAME};

  private final static Class[] _columnClasses = { String.class, String.class, String.class, String.class };

  private static final SDebug db = new SDebug("DefaultsDataSource");

  ////////////////////////////////////////////////////
  // constructors
  ////////////////////////////////////////////////////
  DefaultsDataSource() {
    if (db.on())
      db.println("empty");
  }

  ////////////////////////////////////////////////////
  // other methods
  ////////////////////////////////////////////////////

  void refreshFromModel(SortableRowTableModel tm, Collection infoObjs)
  {
    // Any exception is caught and only logged when debugging is on, and the table keeps its
    // previous rows. This includes a ClassCastException from an item that is not an
    // IDefaultsElement, and interruption or invocation failures from invokeAndWait.
    try {
      Iterator ips = infoObjs.iterator();
      // The list is built before the swap, so the lock is held only for a single assignment.
      ArrayList newValues = new ArrayList();
      while(ips.hasNext()) 
        newValues.add(new DefaultsInfo((IDefaultsElement) ips.next()));
      Runnable tres = new Refresher(tm, newValues);
      // invokeAndWait cannot be called from the event dispatch thread, so on that thread the
      // refresher runs directly.
      if (SwingUtilities.isEventDispatchThread()) {
        tres.run();
      } else {
        // Blocks the caller until the swap and the model notification are done, so the new rows
        // are visible when refreshFromModel returns.
        SwingUtilities.invokeAndWait(tres);
      }
    } catch(Exception ex) {
      if (db.on()) {
        db.println("exception: " + ex);
        SDebug.printStackTrace(ex);
      }
    }
  }

  ColumnRenderer[] getRenderers()
  {
    // Loop index i becomes the renderer's column; four titles give renderers for columns 0 to 3.
    ColumnRenderer[] out = new ColumnRenderer[_columnNames.length];
    for (int i = 0; i < _columnNames.length; i++) {
      out[i] = new Renderer(i);
    }
    return out;
  }

  /**
   * Synchronized against Refresher's swap. A row outside 0..size-1 throws
   * IndexOutOfBoundsException from ArrayList.
   */
  public synchronized Object getObjectAtRow(int row)
  {
    return _values.get(row);
  }

  public synchronized int getRowCount()
  {
    return _values.size();
  }

  public Class getRowObjectClass()
  {
    return DefaultsInfo.class;
  }

  ////////////////////////////////////////////////////
  // Inner classes
  ////////////////////////////////////////////////////

  private class Renderer implements ColumnRenderer
  {
    /**
     * Model column index; it picks this renderer's title.
     */
    private final int _column;

    Renderer(int column) {
      _column = column;
    }

    public String getName() { return _columnNames[_column]; }
    public int getWidth() { return 96; }
    public int getAlignment() { return SwingConstants.LEFT; }
    public boolean isResizable() { return true; }
    public Component getTableCellRendererComponent(JTable table,
                                                   Object value,
                                                   boolean isSelected,
                                                   boolean hasFocus,
                                                   int row, int column)
    {
      // The value here is the whole row object, not a single field, so it must be a DefaultsInfo
      // or the cast fails.
      DefaultsInfo info = (DefaultsInfo) value;
      db.fine("row=" + row + " col=" + column +
              " name=" + info.getValueAt(NAME_MODEL_INDEX) +
              " value=" + info.getValueAt(VALUE_MODEL_INDEX));
      // Passes the underlying element rather than the DefaultsInfo; the shared renderer chooses
      // what to show from the column argument.
      return _renderer.getTableCellRendererComponent(table, info.getModel(), isSelected, hasFocus, row, column);
    }

    /**
     * A DefaultsInfo sorts before any other object. For example, a DefaultsInfo against a String
     * gives -1 and a String against a DefaultsInfo gives 1.
     */
    public int compareColumn(Object o1, Object o2, int colnum)
    {
      if (o1 instanceof DefaultsInfo) {
        if (o2 instanceof DefaultsInfo) {
          return ((DefaultsInfo) o1).cmpValueAt((DefaultsInfo) o2, colnum);
        } else {
          return -1;
        }  
      } else {
        return 1;
      }  
    }
  }

  private class Refresher implements Runnable
  {
    private SortableRowTableModel _tm;
    private ArrayList _newValues;

    Refresher(SortableRowTableModel tm, ArrayList newValues) {
      _tm = tm;
      _newValues = newValues;
    }

    public void run()
    {
      // Locking on the outer instance matches getObjectAtRow and getRowCount, so the swap is never
      // seen half done.
      synchronized(DefaultsDataSource.this) {
        _values = _newValues;
      }
      // Notification comes after the swap, so the model re-reads the new rows.
      _tm.dataSourceChanged();
      // Drops the references once run so the runnable holds neither the model nor the list; a
      // second run would fail on the null model.
      _tm = null;
      _newValues = null;
    }
  }

  static class DefaultsInfo
  {
    private IDefaultsElement _element;

    DefaultsInfo(IDefaultsElement ele) {
      _element = ele;
    }

    IDefaultsElement getModel() { return _element; }

    String getName() { return _element.getName(); }

    String getValue() { return _element.getValue(); }

    String getEdit() { return _element.getEdit(); }

    String getSideEffects() { return _element.getSideEffects(); }

    /**
     * An unknown column yields null. The domain column shows the element's getEdit text.
     */
    Object getValueAt(int modelColumn)
    {
      // These have to be switched based upon the column model
      switch(modelColumn) {
        case NAME_MODEL_INDEX: return getName();
        case VALUE_MODEL_INDEX: return getValue();
        case DOMAIN_MODEL_INDEX: return getEdit();
        case SIDE_EFFECTS_MODEL_INDEX: return getSideEffects();
      }
      return null;
    }

    /**
     * Uses String.compareTo, so a null field throws NullPointerException; an unknown column gives
     * -1. For example, names "Alpha" and "Beta" give a negative result.
     */
    int cmpValueAt(DefaultsInfo di2, int modelColumn)
    {
      switch(modelColumn) {
        case NAME_MODEL_INDEX: return getName().compareTo(di2.getName());
        case VALUE_MODEL_INDEX: return getValue().compareTo(di2.getValue());
        case DOMAIN_MODEL_INDEX: return getEdit().compareTo(di2.getEdit());
        case SIDE_EFFECTS_MODEL_INDEX: return getSideEffects().compareTo(di2.getSideEffects());
      }
      return -1;
    }
  }
}
