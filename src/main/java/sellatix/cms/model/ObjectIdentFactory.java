/*
 * Translates object identifiers between the model's IObjectIdent interface and the IDL
 * sObjectIdent structure, copying the same eight fields in the same order in both directions,
 * either singly or element by element for whole arrays.
 */
package sellatix.cms.model;

import sellatix.cms.idl.Alarm.sObjectIdent;
import sellatix.cms.idl.Common.ObjectType;

public class ObjectIdentFactory {
	
	public static sObjectIdent getObjectIdent(IObjectIdent id) {
	    // The model holds the object type as an int, so it is wrapped with ObjectType.from_int
	    // here and unwrapped with value() in getIObjectIdent.
	    return new sObjectIdent(ObjectType.from_int(id.getType()), id.getIndex(),
	                                     id.getEntityType(), id.getName(),
	                                     id.getHoData(), id.getHoWidth(),
	                                     id.getPortType(), id.getDetectName());
	
	  }

	public static IObjectIdent getIObjectIdent(sObjectIdent id){
		return new ObjectIdent(id.type.value(),
				id.index,
				id.entityType,
				id.name,
				id.stsData,
				id.stsWidth,
				id.portType,
				id.detectName);
	}
	
	public static IObjectIdent[] getIObjectIdentArray(sObjectIdent[] idents){
		// The result has the same length and order as the input, so an empty array gives an empty
		// array.
		IObjectIdent[] result = new IObjectIdent[idents.length];
		for (int indexIdent = 0; indexIdent < idents.length; indexIdent++) {
			sObjectIdent object = idents[indexIdent];
			result[indexIdent] = ObjectIdentFactory.getIObjectIdent(object);
		}
		return result;
	}
	
	public static sObjectIdent[] getObjectIdentArray(IObjectIdent[] idents){
		sObjectIdent[] result = new sObjectIdent[idents.length];
		for (int indexIdent = 0; indexIdent < idents.length; indexIdent++) {
			IObjectIdent object = idents[indexIdent];
			result[indexIdent] = ObjectIdentFactory.getObjectIdent(object);
		}
		return result;
	}

}
