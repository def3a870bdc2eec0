/*
 * Describes one command derived from a model attribute: its model, attribute and command names,
 * parameters, classification code, excluded products and action flag. An accessor and its paired
 * command are linked as counterparts, one side holding a strong reference and the other a weak
 * one, and setCounterpart, connect and disconnect keep both sides consistent. clone copies such a
 * pair into a fresh pair. The nested comparator orders entries for sorting, and toString renders a
 * one-line summary.
 */
package sellatix.cms.xml;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public class AttributeCmdClassification implements IAttributeCmdClassification
{
	/**
	 * Orders entries without public method access first, then by model name, then by attribute
	 * name, with null names after non-null ones. For example, a non-public entry for model "B"
	 * sorts before a public entry for model "A".
	 */
	static class Comparator implements java.util.Comparator
	{
		public int compare(final Object o1, final Object o2)
		{ // ascending
			final IAttributeCmdClassification c1 = (IAttributeCmdClassification)o1;
			final IAttributeCmdClassification c2 = (IAttributeCmdClassification)o2;
			final boolean ca1 = c1.doesCorrespondToPublicMethodAccess();
			final boolean ca2 = c2.doesCorrespondToPublicMethodAccess();
			// public get methods are sorted after the others
			final boolean b1_o_b2 = false;
			if (ca1 && (!ca2))
				return b1_o_b2 ? -1 : 1;
			else
			if ((!ca1) && ca2)
				return b1_o_b2 ? 1 : -1;
			String n1 = c1.getModelName();
			String n2 = c2.getModelName();
			final boolean  n1_null = n1 == null;
			final boolean  n2_null = n2 == null;
			int d;
			// Null model names compare greater and so go last; two nulls tie and fall through to
			// the attribute name comparison.
			if (n1_null && (!n2_null))
				d = 1;
			else if ((!n1_null) && n2_null)
				d = -1;
			else if (n1_null && n2_null)
				d = 0;
			else
				d = n1.compareTo(n2);
			if (d != 0)
				return d;
			n1 = c1.getAttributeName();
			n2 = c2.getAttributeName();
			final boolean  a1_null = n1 == null;
			final boolean  a2_null = n2 == null;
			if (a1_null && (!a2_null))
				d = 1;
			else if ((!a1_null) && a2_null)
				d = -1;
			else if (a1_null && a2_null)
				d = 0;
			else
				d = n1.compareTo(n2);
			if (d != 0)
				return d;
			return 0;
		}
		
		public boolean equals(final Object rhs)
		{
			return rhs instanceof TestAttributeCmdClassification;
		}
	}
	
	/**
	 * The comparator has no fields, so this one shared instance serves every sort.
	 */
	public final static Comparator comparator = new Comparator();

	public AttributeCmdClassification()
	{
		// Only the no-argument form defaults isAction to true; every other field keeps its Java
		// default until set.
		isAction = true;
	}

	public AttributeCmdClassification(
		final String modelName,
		final String attrName,
		final String cmdName,
		final String[] parameterNames,
		final Class[] parameterTypes,
		final int classification,
		final boolean pmAccess,
		final String[] excludedProducts,
		final IAttributeCmdClassification counterpart,
		final boolean isAction
	)
	{
		this.modelName = modelName;
		this.attrName = attrName;
		this.cmdName = cmdName;
		this.parameterNames = parameterNames;
		this.parameterTypes = parameterTypes;
		this.classification = classification;
		// Goes through the setter, so a null list is stored as an empty array.
		this.setExcludedProducts( excludedProducts );
		this.pmAccess = pmAccess;
		this.isAction = isAction;
		// accessors hold the strong reference to their counterpart
		setCounterpart(
			counterpart,
			(classification == BEAN_ACCESSOR_CLS)
		);
	}

	@Override
	public String getModelName()
	{
		return modelName;
	}
	
	public void setModelName(final String modelName)
	{
		this.modelName = modelName;
	}
	
	@Override
	public String getAttributeName()
	{
		return this.attrName;
	}
	
	public void setAttributeName(final String attrName)
	{
		this.attrName = attrName;
	}
	
	@Override
	public String getCmdName()
	{
		return this.cmdName;
	}
	
	public void setCmdName(final String cmdName)
	{
		this.cmdName = cmdName;
	}
	
	@Override
	public String[] getParameterNames()
	{
		return this.parameterNames;
	}
	
	public void setParameterNames(final String[] parameterNames)
	{ this.parameterNames = parameterNames; }
	
	@Override
	public Class[] getParameterTypes()
	{
		return this.parameterTypes;
	}
	
	public void setParameterTypes(final Class[] parameterTypes)
	{
		this.parameterTypes = parameterTypes;
	}
	
	@Override
	public String[] getExcludedProducts()
	{
		return excludedProducts;
	}
	
	@Override
	public String getExcludedProductsString()
	{
		// A list that was never set is treated like an empty one.
		final int is = (excludedProducts == null) ? 0 : excludedProducts.length;
		// The buffer starts with "none" only when there are no entries; for example, {"a","b"}
		// yields "a,b".
		final StringBuffer buffer = (is > 0) ? new StringBuffer() : new StringBuffer("none");
		for (int i = 0; i < is; i++)
		{
			if (i > 0)
				buffer.append(',');
			buffer.append(excludedProducts[i]);
		}
		return buffer.toString();
	}

	/**
	 * @param excluded excluded product names; <code>null</code> is stored as an empty array
	 */
	public void setExcludedProducts(final String[] excluded)
	{
		final String[] exc = ((excluded != null) ? excluded : new String[0]);
		this.excludedProducts = (exc);
	}

	@Override
	public int getCmdClassification()
	{
		return classification;
	}
	
	public void setCmdClassification(final int classification)
	{
		this.classification = classification;
	}
	
	@Override
	public String getCmdClassificationString()
	{
		// Codes not matched by a case keep the "???" marker.
		String ss = "???";
		switch (classification)
		{
		case UNKNOWN_CLS: ss = "UNKNOWN"; break;
		case BEAN_ACCESSOR_CLS: ss = "accessor"; break;
		case BEAN_MUTATOR_CLS: ss = "mutator";break;
		case FILTER_CLS: ss= "filter"; break;
		case MODEL_GET_CLS: ss= "model GET"; break;
		}
		return ss;
	}
	
	@Override
	public boolean isAccessor()
	{
		return classification == BEAN_ACCESSOR_CLS;
	}
	
	@Override
	public boolean isMutator()
	{
		return classification == BEAN_MUTATOR_CLS;
	}
	
	@Override
	public String toString()
	{
		String sig = "(";
		final Class[] params = getParameterTypes();
		final String[] names = getParameterNames();
		// parameterNames must have at least as many entries as parameterTypes, since each name is
		// read at the same index as its type.
		final int ps = (params == null ? 0 : params.length);
		for (int i = 0; i < ps; i++)
		{
			if (i > 0)
				sig += ", ";
			final String param = ReflectionUtil.fromJvmClassname(params[i].getName());
			final String name = names[i];
			sig += (param + " " + name);
		}
		sig += ")";
		
		// Example with no parameters: model: Order ; attr: Price() ; excl: none ; class: accessor
		// ; PAIRED ; action: true
		return "model: " + getModelName() + " ; attr: " + getAttributeName() + sig
			+ " ; excl: " + getExcludedProductsString()
			+ " ; class: " + getCmdClassificationString() + (hasCounterpart() ? " ; PAIRED" : "")
			+ " ; action: " + isAction;
	}
	
	/**
	 * Weak link, held by the side that does not own its counterpart, so that side alone does not
	 * keep the pair reachable.
	 */
	Reference _counterpart;
	/**
	 * Strong link, held by the owning side; _getCounterpart prefers it over the weak link.
	 */
	AttributeCmdClassification counterpart;
	String modelName, attrName, cmdName;
	String parameterNames[];
	Class parameterTypes[];
	int classification;
	boolean pmAccess;
	String[] excludedProducts;
	boolean isAction;
	
	@Override
	public IAttributeCmdClassification getCounterpart()
	{
		return _getCounterpart();
	}
	
	@Override
	public boolean hasCounterpart()
	{
		// This can turn false without any call when only a weak link exists and its target has
		// been garbage collected.
		return getCounterpart() != null;
	}

	AttributeCmdClassification _getCounterpart()
	{
		if (counterpart != null)
		{
			return counterpart;
		}
		else if (_counterpart != null)
		{
			// Returns null once the weakly held counterpart has been garbage collected.
			return (AttributeCmdClassification)_counterpart.get();
		}
		else
		{
			return null;
		}
	}

	/**
	 * Clears the link between this and its counterpart on both sides.
	 */
	void disconnect()
	{
		// Nothing is cleared when no counterpart can be reached, including when a weakly held one
		// has already been collected.
		final AttributeCmdClassification c = _getCounterpart();
		if (c != null)
		{
			if (counterpart != null) // this has the strong ref
			{
				c._counterpart = null;
				counterpart = null;
			}
			else if (_counterpart != null) // this has the weak ref
			{
				c.counterpart = null;
				_counterpart = null;
			}
		}
	}

	void connect(
			final AttributeCmdClassification counterpart,
			final boolean strong)
	{
		if (!strong)
		{
			// Only this side's field is set; setCounterpart links the other side with the opposite
			// strength.
			_counterpart = new WeakReference<AttributeCmdClassification>(counterpart);
		}
		else
		{
			this.counterpart = counterpart;
		}
	}
	
	void setCounterpart (
			final IAttributeCmdClassification counterpart,
			final boolean strong)
	{
		if (counterpart == null)
		{
			this.disconnect();
		}
		else
		{
			final AttributeCmdClassification newcounterpart = 
						((AttributeCmdClassification)counterpart);
			// A target that already holds a strong link to a partner is refused with an
			// IllegalArgumentException.
			if (newcounterpart.counterpart != null)
				throw new IllegalArgumentException("newcounterpart counterpart must be null");
			// Drops this object's current pairing on both sides before the new link is made.
			this.disconnect();
	
			// one side holds a strong reference, the other a weak one
			newcounterpart.connect(this, !strong);
			this.connect(newcounterpart, strong);
		}
	}
	
	public void setCounterpart(final IAttributeCmdClassification counterpart)
	{
		// The public form always makes this object the strong holder, whatever its classification.
		final boolean strong = true;
		this.setCounterpart( counterpart, strong );
	}
	
	public boolean doesCorrespondToPublicMethodAccess()
	{
		return pmAccess;
	}

	public void setDoesCorrespondToPublicMethodAccess(final boolean pmAccess)
	{
		this.pmAccess = pmAccess;
	}
	
	public boolean isAction()
	{
		return this.isAction;
	}
	
	public void setAction(final boolean isAction)
	{
		this.isAction = isAction;
	}

	public Object clone()
	{
		// The counterpart is copied as a new unpaired object. The arrays are shared by reference
		// with the originals, so changing an array element affects both.
		AttributeCmdClassification counterpart = _getCounterpart();
		
		if (counterpart != null)
		{// shallow copy, no counterpart setters:
			counterpart = new AttributeCmdClassification(
					counterpart.getModelName(),
					counterpart.getAttributeName(),
					counterpart.getCmdName(),
					counterpart.getParameterNames(),
					counterpart.getParameterTypes(),
					counterpart.getCmdClassification(),
					counterpart.doesCorrespondToPublicMethodAccess(),
					counterpart.getExcludedProducts(),
					null/*counterpart should not have a counterpart of its own*/,
					counterpart.isAction()
				);
		}
		
		AttributeCmdClassification c = new AttributeCmdClassification(
				this.modelName,
				this.attrName,
				this.cmdName,
				this.parameterNames,
				this.parameterTypes,
				this.classification,
				this.pmAccess,
				this.excludedProducts,
				null/*paired up below*/,
				this.isAction
				);

		// Links the two copies with the clone as the strong holder. With no counterpart, this only
		// runs disconnect on a fresh object, which changes nothing.
		c.setCounterpart(counterpart); // pair up copy
		return c;
	}
}
