/*
 * Writes objects to XML and reads them back by finding their metadata and passing it to Helper's
 * toXml and fromXml. A MethodState supplies its own method metadata, while any other object has
 * its metadata fetched from MetaDataRepository. When writing, missing metadata gives null unless
 * the "xml.failnometadata" preference under "ctc" is true. When reading, missing metadata ends in
 * a CTCUserException.
 */
package sellatix.cms.xml.helper;

import sellatix.cms.model.CTCUserException;
import sellatix.cms.xml.IMethodMetaData;
import sellatix.cms.xml.MetaData;
import sellatix.cms.xml.MetaDataRepository;
import sellatix.cms.xml.MethodState;
import sellatix.util.Preferences;

import org.w3c.dom.Node;

public class GenericHelper extends Helper {
    /**
     * _toXml reads this preference key, and it defaults to false, which makes missing metadata
     * give a null node.
     */
    public final static String XML_FAIL_NO_METADATA = "xml.failnometadata";

    private final static String NO_METADATA_FOUND_MSG =
        "Check the syntax of the command, verify the typeinfo/*.xml file entry or CTCMetaData.ini entry is defined correctly, "+
        "and the files have been built into the current ELE_MMNN.jar file.";

    public static Node toXml(Object o, Node cmd, String tagName, Node xml) throws CTCUserException {
        if (db.on())
            db.println("In GenericHelper toXml(o,cmd,tag,xml) for "+o.getClass().getName());

        if (o==null)
            throw new IllegalArgumentException("[GenericHelper] toXml - first arg o cannot be null");

        // A MethodState carries its own metadata, so this branch needs no repository lookup.
        if ( o instanceof MethodState )
            return _toXml((MethodState) o, cmd, tagName, xml);
        else
            return _toXml(o, cmd, tagName, xml);
    }

    private static Node _toXml(MethodState m, Node cmd, String tagName,
                          Node xml) throws CTCUserException {
        if (db.on())
            db.println("In GenericHelper _toXml(m,cmd,tag,xml) for "+m);

        IMethodMetaData mmd = m.getMethodMetaData();
        if (db.on())
            mmd.print(db);

        return Helper.toXml(m, cmd, tagName, mmd, xml);
    }

    private static Node _toXml(Object o, Node cmd, String tagName,
                          Node xml) throws CTCUserException {

        if (db.on())
            db.println("In GenericHelper toXml(o,cmd,tag,xml) for "+o.getClass().getName());
        Node child = null;

        MetaData md = null;
        
        // don't throw exception if no metadata found, unless the preference is set
        boolean throwExceptionOnMetadataMissing = Preferences.instance().getBoolean(
                "ctc", XML_FAIL_NO_METADATA, false);

        CTCUserException ctc = null;
        try {
            // A lookup exception is kept rather than thrown, so the preference below decides
            // whether missing metadata is an error.
            md = (MetaData) MetaDataRepository.getInstance().getMetData(o);
        } catch(CTCUserException ctce) {
            ctc = ctce;
        }
        if (md != null) {

          // check to see if this object is excluded from the product
          if (BaseModelHelper.isProductExcluded(o, md)) return null;

          if (db.on())
            md.print(db);

          child = Helper.toXml(o, cmd, tagName, md, xml);
        } else {
            // For example, a lookup that failed with message "X" gives "(X)metadata missing for
            // attr of type: ...". With no saved exception, the prefix is empty.
            String ctcExceptionMsg = (ctc==null) ? "" : "("+ctc.getMessage()+")";
            String msg = ctcExceptionMsg+"metadata missing for attr of type: "+o.getClass().getName();
            if (db.on())
                db.println(msg);
            // only throw if preference is set, otherwise return null
            if (throwExceptionOnMetadataMissing) {
                throw ctc;
            }
        }
        // A null result here means the object is excluded from the product, or its metadata is
        // missing and the preference allows it.
        return(child);
    }

    public static Node fromXml(Object o, Node cmd, String tagName, Node xml) throws
            CTCUserException {
        if (db.on())
            db.println("In GenericHelper fromXml(o,cmd,tag,xml) for "+o.getClass().getName());

        Node child = null;
        MetaData md = null;
        // Unlike _toXml, a lookup exception propagates straight to the caller and no preference
        // applies, because reading always needs metadata.
        md = (MetaData)MetaDataRepository.getInstance().getMetData(o);
        if (md != null) {
          if (db.on())
            md.print(db);
          child = Helper.fromXml(o, cmd, tagName, md, xml);
        } else {
          throw new CTCUserException("MetaData for "+o.getClass().getName()+" not found.  "+
              NO_METADATA_FOUND_MSG);
        }
        return(child);
    }
}
