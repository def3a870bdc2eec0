/*
 * Shows one ring's nodes and spans as an editable map and keeps the map in step with the ring
 * model. showBlsr first drops all earlier observers. It then adds each working and protect span as
 * a link, creating the end nodes on demand, or adds only nodes when the ring has no working spans.
 * Finally it tags ports by side and observes every live node. Notifications from nodes and from
 * the span notifiers are re-posted to the Swing thread, then refresh node IDs, the protection
 * letters on ports and the link colour state. Right-click menus record the clicked port, node or
 * link in fields that actionPerformed later reads to open the editing dialogs or jump to a port's
 * view.
 */
package sellatix.cms.ui.blsr;

import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.loader.ElementFactoryFinder;
import sellatix.cms.model.AbstractCmsIOException;
import sellatix.cms.model.Attribute;
import sellatix.cms.model.BlsrSpanSwitched;
import sellatix.cms.model.DuplicateNodeId;
import sellatix.cms.model.Feature;
import sellatix.cms.model.FramingType;
import sellatix.cms.model.IBlsrProtectionOp;
import sellatix.cms.model.IEntityModel;
import sellatix.cms.model.IFramingType;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.IRipTblEntry;
import sellatix.cms.model.ITdmPortModel;
import sellatix.cms.model.InternalCommError;
import sellatix.cms.model.InvalidProtectionOp;
import sellatix.cms.model.NodeModel;
import sellatix.cms.model.SecurityLevel;
import sellatix.cms.model.blsr.BlsrNode;
import sellatix.cms.model.blsr.BlsrRingInfo;
import sellatix.cms.model.blsr.BlsrRingModel;
import sellatix.cms.model.blsr.BlsrSpan;
import sellatix.cms.model.blsr.ByteInUseException;
import sellatix.cms.model.blsr.NeitherExtensionByteEditableException;
import sellatix.cms.model.blsr.OnlyK3Exception;
import sellatix.cms.ui.IEntityCellRenderer;
import sellatix.cms.ui.NetworkDefaults;
import sellatix.cms.ui.SquelchTableDialog;
import sellatix.cms.ui.ViewName;
import sellatix.util.ErrorMsg;
import sellatix.util.NEMC;
import sellatix.util.SDebug;
import sellatix.util.TDMTerminology;
import sellatix.util.gui.ActionOrganizer;
import sellatix.util.gui.SellatixDialog;
import sellatix.util.gui.GridBagPanel;
import sellatix.util.gui.UComboBox;
import sellatix.util.gui.UDialog;
import sellatix.util.gui.UPopupMenu;
import sellatix.util.gui.UScrollPane;
import sellatix.util.gui.UTable;

import com.cisco.ctc.util.map.DetailedMapNode;
import com.cisco.ctc.util.map.MapLink;
import com.cisco.ctc.util.map.MapNode;
import com.cisco.ctc.util.map.MapPort;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Observable;
import java.util.Observer;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.table.AbstractTableModel;

import org.omg.CORBA.BAD_PARAM;

/**
 * Acts as ActionListener for the popup menu commands and as Observer for BlsrNode updates. Span
 * notifications go to the two inner observer classes instead, so the update methods only ever see
 * one kind of source.
 */
