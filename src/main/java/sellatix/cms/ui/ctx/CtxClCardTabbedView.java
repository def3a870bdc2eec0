/*
 * Extends the shared CTX tabbed view with DS3, EC1 and DS1 lines, environment alarm inputs,
 * control outputs and an optional BBE slot, and feeds them to the maintenance, provisioning and
 * performance panes. init takes the line arrays from the module model, copies them into lists and
 * registers them through getOM(). addModel and removeModel then keep the DS3 and EC1 lists in
 * step, appending line-update objects to the list the superclass returns. The BBE slot's ports are
 * entered in the interface-to-container map, so a removed line can report its container.
 */
package sellatix.cms.ui.ctx;

import sellatix.cms.model.BbeSlot;
import sellatix.cms.model.CmsNoSuchEntityException;
import sellatix.cms.model.CtxClModuleModel;
import sellatix.cms.model.Ds123LineModel;
import sellatix.cms.model.Ds3LineUpdate;
import sellatix.cms.model.Ec1LineUpdate;
import sellatix.cms.model.EnvAlarmModel;
import sellatix.cms.model.EnvControlModel;
import sellatix.cms.model.IInterfaceModel;
import sellatix.cms.model.IPortContainer;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.model.OcnLineUpdate;
import sellatix.cms.model.TdmLineModel;
import sellatix.cms.ui.ComboCardPmPane;
import sellatix.cms.ui.IUiToolkit;
import sellatix.cms.ui.Pane;
import sellatix.cms.ui.event.IEventPanelController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Observable;

/**
 *  TabbedView for CTX cards.  This card has both PPM ports and optical
 *  interfaces.
 */
public class CtxClCardTabbedView extends AbstractCtxCardTabbedView{


  //////////////////////////////////////////////////////////////////
  // ATTRIBUTES
  //////////////////////////////////////////////////////////////////

  private ArrayList /*Line*/ ds3LinesList, ec1LinesList;

  /**
   * Null when the module has no BBE slot; init leaves it null on CmsNoSuchEntityException, and
   * addModel checks it before use.
   */
  private BbeSlot bbeSlot;

  /**
   * Unlike the DS3 and EC1 lists, these arrays are read once in init and never refreshed
   * afterwards.
   */
  private Ds123LineModel[]   ds1Lines;

  private EnvAlarmModel[]    alarmInputs;

  private EnvControlModel[]  controlOutputs;

  //////////////////////////////////////////////////////////////////
  // INSTANCE METHODS
  //////////////////////////////////////////////////////////////////

  protected void init(){
    // super.init runs first because it creates the container map and ocnLinesList that
    // addContainers and the panes rely on.
    super.init();
    CtxClModuleModel mNode = (CtxClModuleModel)getUiModel();

    Ds123LineModel[] ds3Lines  = mNode.getDs3Lines();
    ds3LinesList = new ArrayList(Arrays.asList(ds3Lines));
    getOM().addObservable(ds3Lines);

    TdmLineModel[] ec1Lines  = mNode.getEc1Lines();
    ec1LinesList = new ArrayList(Arrays.asList(ec1Lines));
    getOM().addObservable(ec1Lines);

    try{
      // If getBbeSlot throws, the slot is neither observed nor entered in the container map.
      bbeSlot = mNode.getBbeSlot();
      getOM().addObservable(bbeSlot);
      addContainers(new IPortContainer[]{bbeSlot});
    }catch(CmsNoSuchEntityException e){
      bbeSlot = null;
    }

    ds1Lines  = mNode.getDs1Lines();

    alarmInputs = mNode.getAlarmInput();

    controlOutputs = mNode.getControlOutput();

  }


  /**
   *  Returns the ds3 lines as an array.
   */
  private Ds123LineModel[] getDs3LinesArray(){
    return (Ds123LineModel[])
      ds3LinesList.toArray(new Ds123LineModel[ds3LinesList.size()]);
  }


  /**
   *  Returns the ec1 lines as an array.
   */
  private TdmLineModel[] getEc1LinesArray(){
    return (TdmLineModel[])
      ec1LinesList.toArray(new TdmLineModel[ec1LinesList.size()]);
  }


