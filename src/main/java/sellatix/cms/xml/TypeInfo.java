/*
 * Describes the type of one argument or value: its declared type, item type, map value type,
 * helper name and comment, plus an isMap flag derived from the helper. Each constructor chains to
 * the five-argument one, which sets isMap, and setHelper and setType recompute it. The item type
 * field doubles as the map key type, and both getMapKeyType and getReturnType fall back to the
 * declared type when it is empty.
 */
package sellatix.cms.xml;

import sellatix.util.KDebug;

public class TypeInfo implements ISimpleMetaData {

	protected String argName, type, itemType, valueType, helper, comment;
	protected boolean isMap;

	private static final String FIX_ME = "FIX_ME";

	/**
	 * This form leaves isMap false and comment null, with every string field empty.
	 */
	public TypeInfo() {
		argName = "";
		type = "";
		itemType = "";
		valueType = "";
		helper = "";
	}

	public TypeInfo(String type, String itemType, String helper) {
		this(null, type, itemType, helper);
	}

	public TypeInfo(String argName, String type, String itemType, String helper) {
		this(argName, type, itemType, null, helper);
	}

	public TypeInfo(String argName, String type, String itemType, String valueType, String helper) {
		this.argName = argName;
		this.type = type;
		this.itemType = itemType;
		this.valueType = valueType;
		this.helper = helper;
		setMapState();
	}

	/**
	 * Copies the five type fields, but not comment, so the copy starts with a null comment.
	 */
	public TypeInfo(TypeInfo rhs) {
		this(rhs.argName, rhs.type, rhs.itemType, rhs.valueType, rhs.helper);
	}

	protected void setMapState() {
		// Only the exact helper "Map" sets the flag; a null helper gives false.
		isMap = helper != null && helper.equals("Map");
	}

	public boolean isMap() {
		return isMap;
	}

	public boolean hasFixMe() {
		boolean ans = false;
		// For example, an itemType of "FIX_ME_List" gives true; null fields are skipped.
		if ((type != null && type.startsWith(FIX_ME)) || (itemType != null && itemType.startsWith(FIX_ME)) || (valueType != null && valueType.startsWith(FIX_ME))) {
			ans = true;
		}
		return ans;
	}

	// convenience methods

	public String getArgName() {
		return argName;
	}

	void setArgName(String s) {
		argName = s;
	}

	public String getHelper() {
		return helper;
	}

	void setHelper(String s) {
		helper = s;
		setMapState();
	}

	public String getType() {
		return type;
	}

	void setType(String s) {
		type = s;
		setMapState();
	}

	public String getItemType() {
		return itemType;
	}

	void setItemType(String s) {
		itemType = s;
	}

	public String getMapKeyType() {
		String ans = null;
		// An itemType of null or "" returns type; with type "Map" and itemType "String", the
		// result is "String".
		if (itemType != null && itemType.length() > 0) {
			ans = itemType;
		} else {
			ans = type;
		}
		return ans;
	}

	void setMapKeyType(String s) {
		// This writes the same field as setItemType, and isMap is not recomputed here.
		itemType = s;
	}

	public String getMapValueType() {
		return valueType;
	}

	void setMapValueType(String s) {
		valueType = s;
	}

	public String getReturnHelper() {
		return getHelper();
	}

	public String getReturnType() {
		String s = getItemType();
		if (s == null || s.length() == 0) {
			s = getType();
		}
		return s;
	}

	// the declared type, regardless of any item type
	public String getRealReturnType() {
		return getType();
	}

	public boolean getIsAction() {
		return false;
	}

	public void print(KDebug d) {
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String s) {
		comment = s;
	}
}
