/*
 * Shows which trunk of a protected card is in use, as a letter on the selector of a detailed map
 * node, as protection strings on its trunk map ports and as the state of the lines and links drawn
 * to them. addTrunk is called once per trunk port: it records the trunk and registers this
 * selector as observer of the trunk's line model and of the Y-cable found for it. Any notification
 * from those models reaches _update, which queues one refresh on the Swing event thread. That
 * refresh rebuilds the letter and port strings, then the line states and suffixes, then the map
 * links. deleteObserver undoes the registrations by walking the node's lines back to their trunks.
 */
package sellatix.cms.ui.circuits;

import sellatix.cms.model.AbstractCmsNoSuchElementException;
import sellatix.cms.model.Attribute;
import sellatix.cms.model.IDwdmTrkLineModel;
import sellatix.cms.model.IEntityModel;
import sellatix.cms.model.IPortModel;
import sellatix.cms.model.IYCableModel;
import sellatix.cms.model.OchTrailHelper;
import sellatix.cms.topo.INetLink;
import sellatix.cms.ui.network.CircuitMapLine;
import sellatix.cms.ui.network.CircuitMapPort;
import sellatix.cms.ui.network.NetMapLink;
import sellatix.util.IObservable;
import sellatix.util.IObserver;
import sellatix.util.SDebug;

import com.cisco.ctc.util.map.DetailedMapNode;
import com.cisco.ctc.util.map.IMapLineEndpoint;
import com.cisco.ctc.util.map.MapGraphicsUtil;
import com.cisco.ctc.util.map.MapLine;
import com.cisco.ctc.util.map.MapPort;
import com.cisco.ctc.util.map.MapSelector;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Observable;

import javax.swing.SwingUtilities;

