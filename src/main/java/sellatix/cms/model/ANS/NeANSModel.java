package sellatix.cms.model.ANS;

import sellatix.cms.idl.Common.ObjectType;
import sellatix.cms.idl.Node.General;
import sellatix.cms.idl.Optics.sRange;
import sellatix.cms.idl.Optics.xProvisioningError;
import sellatix.cms.idl.OpticsTopology.DwdmOpticalSetup;
import sellatix.cms.idl.OpticsTopology.eParamType;
import sellatix.cms.idl.OpticsTopology.sParameterInfo;
import sellatix.cms.idl.OpticsTopology.sParameterKey;
import sellatix.cms.idl.OpticsTopology.sParameterValue;
import sellatix.cms.idl.OpticsTopology.xNoSuchParameter;
import sellatix.cms.model.AnsParamModel;
import sellatix.cms.model.EMCProvisionError;
import sellatix.cms.model.EventDispatcher;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.Model;
import sellatix.cms.model.ModelUpdateType;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.NonCachedValue;
import sellatix.cms.model.event.ObjectMessageInfo;
import sellatix.util.SDebug;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Observable;
import java.util.Set;

import org.omg.CORBA.UserException;

/**
 *   Class to store all the data needed to provision ANS.
 * Class also passively observes ANSParamModels so it can update its state 
 * when the ANSParamModels change
 */
public class NeANSModel extends Model
{
    protected NodeModelDelegate nmd;
    
    private static final SDebug db = new SDebug("NeANSModel");
    
    private AnsParamList ansParamList = null;
    private ImportParameter importParameter = null;
    
    /**
     * Keys are strings built by mapParameterKey. Values are AnsParamModel instances that this
     * model observes.
     */
    private Map ansParamsMap; //Access to this must be synchronized
    private EventDispatcher dispatcher;
    /**
     * This guards against discovering the list twice if init is called again. It is cleared on
     * dispose.
     */
    private boolean isAnsParamsMapinit = false;

    // this class is used to fetch and set the list of ANS params
    class AnsParamList extends NonCachedValue {
    	
    	/**
    	 * Default constructor
    	 * @param nmd The node model delegate
    	 * @param description The description of this NonCachedValue
    	*/
        public AnsParamList(NodeModelDelegate nmd, String description) {
            super(nmd, description);
        }

        /**
         *  Returns an array of ANS sParameterInfo structs (one for each provisionable parameter for this node)
         *@return	An array of sParameterInfo structs
         */
	    protected Object getValue() throws UserException {
	        return getDwdmOpticalSetupRef().getParamList();
	    }

        /**
         *  Sets an array of ANS sParameterInfo structs (one for each provisionable parameter for this node)
         *@param	The sParameter array that is to be set
         */
	    protected void setValue(Object value) throws UserException {
	        getDwdmOpticalSetupRef().setParamList((sParameterInfo[]) value);
	    }
	    
        /**
         *  Returns the enclosing NeANSModel
         *@return  The outer
         */
	    public Object outer() {
	        return NeANSModel.this;
	    }
    }
    
class ImportParameter extends NonCachedValue {
	
		/**
    	 * Default constructor
    	 * @param nmd The node model delegate
    	 * @param description The description of this NonCachedValue
    	*/
        public ImportParameter(NodeModelDelegate nmd, String description) {
            super(nmd, description);
        }
	    
        /**
         *  Imports a single sParameterInfo into the node
         *@param	sparameter info the struct to be set
         */
	    protected void setValue(Object value) throws UserException {
	        getDwdmOpticalSetupRef().importParameter((sParameterInfo)value);
	    }
	    
        /**
         *  Returns the enclosing NeANSModel
         *@return  The outer
         */
	    public Object outer() {
	        return NeANSModel.this;
	    }
    }
	
    
    /**
     *  Returns an array of AnsParam Models to all provisionable parameters
     *@return The array of ANSParamModels
     */
    public AnsParamModel[] getAnsParamList() {
    	// The snapshot is taken under the lock, so the returned array is not affected by later
    	// changes to the map.
    	AnsParamModel[] rc;
    	synchronized (ansParamsMap) {
    		rc = (AnsParamModel[])ansParamsMap.values().toArray(new AnsParamModel[0]);
    	}
    	return rc;
    }
    
