package sellatix.cms.model;

/**
 * Permission failure that extends CmsCommFailException, so catching communication failures also
 * catches this one.
 */
public
class CmsNoPermissionException
    extends CmsCommFailException {
    public CmsNoPermissionException() {
        super();
    }
    public CmsNoPermissionException(String s) {
        super(s);
    }
}
