package sellatix.cms.ui.ctx;

import sellatix.cms.model.AbstractCtxModuleModel;
import sellatix.cms.model.CmsObjectNotExistException;
import sellatix.cms.model.IInterfaceModel;
import sellatix.cms.model.IPortContainer;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.model.OcnLineUpdate;
import sellatix.cms.model.PortModel;
import sellatix.cms.model.PpmModel;
import sellatix.cms.model.TdmLineModel;
import sellatix.cms.ui.IUiToolkit;
import sellatix.cms.ui.PluggableCardTabbedView;
import sellatix.cms.ui.event.IEventPanelController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Observable;
import java.util.TreeMap;

/**
 *  Base class for CtxCl and CtxMa card views.
 */
public abstract class AbstractCtxCardTabbedView extends PluggableCardTabbedView {

  /**
   * Rebuilt from the module model whenever a PPM is added and trimmed in removeModel(), so it can
   * lag the model between those events.
   */
  protected ArrayList /*TdmLineModel*/ ocnLinesList;


  protected void init(){
    super.init();
    TdmLineModel[] opticalLines =
      ((AbstractCtxModuleModel)getUiModel()).getOpticalLines();
    // Copied into a mutable ArrayList because the list returned by Arrays.asList cannot shrink,
    // and removeModel() removes lines from it.
    ocnLinesList = new ArrayList(Arrays.asList(opticalLines));
    getOM().addObservable(opticalLines);

    // Maps each interface model to the container holding its port
    _interfaceContainers = Collections.synchronizedMap(new TreeMap());
    // Must run after _interfaceContainers is created; a port whose interface model no longer
    // exists is logged and skipped, not added.
    addContainers(getPpmModelsArray());

  }


  /**
   *  For all the containers, add all their ports to the _interfaceContainers
   *  map.  contained should be either a PpmModel or a BbeSlotModel.
   */
  protected void addContainers(IPortContainer[] containers){
    // A later call puts the same interface model again and replaces its container, so calling this
    // repeatedly for the same containers is harmless.
    for(int i=0; i<containers.length; ++i){
      IPortContainer cont = containers[i];
      Iterator iter = cont.getContainedPorts().iterator();
      while(iter.hasNext()){
        try{
          IInterfaceModel intMod = ((PortModel)iter.next()).getInterfaceModel();
          addContainer(intMod, cont);
        }catch(CmsObjectNotExistException e){
          db.println("Caught exception in addContainers()!");
          if(db.on()) db.printStackTrace(e);
        }
      }
    }
  }


  /**
   * Remove the associated IPortContainer
   * @param line the Line to remove
   * @return the IPortContainer associated with the Line
   */
  protected IPortContainer removeContainer(IInterfaceModel line){
    // Returns null when the line was never mapped, and callers must handle that null.
    return (IPortContainer) _interfaceContainers.remove(line);
  }


  /**
   *  For use in deferred ppm addition.
   */
  private void addContainer(IInterfaceModel lineMod, IPortContainer cont){
    _interfaceContainers.put(lineMod, cont);
  }


  /**
   *  Returns the ocn lines as an array.
   */
  protected TdmLineModel[] getOcnLinesArray(){
    // Sizing the array to the list makes toArray fill it in place; an empty list gives an empty
    // array, not null.
    return (TdmLineModel[])
      ocnLinesList.toArray(new TdmLineModel[ocnLinesList.size()]);
  }


  /**
   *  mainly for new orob ppm's
   */
  protected List addModel(Observable mod){
    List list = super.addModel(mod);

    // Only PPM additions change the optical lines, so other models pass through with just the
    // superclass updates.
    if(mod instanceof PpmModel){

      // Get the globals for later use
      IPortContainer cont = (IPortContainer)mod;

      // Any new PPM cards?
      addContainers(getPpmModelsArray());

      // Instead of checking for associations, just remake this
      TdmLineModel[] opticalLines =
        ((AbstractCtxModuleModel)getUiModel()).getOpticalLines();
      // Replaced outright rather than merged, so any line removed since init() but still present
      // in the model comes back.
      ocnLinesList = new ArrayList(Arrays.asList(opticalLines));
      getOM().addObservable(opticalLines);
      // The update carries the new PPM as its container so listeners can tell which card the lines
      // belong to.
      list.add(new OcnLineUpdate(opticalLines, cont));
    }
    return list;
  }


  public void destroy(){
    // Cleared before super.destroy() so the superclass teardown can no longer reach the lines
    // through this list.
    ocnLinesList.clear();
    super.destroy();
  }


  //////////////////////////////////////////////////////////////////
  // CONSTRUCTOR
  //////////////////////////////////////////////////////////////////

  public AbstractCtxCardTabbedView(ModuleModel m, IEventPanelController p,
                                   IUiToolkit t){
    super(m, p, t);
  }

}
