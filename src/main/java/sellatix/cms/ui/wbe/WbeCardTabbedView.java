/*
 * Tabbed view for a card module that keeps the current DS3 and EC1 line lists, maps each line
 * interface to its port container, and builds the maintenance, provisioning and performance tabs
 * from snapshots of these lists. init must run first: it fills the lists, registers the lines and
 * the broadband slot with the observable manager, and then switches the manager on. When the
 * observed set changes, addModel and removeModel keep the lists and the container map in step and
 * return Ds3LineUpdate or Ec1LineUpdate objects carrying the new line arrays.
 */
package sellatix.cms.ui.wbe;

import sellatix.cms.model.AbstractCmsNoSuchEntityException;
import sellatix.cms.model.BbeSlot;
import sellatix.cms.model.Ds123LineModel;
import sellatix.cms.model.Ds3LineUpdate;
import sellatix.cms.model.Ec1LineUpdate;
import sellatix.cms.model.IInterfaceModel;
import sellatix.cms.model.IPortContainer;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.model.PortModel;
import sellatix.cms.model.TdmLineModel;
import sellatix.cms.model.WbeModuleModel;
import sellatix.cms.ui.ComboCardMaintPane;
import sellatix.cms.ui.ComboCardPmPane;
import sellatix.cms.ui.ITabName;
import sellatix.cms.ui.IUiToolkit;
import sellatix.cms.ui.Pane;
import sellatix.cms.ui.PluggableCardTabbedView;
import sellatix.cms.ui.event.IEventPanelController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Observable;

public class WbeCardTabbedView extends PluggableCardTabbedView implements ITabName
{

   public WbeCardTabbedView(ModuleModel m, IEventPanelController pc, IUiToolkit ui)
   {
      super(m, pc, ui);
   }

   /** Sets up the line lists, the interface to container mapping
    * and the observed models.
    */
   protected void init()
   {
      WbeModuleModel wbeCardModule = (WbeModuleModel)getUiModel();

      // Retrieve DS3 lines and observe them
      Ds123LineModel[] ds3Lines = wbeCardModule.getDs3Lines();

      // Copied into a mutable list so removeModel can drop entries; the original array is what
      // gets registered for observation.
      _ds3LinesList = new ArrayList<Ds123LineModel>(Arrays.asList(ds3Lines));
      getOM().addObservable(ds3Lines);
      int ds3LinesCount = ds3Lines.length;

      // Get EC1 lines and observe them
      TdmLineModel[] ec1Lines = wbeCardModule.getEc1Lines();
      _ec1LinesList = new ArrayList<TdmLineModel>(Arrays.asList(ec1Lines));
      getOM().addObservable(ec1Lines);
      int ec1LinesCount = ec1Lines.length;

      // Create a mapping between the interface and its container
      // for the DS3 and EC1 lines.
      _interfaceContainers =
                Collections.synchronizedMap(new HashMap(ec1LinesCount + ds3LinesCount));

      for(int i=0; i < ds3LinesCount; i++)
         addContainerMap(ds3Lines[i]);
      for(int i=0; i < ec1LinesCount; i++)
         addContainerMap(ec1Lines[i]);

      // A module without a broadband slot is not an error here: _bbeSlot is set to null and the
      // lines registered above stay observed.
      try
      {
         // Observe the BBE slot.
         _bbeSlot = wbeCardModule.getBbeSlot();
         getOM().addObservable(_bbeSlot);
      }
      catch(AbstractCmsNoSuchEntityException e)
      {
         // No BBE slot; ignore the exception.
         _bbeSlot = null;
      }

      // Get the DS1 lines from the module model
      _ds1Lines = wbeCardModule.getDs1Lines();

      // The observable manager is switched on only after every observable has been registered.
      getOM().setActive(true);
      getOM().setPassing(true);
   }

   private Ds123LineModel[] getDs3LinesArray()
   {
      // A fresh snapshot on each call; an empty list gives an empty array.
      return (Ds123LineModel[])_ds3LinesList.toArray(new Ds123LineModel[_ds3LinesList.size()]);
   }

   private TdmLineModel[] getEc1LinesArray()
   {
      return (TdmLineModel[])_ec1LinesList.toArray(new TdmLineModel[_ec1LinesList.size()]);
   }

