/*
 * Answers optical topology queries for one node: OCh trail trunk ports, entities available for OCh
 * network and client connections, OCh network path entities and line/reverse entity pairs.
 * getInstance keeps one model per NodeModelDelegate in a named ModelSingletonCollection. Each
 * public query boxes its int arguments into an Integer or Integer[] key and hands it to an inner
 * NonCachedValue subclass. That subclass unpacks the key, converts codes to IDL enums where
 * needed, and calls the node's OchncCircuits CORBA reference. IDL user exceptions come back as the
 * model's own exceptions, and any other user exception goes through nmd.doUnknown.
 */
package sellatix.cms.model;

import sellatix.cms.idl.Common.eWavelength;
import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.idl.Equipment.xNoSuchEquipment;
import sellatix.cms.idl.OpticsTopology.OchncCircuits;
import sellatix.cms.idl.OpticsTopology.eOchncPathType;
import sellatix.cms.idl.OpticsTopology.xAlreadyInUse;
import sellatix.cms.idl.OpticsTopology.xWrongPathType;
import sellatix.util.SDebug;

import java.util.Observable;

import org.omg.CORBA.UserException;

public class NodeOpticsTopologyModel extends Model implements INodeOpticsTopologyModel
{
   /**
    * Node delegate this model belongs to; it is also the key under which getInstance stores the
    * instance, and the route to the IOR repository.
    */
   private NodeModelDelegate nmd;

   /**
    * Looked up by name on the first getInstance call and reused afterwards; it maps each
    * NodeModelDelegate to its model.
    */
   private static ModelSingletonCollection nodeOpticsTopologyModelSingleton = null;

   /**
    * Query helpers built once in the constructor; none keeps a result, so every query reaches the
    * node again.
    */
   private OchTrailTrunkPort ochTrailTrunkPort; 
   private AvailEntitiesForOchnc availEntitiesForOchnc;
   private AvailEntitiesForOchcc availEntitiesForOchcc;
   private AvailOchncPathEntities availOchncPathEntities;
   private OchncLineReverseEntitiesPair ochncLineReverseEntitiesPair;
   private AvailAddEntitiesForOchnc availAddEntitiesForOchnc;
   private AvailOchccPorts availOchccPorts;
   
   /**
    * Static, so every instance shares it: each time getInstance creates a model for another node,
    * it replaces this logger.
    */
   protected static SDebug db = null;

   /**
    * Private so instances come only from getInstance; the static db must already be set, because
    * it is passed to the superclass.
    */
   private NodeOpticsTopologyModel(NodeModelDelegate nmd)
   {
      super(db);
      this.nmd = nmd;
      index = 0;

      ochTrailTrunkPort = new OchTrailTrunkPort(this.nmd, "NodeOpticsTopologyModel::ochTrailTrunkPort");
      availEntitiesForOchnc = new AvailEntitiesForOchnc(this.nmd, "NodeOpticsTopologyModel::availEntitiesForOchnc");
      availAddEntitiesForOchnc = new AvailAddEntitiesForOchnc(this.nmd, "NodeOpticsTopologyModel::availAddEntitiesForOchnc");
      availOchccPorts = new AvailOchccPorts(this.nmd, "NodeOpticsTopologyModel::availOchccPorts");
      availEntitiesForOchcc = new AvailEntitiesForOchcc(this.nmd, "NodeOpticsTopologyModel::availEntitiesForOchcc");
      availOchncPathEntities = new AvailOchncPathEntities(this.nmd, "NodeOpticsTopologyModel::availOchncPathEntities");
      ochncLineReverseEntitiesPair = new OchncLineReverseEntitiesPair(this.nmd, "NodeOpticsTopologyModel::ochncLineReverseEntitiesPair");
   }

