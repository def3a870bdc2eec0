/*
 * Tunes AbstractObjectSizer for element models. doFollow decides which objects the sizer walks
 * into, judged by the class loader and package of the object's class. log indents each message by
 * the current depth and sends it to the KDebug sink when one was given, or to standard output
 * otherwise. State cleanup can be switched off and forced once on demand.
 */
package sellatix.cms.model;

import sellatix.launcher.CmsClassLoader;
import sellatix.util.AbstractObjectSizer;
import sellatix.util.KDebug;

public class EleModelMemorySizer extends AbstractObjectSizer {

    /* class loading and initialization */
    protected static final ClassLoader meLoader = EleModelMemorySizer.class.getClassLoader(); 
    private KDebug db;
    private boolean doStateCleanup = true;

    /* constructors */
    public EleModelMemorySizer(KDebug dbg, int level, boolean haltOnAlreadySized, 
                               boolean sumInstances) {
        super(level, haltOnAlreadySized, sumInstances);
        db = dbg;
    }

    /**
     * Debug objects are never walked. For arrays, the decision rests on the innermost element
     * type.
     */
    protected boolean doFollow (Object obj) {
        if (obj instanceof KDebug)
            return false;
        Class clazz = obj.getClass();
        // Unwraps nested arrays, so String[][] is judged as String. A primitive array such as
        // int[] ends up as "int", whose loader is null. It therefore takes the non-CmsClassLoader
        // branch, matches no prefix and is followed.
        while (clazz != null && clazz.isArray())
            clazz = clazz.getComponentType();
        ClassLoader loader = clazz.getClassLoader();
        String className = clazz.getName();
        // Classes from other loaders are followed unless they belong to GUI, reflection, text or
        // library packages, or are named under "sellatix".
        if (!(loader instanceof CmsClassLoader)) {
            // skip library, AWT/Swing and reflection classes
            return !(className.startsWith("org.") ||
                     className.startsWith("java.awt.") ||
                     className.startsWith("java.lang.Class") ||
                     className.startsWith("java.lang.ClassLoader") ||
                     className.startsWith("java.lang.reflect") ||
                     className.startsWith("java.text") ||
                     className.startsWith("javax.swing.") ||
                     className.startsWith("sun.awt.") ||
                     className.startsWith("sun.java2d") ||
                     className.startsWith("com.sun.java.swing") ||
                     className.startsWith("sellatix"));
        }
        // Only reached for a CmsClassLoader loader. The sizer's own loader is followed except for
        // UI and debug-window classes. Any other CmsClassLoader falls through to false.
        if (loader == meLoader)
            return !(className.startsWith("sellatix.cms.ui.") || 
                     className.startsWith("sellatix.util.gui") ||
                     className.startsWith("sellatix.util.DebugWindow"));
        return false;
    }

    public void log(String msg){
        
        int level = getLevel();
        
        // Messages deeper than level 10 are dropped. At level 2 a message gets 8 spaces of indent.
        if (level > 10)
            return;
            
        StringBuffer sb = new StringBuffer();
        for (int ii=0; ii<level; ++ii){
            sb.append("    ");
            
        }
        sb.append(msg);
        rawlog(sb.toString());        
    }
    
    protected void rawlog(String msg) {
        if (db != null)
            db.display(msg);
        else
            System.out.println(msg);
    }

    public void cleanupState() {
        if (doStateCleanup)
            rawCleanupState();
    }
    /**
     * Runs one cleanup even while cleanup is disabled, then restores the previous enable flag.
     */
    public void cleanupState(boolean preCleaned) {
        boolean oldState = doStateCleanup;
        doStateCleanup = true;
        cleanupState();
        doStateCleanup = oldState;
    }
    /**
     * Overridden to report nothing.
     */
    protected void reportClassCount() {
        // do nothing
    }
    public void enableCleanupState(boolean enable) {
        doStateCleanup = enable;
    }
}
