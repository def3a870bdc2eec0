/*
 * Keeps one manager per NodeModelDelegate and uses it to ask modules for interface initialization
 * when interface events arrive. getInstance looks the manager up in a named SingletonCollection
 * keyed by the delegate, creating and storing one on first request. init registers it with the
 * delegate's EventDispatcher for ObjectInterface events, and update reacts to each
 * ObjectMessageInfo. It finds the entity model at the message's module index and, only in CTM
 * mode, has that module model send an init-needed notification while its interfaces are
 * uninitialized. dispose unregisters from the dispatcher, and destroy also drops the collection
 * entry.
 */
package sellatix.cms.model.event;

import sellatix.cms.idl.Common.ObjectType;
import sellatix.cms.model.AbstractCmsNoSuchEntityException;
import sellatix.cms.model.CTCUserException;
import sellatix.cms.model.CmsObservable;
import sellatix.cms.model.EntityModel;
import sellatix.cms.model.EventDispatcher;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.SingletonCollection;
import sellatix.util.SDebug;

import java.lang.ref.WeakReference;
import java.util.Observable;
import java.util.Observer;

public class InterfaceUpdateManager extends CmsObservable implements Observer {
    
    /**
     * Holds the delegate weakly, so this manager alone does not keep it reachable; update, init
     * and destroy read it back through get().
     */
    private WeakReference nmd;
    private SDebug db;
    private String name;

    /**
     * Shared by every delegate's manager; it is fetched by name on the first getInstance call and
     * keyed by the delegate.
     */
    private  static SingletonCollection interfaceUpdateManagerSingletons;
 
    /**
     * Dispatcher this manager is registered with; null means not registered, which lets init and
     * dispose skip repeat calls.
     */
    private EventDispatcher _dispatcher;

   
    /**
     * Static synchronized, so the look-up-then-add sequence for a delegate cannot interleave with
     * another getInstance call. A new manager receives no events until its caller runs init.
     */
    public static synchronized InterfaceUpdateManager getInstance(NodeModelDelegate nmd)
                                                        throws CTCUserException {
        InterfaceUpdateManager  interfaceUpdateMgr = null;
        if (interfaceUpdateManagerSingletons == null) {
            interfaceUpdateManagerSingletons  = SingletonCollection.getSCInstanceByName("InterfaceUpdateManager");
        }
        interfaceUpdateMgr = (InterfaceUpdateManager) interfaceUpdateManagerSingletons.get(nmd);
    
        if (interfaceUpdateMgr == null) {
            interfaceUpdateMgr = new InterfaceUpdateManager(nmd); 
            // Stored before returning, so later calls with the same delegate get this same object.
            interfaceUpdateManagerSingletons.add(nmd, interfaceUpdateMgr);
        }
                
        return interfaceUpdateMgr;
    }

    
    /**
     * Observer callback from the dispatcher. Messages that are not ObjectMessageInfo are ignored;
     * of the message fields, only the module index drives the lookup, and the rest are only
     * logged.
     */
    public void update(Observable from, Object message) {
        if (db.on()) {
            db.println("Received an update From="+from.getClass().getName());
        }

       if (message instanceof ObjectMessageInfo) {
       
       int theObjectType = ((ObjectMessageInfo) message).getObjectType();      
       int theUpdateType =  ((ObjectMessageInfo) message).getUpdateType();
       int theIndex =   ((ObjectMessageInfo) message).getIndex();
       int theModuleIndex =   ((ObjectMessageInfo) message).getModuleIndex();
       EntityModel module = null;      
       ModuleModel moduleModel = null;
       NodeModelDelegate nmd = null;
       boolean isCTM = false;
      
       if (db.on()) {
            db.println("Message From objectType= " +theObjectType+", updateType= "+ theUpdateType+
                                    ", index= " +theIndex +", moduleIndex= "+theModuleIndex);
       }
        try {
            nmd = (NodeModelDelegate) this.nmd.get();
            isCTM = nmd.isCtcInCtmMode();
            // Find module               
            module = (EntityModel)nmd.getEntityTableModel().getEntityModelByIndex(theModuleIndex);
            moduleModel = (ModuleModel)(module.getModuleModel());                        
        } catch (AbstractCmsNoSuchEntityException e) {
            if (db.on()) {
                db.println("AbstractCmsNoSuchEntityException "+e);
                if (module == null) {
                    db.println("EntityModel Not found for moduleIndex= "+theModuleIndex);
                }
                if (moduleModel == null) {
                    db.println("ModuleModel Not found for moduleIndex= "+theModuleIndex);
                }
                db.printStackTrace(e);                   
            }       
            // Forcing null here makes the CTM branch below send nothing for a module that could
            // not be resolved.
            moduleModel = null;
        }
        if (isCTM) {
            if (db.on()) {db.println("CTM mode is ture");}
            if (moduleModel != null) {
                // The notification goes out only while the module's interfaces are uninitialized;
                // an initialized module is just logged.
                if (!moduleModel.areInterfacesInited()) {
                    if (db.on()) {
                        db.println("The module model for slot "+moduleModel.getSlot()+", is NOT initialized");      
                        db.println("Calling sendNotificaton.");
                    }
                    moduleModel.sendInitNeededNotification();
                } else {
                    if (db.on()) db.println("The module in slot "+ moduleModel.getSlot() +" is initialized");
                }
            } 
        } else {
            if (db.on()) {db.println("Init Needed Notification was NOT set, Not in CTM mode.");}
        }        
      } 
    }
    
    /**
     * Private, so instances come only from getInstance; a null delegate is rejected before
     * anything is stored, and the debug channel comes from the delegate.
     */
    private InterfaceUpdateManager(NodeModelDelegate nmd) throws CTCUserException{
        
        if (nmd == null )  {
            throw new CTCUserException("NodeModelDelegate is NULL");               
        }
        
        this.nmd = new WeakReference(nmd);
        _dispatcher = null;
        db = nmd.getChildDebug(InterfaceUpdateManager.class);
    }

    /**
     * The first call fetches the delegate's dispatcher and subscribes to ObjectInterface events;
     * later calls do nothing while still registered.
     */
    public void init() {
        // remember the Event Dispatcher so this object can also be
        // removed from it on dispose
        if (_dispatcher == null) {
            NodeModelDelegate nmd = (NodeModelDelegate) this.nmd.get();
            EventDispatcher dispatcher = nmd.getDispatcher();
            _dispatcher = dispatcher;           
            _dispatcher.addObserver(ObjectType.ObjectInterface, this);
            
        }
    }

    /**
     * Does nothing if init never ran or dispose already ran; clearing the field allows a later
     * init to register again.
     */
    public void dispose() {
        if (_dispatcher !=  null) {
            _dispatcher.deleteObserver(ObjectType.ObjectInterface, this);
            _dispatcher = null;
            
        }
    }

     /**
      * Removes the mapping for this delegate, so the next getInstance builds a fresh manager, then
      * unregisters from the dispatcher.
      */
     public void destroy() {
        if (interfaceUpdateManagerSingletons != null) {
                interfaceUpdateManagerSingletons.remove(nmd.get());
        }
        
        dispose();
    }
        
};
