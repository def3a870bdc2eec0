/*
 * Base for attribute accessors that go to the node over CORBA on every read or write and keep no
 * result. A subclass overrides getValue or setValue, with or without a parameter. The public get
 * and set pick the variant by whether the parameter is null and refuse to run unless the node is
 * ready. They wrap the call in a StatsMgr operation when statistics are running, and turn CORBA
 * system exceptions into Cms exceptions while flagging communication or permission failure on the
 * node. Reflection helpers derive a readable attribute name and find the outermost enclosing
 * instance, and a static counter tracks get calls.
 */
package sellatix.cms.model;

import sellatix.util.KDebug;
import sellatix.util.ThreadLocalCounter;
import sellatix.util.stats.StatsMgr;

import java.lang.reflect.Field;

import org.omg.CORBA.COMM_FAILURE;
import org.omg.CORBA.NO_PERMISSION;
import org.omg.CORBA.OBJECT_NOT_EXIST;
import org.omg.CORBA.REBIND;
import org.omg.CORBA.SystemException;
import org.omg.CORBA.TIMEOUT;
import org.omg.CORBA.TRANSIENT;
import org.omg.CORBA.UserException;

public abstract class NonCachedValue implements IValue
{
   /**
    * Node delegate that every request is checked against and reports failures to.
    */
   protected NodeModelDelegate node;
   /**
    * Static, so all subclasses share it; only get increments it, set does not.
    */
   protected static ThreadLocalCounter counter = new ThreadLocalCounter();

   /**
    * name is accepted but not stored; getAttributeName derives a name from the class instead.
    */
   public NonCachedValue(NodeModelDelegate nmd, String name)
   {
      this(nmd);
   }

   public NonCachedValue(NodeModelDelegate nmd)
   {
      this.node = nmd;
   }

   /**
    * Default returns null, so a subclass that overrides only the parameterised variant gets null
    * from get() called without an argument.
    */
   protected Object getValue() throws UserException
   {
      return null; 
   }
   
   protected Object getValue(Object param) throws UserException
   {
      return null;
   }

   /**
    * Passes null, which selects the no-argument getValue.
    */
   public Object get() throws AbstractCmsIOException, UserException
   {
      return get((Object)null);
   }

   public Object get(Object param) throws AbstractCmsIOException, UserException
   {
      // Incremented before the readiness check, so calls rejected for an uninitialised node are
      // counted too.
      counter.increment();
      if (node.isReadyForCorbaRequest()) 
      { 
         SystemException systemException = null;
         Object marker = null;
         if (StatsMgr.instance().isStarted())
            marker = StatsMgr.instance().beginOperation(this, node.getNameNoCV(), false, true);
         try
         {
            Object retVal = null;
            // Null means no parameter, so get(null) behaves exactly like get() and a real
            // parameter can never be null.
            if (param == null)
               retVal = getValue();
            else
               retVal = getValue(param);
            return retVal;
         }
         catch (OBJECT_NOT_EXIST ex)
     		{
            // Kept so the finally block can report the failure to StatsMgr; unlike the
            // communication cases below, the node is not flagged here.
            systemException = ex;
     			throw new CmsObjectNotExistException("Attempt to access the " + getAttributeName() + " attribute for an object that does not exist.");
     		}
   	  	catch (COMM_FAILURE ex)
		   {
		      systemException = ex;
			   // Marks the node as having lost communication before throwing; REBIND, TIMEOUT and
			   // TRANSIENT below do the same with their own messages.
			   node.setCommunicationFailure(ex);
			   throw new CmsCommFailException(node.getHostName() + " Communications error (COMM_FAILURE) while attempting to "+
               "get the " + getAttributeName() + " attribute.");
		   }
   		catch (REBIND ex)
		   {
		      systemException = ex;
		      node.setCommunicationFailure(ex); 
			   throw new CmsCommFailException(node.getHostName() + " Rebind error while attempting to get the " +
               getAttributeName() + " attribute.");
		   }
   		catch (TIMEOUT ex)
		   {
		      systemException = ex;
		      node.setCommunicationFailure(ex); 
			   throw new CmsCommFailException(node.getHostName() + " Timeout error while attempting to get the " +
               getAttributeName() + " attribute.");
		   }
   		catch (TRANSIENT ex)
		   {
		      systemException = ex;
		      node.setCommunicationFailure(ex); 
			   throw new CmsCommFailException(node.getHostName() + " Transient error while attempting to get the " +
               getAttributeName() + " attribute.");
		   }
     	   catch (NO_PERMISSION ex) {
     	      systemException = ex;
            // Flagged separately from communication failure, with its own exception type.
            node.setPermissionFailure();
            throw new CmsNoPermissionException(node.getHostName() + " No Permission error while attempting to get the " +
               getAttributeName() + " attribute.");            
         }
         finally
         {
            // Ends only an operation that was begun; systemException stays null on success and for
            // UserExceptions, which pass through uncaught.
            if (marker != null)
               StatsMgr.instance().endOperation(marker, null, systemException);
         }
      }
      else
         throw new CmsCommFailException(node.getHostName() + " The Node was not initialized while attempting to " +
            "get the " + getAttributeName() + " attribute."); 
   }

