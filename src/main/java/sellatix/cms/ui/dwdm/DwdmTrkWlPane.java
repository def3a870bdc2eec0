/*
 * Builds and runs a Swing provisioning pane with one table row per DWDM trunk line, showing port,
 * band, even/odd and wavelength, backed by a DwdmTrkWlProvTableModel. The table itself is built
 * lazily by init on the first enteringPage. Line models are observed only between enteringPage and
 * leavingPage. A change notice from one line model schedules a Runnable through requestRefresh
 * that reloads just that model's row. The pane's dirty flag mirrors the table model's wavelength
 * dirtiness, and applyChangesToModel writes edits back. The inner table subclass picks a
 * wavelength drop-down from the row's band and parity and uses a renderer that marks tunable
 * wavelengths.
 */
package sellatix.cms.ui.dwdm;

import sellatix.cms.model.Attribute;
import sellatix.cms.model.DwdmModuleModel;
import sellatix.cms.model.DwdmTrkLineModel;
import sellatix.cms.model.ElementDefaults;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.NodeProvPane;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.TablePropertyMgr;
import sellatix.util.SDebug;
import sellatix.util.gui.UScrollPane;
import sellatix.util.gui.UTable;

import java.awt.Color;
import java.awt.Component;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Observable;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableColumn;

