/*
 * Prints one "class,association,returnType" line for each method type info whose properties hold
 * an "association-name" with a non-empty last segment. If the metadata repository cannot be
 * loaded, or gives no type info repository, the message is printed and nothing else.
 */
package sellatix.cms.xml;

import sellatix.cms.model.CTCUserException;

import java.util.Collection;
import java.util.Iterator;
import java.util.Properties;

//List XML association (inside) within the model
public class ListXmlAssociations
{

  protected static final String sep = ",";
  protected static final String comment = "#";


  protected static void print(String cls, String assn, String rettype) {
    // Rows whose return type contains "FIX_ME" are printed behind "#", so tools that skip comment
    // lines leave them out.
    boolean isfixme = rettype.indexOf("FIX_ME") >= 0;
    if (isfixme) { System.out.print(comment); }
    System.out.print(cls+sep);
    System.out.print(assn+sep);
    System.out.println(rettype);
  }


  public static void main(String [] args) {

    TypeInfoRepository tir = null;
    String emsg=null;

    try {
      MetaDataRepository mdr = MetaDataRepository.getInstance(false);
      tir = mdr.getTypeInfoRepository();
      if (tir==null) { emsg="returned repo was null"; }
    }
    catch (CTCUserException e) {
      emsg=e.getMessage();
    }

    if (emsg!=null) { System.out.println(emsg);  return; }

    //loop until find association string - with value!!
    String ann = "association-name";
    Collection colt = tir.getMethodTypeInfos();
    for (Iterator it = colt.iterator(); it.hasNext(); ) {
      MethodTypeInfo mti = (MethodTypeInfo) it.next();
      Properties prop = mti.getProperties();

      if (prop!=null && prop.containsKey(ann)) {
	String val = prop.getProperty(ann);
        // Only the last segment of the property value is printed as the association name.
        String assn = MethodTypeInfo.getLastSegment(val);
	if (!(assn==null || assn.length() <=0)) {
          String cls = mti.getFullyQualifiedClassName();
          String mname = mti.getFullyQualifiedMethodName();
          String rettype = mti.getReturnType();
	  print(cls, assn, rettype);
	}
      } //end if
    } //end for


  }



}
