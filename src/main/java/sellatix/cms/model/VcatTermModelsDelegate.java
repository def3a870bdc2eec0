/*
 * Creates SONET virtual-concatenation terminators on one node and keeps their models, with
 * high-order (STS) terminators in one map and low-order (VT) terminators in another. The create
 * and available-entity methods pack their arguments into an Object[]. They pass it to an inner
 * NonCachedValue helper, whose getValue unpacks it in the same order and calls the node's remote
 * SonetFactory. The create methods turn the factory's x-prefixed IDL exceptions into this layer's
 * exceptions and add the new terminator to the matching map. After init, the maps' change
 * notifications are passed on to this object's observers; dispose and destroy undo that. The VT
 * map exists only when the node's platform does not suppress the VT interface.
 */
package sellatix.cms.model;

import sellatix.cms.idl.Circuits.sCircuitId;
import sellatix.cms.idl.Circuits.xInvalidCircuitName;
import sellatix.cms.idl.Equipment.xNoSuchEquipment;
import sellatix.cms.idl.SonetMedia.eVtPathWidth;
import sellatix.cms.idl.SonetTopology.SonetFactory;
import sellatix.cms.idl.SonetTopology.StsVcatTerm;
import sellatix.cms.idl.SonetTopology.VtVcatTerm;
import sellatix.cms.idl.SonetTopology.sVcatTermAttributes;
import sellatix.cms.idl.SonetTopology.xAsymVcatNotSupported;
import sellatix.cms.idl.SonetTopology.xBusy;
import sellatix.cms.idl.SonetTopology.xCcatCircuitsExistsOnPort;
import sellatix.cms.idl.SonetTopology.xInvalidNumOfMembers;
import sellatix.cms.idl.SonetTopology.xInvalidVcatMode;
import sellatix.cms.idl.SonetTopology.xPathWidthNotsupported;
import sellatix.cms.idl.SonetTopology.xUniDirVcatNotSupported;
import sellatix.cms.idl.SonetTopology.xVcatExists;
import sellatix.cms.idl.SonetTopology.xVcatNotSupported;
import sellatix.util.SDebug;

import java.util.ArrayList;
import java.util.Observable;

import org.omg.CORBA.UserException;

public class VcatTermModelsDelegate extends sellatix.cms.model.Model implements IVcatTermModels  {

	/**
	 * Key the nested debug channel is registered under.
	 */
	private static final String VCATS_DEBUG_KEY = "VcatTermModels";
   
	/**
	 * Debug channel whose two dump methods print the contents of the STS and VT terminator maps.
	 */
	public class VcatTermsDebug extends SDebug {
	
	public VcatTermsDebug(SDebug parent) { super(parent, VCATS_DEBUG_KEY); }
	public final void dumpStsVcats() { hoVcatTerms.printVcatTermsMapString(this); }
	public final void dumpVtVcats() { loVcatTerms.printVcatTermsMapString(this); }
	}

   /**
    * Owning node; the constructor sets it, destroy clears it, and the inner helpers read it when
    * they are built.
    */
   protected NodeModelDelegate node = null;
   
   AvailEntitiesForStsVcat availEntitiesForStsVcat = null;
   
   AvailEntitiesForVtVcat availEntitiesForVtVcat = null;
   
   CreateVtVcatTerm createVtVcat = null;
   
   CreateStsVcatTerm createStsVcat = null;
   
   /**
    * STS terminator map, always built by the constructor.
    */
   HoVcatTermsMap hoVcatTerms;
   
   /**
    * VT terminator map; stays null when the platform suppresses the VT interface, so code that
    * touches it must check the same platform flag or test for null.
    */
   LoVcatTermsMap loVcatTerms;

	//init the singleton collection
	private static ModelSingletonCollection vcatTermModelsDelegateSingletons;
	/** Returns the instance for the given node, creating it on first use. */
	public static synchronized VcatTermModelsDelegate getInstance(NodeModelDelegate node ) {

		// The named collection is looked up lazily on the first call; the method is synchronized,
		// so two threads cannot both build an instance for the same node.
		if (vcatTermModelsDelegateSingletons == null) {
			vcatTermModelsDelegateSingletons =
				ModelSingletonCollection.getMSCInstanceByName("VcatTermModelsDelegate");
		}

		// Instances are keyed by node: the first call for a node creates and registers one, and
		// later calls return that same object.
		VcatTermModelsDelegate m =
			(VcatTermModelsDelegate) vcatTermModelsDelegateSingletons.get(node);
		if (m == null) {
			m = new VcatTermModelsDelegate(node);
			vcatTermModelsDelegateSingletons.add(node, m);
		}
		return m;
	}

