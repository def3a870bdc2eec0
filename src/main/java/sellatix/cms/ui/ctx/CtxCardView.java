/*
 * Draws a CTX card as labelled sections of port graphics: alarm inputs, control outputs, PPM
 * slots, BBE ports with placeholders for empty positions, and wideband ports. All sections are
 * placed with one shared GridBagConstraints that each section advances. The view observes the
 * card's BBE slot and every port in it. An ADDED or DELETED update schedules ReplacePort on the
 * Swing event thread, which disposes everything, rereads the ports, rebuilds the grid and
 * registers again. Registration and deregistration are paired through bbePortObsList, so after
 * each rebuild the view observes only the current ports.
 */
package sellatix.cms.ui.ctx;

import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.BbeSlot;
import sellatix.cms.model.CmsNoSuchEntityException;
import sellatix.cms.model.CmsObjectNotExistException;
import sellatix.cms.model.CtxClModuleModel;
import sellatix.cms.model.EntityModel;
import sellatix.cms.model.ModelUpdateType;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.model.PluggableSlotModel;
import sellatix.cms.model.PortModel;
import sellatix.cms.ui.ppm.PpmSlotView;
import sellatix.cms.ui.shelf.AbstractPortGraphic;
import sellatix.cms.ui.shelf.AbstractShelfLayout;
import sellatix.cms.ui.shelf.CardView;
import sellatix.cms.ui.shelf.EnvPortGraphic;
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

public class CtxCardView extends CardView  {

  //////////////////////////////////////////////////////////////////
  // CONSTANTS
  //////////////////////////////////////////////////////////////////
  private final static int    MAX_PER_ROW   =  7;
  /**
   * Most debug output is guarded by db.on(), so the messages and stack traces are built only when
   * debugging is enabled.
   */
  protected static final SDebug db          = new SDebug("CtxCardView");

  //////////////////////////////////////////////////////////////////
  // ATTRIBUTES
  //////////////////////////////////////////////////////////////////

  protected BbeSlot   bbeSlot;

  /**
   *  List of bbe <code>PortModel</code> objects
   *  for the sake of unregistering
   */
  protected List bbePortObsList;


  //////////////////////////////////////////////////////////////////
  // INSTANCE METHODS
  //////////////////////////////////////////////////////////////////

  private JLabel formatLabel(String str){
    JLabel lbl = new JLabel(str);
    return(AbstractShelfLayout.formatLabel(lbl));
  }


  private int[] getEnvInputTypes(){
    // Equipment type codes that isa() compares with getEqType(); the section label paired with
    // each set is chosen in addPorts(boolean).
    return(new int[]{ 38 });
  }


  private int[] getEnvOutputTypes(){
    return(new int[]{ 39 });
  }


  private int[] getOpticalTypes(){
    return(new int[]{ 28, 29 });
  }


  private int[] getBbeTypes(){
    return(new int[]{ 32, 31 });
  }


  private int[] getWbeTypes(){
    return(new int[]{ 34 });
  }


  /**
   *  Determines if NE is one of the selected types.
   *  @param ne The EntityModel to search for
   *  @param selTypes The array of selected types
   */
  private boolean isa(EntityModel ne, int[] selTypes){
    // Linear scan over selTypes; an empty array matches nothing.
    int currType = ne.getEqType();
    for(int i=0; i<selTypes.length; ++i){
      if(selTypes[i]==currType) return(true);
    }
    return(false);
  }


