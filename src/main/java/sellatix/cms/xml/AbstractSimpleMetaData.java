package sellatix.cms.xml;

import sellatix.util.KDebug;

import java.util.HashSet;
import java.util.Set;
import java.util.StringTokenizer;

/**
 * Holds the product exclusion list shared by all metadata kinds.
 */
public abstract class AbstractSimpleMetaData implements ISimpleMetaData
{
	/*
	 * Constructor
	 */
	protected AbstractSimpleMetaData()
	{
	}
	
	/*
	 * Constants.
	 */
	public final static String EXCLUDED_PRODUCTS = "ExcludedProducts";
	protected final static String DELIMITER = ",";
	/**
	 * Evaluated once at class load, so the network element type is fixed for the life of the
	 * loader.
	 */
	public final static String LoaderNeType = ReflectionUtil.getNeType();
	public final static boolean IsUnspecified = ReflectionUtil.isNeTypeUnspecified(LoaderNeType);
	

	/*
	 * Attributes
	 */
    protected String[] excludedProducts = null;
    
    /**
	 * Parses the given meta data definition.
	 * @param metaDataDef String representation of the meta data definition.
	 * @return the definition elements in an array.
	 */
	public static String[]getMetaDataDef(String metaDataDef) {
		// Returns null for null input and an empty array for input with no tokens.
		String[] retval = null;
		if (metaDataDef != null) {
			// StringTokenizer skips empty fields, so "a,,b" yields two entries, not three.
			StringTokenizer defs = new StringTokenizer(metaDataDef, DELIMITER);
			retval = new String[defs.countTokens()];
			int i = 0;
			while (defs.hasMoreTokens()) {
				retval[i] = defs.nextToken().trim();
				i++;
			}
		}	
		return retval;
	}
	
	/**
	 * Get excluded products.
	 * @return the excluded product names.
	 * @see sellatix.cms.xml.ISimpleMetaData#getProductExclusions()
	 */
	public String[] getProductExclusions() {
		return excludedProducts;
	}

	/**
	 * Sets the values for excluded products.
	 * @param excludedProducts String array of excluded product names.
	 */
	public void setExcludedProducts(String[] excludedProducts)
	{
		this.excludedProducts = excludedProducts;
	}

	/**
	 * Adds array of product names to exclusion list.
	 * @param excludedProducts String array of excluded product names.
	 */
	public void addExcludedProducts(String[] excludedProducts)
	{
		if (excludedProducts == null)
			return;
		// Merging through a set drops duplicates but does not keep the original order.
		Set excludedProductSet = new HashSet();
		addExcludedProducts(excludedProductSet, this.excludedProducts);
		addExcludedProducts(excludedProductSet, excludedProducts);
		// StringArrayTemplate comes from the implemented interface; toArray fills or sizes it to
		// the set.
		this.excludedProducts = (String[])excludedProductSet.toArray(StringArrayTemplate);
	}
	
	/**
	 * Helper method that adds array of product to a set.
	 * @param productSet Set of excluded products.
	 * @param excludedProducts Array of excluded products to be added.
	 */
	protected static void addExcludedProducts(Set productSet, String[] excludedProducts)
	{
		if (excludedProducts == null)
			return;
		for (int i = 0; i <  excludedProducts.length; i++)
			productSet.add(excludedProducts[i]);
	}

	/**
	 * @return <code>true</code> if this method is excluded for this product 
	 */
	public boolean isProductExcluded()
	{
		return isProductExcluded(excludedProducts);
	}

	/**
	 * @return <code>true</code> if this method is excluded for this product 
	 */
	public static boolean isProductExcluded(String[] excludedProducts)
	{
		// With an unspecified element type nothing is ever excluded.
		return !IsUnspecified && ReflectionUtil.isProductExcluded(excludedProducts, LoaderNeType);
	}
	
	public void print(KDebug db)
	{
	    // Prints nothing at all, not even the terminator, when no exclusions are set.
	    if ( excludedProducts != null )
	    {
			for (int d=0; d<excludedProducts.length; d++)
			{ db.print("\"" + excludedProducts[d] + "\"" + " "); }
			db.println(";");
	    }
	}
}