   /**
    * Synchronized so two threads asking for the same node cannot both miss the lookup and register
    * two models.
    */
   public static synchronized NodeOpticsTopologyModel getInstance(NodeModelDelegate nmd)
   {
      NodeOpticsTopologyModel mm = null;

      if (nodeOpticsTopologyModelSingleton == null)
      {
         nodeOpticsTopologyModelSingleton =  ModelSingletonCollection.getMSCInstanceByName("NodeOpticsTopologyModel");
      }

      mm = (NodeOpticsTopologyModel)nodeOpticsTopologyModelSingleton.get(nmd);
      if (mm ==  null)
      {
         // Must run before the constructor, which hands the static db to the superclass; the else
         // branch below relies on db already being set.
         db = new SDebug(nmd.getDebug(), "NodeOpticsTopologyModel");
         mm = new NodeOpticsTopologyModel(nmd);
         nodeOpticsTopologyModelSingleton.add(nmd, mm);
         if (db.on())
         {
            db.println("getInstance(): first time create it.");
         }     
      }
      else
      {
         if (db.on())
         {
            db.println("getInstance(): already created.");
         }     
      }
      return mm; 
   }

   public INodeModel getNodeModel()
   {
      return (INodeModel)nmd;
   }
   
   /**
    * Only logs the notification; no model state changes here.
    */
   public synchronized void update(Observable o, Object arg)
   {
      if (db.on())
      {
         db.println("Got update from "+o+" arg="+arg);  
      }  
   }

   public void init() throws CTCUserException
   {  
      if (db.on())
      {
         db.println("init()");  
      }
      super.init0();
   }


   public void dispose()
   {
      if (db.on())
      {
         db.println("dispose()");
      }
      super.dispose();  
   }
   

   public void destroy()
   {
      if (db.on())
      {
         db.println("destroy()");
      }
      super.destroy();  
   }

   class OchTrailTrunkPort extends NonCachedValue
   {
      public OchTrailTrunkPort(NodeModelDelegate nmd, String name)
      {
         super(nmd, name);
      }
      
      /**
       * tid is the slot number boxed by getOchTrailTrunkPort; any other key type fails the cast.
       */
      protected Object getValue(Object tid) throws xNoSuchEquipment
      {
         if (db.on) db.println(getClass() + "::getValue");
         int slot = ((Integer)tid).intValue();
         return getOchncCircuitsRef().getOchTrailTrunkPort(slot);
      }

      public Object outer()
      {
         return NodeOpticsTopologyModel.this;
      }
   }

   class AvailEntitiesForOchnc extends NonCachedValue
   {
      public AvailEntitiesForOchnc(NodeModelDelegate nmd, String name)
      {
         super(nmd, name);
      }
      
      protected Object getValue(Object tid) throws xAlreadyInUse, xWrongPathType 
      {
         if (db.on) db.println(getClass() + "::getValue");
         // tid is the two-element array built by getAvailEntitiesForOchnc: element 0 is the
         // wavelength code and element 1 the path-type code, each turned into its IDL enum with
         // from_int.
         Integer[] tmp = (Integer[])tid;
         int wavelength = tmp[0].intValue();
         int pathType = tmp[1].intValue();
         
         return getOchncCircuitsRef().getAvailEntitiesForOchnc(eWavelength.from_int(wavelength), eOchncPathType.from_int(pathType));
      }

      public Object outer()
      {
         return NodeOpticsTopologyModel.this;
      } 
   }

   class AvailAddEntitiesForOchnc extends NonCachedValue
   {
      public AvailAddEntitiesForOchnc(NodeModelDelegate nmd, String name)
      {
         super(nmd, name);
      }
      
      /**
       * Overrides the no-argument variant, which NonCachedValue.get selects when its parameter is
       * null.
       */
      protected Object getValue() 
      {
         if (db.on) db.println(getClass() + "::getValue");
         
         return getOchncCircuitsRef().getAddPortsForOchnc();
      }

      public Object outer()
      {
         return NodeOpticsTopologyModel.this;
      } 
   }