  /**
   *  Add all PortModel's of the selected types
   *  to this shelf.
   *  @param selTypes The port types to add from
   */
  private void addAlarmPorts(int[] selTypes, GridBagConstraints c){
    // Column 0 holds the section label, so ports start at column 1 on the label's row. After the
    // seventh port, ++gridx gives 8 > MAX_PER_ROW, so the eighth port wraps to column 1 of the
    // next row.
    c.gridx = 1;
    for(int i=0; i<numPorts; ++i){
      Object portModel = portModels.get(i);
      // Entries that are not EntityModels are skipped and leave ports[i] null, which localDispose
      // tolerates.
      if(!(portModel instanceof EntityModel)){ continue; }
      EntityModel ne = (EntityModel)portModel;
      if(isa(ne, selTypes)){
        // Stored at index i so that ports[i] lines up with portModels and can be disposed later.
        ports[i] = new EnvPortGraphic(this, ne, ne.getPort());
        add(ports[i], c);
        if((++c.gridx)>MAX_PER_ROW){
          c.gridx = 1;
          c.gridy++;
        }
      }
    }

    // Back to column 0 on a fresh row, so the next label starts its own line.
    c.gridx = 0;
    c.gridy++;
  }


  private void addBbePorts(int[] selTypes, GridBagConstraints c){
    c.gridx = 1;
    // Stays null if the slot lookup throws; the section is then skipped, but the row still
    // advances.
    JPanel[] panels = null;
    try{
      // Sized from the slot's maximum port count rather than the ports present, so empty positions
      // get cells too; model must be a CtxClModuleModel or the cast throws.
      panels = new JPanel[
        ((CtxClModuleModel)model).getBbeSlot().getMaxPorts() ];
    }catch(CmsNoSuchEntityException e){
      db.println("Caught CmsNoSuchEntityException while creating"+
                   "CtxCardView");
      if(db.on()) db.printStackTrace(e);
    }
    if(panels!=null){
      for(int i=0; i<numPorts; ++i){
        Object portModel = portModels.get(i);
        if(!(portModel instanceof EntityModel)){ continue; }
        EntityModel ne = (EntityModel)portModel;
        if(isa(ne, selTypes)){
          // This graphic is not added here; it reaches the layout through panels and is kept in
          // ports only so it can be disposed.
          ports[i] = new GenericPortGraphic(this, ne, ne.getPort());
          // Positions are 1-based, so position 1 fills panels[0]. Example: with maxPorts 12 and
          // ports at positions 1 and 3, cells 0 and 2 get real graphics and the other ten get
          // placeholders, laid out as seven on one row and five on the next.
          panels[ne.getPositionInParent()-1] = ports[i];
        }
      }

      // Fill in blanks
      for(int i=0; i<panels.length; ++i){
        // Empty positions get a grey placeholder so every position keeps its column.
        if(panels[i]==null){ panels[i] = getPortSlotGraphic(); }
        add(panels[i], c);
        if((++c.gridx)>MAX_PER_ROW){
          c.gridx = 1;
          c.gridy++;
        }
      }
    }

    c.gridx = 0;
    c.gridy++;


  }


  /**
   *  Add all PortModel's of the selected types
   *  to this shelf.
   *  @param selTypes The port types to add from
   */
  private void addPorts(int[] selTypes, GridBagConstraints c){
    c.gridx = 1;
    for(int i=0; i<numPorts; ++i){
      Object portModel = portModels.get(i);
      if(!(portModel instanceof EntityModel)){ continue; }
      EntityModel ne = (EntityModel)portModel;
      if(isa(ne, selTypes)){
        ports[i] = new GenericPortGraphic(this, ne, ne.getPort());
        add(ports[i], c);
        if((++c.gridx)>MAX_PER_ROW){
          c.gridx = 1;
          c.gridy++;
        }
      }
    }

    c.gridx = 0;
    c.gridy++;
  }


