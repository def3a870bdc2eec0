package sellatix.cms.xml;

import sellatix.cms.model.CTCUserException;
import sellatix.util.Debug;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * The class is used to provide a unified treatment for XML tags for the CMS system.
 * The key is the simple tag name produced by XmlTagFactory.rules and the value is the name seen in Xml.
 */

public class XmlTagMap 
{
    /**
     * The constructor stores itself in instance before populating, so instance() returns this
     * object from then on. instance() has no synchronization, so two threads calling it at the
     * same time can each build their own map.
     */
    private XmlTagMap()
    {
        instance = this;
        populateMap();
        db = new XmlTagMapDebug("XmlTagMap");
    } // end constructor

    public static XmlTagMap instance()
    {
        if (instance != null)
            return instance;
        return(new XmlTagMap());
    } // end instance()

    public String get (String key)
    {
        return (String)xmlTagMap.get(key);
    } // end get(String)

    public void populateMap ()
    {
        // placeholder entry
        xmlTagMap.put("DefaultTag", "DefaultValue");
    } // end populateMap()

    /**
     * The tag goes through XmlTagFactory.rules first, so different packages with the same simple
     * name share one key. Registering the same value again does nothing; a different value throws
     * and keeps the old one.
     */
    public void register(String tag, String value)
            throws CTCUserException
    {
        String key = XmlTagFactory.rules(tag);

        if (xmlTagMap.containsKey(key))
        {
            if (((String)xmlTagMap.get(key)).equals(value))
                return; // if both or same, no harm no foul

            throw new CTCUserException("[XmlTagMap] " + tag + " Already Exists " +
                    "Old Value = " + xmlTagMap.get(key).toString() +
                    " New Value = " + value );
        } // end if (xmlTagMap.containsKey(key))

        xmlTagMap.put(key,value);
    } // end register(String, String)

    /**
     * Returns the live map, not a copy, so callers can change it without the duplicate check in
     * register.
     */
    public Map getXmlTagMap()
    {
        return xmlTagMap;
    } // end getXmlTagMap()


    private Map xmlTagMap =  new HashMap();


    private static XmlTagMap instance = null;
    private Debug db;

    
    
    public final class XmlTagMapDebug
        extends Debug
    {
        XmlTagMapDebug(String name)
        {
            super(name,true);
        } // end constructor

        public final void printMap()
        {
            try
            {
                // Reads the enclosing instance's map directly; any exception while printing is
                // reported through the outer db instead of being passed on.
                Set keys = XmlTagMap.this.xmlTagMap.keySet();
                java.util.Iterator keyIter = keys.iterator();
                while(keyIter.hasNext())
                {
                    Object key = keyIter.next();
                    this.println(key.toString() + " = " +
                                      XmlTagMap.this.xmlTagMap.get(key).toString());
                }
            }
        catch(Exception e)
            {
                XmlTagMap.this.db.println(e.toString());
            } // end try-catch
        } // end printMap()
    } // end class XmlTagMapDebug
} // end class XmlTagMap
