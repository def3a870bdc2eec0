package sellatix.cms.ui;

import sellatix.launcher.CmsClassLoader;
import sellatix.util.HelpMgr;
import sellatix.util.KEMC;
import sellatix.util.KErrorMsg;
import sellatix.util.Preferences;
import sellatix.util.SDebug;
import sellatix.util.gui.SellatixDialog;
import sellatix.util.gui.DetailedDialog;

import java.awt.Component;
import java.awt.Window;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.util.Iterator;
import java.util.Set;
import java.util.TreeSet;

import javax.help.HelpSet;
import javax.help.Map;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

/**
 * Static holder for context-sensitive help: the resolved HelpSet, the help button constants and an
 * optional check that every help ID resolves against the HelpSet.
 */
public class CSHelper {
    public static final ImageIcon helpIcon;   // HelpIcon

    /** HelpID is the context-sensitive help hook.
     * */
    public static final String HELP_ID		      = "HelpID";
    
    /** HELP_STRING is label which will be used to identify the
     * Context Sensitive Help button.
     * */
    public static final String HELP_STRING	      = "Help";
    
    /** HelpToolTip is the the CS help button's ToolTip text.
     * */
    public static final String HELP_TOOLTIP	      = "Launch Context Sensitive Help";
    
    /** HelpIcon is the icon which will be used for the CS help button's icon.
     * */
    public static final String HELP_ICON   	      = "/images/icons/help16.gif";
    //  here we read a properties file to find in the location of
    //   the html content (sdh or sonet)
    private static final String PROP_GEN_PATH = "ctc";
    private static final String PROP_SANITY_CHECK_CSH = "cshelp.test";
    /**
     * The informational and fatal-error icons come from SellatixDialog's resources.
     */
    private static ImageIcon INFO_ICON = 
	    new ImageIcon(SellatixDialog.class.
			  getResource("/images/icons/informational32.gif"));
    private static ImageIcon ERROR_ICON = 
	    new ImageIcon(SellatixDialog.class.
			  getResource("/images/icons/fatal_error32.gif"));
    private static HelpSet hs                     = null;
    private static int currentPlatform	    	  = -1;
    private static boolean doSanityCheck          = true;
    private static Preferences preferences  	  = Preferences.instance();
    static { // static initialization block
	// The sanity check is off unless the "ctc" preference "cshelp.test" is true. It is read once
	// here, when the class is first loaded.
	doSanityCheck = preferences.getBoolean(PROP_GEN_PATH, PROP_SANITY_CHECK_CSH, false);
	helpIcon = new ImageIcon(CSHelper.class. getResource(HELP_ICON));
    }
    
    /**
     * Declared after the static block, so db is still null while that block runs. Nothing in the
     * block may log through it.
     */
    private static SDebug db = new SDebug("CSHelper");


    /** Launches the context sensitive help for the specified Help ID.
     * @param     c          The component from which to find the top-level window.
     * @param     id         The help ID to show.
     */
    static void launchHelp(Component c, final CSHelpID id) {
	// We need to find the Window Ancestor and it is possible the top
	// of the Component's Ancestor hierarchy is not a Window (ie, Applet).
	
	Window window = null;
	// SwingUtilities returns null when no Window sits above the component, for example when the
	// top ancestor is an Applet. A null window is passed on rather than treated as an error.
	try {
	    Class window_class = Class.forName("java.awt.Window");
	    window = (Window) SwingUtilities.getAncestorOfClass(window_class, c);
	} catch (Exception exc) { window = null; }
	launchHelp( window, id);
    }
    