  private void addPpmPorts(int[] selTypes, GridBagConstraints c){

    c.gridx = 1;
    // The insets are saved and restored at the end, so later sections keep the 2,5,2,5 spacing.
    Insets i = c.insets;
    c.insets = new Insets(2,2,2,2);

    // One PpmSlotView for each descendant of PPM slot type, in the order getDescendantsOfEqType
    // returns them.
    List slots = model.getDescendantsOfEqType(eEqType._PPM_SLOT);
    PpmSlotView[] slotGraphics = new PpmSlotView[slots.size()];
    for(int j=0; j<slots.size(); j++){
      PluggableSlotModel slot = (PluggableSlotModel) slots.get(j);
      slotGraphics[j] = new PpmSlotView(slot);
      add(slotGraphics[j], c);
      if((++c.gridx)>MAX_PER_ROW){
        c.gridx = 1;
        // Rows advance by two here, so each row of slot views is followed by a spare grid row.
        c.gridy+=2;
      }
    }

    c.gridx = 0;
    c.gridy+=2;
    c.insets = i;
  }


  private void addLabel(String msg, GridBagConstraints c){
    // The anchor is saved and restored so that only the label is left-aligned.
    int i = c.anchor;
    c.anchor = GridBagConstraints.WEST;
    add(formatLabel(msg), c);
    c.anchor = i;
  }


  protected void addPorts(boolean refreshPanel){

    // One constraints object is threaded through every section. Each section leaves gridx at 0 and
    // gridy on a new row, so sections stack top to bottom in the order they are called.
    GridBagConstraints c = new GridBagConstraints();
    c.gridx = 0;
    c.gridy = 0;
    c.insets = new Insets(2,5,2,5);

    addLabel("External Alarm Inputs", c);
    addAlarmPorts(getEnvInputTypes(), c);

    addLabel("External Control Outputs", c);
    addAlarmPorts(getEnvOutputTypes(), c);

    addLabel("Optical (OC3/OC12)", c);
    addPpmPorts(getOpticalTypes(), c);

    addLabel("Broadband (DS3/EC1)", c);
    addBbePorts(getBbeTypes(), c);

    addLabel("Wideband (DS1)", c);
    addPorts(getWbeTypes(), c);

    // This only marks the layout invalid; ReplacePort calls validate and repaint after the
    // rebuild.
    invalidate();
  }


  /**
   * A 16x16 grey box that stands in for a BBE position with no port.
   */
  private JPanel getPortSlotGraphic(){
    JPanel panel = new JPanel();
    panel.setBorder(BorderFactory.createLineBorder(Color.gray));
    panel.setBackground(Color.lightGray);
    panel.setPreferredSize(new Dimension(16,16));
    return(panel);
  }


  public void update(Observable mod, Object arg){
    super.update(mod, arg);

    // Only EntityModel sources are handled, and only once the node model reports it is
    // initialised; super.update has already run in every case.
    if(mod instanceof EntityModel && model!=null &&
       model.getNodeModel().isInited()){
      // Only Integer args are examined; any other arg is ignored.
      if(arg instanceof Integer){
        Integer a = (Integer)arg;
        if(db.on()) db.println("update(): CtxCardView, From="+mod+", arg="+a);

        //////////////////////////////////////////////////////////////////
        // ADDITION
        if(a.equals(ModelUpdateType.ADDED)){
          // invokeLater makes the rebuild run on the Swing event dispatch thread, whatever thread
          // delivered the update.
          SwingUtilities.invokeLater(new ReplacePort());
          if(db.on()) db.println("Port ADDED");

        //////////////////////////////////////////////////////////////////
        // DELETION
        }else if(a.equals(ModelUpdateType.DELETED)){
          SwingUtilities.invokeLater(new ReplacePort());
          if(db.on()) db.println("Port DELETED");

        //////////////////////////////////////////////////////////////////
        // CHANGE
        }else if(a.equals(ModelUpdateType.CHANGED)){
          // Changes are only logged; port graphics are not rebuilt for them.
          if(db.on()) db.println("Port CHANGED");
        }
      }
    }
  }


