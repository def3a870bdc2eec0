package sellatix.cms.model;

/**
 * Base for attribute values whose get, get-with-argument and set methods all throw
 * CTCUserException until a subclass overrides them. update and dispose do nothing, and the
 * attribute name is used only in toString.
 */
public abstract class UserValue implements IUserValue, IValue {
  protected String attributeName;

  public UserValue(NodeModelDelegate nmd, String attributeName){
    this.attributeName = attributeName;
  }

  public Object get() throws CTCUserException {
      throw new CTCUserException("UserValue.get()" +
        " not implemented; derived class should override");
  }
  public Object get(Object value) throws CTCUserException {
      throw new CTCUserException("UserValue.get()" +
        " not implemented; derived class should override");
  }
  
  public void set(Object value) throws CTCUserException {
   throw new CTCUserException("UserValue.get()" +
        " not implemented; derived class should override");
  }

  /**
   * No-op, so subclasses without cached state need not override it.
   */
  public void update(){ }

  public void dispose(){ }

  public String toString(){
    return new StringBuffer("UserValue[")
                          .append(attributeName)
                          .append("]")
                          .toString();
  }
}
