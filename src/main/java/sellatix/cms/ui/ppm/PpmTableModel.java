/*
 * Read-only Swing table over an array of PpmModels, with one row per model and three columns. Cell
 * text is fetched lazily per row and cached in three parallel arrays. refreshFromModel clears
 * those caches and reports every row as updated. refreshMyLines swaps in a new array and resizes
 * the caches. The renderer from getRenderer colors each row by its model's state and also supplies
 * the text of the PPM column.
 */
package sellatix.cms.ui.ppm;

import sellatix.cms.model.ElementDefaults;
import sellatix.cms.model.IServiceState;
import sellatix.cms.model.NoSuchInterface;
import sellatix.cms.model.PpmModel;
import sellatix.cms.model.ServiceStateFactory;
import sellatix.cms.ui.EntityCellRenderer;
import sellatix.util.SDebug;
import sellatix.util.TDMTerminology;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

public class PpmTableModel extends AbstractTableModel
{
  /**
   * May be null, which gives zero rows.
   */
  private PpmModel[] _models;
  private TDMTerminology _terms;
  private SDebug _db;
  private int _numLines;
  private int _numCols;
  private EntityCellRenderer _myRenderer;

  // value cache
  private String[] _ppmNums;
  private IServiceState[] _serviceState;
  private String[] _actEqType;

  /**
   * These indices follow the order of _columnNames.
   */
  public static final int PPM_NUM_INDEX        = 0;
  public static final int SERVICE_STATE_INDEX  = 1;
  public static final int ACT_EQPT_TYPE_INDEX = 2;

  public static final String[] _columnNames = {
    "PPM",
    "Service State",
    "Actual Equipment Type"
  };

  public PpmTableModel(PpmModel[] models, TDMTerminology terms, SDebug db)
  {
    _models = models;
    _terms = terms;
    _db = db;
    _numCols = _columnNames.length;
    // Created before init and kept, since getPpmNum uses it to turn a model into its PPM text.
    _myRenderer = getRenderer();
    init();
  }

  public EntityCellRenderer getRenderer()
  {
    return new EntityCellRenderer() 
    {
      public Component getTableCellRendererComponent(
          JTable table, Object value, boolean isSelected, 
          boolean hasFocus, int row, int column)
      {
        JLabel label = (JLabel)super.getTableCellRendererComponent(
          table, value, isSelected, hasFocus, row, column);
        // Rows outside 0.._numLines-1 and null models keep the default colors.
        if (row >= 0 && row < _numLines)
        {
          PpmModel ppmModel = _models[row];
          if (ppmModel != null)
          {           
            setRowColor(table, label, isSelected, ppmModel);
          }
        }
        return label;
      }
    
      private void setRowColor(JTable table, JLabel label, 
          boolean isSelected, PpmModel pModel)
      {
        // Selection colors take precedence over the state colors.
        if (isSelected)
        {
          label.setForeground(ElementDefaults.SELECTION_FG);
          label.setBackground(ElementDefaults.SELECTION_BG);
        }
        else
        {
          // State value 6 gets the DELETED colors, 0 or 1 get the PRE_PROVISION colors, and any
          // other value falls back to the table's own colors.
          int mstate = pModel.getState().value();
          if (mstate == 6)
          {
            label.setForeground(ElementDefaults.DELETED_FG);
            label.setBackground(ElementDefaults.DELETED_BG);
          }
          else if (mstate == 0 ||
                   mstate == 1)
          {
            label.setForeground(ElementDefaults.PRE_PROVISION_FG);
            label.setBackground(ElementDefaults.PRE_PROVISION_BG);
          }
          else
          {
            label.setForeground(table.getForeground());
            label.setBackground(table.getBackground());
          }
        }
      }
    };
  }

  protected void init()
  {
    // The caches are reallocated to the new row count and start empty.
    _numLines = _models == null ? 0 : _models.length;
    _ppmNums = new String[ _numLines ];
    _serviceState = new IServiceState[ _numLines ];
    _actEqType = new String[ _numLines ];
  }

  public int getRowCount()
  {
    return _numLines;
  }

  public int getColumnCount()
  {
    return _numCols;
  }

  public boolean isCellEditable(int row, int column)
  {
    return false;
  }

  public String getColumnName(int column)
  {
    return _columnNames[column];
  }

  public Object getValueAt(int row, int column)
  {
    // An unknown column index, or any exception while fetching, yields null. The stack trace is
    // printed only with debug on.
    String slot = null;
    try
    {
      switch (column)
      {
        case PPM_NUM_INDEX:
        {
          slot = getPpmNum(row);
          break;
        }
        case SERVICE_STATE_INDEX:
        {
          // The cached state is rendered through _terms at every call, so only the state object is
          // cached and the text is not.
          slot = getServiceState(row).toString(_terms);
          break;
        }
        case ACT_EQPT_TYPE_INDEX:
        {
          slot = getActEqType(row);
          break;
        }
      }
    }
    catch (Exception ex)
    {
      _db.println("Caught Exception in getValueAt");
      if (_db.on()) _db.printStackTrace(ex);
    }
    return slot;
  }

  private String getPpmNum(int row)
  {
    // Computed once per row and reused until the caches are cleared.
    if (_ppmNums[row] == null)
    {
      _ppmNums[row] = _myRenderer.getString(_models[row], "");
    }
    return _ppmNums[row];
  }

  private IServiceState getServiceState(int row) throws NoSuchInterface
  {
    if (_serviceState[row] == null)
    {
      // A NoSuchInterface thrown here stops in getValueAt, which then shows an empty cell, and the
      // cache slot stays null so a later call retries.
      _serviceState[row] = ServiceStateFactory.getServiceState(_models[row].getServiceState());
    }
    return _serviceState[row];
  }

  private String getActEqType(int row)
  {
    if (_actEqType[row] == null)
    {
      _actEqType[row] = _models[row].getMfgData().name;
    }
    return _actEqType[row];
  }

  public void refreshFromModel()
  {
    // Clear the value cache
    for (int i = 0; i < _numLines; i++)
    {
      _ppmNums[i] = null;
      _serviceState[i] = null;
      _actEqType[i] = null;
    }
    fireTableRowsUpdated(0, _numLines - 1);
  }

  // refresh the values of the elements represented by this table model
  public void refreshMyLines(PpmModel[] models)
  {
    // The row count may change, so the whole table is reported as changed rather than just its
    // rows.
    _models = models;
    init();
    fireTableDataChanged();
  }
}