  /**
   *  mainly for new lines caused by new bbe calls
   */
  protected List addModel(Observable mod){
    // Updates are appended to the superclass's list rather than replacing it.
    List list = super.addModel(mod);

    if(mod instanceof BbeSlot){

      // Re-adds the stored slot's ports so that newly created lines map to it; the stored bbeSlot
      // is used here, not mod.
      if(bbeSlot!=null) addContainers(new IPortContainer[]{bbeSlot});

      CtxClModuleModel mNode = (CtxClModuleModel)getUiModel();

      // Get the globals for later use
      IPortContainer cont = (IPortContainer)mod;

      // Instead of checking for associations, just check to see
      // which ones increased in number.

      Ds123LineModel[] ds3Lines  = mNode.getDs3Lines();
      TdmLineModel[] ec1Lines  = mNode.getEc1Lines();

      // Check ds3 lines
      if(ds3Lines.length>ds3LinesList.size()){
        ds3LinesList = new ArrayList(Arrays.asList(ds3Lines));
        getOM().addObservable(ds3Lines);
        list.add(new Ds3LineUpdate(ds3Lines, cont));

      // Check ec1 lines
      }else if(ec1Lines.length>ec1LinesList.size()){
        ec1LinesList  = new ArrayList(Arrays.asList(ec1Lines));
        getOM().addObservable(ec1Lines);
        list.add(new Ec1LineUpdate(ec1Lines, cont));
      }

    }
    return list;
  }


  /**
   *  Must get the line and the parent before calling super.removeModel().
   *  Must call super.
   */
  protected List removeModel(Observable mod){

    // Updates are appended to the superclass's list.
    List list = super.removeModel(mod);

    if(mod instanceof IInterfaceModel){

      // Get the parent and line before removing the mod
      IInterfaceModel lineMod = (IInterfaceModel)mod;
      // Drops the mapping and returns it; this is null when the line was never mapped, and the
      // update then carries a null container.
      IPortContainer cont = removeContainer(lineMod);
      if(cont==null){
        db.println("Could not get parent for removed model!");
      }

      // Remove mod from list
      if(ds3LinesList.remove(mod)){
        list.add(new Ds3LineUpdate(getDs3LinesArray(), cont));
      }else if(ec1LinesList.remove(mod)){
        list.add(new Ec1LineUpdate(getEc1LinesArray(), cont));
      }else if(ocnLinesList.remove(mod)){
        list.add(new OcnLineUpdate(getOcnLinesArray(), cont));
      }
    }
    return list;
  }


  /**
   * @return the maintenance tab
   */
  public Pane getMaintenanceTab(){
    // A new pane is built from the current list contents on each call, so it reflects the lines
    // present when it was created.
    return new CtxMaintPane(
      "Maintenance",
      this,
      ds1Lines, getDs3LinesArray(), getEc1LinesArray(), getOcnLinesArray(),
      alarmInputs, controlOutputs );
  }


  /**
   * @return the provisioning tab
   */
  public Pane getProvTab(){
    return new CtxProvPane(
      "Provisioning",
      this,
      ds1Lines, getDs3LinesArray(), getEc1LinesArray(), getOcnLinesArray(),
      alarmInputs, controlOutputs );
  }


  /**
   * @return the performance tab
   */
  public Pane getPerformanceTab(){
    return new ComboCardPmPane(
      "Performance",
      this,
      ds1Lines, getDs3LinesArray(), getEc1LinesArray(), getOcnLinesArray() );
  }


  /**
   * Clears the lists and drops the arrays before the superclass tears down the rest.
   */
  public void destroy(){
    ds3LinesList.clear();
    ec1LinesList.clear();
    ds1Lines = null;
    alarmInputs = null;
    controlOutputs = null;
    super.destroy();
  }


  //////////////////////////////////////////////////////////////////
  // CONSTRUCTOR
  //////////////////////////////////////////////////////////////////

  public CtxClCardTabbedView(ModuleModel m, IEventPanelController p, IUiToolkit t){
    super(m, p, t);
  }

}