  /**
   *  Called from localDispose()
   */
  protected void deregisterFromLocalUpdates(){

    // Stops observing the slot itself.
    if(bbeSlot!=null){
      bbeSlot.deleteObserver(this);
      if(db.on()) db.println("Deregistered parent: "+bbeSlot);
    }

    if(bbePortObsList!=null){
      Object o=null;
      // Each deregistered port is removed through the iterator, so the list ends up empty without
      // a ConcurrentModificationException.
      Iterator iter = bbePortObsList.listIterator();
      PortModel currConn;
      while(iter.hasNext()){
        currConn = (PortModel)iter.next();
        if(currConn!=null){
          currConn.deleteObserver(this);
          iter.remove();
          if(db.on()) db.println("Deregistered Child: "+currConn);
        }
      }
    }
  }


  /**
   *  Registers for updates from the BBE slot and its ports.
   */
  protected void registerForLocalUpdates(){

    // Without a BBE slot nothing is observed and bbePortObsList is left as it was.
    if(bbeSlot!=null){
      bbeSlot.addObserver(this);
      if(db.on()) db.println("Registered BBE slot: "+bbeSlot);

      List c = bbeSlot.getChildren();
      // A new list replaces the old one, so deregisterFromLocalUpdates must run first or the old
      // ports stay observed with no record of them.
      bbePortObsList = new ArrayList(c.size());

      PortModel el;
      Object o=null;
      for(int i=0; i<c.size(); ++i){
        // Every child of the slot must be a PortModel or the cast throws.
        el = (PortModel)c.get(i);
        if(el!=null){
          el.addObserver(this);
          bbePortObsList.add(el);
          if(db.on()) db.println("Registered BBE port: "+el);
        }
      }
    }
  }


  /**
   *  Deregisters from local updates, disposes of all port graphics
   *  and removes all components.
   */
  protected void localDispose(){
    deregisterFromLocalUpdates();
    // Each graphic is disposed and the array dropped; ReplacePort allocates a new array before
    // calling addPorts again.
    if(ports!=null){
      for(int j = 0; j < ports.length; j++){
        if(ports[j]!=null){
          ports[j].dispose();
          ports[j] = null;
        }
      }
      ports = null;
    }
    // Also removes the labels and placeholders that have no entry in ports.
    removeAll();
  }


  /**
   *  Only called from update(), through invokeLater().
   *  Rebuilds the port graphics.
   */
  protected class ReplacePort implements Runnable{
    public void run(){
      try{

        // Clear
        localDispose();

        if(model!=null){

          // Re-add
          portModels  = getPorts();
          numPorts    = portModels.size();
          ports  = new AbstractPortGraphic[numPorts];
          addPorts(false);

          // Update all ports
          refreshAlarmInfo();

          // Must reset the children too; can't have stale ones!
          registerForLocalUpdates();
        }
      }catch(CmsObjectNotExistException e){
        // Ignored
      }catch( Exception ex ){
        // CmsObjectNotExistException is swallowed silently and other exceptions are logged only in
        // debug mode; either way the view can be left partly built after localDispose.
        if( db.on() ) {
          db.println( "Error replacing port: " + ex);
          db.printStackTrace( ex );
        }
      }
      // Runs after success or failure, so the layout and display match whatever components remain.
      validate();
      repaint();
    }
  }


  //////////////////////////////////////////////////////////////////
  // CONSTRUCTOR
  //////////////////////////////////////////////////////////////////

   public CtxCardView(ModuleModel m){
     super(m);
     try{
       // The model must be a CtxClModuleModel; a missing BBE slot leaves bbeSlot null, and
       // registration then observes nothing.
       bbeSlot = ((CtxClModuleModel)m).getBbeSlot();
     }catch(CmsNoSuchEntityException e){
       db.println("Caught CmsNoSuchEntityException while registering"+
                  "CtxCardView");
       if(db.on()) db.printStackTrace(e);
     }

     // An empty list is set first so deregisterFromLocalUpdates always has a list;
     // registerForLocalUpdates replaces it when a slot exists.
     bbePortObsList = new ArrayList();

     registerForLocalUpdates();
   }

}
