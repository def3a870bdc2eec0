package sellatix.cms.ncp;

import sellatix.launcher.CmsClassLoader;
import sellatix.util.AbstractObjectSizer;
import sellatix.util.KDebug;

public class NetModelMemorySizer extends AbstractObjectSizer
{

   protected static final ClassLoader
      meLoader = NetModelMemorySizer.class.getClassLoader();
   private KDebug db;
   private boolean doStateCleanup = true;


   public NetModelMemorySizer (KDebug db,int base,boolean doCpuTime,boolean doSpaceTime)
   {
      super(base,doCpuTime,doSpaceTime);
      this.db = db;
   }
   protected boolean doFollow (Object obj)
   {
      // Debug objects are never followed, so they are not counted in the size.
      boolean doFollow = !(obj instanceof KDebug);
      if (doFollow) {
         doFollow = false;
         Class cl = obj.getClass();
         // Arrays are judged by their innermost element class, so an array of a class that is left
         // out is left out too.
         while (cl!=null &&(cl.isArray())) {
            cl = cl.getComponentType();
         }
         ClassLoader cll = cl.getClassLoader();
         // Outside the CMS loader only classes not listed here are followed; sellatix classes loaded
         // this way are left out.
         if (!(cll instanceof CmsClassLoader)) { // classes not loaded by the CMS class loader
            String clName = cl.getName();
            doFollow = !(clName.startsWith("org.")
               ||clName.startsWith("java.awt.")            // AWT
               ||clName.startsWith("java.lang.Class")      // ClassLoaders
               ||clName.startsWith("java.lang.ClassLoader")
               ||clName.startsWith("java.lang.reflect")
               ||clName.startsWith("java.text")
               ||clName.startsWith("javax.swing.")         // Swing Components
               ||clName.startsWith("sun.awt.")
               ||clName.startsWith("sun.java2d")
               ||clName.startsWith("com.sun.java.swing")
               ||clName.startsWith("sellatix")
            );
         } else if (cll==meLoader) { // classes loaded by the loader of this class
            String clName = cl.getName();
            doFollow = !(clName.startsWith("sellatix.cms.ui.")
               ||clName.startsWith("sellatix.util.gui")  // User Interface
               ||clName.startsWith("sellatix.util.DebugWindow")
            );
         }
      }
      return doFollow;
   }

   public void log (String s)
   {
      int lev = getLevel();
      // Output deeper than level 10 is dropped; each level indents by four spaces.
      if (lev>10) return;
      StringBuffer sb = new StringBuffer();
      for (int i=0;i<lev;i++) {
         sb.append("    ");
      }
      sb.append(s);
      rawlog(sb.toString());
   }

   protected void rawlog (String s)
   {
      if (db!=null) {
         db.display(s);
      } else {
        System.out.println(s);
      }
   }

   /**
    * Cleans up the state if state cleanup is enabled.
    */
   public void cleanupState()
   {
      if (doStateCleanup)
         rawCleanupState();
   }
   /**
    * forces some StateCleanup
    * @param force ignored; the cleanup is always done regardless of the doStateCleanup setting.
    */
   public void cleanupState(boolean force)
   {
      // Forces a cleanup whatever the argument, then puts the earlier setting back.
      boolean old = doStateCleanup;
      doStateCleanup = true;
      cleanupState();
      doStateCleanup = old;
   }

   protected void reportClassCount()
   {
   }
   /**
    * Enables or disables the state cleanup done by cleanupState().
    */
   public void enableCleanupState (boolean doStateCleanup)
   {
      this.doStateCleanup = doStateCleanup;
   }
}
