/*
 * Card view that lays out a module's wideband and broadband port graphics in a grid-bag layout.
 * Wideband ports go in the first column group, then a spacer, then broadband ports; each group has
 * a header label. It observes the broadband slot and each of its child ports. When a port is added
 * or deleted, ReplacePort runs on the Swing event thread and rebuilds the view: it disposes the
 * old graphics, fetches the port models again, lays them out, refreshes alarms and registers
 * again. The base-class fields portModels, numPorts and ports are shared by every layout method,
 * and ports is indexed by position in the portModels list.
 */
package sellatix.cms.ui.wbe;

import sellatix.cms.model.BbeSlot;
import sellatix.cms.model.CmsNoSuchEntityException;
import sellatix.cms.model.CmsObjectNotExistException;
import sellatix.cms.model.EntityModel;
import sellatix.cms.model.ModelUpdateType;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.model.PortModel;
import sellatix.cms.model.WbeModuleModel;
import sellatix.cms.ui.shelf.AbstractPortGraphic;
import sellatix.cms.ui.shelf.AbstractShelfLayout;
import sellatix.cms.ui.shelf.CardView;
import sellatix.cms.ui.shelf.GenericPortGraphic;
import sellatix.util.SDebug;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Observable;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

public class Ds1Ds3Ec1CardView extends CardView
{
   public Ds1Ds3Ec1CardView(ModuleModel module)
   {
      super(module);
      try
      {
         // If the module has no broadband slot, bbeSlot stays null, so registerForLocalUpdates
         // observes nothing and only base-class updates arrive.
         bbeSlot = ((WbeModuleModel)module).getBbeSlot();
      }
      catch(CmsNoSuchEntityException e)
      {
         db.println("Caught CmsNoSuchEntityException while registeringDs1Ds3Ec1CardView");
         if(db.on()) SDebug.printStackTrace(e);
      }
      // The empty list stays in place when there is no slot, so deregisterFromLocalUpdates always
      // has a list to walk.
      bbePortObsList = new ArrayList();
      registerForLocalUpdates();
   }

   // ------------------- formatting ------------------------
   private JLabel formatLabel(String labelText)
   {
      return AbstractShelfLayout.formatLabel(new JLabel(labelText));
   }

   private int[] getBbeTypes()
   {
      // Equipment-type codes counted as broadband; isa compares each port's getEqType against
      // them.
      return new int[] { 32, 31 };
   }

   private int[] getWbeTypes()
   {
      return new int[] { 34 };
   }

   /**
    * Linear search that is true when the equipment type equals any entry; an empty array always
    * gives false.
    */
   private boolean isa(EntityModel pm, int[] portTypes)
   {
      int eqType = pm.getEqType();
      for(int i=0; i<portTypes.length; ++i)
      {
         if(portTypes[i] == eqType) return true;
      }
      return false;
   }

   private void addBbePorts(int[] bbeTypes, GridBagConstraints gbc)
   {
      // Builds one slot per possible broadband port, indexed by position in parent minus one.
      // Ports therefore land in their positional slot whatever their list order, and each port's
      // position must lie in 1..numBbePorts.
      if(numBbePorts > 0)
      {
         // This local array shadows the ports field: this.ports keeps the graphics by list index
         // for later disposal, and the local one orders them by position.
         JPanel[] ports = new JPanel[numBbePorts];
         for(int i=0; i<numPorts; ++i)
         {
            Object obj = portModels.get(i);
            if(obj instanceof EntityModel)
            {
               EntityModel pm = (EntityModel)obj;
               if(isa(pm, bbeTypes))
               {
                  this.ports[i] = new GenericPortGraphic(this, pm, pm.getPort());
                  // first port is 1-based
                  ports[pm.getPositionInParent() - 1] = this.ports[i];
               }
            }
         }
         // add ports in correct slots
         int x = gbc.gridx,
             y = gbc.gridy;
         // Gaps get gray placeholders. For example, with numBbePorts 3 and a port only at position
         // 2, slots 0 and 2 are filled with placeholders, and calcPortPosition is called with 1, 2
         // and 3.
         for(int i=0; i<ports.length; ++i)
         {
            if(ports[i] == null) ports[i] = getPortSlotGraphic();
            calcPortPosition(i+1, x, y, gbc);
            add(ports[i], gbc);
         }
      }
   }