    public AnsParamModel[] getAnsParamsByType(eParamType type) {
    	ArrayList myArrayList = new ArrayList();
    	AnsParamModel[] retval = null;
    	synchronized (ansParamsMap) {
    		AnsParamModel ansparam = null;
    		eParamType mytype = null;
    		Iterator i = ansParamsMap.values().iterator();
    		while (i.hasNext()) {
    			ansparam = (AnsParamModel)(i.next());
    			mytype = ansparam.getParamKey().type;
    			// Enum types are compared by reference identity.
    			if (mytype == type) {
    				myArrayList.add(ansparam);
    			}
    		}
   		
    		retval = (AnsParamModel[])myArrayList.toArray(new AnsParamModel[0]);	    	
    	}
    		return retval;
    	}
    
    private void printKey(String callStr, sParameterKey key) {
    	db.println("--------------------------------------------------");
    	db.println("call:" + callStr);
    	String keyStr = "sParameterKey= [";
    	keyStr += mapParameterKey(key);
    	keyStr += "]";
    	db.println(keyStr);
    }
    
    private void printVal(int val) {
    	String valStr = "val=";
    	valStr += (new Integer(val)).toString();
    	db.println(valStr);
    }
    
    /**
     * Value is parsed with Integer.decode, so hex such as "0x1F" is accepted. Bad text throws
     * NumberFormatException to the caller. The range sent is fixed at -300..500.
     */
    public void importParameter(sParameterKey key, String Value) {
    	sRange minmax = new sRange(-300, 500);
    	
    	int iVal = (Integer.decode(Value)).intValue();
    	sParameterValue imval = new sParameterValue(false, iVal, minmax);
    	
    	sParameterInfo sPI = new sParameterInfo(0, key, imval);
    	
    	if (db.on) {
    		printKey("importParameter", key);
    		printVal(imval.currentValue);
    	}
    	
    	// Device errors from the import reach the caller as an unchecked exception.
    	try {
    		importParameter.set(sPI);    		
    	} catch (UserException ueex) {
    		throw new RuntimeException(ueex);
    	} 
    }
    
    /**
     * This leaves out dwdmIO, while mapParameterKey includes it. Two keys that differ only in
     * dwdmIO are equal here but map to different entries.
     */
    private boolean keyEquals(sParameterKey k1,
                      sParameterKey k2) {
       return (
       (k1.side.value() == k2.side.value()) &&
       (k1.cat.value() == k2.cat.value()) &&
       (k1.type.value() == k2.type.value()) &&
       (k1.spectrum.value() == k2.spectrum.value()) &&
       (k1.spectrumIndex == k2.spectrumIndex)
       );
    }
    
    /**
     *  SetParam takes the sParamterKey and sets the param to its value
     *@param key   The sParameter key
     *@param value  The new value for the ANS param
     */
    public void setParam(Object key, int value) throws EMCProvisionError {
    	AnsParamModel theParam;
    	String keyStr;
    	
    	
    	// Keys that are not sParameterKey are ignored without any error.
    	if (key instanceof sParameterKey) {
    		sParameterKey mykey = (sParameterKey)key;
    		if (db.on()) {
    			printKey("setParam", mykey);
    			printVal(value);
    		}
    		synchronized (ansParamsMap) {
    			keyStr = mapParameterKey((sParameterKey)key);
    			// A key that is not in the map is reported as a provisioning error.
    			theParam = (AnsParamModel)ansParamsMap.get(keyStr);
    			if (theParam == null)
    				throw new EMCProvisionError(new xProvisioningError());
    			try {
    				theParam.setParamValue(value);
    				if (db.on())
    					db.println("set param completed");
    			} catch(xNoSuchParameter ueex) {
    		        	  db.println("set param exception NoSuchParameter");	
    			} catch (xProvisioningError exc) {
    				// Only provisioning errors reach the caller. A missing parameter and other
    				// user exceptions are only logged.
    				throw new EMCProvisionError(exc);
    			} catch (UserException ueex) {
    		        	  db.println("set param exception UserException");					
    		}
    		}
    	}
	} 

    /**
     * The lock is released on return. Callers that use the returned map must synchronize on it
     * themselves.
     */
    public Map getAnsParamMap() {
    	synchronized (ansParamsMap) {
    		return ansParamsMap;
    	}
    }
    
     /*
     *  Returns the DwdmOpticalSetup reference from the IOR repository.
     *@return  The DwdmOpticalSetup reference
     */
    private DwdmOpticalSetup getDwdmOpticalSetupRef() {
        return nmd.getIorRepository().getDwdmOpticalSetupRef();
    }
    
    public void deleteParamByRef(AnsParamModel rmm) {
    	synchronized (ansParamsMap) {
    	rmm.deleteObserver(this);
    	ansParamsMap.remove(mapParameterKey(rmm.getParamInfo().key));
    	}
    	
    }
    
