/*
 * Bundles a target object, a reflected Method, its metadata and optional argument names, and fixes
 * a "ClassName.methodName" label for toString when constructed.
 */
package sellatix.cms.xml;

import java.lang.reflect.Method;

public class MethodState {
   private Object instance;
   private Method method;
   private IMethodMetaData metadata;
   private  String display;
   private String[] argnames;
   
      public MethodState(Object instance, Method method, IMethodMetaData metadata, String[] argnames) {
   this.instance = instance;
   this.method = method; 
   this.metadata = metadata; 
   this.argnames = argnames;
   // The label is built once, and no field has a setter, so it always matches; a null instance or
   // method shows as "null", for example "null.run".
   this.display = instance == null ? "null" : instance.getClass().getName(); 
   this.display += "."; 
   this.display += method == null ? "null" : method.getName();
   }

   public MethodState(Object instance, Method method, IMethodMetaData metadata) {
   // Leaves argnames null, so getArgNames may return null.
   this(instance, method, metadata, null);
   }
   
   public Object getInstance() { return instance; } 
   public Method getMethod() { return method; } 
   public IMethodMetaData getMethodMetaData() { return metadata; }
   public String[] getArgNames() { return argnames; }
   
   public String toString() { return display; } 
}
