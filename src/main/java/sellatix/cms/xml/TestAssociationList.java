/*
 * Command-line listing of association methods. It loads the type-info repository once in a static
 * initializer, walks every method type info, skips product-excluded ones, and prints a
 * getAssociation line for each whose properties carry an association-name entry.
 */
package sellatix.cms.xml;

import sellatix.cms.model.CTCUserException;

import java.util.Iterator;
import java.util.Properties;

/**
 * Generate a list of all associations and show their command
 */
public class TestAssociationList
{
    /**
     * Set when the class initializes; it is null if the repository lookup failed, which main
     * checks first and then exits with 1.
     */
    private static TypeInfoRepository tir = getTypeInfoRepository();

    private static TypeInfoRepository getTypeInfoRepository()
    {
        try {
            return MetaDataRepository.getInstance().getTypeInfoRepository();
        } catch (CTCUserException e) {
            System.out.println(e);
        }
        return null;
    }
    
    /**
     * Returns null both when the method has no properties and when the association-name key is
     * missing.
     */
    private static String getAssociation(MethodTypeInfo mti) {
        String assocName = null;
        Properties props = 
            mti.getProperties();
        if(props != null) {
            assocName = 
                props.getProperty("association-name");
        }
        return assocName;
    }
    
    public static void main(String[] argv) {
        if(tir==null)System.exit(1);
        
        Iterator itMtis = tir.getMethodTypeInfos()
                                          .iterator();
        MethodTypeInfo mti;
        while(itMtis.hasNext()) {
            mti = (MethodTypeInfo) itMtis.next();
            if(mti.isProductExcluded()) 
                continue;
            String assocName;
            if((assocName = getAssociation(mti)) != null) {
                String attr = mti.getMethodName();
                // Only the presence of the association name matters; the line shows the class
                // name's last segment and the method name, such as getAssociation X <index> y.
                String eid = MethodTypeInfo
                    .getLastSegment(mti.getFullyQualifiedClassName());
                System.out.println("getAssociation " + eid + 
                                   " <index> " + attr);
            }
        }
    }
}
