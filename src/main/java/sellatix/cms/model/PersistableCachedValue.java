/*
 * Persists a cached model attribute to and from CORBA portable streams, and links its state
 * changes to the persistable model that contains it. write(OutputStream) emits a presence flag and
 * then, when a value is known, its encoding; read(InputStream) consumes the same flag and decodes
 * with the same class, so the two paths must stay symmetric. The private read and write choose an
 * encoding from ReflectionUtil categories: arrays with a length prefix, generated Helper classes
 * invoked reflectively, or primitives, wrappers and String written directly. Subclasses supply
 * getObjectClass, whose Holder suffix is stripped before use. Decoded values are installed without
 * flagging persistence, while ordinary state changes mark the top-level
 * AbstractPersistableModelState as needing persistence.
 */
package sellatix.cms.model;

import java.io.OptionalDataException;
import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.omg.CORBA.UserException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public abstract class PersistableCachedValue extends sellatix.cms.model.CachedValue {

    /**
     * Sequence number used by the one-argument changeState, so a plain state change reaches
     * setPersistenceNeeded with -1.
     */
    private static final long UNINITIALIZED_SEQ_NUM = -1L;
    /**
     * HOLDER is cut from the object class name in getObjectClassNoHolder; HELPER is appended to a
     * class name to find its CORBA helper, so pkg.Foo becomes pkg.FooHelper.
     */
    private static final String HOLDER = "Holder";
    private static final String HELPER = "Helper";
    
    private static final String HOLDER_WRITE = "_write";
    private static final String HOLDER_READ = "_read";
    /**
     * Names of the static helper methods looked up by reflection: read(InputStream) and
     * write(OutputStream, value).
     */
    private static final String HELPER_WRITE = "write";
    private static final String HELPER_READ = "read";
    private static final String HOLDER_VALUE = "value";
    
    // CORBA stream classes used to look up the helper read/write methods
    private static final Class IN_STREAM_CLASS
        = InputStream.class;
    private static final Class OUT_STREAM_CLASS 
        = OutputStream.class;

    // Values returned by ReflectionUtil.categorizePrimitive() for the persistable primitive types
    public static final int BYTE_TYPE = 24;
    public static final int CHAR_TYPE = 2;
    public static final int DOUBLE_TYPE = 3;
    public static final int FLOAT_TYPE = 5;
    public static final int INT_TYPE = 8;
    public static final int LONG_TYPE = 11;
    public static final int SHORT_TYPE = 18;
    public static final int BOOLEAN_TYPE = 14;
    
    public PersistableCachedValue(NodeModelDelegate node_, String atrubuteName_) {
        super(node_, atrubuteName_);
    }

    public PersistableCachedValue(NodeModelDelegate node_, String atrubuteName_, Object value_) {
        super(node_, atrubuteName_, value_);
    }

    // Returns null if the class without the Holder suffix cannot be loaded
    protected final Class getObjectClassNoHolder() {
        // The subclass must name a class; a null here is treated as a broken subclass, not as an
        // absent value.
        Class cl = getObjectClass();
        if (cl == null)
            throw new IllegalStateException("PCV class: " + getClass().getName() + " does not have a proper implementation of getObjectClass()");
        String className = cl.getName();
        // Cuts at the last occurrence of the suffix, so pkg.NameHolder becomes pkg.Name, which is
        // then loaded and initialized through the holder's class loader; a name without the suffix
        // is returned unchanged.
        int index = className.lastIndexOf(HOLDER);
        if (index >= 0) {
            className = className.substring(0, index);
            try {
                cl = Class.forName(className, true, cl.getClassLoader());
            } catch (ClassNotFoundException e) {
                cl = null;
            }            
        }
        return cl;              
    }
    
    /**
     * Reads the presence flag that write(OutputStream) puts first; when it is false nothing more
     * is consumed and the current value is left as is.
     */
    protected void read(InputStream is_) throws CTCRuntimeException {
        boolean hasObject = is_.read_boolean();     
        if (hasObject) {
            Object o = read(is_, getObjectClassNoHolder());
            // Skipped when state already equals 2, the state setValueExternally moves to, so the
            // decoded value is dropped though the stream is still consumed. Passing false uses the
            // parent's changeState, so loading a value does not mark the model as needing
            // persistence.
            if (state != 2)
                setValueExternally(o, false);
        }
    }

    /**
     * Replaces the value and sets state 2 under the object's lock, so both change together for
     * other synchronized callers. With changeState_ true the override below runs and may flag
     * persistence; with false only the parent's changeState runs.
     */
    public void setValueExternally(Object o_, boolean changeState_) {
        synchronized(this) {
            value = o_;
            if (changeState_)
                changeState((short) 2);
            else
                super.changeState((short) 2);
        }
    }

    /**
     * Default form for callers outside the stream path; it goes through the override and so can
     * flag persistence.
     */
    public void setValueExternally(Object o_) {
        setValueExternally(o_, true);
    }

    /**
     * Decodes one value of objectClass_ in the layout the private write produces. len and i are
     * declared outside the try so the error message can report how far an array read got.
     */
    private Object read(InputStream is_, Class objectClass_) throws CTCRuntimeException {
        int len = -1, i = -1;
        boolean arrayRead = false;
        Object target = null;
        int helperClassCategory = -1;
        try {
            if (objectClass_ == null)        // Throw error
                throw new CTCRuntimeException("Cannot retrieve " + getAttributeName() + ".  null Class " + " has was passed in.");
            // Categories 1, 20 and 22 select array, generated helper, or plain Java decoding; any
            // other category is rejected below.
            helperClassCategory = ReflectionUtil.determineCorbaStreamableClass(objectClass_);

            switch (helperClassCategory) {
                case 1 : // array
                    arrayRead = true;
                    Class componentType = objectClass_.getComponentType();
                    // The length is a 32-bit CORBA long. A negative length returns null without
                    // reading elements; zero produces an empty array.
                    len = is_.read_long();

                    if (len < 0) return target;
                    int primitiveCategory = ReflectionUtil.categorizePrimitive(componentType);
                    // Primitive component types are read in one bulk call; an int[] of length 2
                    // reads two CORBA longs through read_long_array, matching write_long_array on
                    // the write side.
                    if (primitiveCategory >= 0) {
                        switch (primitiveCategory) {
                            case CHAR_TYPE : char[] sc = new char[len];
                                is_.read_char_array(sc, 0, len);
                                target = sc;
                                break;
                            case DOUBLE_TYPE : double[] dd = new double[len];
                                is_.read_double_array(dd, 0, len);
                                target = dd;
                                break;
                            case FLOAT_TYPE : float[] fd = new float[len];
                                is_.read_float_array(fd, 0, len);
                                target = fd;
                                break;
                            // Java int maps to CORBA long and Java long to CORBA longlong here and
                            // in the scalar branches, the same pairing write uses.
                            case INT_TYPE : int[] id = new int[len];
                                is_.read_long_array(id, 0, len);
                                target = id;
                                break;
                            case LONG_TYPE : long[] ld = new long[len];
                                is_.read_longlong_array(ld, 0, len);
                                target = ld;
                                break;
                            case SHORT_TYPE : short[] ssd = new short[len];
                                is_.read_short_array(ssd, 0, len);
                                target = ssd;
                                break;
                            case BYTE_TYPE : byte[] bd = new byte[len];
                                is_.read_octet_array(bd, 0, len);
                                target = bd;
                                break;
                            case BOOLEAN_TYPE : boolean[] zd = new boolean[len];
                                is_.read_boolean_array(zd, 0, len);
                                target = zd;
                                break;
                            default :                               
                                break;
                        } 
                    } else {                          
                        // Arrays of objects are read element by element through this same method.
                        // Each element has its own presence flag, as write gives it; a null
                        // element has no value. Nested arrays recurse with their own length prefix.
                        target = Array.newInstance(componentType, len);                       
                        // Each element is preceded by its presence flag. For a two-element array
                        // whose second element is null, the stream after length 2 holds true, the
                        // first element's encoding, then false, so slot 1 keeps the null that
                        // Array.newInstance put there.
                        for (i = 0; i < len; ++i)                             
                            if (is_.read_boolean())
                                Array.set(target, i, read(is_, componentType));                       
                    }                         
                    break;
                case 20 : // CORBA helper class
                    // Delegates to the class named after the object class plus Helper, calling its
                    // static read(InputStream).
                    target = invokeHelperRead(is_, objectClass_.getName() + HELPER);
                    break;
                case 22 : // java class
                    // Primitive classes are read and boxed; otherwise String and the wrapper
                    // classes are matched one by one. A class matching none of them leaves target
                    // null and reads nothing.
                    primitiveCategory = ReflectionUtil.categorizePrimitive(objectClass_);
                    if (primitiveCategory >= 0) {
                        switch (primitiveCategory) {
                            case CHAR_TYPE : target = new Character(is_.read_char());
                                break;
                            case DOUBLE_TYPE : target = new Double(is_.read_double());
                                break;
                            case FLOAT_TYPE : target = new Float(is_.read_float());
                                break;
                            case INT_TYPE : target = new Integer(is_.read_long());
                                break;
                            case LONG_TYPE : target = new Long(is_.read_longlong());
                                break;
                            case SHORT_TYPE : target = new Short(is_.read_short());
                                break;
                            case BYTE_TYPE : target = new Byte(is_.read_octet());
                                break;
                            case BOOLEAN_TYPE : target = new Boolean(is_.read_boolean());
                                break;
                            default :                               
                                break;
                        } 
                    } else if (objectClass_.equals(String.class)) {
                        target = is_.read_string();
                    } else if (objectClass_.equals(Character.class)) {
                        target = new Character(is_.read_char());
                    } else if (objectClass_.equals(Integer.class)) {
                        target = new Integer(is_.read_long());
                    } else if (objectClass_.equals(Boolean.class)) {
                        target = new Boolean(is_.read_boolean());
                   } else if (objectClass_.equals(Short.class)) {
                        target = new Short(is_.read_short());
                    } else if (objectClass_.equals(Long.class)) {
                        target = new Long(is_.read_longlong());
                    } else if (objectClass_.equals(Byte.class)) {
                        target = new Byte(is_.read_octet());
                    } else if (objectClass_.equals(Double.class)) {
                        target = new Double(is_.read_double());
                    } else if (objectClass_.equals(Float.class)) {
                        target = new Float(is_.read_float());
                    }
                    break;
                default :
                    // Throw error
                    throw new CTCRuntimeException("Cannot retrieve " + getAttributeName() + ".  It's Class: " + objectClass_.getName() + "  is not persistable. Category is: " + helperClassCategory);
            }
        } catch (RuntimeException e) {
            // Unwraps CTCRuntimeException and InvocationTargetException layers, such as those from
            // invokeHelperRead and Method.invoke, so the new message names the root cause.
            Throwable t = e;
            String additionalMsg   = "";
            // Unwrap nested CTCRuntimeException / InvocationTargetException wrappers to the root cause
            while (t instanceof CTCRuntimeException || t instanceof InvocationTargetException) {
                if (t instanceof CTCRuntimeException)
                    t = ((CTCRuntimeException)t).getTargetException();
                else
                    t = ((InvocationTargetException)t).getTargetException();
            }
            // For arrays the message shows progress: a failure at element 3 of 10 gives (array
            // read: 3 of 10). Primitive arrays leave i at -1, giving (array read: -1 of 10).
            // Nested arrays rewrap after unwrapping to the root, so the outermost array's position
            // is what remains.
            if (arrayRead) {
                if (len > -1)
                    additionalMsg = " (array read: " + i + " of " + len + ")";
                else
                    additionalMsg = " (array len read error)";
            }
            String name = t.getClass().getName();            
            // OptionalDataException carries eof and length fields, which are appended to the class
            // name, for example (true,0).
            if (t instanceof OptionalDataException) {
                OptionalDataException ode = (OptionalDataException)t;
                name += "(" + ode.eof + "," + ode.length + ")";
            }
            throw new CTCRuntimeException("Error " + name + additionalMsg + " retrieving " + getAttributeName(), t);
        }
        return target;
    }

    /**
     * Any failure, from loading the helper class to an exception thrown inside its read, is
     * wrapped with the helper class name.
     */
    private Object invokeHelperRead(InputStream is_, String helperClassName) {
        Object target = null;
        try { 
            Class helper = ReflectionUtil.forName(helperClassName);
            Object[] helperParms = new Object[] {is_};
            Method helperMethod = helper.getMethod(HELPER_READ, new Class[] { IN_STREAM_CLASS });
            target = helperMethod.invoke(null, helperParms);
        } catch (Exception e) {
            throw new CTCRuntimeException("Could not read persisted value for " + helperClassName, e);
        }
        return target;
    }
        
    /**
     * Once the class is known, the flag and value are written in the finally block, so a flag
     * reaches the stream whatever get() does.
     */
    protected void write(OutputStream os_) throws CTCRuntimeException {
        Class objectClass = getObjectClassNoHolder();
        if (objectClass == null)
            throw new CTCRuntimeException("write error: " + getAttributeName() + " objectClass cannot be null");
        // hasObject stays false when get() returns null or throws a UserException or other
        // RuntimeException, and the stream then holds only false.
        boolean hasObject = false;
        Object o_ = null;
        try {
            if ( (o_ = get()) != null) {
                // The top-level value must be exactly of the declared class, because read decodes
                // by that class alone.
                if (!o_.getClass().equals(objectClass))
                    throw new CTCRuntimeException("write error: " + getAttributeName() + " object of actual type: " + o_.getClass().getName() + " was expected to be of type: " + objectClass.getName());
                hasObject = true;
            }
        } catch (UserException e) {                       
        } catch (CmsCommFailException e) {
            // On a communication failure the locally cached value is written instead, without the
            // exact-class check applied to the result of get().
            o_ = getCachedValue();
            hasObject = (o_ != null);
        }
        catch (RuntimeException e) {
            // Implies value is not determinable
            //  ... write false
        } finally {           
            os_.write_boolean(hasObject);
            if (hasObject)
                write(os_, o_, objectClass);
        }        
    }

    /**
     * Encodes o_ by the category of objectClass_, which for array elements is the component type,
     * not the element's runtime class.
     */
    private void write(OutputStream os_, Object o_, Class objectClass_) {
        // Should never be null, but double check
        if (objectClass_ == null)
            throw new CTCRuntimeException("Cannot persist " + getAttributeName() + ". Null class was passed-in.");

        int helperClassCategory = -1, componentLength = -1;
        Class componentType, objectClass = objectClass_;
        // If array type then type check the elements of the array

        helperClassCategory = ReflectionUtil.determineCorbaStreamableClass(objectClass);

        switch (helperClassCategory) {
                case 1 : // array
                    componentType = objectClass.getComponentType();
                    componentLength = Array.getLength(o_);
                    // The length goes first even for an empty array, so read sees 0 and builds an
                    // empty array; nothing else follows.
                    os_.write_long(componentLength);
                    if (componentLength <= 0) return;
                    int primitiveCategory = ReflectionUtil.categorizePrimitive(componentType);
                    // Primitive arrays are written in one bulk call, mirroring the bulk reads.
                    if (primitiveCategory >= 0) {
                        switch (primitiveCategory) {
                            case CHAR_TYPE : os_.write_char_array((char[])o_, 0, componentLength);
                                break;
                            case DOUBLE_TYPE : os_.write_double_array((double[])o_, 0, componentLength);
                                break;
                            case FLOAT_TYPE : os_.write_float_array((float[])o_, 0, componentLength);
                                break;
                            case INT_TYPE : os_.write_long_array((int[])o_, 0, componentLength);
                                break;
                            case LONG_TYPE : os_.write_longlong_array((long[])o_, 0, componentLength);
                                break;
                            case SHORT_TYPE : os_.write_short_array((short[])o_, 0, componentLength);
                                break;
                            case BYTE_TYPE : os_.write_octet_array((byte[])o_, 0, componentLength);
                                break;
                            case BOOLEAN_TYPE : os_.write_boolean_array((boolean[])o_, 0, componentLength);
                                break;
                            default :                               
                                break;
                        } 
                    } else {
                        Object objectArrayElement;
                        for (int i = 0; i < componentLength; i++) {
                            objectArrayElement = Array.get(o_, i);
                            // Each element is checked before its flag is written; a mismatching
                            // element stops the write partway through the array.
                            if (!itemTypeCompare(componentType, objectArrayElement))                             
                                throw new CTCRuntimeException("array write error: " + getAttributeName() + " item object of actual type: " + objectArrayElement.getClass().getName() + " was expected to be of type: " + componentType.getName());
                            // A presence flag goes before each element, so a null element writes
                            // false and no value, and the read side stays aligned.
                            os_.write_boolean(objectArrayElement != null);
                            if (objectArrayElement != null)
                                write(os_, objectArrayElement, componentType);
                        }
                    }                         
                    break;
                case 20 : // CORBA helper class
                    // invokeHelperWrite looks up the helper's static write using the value's
                    // runtime class as the parameter type.
                    invokeHelperWrite(os_, o_, objectClass.getName() + HELPER);
                    break;
                case 22 : // java class
                    // Primitives and wrappers are unboxed onto the stream in the same pairing read
                    // uses. A class matching none writes nothing, and read then reads nothing.
                    primitiveCategory = ReflectionUtil.categorizePrimitive(objectClass);
                    if (primitiveCategory >= 0) {
                        switch (primitiveCategory) {
                            case CHAR_TYPE : os_.write_char((Character)o_);
                                break;
                            case DOUBLE_TYPE : os_.write_double((Double)o_);
                                break;
                            case FLOAT_TYPE : os_.write_float((Float)o_);
                                break;
                            case INT_TYPE : os_.write_long((Integer)o_);
                                break;
                            case LONG_TYPE : os_.write_longlong((Long)o_);
                                break;
                            case SHORT_TYPE : os_.write_short((Short)o_);
                                break;
                            case BYTE_TYPE : os_.write_octet((Byte)o_);
                                break;
                            case BOOLEAN_TYPE : os_.write_boolean((Boolean)o_);
                                break;
                            default :                               
                                break;
                        } 
                    } else if (objectClass.equals(String.class)) {
                        os_.write_string((String)o_);
                    } else if (objectClass.equals(Character.class)) {
                        os_.write_char((Character)o_);
                    } else if (objectClass.equals(Integer.class)) {
                        os_.write_long((Integer)o_);
                    } else if (objectClass.equals(Boolean.class)) {
                        os_.write_boolean((Boolean)o_);
                   } else if (objectClass.equals(Short.class)) {
                        os_.write_short((Short)o_);
                    } else if (objectClass.equals(Long.class)) {
                        os_.write_longlong((Long)o_);
                    } else if (objectClass.equals(Byte.class)) {
                        os_.write_octet((Byte)o_);
                    } else if (objectClass.equals(Double.class)) {
                        os_.write_double((Double)o_);
                    } else if (objectClass.equals(Float.class)) {
                        os_.write_float((Float)o_);
                    }
                    break;
                default :
                    // Classes outside the three categories cannot be persisted.
                    throw new CTCRuntimeException("Cannot persist " + getAttributeName() + ".  It's Class: " + objectClass.getName() + " is not persistable.");
        }

    }
    /**
     * Accepts null, an exact class match, any Number or Character for a primitive class, or a
     * Boolean for boolean. An Integer inside a Number[] fails, since Number is neither its exact
     * class nor primitive.
     */
    private static boolean itemTypeCompare(Class class_, Object o_) {
        boolean result = false;
        // Note, array elements can be null
        if ( (result = (o_ == null) || (class_.equals(o_.getClass()))) == false )            
            if ( (result = (class_.isPrimitive() && (o_ instanceof Number || o_ instanceof Character )) ) == false )
                result = (class_.equals(Boolean.TYPE) && o_ instanceof Boolean);
        return result;
    }

    private void invokeHelperWrite(OutputStream os_, Object o_, String helperClassName) {        
        try { 
            // A null value writes nothing, so the caller must already have written a false flag.
            // getMethod needs an exact parameter match, so a helper whose write takes a supertype
            // of the runtime class is not found and the failure is wrapped.
            if (o_ == null) return;
            Class objectClass = o_.getClass();
            Class helper = ReflectionUtil.forName(helperClassName);
            Object[] helperParms = new Object[] {os_, o_};
            Method helperMethod = helper.getMethod(HELPER_WRITE, new Class[] { OUT_STREAM_CLASS, objectClass });
            helperMethod.invoke(null, helperParms);
        } catch (Exception e) {
            throw new CTCRuntimeException("Could not write persisted value for " + helperClassName, e);
        }
    }

    /**
     * Always -1; no access count is kept here.
     */
    public long getAccessCount() {
        return -1;
    }

    // Passes the sequence number on to the persistable model state
    protected boolean changeState(short state_, long sequenceNumber) {
        // Persistence is flagged only if the parent accepted the change, the top-level container
        // is an AbstractPersistableModelState, and the new state is not 0.
        boolean result = super.changeState(state_);
        Object topLevelContainer = getTopLevelContainer(this, null);
        if (result && topLevelContainer instanceof AbstractPersistableModelState && state_ != 0)
            ((AbstractPersistableModelState)topLevelContainer).setPersistenceNeeded(sequenceNumber);
        return result;
    }

    /**
     * Overrides the parent's one-argument form, so each state change made through it, including
     * setValueExternally(o, true), carries -1 as its sequence number.
     */
    protected boolean changeState(short state_) {
        return changeState(state_, UNINITIALIZED_SEQ_NUM);
    }

    /**
     * Walks from this value to its top-level container; returns null when that container is not a
     * persistable model state.
     */
    public AbstractPersistableModelState getPersistableModelState() {
        Object topLevelContainer = getTopLevelContainer(this, null);
        return (topLevelContainer instanceof AbstractPersistableModelState) ?
                (AbstractPersistableModelState) topLevelContainer : null;
    }

    /**
     * Null when no persistable model state is reachable from this value.
     */
    public sellatix.cms.model.PersistableModel getPersistableModel() {
        AbstractPersistableModelState params = getPersistableModelState();
        return params != null ? params.getModel() : null;
    }
    
    /**
     * Replaces the node reference used by the parent; it is package-private, so only classes in
     * this package can reattach a value to another node.
     */
    void setNode(NodeModelDelegate node_) {
        node = node_;
    }

    /**
     * Must not return null, or getObjectClassNoHolder throws IllegalStateException on each write
     * and on each read that finds a value; a Holder class name is accepted and resolved to its
     * base class.
     */
    abstract protected Class getObjectClass();
    
}
