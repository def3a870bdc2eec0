package sellatix.cms.model;

import sellatix.util.SDebug;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.TreeMap;

/**
 * Maps attribute names to TreeMaps of 'Attribute' elements keyed by their value.
 */
public class AttributeMaps extends HashMap {
    public AttributeMaps() {
        super();
        if(db.on()) db.println("<init>"); //$NON-NLS-1$
    }
    
    /**
    * This method returns an array of 'Attribute' elements.  These
    * elements were gathered from the cv 'Attribute[]'
    */
    public Attribute[] getAttributeArray(String name) throws NoSuchElementException {
        return (Attribute[])getAttributeList(name).toArray(new Attribute[0]);
    }
    
    /**
     * Returns a list of 'Attribute' elements
     * These elements were obtained from a cv 'Attribute[]'
     * @param attributeType
     * @return List
     * @throws NoSuchElementException
     */
    public List getAttributeList(String attributeType) throws NoSuchElementException {
        Object obj = get(attributeType);
       
       if(null == obj) {
           throw new NoSuchElementException("Attribute " + attributeType + " does not exist"); //$NON-NLS-1$ //$NON-NLS-2$
       }

       // An entry that is present but not a TreeMap yields null rather than an exception.
       if(get(attributeType) instanceof TreeMap) {
           Collection vtp = ((TreeMap)obj).values(); 
           return new ArrayList(vtp);
       }
       return null;
    }
    
    public Attribute getAttributeForVal(String attributeType, int val)
    {
        if(db.on()) db.println("getAttributeForVal name " + attributeType + " val " + val); //$NON-NLS-1$ //$NON-NLS-2$
       Attribute rval = null;
       // A non-TreeMap entry throws ClassCastException here. A value missing from the map returns
       // null, but an unknown name throws.
       TreeMap nt = (TreeMap)get(attributeType);
       
       if(null == nt) {
           throw new NoSuchElementException("Attribute " + attributeType + " does not exist"); //$NON-NLS-1$ //$NON-NLS-2$
       }

       if(null != nt) rval = (Attribute)nt.get(new Integer(val));
       
       if(db.on()) db.println("getAttributeForVal rval " + rval); //$NON-NLS-1$

       return rval;
    }
    
    /**
     * Static Objects
     */
    private static final SDebug db = new SDebug("AttributeMaps"); //$NON-NLS-1$
}
