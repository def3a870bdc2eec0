/*
 * Shows a table of the circuits carried in one span of an OCHNC network and opens the circuit
 * editor when a row is double-clicked. The table reads its rows from a data source that setLink
 * points at a network link. A listener on the shared preferences reloads the circuit colours and
 * repaints. destroy removes that listener and releases the model and source, and it leaves both
 * fields null, so the pane cannot be used after it.
 */
package sellatix.cms.ui.circuits;

import sellatix.cms.model.NetworkModel;
import sellatix.cms.model.SecurityLevel;
import sellatix.cms.model.circuits.OchncSpanDataSource;
import sellatix.cms.model.circuits.OchncSpanRow;
import sellatix.cms.ncp.INetCircuit;
import sellatix.cms.topo.INetLink;
import sellatix.cms.ui.AbstractPane;
import sellatix.util.Preferences;
import sellatix.util.SDebug;
import sellatix.util.gui.UScrollPane;
import sellatix.util.gui.UTable;
import sellatix.util.gui.row.RowTableModel;

import java.awt.BorderLayout;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * This page shows a tabular view of circuits inside a single span of an
 * ochnc network.
 */
public class OchncSpanCircuitsPane extends AbstractPane
   implements MouseListener, PropertyChangeListener
{
   /**
    * Both fields are set in the constructor and nulled by destroy.
    */
   RowTableModel model;
   OchncSpanDataSource source;

   /**
    * Constructor.
    */
   public OchncSpanCircuitsPane()
   {
      super("OchncSpanCircuitsPane",
            NetworkModel.instance().getCmsHostModel(), null);

      setDefaultPrivilegeLevel(SecurityLevel.MAINTENANCE);

      //
      // Preferences
      //
      Preferences.instance().addPropertyChangeListener(this);
      // Loads the colours once before the first paint; propertyChange reloads them when
      // preferences change.
      CircuitColumnRenderer.loadColors();

      //
      // create the table model
      //
      source = new OchncSpanDataSource();
      model = new RowTableModel(source, OchncSpanColumnRenderer.createTableRenderers( 0 ));
      table = new UTable(model);
      model.initTable( table );

      //
      // create the GUI
      //
      setLayout(new BorderLayout(5, 5));
      add(new UScrollPane(table), BorderLayout.CENTER);
      
      table.addMouseListener( this );
   }/*public OchncSpanCircuitsPane()*/

   /**
    * Sets the link to use in the base table.
    */
   public void setLink( INetLink link )
   {
      // The rows shown depend only on the link given here; the table stays empty until it is
      // called.
      source.setNetLink(link);
   }

   public void destroy()
   {
      Preferences.instance().removePropertyChangeListener(this);
      model.release();
      model = null;
      source.dispose();
      source = null;
      
      super.destroy();
   }/*public void destroy()*/

   /**
    * Entering this page.
    */
   public void enteringPage() throws Exception
   {

   }

   public void leavingPage() throws Exception
   {

   }

   /**
    * Does nothing.
    */
   public void refresh()
   {

   }

   //////////////////////////////////////////////////////////////////////////
   //
   // Mouse Listener
   //
   public void mouseClicked(MouseEvent e)
   {
      //
      // Double click to edit an OCHNC
      //
      if(e.getClickCount() == 2)
      {
         // This is -1 when the click falls below the last row, so those clicks are ignored.
         int rowAtPoint = table.rowAtPoint(e.getPoint());

         if( rowAtPoint != -1 )
         {
            OchncSpanRow row = (OchncSpanRow) source.getObjectAtRow(rowAtPoint);
            INetCircuit ckt = row.circuit;

            // Rows without a circuit do nothing on a double click.
            if (ckt != null)
            {
               CircuitEditDialog dialog = CircuitEditDialog.instance(ckt);
               dialog.show();
            }
         }/*if( rowAtPoint != -1 )*/
      }/*if(e.getClickCount() == 2)*/
   }
   public void mousePressed  (MouseEvent e) { }
   public void mouseReleased (MouseEvent e) { }
   public void mouseEntered  (MouseEvent e) { }
   public void mouseExited   (MouseEvent e) { }

   //////////////////////////////////////////////////////////////////////////
   //
   // Preferences/Colors
   //
   public void propertyChange(PropertyChangeEvent evt)
   {
      // Any preference change, whatever its property, reloads the colours and repaints the table.
      CircuitColumnRenderer.loadColors();
      table.repaint();
   }/*public void propertyChange(PropertyChangeEvent evt)*/

   //////////////////////////////////////////////////////////////////////////
   // 
   // fields
   //
   
   private static final SDebug db = new SDebug("OchncSpanCircuitsPane");
}
