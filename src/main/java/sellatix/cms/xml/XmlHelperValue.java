/*
 * Holds a cached helper class and the case label of the lookup that found it.
 */
package sellatix.cms.xml;

class XmlHelperValue {
	public final Class helper;
	public final String caseNum;
	public XmlHelperValue(Class helper, String caseNum) {
		this.helper = helper;
		this.caseNum = caseNum;
	}
}