   /** Constructor; instances are obtained through getInstance. */
   private VcatTermModelsDelegate(NodeModelDelegate nodeModel) {
   	 super(null);
   	 this.node = nodeModel;
     this.index = 0;
		
     // A debug channel is made only if none is set yet, and it is parented to the node's channel
     // so it follows that channel's settings.
     if (db == null) db = new VcatTermsDebug(node.db);

     // These helpers pass the outer node field to their superclass, so they must be built after
     // node is assigned above.
     availEntitiesForStsVcat = new AvailEntitiesForStsVcat("VcatTermModels.availEntitiesForStsVcat");
     availEntitiesForVtVcat = new AvailEntitiesForVtVcat("VcatTermModels.availEntitiesForVtsPath");
     createVtVcat = new CreateVtVcatTerm("VcatTermModels.createVtVcat");
     createStsVcat = new CreateStsVcatTerm("VcatTermModels.createStsVcat");
                        
     // The VT map is built only when the platform does not suppress the VT interface; init and
     // dispose ask the same question before touching it.
     if (!nodeModel.getPlatform().suppressVtIface())
     	loVcatTerms = new LoVcatTermsMap(this);
     hoVcatTerms = new HoVcatTermsMap(this);
   }

   /**
    * Must run after construction and before callers rely on change events. The maps are
    * initialized before this object registers as their observer, so any notifications they send
    * during their own init are not relayed.
    */
   public void init() {
   	if (db.on())db.println("VcatTermModels: init entry");
      super.init0();
      
      if (!node.getPlatform().suppressVtIface())
      	loVcatTerms.init();
      hoVcatTerms.init();

      if (!node.getPlatform().suppressVtIface())
      	loVcatTerms.addObserver(this);
      hoVcatTerms.addObserver(this);

      // setChanged is required, because Observable.notifyObservers does nothing unless the changed
      // flag is set.
      setChanged();
      notifyObservers(ModelUpdateType.ADDED);
      if (db.on())db.println(node.dbName()+"init() exit");
   }

   public INodeModel getNodeModel() {return node;}
   
	/**
	 * Overload without a connection name; it always throws, so callers must use the connName
	 * variant.
	 */
	public ILoVcatTermModel createLoVcatTerm(final ICircuitId terminator, final int portIndex, IVcatTermAttributes vcatTermAttributes, int pathWidth) throws Busy, VcatExists, NoSuchEquipment, CcatCircuitsExistsOnPort, InvalidNumOfMembers, InvalidVcatMode, VcatNotSupported, AsymVcatNotSupported, PathWidthNotsupported, UniDirVcatNotSupported {
		throw new DeprecatedMethodCalled("Deprecated method called; use connName");
	}
	
