package sellatix.cms.model;

import sellatix.util.SDebug;
import sellatix.util.id.INetwideModelIdentity;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.WeakHashMap;

/**
 * specialized base model class which has only one model persistence state type associated to it.
 * used to reduce the amount of repetitious code typical of models with the single state type.
 * <p/>
 * the persist type of a model state class is obtained from a public static getCookie() method
 * that each model state class must have; the results are cached per class.
 * <p/>
 * subclasses map a cookie to its state class by implementing state(int), for example:
 * <p/>
 * protected Class state(int cookie) {
 * switch (cookie) {
 * case FooState.COOKIE:
 * return FooState.class;
 * default:
 * return null;
 * }
 * }
 *
 * @undocumented doc
 */
public abstract class SingleStateTypePersistableModel extends sellatix.cms.model.PersistableModel {
	private static final Field[] FieldArrayTemplate = {};

	/**
	 * Holds the single Class parameter type used to look up the getAttrFields(Class) method
	 * reflectively.
	 */
	private static Class[] GetAttrsFieldsArgs = {
				Class.class };

	/**
	 * Weak keys let cached classes be unloaded; the flag records whether a class has getAttrFields
	 * so lookups that failed are not retried.
	 */
	private static WeakHashMap AttrsFieldsMethodExistsCache = new WeakHashMap();

	private static synchronized void putAttrsFieldsMethodExistsCache(Class clz, Boolean existence) {
		AttrsFieldsMethodExistsCache.put(clz, existence);
	}

	private static synchronized Boolean getAttrsFieldsMethodExistsCache(Class clz) {
		return (Boolean) AttrsFieldsMethodExistsCache.get(clz);
	}

	private static Field[] callGetAttrFields(Class clz) {
		Method getAttrsFieldsMethod = null;
		Object rval = null;
		Class superType = clz.getSuperclass();

		// A direct subclass of this base has no superclass fields to gather, so it returns the
		// empty template.
		if (superType.equals(
					SingleStateTypePersistableModel.class)) {
			return FieldArrayTemplate;
		}

		try {
			Boolean methodExists = getAttrsFieldsMethodExistsCache(superType);

			// A cached FALSE skips the reflective lookup and returns null below.
			if (methodExists == null || methodExists.booleanValue()) {
				// first time or true in cache, so go get the method again.
				getAttrsFieldsMethod = superType.getMethod("getAttrFields", GetAttrsFieldsArgs);

				if (methodExists == null) {
					// first time so put in cache because it does exist.
					putAttrsFieldsMethodExistsCache(superType, Boolean.TRUE);
				}
			}
		} catch (NoSuchMethodException nsme) {
			putAttrsFieldsMethodExistsCache(superType, Boolean.FALSE);
			// Null, unlike the empty template, means the superclass has no getAttrFields method.
			return null;
		}

		if (getAttrsFieldsMethod == null) {
			// cached as not existing
			return null;
		}

		Object[] args = {superType};

		try {
			// The first argument is ignored for a static method; the superclass is passed as the
			// Class argument.
			rval = getAttrsFieldsMethod.invoke(superType, args);
		} catch (IllegalAccessException iae) {
			// ignored, no fields returned
		} catch (InvocationTargetException ite) {
			// ignored, no fields returned
		}

		// Stays null when the call failed with an access or invocation error.
		return (Field[]) rval;
	}

	protected static Field[] getAttrsFields(Class superType, Class clz, Class me) {
		// if this class is not for the subclass invoking this method, use template
		// otherwise use the actual list of fields obtained from looking up fields,
		// recursively in superclasses
		final Field[] get_Attr_Fields;
		final Field[] callGetAttrFields;
		List _get_Attr_Fields;

		// Only the class that declares the fields adds its own NCV fields; an inherited call uses
		// the empty template.
		if (superType.equals(clz)) {
			get_Attr_Fields = getAttrNcvFields(me);
		} else {
			get_Attr_Fields = FieldArrayTemplate;
		}

		_addAttrFields(
			_get_Attr_Fields = _getAttrFields(superType),
			get_Attr_Fields
		);

		// The result combines this level's fields with those the superclass reports through
		// getAttrFields.
		return addAttrFields(
			_get_Attr_Fields,
			callGetAttrFields = callGetAttrFields(superType)
		);
	}


	protected SingleStateTypePersistableModel(SDebug db) {
		super(db);
	}

	private Class me() {
		return getClass();
	}

	protected abstract Class state(int requestedCookie);

	protected final AbstractPersistableModelState retrieveAttrs(int cookie) {
		return retrieveAttrs(getModelType(cookie), cookie);
	}

	// reads an attribute field either from this model or from the
	// state object of the class that declares the field.
	public final Object getAttrFieldValue(java.lang.reflect.Field f) {
		final Class c = f.getDeclaringClass();
		Object retVal = null;
		final Object ms;

		// Fields of this model class are read from the model itself; a field from another class is
		// read from the state object found through that class's cookie.
		if (c.isInstance(this)) {
			// attributes defined by this class and not any
			// superclasses
			ms = this;
		} else {
			// attributes defined by a superclass
			ms = retrieveAttrs(getCookie(c));
		}

		// Opens private fields before reading, so the access catch below is not expected to fire.
		f.setAccessible(true);

		try {
			retVal = f.get(ms);
		} catch (IllegalAccessException iae) {
			// we've taken care of that!
		}

		return retVal;
	}