   class AvailOchccPorts extends NonCachedValue
   {
      public AvailOchccPorts(NodeModelDelegate nmd, String name)
      {
         super(nmd, name);
      }
      
      protected Object getValue() 
      {
         if (db.on) db.println(getClass() + "::getValue");
         return getOchncCircuitsRef().getAddPortsForOchnc();
      }

      public Object outer()
      {
         return NodeOpticsTopologyModel.this;
      } 
   }
      
   class AvailEntitiesForOchcc extends NonCachedValue
   {
      public AvailEntitiesForOchcc(NodeModelDelegate nmd, String name)
      {
         super(nmd, name);
      }
      
      protected Object getValue(Object tid) throws xAlreadyInUse 
      {
         if (db.on) db.println(getClass() + "::getValue");
         // Same key layout as the OCh network query, but element 1 is an equipment-type code
         // converted with eEqType, and the remote call is getAvailEntitiesForOchTrail.
         Integer[] tmp = (Integer[])tid;
         int wavelength = tmp[0].intValue();
         int equipType = tmp[1].intValue();
         
         return getOchncCircuitsRef().getAvailEntitiesForOchTrail(eWavelength.from_int(wavelength), eEqType.from_int(equipType));
      }

      public Object outer()
      {
         return NodeOpticsTopologyModel.this;
      } 
   }

   class AvailOchncPathEntities extends NonCachedValue
   {
      public AvailOchncPathEntities(NodeModelDelegate nmd, String name)
      {
         super(nmd, name);
      }
      
      protected Object getValue(Object tid) throws xAlreadyInUse, xNoSuchEquipment 
      {
         if (db.on) db.println(getClass() + "::getValue");
         // Element 0 is converted to a wavelength enum; element 1 goes to the remote call as a
         // plain int index.
         Integer[] tmp = (Integer[])tid;
         int wavelength = tmp[0].intValue();
         int index = tmp[1].intValue();
         
         return getOchncCircuitsRef().getAvailOchncPathEntities(eWavelength.from_int(wavelength), index);
      }

      public Object outer()
      {
         return NodeOpticsTopologyModel.this;
      } 
   }

   class OchncLineReverseEntitiesPair extends NonCachedValue
   {
      public OchncLineReverseEntitiesPair(NodeModelDelegate nmd, String name)
      {
         super(nmd, name);
      }
      
      protected Object getValue(Object tid) throws xAlreadyInUse, xNoSuchEquipment, xWrongPathType 
      {
         if (db.on) db.println(getClass() + "::getValue");
         // Both values go to the remote call as raw ints, without enum conversion.
         Integer[] tmp = (Integer[])tid;
         int wavelength = tmp[0].intValue();
         int index = tmp[1].intValue();
         
         return getOchncCircuitsRef().getOchncLineReverseEntitiesPair(wavelength, index);
      }

      public Object outer()
      {
         return NodeOpticsTopologyModel.this;
      } 
   }
   
   public int[] getOchTrailTrunkPort(int slot) throws NoSuchEquipment
   {
      int[] temp = null;
      try {
         // Calls getValue directly rather than get, so the readiness check, statistics and
         // system-exception mapping of NonCachedValue.get do not apply, and a CORBA system
         // exception propagates unchanged.
         temp = (int[])ochTrailTrunkPort.getValue(new Integer(slot));
      }
      catch (xNoSuchEquipment ex) {
         // Wraps the IDL exception in the model's NoSuchEquipment; any other UserException is
         // passed to nmd.doUnknown, and the exception it returns is thrown.
         throw new NoSuchEquipment(ex);
      }
      catch(UserException ex)
   		{
   			throw nmd.doUnknown(db, "getOchTrailTrunkPort", ex);
   		}
   	                  
      return temp;
   }

