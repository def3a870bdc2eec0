package sellatix.cms.model;

/**
 * A value of a model read from the node.
 */
public interface IValue
{
    /**
     * Both return void, so failures can only surface as unchecked exceptions.
     */
    public void dispose();
    public void update();
}
