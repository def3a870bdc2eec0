package sellatix.cms.ui.ctx;

import sellatix.cms.model.IInterfaceModel;
import sellatix.cms.model.IPortContainer;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.model.OcnLineUpdate;
import sellatix.cms.ui.ComboCardMaintPane;
import sellatix.cms.ui.ComboCardPmPane;
import sellatix.cms.ui.ITabName;
import sellatix.cms.ui.IUiToolkit;
import sellatix.cms.ui.Pane;
import sellatix.cms.ui.event.IEventPanelController;

import java.util.List;
import java.util.Observable;

/**
 *  TabbedView for CTX cards.  This card has no PPM ports but only optical
 *  interfaces.
 */
public class CtxMaCardTabbedView extends AbstractCtxCardTabbedView
  implements ITabName {

  //////////////////////////////////////////////////////////////////
  // INSTANCE METHODS
  //////////////////////////////////////////////////////////////////

  /**
   * @return the maintenance tab
   */
  public Pane getMaintenanceTab(){
    return new ComboCardMaintPane(
      "Maintenance", this, getOcnLinesArray());
  }


  /**
   * @return the provisioning tab
   */
  public Pane getProvTab(){
    return new CtxProvPane(
      "Provisioning", this, getOcnLinesArray());
  }


  /**
   * @return the performance tab
   */
  public Pane getPerformanceTab(){
    return new ComboCardPmPane(
      "Performance", this, getOcnLinesArray());
  }


  /**
   *  Must get the line and the parent before calling super.removeModel().
   *  Must call super.
   */
  protected List removeModel(Observable mod){
    List list = super.removeModel(mod);

    if(mod instanceof IInterfaceModel){

      // Get the parent and line before removing the mod
      IInterfaceModel lineMod = (IInterfaceModel)mod;
      // The container mapping is removed for every interface model, even one that is not an
      // optical line.
      IPortContainer cont = removeContainer(lineMod);
      if(cont==null){
        db.println("Could not get parent for removed model!");
      }

      // Remove mod from list
      if(ocnLinesList.remove(mod)){
        list.add(new OcnLineUpdate(getOcnLinesArray(), cont));
      }
    }
    return list;
  }


  //////////////////////////////////////////////////////////////////
  // CONSTRUCTOR
  //////////////////////////////////////////////////////////////////

  public CtxMaCardTabbedView(ModuleModel m, IEventPanelController p,
                                IUiToolkit t){
    super(m, p, t);
  }

}
