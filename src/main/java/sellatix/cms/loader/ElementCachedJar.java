/*
 * Adapts the launcher's cached jar to element jars by adding the NE type to the file and property
 * names, unless the jar is unified. Two SDH types map to other suffixes. Compatibility is judged
 * on normalized software versions. Version and date text is read reflectively from the build info
 * class. A cached copy is used only if the superclass accepts it and a new class loader over the
 * jar can load NodeFactory.
 */
package sellatix.cms.loader;

import sellatix.launcher.CachedJar;
import sellatix.launcher.CtcHttpRetriever;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;

public class ElementCachedJar extends CachedJar {
    
    public ElementCachedJar(String baseUrl, String fileName, String neType) throws IOException {
        super(baseUrl, fileName, neType);
    }
    
    
	public ElementCachedJar(String baseUrl, String fileName, String neType, String fromHost) throws IOException {
	    super(baseUrl, fileName, neType, fromHost);
	}

	/**
	 * @see sellatix.launcher.CachedJar#fileName()
	 */
	public String  fileName() {
	    // Unified jars keep the base name. Otherwise a suffix is appended: with base "ELE", type
	    // "15454SDH" gives "ELE15455" and type "X" gives "ELEX".
	    if( isUnifiedEle() ) {
	        return super.fileName();
	    }
	    
		// The NE type must be non-null here, since equals is called on it.
		String neType = getNeType();
		
		if( neType.equals( "15454SDH" ) ) {
			return super.fileName() + "15455";
		}

		if( neType.equals( "15600SDH" ) ) {
			return super.fileName() + "15601";
		}

		return super.fileName() + neType;
	}

	/**
	 * @see sellatix.launcher.CachedJar#propertyName()
	 */
	protected String propertyName() {
	    String separator = "-";
		// The key is built from the normalized version, e.g. base "-" type "-" version, or base
		// "-" version for unified jars.
		String swVersion = CtcHttpRetriever.version(getSwVersion());
		if( isUnifiedEle() ) {
		    return super.propertyName() + separator + swVersion;
		}
		return super.propertyName() + separator + getNeType() + separator + swVersion; 
	}
	
	public boolean isCompatibleWith( CachedJar other ) {
		boolean retVal;

		String swVersion = CtcHttpRetriever.version(getSwVersion());		
		// A null own version counts as compatible with anything, even a null other. Otherwise a
		// null other is incompatible, and the normalized versions must match exactly.
		if( swVersion == null ) {
		    retVal = true;
		} else if( other == null ){
		    retVal = false;
		} else {
		    retVal = (swVersion.compareTo( CtcHttpRetriever.version(other.getSwVersion()) ) == 0);
		}

		if( db.on() ) {
	        db.println( fileName()+": "+swVersion+"ElementCachedJar.isCompatibleWith[==](" + other + ") => " + retVal );
		}
		
		return retVal;
	}
	
	public String getSwVersionAndDate() {
		String retVal = null;
		try {
			// The build info class needs public static fields "version" and "date". If either
			// lookup fails, the method returns null.
			Class buildInfoClass = getBuildInfo();
			Field versionField = buildInfoClass.getField("version");
			Field dateField = buildInfoClass.getField("date");
			if( isUnifiedEle() ) {
			    retVal = "";
			} else {
			    retVal = getNeType() + " ";
			}
			// The result looks like "TYPE 1.0 - date". ElementFactory.getBuildInfo keeps the part
			// from the first hyphen, so the date text must follow " - ".
			retVal += CtcHttpRetriever.version((String)versionField.get(null)) +
						" - " + (String)dateField.get(null);
		} catch( Exception e ) {
			if( db.on() ) {
				db.println( "getSwVersionAndDate: exception " + e );
			}
		}
		
		if( db.on() ) {
			db.println( "getSwVersionAndDate: " + myValues() + " => " + retVal );
		}

		return retVal;
	}

	/**
	 * @return property key for this jar
	 */
	public String getPropertyKey() {
	    String neSwVersion = getNeSwVersion();
	    String retVal;
	    // getNeSwVersion must not return null. When it is empty, the key is the file name alone.
	    if( neSwVersion.length() > 0 ) {
		    retVal = fileName() + "-" + neSwVersion;
	    } else {
		    retVal = fileName();
	    }
	    if( db.on() ) {
	        db.println(" Property for Ele jar is " + retVal);
	    }
		return retVal;
	}
	
	  protected boolean useCachedVersion() {

	    boolean needToFetchLocal;

	    // The superclass can reject the cache outright. Only after it accepts is the jar itself
	    // probed.
	    if( !super.useCachedVersion() ){
	      return false;
	    }

            if (db.on()) {
                db.println("in useCachedVersion, super returned true...");
            }
	    needToFetchLocal = false;
	    try {
                // The parent skips this class's own loader, so NodeFactory must come from the jar
                // or from that loader's ancestors.
                java.net.URLClassLoader ncl = new URLClassLoader(new URL[] {toUrl()} ,getClass().getClassLoader().getParent());
                if (db.on()) {
                    db.println("Classloader retrieved...");
                }
                // the cached jar is only usable if it contains the NodeFactory class
                ncl.loadClass("sellatix.cms.loader.NodeFactory");
                if (db.on()) {
                    db.println("NodeFactory retrieved!");
                }
	    }  catch (MalformedURLException mu) {
                if (db.on()) {
                    db.println("MalformedURLException!");
                }
                needToFetchLocal = true;
	    } catch (IOException i) {
                if (db.on()) {
                    db.println("IOException!");
                }
                needToFetchLocal = true;
	    } catch (ClassNotFoundException cnf) {
                if (db.on()) {
                    db.println("NodeFactory not found!");
                }
                needToFetchLocal = true;
	    }
	    // A bad URL, an I/O error or a missing NodeFactory each reject the cached copy.
	    if (needToFetchLocal){
	        return false;
	    }
	    return true;
	  }

	
}