   /** Creates a VT VCAT terminator on the node and returns its model. */
   public ILoVcatTermModel createLoVcatTerm(final ICircuitId terminator, final int portIndex, IVcatTermAttributes vcatTermAttributes, int pathWidth, String connName) throws Busy, VcatExists, NoSuchEquipment, CcatCircuitsExistsOnPort, InvalidNumOfMembers, InvalidVcatMode, VcatNotSupported, AsymVcatNotSupported, PathWidthNotsupported, UniDirVcatNotSupported, InvalidCircuitName {	
		if (db.on())db.println("createLoVcatTerm for " + terminator);
		try {
			// The five slots must keep the order that CreateVtVcatTerm.getValue casts them in:
			// circuit id, boxed port index, attributes, VT path width enum, connection name.
			Object[] vtParams = new Object[5];
			vtParams[0] = CircuitIdFactory.getCircuitId(terminator);
			vtParams[1] = new Integer(portIndex);
			vtParams[2] = VcatTermAttributesFactory.getVcatTermAttributes(vcatTermAttributes);
			// The int width is converted to the IDL enum here, before the remote call.
			vtParams[3] = eVtPathWidth.from_int(pathWidth);
			vtParams[4] = connName;
			VtVcatTerm o = (VtVcatTerm) createVtVcat.get(vtParams);
			// The created terminator is put into the VT map, and the model the map builds is
			// returned.
			return add(o, portIndex);
		}
		catch(xBusy e) { 
			if (db.on()){
				db.println ("Exception received: " + e);
				db.printStackTrace(e);
			}
			throw new Busy(e);
		}
		catch(xVcatExists e) {
            if (db.on()){
				db.println ("Exception received: " + e);
				db.printStackTrace(e);
			}
			throw new VcatExists(e);
		}
		catch(xNoSuchEquipment e) {
            if (db.on()){
				db.println ("Exception received: " + e);
				db.printStackTrace(e);
			}
			throw new NoSuchEquipment(e); 
		}
		catch(xAsymVcatNotSupported e) {
            if (db.on()){
				db.println ("Exception received: " + e);
				db.printStackTrace(e);
			}
			throw new AsymVcatNotSupported(e); 
		}
		catch(xInvalidVcatMode e) {
            if (db.on()){
				db.println ("Exception received: " + e);
				db.printStackTrace(e);
			}
			throw new InvalidVcatMode(e); 
		}
		catch(xPathWidthNotsupported e) {
            if (db.on()){
				db.println ("Exception received: " + e);
				db.printStackTrace(e);
			}
			throw new PathWidthNotsupported(e); 
		}
		catch(xCcatCircuitsExistsOnPort e) {
            if (db.on()){
				db.println ("Exception received: " + e);
				db.printStackTrace(e);
			}
			throw new CcatCircuitsExistsOnPort(e); 
		}
		catch(xInvalidNumOfMembers e) {
            if (db.on()){
				db.println ("Exception received: " + e);
				db.printStackTrace(e);
			}
			throw new InvalidNumOfMembers(e); 
		}
		catch(xVcatNotSupported e) {
            if (db.on()){
				db.println ("Exception received: " + e);
				db.printStackTrace(e);
			}
			throw new VcatNotSupported(e); 
		}
		catch(xUniDirVcatNotSupported e) {
            if (db.on()){
				db.println ("Exception received: " + e);
				db.printStackTrace(e);
			}
			throw new UniDirVcatNotSupported(e); 
		}
		catch(xInvalidCircuitName e) {
		    if (db.on()){
			    db.println ("Exception received: " + e);
			    db.printStackTrace(e);
		    }
        	throw new InvalidCircuitName(e);
		}
		catch(UserException e) {
			if (db.on()) db.println ("Exception received: " + e);
			db.printStackTrace(e);
			return null;
		}
	}
		
