/*
 * Gives per-node access to LAPD terminations through the node's LAPD factory reference: a cached
 * list of terminations, an edit call and the minimum MTU. getInstance keeps one model per
 * NodeModelDelegate. init registers for ObjectLapdTermList events and then initialises the list.
 * update refreshes the list and notifies observers with CHANGED for update types 0, 1 and 2.
 * Remote failures during an edit are mapped to model exceptions.
 */
package sellatix.cms.model;

import sellatix.cms.idl.Common.ObjectType;
import sellatix.cms.idl.If.xConfigError;
import sellatix.cms.idl.OSI.LapdFactory;
import sellatix.cms.idl.OSI.sLapdTerm;
import sellatix.cms.idl.OSI.xLspSizeExceedsMtu;
import sellatix.cms.idl.OSI.xNoSuchLapdTerm;
import sellatix.cms.idl.SonetMedia.xInvalidDcc;
import sellatix.cms.model.event.ObjectMessageInfo;

import java.util.Observable;

import org.omg.CORBA.UserException;

public class LapdTermModel extends Model {

    private final int // model events
        CREATING = 1,
        EDITING = 2,
        DELETING = 3;

    private NodeModelDelegate nodeModel;
    private LapdList lapdList;
    private ManipulateLapd manipulateLapd;
    private MinMtu minMtu;
    private EventDispatcher dispatcher;

    private static ModelSingletonCollection lapdModelSingletons;
    
    /**
     * On the first call for a node, this creates and stores the model; later calls return the
     * stored model.
     */
    public static synchronized LapdTermModel getInstance(NodeModelDelegate nmd) {
        if (lapdModelSingletons == null)
            lapdModelSingletons = ModelSingletonCollection.getMSCInstanceByName("LapdModel");
            
        LapdTermModel model = (LapdTermModel) lapdModelSingletons.get(nmd);
        if (model == null) {
            model = new LapdTermModel(nmd);
            lapdModelSingletons.add(nmd, model);
        }
        return model;
    }

    private LapdTermModel(NodeModelDelegate nodeModel) {
        super(nodeModel.getChildDebug(LapdTermModel.class));
        this.nodeModel = nodeModel;

        lapdList = new LapdList(nodeModel, "LapdTermModel::lapdList");
        manipulateLapd = new ManipulateLapd(nodeModel, "LapdTermModel::manipulateLapd");
        minMtu = new MinMtu(nodeModel, "LapdTermModel::minMtu");
    }

    public INodeModel getNodeModel() {
        return getNodeModelDelegate();
    }
    
    public NodeModelDelegate getNodeModelDelegate() {
        return nodeModel;
    }

    /**
     * Looked up through the IOR repository on every call rather than kept in a field.
     */
    private LapdFactory getLapdRef() {
        return nodeModel.getIorRepository().getLAPDRef();
    }//getLapdRef

    /**
     * Call init0() from the superclass, add this object as an observer to the
     * dispatcher and initialize the LAPD list.
     */
    public void init() {
        super.init0();
        dispatcher = nodeModel.getDispatcher();
        if (dispatcher != null)
            dispatcher.addObserver(ObjectType.ObjectLapdTermList,
                                   1,
                                   this);
        lapdList.init();
    }//init

    /**
     * Does a linear search of getLapdList and returns the first termination whose ifIndex matches.
     * It returns null when none matches or when the list could not be read.
     */
    public sLapdTerm getLapdByIndex(int ifIndex) {
        sLapdTerm[] lapdArray = getLapdList();
        if (lapdArray == null) return null;
        for (int i = 0; i < lapdArray.length; i++) {
            if (lapdArray[i].ifIndex == ifIndex)
                return lapdArray[i];
        }//for i
        return null;
    }//getLapdByIndex

    /**
     * A remote UserException is logged and becomes null, which getLapdByIndex treats as no match.
     */
    public sLapdTerm[] getLapdList() {
        try {
            return (sLapdTerm[]) lapdList.get();
        } catch (UserException ex) {
            db.printStackTrace(ex);
            return null;
        }
    }//getLapdList

    /**
     * Falls back to 1500 when the remote read fails, so callers always get a number. The Short
     * comes from MinMtu.getValue.
     */
    public short getMinMTU() {
        try {
            return ((Short) minMtu.get()).shortValue();
        } catch (UserException ex) {
            db.printStackTrace(ex);
            return 1500;
        }
    }//getMinMTU

    /**
     * Four remote faults become model exceptions wrapping the original, and ConfigError gets a
     * fixed message. Any other UserException is only logged, and the method returns normally.
     */
    public void editLapdTerm(sLapdTerm lapd)
        throws NoSuchLAPDTerm, ConfigError, InvalidDcc, LspSizeExceedsMtu {
        try {
            manipulateLapd.set(lapd);
        } catch (xNoSuchLapdTerm ex) {
            throw new NoSuchLAPDTerm(ex);
        } catch (xConfigError ex) {
            throw new ConfigError("LAPD Configuration Error", ex);
        } catch (xInvalidDcc ex) {
            throw new InvalidDcc(ex);
        } catch (xLspSizeExceedsMtu ex) {
            throw new LspSizeExceedsMtu(ex);
        } catch (UserException ex) {
            db.printStackTrace(ex);
        }
    }//editLapdTerm

    /**
     * Deregisters only if init found a dispatcher, then disposes the list before the superclass.
     */
    public void dispose() {
        if (dispatcher != null)
            dispatcher.deleteObserver(ObjectType.ObjectLapdTermList,
                                      1,
                                      this);
        lapdList.dispose();
        super.dispose();
    }//dispose

    /**
     * Types 0, 1 and 2 share one path. Other types and non-CmsObservable sources are ignored.
     */
    public void update(Observable observable, Object obj) {
        if (observable instanceof CmsObservable) {
            switch (((ObjectMessageInfo) obj).getUpdateType()) {
                case 0:
                case 1:
                case 2:
                    lapdList.update();
                    setChanged();
                    notifyObservers(ModelUpdateType.CHANGED);
                    break;
            }//updateType switch
        }
    }//update (Observer)

    /**
     * Cached list of terminations, filled by getLapdTerms on the LAPD reference.
     */
    class LapdList extends CachedValue {
        public LapdList(NodeModelDelegate nodeModel, String name) {
            super(nodeModel, name);
        }

        protected Object getValue() throws UserException {
            return getLapdRef().getLapdTerms();
        }

        public Object outer() {return LapdTermModel.this;}
    }

    /**
     * Write-only accessor. It logs the ifIndex at info level, then has the LAPD reference edit the
     * termination.
     */
    class ManipulateLapd extends NonCachedValue {
        public ManipulateLapd(NodeModelDelegate nodeModel, String name) {
            super(nodeModel, name);
        }

        protected void setValue(Object val) throws UserException {
            LapdTermModel.this.db.info("Editing LAPD Term "+((sLapdTerm)val).ifIndex);
            getLapdRef().editLapdTerm((sLapdTerm) val);
        }

        public Object outer() {return LapdTermModel.this;}
    }

    /**
     * Read-only accessor that boxes the short from getMinMtu into a Short for the generic get.
     */
    class MinMtu extends NonCachedValue {
        public MinMtu(NodeModelDelegate nodeModel, String name) {
            super(nodeModel, name);
        }

        protected Object getValue() throws UserException {
            return new Short(getLapdRef().getMinMtu());
        }

        public Object outer() {return LapdTermModel.this;}
    }

}//LapdTermModel
