/*
 * Binds an overhead circuit end, known by node id and port index, to objects in the net topology:
 * the net element, its node model, the port's entity model and, for optical ports, the net link on
 * that port. setModels does the lookup. The copy constructor calls it, and the getters call it
 * again while their field is still null, so objects added to the topology later are still found.
 */
package sellatix.cms.ocm;

import sellatix.cms.model.AbstractCmsNoSuchEntityException;
import sellatix.cms.model.Feature;
import sellatix.cms.model.IEntityModel;
import sellatix.cms.model.IEntityTableModel;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.IOhCircuitEnd;
import sellatix.cms.model.IPortModel;
import sellatix.cms.model.ObjNotFound;
import sellatix.cms.model.OhCircuitEnd;
import sellatix.cms.topo.INetElement;
import sellatix.cms.topo.INetLink;
import sellatix.cms.topo.Network;
import sellatix.util.SDebug;

public class OhNetCircuitEnd extends OhCircuitEnd{
  /**
   * These three are resolved by setModels and stay null when the topology has no match.
   */
  INetElement elem;
  INodeModel nodeModel;
  IPortModel portModel;
  /* the following is initialized lazily by getAssociatedLink */
  INetLink associatedLink = null;
  /**
   * Set only by the no-argument constructor.
   */
  IOhCircuitEnd cktEnd = null;

  public OhNetCircuitEnd(){
    super();
    cktEnd = new OhCircuitEnd();
  }
  /**
   * Resolves the models at construction time; the shelf is copied only when the node model
   * provides Feature.MULTISHELF.
   */
  public OhNetCircuitEnd(IOhCircuitEnd end){
    super(end);
    setModels();
    if(nodeModel != null && Feature.provides(nodeModel, Feature.MULTISHELF)) 
      setShelf(end.getShelf());
  }
  
  /**
   * The port is looked up by index in the node's entity table. A missing entity is logged and
   * leaves portModel null, so later getters try again.
   */
  private void setModels(){
    /* the following operation does an association with objects
     * existing in the net topology. The implication is that this
     * method needs to be called only after the net topology is set up.
     */
    elem = Network.instance().getNetElem(getNodeId());
    if (elem != null){
      nodeModel = elem.getNodeModel();
    }
    if (nodeModel != null){
      try{
        IEntityTableModel entityTable = nodeModel.getEntityTable();
        if (entityTable != null){
          portModel = 
            (IPortModel)entityTable.getEntityModelByIndex(getPort());
        }
      }
      catch(AbstractCmsNoSuchEntityException me){
        if (dbgOn()){
          db.warning("Can't find the entity for index = " + getPort());
        }
      }
    }
  }

  public INetElement getNetElement(){
    if (elem == null){
      setModels();
    }
    return elem;
  }
  
  public INodeModel getNodeModel(){
    if (nodeModel == null){
      setModels();
    }
    return nodeModel;
  }
  
  /**
   * Replaces only the node model; elem and portModel are left as they are.
   */
  public void setNodeModel(INodeModel node){
    nodeModel = node;
  }
  
  public boolean isPortOptical(){
    if (portModel == null){
      setModels();
    }
    return ((portModel != null) && portModel.isOptical());
  }
  /**
   * The link is looked up only for an optical port and is cached once found. For a non-optical
   * port the result is null on every call.
   */
  public INetLink getAssociatedLink(){
    if ( (associatedLink == null) &&
         isPortOptical() ){
      associatedLink = Network.instance().findNetLinkFromEnt(elem,
      getPort(), true);
    }
    return associatedLink;
  }
  
  /**
   * True when the link is this end's link or the reverse of it; false when either link is null.
   */
  public boolean associateWithLink(INetLink link){
    if ( (link == null) ||
	 (getAssociatedLink() == null) ){
      return false;
    }
    if (getAssociatedLink().equals(link)){
      return true;
    }
    else{
      INetLink opposite = Network.instance().findReverseLink(link);
      if ( (opposite != null) &&
           getAssociatedLink().equals(opposite) ){
        return true;
      }
    }
    return false;
  }
  /** get the entity model of the Entity represented by the OhCircuitEnd **/
  public IEntityModel getEntityModel() throws ObjNotFound {
    // A port index of 0 counts as no entity. Every failure leads to ObjNotFound rather than a null
    // return.
    IEntityModel entityModel = null;
    IEntityTableModel entityTable = null;
    INodeModel node = null;
    node = getNodeModel();
    if(node != null) {
      entityTable = node.getEntityTable();
      if(entityTable != null && (getPort() != 0)) {
        try {
          entityModel = (entityTable.getEntityModelByIndex(getPort()));
        }catch(AbstractCmsNoSuchEntityException me) {
          if (dbgOn()){
            db.printStackTrace(me);
          }
        }
      } 
    }
    if(entityModel != null) {
      return entityModel;
    }else {
      throw new ObjNotFound("Unable to get entity model");
    }
  }
  
  private static final SDebug db = new SDebug("OhNetCircuitEnd");
  protected boolean dbgOn(){
    return db.on() || OhCircuitManager.pkgDbgOn();
  }
}
