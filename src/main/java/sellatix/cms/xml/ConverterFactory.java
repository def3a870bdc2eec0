package sellatix.cms.xml;

import sellatix.cms.idl.Common.sIpAddr;
import sellatix.cms.idl.Node.sIpConfig;
import sellatix.cms.model.CTCUserException;
import sellatix.cms.model.INodeModel;
import sellatix.cms.xml.converter.XsIpConfigConverter;
import sellatix.util.SDebug;

import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.xml.sax.SAXException;

/**
 * Class to facade the implicit conversion from model instances to XML and
 * back again to model instances.
 */
public class ConverterFactory
{

  /**
   * Direction selectors for canConvert, getConvertClass and checkDirection; any other value is
   * rejected by checkDirection.
   */
  public static final int RETURN_CONV = 0;
  public static final int PARM_CONV   = 1;

  private static ConverterFactory _instance=null;

  /**
   * Keyed by the class being converted: rconversions maps the first class given to register,
   * pconversions maps the second; both hold the same Method.
   */
  private static Map pconversions = null;
  private static Map rconversions = null;

  protected static SDebug db = new SDebug("ConverterFactory");

  //def factory
  public static synchronized ConverterFactory getInstance() {
    // Synchronized with init, so other threads wait until loading is complete; converters that
    // register during loading re-enter on the same thread and see the instance already set.
    if (_instance==null) {
      try {
        _instance = new ConverterFactory();
        init();
      }
      catch (CTCUserException e) {
        if (db.on()) {
          db.println("[ConverterFactory] Init problems need to be fixed in development: "+e);
        }

        // On a load failure the caller gets null rather than an exception, and the next call tries
        // again.
        return null;
      }

    }

    return _instance;
  }

  private ConverterFactory() {}


  //load the hashes!
  private static synchronized void init() throws CTCUserException  {

    // The maps are created before any converter is loaded, so converters that register while being
    // constructed find them ready.
    if (rconversions==null)
    {
      rconversions = new HashMap();
      pconversions = new HashMap();

      Class c = ConverterFactory.class;
      ClassLoader cl = c.getClassLoader();

      String path = "sellatix/cms/xml/converter/";
      List fqresources=new LinkedList();

      try {
        //list of fully qualified class names
        List resources = ConverterUtil.getChildClassResources(cl, path, false);
        // Non-recursive scan, so only classes directly in the converter package are loaded, not
        // those in subpackages.
        fqresources = resources;
      }
      catch (IOException e) {
        throw new CTCUserException("[ConverterFactory] exception: "+e);
      }
      catch (SAXException e) {
        throw new CTCUserException("[ConverterFactory] exception: "+e);
      }

      if (db.on()) { db.println("# of resources fnd: "+fqresources.size()); }

      //factory initialized via static self-registration
      Iterator it=fqresources.iterator();

      try {
        while (it.hasNext()) {
          String resource = (String) it.next();
          if (db.on()) { db.println("resource: '"+resource+"'"); }
          // Each class found needs a public no-arg constructor; any reflective failure aborts the
          // whole load.
          Class rc = ReflectionUtil.forName(resource);
          Constructor construct = rc.getConstructor(null);
          // The instance is discarded; constructing it is only there to make the converter
          // register itself.
          Object initobj = construct.newInstance(null);
        }
      }
      catch (ClassNotFoundException e) {
        throw new CTCUserException("[ConverterFactory] exception: "+e);
      }
      catch (NoSuchMethodException e) {
        throw new CTCUserException("[ConverterFactory] exception: "+e);
      }
      catch (InstantiationException e) {
        throw new CTCUserException("[ConverterFactory] exception: "+e);
      }
      catch (IllegalAccessException e) {
        throw new CTCUserException("[ConverterFactory] exception: "+e);
      }
      catch (IllegalArgumentException e) {
        throw new CTCUserException("[ConverterFactory] exception: "+e);
      }
      catch (InvocationTargetException e) {
        throw new CTCUserException("[ConverterFactory] exception: "+e);
      }
    } //end if

  }