class OchccProtectedMapSelector extends MapSelector
   implements IObserver
{
   private static SDebug db = new SDebug("OchccProtectedMapSelector");

   /**
    * array with trunk IEntityModel instances
    */
   private ArrayList trunkPorts = new ArrayList();
   /**
    * Map ports added in step with trunkPorts, so index i of both lists refers to the same trunk;
    * nothing checks for duplicates.
    */
   private ArrayList trunkMapPorts = new ArrayList();

   /**
    * The YCableModel in which these Trunk Ports are on
    */
   private IYCableModel ycm;

   public OchccProtectedMapSelector(DetailedMapNode pn)
   {
      super(pn);
   }

   public void deleteObserver()
   {
      if (db.on())
         db.println("deleteObserver");

      // ycm stays null if no Y-cable was ever found, so this guard is needed.
      if (ycm != null)
         ycm.deleteObserver(this);

      //
      // Also unregister it from the ports
      //
      MapLine lines[] = parentNode.getLines();
      // Trunks are found again from the drawn lines rather than from trunkPorts; a line counts
      // only if one of its ends is a protected trunk map port, and the start end is checked first.
      for (int i = 0; i < lines.length; i++)
      {
         MapLine l = lines[i];
         IPortModel port = null;
         if(l instanceof CircuitMapLine)
         {
            CircuitMapLine cml = (CircuitMapLine)l;

            IMapLineEndpoint start = l.getStartPoint();
            if (start instanceof OchTrailProtectedCircuitMapPort)
               port = (IPortModel)((OchTrailProtectedCircuitMapPort)start).getTrunk();
            else
            {
               IMapLineEndpoint end = l.getFinishPoint();
               if (end instanceof OchTrailProtectedCircuitMapPort)
                  port = (IPortModel)((OchTrailProtectedCircuitMapPort)end).getTrunk();
            }
         }

         if (port != null)
         {
            // Mirrors the addObserver call at the end of addTrunk.
            IDwdmTrkLineModel man = (IDwdmTrkLineModel)port.getInterfaceModel();
            man.deleteObserver(this);
         }
      }
   }

   void addTrunk(MapPort mapPort, IEntityModel trunkPort, boolean isActive)
   {
      String protStr = stringFromProtectionOp(trunkPort, isActive);

      // Update the selector with this new value
      int spacePos = protStr.indexOf(" ");
      // The letter is the character after the first space. An empty string gives -1 < -1, so the
      // letter is 0. A string with no space gives indexOf -1, so its first character is used. A
      // string ending in its only space also gives 0.
      if (spacePos < (protStr.length() - 1))
         setLetter(protStr.charAt(spacePos + 1));
      else
         setLetter((char)0);

      //
      // Update the MapPort itself
      //
      if (mapPort instanceof OchTrailProtectedCircuitMapPort)
         ((OchTrailProtectedCircuitMapPort)mapPort).setProtectionString(protStr);

      //
      // Keep track of these two trunk ports
      //
      trunkPorts.add(trunkPort);
      trunkMapPorts.add(mapPort);

      if (db.on())
         db.println("Added trunk to selector: " + trunkPort + ", op = " + protStr);

      // The Y-cable is looked up only until one is found, so later trunks reuse the first result;
      // a failed lookup is only logged.
      if (ycm == null)
      {
         try
         {
            // Find the YCable that this Trunk Port is on
            ycm = OchTrailHelper.getYCableModel(trunkPort);
         }
         catch (AbstractCmsNoSuchElementException ex)
         {
            if (db.on())
               db.println("Cannot find YCableModel for " + trunkPort + ": " + ex.getMessage());
         }
      }

      // This runs on every addTrunk call, not only when ycm was just found.
      if (ycm != null)
         ycm.addObserver(this);

      IDwdmTrkLineModel man = (IDwdmTrkLineModel)((IPortModel)trunkPort).getInterfaceModel();
      man.addObserver(this);
   }// addTrunk

   public String getToolTipText()
   {
      return "selector";
   }

   /**
    * For old observables
    */
   public void update(IObservable observed, Object arg)
   {
      _update(observed, arg);
   }

   /**
    * For new Observables
    */
   public void update(Observable observed, Object arg)
   {
      _update(observed, arg);
   }

   /**
    * Notifications may come from any thread, so Swing work is deferred to the event thread. The
    * port strings are set before the lines, and the links are redrawn last.
    */
   public void _update(Object observed, Object arg)
   {
      if (db.on())
         db.println("Received update from " + observed);

      SwingUtilities.invokeLater(new Runnable()
      {
         public void run()
         {
            updateMapSelector();
            updateMapLines();
            updateMapLinks();
         }
      });
   }

   private void updateMapSelector()
   {
      // Stays 0 until some port yields a letter, so the first matching port in getPorts order sets
      // the selector and the later ones only get their strings.
      char protLetter = 0;

      MapPort ports[] = parentNode.getPorts(true);
      for (int i = 0; i < ports.length; i++)
      {
         MapPort port = ports[i];
         if (port instanceof OchTrailProtectedCircuitMapPort)
         {
            IEntityModel trunk = ((OchTrailProtectedCircuitMapPort)port).getTrunk();

            boolean isActive = OchTrailHelper.isActivePort(trunk);
            String protStr = stringFromProtectionOp(trunk, isActive);

            // The same letter rule as in addTrunk: the character after the first space, or the
            // first character if there is no space.
            if (protLetter == 0)
            {
               int spacePos = protStr.indexOf(" ");
               if (spacePos < (protStr.length() - 1))
                  protLetter = protStr.charAt(spacePos + 1);
            }

            ((OchTrailProtectedCircuitMapPort)port).setProtectionString(protStr);
         }
      }

      setLetter(protLetter);
   }/*private void updateMapSelector()*/

   private void updateMapLines()
   {
      MapLine lines[] = parentNode.getLines();
      for (int i = 0; i < lines.length; i++)
      {
         MapLine l = lines[i];
         if(l instanceof CircuitMapLine)
         {
            CircuitMapLine cml = (CircuitMapLine)l;

            IMapLineEndpoint start = l.getStartPoint();
            if (start instanceof OchTrailProtectedCircuitMapPort)
               updateMapLine(
                  cml,
                  (OchTrailProtectedCircuitMapPort)start);
            else
            {
               IMapLineEndpoint end = l.getFinishPoint();
               if (end instanceof OchTrailProtectedCircuitMapPort)
                  updateMapLine(
                     cml,
                     (OchTrailProtectedCircuitMapPort)end);
            }
         }
      }
   }/*private void updateMapLines()*/

   private void updateMapLinks()
   {
      /*
       *  Update all compound links (i.e. detailed links) because
       * their color depends on the state of their OchTrails
       */
      CircuitMap mtk = (CircuitMap)this.mtk;
      // Only INetLink user objects are redrawn, because their colour depends on the state of their
      // OCH trails.
      Iterator itLinks = mtk.getLinkUserObjects().iterator();
      while (itLinks.hasNext())
      {
         Object obj = itLinks.next();
         if (obj instanceof INetLink)
         {
            INetLink link = (INetLink)obj;
            if (db.on()) db.println("Updating link " + link + " - Is Active = " +
                                    mtk.isOchTrailTunnelExpandedLinkActive(link));

            mtk.updateLink(link);
         }
      }

   }/*private void updateMapLinks() */

   /**
    * A port with no trunk is left unchanged.
    */
   private void updateMapLine(CircuitMapLine line, OchTrailProtectedCircuitMapPort port)
   {
      IEntityModel trunk = port.getTrunk();
      if (trunk != null)
      {
         boolean isActive = OchTrailHelper.isActivePort(trunk);
         boolean isWorking = OchTrailHelper.isWorkingPort(trunk);

         Color lineColor = isActive ? NetMapLink.LINK_ACTIVE_COLOR :
            NetMapLink.LINK_STANDBY_COLOR;

         // An active trunk gives state 4 and a standby trunk gives state 5.
         line.setState(isActive ? 4 : 5);
         setSuffixString(port, isActive, isWorking);

         if (db.on())
            db.println(
               "Updated map line to trunk " + trunk +
               " (isActive = " + isActive + ")," +
               "  lineColor = " + MapGraphicsUtil.getColorString(lineColor));
      }
   }/*private void updateMapLine( CircuitMapLine line, OchTrailProtectedCircuitMapPort port )*/

   /**
    * Maps the trunk's protection operation to its Attribute text. It returns an empty string when
    * no Attribute matches or when any exception is thrown, so callers never get null. isActive is
    * not used in the result.
    */
   private String stringFromProtectionOp(IEntityModel trunkPort, boolean isActive)
   {
      String protStr = "";
      try
      {
         int value = OchTrailHelper.getProtectionOp(trunkPort);
         Attribute attr = OchccProtectedCircuitMapNode.getAttributeForVal(value);
         if (attr == null)
            return "";

         protStr = attr.toString();
      }
      catch (Exception ex)
      {
         if (db.on())
            SDebug.printStackTrace(ex);
      }

      return protStr;
   }

   protected void setSuffixString(CircuitMapPort port, boolean isActive, boolean isWorking)
   {
      // A working, active trunk gets " WRK/ACT " and a protect, standby trunk gets " PRT/STDBY ".
      String suffix = (isWorking ? " WRK" : " PRT");
      suffix += (isActive ? "/ACT " : "/STDBY ");
      port.setSuffixString(suffix);
   }/*protected void setSuffixString( CircuitMapPort port, boolean isActive, boolean isWorking )*/

}/*class OchccProtectedMapSelector extends MapSelector implements IObserver*/