   /**
    * No-ops by default; a subclass that supports writing overrides the variant it needs.
    */
   protected void setValue(Object param) throws UserException
   {  
   }
   
   protected void setValue() throws UserException
   {  
   }

   public void set() throws AbstractCmsIOException, UserException
   {
      set((Object)null);
   }

   public void set(Object param) throws AbstractCmsIOException, UserException
   {
      // Same readiness check, statistics wrapping and exception mapping as get, but the counter is
      // not incremented.
      if (node.isReadyForCorbaRequest()) 
      {  
         SystemException systemException = null;
         Object marker = null;
         if (StatsMgr.instance().isStarted())
            marker = StatsMgr.instance().beginOperation(this, node.getNameNoCV(), false, true);
         try
         {  
            if (param == null)
               setValue();
            else
               setValue(param);
         }
         catch (OBJECT_NOT_EXIST ex)
      	{
      		systemException = ex;
			   throw new CmsObjectNotExistException("Attempt to set the " + getAttributeName() + " attribute for an object that does not exist.");
      	}
   		catch (COMM_FAILURE ex)
		   {
		      systemException = ex;
		      node.setCommunicationFailure(ex);
			   throw new CmsCommFailException(node.getHostName() + " Communications error (COMM_FAILURE) while attempting to "+
               "set the " + getAttributeName() + " attribute.");
		   }
		   catch (REBIND ex)
		   {
		      systemException = ex;
		      node.setCommunicationFailure(ex); 
			   throw new CmsCommFailException(node.getHostName() + " Rebind error while attempting to set the " +
               getAttributeName() + " attribute.");
		   }
		   catch (TIMEOUT ex)
		   {
		      systemException = ex;
		      node.setCommunicationFailure(ex); 
			   throw new CmsCommFailException(node.getHostName() + " Timeout error while attempting to set the " +
               getAttributeName() + " attribute.");
		   }
		   catch (TRANSIENT ex)
		   {
		      systemException = ex;
		      node.setCommunicationFailure(ex); 
			   throw new CmsCommFailException(node.getHostName() + " Transient error while attempting to set the " +
               getAttributeName() + " attribute.");
		   }
      	catch (NO_PERMISSION ex)
      	{
      		systemException = ex;
            node.setPermissionFailure();
            throw new CmsNoPermissionException(node.getHostName() + " No Permission error while attempting to set the " +
               getAttributeName() + " attribute.");            
      	}
         finally
         {
            if (marker != null)
               StatsMgr.instance().endOperation(marker, null, systemException);
         }
      }
      else
         throw new CmsCommFailException(node.getHostName() + " The Node was not initialized while attempting to set the " +
            getAttributeName() + " attribute."); 
   }

   public NodeModelDelegate getNode()
   {
      return node;
   }

   public String toString()
   {
      return "NonCachedValue[" + getAttributeName() + "]";
   }

