/*
 * Static access point for the element factory. Both lookups return the same ElementFactory
 * singleton, and the model argument is ignored. Only the no-argument form writes a debug line
 * first.
 */
package sellatix.cms.loader;

import sellatix.cms.model.INodeModel;
import sellatix.util.SDebug;

public class ElementFactoryFinder  {
    
    // static fields
    private static SDebug db = new SDebug( "ElementFactoryFinder" );
    private static ElementFactoryFinder instance;
    
    // ctors
    private ElementFactoryFinder() {
        db.set( true );
    }
    
    // methods
    
    public static IElementFactory getElementFactory( INodeModel model ) {
        return ElementFactory.getInstance();
    }
    
    public static IElementFactory getElementFactory() {
        if( db.on() ) {
            db.println( "getElementFactory: getting ELE Factory instance" );
        }
        return ElementFactory.getInstance();
    }
    
}
