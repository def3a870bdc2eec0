package sellatix.cms.ui.blsr;

import sellatix.cms.model.IEntityModel;
import sellatix.cms.model.ITdmPortModel;
import sellatix.cms.model.NodeModel;
import sellatix.cms.model.blsr.BlsrNode;
import sellatix.cms.model.blsr.BlsrRingModel;
import sellatix.cms.model.blsr.BlsrSpan;
import sellatix.cms.topo.INetLink;
import sellatix.util.SDebug;

import com.cisco.ctc.util.map.MapLink;
import com.cisco.ctc.util.map.MapNode;

import java.util.Observable;

/**
 * BlsrDesignMap is used for Ring Creation and Design Support.
 */
public class BlsrDesignMap extends AbstractBlsrMap {
   private static final SDebug db = new SDebug("BlsrDesignMap");

   private RcdCreationPane rcdCreationPane;
   private BlsrSpan[] potentialWorkingSpans = null;

   /**
    * Package-private, so only code in this package builds the design map; the pane may be null, in
    * which case selection and double-click events are dropped.
    */
   BlsrDesignMap(final RcdCreationPane rcdCreationPane) {
      // BlsrMapFactory makes the map create BlsrMapNode and BlsrMapLink objects, because this map
      // is an AbstractBlsrMap.
      super(db, 0, BlsrMapFactory.instance());

      this.rcdCreationPane = rcdCreationPane;

      // The map is reset before zooming and setting the link offset, so those view settings apply
      // to the fresh map.
      reInitMap();

      /**
       * Call the AbstractMap's method to do a zoom in once since we
       * have an internal frame (with no toolbars) that is presented 
       * inside of the wizard.  Also set the offset so that the links
       * don't overlap eachother as much and a bend link will be rendered
       * differently as well.
       */
      doZoomIn();
      // A 12-pixel offset keeps parallel links between the same two nodes apart so they can each
      // be picked.
      setLinkOffset(12);
   }


   ////////////////////////////////////////////////////////////////////////


   /**
    * 
    * @param link
    * @param isSelected
    */
   public void linkSelected(MapLink link, boolean isSelected) {
      if (BlsrDesignMap.db.on)
         BlsrDesignMap.db.println("linkSelected(link=" + link +
                                  ", sel=" + isSelected);

      if (null != rcdCreationPane) {
         rcdCreationPane.linkSelected(link, isSelected);
      }
   }


   public void nodeSelected(MapNode node, boolean isSelected) {
      if (BlsrDesignMap.db.on)
         BlsrDesignMap.db.println("nodeSelected(node=" + node +
                                  ", sel=" + isSelected);

      if (null != rcdCreationPane) {
         rcdCreationPane.nodeSelected(node, isSelected);
      }

   }

   public void doubleClicked(MapNode mapNode) {
      if (BlsrDesignMap.db.on) {
         BlsrDesignMap.db.println("nodeDoubleClicked(node=" + mapNode + ")");
      }

   }

   public void update(Observable u, Object o) {
   }

   /**
    * The design map owns no ring model of its own; the ring being built comes from the pane
    * through getBlsrRingModel().
    */
   public BlsrRingModel getRingModel(){
      return null;
   }

   ////////////////////////////////////////////////////////////////////////


   /**
    * In this method we get the available WORKING spans from the RcdCreationPane
    * and add the whole lot of them to the BlsrDesignMap.
    */
   public void showBlsrObjects() {
      if (BlsrDesignMap.db.on) {
         BlsrDesignMap.db.println("In BlsrDesignMap showing Blsr Objects ...");
      }

      // get a hold of all the WORKING potential spans that are available
      potentialWorkingSpans = rcdCreationPane.getPotentialWorkingSpans();
      // An empty array adds nothing and leaves the map as it was.
      if (0 == potentialWorkingSpans.length){
         if (BlsrDesignMap.db.on){
            BlsrDesignMap.db.println("NO POTENTIAL WORKING SPANS!!!");
         }
      }
      else{
         // add every single WORKING potential span to the BlsrDesignMap
         for (int i=0; i<potentialWorkingSpans.length; i++){
            final BlsrSpan span = potentialWorkingSpans[i];
            if (BlsrDesignMap.db.on){
               BlsrDesignMap.db.println("potentialWorkingSpan is: "+potentialWorkingSpans[i]);
            }

            // go ahead and add each potential working span to the map
            addBlsrSpan(span);
         }
      }
   }

