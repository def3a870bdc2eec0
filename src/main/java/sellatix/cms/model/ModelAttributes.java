/*
 * Builds a lookup of a model class's attribute fields, keyed by the short name of each field's
 * type. The constructor calls the class's public static getAttrFields(Class) by reflection,
 * passing the class itself. It keeps only fields whose type implements IValue. Callers then use a
 * short type name to find the Field, its fully qualified type name, or its current value on a
 * given Model.
 */
package sellatix.cms.model;

import sellatix.util.SDebug;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Iterator;

/** Model Attributes: enumerates the Model's Attribute Fields,
  * containing the field and associated name 
  */
public class ModelAttributes
{  
  private static final Class[] OneClassArgTypeArray = new Class[] { Class.class };
  protected final Class clas;
  /**
   * Two kept fields with the same short type name share one key, so the later put replaces the
   * earlier and size() counts distinct names, not fields.
   */
  private HashMap fields = new HashMap(); //non-qualified field type name -> field data
  
  private static SDebug db = new SDebug("ModelAttributes"); 

  public ModelAttributes(Class clas)
  {
    this.clas = clas;
    Field[] f = null;
    try
    {
      // invoke with a null target works only if getAttrFields is static. The reflective failures
      // caught below are logged and leave f null, so the map stays empty. Other runtime
      // exceptions, such as a wrong return type, propagate out of the constructor.
      f = (Field[]) clas.getMethod("getAttrFields", OneClassArgTypeArray).invoke(null, new Object[] {clas});
    }
    catch(IllegalAccessException ia)
    {
      db.println(clas.getName()+".getAttrFields method is supposed to be public access");
    }
    catch(NoSuchMethodException nsm)
    {
      db.println(clas.getName()+".getAttrFields method is supposed to be exist in Model.java");
    }
    catch(InvocationTargetException ite)
    {
      db.println(clas.getName()+".getAttrFields method error: "+ite);
    }

    // A null array from a failed lookup counts as zero fields.
    int n = f==null ? 0 : f.length;

    for(int i = 0; i < n; i++)
    {
      Field fd = f[i];
      if( ModelReflectionUtil.doesImplement(fd.getType(), IValue.class))
      {
        String name = getName(fd);  //name is the field type
        String non = getNonFQName(name);
        Data d = new Data(fd, name);
        fields.put(non, d);
      }
    }
  }

  public int size(){ return fields.size(); }

  private static String getName(Field f)
  {
    return f.getType().getName();
  }

  /**
   * Drops everything up to and including the first '$', then turns the remaining '$' into '.':
   * "a.B$C$D" becomes "C.D". With no '$', indexOf gives -1, so the substring starts at 0 and
   * "a.b.C" comes back unchanged.
   */
  public static String getNonFQName(String s){return s.substring(s.indexOf('$')+1).replace('$', '.');}

  public Iterator getAttributeNames(){ return fields.keySet().iterator(); }

  public boolean hasAttributeName(String  s){ return fields.get(s) != null; }

  /** Determines value of the attribute fields
    */
  public Object getAttributeByName(Model m, String name)
  {
    // Lookup uses only the name. Any exception from reading the value is logged only when debug is
    // on, and the caller gets null, the same result as an unknown name.
    Field f = getField(m, name);
    Object value = null;
    try {
      if(f != null) value = m.getAttrFieldValue(f);
    }
    catch(Exception e){
      if(db.on()) log(e);
    }
    return value;
  }

  public String getFQAttributeName(Model m, String name)
  {
    Data d = (Data) fields.get(name);   
    // An unknown name gives an empty string, not null.
    return d == null ? "" : d.getFQName();
  }

  public Field getField(Model m, String s)
  {
    Data d = (Data) fields.get(s);
    return d == null ? null : d.getField();
  }  
      
  protected void log(String s){db.print("("+clas.getName()+") "+s);}
  
  protected void log(String where, String s){log("/ "+where+" "+s);}
  
  protected void log(Exception e)
  {
    log("exception: "+e.getMessage());
    SDebug.printStackTrace(e);
  }

}
