/*
 * Plain checked exception for model errors, with an optional detail message.
 */
package sellatix.cms.model;

public class CmsModelException extends Exception {
    public CmsModelException() {
		super();
    }
    public CmsModelException(String message) {
		super(message);
    }
}