	/**
	 * Overload without a connection name; it always throws, so callers must use the connName
	 * variant.
	 */
	public IHoVcatTermModel createHoVcatTerm(final ICircuitId terminator, final int portIndex, IVcatTermAttributes vcatTermAttributes, short pathWidth) throws Busy, VcatExists, NoSuchEquipment, CcatCircuitsExistsOnPort, InvalidNumOfMembers, InvalidVcatMode, VcatNotSupported, AsymVcatNotSupported, PathWidthNotsupported, UniDirVcatNotSupported {
		throw new DeprecatedMethodCalled("Deprecated method called; use connName");
	}	
   /** Creates an STS VCAT terminator on the node and returns its model. */
    public IHoVcatTermModel createHoVcatTerm(final ICircuitId terminator, final int portIndex, IVcatTermAttributes vcatTermAttributes, short pathWidth, String connName) throws Busy, VcatExists, NoSuchEquipment, CcatCircuitsExistsOnPort, InvalidNumOfMembers, InvalidVcatMode, VcatNotSupported, AsymVcatNotSupported, PathWidthNotsupported, UniDirVcatNotSupported, InvalidCircuitName {
    	if (db.on())db.println("createHoVcatTerm for " + terminator);
		try {
			// Same slot order as the VT case, except that the path width is a boxed Short rather
			// than an enum, matching the casts in CreateStsVcatTerm.getValue.
			Object[] stsParams = new Object[5];
			stsParams[0] = CircuitIdFactory.getCircuitId(terminator);
			stsParams[1] = new Integer(portIndex);
			stsParams[2] = VcatTermAttributesFactory.getVcatTermAttributes(vcatTermAttributes);
			stsParams[3] = new Short(pathWidth);
			stsParams[4] = connName;
			StsVcatTerm o = (StsVcatTerm) createStsVcat.get(stsParams);
			// The created terminator is put into the STS map, and the model the map builds is
			// returned.
			return add(o, portIndex);
		}
		catch(xBusy e) { 
			if (db.on()){
				db.println ("Exception received: " + e);
				db.printStackTrace(e);
			}
			throw new Busy(e);
		}
		catch(xVcatExists e) {
            if (db.on()){
				db.println ("Exception received: " + e);
				db.printStackTrace(e);
			}
			throw new VcatExists(e);
		}
		catch(xNoSuchEquipment e) {
            if (db.on()){
				db.println ("Exception received: " + e);
				db.printStackTrace(e);
			}
			throw new NoSuchEquipment(e); 
		}
		catch(xAsymVcatNotSupported e) {
            if (db.on()){
				db.println ("Exception received: " + e);
				db.printStackTrace(e);
			}
			throw new AsymVcatNotSupported(e); 
		}
		catch(xInvalidVcatMode e) {
            if (db.on()){
				db.println ("Exception received: " + e);
				db.printStackTrace(e);
			}
			throw new InvalidVcatMode(e); 
		}
		catch(xPathWidthNotsupported e) {
            if (db.on()){
				db.println ("Exception received: " + e);
				db.printStackTrace(e);
			}
			throw new PathWidthNotsupported(e); 
		}
		catch(xCcatCircuitsExistsOnPort e) {
            if (db.on()){
				db.println ("Exception received: " + e);
				db.printStackTrace(e);
			}
			throw new CcatCircuitsExistsOnPort(e); 
		}
		catch(xInvalidNumOfMembers e) {
            if (db.on()){
				db.println ("Exception received: " + e);
				db.printStackTrace(e);
			}
			throw new InvalidNumOfMembers(e); 
		}
		catch(xVcatNotSupported e) {
            if (db.on()){
				db.println ("Exception received: " + e);
				db.printStackTrace(e);
			}
			throw new VcatNotSupported(e); 
		}
		catch(xUniDirVcatNotSupported e) {
            if (db.on()){
				db.println ("Exception received: " + e);
				db.printStackTrace(e);
			}
			throw new UniDirVcatNotSupported(e); 
		}
		catch(xInvalidCircuitName e) {
		    if (db.on()){
			    db.println ("Exception received: " + e);
			    db.printStackTrace(e);
		    }
        	throw new InvalidCircuitName(e);
		}
		catch(UserException e) {
			if (db.on())db.println("Exception received: " + e);
			db.printStackTrace(e);
			return null;
		}
	}

	/**
	 * Asks the factory which entity indices can host an STS terminator, then resolves each index
	 * through the node's entity table. Indices missing from the table are logged and skipped, so
	 * five returned indices with one missing give four models. A null index list or a
	 * UserException gives an empty array, never null.
	 */
	public IEntityModel[] getAvailEntitiesForHoVcat(IVcatTermAttributes vcatTermAttributes, short pathWidth) {
  	final String method = "VcatTermModels::getAvailEntitiesForStsVcat";

	try {
		Object[] vcatParams = new Object[2];
		vcatParams[0] = VcatTermAttributesFactory.getVcatTermAttributes(vcatTermAttributes);
		vcatParams[1] = new Short(pathWidth);
		Integer[] indices = (Integer[])availEntitiesForStsVcat.get(vcatParams);
		
		if (indices != null) {
			ArrayList  models = new ArrayList();
			for (int i=0; i<indices.length;i++) {
				// This local named node hides the field, which is why the lookup below goes
				// through this.node.
				EntityModel node = null;
				try {
					node = (EntityModel) this.node.getEntityTableModel().getEntityModelByIndex(indices[i].intValue());
				}
				catch (AbstractCmsNoSuchEntityException e) {
					db.println(method+" Cannot find index in cache " + indices[i]);
					db.printStackTrace(e);
					continue;
				}
				models.add(node);
			}
			return (IEntityModel[])models.toArray(new IEntityModel[models.size()]);
		}
		if (db.on()) db.println("No Entites for the path Width");
	}
	catch (UserException e) {
		db.printStackTrace (e);
	}
	return new IEntityModel[0];
  }

