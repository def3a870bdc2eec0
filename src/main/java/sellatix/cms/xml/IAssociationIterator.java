package sellatix.cms.xml;

import java.util.Iterator;

/**
 * Iterates over the responses to an association request.
 */
public interface IAssociationIterator extends Iterator {
}
