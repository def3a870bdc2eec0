/*
 * Name-sorted circuit table that makes each row tall enough for its longest list. That list is
 * drops or sources, or circuit spans when the model reports span details on, at 17 pixels per
 * entry.
 */
package sellatix.cms.ui.circuits;

import sellatix.cms.ncp.INetCircuit;
import sellatix.util.SDebug;

import javax.swing.event.TableModelEvent;

/**
 *  CDisplayTable for circuits, USE when displayed columns contain the
 *  drop column(s) and source column(s)
 */
public class CircuitsByNameTable extends ByNameTable
{
  private CircuitsTableModel model = null;
  
  public CircuitsByNameTable(CircuitsTableModel model)
  {
    super(model);
    this.model = model;
  }

  protected void setRowHeights(TableModelEvent o)
  {
    try
    {
      synchronized(this)
      {
        INetCircuit c;
        Object o2;
        // Resetting every row to 16 first means a row whose lists shrank loses its earlier larger
        // height.
        setRowHeight(16);
         
        for (int i = 0; i < getRowCount(); ++i)
        {
          // Column 0 of each row is expected to hold the circuit object itself.
          o2 = getValueAt(i, 0);
          c = (INetCircuit)o2;
          if (c != null && c.getDrops() != null && c.getSources() != null)
          {
            // Example: 3 drops and 1 source give 3, so the row becomes 51 pixels. With both lists
            // empty the row keeps the 16-pixel default.
            int size = Math.max(c.getDrops().size(), c.getSources().size());
            if ((model != null)
                  && (model.spanDetailsOn()))
            {
              size = Math.max(size, c.getCircuitSpans().size());
            }
            if(size != 0)
              setRowHeight(i, size* 17);
          }
        }
      }
    } catch (ArrayIndexOutOfBoundsException e)
      {
      // Raised if the row count drops while the loop runs. The superclass sizing is then applied
      // instead.
      if (db.on()) db.println("ArrayIndexOutOfBoundsException in setRowHeights");
      super.setRowHeights(o);
      }
  }

  protected static final SDebug db = new SDebug("CircuitsByNameTable");
}