   private void addWbePorts(int[] wbeTypes, GridBagConstraints gbc)
   {
      // add ports as they appear
      int x = gbc.gridx,
          y = gbc.gridy;
      // Unlike the broadband case, each wideband port is placed straight at the cell for its
      // position, and empty positions get no placeholder.
      for(int i=0; i<numPorts; ++i)
      {
         Object obj = portModels.get(i);
         if(obj instanceof EntityModel)
         {
            EntityModel pm = (EntityModel)obj;
            if(isa(pm, wbeTypes) )
            {
               this.ports[i] = new GenericPortGraphic(this, pm, pm.getPort());
               calcPortPosition(pm.getPositionInParent(), x, y, gbc);
               add(this.ports[i], gbc);
            }
         }
      }
   }

   private void addLabel(String label, GridBagConstraints gbc)
   {
      // The caller's anchor is saved and restored, so ports added after the label keep their own
      // alignment.
      int anchor = gbc.anchor;
      gbc.anchor = GridBagConstraints.CENTER;
      add(formatLabel(label), gbc);

      gbc.anchor = anchor;
   }

   private void addCenteredLabel(String label, int numPorts, GridBagConstraints gbc)
   {
      int width = gbc.gridwidth;
      // Spans the label over as many columns as the ports fill: 28 ports over 14 per column gives
      // 2. Fewer ports than a column give 0, which is raised to 1, and the caller's gridwidth is
      // restored afterwards.
      int ports = numPorts/getPortCount();
      gbc.gridwidth = ports > 0 ? ports : 1;

      addLabel(label, gbc);

      gbc.gridwidth = width;
   }

   protected void addPorts(boolean vertical)
   {
      // Both counts must be read before layout, because the header span and the size of the
      // broadband slot array depend on them; the vertical argument is not used.
      numBbePorts = ((WbeModuleModel)model).getMaxBbePorts();
      numWbePorts = ((WbeModuleModel)model).getMaxWbePorts();

      GridBagConstraints gbc = new GridBagConstraints();
      gbc.gridwidth = 1;
      gbc.gridheight = 1;
      gbc.weightx = 1;
      gbc.weighty = 1;
      gbc.insets = new Insets(2, 2, 2, 2);

      // display (always vertical)
      addPortsVertically(gbc);
      // Marks the layout as stale; ReplacePort calls validate once the rebuild is done.
      invalidate();
   }

   /** Position ports vertically: wbe on left column then bbe
    */
   protected void addPortsVertically(GridBagConstraints gbc)
   {
      // wbe
      gbc.gridx = 0;
      // gridx is left wherever calcPortPosition put the last wideband port, so the spacer and the
      // broadband column are placed relative to it. With no wideband ports it stays 0, so the
      // spacer is at column 1 and the broadband header at column 2.
      gbc.gridy = 0;
      addCenteredLabel("Wideband (DS1)", numWbePorts, gbc);

      gbc.gridy = 1;
      addWbePorts(getWbeTypes(), gbc);

      // spacer between the columns
      JPanel jp = new JPanel();
      jp.setPreferredSize(new Dimension(20,0));
      gbc.gridx += 1;
      gbc.gridy = 0;
      add(jp, gbc);

      gbc.gridx += 1;
      gbc.gridy = 0;
      addLabel("Broadband (DS3/EC1)", gbc);
      // bbe
      gbc.gridy = 1;
      addBbePorts(getBbeTypes(), gbc);
   }

   protected void calcPortPosition(int pos, int x, int y, GridBagConstraints gbc)
   {
      // Turns a 1-based position into a cell by dividing by ports per column. For example,
      // position 17 with 14 per column becomes 16: vertically that is column x+1, row y+2, and
      // horizontally column x+2, row y+1. A position of 0 or less is treated as the first cell,
      // and the result is written into gbc.
      int perColumn = getPortCount();
      pos = (pos > 0) ? pos -1 : 0; // adjust pos to 0-base (from 1)

      if (pci.positionPortsVertically())
      {
         gbc.gridx = x + pos/perColumn;
         gbc.gridy = y + pos%perColumn;
      }
      else // horizontally
      {
         gbc.gridx = x + pos%perColumn;
         gbc.gridy = y + pos/perColumn;
      }
   }

   protected int getPortCount()
   {
      // The per-column count used both for port placement and for header spans; subclasses can
      // override it.
      return MAX_PER_COLUMN;
   }

   private JPanel getPortSlotGraphic()
   {
      // A 16x16 gray box that stands in for a broadband position with no port.
      JPanel spad = new JPanel();
      spad.setBorder(BorderFactory.createLineBorder(Color.gray));
      spad.setBackground(Color.lightGray);
      spad.setPreferredSize(new Dimension(16,16));
      return spad;
   }

   // ----------------- model updates ----------------------