   /**
    * This method will add the BlsrSpan we are given to the BlsrDesignMap
    * by resolving the proper things.
    * @param span the BlsrSpan we're going to add
    */
   private void addBlsrSpan(final BlsrSpan span){
      if (BlsrDesignMap.db.on)
         BlsrDesignMap.db.println("addBlsrSpan(span="+span+")");

      // A span with no network link is only logged; no node or link goes on the map, but the view
      // still refreshes.
      final INetLink netLink = getNetLink(span);

      if (null != netLink){
         final NodeModel nodeModel = (NodeModel) netLink.getSrc().getNodeModel();
         final NodeModel dstNodeModel = (NodeModel) netLink.getDst().getNodeModel();

         if (BlsrDesignMap.db.on){
            if (null != nodeModel) {
               BlsrDesignMap.db.println("srcNodeModel is: " + nodeModel + " and its class is: "+ nodeModel.getClass());
            }
            else{BlsrDesignMap.db.println("srcNodeModel is NULL ");}

            if (null != dstNodeModel) {
               BlsrDesignMap.db.println("dstNodeModel is: " + dstNodeModel + " and its class is: "+ dstNodeModel.getClass());
            }
            else{BlsrDesignMap.db.println("dstNodeModel is NULL ");}
         }

         // The ring model has to match the pane's current design, because both node lookups and
         // the proposed-span check below use it.
         final BlsrRingModel blsrRingModel = rcdCreationPane.getBlsrRingModel();

         final BlsrNode srcBlsrNode =  blsrRingModel.getBlsrNode(nodeModel);
         final BlsrNode dstBlsrNode =  blsrRingModel.getBlsrNode(dstNodeModel);

         if (BlsrDesignMap.db.on) {
            if (null != srcBlsrNode){
               BlsrDesignMap.db.println("srcBlsrNode is: "+srcBlsrNode);
            }
            else{BlsrDesignMap.db.println("srcBlsrNode is NULL");}

            if (null != dstBlsrNode){
               BlsrDesignMap.db.println("dstBlsrNode is: "+dstBlsrNode);
            }
            else{BlsrDesignMap.db.println("dstBlsrNode is NULL");}

            BlsrDesignMap.db.println("... adding nodes to map now ...");
         }

         // Both end nodes go on the map before the link, so the link created afterwards can attach
         // to existing map nodes.
         addNode(nodeModel, true, new BlsrMapNodeCookie(srcBlsrNode));
         addNode(dstNodeModel, true, new BlsrMapNodeCookie(dstBlsrNode));

         // reacquire the BlsrMapNodes but this time just for sanities sake
         final BlsrMapNode srcBlsrMapNode = getBlsrMapNode(nodeModel);
         final BlsrMapNode dstBlsrMapNode = getBlsrMapNode(dstNodeModel);

         if (BlsrDesignMap.db.on){
            BlsrDesignMap.db.println("BlsrMapNode srcBlsrMapNode gotten back is: "+srcBlsrMapNode);
            BlsrDesignMap.db.println("BlsrMapNode dstBlsrMapNode gotten back is: "+dstBlsrMapNode);
         }

         if ((null == srcBlsrMapNode) || (null == dstBlsrMapNode)){
            if (BlsrDesignMap.db.on){
               BlsrDesignMap.db.println("Either the srcBlsrMapNode or the dstBlsrMapNode is null!");
               BlsrDesignMap.db.println("srcBlsrMapNode is: "+srcBlsrMapNode);
               BlsrDesignMap.db.println("dstBlsrMapNode is: "+dstBlsrMapNode);
            }
         }

         // The ports stay null if the lookup fails or the entity is not a TDM port; the link
         // cookie then carries null ports and BlsrMapLink.setCenterLabel leaves the labels as they
         // are.
         ITdmPortModel srcPortModel = null;
         ITdmPortModel dstPortModel = null;
         // Any exception while resolving the ports is caught so one bad span does not stop the
         // rest of the spans from being added.
         try{
            /**
             * get both ports (the src and the dst) here, which admittedly
             * is a bit tougher than it should be)
             */
            final IEntityModel srcEntityModel = nodeModel.
                        getEntityTableModel().getEntityModelByIndex(
                                              netLink.getSrcEntityIndex());

			   if (srcEntityModel instanceof ITdmPortModel)
				   srcPortModel = (ITdmPortModel)srcEntityModel;

			   final IEntityModel dstEntityModel = dstNodeModel.
                        getEntityTableModel().getEntityModelByIndex(
                                              netLink.getDstEntityIndex());

			   if (dstEntityModel instanceof ITdmPortModel)
				   dstPortModel = (ITdmPortModel)dstEntityModel;
         }
         catch(Exception e){
            if (BlsrDesignMap.db.on){
               BlsrDesignMap.db.println(
                  "Exception caught in BlsrDesignMap.addBlsrSpan:" + e);
               SDebug.printStackTrace(e);
            }
         }
         
         // make/add the BlsrMapLink
         addLink(netLink, new BlsrMapLinkCookie(span, srcPortModel, dstPortModel));
         
         if (BlsrDesignMap.db.on) {
            if (null != srcBlsrMapNode){
               BlsrDesignMap.db.println("srcBlsrMapNode is: "+srcBlsrMapNode+" and its class is: "+srcBlsrMapNode.getClass());
            }
            else{
               BlsrDesignMap.db.println("srcBlsrMapNode is: NULL");
            }

            if (null != dstBlsrMapNode){
               BlsrDesignMap.db.println("dstBlsrMapNode is: "+dstBlsrMapNode+" and its class is: "+dstBlsrMapNode.getClass());
            }
            else{
               BlsrDesignMap.db.println("dstBlsrMapNode is: NULL");
            }
         }

         if (null != srcPortModel){
            if (BlsrDesignMap.db.on){
               BlsrDesignMap.db.println("srcPortModel is: "+srcPortModel+" and its class is: "+srcPortModel.getClass());
            }
         }
         
         if (null != dstPortModel){
            if (BlsrDesignMap.db.on){
               BlsrDesignMap.db.println("dstPortModel is: "+dstPortModel+" and its class is: "+dstPortModel.getClass());
            }
         }
               
         /**
          * Set the state (inclusion status) of the BlsrMapLink properly;
          * only link state that we have here is a proposed state; obviously
          * nothing will be displayed as "active" or "standby" here.
          */
         final BlsrMapLink blsrMapLink = getBlsrMapLink(netLink);
         if (null != blsrMapLink){
            // Included sets state 3 and excluded sets state 1, per BlsrMapLink.setIncluded.
            blsrMapLink.setIncluded(blsrRingModel.isProposedSpan(span));
         }
         else{
            if (BlsrDesignMap.db.on){
               BlsrDesignMap.db.println("blsrMapLink is null!");
            }
         }
      }// null != netLink
      else{
         if (BlsrDesignMap.db.on){
            BlsrDesignMap.db.println("Trying to add a BlsrSpan ("+span+
                                     ") that has no associated INetLink!");
         }
      }

      updateView();
   }


   ////////////////////////////////////////////////////////////////////////
   // instance methods
   ////////////////////////////////////////////////////////////////////////


   /**
    * This method is invoked when a user has double-clicked on a MapLink
    * and passes it on to the RcdCreationPane.
    * The state of the BlsrMapLink is not changed here but in addBlsrSpan().
    * @param mapLink
    */
   public void doubleClicked(MapLink mapLink){
      if(BlsrDesignMap.db.on){
         BlsrDesignMap.db.println("doubleClicked (mapLink="+mapLink+")");
      }

      if(null != rcdCreationPane){
         rcdCreationPane.doubleClicked(mapLink);
      }

   }// doubleClicked(MapLink mapLink)

   /**
    * Drops the span array before the superclass tears the map down.
    */
   public void dispose(){
      if(BlsrDesignMap.db.on){
         BlsrDesignMap.db.println("dispose() called");
      }
      // A later showBlsrObjects call asks the pane for the spans again.
      potentialWorkingSpans = null;

      // let the super class do its thing
      super.dispose();
   }// dispose()

} // BlsrDesignMap