    /**
     * The dispatcher observers are registered before discovery, so structure events during
     * discovery still reach update.
     */
    private void initAnsParams()
    {
	    dispatcher = nmd.getDispatcher();
	    if (dispatcher != null)
	    {
   		 	dispatcher.addObserver(
                    ObjectType.ObjectDwdmOpticalParamList, 0, this);
   		 	dispatcher.addObserver(
                    ObjectType.ObjectDwdmOpticalSetup, this);
            }

    	// The initialized flag is set even if discovery fails, and the check runs under the map
    	// lock.
    	synchronized(ansParamsMap) {
    		if (!isAnsParamsMapinit) 
    			discoverAnsParamList(ansParamsMap,true);
    		isAnsParamsMapinit = true;
    	}

    }

    
    private void disposeAnsParams() 
    {
        
        // Observers are removed before the models are destroyed, so no updates arrive for models
        // that are half torn down.
        if (dispatcher != null)
        {
            dispatcher.deleteObserver(
                ObjectType.ObjectDwdmOpticalParamList, 0, this);
            dispatcher.deleteObserver(
                ObjectType.ObjectDwdmOpticalSetup, this);
            dispatcher = null;
        }

    	synchronized (ansParamsMap) {
    		AnsParamModel rmm;
            for (Iterator i = ansParamsMap.values().iterator(); i.hasNext();)
    		{
    			rmm = (AnsParamModel)i.next();
    			rmm.deleteObserver(this);
    			rmm.destroy();
    		}
    		ansParamsMap.clear();
    		isAnsParamsMapinit = false;
    	}
	}
    
	/**
	 * The device list is fetched outside the lock. If the fetch fails, the comparison map keeps
	 * the current entries and nothing new is added.
	 */
	private void discoverAnsParamList(Map ansParamsMap, boolean bInit) {
	    sParameterInfo[] sPis=null;
	    try {
	    	sPis = (sParameterInfo[])ansParamList.get();
	    } catch (xNoSuchParameter ueex) {
	    } catch (UserException ueex) {
	    }
	    if (sPis == null) {
	    	db.println("discoverAnsParamList: fetching the parameter list failed");
	    	if (!bInit)
	    		ansParamsMap.putAll(NeANSModel.this.ansParamsMap);
	    	return;
	    }
	    AnsParamModel rmm;
	    synchronized(ansParamsMap) {
	    	for (int i = 0; i < sPis.length; ++i){ 
	    		if (db.on()){db.print(i + ") "); 
	    		printKey("discoverAnsParamList", sPis[i].key); 
	    		printVal(sPis[i].value.currentValue);}
	    		// bInit is false when building the temporary map for comparison. Only models that
	    		// turn out to be new are initialized later, by updateParamsStructure.
	    		rmm = new AnsParamModel(nmd, sPis[i]);
	    		if (bInit) 
	    			rmm.init();
	    		rmm.addObserver(this);
	    		ansParamsMap.put(mapParameterKey(sPis[i].key), rmm);
	    	}
		}
	}
    
	/**
	 * This builds a key of the form "side-dwdmIO-cat-type-spectrum-index", for example
	 * "0-1-2-3-0-5".
	 */
	private String mapParameterKey(sParameterKey key) {
		StringBuffer buf = new StringBuffer(20);
		
		buf.append(key.side.value());
		buf.append("-");
		buf.append(key.dwdmIO.value());
		buf.append("-");
		buf.append(key.cat.value());
		buf.append("-");
		buf.append(key.type.value());
		buf.append("-");
		buf.append(key.spectrum.value());
		buf.append("-");
		buf.append(key.spectrumIndex);
		
		return buf.toString();
	}
	
	private void updateParamsLocal() {
		setChanged();
		notifyObservers(ModelUpdateType.CHANGED);
	}
    
    private void updateLocalStructure() {
        if (db.on) db.println("Sending UpdateStructure");
    	updateParamsStructure();
    	setChanged();
    	notifyObservers(ModelUpdateType.ADDED);
    }
    
