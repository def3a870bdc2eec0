/*
 * Communication-failure exception with and without a message; its println ignores the string.
 */
package sellatix.cms.model;

public class CmsCommFailException
	extends AbstractCmsCommFailException {
	public CmsCommFailException() {
	}

	public CmsCommFailException( String s ) {
		super( s );
	}

	public void println( String s ) {}
}