   public int[] getAvailEntitiesForOchnc(int wavelength, int pathType) throws AlreadyInUse, WrongPathType
   {
      int[] temp = null;
      try {
         // Order must match what AvailEntitiesForOchnc.getValue reads: index 0 wavelength, index 1
         // path type.
         Integer[] tmp = {new Integer(wavelength), new Integer(pathType)};
         temp = (int[])availEntitiesForOchnc.getValue(tmp);
      }
      catch (xAlreadyInUse ex) {
         // Carries the IDL exception's idx field into AlreadyInUse.
         throw new AlreadyInUse(ex, ex.idx);
      }
      catch (xWrongPathType ex) {
         throw new WrongPathType(ex);
      }
      catch(UserException ex)
   		{
   			throw nmd.doUnknown(db, "getAvailEntitiesForOchnc", ex);
   		}
   	        
      return temp;
   }

   public int[] getAvailAddEntitiesForOchnc()
   {
      // No checked exception to translate, since the override of getValue declares none.
      int[] temp = (int[])availAddEntitiesForOchnc.getValue();
         
      return temp;
   }

   public int[] getAvailOchccPorts()
   {
      int[] temp = (int[])availOchccPorts.getValue();
         
      return temp;
   }

   public int[] getAvailEntitiesForOchcc(int wavelength, int equipType) throws AlreadyInUse
   {
      int[] temp = null;
      try {
         // Order must match AvailEntitiesForOchcc.getValue: index 0 wavelength, index 1 equipment
         // type.
         Integer[] tmp = {new Integer(wavelength), new Integer(equipType)};
         temp = (int[])availEntitiesForOchcc.getValue(tmp);
      }
      catch (xAlreadyInUse ex) {
         throw new AlreadyInUse(ex, ex.idx);
      }
      catch(UserException ex)
   		{
   			throw nmd.doUnknown(db, "getAvailEntitiesForOchcc", ex);
   		}
   	        
      return temp;
   }

   public int[] getAvailOchncPathEntities(int wavelength, int index) throws AlreadyInUse, NoSuchEquipment
   {
      int[] temp = null;
      try {
         // Order must match AvailOchncPathEntities.getValue: index 0 wavelength, index 1 index.
         Integer[] tmp = {new Integer(wavelength), new Integer(index)};
         temp = (int[])availOchncPathEntities.getValue(tmp);
      }
      catch (xAlreadyInUse ex) {
         throw new AlreadyInUse(ex, ex.idx);
      }
      catch (xNoSuchEquipment ex) {
         throw new NoSuchEquipment(ex);
      }
      catch(UserException ex)
   		{
   			throw nmd.doUnknown(db, "getAvailOchncPathEntities", ex);
   		}
   	        
      return temp;
   }

   /**
    * Translates all three IDL exceptions the helper declares, in the same way as the queries
    * above.
    */
   public int[] getOchncLineReverseEntitiesPair(int wavelength, int index) 
      throws AlreadyInUse, NoSuchEquipment, WrongPathType
   {
      int[] temp = null;
      
      try {
         Integer[] tmp = {new Integer(wavelength), new Integer(index)};
         temp = (int[])ochncLineReverseEntitiesPair.getValue(tmp);
      }
      catch (xAlreadyInUse ex) {
         throw new AlreadyInUse(ex, ex.idx);
      }
      catch (xNoSuchEquipment ex) {
         throw new NoSuchEquipment(ex);
      }
      catch (xWrongPathType ex) {
         throw new WrongPathType(ex);
      }
      catch(UserException ex)
   		{
   			throw nmd.doUnknown(db, "getOchncLineReverseEntitiesPair", ex);
   		}
   	        
      return temp;
   }
   
   /**
    * Fetched from the IOR repository on every query rather than stored, so each call uses whatever
    * reference the repository holds at that moment.
    */
   private OchncCircuits getOchncCircuitsRef()
   {
      return nmd.
         getIorRepository().
            getOchncCircuitsRef();
   }
}