    private boolean updateParamsStructure() {
    	Map tmpAnsParamsMap = new HashMap();
    	boolean retVal = false;
    	synchronized (ansParamsMap) {
    		Collection add_objs;
    		Collection del_objs;
    		
    	    //Check to see if any ansParams have been added or deleted
    	    discoverAnsParamList(tmpAnsParamsMap, false);
    	    add_objs = getAddedObjects(ansParamsMap.keySet(), tmpAnsParamsMap.keySet());
    	    //Instantiate if shows up
    		for (Iterator i = add_objs.iterator(); i.hasNext();) {
    			Object key = i.next();
    			AnsParamModel  rmm = (AnsParamModel)tmpAnsParamsMap.get(key);
    			rmm.init();
    			ansParamsMap.put(key, rmm);
    			retVal = true;
    		}    
    		    
    		// The deleted set is computed after the additions, so newly added keys are counted in
    		// both sets and nothing extra is removed.
    		del_objs = getDeletedObjects(ansParamsMap.keySet(), tmpAnsParamsMap.keySet());
    		//Destroy if extra shows up
    		for (Iterator i = del_objs.iterator(); i.hasNext();) {
    			Object key = i.next();
    			AnsParamModel rmm = (AnsParamModel)ansParamsMap.get(key);
    			ansParamsMap.remove(key);
    			rmm.deleteObserver(this);
    			rmm.destroy();
    			retVal = true;
    		}
    	}
    	return retVal;
    }    	

	private Collection getAddedObjects(final Set first, final Set second) {
		return getUpdateObjects(first, second, true);
	}
	
	private Collection getDeletedObjects(final Set first, final Set second) {
		return getUpdateObjects(first, second, false);
	}

	// added: keys only in smaller; deleted: keys only in larger
	private Collection getUpdateObjects(final Set larger, final Set smaller, final boolean does_add) {
		Collection ret_obj = null;
		Set minuend;
		Set subtractAgent;
		if (does_add) {
			minuend = new HashSet(smaller);
			subtractAgent = larger;
		} else {
			minuend = new HashSet(larger);
			subtractAgent = smaller;
		}		
		minuend.removeAll(subtractAgent);
		ret_obj = minuend;
		return ret_obj;
	}
	
    public NeANSModel(NodeModelDelegate nmd) {
        super(db);
        this.nmd = nmd;
        ansParamsMap = new HashMap();
        ansParamList = new AnsParamList(this.nmd, "NeANSModel::ansParamList");
        importParameter = new ImportParameter(this.nmd, "NeANSModel:importParameter");
    }
    
    /**
     * init0 runs before initAnsParams, which needs nmd's dispatcher and IOR repository.
     */
    public void init() {
        db.info("Initing NeANSManager " + this.toString());
        super.init0();   
        initAnsParams();
    }

    /**
    * Delete this object by disposing it.
    */
    public void delete()
    {
        db.info("Deleting NeANSModel " + this.toString());
        // Remove all observers 
        dispose();
    }

    public void destroy()
    {
        db.info("Destroying NeANSModel " + this.toString());
        super.destroy();
    }
    
    /**
    * This should only be used by delete, NEVER call directly!!!
    */
    public void dispose()
    {
        db.info("Disposing NeANSModel " + this.toString());
        disposeAnsParams();
	super.dispose();
    }  
   
    /**
     *  Gets the INodeModel delegate
     *@return  The node model delegate
     */
    public INodeModel getNodeModel() {
    	return nmd;
    }
    
    public void updateLocal() {
    	updateParamsLocal();
    }
	
    /**
     *   Updates this object when either the dispatcher reports a structural
     * change to the parameter list, or one of its AnsParamModel children changes.
     *@param  observable   Which this model is observing, either the dispatcher or one of its AnsParamModel
     *	children objects
     * @param  o   Whatever the child is telling the parent about
     */
    public void update(Observable observable, Object o) {
    	if (db.on) db.println("AnsParamModel::update");
	    if(!(observable instanceof AnsParamModel)) {
		    // Update types 1 and 2 from the dispatcher trigger a rebuild of the structure. Any
		    // other type is ignored. The argument must be an ObjectMessageInfo.
		    switch (((ObjectMessageInfo)o).getUpdateType()) {
		    	case 1:
		    	case 2:
		    		if (db.on) db.println("Making structural changes.");
		    		updateLocalStructure();
		    		break;
		    	default:
		    		break;
		    }
	    } else if (observable instanceof AnsParamModel) {
	        if (db.on) db.println("update(): from AnsParamModel.");
	    	updateLocal();
	    } else {
	    	if (db.on) db.println("update(): Observable = " + observable + ", arg = " + o);
	    	return;
	    }
    }


    /**
     *  Gets the Node General reference from the IOR repository
     *@return  The lower level General reference
     */
    private General getNodeRef(){
        return nmd.getIorRepository().getNodeRef();
    }

    /**
     *  Gets the If General reference from the IOR repository
     *@return  The lower level If General reference
     */
    private sellatix.cms.idl.If.General getIfRef(){
        return nmd.getIorRepository().getIfRef();
    }

}
