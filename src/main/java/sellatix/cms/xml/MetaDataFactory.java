/*
 * Turns a map of metadata property names and string values into a MetaData object when some key
 * calls for one. createMetaData only decides whether to build; createAttributeMetaData then passes
 * every entry to setValue and calls validate, so callers get a checked object, null, or an
 * exception.
 */
package sellatix.cms.xml;

import sellatix.cms.model.CTCUserException;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

public class MetaDataFactory {
     private MetaDataFactory ( ) { }

     public static AbstractMetaData createMetaData(HashMap hm) throws CTCUserException {
         AbstractMetaData metaData = null;
         if ( hm != null ) {
         	String name = "";
         	Iterator iter = hm.keySet().iterator();
         	while(iter.hasNext()) {
         		name = (String) iter.next();
         		// Return keys alone never select MetaData, so a map holding only Return keys
         		// yields null.
         		if(name.startsWith("Return")) {
         			continue;
         		}
         		if(MetaData.canHandle(name))  {
         			metaData = createAttributeMetaData(hm);
         			break;
         		}
         	}    
         }
         return metaData;
     }
     
     
     private static AbstractMetaData createAttributeMetaData(HashMap hm) throws CTCUserException {
	   MetaData metaData = new MetaData();
         Set set = hm.keySet();
         Iterator iter = set.iterator();
         String name = null;
         while ( iter.hasNext() ) {
             name = (String) iter.next();
             // Any single key that setValue rejects aborts the whole build.
             if ( ! metaData.setValue(name, (String)hm.get(name))) { 
		 throw new CTCUserException("MetaData cannot process metadata property "+ name);
		 }
         }
	   metaData.validate();
         return metaData;
     }
}