public class BlsrEditMap extends AbstractBlsrMap implements 
  ActionListener,
  Observer
{
  /**
   * Most trace calls here test db.on first, so message strings are only built when tracing is
   * enabled.
   */
  private static final SDebug db= new SDebug("BlsrEditMap");

  /**
   * Supplies the ring model and receives selection and double-click events; it stays null until
   * init is called and is cleared again by dispose.
   */
  private IBlsrMapPane blsrMapPane = null;

  /**
   * Parent frame for every dialog opened from the popup menus; cleared by dispose.
   */
  private RingEditDialog container= null;

  /**
   * The menu labels double as action commands: actionPerformed compares the event's command with
   * these strings, so changing one label changes both the menu text and the dispatch.
   */
  public static final String   CMD_SET_NODE_ID              = "Set Node ID...";
  public static final String   CMD_SQUELCH_TABLE            = "Squelch Table...";
  public static final String   CMD_RIP_TABLE                = "Rip Table...";
  public static final String   CMD_SET_EAST_PROTECTION_OP   = "Set East Protection Operation...";
  public static final String   CMD_SET_WEST_PROTECTION_OP   = "Set West Protection Operation...";
  public static final String   CMD_OPEN_WEST_PORT           = "Open West Port";
  public static final String   CMD_OPEN_EAST_PORT           = "Open East Port";
  public static final String   CMD_SET_EXTENSION_BYTE       = "Set Extension Byte...";
  public static final String   CMD_LINK_CIRCUITS            = "Circuits";


  // records the element (port, node or link) being right-clicked
  private MapPort popupMapPort;
  /**
   * Set both when a node is clicked and when one of its ports is clicked, because the
   * protection-operation commands raised from a port menu read the node from this field.
   */
  private MapNode popupMapNode;
  private MapLink popupMapLink;

  /**
   * Maps each BlsrNode that has this map as observer to its BlsrMapNode; processUpdate finds the
   * node to refresh here, and localDispose walks the keys to detach.
   */
  private HashMap  observedBlsrNodes;

  /**
   * Spans whose extension-byte and channel-state notifiers carry the two inner observers;
   * localDispose walks this set to remove them again.
   */
  private HashSet  observedBlsrSpans;

  /**
   * Single shared observer instances, so the exact reference added to every span can later be
   * removed from each of them.
   */
  private BlsrSpanExtensionByteObserver extensionByteObserver;
  private BlsrSpanChannelStateChangeObserver channelStateChangeObserver;
  /**
   * Set to true only by showBlsr when the ring has neither working spans nor nodes; after that,
   * processUpdate, updateView and showBlsr do nothing.
   */
  private boolean disposed = false;

  /**
   * Ring term taken from the terminology, used in error messages and confirmation dialog titles.
   */
  private String BLSR_TERM;

  /**
   * Package-private; init must follow before the map is shown, because getRingModel and the
   * selection callbacks go through the pane it supplies.
   */
  BlsrEditMap(RingEditDialog container, TDMTerminology terminology)
  {
    // db is handed to the base class as its trace channel together with the map factory singleton.
    super(
      db,
      0,
      BlsrMapFactory.instance()
    );

    reInitMapToDetailed();
    this.container= container;

    BLSR_TERM= terminology.getRingTerms(1);

    // The observer bookkeeping is created empty here; localDispose relies on these being non-null.
    observedBlsrNodes= new HashMap();
    observedBlsrSpans= new HashSet();
    extensionByteObserver= new BlsrSpanExtensionByteObserver();
    channelStateChangeObserver= new BlsrSpanChannelStateChangeObserver();
  
  }

  public void init(IBlsrMapPane blsrMapPane)
  {
    if(db.on)
      db.println("init (pane="+blsrMapPane+")");

    // Stored without further checks; showBlsr reads the ring model through this pane.
    this.blsrMapPane = blsrMapPane;
  }

  public void linkSelected(MapLink mapLink, boolean selected) 
  {
    if(db.on)
      db.finest("BlsrEditMap::linkSelected(link="+mapLink+", sel="+selected+")");

    // Selection events that arrive before init are dropped.
    if(blsrMapPane != null)
    {
      blsrMapPane.linkSelected(mapLink, selected);
    }
  }

  public void nodeSelected(MapNode mapNode, boolean selected)
  {
    if(db.on)
      db.finest("BlsrEditMap::nodeSelected(node="+mapNode+", sel="+selected+")");

    // Unlike linkSelected this forwards without a null test, so it relies on init having run.
    blsrMapPane.nodeSelected(mapNode, selected);
  }

  /**
   * The new byte value is not used; the link state is recomputed from the span, which is asked for
   * its sync flag directly.
   */
  public void extensionByteChanged(BlsrSpan blsrSpan, Integer value)
  { 
    updateBlsrMapLinkState(blsrSpan);
  }

  // This is a main entry point when the map gets an update performed.
  public void update(Observable o, Object arg)
  {
    // process the event on the Swing thread
    SwingUtilities.invokeLater( new ProcessUpdateThread(o, arg));
  }

  /**
   * Runs on the Swing thread via ProcessUpdateThread. Only updates from a BlsrNode that is still
   * in observedBlsrNodes and carry a Short code are applied; other codes fall through the switch
   * without effect. After localDispose clears the map, late notifications find no node and are
   * ignored.
   */
  public void processUpdate(Observable o, Object arg)
  {
    if (db.on)
    {
      db.finer(">>> processUpdate(Observable="+o+", Object="+arg+")");
    }
    if (!disposed)
    {
      if(o instanceof BlsrNode)
      {
        BlsrNode blsrNode= (BlsrNode)o;
        // Returns null for nodes not registered through observeNode, which skips the update.
        BlsrMapNode bmn= (BlsrMapNode)observedBlsrNodes.get(blsrNode);
        if (db.on)
        {
          db.println("in processUpdate() - blsrNode is:" + blsrNode + " bmn is: " + bmn);
        }
        if( (arg instanceof Short) && (bmn != null) )
        {
          Short message= (Short)arg;
          short msgVal = message.shortValue();
          switch(msgVal)
          {
            case 2:    // node id changed
               if (db.on) { db.println("NODE_ID_CHANGED"); }
               // The map node re-reads the ID from the model rather than from the message, so the
               // message only acts as a trigger.
               bmn.setBlsrNodeId(blsrNode.getNodeId());
               break;

            case 8:    // east protection op changed
               if (db.on) { db.println("EAST_PROTECTION_OP_CHANGED");}
               // applyLettersToNode refreshes both sides of the node, so east and west changes
               // share the same path.
               applyLettersToNode(bmn);
               break;

            case 7:    // west protection op changed
               if (db.on) { db.println("WEST_PROTECTION_OP_CHANGED");}
               applyLettersToNode(bmn);
               break;
          }
        }
        else
        {
          if (db.on) { db.println("Error -- got an update from a BlsrNode, but the object was not a Short!"); };
        }
      }
    }
    else
    {
      if (db.on) { db.println("processUpdate ignored - we are disposing!"); }
    }
    if (db.on)
    {
      db.finer("<<< processUpdate(Observable="+o+", Object="+arg+")");
    }
  }

  /**
   * Returns null before init and after dispose, because the model is always fetched from the pane.
   */
  public BlsrRingModel getRingModel()
  {
    if (db.on) { db.finer(">>> getRingModel()"); }
    BlsrRingModel ringModel= null;
    
    if(blsrMapPane != null)
    {
      ringModel= blsrMapPane.getBlsrRingModel();
    }
    if (db.on) { db.finer("<<< getRingModel()"); }
    return ringModel;
  }


  /**
   * Draws one span as a link between its two end nodes. Ends that are missing or destroyed drop
   * the span before any observer is attached, so a dropped span never enters observedBlsrSpans.
   * Otherwise the end nodes are created if absent. Ports are then chosen: protect spans use the
   * protect ports with kind 1 and working spans use the working ports with kind 0. The link gets
   * its colour state and its east-to-west port wiring, and both ends get their letters refreshed.
   */
  private void addBlsrSpan(BlsrSpan blsrSpan)
  {
    if(db.on)
    {
      db.finer(">>> ***** addBlsrSpan() called with arg BlsrSpan="+blsrSpan);
    }
    boolean isProtectSpan= false;
    BlsrNode eastBlsrNode= blsrSpan.getEastSide();
    BlsrNode westBlsrNode= blsrSpan.getWestSide();

    // Just drop
    if ( (null == eastBlsrNode) || (eastBlsrNode.isDestroyed()) ||
         (null == westBlsrNode) || (westBlsrNode.isDestroyed()) )
    {
      if(db.on)
      {
        db.finer("<<< ***** addBlsrSpan() called with arg BlsrSpan="+blsrSpan);
      }
      return;
    }

    // Observers are attached before the link exists; a notification arriving first finds no link
    // in updateBlsrMapLinkState and changes nothing.
    blsrSpan.getBlsrExtensionByteNotifier().addObserver(extensionByteObserver);
    blsrSpan.getChannelStateNotifier().addObserver(channelStateChangeObserver);
    observedBlsrSpans.add(blsrSpan);

    NodeModel eastNodeModel= null;
    NodeModel westNodeModel= null;

    BlsrMapLink blsrMapLink= null;
    BlsrMapNode eastBlsrMapNode= null;
    BlsrMapNode westBlsrMapNode= null;
    BlsrPort eastBlsrPort= null;
    BlsrPort westBlsrPort= null;
    BlsrMapPort eastBlsrMapPort= null;
    BlsrMapPort westBlsrMapPort= null;

    if ( (null != eastBlsrNode) && (null != westBlsrNode) &&
         (!eastBlsrNode.isDestroyed()) && (!westBlsrNode.isDestroyed()) )
    {

      eastNodeModel= eastBlsrNode.getNodeModel();
      westNodeModel= westBlsrNode.getNodeModel();

      // First lookup only decides whether the end node must be added to the map.
      eastBlsrMapNode= getBlsrMapNode(eastNodeModel);
      westBlsrMapNode= getBlsrMapNode(westNodeModel);

      if( (null == eastBlsrMapNode) && (null != eastNodeModel) && (null != eastBlsrNode) )
      {
        addNode(eastNodeModel, true, eastBlsrNode);
      }
      if( (null == westBlsrMapNode) && (null != westNodeModel) && (null != westBlsrNode) )
      {
        addNode(westNodeModel, true, westBlsrNode);
      }

      // Looked up again so that map nodes just created by addNode are picked up.
      eastBlsrMapNode= getBlsrMapNode(eastNodeModel);
      westBlsrMapNode= getBlsrMapNode(westNodeModel);

      // If either end still has no map node, the span keeps its observers but gets no link.
      if( (null != eastBlsrMapNode) && (null != westBlsrMapNode) )
      {
        if(blsrSpan.isProtectSpan())
        {
          isProtectSpan= true;
        }
        else    // working span
        {
          isProtectSpan= false;
        }
        if(isProtectSpan)
        {
          // The second getBlsrPort argument is 1 for protect ports throughout this class and 0 for
          // working ports.
          westBlsrPort= westBlsrMapNode.getBlsrPort(
                          westBlsrNode.getWestProtectPort(),
                          1
                        );
          eastBlsrPort= eastBlsrMapNode.getBlsrPort(
                          eastBlsrNode.getEastProtectPort(),
                          1
                        );
          // Protect spans are keyed by the span itself, while working spans below are keyed by
          // getNetLink(blsrSpan); either way the link is read back through
          // getBlsrMapLink(blsrSpan).
          addLink(blsrSpan,
                  eastNodeModel, westNodeModel,
                  null,
                  new BlsrMapLinkCookie(blsrSpan,
                                        eastNodeModel,
                                        eastBlsrPort,
                                        westNodeModel,
                                        westBlsrPort)
                  );
          blsrMapLink= getBlsrMapLink(blsrSpan);
        }
        else // not protect
        {
          westBlsrPort= westBlsrMapNode.getBlsrPort(
                          westBlsrNode.getWestPort(),
                          0
                        );
          eastBlsrPort= eastBlsrMapNode.getBlsrPort(
                          eastBlsrNode.getEastPort(),
                          0
                        );

          BlsrMapLinkCookie blsrMapLinkCookie=
             new BlsrMapLinkCookie(
	           blsrSpan,
		   eastNodeModel,
		   eastBlsrPort,
		   westNodeModel,
		   westBlsrPort
		 );
          addLink(getNetLink(blsrSpan), eastNodeModel, westNodeModel, null, blsrMapLinkCookie);
          blsrMapLink= getBlsrMapLink(blsrSpan);
        }
        // Map ports are found by matching their user object against the BlsrPort just computed, so
        // both lookups must use the same port kind.
        westBlsrMapPort= 
	  (BlsrMapPort) westBlsrMapNode.getPortWithUserObject(westBlsrPort);
        eastBlsrMapPort= 
	  (BlsrMapPort) eastBlsrMapNode.getPortWithUserObject(eastBlsrPort);

        if(db.on)
        {
          db.println("eastNodeModel is: "+eastNodeModel);
          db.println("westNodeModel is: "+westNodeModel);
          db.println("eastBlsrNode is: "+eastBlsrNode);
          db.println("westBlsrNode is: "+westBlsrNode);
          db.println("eastBlsrMapNode is: "+eastBlsrMapNode);
          db.println("westBlsrMapNode is: "+westBlsrMapNode);
          db.println("eastBlsrMapPort is: "+eastBlsrMapPort);
          db.println("westBlsrMapPort is: "+westBlsrMapPort);
          db.println("blsrMapLink is: "+blsrMapLink);
        }

        if(blsrMapLink != null)
        {
          // The colour is set even when the ports cannot be resolved, so a link with unknown ends
          // still shows its state.
          updateBlsrMapLinkState(blsrSpan);

          if( (eastBlsrMapPort != null) && (westBlsrMapPort != null) )
          {
            // The east node's port becomes the link source and the west node's port its target.
            blsrMapLink.setSourcePort(eastBlsrMapPort);
            blsrMapLink.setTargetPort(westBlsrMapPort);
          }
          else
          {
            if(db.on)
            {
              db.println("*** eastBlsrMapPort or westBlsrMapPort is null ***");
              db.println("eastBlsrMapPort="+eastBlsrMapPort+" and westBlsrMapPort="+westBlsrMapPort);
            }
          }
        }
        else
        {
          if(db.on)
          {
            db.println("*** blsrMapLink is null ***");
          }
        }
        // This try only guards the trace dump: blsrMapLink may be null here, and a failing println
        // must not stop the add.
        try
        {
          if(db.on)
          {
            db.println("eastBlsrMapPort="+eastBlsrMapPort);
            db.println("westBlsrMapPort="+westBlsrMapPort);
            db.println("blsrMapLink is: "+blsrMapLink);
            db.println("blsrMapLink.getSrcLabel():"+blsrMapLink.getSrcLabel());
            db.println("blsrMapLink.getTargetLabel():"+blsrMapLink.getTargetLabel());
            db.println("blsrMapLink.getAnnotationText():"+blsrMapLink.getAnnotationText());
            db.println("blsrMapLink.getSource():"+blsrMapLink.getSource());
            db.println("blsrMapLink.getSourcePort():"+blsrMapLink.getSourcePort());
            db.println("blsrMapLink.getTarget():"+blsrMapLink.getTarget());
            db.println("blsrMapLink.getTargetPort():"+blsrMapLink.getTargetPort());
            db.println("blsrMapLink.getUserObject():"+blsrMapLink.getUserObject());
          }
        }
        catch(Exception e)
        {
          if(db.on)
          {
            db.println("Exception caught in db println block: "+e);
            db.printStackTrace(e);
          }
        }
        // A node shared by two spans is relabelled once for each span it ends.
        applyLettersToNode(eastBlsrMapNode);
        applyLettersToNode(westBlsrMapNode);
      }
      else // one or more nodes are null
      {
        if(db.on)
        {
          if(null == eastBlsrMapNode)
          {
            db.println("eastBlsrMapNode was null!");
          }
          if(null == westBlsrMapNode)
          {
            db.println("westBlsrMapNode was null!");
          }
        }
      }
    }
    else  // one or more BlsrNode is null or destroyed
    {
      if(db.on)
      {
        if(null == eastBlsrNode)
        {
          db.println("eastBlsrNode was null!");
        }
        else if(eastBlsrNode.isDestroyed())
        {
          db.println("eastBlsrNode was destroyed!");
        }
        if(null == westBlsrNode)
        {
          db.println("westBlsrNode was null!");
        }
        else if(westBlsrNode.isDestroyed())
        {
          db.println("westBlsrNode was destroyed!");
        }
      }
    }
    if(db.on)
    {
      db.finer("<<< ***** addBlsrSpan() called with arg BlsrSpan="+blsrSpan);
    }
  }

  /**
   * Chooses the link colour. An out-of-sync extension byte wins on two-fiber rings and on
   * four-fiber protect spans (state 6). Otherwise the span's channel state decides: 0 gives state
   * 4, 1 gives state 5, and any other value also gives 4. Example: on a four-fiber ring, an
   * out-of-sync working span in channel state 1 still shows state 5. Spans without a drawn link
   * are ignored.
   */
  public void updateBlsrMapLinkState(BlsrSpan blsrSpan)
  {
    if (db.on) { db.finer(">>> updateBlsrMapLinkState(span="+blsrSpan+")"); }
    
    if(null != blsrSpan)
    {
      BlsrMapLink blsrMapLink= getBlsrMapLink(blsrSpan);
      if(null != blsrMapLink)
      {
        // Defaulting to true means a failed sync query falls back to channel-state colouring
        // rather than the out-of-sync state.
        boolean isExtByteInSync= true;     // default to "true"
        try
        {
          isExtByteInSync= blsrSpan.isExtensionByteInSync();
        }
        // if we get an exception, we'll just set in-sync to true...
        catch(Exception e)
        {
          db.println("Caught "+e+" when calling isExtByteInSync!");
          if(db.on())
          {
            db.printStackTrace(e);
          }
        }
        // The ring model must be available here, since its ring info is read without a null check.
        BlsrRingModel ringModel= getRingModel();
	boolean is4F= ringModel.getBlsrRingInfo().isFourFiber();
        // An unsynched extension byte is flagged on two fiber rings
        // and on protect spans of four fiber rings
        if( (isExtByteInSync == false) &&
	    (is4F == false || blsrSpan.isProtectSpan() == true) )
        {
          if (db.on) { db.println("extension byte is NOT in sync!"); }
          blsrMapLink.setState(6);
        }
        else
        {
          // Unlike most trace calls, this one is not guarded by db.on.
          db.fine("ext byte is in sync ("+isExtByteInSync+") or is4F ("+is4F+") and is working span ("+(blsrSpan.isProtectSpan() == false)+")");

          short currentState= blsrSpan.getChannelState();
          switch(currentState)
          {
            case 0:    // active
              if (db.on) { db.println("setting link to ACTIVE state/color"); }
              blsrMapLink.setState(4);
              break;
  
            case 1:    // standby
              if (db.on) { db.println("setting link to STANDBY state/color"); }
              blsrMapLink.setState(5);
              break;
  
            default:
              // Unknown channel states are drawn with the same state as active; only the trace
              // message tells them apart.
              db.println("ERROR -- setting link to STANDBY state/color but it is really UNKNOWN!!!");
              blsrMapLink.setState(4);
              break;
          }
        }
        // The link is redrawn first, and the view is refreshed after it; updateView does nothing
        // once disposed.
        blsrMapLink.reDraw();
        updateView();
      }
      else
      {
        if(db.on) { db.println("blsrMapLink is null!"); }
      }
    }
    else
    {
      if (db.on) { db.println("span is null!"); }
    }

    if (db.on) { db.finer("<<< updateBlsrMapLinkState(span="+blsrSpan+")"); }
  }

  /**
   * A map node may be collapsed, so the letters go to its real node and to every BlsrMapNode among
   * that node's virtual nodes; each visible copy then shows the same letters.
   */
  private void applyLettersToNode(BlsrMapNode bmn)
  {
    // check to see if this node is collapsed or not...
    BlsrMapNode realNode= (BlsrMapNode)bmn.getRealNode();
    MapNode[] vMapNodes= realNode.getVNodes();
    applyLettersToASingleNode(realNode);
    if(db.on())
    {
      db.println("applyLettersToASingleNode: "+realNode);
    }
    for(int i=0; i < vMapNodes.length; i++)
    {
      if(vMapNodes[i] instanceof BlsrMapNode)
      {
        BlsrMapNode virtualBmn= (BlsrMapNode)vMapNodes[i];
        applyLettersToASingleNode(virtualBmn);
        if(db.on())
        {
          db.println("applyLettersToASingleNode (virt): "+virtualBmn);
        }
      }
    }
  }


  /**
   * Sets a letter on the node's west and east working ports from the node's current protection
   * operations; protect ports are never lettered here. Each port is first looked up by its
   * BlsrPort wrapper. If that finds nothing, the raw ITdmPortModel is used, because addBlsrNode
   * initialises ports with the port models themselves. A side whose port is found by neither
   * lookup is left unchanged.
   */
  private void applyLettersToASingleNode(BlsrMapNode bmn)
  {
    if (db.on) { db.finer(">>> applyLettersToNode(BlsrMapNode="+bmn+")"); }

    BlsrNode blsrNode= (BlsrNode)bmn.getUserCookie();
    ITdmPortModel westPort= blsrNode.getWestPort();
    ITdmPortModel eastPort= blsrNode.getEastPort();
    BlsrPort westBlsrPort= 
      bmn.getBlsrPort(westPort, 0);
    BlsrPort eastBlsrPort= 
      bmn.getBlsrPort(eastPort, 0);
    BlsrMapPort westBlsrMapPort= 
      (BlsrMapPort) bmn.getPortWithUserObject( westBlsrPort );
    BlsrMapPort eastBlsrMapPort= 
      (BlsrMapPort) bmn.getPortWithUserObject( eastBlsrPort );

    if (westBlsrMapPort == null)
    {
      westBlsrMapPort=
	(BlsrMapPort) bmn.getPortWithUserObject( westPort );
    }
    if (eastBlsrMapPort == null)
    {
      eastBlsrMapPort=
	(BlsrMapPort) bmn.getPortWithUserObject( eastPort );
    }
       
    // Ring and span variants of force, manual and exercise share one letter. Clear and code 8 both
    // leave the port blank, and unlisted codes show 'O'.
    if (westBlsrMapPort != null)
    {
      int westOp= blsrNode.getWestProtectionOp().getKOp();
  
      switch (westOp)
      {
        case 0:    // clear
          westBlsrMapPort.setLetter(' ');
          break;
  
        case 1:    // lockout
          westBlsrMapPort.setLetter('L');
          break;
  
        case 3:    // force ring
          westBlsrMapPort.setLetter('F');
          break;
  
        case 2:    // force span
          westBlsrMapPort.setLetter('F');
          break;
  
        case 5:    // manual ring
          westBlsrMapPort.setLetter('M');
          break;
  
        case 4:    // manual span
          westBlsrMapPort.setLetter('M');
          break;
  
        case 7:    // exercise ring
          westBlsrMapPort.setLetter('E');
          break;
  
        case 6:    // exercise span
          westBlsrMapPort.setLetter('E');
          break;
  
        case 8:    // signal fail from protect span
          westBlsrMapPort.setLetter(' ');
          break;
  
        // unknown!  - we will use an "O" for "other"
        default:
          if (db.on) { db.println("Unknown protection operation... "+westOp); }
          westBlsrMapPort.setLetter('O');
          break;
      } 
    }

    // Same mapping as the west side, applied to the east protection operation.
    if (eastBlsrMapPort != null)
    {
      int eastOp= blsrNode.getEastProtectionOp().getKOp();
      switch(eastOp)
      {
        case 0:    // clear
          eastBlsrMapPort.setLetter(' ');
          break;
  
        case 1:    // lockout
          eastBlsrMapPort.setLetter('L');
          break;
  
        case 3:    // force ring
          eastBlsrMapPort.setLetter('F');
          break;
  
        case 2:    // force span
          eastBlsrMapPort.setLetter('F');
          break;
  
        case 5:    // manual ring
          eastBlsrMapPort.setLetter('M');
          break;
  
        case 4:    // manual span
          eastBlsrMapPort.setLetter('M');
          break;
  
        case 7:    // exercise ring
          eastBlsrMapPort.setLetter('E');
          break;
  
        case 6:    // exercise span
          eastBlsrMapPort.setLetter('E');
          break;
  
        case 8:    // signal fail from protect span
          eastBlsrMapPort.setLetter(' ');
          break;
  
        // unknown!  - we will use an "O" for "other"
        default:
          if (db.on) { db.println("Unknown protection operation... "+eastOp); }
          eastBlsrMapPort.setLetter('O');
          break;
      }
    }

    // Each single node is redrawn, and the view is refreshed, right after its letters change.
    bmn.reDraw();

    updateView();
    
    if (db.on) { db.finer("<<< applyLettersToNode(BlsrMapNode="+bmn+")"); }
  }

  public void doubleClicked(MapLink mapLink)
  {
    if (db.on)
    {
      db.println("doubleClicked(mapLInk="+mapLink+")");
    }

    // Double-clicks on links are passed to the pane only once init has run.
    if (blsrMapPane != null)
    {
      blsrMapPane.doubleClicked(mapLink);
    }
  }

  /**
   * localDispose must run while the observer fields still hold their instances: it removes exactly
   * those references from every span, so nulling them first would leave the spans notifying this
   * map.
   */
  public synchronized void dispose()
  {
    if (db.on) { db.finer(">>> dispose()");; }

    localDispose();

    extensionByteObserver=null;
    channelStateChangeObserver=null;
    container=null;
    blsrMapPane=null;
    super.dispose();

    if (db.on) { db.finer("<<< dispose()"); }
  }


  /**
   * Detaches this map from every observed node and the inner observers from every span. It then
   * empties both collections and reinitialises the map. It runs at the start of every redraw so
   * each display starts from an empty map with no stale observers. Any exception is swallowed, and
   * traced only when tracing is on, so a redraw still proceeds.
   */
  public synchronized void localDispose()
  {
    if(db.on)
    {
      db.finer(">>> localDispose()");
    }
    
    try
    {
      if(!observedBlsrNodes.isEmpty())
      {
        Iterator bns= observedBlsrNodes.keySet().iterator();
        while(bns.hasNext())
        {
          BlsrNode bn= (BlsrNode)bns.next();
          bn.deleteObserver(this);
          if(db.on)
            db.println(" -- just deleted myself as an observer for BlsrNode:"+bn);
        }
        observedBlsrNodes.clear();
      }
      
      if(!observedBlsrSpans.isEmpty())
      {
        Iterator bsIt= observedBlsrSpans.iterator();
        while(bsIt.hasNext())
        {
          BlsrSpan bSpan= (BlsrSpan)bsIt.next();
          bSpan.getBlsrExtensionByteNotifier().deleteObserver(extensionByteObserver);
          bSpan.getChannelStateNotifier().deleteObserver(channelStateChangeObserver);
        }
        observedBlsrSpans.clear();
      }
      
      reInitMapToDetailed();
    }
    catch (Exception e)
    {
      if(db.on)
      {
        db.println("Exception thrown is: "+e);
        db.printStackTrace(e);
      }
    } 

    if(db.on)
    {
      db.finer("<<< localDispose()");
    }
  }

  public synchronized void showBlsr()
  {
    if (db.on) { db.finer(">>> showBlsr()"); };
    // The model comes from the pane; without one, nothing is drawn and the current map stays as
    // is.
    BlsrRingModel ringModel= getRingModel();
    if(ringModel != null)
    {
      if(db.on())
      {
        db.println("***************************************");
        db.println("calling showBlsr() with ringModel: "+ringModel);
        BlsrNode[] nodes= ringModel.getBlsrNodes();
        for(int i=0; i<nodes.length; i++)
        {
          db.println("  node is: "+nodes[i]);
        }
        BlsrSpan[] workingSpans= ringModel.getWorkingBlsrSpans();
        for(int i=0; i<workingSpans.length; i++)
        {
          db.println("  workingSpan is: "+workingSpans[i]);
        }
        // Listing protect spans can throw IllegalStateException while the ring is being deleted;
        // here this only affects the trace dump.
        try
        {
          BlsrSpan[] protectSpans= ringModel.getProtectBlsrSpans();
          for(int i=0; i<protectSpans.length; i++)
          {
            db.println("  protectSpan is: "+protectSpans[i]);
          }
        }
        catch(IllegalStateException ise)
        {
          db.println("IllegalStateException caught in showBlsr(): "+ise);
          db.println("  This can happen when a ring is being deleted.");
        }
        db.println("***************************************");
      }

      showBlsr(ringModel);
    }
    else
    {
      if(db.on)
      {
        db.println("showBlsr() called and ringModel is null!");
      }
    }

    if (db.on) { db.finer("<<< showBlsr()");; }
  }

  /**
   * Rebuilds the whole map from the ring model. The current domain name is read before
   * localDispose reinitialises the map, and displayDomain restores it at the end; if restoring
   * fails, the empty domain is shown instead. Working spans are drawn first, then protect spans,
   * then every live node gets its ID, an observer and side tags on its ports.
   */
  private synchronized void showBlsr(BlsrRingModel ringModel)
  {
    if(db.on)
    {
      db.finer(">>> showBlsr(BlsrRingModel="+ringModel+") ringModel.getRingName()="+ringModel.getRingName());
    }
    if(disposed == false)
    {
      boolean nodesExist= true;
       
      String domainName= getCurrentDomainName();
      localDispose();

      BlsrSpan[] workingBlsrSpans;
      BlsrSpan[] protectBlsrSpans;

      BlsrNode[] nodes;
      BlsrNode bNode;
      BlsrSpan bSpan;
      BlsrMapNode bMapNode;

      workingBlsrSpans= ringModel.getWorkingBlsrSpans();
      // With no working spans only bare nodes are drawn; nodesExist false skips the protect spans
      // and the port tagging below, as addBlsrNode already observes and letters those nodes.
      if(workingBlsrSpans.length == 0)
      {
        if(db.on)
        {
          db.println("NO EXISTING WORKING SPANS!!!");
        }
        nodesExist= false;

        nodes= ringModel.getBlsrNodes();
        if(nodes.length == 0)
        {
          if(db.on)
          {
            db.println("NO NODES EITHER!!!");
          }
          // A ring without spans or nodes marks the map disposed, so from here on updates, view
          // refreshes and further showBlsr calls are ignored.
          disposed= true;
        }
        else
        {
          addOnlyNodes(nodes);
        }
      }
      else
      {
        for(int i=0; i<workingBlsrSpans.length; i++)
        {
          bSpan= workingBlsrSpans[i];
          if(db.on)
          {
            db.println("span is: "+workingBlsrSpans[i]+" and it's hashCode is: "+workingBlsrSpans[i].hashCode());
          }
          addBlsrSpan(bSpan);
        }
      }

      if(nodesExist)
      {
        try
        {
          // May throw IllegalStateException while the ring is being deleted; the catch below then
          // skips the remaining protect spans but still tags ports and restores the domain.
          protectBlsrSpans= ringModel.getProtectBlsrSpans();
          if(protectBlsrSpans.length == 0)
          {
            if(db.on)
            {
              db.println("NO EXISTING PROTECT SPANS!!!");
            }
          }
          else
          {
            if(db.on)
            {
              db.println("The number of protect spans is: "+protectBlsrSpans.length);
            }
            for(int i=0; i<protectBlsrSpans.length; i++)
            {
              bSpan= protectBlsrSpans[i];
              if(db.on)
              {
                db.println("protectSpans is: "+protectBlsrSpans[i]+" and it's hashCode is: "+protectBlsrSpans[i].hashCode());
              }
              BlsrNode eastSide= bSpan.getEastSide();
              BlsrNode westSide= bSpan.getWestSide();
              // Destroyed ends are filtered here before addBlsrSpan, which would otherwise drop
              // the span itself.
              if ( (eastSide.isDestroyed() == false) &&
                   (westSide.isDestroyed() == false) )
              {
                addBlsrSpan(bSpan);
              }
              else
              {
                if(db.on)
                {
                  db.println("  for a protect span -- one of the nodes IS ALREADY DESTROYED!!!");
                }
              }
            }
          }
        }
        catch(IllegalStateException ise)
        {
          if(db.on)
          {
            db.println("IllegalStateException caught.  This can happen when the ring is being deleted.");
          }
        }
        // Runs after all links exist, so it covers every node that addBlsrSpan created.
        MapNode mapNodes[]= getMapNodes();

        BlsrPort eastBlsrPort;
        BlsrPort westBlsrPort;
        BlsrPort eastProtectBlsrPort;
        BlsrPort westProtectBlsrPort;
        BlsrMapPort eastBlsrMapPort;
        BlsrMapPort westBlsrMapPort;
        BlsrMapPort eastProtectBlsrMapPort;
        BlsrMapPort westProtectBlsrMapPort;

        for(int i=0; i<mapNodes.length; i++)
        {
          // The cast assumes every node on this map is a BlsrMapNode.
          bMapNode= (BlsrMapNode)mapNodes[i];
          bNode= (BlsrNode)bMapNode.getUserCookie();
          // Check for null and destroyed
          if ( (bNode == null) || (bNode.isDestroyed() == true) )
          {
            // Just drop
          }
          else
          {
            bMapNode.setBlsrNodeId(bNode.getNodeId());
            
            // Nodes reached through spans are observed here; nodes drawn by addOnlyNodes are
            // observed in addBlsrNode instead.
            observeNode(bNode, bMapNode);
            
            bSpan= bNode.getEastMain();
            // Ports are tagged only when the node has an east main span; any of the four map ports
            // not found on the node is skipped.
            if( null != bSpan )
            {
              eastBlsrPort= bMapNode.getBlsrPort(bNode.getEastPort(), 0);
              westBlsrPort= bMapNode.getBlsrPort(bNode.getWestPort(), 0);
              eastProtectBlsrPort= bMapNode.getBlsrPort(bNode.getEastProtectPort(), 1);
              westProtectBlsrPort= bMapNode.getBlsrPort(bNode.getWestProtectPort(), 1);
  
              eastBlsrMapPort= (BlsrMapPort) bMapNode.getPortWithUserObject( eastBlsrPort );
              westBlsrMapPort= (BlsrMapPort) bMapNode.getPortWithUserObject( westBlsrPort );
              eastProtectBlsrMapPort= (BlsrMapPort) bMapNode.getPortWithUserObject( eastProtectBlsrPort );
              westProtectBlsrMapPort= (BlsrMapPort) bMapNode.getPortWithUserObject( westProtectBlsrPort );
  
              if(db.on())
              {
                db.println("++++++++++++++++++++++++++++++");
                db.println("eastBlsrPort is:"+eastBlsrPort);
                db.println("westBlsrPort is:"+westBlsrPort);
                db.println("eastProtectBlsrPort is:"+eastProtectBlsrPort);
                db.println("westProtectBlsrPort is:"+westProtectBlsrPort);
                db.println("eastWorkingBlsrMapPort is:"+eastBlsrMapPort);
                db.println("westWorkingBlsrMapPort is:"+westBlsrMapPort);
                db.println("eastProtectBlsrMapPort is:"+eastProtectBlsrMapPort);
                db.println("westProtectBlsrMapPort is:"+westProtectBlsrMapPort);
                db.println("++++++++++++++++++++++++++++++");
              }
  
              if(eastBlsrMapPort != null)
              {
                eastBlsrMapPort.setEastWest(2);
              }
              if(eastProtectBlsrMapPort != null)
              {
                eastProtectBlsrMapPort.setEastWest(3);
              }
              if(westBlsrMapPort != null)
              {
                westBlsrMapPort.setEastWest(0);
              }
              if(westProtectBlsrMapPort != null)
              {
                westProtectBlsrMapPort.setEastWest(1);
              }
            }
            else
            {
              if(db.on)
                db.println("Got a null eastSpan! For node="+bNode);
            }
          }
        }
      }

      if(domainName != null)
      {
        try
        {
          displayDomain(domainName);
        }
        catch (Exception ex)
        {
          SDebug.printStackTrace(ex);
          displayDomain("");
        }
      }
    }
    else
    {
      if(db.on)
      {
        db.println("ignoring call to showBlsr - we're disposing!");
      }
    }
    if(db.on)
    {
      db.finer("<<< showBlsr(BlsrRingModel="+ringModel+")   ringModel.getRingName()="+ringModel.getRingName());
    }
  }

  /**
   * A port counts as west when its port model equals the node's west working or west protect port;
   * every other port, including objects that are not BlsrMapPorts, counts as east. The result
   * picks the west or east wording in the port menu.
   */
  private boolean isWestPort(Object obj)
  {
    if (db.on) { db.finer(">>> isWestPort(Object="+obj+")");; }
    boolean retBool= false;
    if (obj instanceof BlsrMapPort)
    {
      BlsrMapPort bmp = (BlsrMapPort) obj;
      ITdmPortModel tpm= bmp.getITdmPortModelFromKey( bmp.getUserObject() );
      BlsrNode bn=
	(BlsrNode)((BlsrMapNode)bmp.getParentNode()).getUserCookie();
      ITdmPortModel blsrWest= bn.getWestPort();
      ITdmPortModel blsrWestProtect= bn.getWestProtectPort();
      if ( (tpm.equals(blsrWest) == true) ||
	   (tpm.equals(blsrWestProtect) == true) )
      {
	retBool= true;
      }
      else
      {
	retBool= false;
      }
    }
    else
    {
      if (db.on)
      {
        db.println("This object is not a BlsrMapPort: "+obj);
      }
    }
    if (db.on) { db.finer("<<< isWestPort(Object="+obj+")");; }
    return(retBool);
  }

  /**
   * Records the right-clicked element in the popup fields that actionPerformed later reads. These
   * fields keep their last value, so each command relies on the field set by the menu that raised
   * it. Node menus always offer the squelch table, offer node ID only when provisioning is
   * allowed, and offer the rip table only when the node provides BLSR_UPSR_DRI. Link menus offer
   * the extension byte under the rule below.
   */
  protected void initPopupMenu(Object element, ActionOrganizer ao, UPopupMenu upm)
  {
    super.initPopupMenu(element, ao, upm);

    // A port is right-clicked
    if (element instanceof MapPort)
    {
      popupMapPort= (MapPort) element;

      popupMapNode= popupMapPort.getParentNode();
      // The port's parent node was stored above, so the protection-operation commands can find the
      // BlsrNode.
      initPortPopupMenu(ao, upm, isWestPort(popupMapPort));
    }
    // The node is right-clicked
    else if (element instanceof DetailedMapNode)
    {
      popupMapNode= (MapNode)element;

      // Node ID
      if(isProvisioningAllowed())
      {
        ao.addMenuItem(upm, null, CMD_SET_NODE_ID, KeyEvent.VK_N);
      }      

      // Squelch table
      ao.addMenuItem(upm, null, CMD_SQUELCH_TABLE, KeyEvent.VK_S);

      // Rip Table
      Object obj = ((DetailedMapNode)element).getUserObject();
      if (obj instanceof INodeModel  && 
	  ((INodeModel)obj).provides(Feature.BLSR_UPSR_DRI))
      {
	ao.addMenuItem(upm, null, CMD_RIP_TABLE, KeyEvent.VK_R);
      }
    } 
    // A network link is right-clicked
    else if (element instanceof MapLink)
    {
      popupMapLink= (MapLink)element;

      if ( (null != popupMapLink) &&
	   (popupMapLink instanceof BlsrMapLink) )
      {
	BlsrMapLink blsrMapLink= (BlsrMapLink)popupMapLink;
        BlsrSpan blsrSpan= blsrMapLink.getBlsrSpan();
	if(null != blsrSpan)
        {
          BlsrRingModel ringModel= getRingModel();
	  boolean is4F= ringModel.getBlsrRingInfo().isFourFiber();
          // Allow to set if editable or not in sync
	  if ( ((blsrSpan.isExtensionByteEditable() == true) ||
		(blsrSpan.isExtensionByteInSync() == false) ) &&
	       isProvisioningAllowed() &&
	       ( (is4F == false) ||
		 (is4F == true) && (blsrSpan.isProtectSpan()) ) )
	  {
	    ao.addMenuItem(upm, null, CMD_SET_EXTENSION_BYTE, KeyEvent.VK_X);

	    // Disable setting the extension byte when either end
	    // is equipment of type 61
	    IEntityModel srcEntity = 
	      blsrMapLink.getSrcEntity();
	    IEntityModel targetEntity = 
	      blsrMapLink.getDstEntity();
	    
	    // The item stays in the menu but is disabled when either end entity has the
	    // eEqType._OC192_PORT equipment type.
	    if ( (srcEntity != null && 
		  srcEntity.getEqType() == eEqType._OC192_PORT) ||
		 (targetEntity != null && 
		  targetEntity.getEqType() == eEqType._OC192_PORT))
	    {
		ao.setEnabled(CMD_SET_EXTENSION_BYTE, false);
	    }
	  }
        }
	else
	{
	  if(db.on)
	  {
	    db.println("The blsrSpan is null!");
	  }
	}
      }
    }
  }

  public void doubleClicked(MapPort mp)
  {
    // Only BLSR map ports lead to a port view; other ports ignore the double-click.
    if (mp instanceof BlsrMapPort)
    {
      jumpToPortView((BlsrMapPort)mp);
    }
  }

  /**
   * Builds the target view name from node ID, shelf and slot. The shelf is 0 unless the node
   * provides MULTISHELF and is multishelf. Example: a single-shelf node with ID 5 and the port in
   * slot 12 gives {5, 0, 12}. Any exception is printed and no jump happens.
   */
  private void jumpToPortView(MapPort port)
  {
    if (port instanceof BlsrMapPort)
    {
      BlsrMapPort bmp = (BlsrMapPort)port;
      try
      {
	ITdmPortModel pm =
          bmp.getITdmPortModelFromKey(bmp.getUserObject());
        INodeModel nm = ((BlsrNode)((BlsrMapNode)bmp.getParentNode()).getUserCookie()).
          getNodeModel();
        
        int shelf = 0;
	if (nm.provides(Feature.MULTISHELF) && nm.isMultishelf())
        {
	  shelf = pm.getShelfId();
        }
	tryJumpView(new ViewName(new int[]{ nm.getNodeId(), shelf, pm.getSlot() }));
      }
      catch(Exception e)
      {
	SDebug.printStackTrace(e);
      }
    }
  }


  /**
   * Open Port is always offered; setting a protection operation also needs maintenance rights and
   * targets only the clicked side.
   */
  private void initPortPopupMenu(ActionOrganizer ao, UPopupMenu upm, 
				 boolean isWest)
  {
    String openPortString= null;
    if (isWest == true)
    {
      openPortString= CMD_OPEN_WEST_PORT;
    }
    else
    {
      openPortString= CMD_OPEN_EAST_PORT;
    }

    ao.addMenuItem(upm, null, openPortString, KeyEvent.VK_O);

    if(isMaintenanceAllowed())
    {
      if (isWest == true)
      {
	ao.addMenuItem(upm, null, CMD_SET_WEST_PROTECTION_OP, KeyEvent.VK_W);
      }
      else
      {
	ao.addMenuItem(upm, null, CMD_SET_EAST_PROTECTION_OP, KeyEvent.VK_E);
      }
    }
  }

  /**
   * Dispatches popup commands by label, using the node, port or link recorded by initPopupMenu;
   * unknown commands go to the base class.
   */
  public void actionPerformed(ActionEvent e)
  {
    if(db.on)
      db.finer(">>> actionPerformed(e="+e+")");
    
    String actionCommand= e.getActionCommand();
    if(actionCommand.equals( CMD_SET_NODE_ID) )
    {
      if(db.on)
        db.println("CMD_SET_NODE_ID");
      BlsrNode blsrNode= (BlsrNode)popupMapNode.getUserCookie();
      // The dialog is modal, so this call returns only after the user closes it.
      new NodeIdDialog(container, getRingModel(), blsrNode).setVisible(true);
    }
    else if(actionCommand.equals( CMD_SQUELCH_TABLE) )
    {
      if(db.on)
        db.println("CMD_SQUELCH_TABLE");
      BlsrNode blsrNode= (BlsrNode)popupMapNode.getUserCookie();
      NodeModel nodeModel= blsrNode.getNodeModel();
      // VT squelching only applies to SONET framing
      boolean isVtTable= Feature.provides( nodeModel, Feature.VT_SQUELCHING ) &
        (blsrNode.getNodeModel().getFramingType() == 0);
      // The cell renderer comes from the node's element factory, with "slot " as its label prefix.
      IEntityCellRenderer rend= ElementFactoryFinder.getElementFactory(nodeModel).createEntityCellRenderer(nodeModel,
      "slot ");
      new SquelchTableDialog(container, rend, blsrNode.getBlsrModel(), isVtTable).setVisible(true);
    }
    else if(actionCommand.equals( CMD_RIP_TABLE) )
    {
      if(db.on)
	db.println("CMD_RIP_TABLE");

      BlsrNode blsrNode= (BlsrNode)popupMapNode.getUserCookie();
      new RipTableDialog(container, getRingModel(), blsrNode).setVisible(true);

    }
    else if( (actionCommand.equals( CMD_OPEN_WEST_PORT)) || (actionCommand.equals( CMD_OPEN_EAST_PORT) ) )
    {
      // Both open commands share one path; the side only affects the menu label.
      jumpToPortView(popupMapPort);
    }
    else if(actionCommand.equals( CMD_SET_EAST_PROTECTION_OP) )
    {
      if (db.on)
      {
        db.println("CMD_SET_EAST_PROTECTION_OP");
      }
      if (db.on)
      {
        db.println("popupMapNode="+popupMapNode);
      }
      BlsrNode blsrNode= (BlsrNode)popupMapNode.getUserCookie();
      if (db.on)
      {
        db.println("blsrNode is: "+blsrNode);
      }
      // The last argument is the isWest flag, false for the east side.
      new SetProtectionOpDialog(container, getRingModel(), blsrNode, false).setVisible(true);
    }
    else if(actionCommand.equals( CMD_SET_WEST_PROTECTION_OP) )
    {
      if (db.on)
      {
        db.println("CMD_SET_WEST_PROTECTION_OP");
      }
      if (db.on)
      {
        db.println("popupMapNode="+popupMapNode);
      }
      BlsrNode blsrNode= (BlsrNode)popupMapNode.getUserCookie();
      if (db.on)
      {
        db.println("blsrNode is: "+blsrNode);
      }
      // Same dialog as the east case, with isWest true so the west protection operation is read
      // and written.
      new SetProtectionOpDialog(container, getRingModel(), blsrNode, true).setVisible(true);
    }
    else if(actionCommand.equals(CMD_SET_EXTENSION_BYTE))
    {
      if (db.on)
      {
	db.println("CMD_SET_EXTENSION_BYTE");
      }
      if( (popupMapLink != null) && (popupMapLink instanceof BlsrMapLink) )
      {
        BlsrSpan theBlsrSpan= null;

	Object uc = ((BlsrMapLink)popupMapLink).getBlsrSpan();
	// The span is checked again here, since the link may have lost its span after the menu was
	// built.
	if (uc != null && uc instanceof BlsrSpan)
	{
	  theBlsrSpan = (BlsrSpan) uc;

	  if (db.on)
	  {
	    db.println("the BlsrSpan is: " + uc);
	  }

	  // wire up a set extension byte dialog.
	  new SetExtensionByteDialog(container, 
				     getRingModel(), 
				     theBlsrSpan).setVisible(true);
	}
	else if(db.on)
	{
	  db.println("popupMapLink getBlsrSpan() object is not a BlsrSpan: " +
        uc);
	}
      }
      else if (db.on)
      {
	db.println("popupMapLink is not a BlsrMapLink: " + popupMapLink);
      }
    }
    else if(actionCommand == CMD_LINK_CIRCUITS)
    {
      if(db.on)
      {
        db.println("CMD_LINK_CIRCUITS");
      }
    }
    else
    {
      super.actionPerformed(e);
    }
    if(db.on)
      db.finer("<<< actionPerformed(e="+e+")");
  }

  /**
   * Used when a ring has nodes but no working spans, so each node is drawn without links.
   */
  private void addOnlyNodes(BlsrNode[] nodes)
  {
    if(db.on)
    {
      db.finer(">>> addOnlyNodes()");
    }

    BlsrNode aNode= null;
    for(int i=0; i<nodes.length; i++)
    {
      aNode= nodes[i];
      addBlsrNode(aNode);
    }

    if(db.on)
    {
      db.finer("<<< addOnlyNodes()");
    }
  }

  /**
   * addObserver on java.util.Observable ignores an observer already registered, and put replaces
   * any earlier entry, so calling this twice for one node keeps a single registration.
   */
  private void observeNode(BlsrNode blsrNode, BlsrMapNode blsrMapNode)
  {
    if (db.on) { db.println(" -- just became an observer for BlsrNode:"+blsrNode); }
    blsrNode.addObserver(this);
    observedBlsrNodes.put(blsrNode, blsrMapNode);
  }

  /**
   * Adds one live node with its working ports, plus its protect ports on four-fiber rings, each
   * port initialised directly with its ITdmPortModel. The node is observed and its letters set.
   * Letters are skipped when the ring model or its ring info is not available. Null or destroyed
   * nodes are ignored.
   */
  private void addBlsrNode(BlsrNode aNode)
  {
    if (db.on)
    {
      db.finer(">>> addBlsrNode(aNode="+aNode+")");
    }

    if(null != aNode)
    {
      if(aNode.isDestroyed() == false)
      {
        addNode(aNode.getNodeModel(), true, aNode);

        // Read back by node model after addNode so the freshly created map node is found.
        BlsrMapNode blsrMapNode= (BlsrMapNode)getMapNode(aNode.getNodeModel());

        if (null != blsrMapNode)
        {
          observeNode(aNode, blsrMapNode);

          ITdmPortModel eastPortModel;
          ITdmPortModel westPortModel;

          eastPortModel= aNode.getEastPort();
          westPortModel= aNode.getWestPort();

          blsrMapNode.addPort(null, null).init(eastPortModel, null);

          blsrMapNode.addPort(null, null).init(westPortModel, null);

          BlsrRingModel ringModel= getRingModel();
          if (ringModel != null)
	  {
            BlsrRingInfo blsrRingInfo= ringModel.getBlsrRingInfo();
            if(null != blsrRingInfo)
            {
              if(blsrRingInfo.isFourFiber())
              {
                ITdmPortModel eastProtectPortModel;
                ITdmPortModel westProtectPortModel;

                eastProtectPortModel= aNode.getEastProtectPort();
                westProtectPortModel= aNode.getWestProtectPort();

                blsrMapNode.addPort(null, null).init(eastProtectPortModel, null);

                blsrMapNode.addPort(null, null).init(westProtectPortModel, null);
              }
              // now take care of the letters...
              applyLettersToNode(blsrMapNode);
            }
	  }
        }
      }
    }

    if (db.on)
    {
      db.finer("<<< addBlsrNode(aNode="+aNode+")");
    }
  }

  /**
   * Span notifiers may fire off the Swing thread, so each update is re-posted with invokeLater.
   */
  private class BlsrSpanExtensionByteObserver
    implements Observer 
  {
    public void update(Observable obs, Object arg) 
    {
      // process the event on the Swing thread
      SwingUtilities.invokeLater( new BlsrSpanExtensionByteUpdaterThread(obs, arg));
    }
  }

  private class BlsrSpanExtensionByteUpdaterThread implements Runnable
  {

    private Observable observable= null;
    private Object arg= null;

    public BlsrSpanExtensionByteUpdaterThread(Observable observable, Object arg)
    {
      this.observable= observable;
      this.arg= arg;
    }

    public void run()
    {
      if(db.on)
        db.finer(">>> BlsrSpanExtensionByteObserver update");
      // The observable is expected to be the span's LineModelNotifier and the argument an Integer;
      // other types would fail these casts.
      BlsrSpan span= ((BlsrSpan.LineModelNotifier)observable).getSpan();
      Integer value= (Integer)arg;
      extensionByteChanged(span, value);
      if(db.on)
        db.finer("<<< BlsrSpanExtensionByteObserver update");
    }
  }


  /**
   * Same re-posting as the extension byte observer, for channel-state changes.
   */
  private class BlsrSpanChannelStateChangeObserver
    implements Observer 
  {
    public void update(Observable obs, Object arg) 
    {
      // process the event on the Swing thread
      SwingUtilities.invokeLater( new BlsrSpanChannelStateChangeUpdaterThread(obs, arg));
    }
  }

  private class BlsrSpanChannelStateChangeUpdaterThread implements Runnable
  {

    private Observable observable= null;
    private Object arg= null;

    public BlsrSpanChannelStateChangeUpdaterThread(Observable observable, Object arg)
    {
      this.observable= observable;
      this.arg= arg;
    }

    public void run()
    {
      if(db.on)
        db.finer(">>> BlsrSpanChannelStateChangeObserver update");
      // The notifier is expected to pass the span itself; any other argument is ignored.
      if(arg instanceof BlsrSpan)
      {
        BlsrSpan blsrSpan= (BlsrSpan)arg;
        if(db.on)
        {
          db.println("=========== Got a message from a BlsrSpan...  ===============");
          db.println("It was: "+blsrSpan);
        }
        // The state is only traced here; updateBlsrMapLinkState re-reads it to pick the colour.
        short channelState= blsrSpan.getChannelState();
        if(0 == channelState)
        {
          if(db.on)
            db.println("The channel state should change to: ACTIVE");
        }
        else if(1 == channelState)
        {
          if(db.on)
            db.println("The channel state should change to: STANDBY");
        }
        else
        {
          if(db.on)
            db.println("The channel state should change to: UNKNOWN -> "+channelState);
        }
        updateBlsrMapLinkState(blsrSpan);
      }
      else
      {
        if(db.on)
          db.println("arg is not a BlsrSpan: "+arg);
      }
      if(db.on)
        db.finer("<<< BlsrSpanChannelStateChangeObserver update");
    }
  }

  /**
   * Modal dialog that asks for a new node ID and writes it to the BlsrNode.
   */
  private class NodeIdDialog 
    extends UDialog
    implements ActionListener
  {
    private BlsrRingModel ringModel;
    private BlsrNode blsrNode;

    private JTextField newIdTF;
    private JButton okButton;
    private JButton cancelButton;

    public NodeIdDialog(Frame container, BlsrRingModel ringModel, BlsrNode blsrNode)
    {
      super(container, "Edit Node ID", true);
      this.ringModel= ringModel;
      this.blsrNode= blsrNode;
    }

    protected void initContentPane(JPanel contentPane, Object argument)
    {
      newIdTF= new JTextField(8);

      JButton okButton= new JButton("OK");
      okButton.setActionCommand("okButton");
      okButton.addActionListener(this);

      JButton cancelButton= new JButton("Cancel");
      cancelButton.setActionCommand("cancelButton");
      cancelButton.addActionListener(this);


      JPanel buttonPanel= new JPanel();
      buttonPanel.setLayout(new BoxLayout(buttonPanel, BoxLayout.X_AXIS));
      buttonPanel.add(okButton);
      buttonPanel.add(Box.createHorizontalStrut(25));
      buttonPanel.add(cancelButton);

      buttonPanel.setBorder(BorderFactory.createEmptyBorder(20, 10, 10, 10));

      contentPane.setLayout(new BorderLayout());

      GridBagPanel gbPanel= new GridBagPanel();
      gbPanel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
      gbPanel.align(GridBagConstraints.WEST);
      gbPanel.fillNone();
      gbPanel.pad(10, 20);
      gbPanel.add(new JLabel("Please enter a new Node ID: "), 0, 0);
      gbPanel.fill(GridBagConstraints.HORIZONTAL);
      gbPanel.add(newIdTF, 1, 0);
      gbPanel.fill(GridBagConstraints.HORIZONTAL);
      gbPanel.align(GridBagConstraints.CENTER);
      gbPanel.add(buttonPanel, 0, 1, 2, 1);

      contentPane.add(gbPanel, BorderLayout.CENTER);
    }

    /**
     * Linear scan over the ring's nodes that stops at the first match.
     */
    private boolean hasThisNodeId(BlsrRingModel ringModel, short newId)
    {
      boolean hasIt= false;

      BlsrNode[] blsrNodes= ringModel.getBlsrNodes();
      for(int i=0; (i<blsrNodes.length) && !hasIt; i++)
      {
        if(blsrNodes[i].getNodeId() == newId)
        {
          hasIt= true;
        }
      }

      return(hasIt);
    }


    /**
     * Accepts IDs 0 to 31. Example: "40" shows the range error and the dialog stays open. "abc",
     * or a value beyond the short range such as "70000", fails Short.parseShort and shows the same
     * error. An ID already used on the ring is refused before setNodeId is called; entering the
     * node's own current ID is refused too, since that node is in the list.
     */
    public void actionPerformed(ActionEvent e)
    {
      String actionCommand= e.getActionCommand();
      if(actionCommand.equals("okButton"))
      {
        int newId= -1;
        String newIdString= newIdTF.getText();
        try
        {
          newId= Short.parseShort(newIdString);
          if( (newId < 0) || (newId > 31))
          {
            ErrorMsg.displayError(this, NEMC.EID_ENTER_BLSR_NODEID_MAX_PARAM_1, "31");
          }
          else
          {
            // Check for this node id in the list of node ids
            boolean commitToNode= true;

            if(hasThisNodeId(ringModel, (short)newId))
            {
              commitToNode= false;
              ErrorMsg.displayError(this, NEMC.EID_NODE_ID_IN_USE);
            }

            if(commitToNode)
            {
              try
              {
                // setNodeId can still reject the change; after either error message the dialog
                // closes all the same.
                blsrNode.setNodeId( (short)newId);
              }
              catch(DuplicateNodeId dni) 
              {
                ErrorMsg.displayError(this, NEMC.EID_NODE_ID_IN_USE);
              } 
              catch(BlsrSpanSwitched bss) 
              {
                ErrorMsg.displayError(this, NEMC.EID_BLSR_SWITCH_ACTIVE_CAN_NOT_CHANGE_NODE_ID_PARAM_1, BLSR_TERM);
              }

              setVisible(false);
              dispose();
            }
          }
        }
        catch(NumberFormatException nfe)
        {
          ErrorMsg.displayError(this, NEMC.EID_ENTER_BLSR_NODEID_MAX_PARAM_1, "31");
        }
      }
      else if(actionCommand.equals("cancelButton"))
      {
        setVisible(false);
        dispose();
      }
    }
  }

  /**
   * Modal dialog that offers only the protection operations allowed from the side's current
   * operation and the node's security level, then confirms and applies the chosen one.
   */
  private class SetProtectionOpDialog 
    extends UDialog
    implements ActionListener 
  {
    private BlsrRingModel ringModel;
    private BlsrNode blsrNode;

    private JButton okButton;
    private JButton cancelButton;

    private javax.swing.DefaultComboBoxModel comboBoxModel;
    private UComboBox protectionOpCB;

    private boolean isWest;

    private IBlsrProtectionOp initialProtectionOp;

    public SetProtectionOpDialog(Frame container,
				 BlsrRingModel ringModel,
				 BlsrNode blsrNode,
				 boolean isWest)
    {
      super(container, "Set Protection Operation", true);
      
      if (isWest == true)
      {
	setTitle("Set West Protection Operation");
      }
      else
      {
	setTitle("Set East Protection Operation");
      }
      
      this.ringModel= ringModel;
      this.blsrNode= blsrNode;
      // Decides which side's operation is read on show and written on OK.
      this.isWest= isWest;
      
      if (db.on)
      {
	db.println("In constructor of SetProtectionOpDialog now... "+
		   "ringModel="+ringModel+", blsrNode="+blsrNode+
		   ", isWest="+isWest);
      }
    }

    protected void initContentPane(JPanel contentPane, Object argument)
    {
      comboBoxModel= new DefaultComboBoxModel();
      // Placeholder item; setVisible(true) removes it before filling the real choices.
      comboBoxModel.addElement("Initial List");

      protectionOpCB=
	new UComboBox(comboBoxModel);

      // The preferred width is doubled so longer operation names fit.
      protectionOpCB.setPreferredSize(new Dimension(protectionOpCB.getPreferredSize().width * 2,  protectionOpCB.getPreferredSize().height));

      JButton okButton= new JButton("OK");
      okButton.setActionCommand("okButton");
      okButton.addActionListener(this);

      JButton cancelButton= new JButton("Cancel");
      cancelButton.setActionCommand("cancelButton");
      cancelButton.addActionListener(this);


      JPanel buttonPanel= new JPanel();
      buttonPanel.setLayout(new BoxLayout(buttonPanel, BoxLayout.X_AXIS));
      buttonPanel.add(okButton);
      buttonPanel.add(Box.createHorizontalStrut(25));
      buttonPanel.add(cancelButton);

      buttonPanel.setBorder(BorderFactory.createEmptyBorder(20, 10, 10, 10));

      contentPane.setLayout(new BorderLayout());

      GridBagPanel gbPanel= new GridBagPanel();
      gbPanel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
      gbPanel.align(GridBagConstraints.WEST);
      gbPanel.fillNone();
      gbPanel.pad(10, 20);
      gbPanel.add(new JLabel("Please select protection operation: "), 0, 0);
      gbPanel.fill(GridBagConstraints.HORIZONTAL);
      gbPanel.add(protectionOpCB, 1, 0);
      gbPanel.fill(GridBagConstraints.HORIZONTAL);
      gbPanel.align(GridBagConstraints.CENTER);
      gbPanel.add(buttonPanel, 0, 1, 2, 1);

      contentPane.add(gbPanel, BorderLayout.CENTER);
    }

     /**
      * A node level value of 3 passes every check. Otherwise desired level 0 always passes, 1
      * needs node level 1 or 2, 2 needs node level 2, and any other desired level fails.
      */
     private boolean isPrivilegeSufficent(SecurityLevel nodeLevel, 
                                          SecurityLevel desiredLevel)
    {
      boolean sufficient = false;
      int nodeVal = nodeLevel.value(); 

      if (nodeVal == 3)
	return true;
      
      switch (desiredLevel.value())
      {
	case 0:
	  sufficient = true;
	  break;

	case 1:
	  sufficient = (nodeVal == 1) ||
            (nodeVal == 2);
	  break;

	case 2:
	  sufficient = (nodeVal == 2);
	  break;
	  
	default:
	  break;
      }

      if( !sufficient && db.on() )
      {
	db.println("Access denied : insuf priv (required="+desiredLevel.value()+", curr="+nodeVal+")");
      }

      return sufficient;
    }

    // Fills the protection op list according to the node privileges
    // and the current protection operation of the span.
    public void setVisible(boolean b)
    {
      // Reads the side's current operation each time the dialog opens and fills the combo from a
      // named attribute list. The list depends on the current operation, two- or four-fiber ring,
      // and full or minimal privilege. Span operations always use the 4F keys. A forced operation
      // without enough privilege, lockout and any unknown code all fall to the "blsrOp.clear"
      // list.
      if(b)
      {
	boolean is4F= ringModel.getBlsrRingInfo().isFourFiber();
	
	if(isWest == true)
	{
	  initialProtectionOp= 
	    blsrNode.getWestProtectionOp();
	}
	else
	{
	  initialProtectionOp= 
	    blsrNode.getEastProtectionOp();
	}

	SecurityLevel securityLevel = ((INodeModel) blsrNode.getNodeModel()).
          getSecurityLevel();
	SecurityLevel desiredLevel = SecurityLevel.MAINTENANCE;

	
	comboBoxModel.removeAllElements();

	// Populate the combo box with the appropriate actions 
        // given the current node control plane privileges and the
	// current protection operation state of the BLSR
	boolean isManip = isPrivilegeSufficent(securityLevel, desiredLevel);

	// Code 8 counts as clear here, matching the blank letter it gets on the map.
	boolean isClear  = (initialProtectionOp.getKOp() == 0)
	      || (initialProtectionOp.getKOp() == 8);

	boolean isExerSpan = 
	  initialProtectionOp.getKOp() == 6;
	boolean isExerRing =
	  initialProtectionOp.getKOp() == 7;
	boolean isManSpan = 
	  initialProtectionOp.getKOp() == 4;
	boolean isManRing = 
	  initialProtectionOp.getKOp() == 5;
	boolean isForceSpan = 
	  initialProtectionOp.getKOp() == 2;
	boolean isForceRing = 
	  initialProtectionOp.getKOp() == 3;	  

	if (db.on)
	{
	  db.println("currentlyClear is: " + isClear);
	}
	
	Attribute[] menu = null;

	if (isClear)
	{
	  if (is4F)
	  {
	    menu = 
	      (isManip) ? NetworkDefaults.getAttributeMap().getAttributeArray("blsrOp.4F.full") : NetworkDefaults.getAttributeMap().getAttributeArray("blsrOp.4F.min");
	  }
	  else
	  {
	    menu = 
	      (isManip) ? NetworkDefaults.getAttributeMap().getAttributeArray("blsrOp.2F.full") : NetworkDefaults.getAttributeMap().getAttributeArray("blsrOp.2F.min");
         }
	} // end of is clear
	else if (isExerSpan)
	{
	  menu = 
	    (isManip) ? NetworkDefaults.getAttributeMap().getAttributeArray("blsrOp.4F.exerSpan.full") : NetworkDefaults.getAttributeMap().getAttributeArray("blsrOp.4F.exerSpan.min");
	}
	else if (isExerRing)
	{
	  if (!is4F)
	  {
	    menu = 
	      (isManip) ? NetworkDefaults.getAttributeMap().getAttributeArray("blsrOp.2F.exerRing.full") : NetworkDefaults.getAttributeMap().getAttributeArray("blsrOp.2F.exerRing.min");
	  }
	  else
	  {
	    menu = 
	      (isManip) ? NetworkDefaults.getAttributeMap().getAttributeArray("blsrOp.4F.exerRing.full") : NetworkDefaults.getAttributeMap().getAttributeArray("blsrOp.4F.exerRing.min");
	  }
	}
	else if (isManSpan)
	{
	  menu = 
	    (isManip) ? NetworkDefaults.getAttributeMap().getAttributeArray("blsrOp.4F.manSpan.full") : NetworkDefaults.getAttributeMap().getAttributeArray("blsrOp.4F.manSpan.min");
	}
	else if (isManRing)
	{
	  if (!is4F)
	  {
	    menu = 
	      (isManip) ? NetworkDefaults.getAttributeMap().getAttributeArray("blsrOp.2F.manRing.full") : NetworkDefaults.getAttributeMap().getAttributeArray("blsrOp.2F.manRing.min");
	  }
	  else
	  {
	    menu = 
	      (isManip) ? NetworkDefaults.getAttributeMap().getAttributeArray("blsrOp.4F.manRing.full") : NetworkDefaults.getAttributeMap().getAttributeArray("blsrOp.4F.manRing.min");
	  }
	}
	else if (isForceSpan && isManip)
	{
	  menu = 
	    NetworkDefaults.getAttributeMap().getAttributeArray("blsrOp.4F.forceSpan.full");
	}
        else if (isForceRing && isManip)
	{
	  if (!is4F)
	  {
	    menu = 
	      NetworkDefaults.getAttributeMap().getAttributeArray("blsrOp.2F.forceRing.full");
	  }
	  else
	  {
	    menu = 
	      NetworkDefaults.getAttributeMap().getAttributeArray("blsrOp.4F.forceRing.full");
	  }
	}
	else
	{
	  menu = NetworkDefaults.getAttributeMap().getAttributeArray("blsrOp.clear");
	}

	// Each entry is an Attribute whose value actionPerformed later applies as the new operation
	// code.
	for (int item = 0; item < menu.length; item++)
	{
	  Attribute attr = menu[item];
	  comboBoxModel.addElement(attr);	  
	}
      }
      else
      {
	// On hide the choices are removed, so the next show always rebuilds them.
	if(null != protectionOpCB)
	{
	  protectionOpCB.removeAllItems();
	}
      }
      
      super.setVisible(b);
    }
    
    private boolean hasThisNodeId(BlsrRingModel ringModel, short newId)
    {
      boolean hasIt= false;
      
      BlsrNode[] blsrNodes= ringModel.getBlsrNodes();
      for(int i=0; (i<blsrNodes.length) && !hasIt; i++)
      {
	if(blsrNodes[i].getNodeId() == newId)
	{
	  hasIt= true;
	}
      }
      
      return(hasIt);
    }
    
    /**
     * Runs a chain of confirmations; any "no" stops the change. Force ring and manual ring first
     * warn that traffic may not switch. Force ring and lockout then get the force prompt; other
     * switching codes get the line-operation warning. Example: force span sets only
     * isSwitchEffect, so it sees the line-operation prompt but not the force prompt. Clear on an
     * already clear side gets neither. Finally an incomplete ring, or an unclear ring with a
     * non-clear request, adds one more warning.
     */
    private void setNewProtectionOp(int newOp)
    {
      int currentOp = initialProtectionOp.getKOp();
      boolean forceOp = false;
      boolean manualOp = false;
      boolean lockoutOp = false;
      boolean isSwitchEffect = false;
      boolean proceed = true;

      String ok = "OK to continue?";
      String areyouSure = "Are you sure?";

      String warning = "";
      String dialogtitle = "Confirm "+BLSR_TERM+" Operation";
      switch (newOp) 
      {   /*Types of modifications*/
        case 0:    // clear
          // Clear warns only when it actually changes the current operation.
          if (currentOp != newOp) isSwitchEffect = true;
          break;

        case 1:    // lockout
          lockoutOp = true;
          break;

        case 3:    // force ring
          forceOp = true;
          break;

        case 2:    // force span
          isSwitchEffect = true;
          break;

        case 5:    // manual ring
          manualOp = true;
          break;

        case 4:    // manual span
          isSwitchEffect = true;
          break;

        case 7:    // exercise ring
          isSwitchEffect = true;
          break;

        case 6:    // exercise span
          isSwitchEffect = true;
          break;

        case 8:    // signal fail from protect span
          isSwitchEffect = true;
          break;
      }

      if (forceOp || manualOp) {
	// warn that traffic may not switch.
        warning = "Traffic may not switch away from the span.\nVerify proper switch of traffic before performing\n" +
	      "potentially service-affecting work on this span.\n\n";
        proceed = SellatixDialog.yesNoDialog(this, warning+ok, dialogtitle);
      }
      if (proceed){
	//are you sure if force or lockout operation.
	if (forceOp || lockoutOp) {
	  String prompt = ErrorMsg.getString(NEMC.WID_FORCE_OP_PROMPT);
	  proceed = (SellatixDialog.yesNoWarningDialog(this, prompt+ok, 
						     dialogtitle));
	}
	//warn that you are modifying a line operation
	else if (isSwitchEffect) { 
	  warning = "Modifying "+BLSR_TERM+" line operations.\n\n";
	  proceed = SellatixDialog.yesNoDialog(this, warning+ok, dialogtitle);
	}
      }
      if (proceed)
      {
	BlsrRingModel ring = getRingModel();
	if (ring != null) {
	  // The incomplete-ring check takes precedence, so that case never also shows the protection
	  // warning.
	  if (ring.getState() == 2) {    // ring incomplete
	    String prompt = ErrorMsg.getString(NEMC.WID_BLSR_RING_STATUS_INCOMPLETE);
	    proceed = SellatixDialog.yesNoWarningDialog(this, prompt+ok, dialogtitle);
	  }
	  else if (   (ring.isRingProtectionClear() == false ) &&
		      ( newOp != 0)  )
	  {
	    String prompt = ErrorMsg.getString(NEMC.WID_BLSR_PROTECT_OP_WARN);
            proceed = SellatixDialog.yesNoWarningDialog(this, prompt + ok, dialogtitle);
	  }
        }
      }

      if(proceed)
      {
	// The operation object read when the dialog opened is given the new code and passed back to
	// the node for the chosen side.
	initialProtectionOp.setKOp(newOp);
	if(isWest == true)
	{
	  try
	  {
	    blsrNode.setWestProtectionOp(initialProtectionOp);
	  }
	  catch (InvalidProtectionOp ipo)
	  {
	    if(db.on())
	      db.println("Unable to set protection op for West span");
	    // Errors are only reported; actionPerformed still closes the dialog afterwards.
	    ErrorMsg.displayError(this,
			      NEMC.EID_ERROR_APPLYING_OPERATION_MSG_PARAM_1,
  			      "Unable to switch, a higher priority request may be present.");
	  }
	  catch (InternalCommError ice)
	  {
	    if(db.on())
	      db.println("Card communication failure.");
	    ErrorMsg.displayError(this, NEMC.EID_CARD_COMMUNICATION_FAILURE);
	  }
	  catch (AbstractCmsIOException acse)
	  {
	    String errString = acse.getMessage();
	    if(db.on())
	      db.println(errString);
	    ErrorMsg.displayError(this,
				  NEMC.EID_ERROR_APPLYING_OPERATION_MSG_PARAM_1,
				  errString);
	  }
	}
	else
	{
	  try
	  {
	    blsrNode.setEastProtectionOp(initialProtectionOp);
	  }
	  catch (InvalidProtectionOp ipo)
	  {
	    if(db.on())
	      db.println("Unable to set protection op for East span");
	    ErrorMsg.displayError(this,
			      NEMC.EID_ERROR_APPLYING_OPERATION_MSG_PARAM_1,
  			      "Unable to switch, a higher priority request may be present.");
	  }
	  catch (InternalCommError ice)
	  {
	    if(db.on())
	      db.println("Card communication failure.");
	    ErrorMsg.displayError(this, NEMC.EID_CARD_COMMUNICATION_FAILURE);
	  }
	  catch (AbstractCmsIOException acse)
	  {
	    String errString = acse.getMessage();
	    if(db.on())
	      db.println(errString);
	    ErrorMsg.displayError(this,
				  NEMC.EID_ERROR_APPLYING_OPERATION_MSG_PARAM_1,
				  errString);
	  }
	}
      }
    }

    /**
     * Applies the selected attribute's value when it is 0 to 7; any other value changes nothing.
     * The dialog closes after OK whether or not the change was confirmed or succeeded.
     */
    public void actionPerformed(ActionEvent e)
    {
      String actionCommand= e.getActionCommand();
      if(actionCommand.equals("okButton"))
      {
 	Attribute selectedAttr = 
	  (Attribute) comboBoxModel.getSelectedItem();

	int currentProtectionOp = initialProtectionOp.getKOp();
	// the attribute value is the protection op to apply
	switch (selectedAttr.getValue()) {
	  
	  case 0:
	    setNewProtectionOp(0);
	    break;
	  case 1:
	    setNewProtectionOp(1);
	    break;
	  case 2:
	   setNewProtectionOp(2);
	   break;
	  case 3:
	    setNewProtectionOp(3);
	    break;
	  case 4:
	   setNewProtectionOp(4);
	    break;
	  case 5:
	    setNewProtectionOp(5);
	    break;
	  case 7:
	    setNewProtectionOp(7);
	    break;
	  case 6:
	    setNewProtectionOp(6);
	    break;
	  default:
	    break;
	}
	
	setVisible(false);
	dispose();
      }
      else if(actionCommand.equals("cancelButton"))
      {
        setVisible(false);
        dispose();
      }
    }
  }

  /**
   * Modal read-only view of a node's rip table; the title names the node's host and the ring.
   */
  private class RipTableDialog 
    extends UDialog
    implements ActionListener 
  {
    private BlsrRingModel ringModel;
    private BlsrNode blsrNode;

    private JTable ripTable;
    private JButton closeButton;

    private RipTableModel ripTableModel;

    public RipTableDialog(Frame container,
				 BlsrRingModel ringModel,
				 BlsrNode blsrNode)
    {
      super(container, "RipTableDialog", true);
      
      setTitle("Rip Table for node: " + 
               blsrNode.getNodeModel().getHostName() + 
               "  Name=" + ringModel.getRingName());
        
      this.ringModel= ringModel;
      this.blsrNode= blsrNode;
    }

    protected void initContentPane(JPanel contentPane, Object argument)
    {
      JButton okButton= new JButton("Close");
      okButton.setActionCommand("closeButton");
      okButton.addActionListener(this);

      JPanel buttonPanel= new JPanel();
      buttonPanel.add(okButton);

      buttonPanel.setBorder(BorderFactory.createEmptyBorder(10, 5, 5, 5));

      contentPane.setLayout(new BorderLayout());
      ripTable= new UTable(null);
      contentPane.add(new UScrollPane(ripTable), BorderLayout.CENTER);
      contentPane.add(buttonPanel, BorderLayout.SOUTH);
      
      pack();
    }

    public void setVisible(boolean b)
    {
      if(b)
      {
	// A new model is built on every show, so the entries are fetched fresh from the node each
	// time.
	ripTableModel= new RipTableModel(blsrNode, ringModel);
	ripTable.setModel(ripTableModel);
      }

      super.setVisible(b);
    }
    
    public void actionPerformed(ActionEvent e)
    {
      String actionCommand= e.getActionCommand();
      if(actionCommand.equals("closeButton"))
      {
        setVisible(false);
        dispose();
      }
    }
  }

  /**
   * Table model over the node's rip entries. SONET rows map one-to-one to entries. Other framings
   * fold three consecutive entries into one row. Each cell shows the node ID when all three agree
   * and a blank (MISMATCH_OBJECT, which is null) otherwise. Column titles use the node's general
   * term.
   */
  private class RipTableModel extends AbstractTableModel
  {
    private BlsrNode blsrNode;
    private BlsrRingModel ringModel;
    private IRipTblEntry ripEntries[];
    private String stsTerm;

    private String[] columnNames;

    /**
     * Entries holding this value are shown as empty cells by formatNodeId.
     */
    private static final int NON_RINGED_NODE_ID= 255;
    private final String BLANK_STRING= new String();

    private IFramingType fType;
    Object MISMATCH_OBJECT = null;

    public RipTableModel(BlsrNode blsrNode, BlsrRingModel ringModel)
    {
      this.blsrNode= blsrNode;
      this.ringModel= ringModel;
      INodeModel nm= blsrNode.getNodeModel();
      fType = FramingType.getFramingType(nm.getFramingType());
      ripEntries= blsrNode.getRipData();
      // A missing term leaves titles such as " Number" rather than failing.
      stsTerm = nm.getTDMTerminology().getGeneralTerms(0);
      if (stsTerm == null)
      {
        stsTerm = "";
      }
      columnNames= new String[9]; 
      columnNames[0]= stsTerm+" Number";
      columnNames[1]= "East In "+stsTerm+" Pri";
      columnNames[2]= "East In "+stsTerm+" Term";
      columnNames[3]= "East Out "+stsTerm+" Pri";
      columnNames[4]= "East Out "+stsTerm+" Term";
      columnNames[5]= "West In "+stsTerm+" Pri";
      columnNames[6]= "West In "+stsTerm+" Term";
      columnNames[7]= "West Out "+stsTerm+" Pri";
      columnNames[8]= "West Out "+stsTerm+" Term";
    }

    public String getColumnName(int col)
    {
      return(columnNames[col]);
    }

    public int getRowCount()
    {
      if (fType.isSonet()) {
        return ripEntries.length;
      }
      else {
        // Example: 12 entries give 4 rows; integer division drops any trailing one or two entries.
        return ripEntries.length/3;
      }
    }

    public int getColumnCount()
    {
      return(columnNames.length);
    }

    /**
     * Returns null for 255, so such cells render empty.
     */
    private Object formatNodeId(short id)
    {
      Object retObj= null;
      if(id != NON_RINGED_NODE_ID)
      {
        retObj= new Integer(id);
      }

      return(retObj);
    }

    public Object getValueAt(int row, int col)
    {
      // SDH rows combine three consecutive entries
      boolean isSdh = !fType.isSonet();
      // Row r covers entries 3r, 3r+1 and 3r+2; for example row 1 reads entries 3, 4 and 5.
      int row3 = row*3;
      int row3_1 = row3+1;
      int row3_2 = row3+2;
      short temp1, temp2, temp3;
      Object ret = null;
      switch(col)
      {
	case 0:          // number
          // Four-fiber rows are numbered from 1. Two-fiber rows are offset by the row count: with
          // 24 rows, the first row shows 25 and the last 48.
          ret = (!ringModel.getBlsrRingInfo().isFourFiber())?
                new Integer(getRowCount()+row+1):
                new Integer(row+1);
	  // When tracing on non-SONET framing, the number is prefixed with the three entry indices for
	  // that row.
	  if (db.on() && isSdh) {
             ret = "[row = "+row+": "+row3+" -> "+row3_1+" -> "+row3_2+"] "+ret;
          }
	  break;
        
	case 1: // east in sts pri 
	  if (isSdh) {
            temp1 = ripEntries[row3].getEastInStsPri();
            temp2 = ripEntries[row3_1].getEastInStsPri();
            temp3 = ripEntries[row3_2].getEastInStsPri();
            if (temp1 == temp2 && temp2 == temp3) {
	      ret = formatNodeId(temp1);
            } else {
              ret = MISMATCH_OBJECT;
            }
          } else {
	    ret = formatNodeId(ripEntries[row].getEastInStsPri());
          }
	  break;

	case 2:           // east in sts term
	  if (isSdh) {
	    temp1 = ripEntries[row3].getEastInStsTerm();
            temp2 = ripEntries[row3_1].getEastInStsTerm();
            temp3 = ripEntries[row3_2].getEastInStsTerm();
            if (temp1 == temp2 && temp2 == temp3) {
	      ret = formatNodeId(temp1);
            } else {
              // Returns at once with the same null value the other columns assign, so the result
              // is identical.
              return MISMATCH_OBJECT;
            }
          } else {
	    ret = formatNodeId(ripEntries[row].getEastInStsTerm());
          }
	  break;
          
	case 3:
	  if (isSdh) {
	    temp1 = ripEntries[row3].getEastOutStsPri();
            temp2 = ripEntries[row3_1].getEastOutStsPri();
            temp3 = ripEntries[row3_2].getEastOutStsPri();
            if (temp1 == temp2 && temp2 == temp3) {
              ret = formatNodeId(temp1);
            } else {
              ret = MISMATCH_OBJECT;
            }
          } else {
	    ret = formatNodeId(ripEntries[row].getEastOutStsPri());
          }
	  break;
          
	case 4:
	  if (isSdh) {
	    temp1 = ripEntries[row3].getEastOutStsTerm();
            temp2 = ripEntries[row3_1].getEastOutStsTerm();
            temp3 = ripEntries[row3_2].getEastOutStsTerm();
            if (temp1 == temp2 && temp2 == temp3) {
              ret = formatNodeId(temp1);
            } else {
              ret = MISMATCH_OBJECT;
            }
          } else {
            ret = formatNodeId(ripEntries[row].getEastOutStsTerm());
          }
	  break;

        case 5:
	  if (isSdh) {
	    temp1 = ripEntries[row3].getWestInStsPri();
            temp2 = ripEntries[row3_1].getWestInStsPri();
            temp3 = ripEntries[row3_2].getWestInStsPri();
            if (temp1 == temp2 && temp2 == temp3) {
              ret = formatNodeId(temp1);
            } else {
              ret = MISMATCH_OBJECT;
            }
          } else {
	    ret = formatNodeId(ripEntries[row].getWestInStsPri());
          }
	  break;
          
	case 6:
	  if (isSdh) {
            temp1 = ripEntries[row3].getWestInStsTerm();
            temp2 = ripEntries[row3_1].getWestInStsTerm();
            temp3 = ripEntries[row3_2].getWestInStsTerm();
            if (temp1 == temp2 && temp2 == temp3) {
              ret = formatNodeId(temp1);
            } else {
              ret = MISMATCH_OBJECT;
            }
          } else {
	    ret = formatNodeId(ripEntries[row].getWestInStsTerm());
          }
	  break;

        case 7:
	  if (isSdh) {
            temp1 = ripEntries[row3].getWestOutStsPri();
            temp2 = ripEntries[row3_1].getWestOutStsPri();
            temp3 = ripEntries[row3_2].getWestOutStsPri();
            if (temp1 == temp2 && temp2 == temp3) {
              ret = formatNodeId(temp1);
            } else {
              ret = MISMATCH_OBJECT;
            }
          } else {
	    ret = formatNodeId(ripEntries[row].getWestOutStsPri());
          }
	  break;
          
	case 8:
	  if (isSdh) {
	    temp1 = ripEntries[row3].getWestOutStsTerm();
            temp2 = ripEntries[row3_1].getWestOutStsTerm();
            temp3 = ripEntries[row3_2].getWestOutStsTerm();
            if (temp1 == temp2 && temp2 == temp3) {
              ret = formatNodeId(temp1);
            } else {
              ret = MISMATCH_OBJECT;
            }
          } else {
	    ret = formatNodeId(ripEntries[row].getWestOutStsTerm());
          }
	  break;
	default:
	  break;
      } 
      return ret;
    }
  }

  // Dialog for setting the extension byte on the BLSR span
  // There are two buttons to fire off actions.
  private class SetExtensionByteDialog
    extends UDialog
    implements ActionListener
  {
    private BlsrRingModel ringModel;
    private BlsrSpan blsrSpan;

    private JButton closeButton;
   
    private UComboBox extensionCB;
    // This updates the CB.
    private javax.swing.DefaultComboBoxModel comboBoxModel;

    /**
     * Combo indices, which must match the order in which initContentPane adds the items.
     */
    private final int SELECTION_INCONSISTENT = 0;
    private final int SELECTION_K3           = 1;
    private final int SELECTION_Z2           = 2;
    private final int SELECTION_E2           = 3;
    private final int SELECTION_F1           = 4;

    public SetExtensionByteDialog(Frame container,
				  BlsrRingModel ringModel,
				  BlsrSpan blsrSpan) 
    {
      super(container, "SetExtensionByteDialog", true);
      setTitle("Set Extension Byte for span: "+blsrSpan);
      this.ringModel= ringModel;
      this.blsrSpan = blsrSpan;
    }
 
    protected void initContentPane(JPanel contentPane, Object argument)
    {
      JButton okButton= new JButton("OK");
      okButton.setActionCommand("okButton");
      okButton.addActionListener(this);

      JButton closeButton= new JButton("Close");
      closeButton.setActionCommand("closeButton");
      closeButton.addActionListener(this);

      JPanel buttonPanel= new JPanel();
      buttonPanel.add(okButton);
      buttonPanel.add(closeButton);

      buttonPanel.setBorder(BorderFactory.createEmptyBorder(10, 5, 5, 5));

      // Items are added in the same order as the SELECTION indices above.
      comboBoxModel= new DefaultComboBoxModel();
      comboBoxModel.addElement("INCONSISTENT");
      comboBoxModel.addElement("K3");
      comboBoxModel.addElement("Z2");
      comboBoxModel.addElement("E2");
      comboBoxModel.addElement("F1");

      extensionCB = new UComboBox(comboBoxModel);

      GridBagPanel gbPanel= new GridBagPanel();
      gbPanel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
      gbPanel.align(GridBagConstraints.WEST);
      gbPanel.fillNone();
      gbPanel.pad(10, 20);
      gbPanel.add(new JLabel("New Extension Byte setting:"), 0, 0);
      gbPanel.fill(GridBagConstraints.HORIZONTAL);
      gbPanel.add(extensionCB, 1, 0);

      contentPane.setLayout(new BorderLayout());
      contentPane.add(gbPanel, BorderLayout.CENTER);
      contentPane.add(buttonPanel, BorderLayout.SOUTH);
      
      pack();
    }

    /**
     * Reads the span's current byte on each show; any failure to read it selects INCONSISTENT so
     * the combo always shows something.
     */
    public void setVisible(boolean b)
    {
      if(b)
      {
	try
        {
	  int extensionByte= blsrSpan.getExtensionByte();

	  setCBSelection(extensionByte);
	  if(db.on)
	  {
	    db.println("isExtensionByteEditable():"+
        		   blsrSpan.isExtensionByteEditable());
	    db.println("isExtensionByteInSync():"+
        		   blsrSpan.isExtensionByteInSync());
	    db.println("getExtensionByte():"+extensionByte);
	  }
        }
        // If we can't get a reading from the node,
        // set the default CB to Inconsistent - better
        // to set something then nothing on exception path.
        catch(Exception e)
        {
	  if (db.on)
	  {
	    db.println("Exception caught was: " + e);
          }
          extensionCB.setSelectedIndex(SELECTION_INCONSISTENT);
        }
      }

      super.setVisible(b);
    }

    // maps the extension byte (0=K3, 1=Z2, 2=E2, 3=F1) to a combo box index
    private void setCBSelection(int extensionByte)
    {
      // Unknown byte values select INCONSISTENT.
      switch(extensionByte)
      {
        case 0:
          extensionCB.setSelectedIndex(SELECTION_K3);
          break;
        case 1:
          extensionCB.setSelectedIndex(SELECTION_Z2);
          break;
        case 2:
          extensionCB.setSelectedIndex(SELECTION_E2);
          break;
        case 3:
          extensionCB.setSelectedIndex(SELECTION_F1);
          break;
        default:
          extensionCB.setSelectedIndex(SELECTION_INCONSISTENT);
          break; 
      }
    }

    /**
     * Inverse of setCBSelection. Example: stored byte 2 selects index 3 (E2), and choosing E2
     * gives back 2. INCONSISTENT and any unknown index give -1, which actionPerformed refuses to
     * write.
     */
    private int getExtgensionByteFromCB()
    {
      int selection= extensionCB.getSelectedIndex();
      int retVal= -1;
      switch(selection)
      {
        case SELECTION_INCONSISTENT:
          retVal= -1;
          break;
        case SELECTION_K3:
          retVal= 0;
          break;
        case SELECTION_Z2:
          retVal= 1;
          break;
        case SELECTION_E2:
          retVal= 2;
          break;
        case SELECTION_F1:
          retVal= 3;
          break;
        default:
          retVal= -1;
          break; 
      }

      if(db.on)
      {
        db.println("getExtensionByteFromCB is returning:"+retVal);
      }
      return(retVal);
    }

    /**
     * OK writes the chosen byte and reports each known refusal with its own message. Unexpected
     * exceptions are only traced. The dialog closes after OK in every case; Close just hides it.
     */
    public void actionPerformed(ActionEvent e)
    {
      String actionCommand= e.getActionCommand();
      if(actionCommand.equals("okButton"))
      {
	int extensionValue= getExtgensionByteFromCB();
        if(db.on)
        {
          db.println("I would Set the value here... value would be: "+
                     extensionValue);
        }
        try
        {
          // -1 means INCONSISTENT was chosen, which is never written to the span.
          if(extensionValue != -1)
          {
            blsrSpan.setExtensionByte(extensionValue);
          }
          else
          {
            ErrorMsg.displayError(this,
              NEMC.EID_INVALID_EXTENSION_BYTE_SETTING_PARAM_1,
              "You cannot set the value to INCONSISTENT - ignoring.");
          }
        }
        catch(OnlyK3Exception oke)
        {
 	  String partOneMessage= "Only one side of this span is editable.  Therefore,\n";
 	  String partTwoMessage= "the only valid choice is the K3 byte.";
          ErrorMsg.displayError(this,
            NEMC.EID_INVALID_EXTENSION_BYTE_SETTING_PARAM_1,
            partOneMessage+partTwoMessage);
        }
        catch(ByteInUseException bie)
        {
 	  String partOneMessage= "An over head circuit is in use on this span.\n";
 	  String partTwoMessage= "Since the overhead circuit is using that byte, this setting is not allowed.";
          ErrorMsg.displayError(this,
            NEMC.EID_INVALID_EXTENSION_BYTE_SETTING_PARAM_1,
            partOneMessage+partTwoMessage);
        }
	catch(NeitherExtensionByteEditableException nbee)
        {
          String message= "Neither side of this span is modifiable.";
          ErrorMsg.displayError(this, NEMC.EID_CANNOT_SET_EXTENSION_BYTE_PARAM_1, message);
	}
	catch(BAD_PARAM bp)
        {
	  String partOneMessage= "This value (";
 	  String partTwoMessage= ") is not a legal setting for extension byte.";
          String message= partOneMessage + extensionValue + partTwoMessage;

          ErrorMsg.displayError(this, NEMC.EID_INVALID_EXTENSION_BYTE_SETTING_PARAM_1, message);
	}
        catch(Exception ex)
        {
          db.println("Unexpected exception caught:"+ex);
        }

        if(db.on)
        {
          db.println("Value was set to: "+extensionValue);
        }

        setVisible(false);
        dispose();
      }

      // A separate if rather than else-if; after OK the command cannot match, so only Close
      // reaches this branch.
      if(actionCommand.equals("closeButton"))
      {
        setVisible(false);
        dispose();
      }
    }
  }

  /**
   * Once disposed, view refreshes requested by letter or link updates are skipped.
   */
  public void updateView()
  {
    if(disposed == false)
    {
      super.updateView();
    }
  }


  // Runs processUpdate on the Swing thread.
  private class ProcessUpdateThread implements Runnable
  {
    /**
     * Observable and argument are kept exactly as received so processUpdate sees the original
     * notification.
     */
    private Observable observable= null;
    private Object arg= null;

    public ProcessUpdateThread(Observable o, Object arg)
    {
      observable= o;
      this.arg= arg;
    }
    public void run()
    {
      processUpdate(observable, arg);
    }
  }
}