  public void register(Class ptype, Class rtype, Method convs) {
    if (db.on()) { db.println("ptype: "+ptype.getName()); }
    if (db.on()) { db.println("rtype: "+rtype.getName()); }
    if (db.on()) { db.println("convs: "+convs.getName()); }

    // The same method serves both directions: looked up by ptype when converting returns and by
    // rtype when converting parameters.
    rconversions.put(ptype, convs);
    pconversions.put(rtype, convs);
  }


  /**
   * Determines by class name whether a conversion is registered for the
   * given direction; unknown classes cannot be converted.
   */
  public boolean canConvert(String cn, int dir) throws CTCUserException {
    checkDirection(dir);

    boolean b=false;
    Class c=null;
    int  i = 0;
    try {
      // A name that cannot be resolved counts as not convertible rather than as an error.
      c = ReflectionUtil.forName(cn);
      b=canConvert(c, dir);
    }
    catch (ClassNotFoundException e) {
      b=false;
    }
    return b;
  }



  //determine if want to handle
  public boolean canConvert(Class c, int dir) {

    boolean b=false;

    if (c==null) { return false; }

    // Any dir other than RETURN_CONV selects the parameter map, because this overload does not
    // call checkDirection.
    Map hash = (dir==RETURN_CONV ?
                rconversions : pconversions
               );

    if (hash.containsKey(c)) { b=true; }
    else if (c.isArray()) {
      Class tc = c.getComponentType();
      b = canConvert(tc, dir);
    }

    return b;
  }



  //object support currently for testing convenience
  public boolean canConvert(Object parmOrReturn, int dir)
    throws CTCUserException {
    boolean b=false;
    if (parmOrReturn instanceof Class) {
      b=canConvert((Class) parmOrReturn, dir);
    }
    else if (parmOrReturn!=null) {
      b=canConvert(parmOrReturn.getClass(), dir);
    }
    return b;
  }



  /**
   * Returns the class a named class converts to in the given direction,
   * or null if unknown.
   */
  public Class getConvertClass(String cn, int dir) {
    Class c=null;
    int  i = 0;
    try {
      c = ReflectionUtil.forName(cn);
      c=getConvertClass(c, dir);
    }
    catch (ClassNotFoundException e) {
      c=null;
    }
    return c;
  }





  /**
   * Returns the class the given class converts to in the given direction;
   * arrays map to arrays of the converted component class.
   */
  public Class getConvertClass(Class c, int dir) {

    checkDirection(dir);

    Class ret = null;
    Method convs = null;
    Map hash = (dir==RETURN_CONV ? rconversions : pconversions);

    if (hash.containsKey(c))  {
      convs = (Method) hash.get(c);
      // For returns the target is the method's return type; for parameters it is the method's
      // first parameter type.
      ret = (dir==RETURN_CONV ? convs.getReturnType() : getFirstParm(convs));
    }
    else if (c.isArray()) {
      Class tc = c.getComponentType();
      Class conv = getConvertClass(tc, dir);
      if (conv!=null) {
        // Builds the array class from a name such as "Foo[]"; whether that resolves depends on
        // ReflectionUtil, and a null result leaves ret null.
        ret = getJvmArrayClass(conv);
      }
    }
    return ret;
  }


  static Class getJvmArrayClass(Class c) {
    String cn = c.getName();

    Class ac=null;

    String acn = cn+"[]";
    try {
      ac = ReflectionUtil.forName(acn);
    }
    catch (ClassNotFoundException e) { }
    return ac;
  }

  static Class getFirstParm(Method m) {
    Class c=null;
    if (m!=null) {
      Class [] ca = m.getParameterTypes();
      if (ca!=null) {
        // Assumes at least one parameter; a method with none would fail here with an index
        // exception.
        c=ca[0];
      }
    }

    return c;
  }

