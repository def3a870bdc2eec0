/*
 * Connects DefaultsDataSource to a sortable table and applies user edits to the wrapped elements.
 * setValueAt stores the edited string, or an Attribute's toString, in the element. Turning
 * EnableShellPassword off requires the current shell password, and a cancelled prompt undoes the
 * edit. Dirty elements are reported to the controller, and validation errors are shown as dialogs.
 * isCellEditable allows edits only for authorized users.
 */
package sellatix.cms.ui.nedefaults;

import sellatix.cms.model.Attribute;
import sellatix.cms.model.ProvisionError;
import sellatix.cms.model.nedefaults.IDefaultsElement;
import sellatix.util.EMC;
import sellatix.util.ErrorMsg;
import sellatix.util.gui.SellatixDialog;
import sellatix.util.gui.row.SortableRowTableModel;

import java.util.Map;

import javax.swing.JTable;

public class DefaultsTableModel extends SortableRowTableModel
{
  private DefaultsDataSource dds;
  private DefaultsController dfc;
  /**
   * Appended to validation error messages shown by setValueAt.
   */
  private final static String fieldString = "\nCorrect the value in the dependent field "+
                                            "before pressing apply.";

  public DefaultsTableModel(DefaultsController pc, DefaultsDataSource ds)
  {
    // Renderers and the row class come from the data source, so the columns match its titles and
    // indices.
    super(ds, ds.getRenderers(), ds.getRowObjectClass());
    dds = ds;
    dfc = pc;
  }

  public void initTable(JTable table)
  {
    super.initTable(table);

    // hide the domain and side effects columns
    setDefaultColSetting(new int[] { DefaultsDataSource.NAME_MODEL_INDEX },
                         new boolean[] { false },
                         new String[] { DefaultsDataSource.DOMAIN_NAME, DefaultsDataSource.SIDE_EFFECTS_NAME} // hidden
    );

  }

  /**
   * Delegates to the data source so the count follows whichever list was last swapped in.
   */
  public int getRowCount() { return dds.getRowCount(); }

  private IDefaultsElement getElementAtRow(int row)
  {
    // The column index only fills in the call; the result is the row's DefaultsInfo, as the cast
    // requires.
    DefaultsDataSource.DefaultsInfo di = (DefaultsDataSource.DefaultsInfo) getValueAt(row, DefaultsDataSource.NAME_MODEL_INDEX);
    return di.getModel();
  }

  public void setValueAt(Object value, int row, int column)
  {
    try {
      IDefaultsElement ele = getElementAtRow(row);
      if (value instanceof String) {
        String myVal = (String) value;
        // The old value is kept so a cancelled password prompt can restore it.
        String myOldVal = ele.getValue();
        ele.setValue(myVal);
        if (ele.isDirty() && ele.getName().equals("EnableShellPassword")) {
          /* Turning off enableShellPassword requires knowledge of the current shell password. */
          if (myVal.equals("FALSE")) {
            // A non-null reply is passed to the controller as the shell password. Cancelling
            // restores the old value and marks the element clean, so the edit leaves no trace.
            Object ret = SellatixDialog.inputPasswordDialog(dfc.getParentComponent(), 
                                                          "Turn off enforce shell password, "+
                                                          "please enter the current shell password.",
                                                          "Disable Shell Password");
            if (ret != null) {
              dfc.setShellPassword((String) ret);
            } else {
              ele.setValue(myOldVal);
              ele.makeClean();
            }
          }
        }
      } else if (value instanceof Attribute) {
        ele.setValue(value.toString());
      }
      // The controller is notified and the row repainted only for a dirty element, so a cancelled
      // shell-password change fires nothing.
      if (ele.isDirty()) {
        dfc.setDirty(ele);
        fireTableRowsUpdated(row, row);
      }
    } catch (ProvisionError ex) {
         ErrorMsg.displayError(dfc.getParentComponent(), EMC.EID_PROVISIONING_PARAM_1, ex.getMessage() + 
                               fieldString);
    } catch (NumberFormatException ex) {
      ErrorMsg.displayError(dfc.getParentComponent(), EMC.EID_PROVISIONING_PARAM_1, 
                            ex.getMessage() + fieldString);
    } catch (ArrayIndexOutOfBoundsException ex) {
      ErrorMsg.displayDetailed(dfc.getParentComponent(), EMC.EID_GENERIC_PROV_ERROR, ex.getMessage());
    }

  }

  public void setScope(SortableRowTableModel tm, Map valueMap)
  {
    // Map values become the new rows and keys are ignored; the given model is the one notified
    // once the swap is done.
    dds.refreshFromModel(tm, valueMap.values());
  }

  public boolean isCellEditable(int row, int column)
  {
    boolean out = false;
    // Unauthorized users can edit nothing.
    if (dfc.isAuthorized()) {
      IDefaultsElement ele = getElementAtRow(row);
      // SecureModeLocked is editable in any column, but only while its value is "FALSE".
      if (ele.getName().equals("SecureModeLocked")) {
        out = ele.getValue().equals("FALSE");
      } else if (ele.neverEditable()) {
        out = false;
      } else {
        // All other editable elements can be changed only in the value column.
        out = column == DefaultsDataSource.VALUE_MODEL_INDEX;
      }
    }
    return out;
  }

}
