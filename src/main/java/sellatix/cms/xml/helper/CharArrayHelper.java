/*
 * Inherits every behaviour of CharacterArrayHelper without change.
 */
package sellatix.cms.xml.helper;

public class CharArrayHelper extends CharacterArrayHelper {

	
}
