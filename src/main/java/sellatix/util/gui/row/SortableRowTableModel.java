/*
 * Orders a table's rows by one or more columns chosen from the table header, and lets the user
 * hide, show and reorder columns from a header popup menu. While no sort key is set (nbSortCols is
 * zero), every data call falls through to the superclass and rows come in source order. Once keys
 * exist, sortedObjects holds the source's row objects in sorted order and answers getValueAt and
 * the change events. A full re-sort pours the source's objects into a TreeSet ordered by compare,
 * copies them out and empties the set, while single inserts use a binary search over the sorted
 * list. Header clicks and popup items both end in the same sorting and column-hiding methods,
 * which use the table, so initTable must run before any of them.
 */
package sellatix.util.gui.row;

import sellatix.util.SDebug;
import sellatix.util.gui.WindowHelper;

import java.awt.Color;
import java.awt.Component;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.TreeSet;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

/**
 * Acts as its own header mouse listener, TreeSet comparator and popup action listener.
 */
public class SortableRowTableModel extends RowTableModel
                                   implements MouseListener, Comparator, ActionListener {

    /**
     * Set by the first initTable call only; later calls keep this table and its header listener.
     */
    protected JTable table = null;
    protected JTableHeader th;
    /**
     * Model column indexes of the sort keys, most significant first; only the first nbSortCols
     * slots are in use, and the capacity equals the number of column renderers.
     */
    protected int[] sortCols;
    /**
     * Parallel to sortCols: true keeps the renderer's compareColumn order, false reverses it.
     */
    protected boolean[] sortDir;
    protected int nbSortCols = 0;
    /**
     * Row objects in display order, read only while nbSortCols is above zero.
     */
    protected ArrayList sortedObjects;
    /**
     * Scratch set used during a full re-sort; it is emptied again right after its contents are
     * copied to sortedObjects.
     */
    protected TreeSet sorter;

    protected static final String TH_TOOLTIP = "Click to sort(asc/desc), Shift click for incremental sort, right click for more options";
    private static final String CANCEL_SORT = "Reset Sorting";
    private static final String COL_SORT = "Sort Column";
    private static final String COL_INC_SORT = "Sort Column (incremental)";
    private static final String COL_HIDE = "Hide Column";
    private static final String COL_SHOW = "Show Column";
    private static final String COL_RESET = "Reset Columns Order/Visibility";
    private static final String COL_DEFAULT = "Use Default Columns Order/Visibility";

    protected JPopupMenu popup;
    private JMenuItem miCancel=new JMenuItem(CANCEL_SORT);
    private JMenuItem miSortCol=new JMenuItem(COL_SORT);
    private JMenuItem miIncSortCol=new JMenuItem(COL_INC_SORT);
    private JMenuItem miHideCol=new JMenuItem(COL_HIDE);
    private JMenuItem miResetCol=new JMenuItem(COL_RESET);
    private JMenuItem miDefault=new JMenuItem(COL_DEFAULT);
    private JMenuItem miInfo=new JMenuItem();
    /**
     * TableColumn objects removed from the column model, each with a matching item in showColMenu
     * that is found by its header text.
     */
    private ArrayList hiddenColumns = new ArrayList();
    private JMenu showColMenu=new JMenu(COL_SHOW);

    /**
     * Holds only the header renderer made last in initTable; each column gets its own.
     */
    private TableHdrRenderer hr;

    /**
     * Defaults given to setDefaultColSetting and replayed by the "Use Default" popup item.
     */
    private int[] defaultSortCols;
    private boolean[] defaultSortDir;
    private int defaultNbSortCols = 0;
    private String[] defaultHideCols;

    private final static SDebug db = new SDebug( "SortableRowTableModel" );

    public SortableRowTableModel(RowDataSource source,
                                 ColumnRenderer[] colRenderers,
                                 Class colEnumClass) {
        super(source,colRenderers, colEnumClass); //source
        init(colRenderers.length);
    }

    public SortableRowTableModel(RowDataSource source,
                                 ColumnRenderer[] colRenderers,
                                 Class colEnumClass,
                                 int[] sortCols, boolean[] sortDir) {
        super(source,colRenderers, colEnumClass); //source
        init(colRenderers.length);

        // Keys beyond the renderer count are dropped because the arrays hold one slot per
        // renderer; with 5 keys and 3 renderers only the first 3 are copied.
        nbSortCols=sortCols.length>colRenderers.length?colRenderers.length:sortCols.length;
        for (int i=0; i<nbSortCols; i++) {
            this.sortCols[i]=sortCols[i];
            this.sortDir[i]=sortDir[i];
        }
    }

    /**
     * Sizes the sort arrays to the renderer count and builds the popup; every item added through
     * addPopup reports to actionPerformed, which tells the items apart by their text. The default
     * item stays disabled until setDefaultColSetting supplies defaults.
     */
    private void init(int nbRenderers) {
        sortCols = new int[nbRenderers];
        sortDir = new boolean[nbRenderers];
        sortedObjects = new ArrayList();
        sorter = new TreeSet( this );

        popup=new JPopupMenu();
        addPopup(popup, miCancel);
        addPopup(popup, miSortCol);
        addPopup(popup, miIncSortCol);
        popup.addSeparator();
        addPopup(popup, miHideCol);
        popup.add(showColMenu);
        addPopup(popup, miDefault);
        miDefault.setEnabled(false);
        addPopup(popup, miResetCol);
        popup.addSeparator();
        popup.add(miInfo);
    }

    public SortableRowTableModel(RowDataSource source,
                                 ColumnRenderer[] colRenderers) {
        // The source's row object class is passed as the enum class.
        this( source,colRenderers, source.getRowObjectClass() );
    }

    private static boolean[] defaultSortDirArray( int len, boolean defValue ) {
        boolean[] retVal = new boolean[len];
        for (int i=0; i<retVal.length;i++) retVal[i]=defValue;
        return retVal;
    }

    public SortableRowTableModel( RowDataSource source, ColumnRenderer[] colRenderers,
        int[] sortCols ) {

        // Every key gets direction true, keeping each renderer's own order; a null array means no
        // keys.
        this( source,colRenderers, source.getRowObjectClass(), sortCols,
            defaultSortDirArray(sortCols==null?0:sortCols.length, true));
    }

    private void addPopup(JPopupMenu popup, JMenuItem mi) {
        popup.add(mi);
        mi.addActionListener(this);
    }

    /**
     * Binds the model to a table: drops sort keys whose index no longer fits, registers the header
     * listener, installs a fresh label renderer on every column so sort arrows can be put on it,
     * and forgets the hidden columns and their menu items.
     */
    public void initTable(JTable tb) {
        super.initTable(tb);

        syncSortedCols();

        // This guard keeps the mouse listener and tooltip from being added twice when initTable
        // runs again.
        if (table==null) {
            table=tb;

            // always enable sorting cols when model changes
            th = table.getTableHeader();
            th.addMouseListener( this );
            th.setToolTipText( TH_TOOLTIP );
        }
        for (int i=0;i<colModel.getColumnCount(); i++) {
            TableColumn column = colModel.getColumn(i);

            // A renderer per column is needed because each header shows its own text and arrow.
            hr = new TableHdrRenderer();
            hr.setHorizontalTextPosition( SwingConstants.LEFT );
            hr.setBorder((Border) UIManager.get("TableHeader.cellBorder"));
            hr.setHorizontalAlignment(SwingConstants.CENTER);
            hr.setOpaque(true);
            hr.setBackground( (Color) UIManager.get("TableHeader.background"));
            column.setHeaderRenderer( (TableCellRenderer) hr);
        }

        // Hidden columns are forgotten here without being re-added; the menu items are detached
        // first so they stop calling back.
        hiddenColumns.clear();
        for (int i=0; i<showColMenu.getItemCount(); i++) {
            showColMenu.getItem(i).removeActionListener(this);
        }
        showColMenu.removeAll();

        table.sizeColumnsToFit( -1);
    }

    /**
     * The column is ignored: every cell of a row receives the whole row object, taken from the
     * source while unsorted and from sortedObjects while sorted. Any failure is logged and yields
     * null.
     */
    public Object getValueAt( int row, int column ) {
        try {
            if ( nbSortCols == 0 ) {
                return source.getObjectAtRow( row );
            }
            else return sortedObjects.get( row );
        }
        catch( Exception ex ) { //the source might not be set up yet
            //if listeners get notified before the source is ready
            db.severe( "getValueAt( "+row+","+column+") "+ex.toString() );
            return null;
        }
    }

    /**
     * Detaches this model from the header and from every menu item, then empties the popup and the
     * show-column menu.
     */
    public void release() {
        super.release();

        if (th!=null) {
            th.removeMouseListener(this);
        }

        if ( null!=miCancel ) miCancel.removeActionListener(this);
        if ( null!=miSortCol ) miSortCol.removeActionListener(this);
        if ( null!=miIncSortCol) miIncSortCol.removeActionListener(this);
        if ( null!=miHideCol) miHideCol.removeActionListener(this);
        if ( null!=miResetCol) miResetCol.removeActionListener(this);
        if ( null!=miDefault) miDefault.removeActionListener(this);
        if ( null!=popup ) { popup.removeAll(); popup=null; }

        hr = null;

        for (int i=0; i<showColMenu.getItemCount(); i++) {
            JMenuItem item=showColMenu.getItem(i);
            if (null!=item) item.removeActionListener(this);
        }
        if ( null!=showColMenu ) showColMenu.removeAll();
    }

    /**
     * Dropping all sort keys before handing over the new source makes the new rows appear in
     * source order; the header repaint is queued on the event thread to clear the arrows.
     */
    public void setDataSource( RowDataSource source ) {
        this.removeIcons();
        nbSortCols = 0;
        if (table!=null)
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    table.getTableHeader().repaint();
                }
            });
        super.setDataSource( source );
    }

    /**
     * While sorted, each new source row is inserted at its binary-search position and announced as
     * a single inserted row at that sorted index, so a range of 3 rows gives 3 separate events.
     */
    public synchronized void rowsAdded( int firstRow, int lastRow ) {
        if ( nbSortCols == 0 ) super.rowsAdded( firstRow, lastRow );
        else {
            RowDataSource source = this.source;
            int tmpFirstRow = firstRow;
            while (tmpFirstRow <= lastRow) {
                Object obj = source.getObjectAtRow(tmpFirstRow);
                int where = getInsertionIndex( obj );
                sortedObjects.add( where, obj );
                fireTableRowsInserted( where, where );
                tmpFirstRow++;
            }
        }
    }

    /**
     * While sorted, the whole sorted list is rebuilt from the source and the table is told that
     * everything changed; if the source returns no collection, the list ends up empty.
     */
    public synchronized void rowsDeleted( int firstRow, int lastRow ) {
        if ( nbSortCols == 0 ) super.rowsDeleted( firstRow, lastRow );
        else {
            // sub optimal but should be okay
            Collection coll=source.getAllObjects();
            if ( coll!=null ) {
                sorter.clear();
                sorter.addAll( coll );
            }
            sortedObjects.clear();
            sortedObjects.addAll( sorter );
            sorter.clear();
            fireTableDataChanged();
        }
    }

    /**
     * While sorted, each updated object is removed and reinserted at its new position, and one
     * update event spans every row touched. Example: an object moving from index 5 to 2 gives the
     * range 2..5, and a second one moving from 1 to 4 widens it to 1..5.
     */
    public synchronized void rowsUpdated( int firstRow, int lastRow ) {
        if ( nbSortCols == 0 ) super.rowsUpdated( firstRow, lastRow );
        else {
            int minOld=-1;
            int maxNew=0;

            RowDataSource source = this.source;
            int tmpFirstRow = firstRow;
            while (tmpFirstRow <= lastRow) {
                Object obj = source.getObjectAtRow(tmpFirstRow);

                // stays at the list size if the object was not found
                int oldWhere=sortedObjects.size();
                // find old position , could insert better algo, later
                for (int i=0; i<sortedObjects.size(); i++) {
                    // Match by identity; an object not in the list keeps the list's size as its
                    // old position.
                    if (sortedObjects.get(i)==obj) {
                        sortedObjects.remove(i);
                        oldWhere=i;
                        break;
                    }
                }

                int newWhere= getInsertionIndex( obj );
                sortedObjects.add( newWhere, obj );
                // re-insert at proper location
                // if not in right location before/after must
                // notice a change will fire the event there
                if ( newWhere>oldWhere ) {
                    if ( minOld==-1) {
                        // first time, simply init
                        minOld=oldWhere; maxNew=newWhere;
                    }
                    else {
                        // keep track of min max value for both
                        // directions
                        if (oldWhere<minOld) minOld=oldWhere;
                        if (newWhere>maxNew) maxNew=newWhere;
                    }
                }
                else {
                    if ( minOld==-1) {
                        // holds for negative move, max = oldpos not newpos
                        minOld=newWhere; maxNew=oldWhere;
                    }
                    else {
                        if (newWhere<minOld) minOld=newWhere;
                        if (oldWhere>maxNew) maxNew=oldWhere;
                    }
                }

                tmpFirstRow++;
            }
            // fire regardless of whether the table is active or not;
            // the renderer only fetches values of visible rows
            fireTableRowsUpdated( minOld, maxNew );
        }
    }

  /**
   * While sorted, a source change becomes a full re-sort that keeps the selected row object
   * selected; errors are logged and swallowed.
   */
  public void dataSourceChanged() {
    try {
      if ( nbSortCols == 0 ) super.dataSourceChanged();
      else {
        // get selected row Object
        Object old=getCurrentSelectionRowObject();
        sortColumns( old );
      }
    }
    catch( Exception ex ) {
            db.severe( ex.toString() );
    }
  }

  /**
   * Reloads or re-sorts the rows first, then tells the table its columns may have changed.
   */
  public synchronized void dataStructureChanged() {
    dataSourceChanged();
    fireTableStructureChanged();
  }

  /**
   * Inserts at the sorted position and hands that index, not the source index, to updateLogic.
   */
  public synchronized void bulkRowAdd( Object rowObject ) {
    int where = getInsertionIndex( rowObject );

    sortedObjects.add( where, rowObject );
    updateLogic.rowAdded( where );
  }

  /**
   * rowIndex is only used in source order; a sorted model places the object by comparison instead.
   */
  public synchronized void bulkRowAdded( int rowIndex, Object rowObject ) {
    if ( nbSortCols == 0 ) super.bulkRowAdded( rowIndex, rowObject );
    else bulkRowAdd( rowObject );
  }

  /**
   * Finds the object by identity, not equals; an object not in the list is ignored.
   */
  private synchronized void bulkRowDelete( Object rowObject ) {
      // find row index
    for ( int i = 0; i < sortedObjects.size(); i++ ) {
      if ( sortedObjects.get( i ) == rowObject ) {
        sortedObjects.remove( i );
        updateLogic.rowRemoved( i );
        break;
      }
    }
  }

  public synchronized void bulkRowDeleted( int rowIndex, Object rowObject ) {
    if ( nbSortCols == 0 ) super.bulkRowDeleted( rowIndex, rowObject );
    else bulkRowDelete( rowObject );
  }

  /**
   * While sorted, an update is handled as removing the old object and inserting the new one at its
   * own sorted place.
   */
  public synchronized void bulkRowUpdated( int rowIndex, Object oldRowObject,
                                           Object newRowObject ) {
    if ( nbSortCols == 0 ) {
      super.bulkRowUpdated( rowIndex, oldRowObject,
                            newRowObject );
    }
    else {
        // should do something more clever here
      bulkRowDelete( oldRowObject );
      bulkRowAdd( newRowObject );
    }
  }

  /**
   * A batch that updateLogic marks as changing the data is applied with a full reload or re-sort;
   * otherwise updateLogic applies it itself.
   */
  public synchronized void bulkUpdateView() {
      if (updateLogic.hasTableDataChanged())
          dataSourceChanged();
      else
          updateLogic.updateView(this);
  }

  /**
   * Time of the event that opened the popup, and a flag set while it is open; mouseClicked checks
   * both and mousePressed clears the flag.
   */
  private long popupTimestamp=0;
  private boolean popupShown=false;
  // ignore the click that belongs to the event which opened the popup
  public void mouseClicked( MouseEvent e ) {
    // The click that comes with a popup trigger, on press or release, is skipped to keep it from
    // also re-sorting the column.
    if ( e.getWhen()==popupTimestamp || popupShown ) return;
    // The x position gives a view column, which is converted to the model index that sortCols
    // stores; a point outside any column gives -1 and no sort.
    int rawIndex = colModel.getColumnIndexAtX( e.getX() );
    int col = table.convertColumnIndexToModel(rawIndex);
    if ( e.getClickCount() == 1 && col != -1 ) {
        // Shift makes the click add or toggle a secondary key instead of replacing all keys.
        boolean shift = (e.getModifiers()&ActionEvent.SHIFT_MASK) != 0;
        sortColumns( col, shift );
    }
  }

  public void mouseEntered( MouseEvent e ) {}
  public void mouseExited( MouseEvent e ) {}
  /**
   * The popup trigger fires on press or on release depending on the platform, so both are checked.
   */
  public void mousePressed( MouseEvent e ) {
    popupShown = false;
    if ( e.isPopupTrigger() ) showPopup( e );
  }
  public void mouseReleased( MouseEvent e ) {
    if ( e.isPopupTrigger() ) showPopup( e );
  }

  /**
   * Model index and column object under the last popup, read by actionPerformed; when the popup
   * opens outside any column, the index becomes -1 but the column keeps its previous value.
   */
  private int popupColumn = -1;

  private TableColumn popupTableColumn;

  /**
   * Allows an incremental sort when keys exist and col is not among the keys before the last.
   * Example: with keys [2, 4], column 4 is allowed (it toggles the last key's direction) and 7 is
   * allowed (it is appended), while 2 is refused.
   */
  private boolean incSortEnabled( int col ) {
    if ( nbSortCols == 0 ) return false;

    // all redundants?
    for ( int i = 0; i < nbSortCols - 1; i++ ) {
      if ( sortCols[ i ] == col ) return false;
    }

    return true;
  }

  /**
   * Keeps, in their order, only the keys whose index is below the column model's count, and puts
   * their arrows back; the other keys are dropped for good. With keys [1, 6] and 4 columns, only 1
   * remains.
   */
  private synchronized void syncSortedCols() {
    // detect deleted columns

    int[]  newSortCols = new int[sortCols.length];
    boolean[] newSortDir = new boolean[sortCols.length];
    int colCount = colModel.getColumnCount();
    int newNbCols = 0;

    // Arrows are cleared while the old keys are still in place.
    removeIcons();
    for ( int i = 0; i < nbSortCols; i++ ) {
      if ( sortCols[ i ] < colCount ) {
        newSortCols[ newNbCols ] = sortCols[ i ];
        newSortDir[ newNbCols ] = sortDir[ i ];
        setIcon( sortCols[ i ], sortDir[ i ] );
        newNbCols++;
      }
    }

    sortCols = newSortCols;
    sortDir = newSortDir;
    nbSortCols = newNbCols;
  }

  /**
   * Enables only the items that apply to the column under the pointer and shows on each sort item
   * the arrow that choosing it would produce.
   */
  protected void showPopup( MouseEvent e ) {
    e.consume();

    int x = e.getX();

    int rawIndex = colModel.getColumnIndexAtX( x );
    if (rawIndex==-1) popupColumn=-1;
    else {
      // the sorter goes from model to view which is what <sortCols> contains
      // popupColumn goes from view to model index for table
        popupColumn = table.convertColumnIndexToModel( rawIndex );
      popupTableColumn = colModel.getColumn( rawIndex );
    }

    miCancel.setEnabled( nbSortCols > 0 );
    miSortCol.setEnabled( popupColumn != -1 );
    miIncSortCol.setEnabled( popupColumn != -1 && incSortEnabled( popupColumn ) );
    miHideCol.setEnabled( popupColumn != -1 && colModel.getColumnCount() > 1 );
    showColMenu.setEnabled( hiddenColumns.size() > 0 );
    miInfo.setText("Row count="+source.getRowCount() );

    if ( popupColumn != -1 ) {
      // A plain sort toggles only when this column is the sole key; otherwise it starts with
      // direction true.
      boolean sortDir = true;
      if ( nbSortCols == 1 && sortCols[ 0 ] == popupColumn )
                sortDir = !this.sortDir[ 0 ];
      miSortCol.setIcon( getDirectionIcon( sortDir ) );

      // The incremental item toggles only when this column is the last key.
      boolean incSortDir = true;
      if ( nbSortCols > 0 &&
           sortCols[ nbSortCols - 1 ] == popupColumn )
        incSortDir = !this.sortDir[ nbSortCols - 1 ];
      miIncSortCol.setIcon( getDirectionIcon( incSortDir ) );
    }
    popup.show( table.getTableHeader(), e.getX(), e.getY() );
    // Recorded so that mouseClicked skips the click belonging to this trigger.
    popupTimestamp=e.getWhen();
    popupShown=true;
  }

  /**
   * Returns the row object under the current selection, or null when nothing valid is selected, so
   * that it can be reselected after rows move.
   */
  private Object getCurrentSelectionRowObject() {
    int selectedRow = table.getSelectedRow();
    Object old;
    if ( selectedRow < 0 || selectedRow >= getRowCount() ) old = null;
    else old = getValueAt( selectedRow, 0 );
    return old;
  }

  /**
   * An incremental request adds a key only when incSortEnabled allows it; otherwise the column
   * becomes the only key. Any error, such as a click before the table is filled, is logged.
   */
  private synchronized void sortColumns( int col, boolean incSort ) {
    try {
        Object old = getCurrentSelectionRowObject();

        if ( incSort && incSortEnabled( col ) ) addSortCol( col );
        else setSortCol( col );

        sortColumns( old );
    }
    catch( Exception ex ) { //might happen if col title clicked before
        //table is really populated
        db.severe( ex.toString());
    }
  }

  /**
   * Full re-sort: the set orders every source object by compare, its contents become
   * sortedObjects, and the set is cleared so it holds nothing between sorts. Header arrows are
   * then redrawn from the current keys, and the given row object is selected again.
   */
  private synchronized void sortColumns( Object row ) {

    Collection coll=source.getAllObjects();
    if ( coll!=null ) sorter.addAll( coll );

    sortedObjects.clear();
    sortedObjects.addAll(sorter);
    sorter.clear();
    fireTableDataChanged();

    removeIcons();
    for ( int i = 0; i < nbSortCols; i++ ) setIcon( sortCols[ i ], sortDir[ i ] );
    SwingUtilities.invokeLater(new Runnable() {
        public void run() {
            table.getTableHeader().repaint();
        }
    });

    makeSelectedRow( row );
  }

  /**
   * Matches by identity and scrolls later on the event thread, once the table has taken the new
   * order; the loop does not stop, so if the object appears twice, the last row stays selected.
   */
  private void makeSelectedRow(Object row) {
    if ( row != null ) {

      for ( int i = 0; i < getRowCount(); i++ ) {
        if ( row == getValueAt( i, 0 ) ) {
          table.setRowSelectionInterval( i, i );

                    Rectangle rect = table.getCellRect( i, 0, true );
                    SwingUtilities.invokeLater(new Runnable() {
                        public void run() {
                            table.scrollRectToVisible( rect );
                        }
                    });
        }
      }
    }

  }

  /**
   * Binary search with shuttleSortCompare that keeps the list ordered; an equal element returns
   * its own index, so the new object goes before it. Example with [a, b, c] and x between a and b:
   * test 1 is b, x is smaller, so max becomes 1; test 0 is a, x is larger and max equals 0+1, so 1
   * is returned.
   */
  protected int getInsertionIndex( Object toBeInserted ) {

    // binary search for the insertion point
    int min = 0;
    int max = sortedObjects.size();
    // An empty list always takes the object at 0.
    if ( max == 0 ) return 0;

    do {
      int test = min + ( max - min ) / 2;
      int test2 = shuttleSortCompare( toBeInserted,
          sortedObjects.get( test ) );
      if ( test2 < 0 ) {
        if ( min == test ) return min;
        max = test;
      }
      else if ( test2 > 0 ) {
        if ( max == test + 1 ) return max;
        min = test;
      }
      else return test;
    }
    while ( true );
  }

  /**
   * Choosing the sole key column flips its direction; any other column replaces all keys and
   * starts with direction true. Old arrows are cleared when the keys change, then only this
   * column's arrow is set.
   */
  private void setSortCol( int col ) {
    if ( nbSortCols == 1 && sortCols[ 0 ] == col ) sortDir[ 0 ] = !sortDir[ 0 ];
    else {
      removeIcons();
      sortCols[ 0 ] = col;
      nbSortCols = 1;
      sortDir[ 0 ] = true;
    }
    setIcon( col, sortDir[ nbSortCols - 1 ] );
  }

  /**
   * incSortEnabled has already ensured at least one key exists. Repeating the last key flips its
   * direction; a new column is appended with direction true.
   */
  private void addSortCol( int col ) {
    if ( sortCols[ nbSortCols - 1 ] == col ) sortDir[ nbSortCols - 1 ] = !sortDir[ nbSortCols - 1 ];
    else {
      sortCols[ nbSortCols ] = col;
      sortDir[ nbSortCols ] = true;
      nbSortCols++;
    }
  }

  /**
   * Each key's model index is turned into a view index to reach its header renderer; a hidden
   * column or an unset table throws, and the exception is logged at a fine level.
   */
  private void removeIcons() {
    try {
      for ( int i = 0; i < nbSortCols; i++ ) {
        int rawIndex = table.convertColumnIndexToView( sortCols[ i ] );
        JLabel rend = ( (JLabel) ( colModel.getColumn( rawIndex ).
                                   getHeaderRenderer() ) );
        WindowHelper.setLabelIcon( rend, null );
      }
    }
    catch ( Exception ex ) {
        db.finer("exception in removeIcons: table not ready yet? "+ex);
    }
  }

  /**
   * Same lookup for one column; failures are silently ignored, so no arrow is set when the column
   * is hidden or the table is unset.
   */
  private void setIcon( int col, boolean sortDir ) {
    try {
      int rawIndex = table.convertColumnIndexToView( col );
      JLabel rend = ( (JLabel) ( colModel.getColumn( rawIndex ).
                                 getHeaderRenderer() ) );
      WindowHelper.setLabelIcon( rend, getDirectionIcon( sortDir ) );
    }
    catch ( Exception ex ) {}
  }

  /**
   * The factory is handed the inverse of the sort direction.
   */
  protected Icon getDirectionIcon( boolean dir ) {
    return SortDirectionIconFactory.getIcon( !dir );
  }

  /**
   * Compares key by key, and the first nonzero result decides, negated for a false direction. Ties
   * give 1 instead of 0, so the TreeSet never treats two rows as duplicates and drops neither; a
   * new object then lands after the equal ones already in the set, keeping their source order.
   */
  public int compare( Object o1, Object o2 ) {
    int comp = 0;
    for ( int i = 0; i < nbSortCols; i++ ) {
      comp = getColumnRenderer( sortCols[ i ] ).compareColumn( o1, o2,
          sortCols[ i ] );

      if ( comp != 0 ) {
        if ( !sortDir[ i ] ) comp = -comp;
        break;
      }
    }
    // in case they are equals, make it so a map can be used for fast retrieval
    // could be smarter
    if ( comp == 0 ) comp = 1;
    return comp;
  }

  // same thing but keeps 0
  public int shuttleSortCompare( Object o1, Object o2 ) {
    // Used by the binary search, which needs a real 0 to stop on an equal element.
    int comp = 0;
    for ( int i = 0; i < nbSortCols; i++ ) {

            comp = getColumnRenderer(sortCols[i]).compareColumn(o1, o2, sortCols[i]);

      if ( comp != 0 ) {
        if ( !sortDir[ i ] ) comp = -comp;
        break;
      }
    }
    return comp;
  }

  /**
   * Hides a column by removing its TableColumn from the column model and keeps it for re-showing;
   * the menu item's text is the header value, which is how actionPerformed finds the column again.
   */
  private void hideColumn( TableColumn tc ) {
    colModel.removeColumn( tc );
    table.sizeColumnsToFit( -1 );
    hiddenColumns.add( tc );

    JMenuItem item=new JMenuItem((String)tc.getHeaderValue());
    item.addActionListener(this);
    showColMenu.add(item);
  }

  /**
   * colNo is a view index; it is converted as a popup click would be, and the column is hidden at
   * once.
   */
  public void hideOneColumn( int colNo ) {
        popupColumn = table.convertColumnIndexToModel( colNo );
    popupTableColumn = colModel.getColumn( colNo );
    hideColumn(popupTableColumn);
  }

  /**
   * Commands are the menu items' texts, since a JMenuItem uses its label as the action command
   * when none is set; any other command comes from a show-column item.
   */
  public void actionPerformed( ActionEvent e ) {
    String command = e.getActionCommand();
    if ( command.equals( CANCEL_SORT ) ) cancelSorting();
    else if ( command.equals( COL_SORT ) ) sortColumns( popupColumn, false );
    else if ( command.equals( COL_INC_SORT ) ) sortColumns( popupColumn, true );
    else if ( command.equals( COL_HIDE ) ) {

      // Hiding a column that is a sort key cancels all sorting, and the table falls back to source
      // order.
      for ( int i = 0; i < nbSortCols; i++ ) {
        if ( sortCols[ i ] == popupColumn ) {
          removeIcons();
          nbSortCols = 0;
          fireTableDataChanged();
        }
      }
      hideColumn( popupTableColumn );
    }
    else if ( command.equals( COL_RESET ) ) resetCols();
    else if ( command.equals( COL_DEFAULT ) ) resetColDefaults();
    else {
      // a "Show Column" sub menu item
      JMenuItem item=(JMenuItem)e.getSource();

      TableColumn tc;
      // The hidden column that matches the item's text is appended at the right end of the column
      // model.
      for ( int i = 0; i < hiddenColumns.size(); i++ ) {
        tc = (TableColumn) hiddenColumns.get( i );
        if ( command.equals((String)tc.getHeaderValue()) ) {
          hiddenColumns.remove( i );
          colModel.addColumn( tc );
          table.sizeColumnsToFit( -1 );
          break;
        }
      }
      showColMenu.remove(item);
      item.removeActionListener(this);
    }
  }

  /**
   * Label renderer that returns itself with the header text; the sort arrow is whatever icon has
   * been put on the label.
   */
  public class TableHdrRenderer extends JLabel implements TableCellRenderer {
    public Component getTableCellRendererComponent( JTable table,
        Object value, boolean isSelected, boolean hasFocus, int row, int col ) {
      setText( (String) value );
      return this;
    }
  }

  /**
   * These getters return the live arrays; only the first getNbSortCols entries are keys.
   */
  public boolean[] getSortDir() {
    return this.sortDir;
  }

  public int[] getSortCols() {
    return this.sortCols;
  }

  public int getNbSortCols() {
    return this.nbSortCols;
  }

  public ArrayList getHiddenColumns() {
    return this.hiddenColumns;
  }

  /**
   * Starts from all columns shown in model order and no sorting, then hides each column whose name
   * is in the list; names that are not found are ignored, and failures are logged.
   */
  public void restoreHidingPrefs( String[] hidePrefs ) {
    int i=0;
    // reset current
    resetCols();
    cancelSorting();
    // hide saved pref
    try {
       for (i = 0; i < hidePrefs.length; i++) {
          String col = hidePrefs[i];
          for (int j = 0; j < table.getColumnCount(); j++) {
             String tableModBeanColumName = table.getColumnName(j);
             if (col.equals(tableModBeanColumName)) {
                hideColumn(table.getColumn(tableModBeanColumName));
             }
          }
       }
    }
    catch(Exception we){
        db.finer("exception in restoreHidingPrefs(): " + we);
    }
  }

  /**
   * restore sorting prefs based on input
   */
  public void restoreSortingPrefs( int[] scols, boolean[] sdir, int nbscols ){
    // Null arrays leave everything untouched, and nothing is done when the given state already
    // equals the current one; whole arrays are compared, unused tail slots included.
    if ( scols == null || sdir == null ) return;
      try {
          int newNbCols; //nth col to sort
          if ( !Arrays.equals( sortCols, scols ) ||
                  !Arrays.equals( sortDir, sdir ) ||
                  nbSortCols != nbscols ) {
              // cancel first so the table header reflects the restored setting
              cancelSorting();
              // Zero keys leaves the model unsorted after the cancel above.
              if ( nbscols == 0 ) {
                  nbSortCols = nbscols;
              }
              else {
                  int colCount = getColumnCount();

                  newNbCols = 0;
                  for ( int i = 0; i < nbscols; i++ ) {
                      // Indexes that are not below the model's column count are skipped, so the
                      // remaining keys close up. Example: keys [1, 9, 3] with 5 columns become [1,
                      // 3].
                      if ( scols[ i ] < colCount ) {
                          sortCols[ newNbCols ] = scols[ i ];
                          sortDir[ newNbCols ] = sdir[ i ];
                          newNbCols++;
                      }
                      else {
                          if (db.on()) {
                              db.println( i + " -> " + scols[ i ] +
                                                  " REJECT SORT COLUMN" );
                          }
                      }
                  }
                  nbSortCols = newNbCols;
                  // Re-sorts with the restored keys, keeping the selection.
                  dataSourceChanged();

              }
          }
      }
      catch ( Exception ex ) { //paranoid
          db.finer( "Exception in restoreSortingPrefs: " + ex );
      }
  }
  /*
   * Restores the columns
   */
  private void resetCols() {
      // Moves every visible column to the hidden list, then re-adds the columns in model order by
      // matching each header value to a model column name; a column whose header matches no model
      // column name stays in the hidden list.
      while ( colModel.getColumnCount() > 0 ) {
          TableColumn tc = colModel.getColumn( 0 );

          hiddenColumns.add( tc );
          colModel.removeColumn( tc );
      }

      // put the columns back in model order
      int mco = getColumnCount();
      for ( int ie = 0; ie < mco; ie++ ) {

          String kolumnenNamen = getColumnName( ie );

          for ( int ped = 0; ped < hiddenColumns.size(); ped++ ) {

              TableColumn tc = (TableColumn) hiddenColumns.get( ped );
              if ( kolumnenNamen.equals( tc.getHeaderValue() ) ) {
                  colModel.addColumn( tc );
                  hiddenColumns.remove( ped );
                  break;
              }
          }
      }

        for (int i=0; i<showColMenu.getItemCount(); i++) {
            showColMenu.getItem(i).removeActionListener(this);
        }
        showColMenu.removeAll();

        table.sizeColumnsToFit(-1);
  }

  /**
   * Clears every key slot, so later array comparisons in restoreSortingPrefs see a known state,
   * then shows the rows in source order and reselects the row object that was selected.
   */
  private void cancelSorting() {
    Object old = getCurrentSelectionRowObject();
    removeIcons();
    nbSortCols = 0;
    for ( int i = 0; i < sortCols.length; i++ ) {
      sortCols[ i ] = 0;
      sortDir[ i ] = false;
    }
    fireTableDataChanged();
    SwingUtilities.invokeLater(new Runnable() {
        public void run() {
            table.getTableHeader().repaint();
        }
    });
    makeSelectedRow( old );
  }

  /**
   * Copies the defaults into arrays sized to the current key capacity, so unused slots compare
   * equal to cleared ones; the key count is the length of the sortCols given here. Enables the
   * "Use Default" popup item.
   */
  public void setDefaultColSetting( int[] sortCols, boolean[] sortAscending,
                                    String[] hideCols ) {
    defaultHideCols = hideCols;
    defaultSortCols = new int[ this.sortCols.length ];
    for ( int i = 0; i < sortCols.length; i++ ) {
        defaultSortCols[i]=sortCols[i];
    }
    defaultSortDir = new boolean[ this.sortCols.length ];
    for ( int i = 0; i < sortAscending.length; i++ ) {
        defaultSortDir[i]=sortAscending[i];
    }
    defaultNbSortCols = sortCols.length;
    miDefault.setEnabled( true );
  }

  public void useDefaultHiding() {
    if (defaultHideCols!=null) {
        restoreHidingPrefs(defaultHideCols);
    }
  }

  public void useDefaultSorting() {
    if (defaultSortCols!=null && defaultSortDir!=null) {
        restoreSortingPrefs( defaultSortCols,defaultSortDir, defaultNbSortCols );
    }
  }

  /**
   * Applies the default hidden columns, which also resets the columns and cancels sorting, then
   * applies the default keys.
   */
  private void resetColDefaults() {
    // hide defaults
    useDefaultHiding();
    useDefaultSorting();
  }

}