	private static int getCookie(Class stateClass) {
		java.lang.Integer cookie = null;

		try {
			cookie = getCookieFromCache(stateClass);

			// The -1 sentinel is compared by reference, so only that exact Integer object forces a
			// fresh reflective lookup.
			if (cookie != null && cookie != _MOST_SPECIFIC_CLASS_COOKIE) {
				return cookie.intValue();
			}

			// getCookie must be static, since it is called with a null target.
			cookie = (java.lang.Integer) stateClass.getDeclaredMethod("getCookie", null).invoke(null, null);
			putCookieFromCache(stateClass, cookie);
		} catch (java.lang.IllegalAccessException iae) {
			// keep the cached value, if any
		} catch (java.lang.NoSuchMethodException nsme) {
			throw new java.lang.IllegalStateException(
				"model state class: " + stateClass +
				" must have a public static getCookie() method that returns the" +
				" persist type associated for each and every instance of that class");
		} catch (java.lang.reflect.InvocationTargetException ite) {
			throw new java.lang.IllegalStateException(
				"model state class: " + stateClass +
				" public static getCookie() method that returns the" +
				" persist type associated for each and every instance of that class must not throw an exception");
		}

		// 0 is returned when access was refused and no cookie was cached.
		return cookie == null ? 0 : cookie;
	}

	private static WeakHashMap Class2CookieMap = new WeakHashMap();

	private static Integer _MOST_SPECIFIC_CLASS_COOKIE = new Integer(-1);

	private static synchronized void putCookieFromCache(Class stateClass, Integer cookie) {
		Class2CookieMap.put(stateClass, cookie);
	}

	private static synchronized Integer getCookieFromCache(Class stateClass) {
		return (Integer) Class2CookieMap.get(stateClass);
	}

	private int getCookie(Object ms) {
		return getCookie(ms.getClass());
	}

	protected abstract int getPersistTypeFromModelType(int modelType);

	protected abstract AbstractPersistableModelState getAttrsField(int ptype);

	protected abstract void setAttrsField(AbstractPersistableModelState state, int ptype);

	protected final AbstractPersistableModelState getAttrs(int modelType, int ptype) {
		return getAttrsField(getPersistType(modelType, ptype));
	}

	protected final int getPersistType(int modelType, int ptype) {
		final int persistType;

		// A model type takes precedence; ptype is used only when the model type is -1, and both -1
		// is an error.
		if (modelType != -1) {
			persistType = getPersistTypeFromModelType(modelType);
		} else if (ptype != -1) {
			persistType = ptype;
		} else {
			java.lang.IllegalStateException ise;

			ise = new java.lang.IllegalStateException(
				"ptype should not be getting determined from model instance");

			SDebug.printStackTrace(ise);

			throw ise;
		}

		// -1 from the subclass mapping means the model type is unknown.
		if (persistType == -1) {
			String message = "unrecognized model/persist type: " + modelType + ", " + persistType;

			if (db.on()) {
				db.println(message);
			}

			throw new IllegalArgumentException(message);
		}

		return persistType;
	}

	protected void setAttrs(int modelType, AbstractPersistableModelState attrs) {
		// An unset model type is passed on as persist type -1, leaving the subclass to handle it.
		setAttrsField(attrs, modelType != -1 ? getPersistTypeFromModelType(modelType) : -1);
	}

	protected abstract AbstractPersistableModelState createInitialStateValue(int persistType);

	protected final AbstractPersistableModelState createInitialStateValue(Class stateClass) {
		AbstractPersistableModelState rval;
		Constructor ctor;

		try {
			// getDeclaredConstructor also finds a non-public no-arg constructor, but newInstance
			// then fails with an access error and null is returned.
			ctor = stateClass.getDeclaredConstructor(new Class[0]);
		} catch (NoSuchMethodException nsme) {
			if (db.on()) {
				db.println(stateClass.getName() + " must have a no-arg public ctor");
			}

			return null;
		}

		Object[] args = new Object[0];

		rval = null;

		try {
			rval = (AbstractPersistableModelState) ctor.newInstance(args);
		} catch (IllegalAccessException iae) {
			db.println(stateClass.getName() + " must have a no-arg public ctor");
		} catch (InstantiationException ie) {
			SDebug.printStackTrace(ie);
		} catch (InvocationTargetException ite) {
			Throwable t = ite.getTargetException();

			SDebug.printStackTrace(t);
		}

		// Null means the state class could not be built; each cause has already been logged.
		return rval;
	}

	protected AbstractPersistableModelState createInitialStateValue(int modelType, int ptype) {
		return createInitialStateValue(getPersistType(modelType, ptype));
	}

	protected abstract int getModelType(int persistType);

	// returns null when no identity can be found for this model.
	protected final DeletionToken createDeletionToken(long eventId) {
		INetwideModelIdentity identity = null;

		try {
			// The identity is looked up under model type 0.
			identity = getNetwideModelIdentity(getModelType(0));
		} catch (AbstractCmsNoSuchEntityException ancnsee) {
			// no identity, so no token
		}

		return identity == null ? null : new DeletionToken(
				eventId,
				identity,
				getPersistenceStrategy()
				);
	}

	protected final int getModelType(AbstractPersistableModelState ms) {
		return getModelType(getCookie(ms));
	}

	protected final IModelPersistenceStrategy getPersistenceStrategy() {
		NodeModelDelegate nmd = (NodeModelDelegate) getNodeModel();

		return NodeModelDelegate.getModelPersistenceStrategyFactory().createStrategy(nmd, me());
	}
}