public class DwdmTrkWlPane extends NodeProvPane 
implements TableModelListener, PropertyChangeListener {
  protected static final SDebug db = new SDebug("DwdmTrkWlPane");
  protected DwdmTrkWlProvTableModel dataModel;
  protected DwdmModuleModel eqpmtModel; 
  /**
   * Array position is the table row, so lineModels[2] is shown and refreshed as row 2; numLines is
   * fixed from the array length at construction.
   */
  protected DwdmTrkLineModel[] lineModels;
  protected int numLines;
  /**
   * Stays true until init has built the table, so enteringPage builds it once only, however often
   * the page is entered.
   */
  private boolean notInited = true;
  private final int DEFAULT_WIDTH_VALUE = -1;
  private final int INVALID_INDEX = -1;

  public DwdmTrkWlPane(String label, TabbedView tabbedView, DwdmTrkLineModel[] lineModels) {
    super(label, tabbedView);
    this.lineModels = lineModels;
    numLines  = lineModels.length;
    // The cast requires getUiModel to return a DwdmModuleModel, or construction fails with
    // ClassCastException.
    eqpmtModel = (DwdmModuleModel)getUiModel();
    dataModel = getDataModel();
  }

  /**
   * The listener is added before the table exists so every later edit updates the dirty state.
   * Saved column preferences are restored after prepareColumns so they override the default
   * widths.
   */
  protected void init() {
    dataModel.addTableModelListener(this);
    table = new UTableExt(dataModel);
			UScrollPane sp = new UScrollPane(table); 
			table.setColumnSelectionAllowed(false);
			table.setRowSelectionAllowed(false);
			table.setCellSelectionEnabled(true);
			prepareColumns();
			add( sp, "Center");
			/* Restore column preferences */
			TablePropertyMgr.getColumnPrefs(table, getClass().getName());
      notInited = false;
  }

  /**
   * Columns are looked up by header text, so the four names from the table model must stay
   * distinct.
   */
  protected void prepareColumns() {
    table.getColumn(dataModel.getColumnName(DwdmTrkWlProvTableModel.LINENUMBER_INDEX)).setPreferredWidth(90);
    table.getColumn(dataModel.getColumnName(DwdmTrkWlProvTableModel.BAND_INDEX)).setPreferredWidth(90);
    table.getColumn(dataModel.getColumnName(DwdmTrkWlProvTableModel.EVENODD_INDEX)).setPreferredWidth(90);
    table.getColumn(dataModel.getColumnName(DwdmTrkWlProvTableModel.WL_INDEX)).setPreferredWidth(150);
  }

  /**
   * Removes the column from the view only; the model still serves it. A second call for the same
   * index fails because JTable.getColumn throws IllegalArgumentException for an unknown
   * identifier.
   */
  protected void removeColumn(int columnIndex) {
    // get the column for this column number
    TableColumn col = table.getColumn(dataModel.getColumnName(columnIndex));
    table.removeColumn(col);
  }

  /**
   * Orders Attribute objects by key. Any other element type throws ClassCastException, which makes
   * Arrays.sort fail.
   */
  private class AttrSorter implements Comparator {

    public AttrSorter() {
    }

    public int compare(Object o1, Object o2) {
      if ( (o1 instanceof Attribute) && (o2 instanceof Attribute)) {
        Attribute attr1 = (Attribute) o1;
        Attribute attr2 = (Attribute) o2;
        return attr1.getKey().compareTo(attr2.getKey());
      }
      else
        throw new ClassCastException("Cannot Cast to Attribute");
    }

  }

  /**
   * The array is sorted in place, starting at index 1, so the first entry stays at the top: keys
   * [X, C, A, B] become [X, A, B, C].
   */
  private JComboBox getComboBoxFor(Object[] objArr, boolean sort) {
    if (sort)
      Arrays.sort(objArr, 1, objArr.length, new AttrSorter());
    JComboBox combo = new JComboBox(objArr);
    combo.setEditable(false);
    return combo;
  }

  protected DwdmTrkWlProvTableModel getDataModel() {
    return new DwdmTrkWlProvTableModel(lineModels);
  }
  private int getFramingType() {
    return eqpmtModel.getNodeModel().getFramingType();
  }

  /**
   * Throws NoSuchElementException when the attribute map has no array for the key; UTableExt calls
   * this in its constructor, so one missing key stops the table from being built.
   */
  public Attribute[] getAttributeArray(String key) throws NoSuchElementException {
    Attribute[] attributeArray = ElementDefaults.getAttributeMap(eqpmtModel).getAttributeArray(key);
    if (attributeArray == null)
      throw new NoSuchElementException();
    return attributeArray;
  }

  /**
   * Keys are "DWDM." followed by the fully qualified class name of attrClass.
   */
  protected List getAttributeList(Class attrClass) {
    String moduleAttributeKey = "DWDM."+attrClass.getName();
    return ElementDefaults.getAttributeMap(eqpmtModel).getAttributeList(moduleAttributeKey);
  }

  protected Attribute getAttribute(Class attrClass, int value) {
    String moduleAttributeKey = "DWDM."+attrClass.getName();
    return ElementDefaults.getAttributeMap(eqpmtModel).getAttributeForVal(moduleAttributeKey,value);
  }

  protected boolean queryRemainDirty() {
    return true;
  }

  /**
   * resetDirty runs only if applyToModel returns normally, so a failed apply leaves the pane
   * dirty.
   */
  public void applyChangesToModel() throws Exception {
    dataModel.applyToModel();
    resetDirty();
  }

  /**
   * Dirty state follows the table model's isDirty(), which looks at the wavelength cell of every
   * row.
   */
  public void tableChanged(TableModelEvent e) {
    // From the model not the Dwdm point
    if (dataModel.isDirty()) 
      setDirty();
    else
      resetDirty();
  }

  /**
   * indexOf matches by equals and returns -1 for an object that is not one of the line models,
   * which is logged and ignored.
   */
  protected void refreshLine(Observable subNodeModel) {
    int lineNo = Arrays.asList(lineModels).indexOf(subNodeModel);
    if (lineNo != INVALID_INDEX && dataModel != null) {
      if (db.on()) db.println("Refreshing Line "+ lineNo);
      dataModel.refreshLineFromModel(lineNo);
    }
    else
      if (db.on()) db.println("In DwdmTrkWlPane changeMessage cannot find Model "+subNodeModel);
  }

  public void refreshFromModel() throws Exception {
    if (db.on()) db.println("refreshing ");
    dataModel.refreshFromModel();
    resetDirty();
  }

  /**
   * Order matters: the table must exist before super.enteringPage and registration, and column
   * preferences are reapplied on every entry, not only the first.
   */
  public void enteringPage() throws Exception {
    if (notInited)
      init();
    super.enteringPage();
    registerWithModel();
    TablePropertyMgr.getColumnPrefs(table, getClass().getName());
  }
  /**
   * Preferences are saved before super.leavingPage, while the table still holds the user's column
   * layout.
   */
  public void leavingPage() throws Exception {
    /* Store column preferences for this table */
    TablePropertyMgr.setColumnPrefs(table, getClass().getName());
    super.leavingPage();
    unRegisterWithModel();
  }
  /**
   * Null entries are skipped. Each registration is paired with unRegisterWithModel in leavingPage
   * so observers do not accumulate across visits.
   */
  protected void registerWithModel() {
    for (int ii=0; ii<numLines; ii++)
      if (lineModels[ii] != null) 
        lineModels[ii].addObserver(this);
  }
  protected void unRegisterWithModel() {
    for (int ii=0; ii<numLines; ii++)
      if (lineModels[ii] != null) 
        lineModels[ii].deleteObserver(this);
  }

  /**
   * The message content is ignored; only the identity of the notifying model decides which row is
   * reloaded.
   */
  protected void changeMessage(final Observable subNodeModel, Object message) {
    // We do not want to refresh the whole table just the row of the interested 
    // model
    requestRefresh(subNodeModel, getRefreshThread(subNodeModel));
  }

  private Runnable getRefreshThread(final Observable subNodeModel) {
    return new Runnable() { 
      public void run() {
        refreshLine(subNodeModel);
      }
    };
  }

  /**
   * Any property change marks the pane dirty, whatever property or value it carries.
   */
  public void propertyChange(PropertyChangeEvent e) {
    setDirty();
  }

  /**
   * Renders a wavelength drop-down entry: a tunable wavelength gets " **" appended and a white
   * background, and every other entry is light gray.
   */
  class WavelengthListCellRenderer extends JLabel implements ListCellRenderer {
    protected Border noFocusBorder;
    private DwdmTrkWlProvTableModel tableModel;
    private String[] tunableWavelength;

    public WavelengthListCellRenderer(DwdmTrkWlProvTableModel tableModel) {
      this.tableModel=tableModel;
      noFocusBorder = new EmptyBorder(1, 1, 1, 1);
      setOpaque(true);
    }
    public Component getListCellRendererComponent(JList list,
        Object value,
        int index,
        boolean isSelected,
        boolean cellHasFocus) {
      String text = value.toString();
      boolean tunable = false;
      Color fillColor = Color.lightGray; 
      // With an equipment state value of 0, no entry is marked tunable.
      boolean status = eqpmtModel.getState().value() != 0;
      // The tunable list is always read from row 0, whichever row is being edited, and the line
      // model is queried again on every render call.
      tunableWavelength = tableModel.getTunableWlList( DwdmTrkWlProvTableModel.FIRST_ROW_INDEX );
      if (status && tunableWavelength != null) {
        for( int i =0; i < tunableWavelength.length; i++) {
          if (text.equals(tunableWavelength[i])) {
            tunable= true;
            break;
          }
        }
      }          
      if(tunable) {
        text+=" **";
        fillColor = Color.white;
      }      
      setText(text);
      if(isSelected) {
        setBackground(list.getSelectionBackground());
      } else {
        setBackground(fillColor);
      }
      setForeground(Color.black);
      // Entries appear disabled unless the list is enabled and the user is authorized.
      setEnabled(list.isEnabled()&&isUserAuthorized());
      setFont(list.getFont());
      setBorder((cellHasFocus) ? UIManager.getBorder("List.focusCellHighlightBorder") : noFocusBorder);
      return this;
    }
  }

  
	/**
	 * Table that returns per-column combo-box editors built once from the element attribute map.
	 */
	private class UTableExt extends UTable {
    private DwdmTrkWlProvTableModel tableModel;
		private DefaultCellEditor bandEditor;
		private DefaultCellEditor evenoddEditor;
		private DefaultCellEditor wl_C_OEditor;
		private DefaultCellEditor wl_C_EEditor;
		private DefaultCellEditor wl_L_OEditor; 
		private DefaultCellEditor wl_L_EEditor;
    private DefaultCellEditor wlOldCardsEditor;
    private ListCellRenderer wlRenderer;

		
		public UTableExt( DwdmTrkWlProvTableModel tablemodel ) {
			super(tablemodel);
      tableModel = tablemodel;
  		// Band and even/odd lists keep their stored order. The four C/L wavelength lists are
  		// sorted by key below their first entry.
  		bandEditor 			= new DefaultCellEditor(getComboBoxFor(getAttributeArray("Band"),false));
  		evenoddEditor 	= new DefaultCellEditor(getComboBoxFor(getAttributeArray("Even/Odd"),false));
			// bef .com card we used DwdmWavelength as the name of the list.
      // Now we have to use different names for C and L bands.
      wlOldCardsEditor = new DefaultCellEditor(getComboBoxFor(getAttributeArray("declDwdmWavelength"),false));
			wl_C_EEditor		= new DefaultCellEditor(getComboBoxFor(getAttributeArray("declDwdmCWlEven"),true));
			wl_C_OEditor		= new DefaultCellEditor(getComboBoxFor(getAttributeArray("declDwdmCWlOdd"),true));
  		wl_L_EEditor		= new DefaultCellEditor(getComboBoxFor(getAttributeArray("declDwdmLWlEven"),true));
  		wl_L_OEditor		= new DefaultCellEditor(getComboBoxFor(getAttributeArray("declDwdmLWlOdd"),true));
  		wlRenderer			= new WavelengthListCellRenderer(tablemodel);
  	}

    /**
     * The view column is converted to the model index so the editor still matches after the user
     * reorders columns.
     */
    public TableCellEditor getCellEditor( int row, int column) {
		  int col = convertColumnIndexToModel(column);
      if( col == DwdmTrkWlProvTableModel.BAND_INDEX )
			  return bandEditor;
  		else if( col == DwdmTrkWlProvTableModel.EVENODD_INDEX ) 
			  return evenoddEditor;
			else if ((col == DwdmTrkWlProvTableModel.WL_INDEX)) {
        // Decide which Editor to choose
        DefaultCellEditor editor = wlOldCardsEditor;
        // Cards without C/L band support always use the older single wavelength list.
        if (eqpmtModel.supportsCLBand()) {
          // Reads the row's cached parity and band. For example, even/odd 1 with band 0 selects
          // the C-band even list, and any pair not matched earlier falls through to the L-band
          // even list.
          int lineEvenOdd = tableModel.getLineEodd(row);
          int lineBand = tableModel.getLineBand(row); 

          if (lineEvenOdd == 0 && lineBand == 0)
            editor = wl_C_OEditor;
          else if (lineEvenOdd == 0 && lineBand == 1)
            editor = wl_L_OEditor;
          else if (lineEvenOdd == 1 && lineBand == 0)
            editor = wl_C_EEditor;
          else //(lineEvenOdd == 1 && lineBand == 1)
            editor = wl_L_EEditor; 
        }

        // Mark tunable wavelengths in the drop-down list
        ((JComboBox)editor.getComponent()).setRenderer( wlRenderer );
        return editor;
      }
      else 
  		  return super.getCellEditor(row,column);
  	}

    private int getFramingType() {
      return eqpmtModel.getNodeModel().getFramingType();
    }
	}

  public CSHelpID getHelpID() {return CSHelpConst.DwdmTrkWlPane;}
}