  /**
   * VT counterpart of getAvailEntitiesForHoVcat. The width is converted to the enum before the
   * try, and unresolved indices are skipped the same way, with their stack trace logged only when
   * debugging is on.
   */
  public IEntityModel[] getAvailEntitiesForLoVcat(IVcatTermAttributes vcatTermAttributes, int pathWidth) {
    	eVtPathWidth pathW = eVtPathWidth.from_int(pathWidth);
		try {
			Object[] vcatParams = new Object[2];
			vcatParams[0] = VcatTermAttributesFactory.getVcatTermAttributes(vcatTermAttributes);
			vcatParams[1] = pathW;
			Integer[] indices  = (Integer[])availEntitiesForVtVcat.get(vcatParams);
			if (indices != null) {
				ArrayList  models = new ArrayList();
				for (int i=0; i<indices.length;i++) {
					try {
						models.add(node.getEntityTableModel().getEntityModelByIndex(indices[i].intValue()));
					}
					catch (AbstractCmsNoSuchEntityException e) {
						db.println("VcatTermModels::getAvailEntitiesForVtVcat Cannot find index in cache " + indices[i]);
						if (db.on()) {
							db.printStackTrace(e);
						}
					}
				}
				return (IEntityModel[])models.toArray(new IEntityModel[models.size()]);
			}
			if (db.on()) db.println("No Entites for the path Width");
		}
		catch (UserException e) {
			db.println("Died at VcatTermModelsDelegate.java: ");
			db.printStackTrace (e);
		}
		return new IEntityModel[0];
  	}

	/**
	 * Returns a copy of the map's models, taken while holding the map's lock, so callers can
	 * iterate without locking.
	 */
	public IHoVcatTermModel[] getHoVcatTermModels() {
	if (hoVcatTerms==null) return new IHoVcatTermModel[0];
		synchronized(hoVcatTerms) {
			return (IHoVcatTermModel[])hoVcatTerms.getVcatTermModels().toArray(new IHoVcatTermModel[0]);
		}
	}

	public ILoVcatTermModel[] getLoVcatTermModels() {
	// Gives an empty array when the VT map was never built because the platform suppresses the VT
	// interface.
	if (loVcatTerms==null) return new ILoVcatTermModel[0];
		synchronized(loVcatTerms) {
			return (ILoVcatTermModel[])loVcatTerms.getVcatTermModels().toArray(new ILoVcatTermModel[0]);
		}
	}

	/**
	 * STS terminators are searched before VT ones, so if both kinds report port 3, the STS model
	 * is returned. The result is null when no terminator uses the port.
	 */
	public IVcatTermModel getVcatTermModelForPort(int portIndex) {
		IHoVcatTermModel[] stsTerms = this.getHoVcatTermModels();
		for (int i=0;i<stsTerms.length;i++) {
			if  ( portIndex==stsTerms[i].getPortIndex()) return stsTerms[i];
		}
		ILoVcatTermModel[] vtTerms = this.getLoVcatTermModels();
		for (int i=0;i<vtTerms .length;i++) {
			if  ( portIndex==vtTerms[i].getPortIndex()) return vtTerms[i];
		}
		return null;
	}

	/**
	 * Overloads chosen by terminator type; each delegates to its map, which builds and returns the
	 * model.
	 */
	public HoVcatTermModel add(StsVcatTerm vcatTerm, int portIndex) {
		//add the vcat term to the StsVcatTerm map
		return hoVcatTerms.add(vcatTerm, portIndex);
	}

	public LoVcatTermModel add(VtVcatTerm vcatTerm, int portIndex) {
		return loVcatTerms.add(vcatTerm, portIndex);	
	}
 
  /**
   * Fetched from the node's IOR repository on every call instead of being cached here.
   */
  public SonetFactory getSonetFactoryRef() {
  	return node.getIorRepository().getSonetFactoryRef();
  }
  
  protected void updateLocal() {
  	super.updateLocal();
  }

  /**
   * Called by the maps this object observes; it passes their argument unchanged to this object's
   * own observers.
   */
  public void update(Observable model, Object arg) {
     setChanged();
     notifyObservers(arg);
  }

