/*
 * Decides for each observer class whether its lifecycle callbacks run reflectively (1) or through
 * generated adapter constructors (2), and remembers the answer in infoCache. The constructor lists
 * for type 2 are kept in observerCache. resolveCallbackType first looks for a generated adapter
 * class in the observer's package. Failing that, it scans for nd2-annotated methods through
 * ClassInfoRegistry. If there are none, it merges the constructor lists of ts1 supertypes,
 * resolving each one recursively first. instantiateAdapter then builds one adapter from a cached
 * constructor.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

public abstract class LifecycleAdapterRegistry{
	/**
	 * Class to Integer result, written by resolveCallbackType on every return except the early
	 * return of 0.
	 */
	public static final HashMap infoCache = new HashMap();
	/**
	 * Class to list of adapter constructors, filled only when a class resolves to 2.
	 */
	public static final HashMap observerCache = new HashMap();

	/**
	 * Calls the one-argument adapter constructor with the observer and wraps the three checked
	 * reflective failures in RuntimeException.
	 */
	public static Object instantiateAdapter(Constructor adapterConstructor, ts1 observer){
		try{
			Object instance = adapterConstructor.newInstance(observer);
			instance.getClass();
			return instance;
		}catch(IllegalAccessException e){
			throw new RuntimeException(e);
		}catch(InstantiationException e){
			throw new RuntimeException(e);
		}catch(InvocationTargetException e){
			throw new RuntimeException(e);
		}
	}

	// Returns 1 for reflective callbacks, 2 when adapter constructors are cached, 0 on a missing constructor.
	public static int resolveCallbackType(Class klass){
		Integer cached = (Integer)infoCache.get(klass);
		if(cached != null) return cached;
		String canonicalName = klass.getCanonicalName();
		int result;
		// Anonymous and local classes have no canonical name, so they skip the adapter lookup and
		// are reflective.
		if(canonicalName == null){
			result = 1;
		}else{
			result = 1;{
				Constructor generatedConstructor = null;
				List superCallbacks;
				try{
					Package pack = klass.getPackage();
					String fullPackage = klass.getCanonicalName();
					String packageName = pack != null ? pack.getName() : "";
					// Strips the package prefix and its dot: package "a.b" with canonical
					// "a.b.Outer.Inner" leaves "Outer.Inner", which goes through replaceChars with
					// "." and "_" before the suffix is added.
					if(packageName.length() != 0){
						fullPackage.getClass();
						fullPackage = fullPackage.substring(packageName.length() + 1);
					}
					fullPackage.getClass();
					String adapterClassName = StringUtils4.replaceChars(fullPackage, ".", "_").concat("_LifecycleAdapter");
					String fullClassName = packageName.length() != 0 ? packageName + "." + adapterClassName : adapterClassName;
					Class<?> generatedClass = Class.forName(fullClassName);
					// The adapter must declare a constructor taking exactly the observer class; if
					// it lacks one, the error is logged and 0 is returned without caching.
					generatedConstructor = generatedClass.getDeclaredConstructor(klass);
					if(!generatedConstructor.isAccessible()) generatedConstructor.setAccessible(true);
				}catch(ClassNotFoundException ex0){
					generatedConstructor = null;
				}catch(NoSuchMethodException ex1){
					ErrorLog.log(ex1);
					return 0;
				}
				if(generatedConstructor != null){
					observerCache.put(klass, CollectionHelpers.singletonList(generatedConstructor));
					result = 2;
				}else{
					ClassInfoRegistry registry = ClassInfoRegistry.instance;
					// Holds Boolean.FALSE for classes already scanned and found to have no
					// annotated methods.
					Boolean cachedHasMethods = (Boolean)registry.handlerCache.get(klass);
					boolean hasLifecycleMethods;
					if(cachedHasMethods == null){
						Method[] declaredMethods;
						try{
							declaredMethods = klass.getDeclaredMethods();
						}catch(NoClassDefFoundError e){
							throw new IllegalArgumentException("The observer class has some methods that use newer APIs which are not available in the current OS version. Lifecycles cannot access even other methods so you should make sure that your observer classes only access framework classes that are available in your min API level OR use lifecycle:compiler annotation processor.", e);
						}
						hasLifecycleMethods = false;
						for(Method method : declaredMethods){
							if(method.getAnnotation(nd2.class) != null){
								// The first annotated method hands the whole method array to
								// createInfo and ends the scan, and the result stays 1.
								registry.createInfo(klass, declaredMethods);
								hasLifecycleMethods = true;
								break;
							}
						}
						if(!hasLifecycleMethods) registry.handlerCache.put(klass, Boolean.FALSE);
					}else{
						hasLifecycleMethods = cachedHasMethods;
					}
					if(!hasLifecycleMethods){
						Class superclass = klass.getSuperclass();
						superCallbacks = null;
						// The recursion resolves the superclass first, so its observerCache entry
						// exists before it is read.
						if(superclass != null && ts1.class.isAssignableFrom(superclass)){
							superclass.getClass();
							result = resolveCallbackType(superclass);
							// A reflective ancestor makes this class reflective too.
							if(result == 1){
								infoCache.put(klass, result);
								return result;
							}
							Object superList = observerCache.get(superclass);
							superList.getClass();
							// Copied so that appending interface constructors leaves the
							// superclass's cached list unchanged.
							superCallbacks = new ArrayList((Collection)superList);
						}
						Class[] interfaces = klass.getInterfaces();
						interfaces.getClass();
						int i = 0, length = interfaces.length;{
							Class iface;
							for(; i < length; i++){
								iface = interfaces[i];
								if(iface != null && ts1.class.isAssignableFrom(iface)){
									iface.getClass();
									int ifaceType = resolveCallbackType(iface);
									if(ifaceType == 1){
										infoCache.put(klass, 1);
										return 1;
									}
									// Example: a superclass and one interface, each resolving to a
									// single constructor, give this class a list of two. With no
									// ts1 supertype the list stays null and the result stays 1.
									if(superCallbacks == null) superCallbacks = new ArrayList();
									Object existing = observerCache.get(iface);
									existing.getClass();
									superCallbacks.addAll((Collection)existing);
								}
							}
							if(superCallbacks != null){
								observerCache.put(klass, superCallbacks);
								result = 2;
							}
						}
					}
				}
			}
		}
		infoCache.put(klass, result);
		return result;
	}
}