  static void checkDirection(int dir) {
    if (dir!=RETURN_CONV && dir!=PARM_CONV) {
      throw new IllegalArgumentException("dir: "+dir+" now allowed. Must be RETURN_CONV or PARM_CONV");
    }
  }





  /**
   * Converts the object with its registered conversion method, passing the
   * model as second argument when the method takes two.
   */
  public Object convert(Object o, INodeModel affectedEntity) throws CTCUserException {
    // Always looks in rconversions by the object's exact runtime class; subclasses of a registered
    // class are not matched.
    Object ret = null;
    if (o==null) { return null; }
    Class oc = o.getClass();

    Object [] iargs1 = { o };
    Object [] iargs2 = { o, affectedEntity };
    Object [] iargs = null;

    Map hash = rconversions;
    Method convs = (Method) hash.get(oc);
    // Only one array level is handled here: the component type must itself be registered, and
    // elements are then converted one by one.
    if (convs==null && oc.isArray()) {
      //is an array
      Class tc = oc.getComponentType();
      convs = (Method) hash.get(tc);
      if (convs!=null) {
        ret = implicitConvertArray(o, affectedEntity);  //recursive code..
        return ret;
      }
    }

    if (convs!=null) {

      Class [] clsargs = convs.getParameterTypes();
      int cargsl = clsargs.length;

      // Converter methods must take one argument (the object) or two (the object and the model);
      // any other count is an error.
      if (cargsl==1) {
        iargs = iargs1;
      }
      else if (cargsl==2) {
        iargs = iargs2;
      }
      else {
        throw new CTCUserException("[ConverterFactory] convert method "+convs+" has invalid number of arguments");
      }

      try {
        convs.setAccessible(true);
        // Invoked with a null target, so converter methods must be static.
        ret = convs.invoke(null, iargs);
      }
      catch (Exception e) {
        throw new CTCUserException("[ConverterFactory] invoke exception on method "+convs, e);
      }
    }

    // If no converter is registered the result is null, not the original object.
    return ret;
  }



  //method that is called if an array is passed -- the converter is called for each element!!
  private Object implicitConvertArray(Object o, INodeModel affectedEntity) throws CTCUserException {
    Object ret=null;
    if (o==null) { return null; }

    Class oc=o.getClass();
    Class tc = oc.getComponentType();
    Class nct = getConvertClass(tc, RETURN_CONV);

    int ol = Array.getLength(o);
    // The result array uses the converted component class, so each converted element must be
    // assignable to it or Array.set throws.
    ret = Array.newInstance(nct, ol);

    for (int i=0; i<ol; i++) {
      Object obj = Array.get(o, i);
      Object nobj = convert(obj, affectedEntity); //recurse
      Array.set(ret, i, nobj);
    }

    return ret;
  }




  public static void main(String[] args) {
    //test startup/load of class...
    //then test marshalling / unmarshalling...

    try {
      //def starts preloaded factory
      ConverterFactory factory = ConverterFactory.getInstance();

      sIpAddr ip = new sIpAddr("0.0.0.0".getBytes());
      sIpConfig sConfig= new sIpConfig(ip, (short) 1, ip, (short) 1, (short) 1);

      boolean b = false;
      b = factory.canConvert(sConfig, RETURN_CONV);
      Object o = factory.convert(sConfig, null);

      Class c = factory.getConvertClass(sConfig.getClass(), RETURN_CONV);

      XsIpConfigConverter.XsIpConfig xConfig = (XsIpConfigConverter.XsIpConfig) o;

      b = factory.canConvert(xConfig, RETURN_CONV);
      Object o2 = factory.convert(xConfig, null);

      if (db.on()) { db.println("sConfig: "+o2+" xConfig: "+xConfig+" Class: "+c); }
    }
    catch (Exception e) {
      if (db.on()) { db.println("Exception: "+e); }
    }
  }


}