   /**
    * A null node counts as "no VT interface", so after destroy the VT map is skipped. Observation
    * is removed before the maps are disposed, so any notifications they send while disposing are
    * not relayed.
    */
   public void dispose() {
   	 boolean vtIface = (node!=null && !node.getPlatform().suppressVtIface());
		
     if (vtIface) loVcatTerms.deleteObserver(this);
     hoVcatTerms.deleteObserver(this);

     if (vtIface) loVcatTerms.dispose();
     hoVcatTerms.dispose();
     super.dispose();
   }

   /**
    * Clears the node reference after the superclass teardown; methods that go through node cannot
    * be used afterwards.
    */
   public void destroy() {
   	if (db.on()) db.println("destroy");
     super.destroy();
     node = null;
   }

   public String toString()  {return "VcatTermModels for "+getNodeModel();}

   /**
    * Unpacks the two-slot array built by getAvailEntitiesForHoVcat (attributes, then Short width)
    * and asks the factory for candidate entity indices.
    */
   private class AvailEntitiesForStsVcat extends NonCachedValue {
      public AvailEntitiesForStsVcat(String name) { super(VcatTermModelsDelegate.this.node,name); }
     
      protected Object getValue(Object paramArray) throws org.omg.CORBA.UserException {
        Object[] params = (Object[]) paramArray;
        
        int[] indices = getSonetFactoryRef().getAvailEntitiesForStsVcat((sVcatTermAttributes)params[0], 
			(Short)params[1]);
			
        //convert int[] to Integer[] so as we return objects
        Integer[] indices2 = new Integer[indices.length];
        // The primitive indices are boxed because getValue returns Object, and the caller casts
        // the result to Integer[].
        for (int i=0;i<indices.length; i++) {
            indices2[i] = new Integer(indices[i]);
        }
        return indices2;
      }
      /**
       * Returns the enclosing delegate instance.
       */
      public Object outer() { return VcatTermModelsDelegate.this; }
   }
   
   /**
    * VT counterpart of the STS helper; the second slot holds an eVtPathWidth instead of a Short.
    */
   private class AvailEntitiesForVtVcat extends NonCachedValue {
      public AvailEntitiesForVtVcat(String name) { super(VcatTermModelsDelegate.this.node,name); }
      protected Object getValue(Object paramArray) throws org.omg.CORBA.UserException {
        Object[] params = (Object[])paramArray;
        int[] indices = getSonetFactoryRef().getAvailEntitiesForVtVcat((sVcatTermAttributes)params[0], 
			(eVtPathWidth)params[1]);

        //convert int[] to Integer[] so as we return objects
        Integer[] indices2 = new Integer[indices.length];
        // The primitive indices are boxed because getValue returns Object, and the caller casts
        // the result to Integer[].
        for (int i=0;i<indices.length; i++) {
            indices2[i] = new Integer(indices[i]);
        }
        return indices2;
      }
	  public Object outer() { return VcatTermModelsDelegate.this; }
   }

   private class CreateVtVcatTerm extends NonCachedValue {
      public CreateVtVcatTerm(String name) { super(VcatTermModelsDelegate.this.node,name); }
      protected Object getValue(Object paramArray) throws org.omg.CORBA.UserException {
		Object[] params = (Object[]) paramArray;
		// The casts follow the slot order filled by createLoVcatTerm; changing that order on
		// either side causes a ClassCastException here.
		VtVcatTerm o= getSonetFactoryRef().createVtVcatTerm(
								(sCircuitId)params[0],	// CircuitId
								(Integer)params[1],
								(sVcatTermAttributes)params[2],
								(eVtPathWidth)params[3],
								(String) params[4]
							);
							
	  	return o;
      }
      
	  public Object outer() { return VcatTermModelsDelegate.this; }
   }
	
   private class CreateStsVcatTerm extends NonCachedValue {
      public CreateStsVcatTerm(String name) { super(VcatTermModelsDelegate.this.node,name);}
      protected Object getValue(Object paramArray) throws org.omg.CORBA.UserException {
		Object[] params = (Object[]) paramArray;
		// The casts follow the slot order filled by createHoVcatTerm, including the Short width in
		// slot 3.
		StsVcatTerm o= getSonetFactoryRef().createStsVcatTerm(
									(sCircuitId)params[0],
									(Integer)params[1],
									(sVcatTermAttributes)params[2],
									(Short)params[3],
									(String)params[4]
								);
	  	return o;
      }
	  public Object outer() { return VcatTermModelsDelegate.this; }
   }
   
}