   /**
    * Example: sellatix.cms.model.NodeOpticsTopologyModel$OchTrailTrunkPort is cut at the last dot
    * before the first '$', and the dollar is then replaced, giving
    * NodeOpticsTopologyModel.OchTrailTrunkPort; a name without '$' is returned whole, package
    * included.
    */
   public String getAttributeName()
   {
      String attributeName = getClass().getName();
      int indexOfFirstDollar = attributeName.indexOf('$');
      if (indexOfFirstDollar >= 0)
      {
         int indexOfLastDotBeforeDollar = attributeName.lastIndexOf('.', indexOfFirstDollar);
         if (indexOfLastDotBeforeDollar >= 0)
         {
            attributeName = attributeName.substring(indexOfLastDotBeforeDollar+1);
         }
         attributeName = attributeName.replace('$', '.');
      }
      return attributeName;
   }

   /**
    * The model this value belongs to: the outermost instance enclosing it. Inner value classes
    * return their enclosing model directly.
    */
   public Object outer()
   {
      return getTopLevelContainer(this, null);
   }

   // Follows the synthetic this$N fields of nested inner classes to find the outermost enclosing instance.
   public static Object getTopLevelContainer(Object key, KDebug db)
   {
      boolean found = false;
      Object returnValue = null;
      Class clazz = key.getClass();
      Field foundField = null;
      Field containerField = null;
      Field lastKeyField = null;
      int thisDollarOrder = -1;
      int fCount = 0;
      int pass = 0;
      
      // Each pass inspects one class: it stops if there is no this$ field or the field is this$0,
      // and otherwise follows the field's value outward and repeats with that object's class.
      while (!found)
      {
         pass++;
         Field[] fields = clazz.getDeclaredFields();
         foundField = null;
         thisDollarOrder = -1;
         fCount = fields.length;
         // Stops at the first this$ field; its number is the nesting depth, where 0 means the
         // class sits directly inside a top-level class.
         for (int i = 0; foundField == null && i<fCount; i++)
         {
            String name = fields[i].getName();
            if (name.startsWith("this$"))
            {
               thisDollarOrder = Integer.parseInt(name.substring(5));
               foundField = fields[i];
            }
         }
         if (foundField == null) // then we're at the top-most enclosing class.
         {
            found = true;
         }
         else if (thisDollarOrder == 0) // then the enclosing instance of key is the container.
         {
            found = true;
            containerField = foundField;
            lastKeyField = containerField;
         }
         else // we need to find the container of key.
         {
            // Example: an inner class two levels deep holds this$1, whose value is the middle
            // instance; that instance's class holds this$0, so the next pass ends there.
            lastKeyField = foundField;
            foundField.setAccessible(true);
            Object grandParkey = null;
            try{ grandParkey = foundField.get(key); }catch(IllegalAccessException e){}           
            key = null; // allow garbage collection.
            key = grandParkey;
            if (key != null)
            {
               clazz = key.getClass();
            }
            else // no enclosing instance, so no container can be found.
            {
               found = true;
            }
         }
      }

      // Reads this$0 from the last object reached, which yields the outermost instance.
      if (containerField != null)
      {
         containerField.setAccessible(true);
         Object top = null;
         try{ top = containerField.get(key); }catch(IllegalAccessException e){}           
         if (top != null)
         {
            returnValue = top;
         }
      }

      // Reached when the first class has no this$ field or the chain hits a null enclosing
      // instance; only then is the failure logged, and null is returned.
      if (returnValue == null) // something must be wrong.
      {
         if (containerField != null) // then the container is not valid. 
         {
            returnValue = lastKeyField; // Set the container to the Field of innermost
                                        // anonymous class being executed.
         }
         else
         {
            if (db != null)
               db.println("failed to locate outer instance for class: "+clazz.getName()+" pass: "+pass+" depth: "+thisDollarOrder+" numFields: "+fCount+" containerField: "+containerField);
         }
      }

      return returnValue;
   }

   /**
    * Operate on the static counter, so they affect the count for every subclass at once.
    */
   public static void resetCounter()
   {
      counter.reset();
   }

   public static int getCounter()
   {
      return counter.get();
   }

   public static void setCounter(int begin)
   {
      counter.set(begin);
   }
   
   /**
    * Nothing to release, since no value is kept between calls.
    */
   public void dispose()
   {
      
   }
   
   public void update()
   {
      
   }
   
}
