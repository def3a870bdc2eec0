package sellatix.cms.model;

/**
 * An optional DRI node type given when a connection is created.
 */
public interface IDriNodeTypeOpt
{
    /**
     * The option is read-only, unlike IAdminStateOpt, which has a setter.
     */
    public int getDriNodeType();
}