   /**
    * @see sellatix.cms.ui.PluggableCardTabbedView#addModel(java.util.Observable)
    */
   protected List addModel(Observable m)
   {
      // Only a BbeSlot notification is handled, and growth is detected by comparing the module's
      // current array lengths with the stored lists. DS3 growth is checked first, so a single call
      // reports at most one kind. For example, with 2 stored DS3 lines and 3 from the module, the
      // list is replaced, all 3 are registered, and one Ds3LineUpdate carrying all 3 is returned.
      // Equal or smaller counts, or any other Observable, give an empty list.
      WbeModuleModel wbeCardModule = (WbeModuleModel)getUiModel();
      List results = new ArrayList();
      if(m instanceof BbeSlot)
      {
         IPortContainer bbe = (IPortContainer)m;

         Ds123LineModel[] ds3Lines = wbeCardModule.getDs3Lines();
         TdmLineModel[] ec1Lines = wbeCardModule.getEc1Lines();
         if(ds3Lines.length > _ds3LinesList.size())
         {
            // DS3Line added
            _ds3LinesList = new ArrayList<Ds123LineModel>(Arrays.asList(ds3Lines));
            // Registers the whole array, including lines that were already observed.
            getOM().addObservable(ds3Lines);
            Ds3LineUpdate ds3LineUpdate = new Ds3LineUpdate(ds3Lines, bbe);
            results.add(ds3LineUpdate);

            // Add port containers
            List children = bbe.getContainedPorts();
            Iterator iterator = children.iterator();
            while(iterator.hasNext())
            {
               PortModel child = (PortModel)iterator.next();
               addContainerMap(child.getInterfaceModel(), bbe);
            }
         }
         else if(ec1Lines.length > _ec1LinesList.size())
         {
            // EC1Line model added
            _ec1LinesList = new ArrayList<TdmLineModel>(Arrays.asList(ec1Lines));
            getOM().addObservable(ec1Lines);
            Ec1LineUpdate ec1LineUpdate = new Ec1LineUpdate(ec1Lines, bbe);
            results.add(ec1LineUpdate);

            // Add port containers
            List children = bbe.getContainedPorts();
            Iterator iterator = children.iterator();
            while(iterator.hasNext())
            {
               PortModel child = (PortModel)iterator.next();
               addContainerMap(child.getInterfaceModel(), bbe);
            }
         }
      }
      return results;
   }

   /**
    * @see sellatix.cms.ui.PluggableCardTabbedView#removeModel(java.util.Observable)
    */
   protected List removeModel(Observable m)
   {
      List results = new ArrayList();
      // The container is looked up before the mapping is removed, so the update can still carry
      // it; it is null if m was never mapped.
      IPortContainer bbe = (IPortContainer)_interfaceContainers.get(m);
      if(m instanceof IInterfaceModel)
         removeContainerMap((IInterfaceModel)m);
      getOM().removeObservable(m);
      // m stops being observed whatever its type, but an update is produced only when m was
      // actually in one of the lists. The result holds the remaining lines, or is empty.
      if((m instanceof Ds123LineModel) && _ds3LinesList.remove(m))
      {
         Ds3LineUpdate ds3LineUpdate = new Ds3LineUpdate(getDs3LinesArray(), bbe);
         results.add(ds3LineUpdate);
      }
      else if((m instanceof TdmLineModel)
                        && _ec1LinesList.remove(m))
      {
         Ec1LineUpdate ec1LineUpdate = new Ec1LineUpdate(getEc1LinesArray(), bbe);
         results.add(ec1LineUpdate);
      }
      return results;
   }

   public Pane getMaintenanceTab()
   {
      // Each tab getter builds a new pane from the current line snapshots.
      return new ComboCardMaintPane("Maintenance", this, _ds1Lines,
             getDs3LinesArray(), getEc1LinesArray());
   }

   public Pane getProvTab()
   {
      return new WbeProvPane("Provisioning", this, _ds1Lines,
             getDs3LinesArray(), getEc1LinesArray());
   }

   public Pane getPerformanceTab()
   {
      return new ComboCardPmPane("Performance", this, _ds1Lines,
                                 getDs3LinesArray(), getEc1LinesArray());
   }
   
   public void destroy()
   {
      // After this, the array getters return empty arrays and the DS1 lines are null, so panes
      // built later get no lines.
      _ds3LinesList.clear();
      _ec1LinesList.clear();
      _ds1Lines = null;
      super.destroy();
   }

   /**
    * The two line lists are the reference counts that addModel compares against to detect added
    * lines; _ds1Lines is set only in init and never changes on updates.
    */
   private ArrayList              _ds3LinesList;
   private ArrayList              _ec1LinesList;
   private BbeSlot                _bbeSlot;
   private Ds123LineModel[]       _ds1Lines;
}