   public void update(Observable from, Object arg)
   {
      // The base class handles each update first. Here, only Integer arguments from an
      // EntityModel, after the node model is initialised, are acted on. ADDED and DELETED both
      // queue the same full rebuild, and CHANGED is only logged.
      super.update(from, arg);

      if(from instanceof EntityModel &&
         model != null && model.getNodeModel().isInited() &&
         arg instanceof Integer)
      {
         Integer val = (Integer)arg;
         if(db.on())
            db.println("update(): Ds1Ds3Ec1CardView, From=" +
                           from + ", arg=" + val);

         // invokeLater runs the rebuild on the Swing event thread after this callback returns, so
         // components are never replaced inside the observer notification.
         if(val.equals(ModelUpdateType.ADDED))
         {
            // added a port
            SwingUtilities.invokeLater(new ReplacePort());
            if (db.on()) db.println("Port ADDED");
         }
         else if(val.equals(ModelUpdateType.DELETED))
         {
            // deleted a port
            SwingUtilities.invokeLater(new ReplacePort());
            if (db.on()) db.println("Port DELETED");
         }
         else if(val.equals(ModelUpdateType.CHANGED))
         {
            // a port changed
            if(db.on()) db.println("Port CHANGED");
         }
      }
   }

   protected void registerForLocalUpdates()
   {
      // Each non-null child port is both observed and recorded in bbePortObsList, so
      // deregistration later removes exactly the observers added here; the list is replaced on
      // each call.
      if(bbeSlot != null)
      {
         bbeSlot.addObserver(this);
         if(db.on()) db.println("Registered BBE slot: " + bbeSlot);

         List bbeChildren = bbeSlot.getChildren();
         bbePortObsList = new ArrayList<PortModel>(bbeChildren.size());

         PortModel bbeChild = null;
         for(int i=0; i<bbeChildren.size(); ++i)
         {
            bbeChild = (PortModel)bbeChildren.get(i);
            if(bbeChild != null)
            {
               bbeChild.addObserver(this);
               bbePortObsList.add(bbeChild);
               if(db.on()) db.println("Registered BBE port: " + bbeChild);
            }
         }
      }
   }

   protected void deregisterFromLocalUpdates()
   {
      // Stops observing the slot and each recorded port, and removes entries through the iterator
      // so the list ends up empty; null entries are kept. Calling it twice does no harm.
      if(bbeSlot != null)
      {
         bbeSlot.deleteObserver(this);
         if(db.on()) db.println("Deregistered parent: " + bbeSlot);
      }

      if(bbePortObsList != null)
      {
         PortModel bbeChild = null;
         for(Iterator itr = bbePortObsList.listIterator(); itr.hasNext(); )
         {
            bbeChild = (PortModel)itr.next();
            if(bbeChild != null)
            {
               bbeChild.deleteObserver(this);
               itr.remove();
               if(db.on()) db.println("Deregistered Child: " + bbeChild);
            }
         }
      }
   }

   protected void localDispose()
   {
      // Observers are removed first, so no update reaches a view that is half torn down. The ports
      // field ends up null, so ReplacePort must allocate it again before laying out.
      deregisterFromLocalUpdates();

      if(ports != null)
      {
         for(int i=0; i<ports.length; ++i)
         {
            if(ports[i] != null)
            {
               ports[i].dispose();
               ports[i] = null;
            }
         }
         ports = null;
      }

      // remove this instance from viewport
      removeAll();
   }

   protected class ReplacePort implements Runnable
   {
      /**
       * The steps run in a fixed order: dispose, fetch ports, size the arrays, lay out, refresh
       * alarms, register again. If the model is null, the view is left empty and unobserved. A
       * missing object is ignored silently, other exceptions are logged only in debug mode, and
       * validate and repaint run in every case.
       */
      public void run()
      {
         try
         {
            localDispose();

            if(model != null)
            {
               portModels = getPorts();
               numPorts = portModels.size();
               // Must match numPorts, because the port-adding methods store graphics in this.ports
               // by list position.
               ports = new AbstractPortGraphic[numPorts];
               addPorts(pci.positionPortsVertically());
               refreshAlarmInfo();
               registerForLocalUpdates();
            }
         }
         catch(CmsObjectNotExistException pne)
         {
            // ignored
         }
         catch(Exception e)
         {
            if(db.on())
            {
               db.println("Error replacing port: " + e);
               SDebug.printStackTrace(e);
            }
         }
         validate();
         repaint();
      }
   }

   // ---------------- member vars ----------------
   private static final int MAX_PER_COLUMN    = 14;
   /**
    * numBbePorts counts broadband slots drawn, including placeholders; both values are set in
    * addPorts from the module's maximum counts.
    */
   protected int numBbePorts,
                 numWbePorts;

   protected BbeSlot bbeSlot; // bbe slot
   protected List bbePortObsList; // bbe ports to observe
   protected static final SDebug db = new SDebug("Ds1Ds3Ec1CardView");
}
