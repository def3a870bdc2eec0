/*
 * A singleton that routes observer registration either to an optional indirect observable loaded
 * by reflection or, when that is absent, straight to the observable itself. The static initializer
 * makes this choice once, when the class loads, and creates the instance that instance() returns.
 * Each add and delete method makes the same null check and forwards its arguments unchanged.
 */
package sellatix.cms.model;

import sellatix.util.IIndirectObservable;
import sellatix.util.IObservable;
import sellatix.util.IObserver;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Observer;

public class ModelIndirectObservable implements IIndirectObservable {

	/**
	 * Indirect observable of the optional ftg package, or null when it is not
	 * available; observers are then registered directly on the observable.
	 */
	private static IIndirectObservable ftgIndirectObservable = null;

	private static ModelIndirectObservable Me = null;

	private ModelIndirectObservable() {
	}

	public static ModelIndirectObservable instance() {
		return Me;
	}

	@Override
	public void addObserver(IObservable observable, Observer observer) {
		if (ftgIndirectObservable == null) {
			observable.addObserver(observer);
		} else {
			ftgIndirectObservable.addObserver(observable, observer);
		}
	}

	@Override
	public void addObserver(IObservable observable, IObserver observer) {
		if (ftgIndirectObservable == null) {
			observable.addObserver(observer);
		} else {
			ftgIndirectObservable.addObserver(observable, observer);
		}
	}

	@Override
	public void deleteObserver(IObservable observable, Observer observer) {
		if (ftgIndirectObservable == null) {
			observable.deleteObserver(observer);
		} else {
			ftgIndirectObservable.deleteObserver(observable, observer);
		}
	}

	@Override
	public void deleteObserver(IObservable observable, IObserver observer) {
		if (ftgIndirectObservable == null) {
			observable.deleteObserver(observer);
		} else {
			ftgIndirectObservable.deleteObserver(observable, observer);
		}
	}

	static {
		Object obj = null;
		try {
			Class class1 = ModelIndirectObservable.class;
			Class class2 = Class
					.forName("sellatix.cms.model.ftg.ModelIndirectObservable");
			Method method = class2.getDeclaredMethod("instance",
					new Class[] {});
			// Calls the optional class's static instance(); each caught failure leaves obj null,
			// which selects direct registration.
			obj = method.invoke(null, new Object[] {});
		} catch (ClassNotFoundException ignored) {
		} catch (IllegalAccessException ignored) {
		} catch (InvocationTargetException ignored) {
		} catch (NoSuchMethodException ignored) {
		} finally {
			// Runs after success and after each caught failure, so the singleton is created in
			// both cases.
			ftgIndirectObservable = (IIndirectObservable) obj;
			Me = new ModelIndirectObservable();
		}
	}

}