    static void launchHelp(Window w, final CSHelpID id) {
	// When enabled, this check runs on every launch, so each help request opens the results
	// dialog.
	if (doSanityCheck) {
	    sanityCheckCSH(CSHelper.class.
			   getClassLoader());
	}
	HelpMgr.launchCSHelp(CSHelper.getHelpSet(), w, id.getHelpIDString());
    }
    /**
     * Lazily loads and caches the HelpSet. A failed load leaves hs null, so the next call tries
     * again and callers must handle null.
     */
    public static HelpSet getHelpSet() {
	if (hs != null) {
	    return hs;
	}
	try {
	    String enc="";
	    String path;
	    URL hsURL;
	    Preferences pref = Preferences.instance();
	    // Platform 1 selects the SONET help content, and any other value selects SDH. A non-empty
	    // "url" preference overrides the classpath lookup of ctc.hs.
	    if (HelpMgr.getCSHPlatform() == 1) {
		path = pref.getProperty(PROP_GEN_PATH, "cshelp.sonet.url", enc);
		if (path.length() > 0)
		    hsURL = new URL(path);
		else {
		    path = "cshelp/sonet/ctc.hs";
		    hsURL = HelpSet.findHelpSet(CSHelper.class.
						getClassLoader(), path);
		}
	    } else {
		path = pref.getProperty(PROP_GEN_PATH, "cshelp.sdh.url", enc);
		if (path.length() > 0)
		    hsURL = new URL(path);
		else {
		    path = "cshelp/sdh/ctc.hs";
		    hsURL = HelpSet.findHelpSet(CSHelper.class.
						getClassLoader(), path);
		}
	    }
	    if (db.on()) {
		db.println("HelpSet path="+path+" URL="+hsURL);
	    }
	    hs = new HelpSet(CSHelper.class.getClassLoader(), hsURL );
	} catch (Exception exc) {
	    if (db.on()) {
		SDebug.printStackTrace(exc);
	    }
	    hs = null;
	}
	return hs;
    }
    /**
     * Prefers NetCSHelpConst and falls back to CSHelpConst. Returns null if neither loads, and the
     * caller then fails with a NullPointerException caught by its own handler.
     */
    private static Class loadCshConst(ClassLoader loader) {
        Class shelpconst_class = null;
        try {
            shelpconst_class = loader.loadClass("sellatix.cms.ui.NetCSHelpConst");
        } catch (ClassNotFoundException cnfe) {
            try {
                shelpconst_class = loader.loadClass("sellatix.cms.ui.CSHelpConst");
            } catch (ClassNotFoundException cnfee) {
		if (db.on()) {
		    SDebug.printStackTrace(cnfee);
		}
            }
        }
        return shelpconst_class;
    }
    /**
     * Only runs under CmsClassLoader. Collects every static CSHelpID constant for the current
     * platform that the HelpSet map does not know and reports them in a dialog. Any failure,
     * including a missing HelpSet, shows the "help set not found" error instead.
     */
    private static void sanityCheckCSH(ClassLoader cl) {
	// validIDs is only filled here and never read. TreeSet keeps the missing IDs unique and sorted
	// for display.
	Set validIDs = new TreeSet();
	Set missingIDs = new TreeSet();
	
	if (! (cl instanceof CmsClassLoader))
	    return;
	    
	try {
	    Field[] f = loadCshConst( cl).getFields();
	    HelpSet hs=getHelpSet();
	    Map hsMap = hs.getLocalMap();
	    StringBuffer missingIDsBuffer = new StringBuffer();
	    int i;
	    for (i=0; i<f.length; i++) {
		if ( (f[i].getModifiers() & Modifier.STATIC) == Modifier.STATIC
		     &&  f[i].getType() == CSHelpID.class) {
		    CSHelpID csh = (CSHelpID) f[i].get(null);
		    if ( ! csh.supports( getCSHPlatform())) continue;
		    String id_str = csh.getHelpIDString();
		    if (! validIDs.contains( id_str)) {
			validIDs.add( id_str);
		    }
		    if (! hsMap.isValidID( id_str, hs)) {
			if (! missingIDs.contains( id_str)) {
			    missingIDs.add( id_str);
			}
		        
                    }
		}
	    }
	    for (Iterator it = missingIDs.iterator(); it.hasNext(); ) {
		missingIDsBuffer.append(it.next()+"\n");
	    }
	    final JFrame parentFrame = new JFrame();
	    DetailedDialog detailDialog = DetailedDialog.instance(parentFrame,
				  (getCSHPlatform() == 1 ? "SONET" : "SDH") 
				  + " - Context Sensitive Help Sanity Check Results");
	    if (missingIDsBuffer.length() > 0) {
		detailDialog.setText( cl+"\nThe following Help IDs are missing", ERROR_ICON);
	    } else {
		detailDialog.setText( cl+"\nThere is no missing Help IDs", INFO_ICON);
	    }
	    detailDialog.append(missingIDsBuffer.toString());
	    detailDialog.setSize(340, detailDialog.getHeight());
	    detailDialog.show();
	} catch (Exception ex) {
	    SDebug.printStackTrace(ex);
	    SellatixDialog.errorDialog( null, KErrorMsg.getString(KEMC.EID_HELPSET_NOT_FOUND));
	}
    }
    /**
     * Caches the platform on first use, so later changes in HelpMgr are not seen here. The value
     * -1 means not yet read.
     */
    protected static int getCSHPlatform() {
	if (currentPlatform == -1) {
	    currentPlatform = HelpMgr.getCSHPlatform();
	}
	return currentPlatform;
    }

}
