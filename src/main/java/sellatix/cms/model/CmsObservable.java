/*
 * Observable base for model classes that adds debug reporting on top of UObservable. An exception
 * from the AbstractCmsIOException family raised while notifying an observer is swallowed and at
 * most logged, while any other exception goes to the parent's handling. destroy reports the
 * observers that are still registered, using short class names.
 */
package sellatix.cms.model;

import sellatix.util.SDebug;
import sellatix.util.UObservable;

import java.util.Collection;
import java.util.Iterator;
import java.util.Observer;

public abstract class CmsObservable
    extends UObservable {
    protected void handleException(Exception e, Observer observer,
                        Object arg) {
        if ( e instanceof AbstractCmsIOException ) {
            if (db.on()) {
                db.println( "CmsIOException in CmsObservable.notifyObservers" );
                SDebug.printStackTrace( e );
            }
        }
        else super.handleException(e, observer, arg);
    }

    /** Prints the stack trace of t to the debug log. */
    protected static void printStackTrace( Throwable t ) {
        SDebug.printStackTrace( t );
    }

    public static void listObservers( Object obj, Collection observers ) {
        // The log lines are printed only when debugging is on and at least one observer remains.
        if ( db.on() && observers.size() > 0 ) {
            db.println( " *** On destroy, observers found for "
                        + getParsedName(obj.getClass()) + ": "
                        + observers.size() );
            Iterator iter = observers.iterator();
            while ( iter.hasNext() ) {
                Object o = iter.next();
                db.println( o + " (class=" + getParsedName(o.getClass()) + ")" );
            }
        }
    }

    public void destroy() {
        listObservers( this, getObservers() );
    }

    private static String getParsedName(Class cls) {
        if ( cls == null )
            return null;

        String name = cls.getName();

        // Keeps the text after the last dot, e.g. sellatix.cms.model.NodeModel gives NodeModel. A
        // name with no dot gives lastIndexOf -1, so substring(0) returns the name whole.
        return (name.substring( name.lastIndexOf( '.' )+1 ));
    }

    private static final SDebug db = new SDebug( "CmsObservable" );
}
