package sellatix.cms.xml;

/**
 * Interface required to support per-class attribute / command classification.
 */
public interface IAttributeCmdClassification
{

  static final IAttributeCmdClassification [] ArrayTemplate = new IAttributeCmdClassification[0];

  /**
   * Values returned by getCmdClassification.
   */
  static final int UNKNOWN_CLS    = -1;
  static final int BEAN_ACCESSOR_CLS = 0;
  static final int BEAN_MUTATOR_CLS  = 1;
  static final int FILTER_CLS = 2;
  static final int MODEL_GET_CLS = 3;

  public abstract String getModelName();

  public abstract String getAttributeName();

  public abstract String getCmdName();

  public abstract String [] getParameterNames();

  public abstract Class []  getParameterTypes();

  public abstract String [] getExcludedProducts();

  /** The excluded products as one printable string. */
  public abstract String getExcludedProductsString();

  public abstract int  getCmdClassification();

  /** The name of the classification, for printing. */
  public abstract String getCmdClassificationString();

  public abstract boolean isAccessor();

  public abstract boolean isMutator();

  /**
   * A paired entry for the same attribute, for example the mutator that goes with an accessor.
   */
  public abstract IAttributeCmdClassification getCounterpart();

  public abstract boolean hasCounterpart();

  //attributes correspond to something in public methods OR no means of access
  public abstract boolean doesCorrespondToPublicMethodAccess();

  //cmd vs attr
  public abstract boolean isAction();



}
