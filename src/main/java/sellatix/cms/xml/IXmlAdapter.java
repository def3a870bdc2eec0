/*
 * Declares XML operations on a node's models: commands given as strings, DOM documents or a file,
 * and association lookups by model name, index and association name that return a list or
 * iterator. Every method except doDomCache declares ExternalInitializationRequired. The DOM
 * command and the document-taking association lookup also declare CTCUserException and
 * UninitializedNode.
 */
package sellatix.cms.xml;

import sellatix.cms.model.CTCUserException;
import sellatix.cms.model.ExternalInitializationRequired;
import sellatix.cms.model.UninitializedNode;

import java.util.Iterator;
import java.util.List;

import org.w3c.dom.Document;

/**
 * Runs XML commands and association requests against the models of a node.
 */
public interface IXmlAdapter {
    boolean doDomCache();

    String xmlCommand(String doc) throws ExternalInitializationRequired;

    String xmlCommand(String doc, String previous) throws ExternalInitializationRequired;

    Document xmlCommand(Document doc, Document previousIn)
        throws CTCUserException, ExternalInitializationRequired, UninitializedNode;

    Document domXmlCommand(Document document) throws ExternalInitializationRequired;

    String xmlCommandFromFile(String cmdFilename, String previousIn, String origCmd)
        throws ExternalInitializationRequired;

    List getAssociation(String modelName, int index, String assocName)
        throws ExternalInitializationRequired;

    /**
     * This overload returns an IAssociationIterator over the association's responses instead of a
     * List.
     */
    IAssociationIterator getAssociation(String modelName, int index, String assocName,
                                        Document previousIn)
        throws CTCUserException, ExternalInitializationRequired, UninitializedNode;

    Iterator getAssociationUseFile(String modelName, int index, String assocName, String filename)
        throws ExternalInitializationRequired;

    List domGetAssociation(String modelName, int index, String assocName)
        throws ExternalInitializationRequired;
}
