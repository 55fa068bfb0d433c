/*
 * Resolves an API interface to one shared implementation. get checks the map; on a miss, create
 * reads the interface's @Component, loads the named impl class, calls its no-argument constructor,
 * then attaches or initialises it. attachAll orders a batch by declared dependencies and resolves
 * each through get. Attaching therefore happens as part of creation, at most once per interface.
 */
package unnamed;

import android.app.Application;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.ralsadex.component.arch.annotation.Component;
import com.ralsadex.component.arch.core.IComponent;
import com.ralsadex.ff.component.overseabase.base.util.GlobalContext;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Interface-to-implementation registry: the implementation of an API interface is the class its
 * {@code @Component(impl=...)} names, created on the first lookup, attached (or, for an ARouter
 * provider, initialised) with the application, and shared by every later lookup.
 */
public final class ServiceLocator3 {
    /**
     * Lookups that hit need no lock, while creation is serialised on this map object.
     */
    private static final Map<Class<?>, Object> services = new ConcurrentHashMap<>();

    private ServiceLocator3() {
    }

    /**
     * The launch initiator: attaches the given components, each after the ones its
     * initiatorDependsOn names (components not given are not waited for).
     */
    public static void attachAll(Class<?>... apis) {
        List<Class<?>> pending = new ArrayList<>(Arrays.asList(apis));
        List<String> attached = new ArrayList<>();
        while (!pending.isEmpty()) {
            Class<?> next = null;
            for (Class<?> api : pending) {
                boolean ready = true;
                for (String dependency : api.getAnnotation(Component.class).initiatorDependsOn()) {
                    // Each pass takes the first ready class in list order. For example, given (A,
                    // B) with A depending on B, B is picked first and then A.
                    if (!attached.contains(dependency) && namedIn(pending, dependency)) {
                        ready = false;
                    }
                }
                if (ready) {
                    next = api;
                    break;
                }
            }
            // A full pass with nothing ready means every pending class is waiting on another
            // pending one.
            if (next == null) {
                throw new IllegalStateException("components depend on each other in a circle: " + pending);
            }
            get(next);
            attached.add(next.getAnnotation(Component.class).initiatorName());
            pending.remove(next);
        }
    }

    private static boolean namedIn(List<Class<?>> apis, String initiatorName) {
        for (Class<?> api : apis) {
            if (api.getAnnotation(Component.class).initiatorName().equals(initiatorName)) {
                return true;
            }
        }
        return false;
    }

    public static <T> T getService(Class<T> api) {
        return get(api);
    }

    public static <T> T get(Class<T> api) {
        Object service = services.get(api);
        if (service == null) {
            // The second lookup under the lock stops two threads from creating the same service.
            // If create throws, nothing is stored and the next get tries again.
            synchronized (services) {
                service = services.get(api);
                if (service == null) {
                    service = create(api);
                    services.put(api, service);
                }
            }
        }
        // cast throws ClassCastException if the impl class does not implement the API.
        return api.cast(service);
    }

    private static Object create(Class<?> api) {
        Component component = api.getAnnotation(Component.class);
        if (component == null) {
            throw new IllegalArgumentException(api.getName() + " has no @Component");
        }
        Object service;
        try {
            service = Class.forName(component.impl()).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + component.impl(), e);
        }
        // getAppContext must return the Application itself for this cast to succeed.
        Application application = (Application) GlobalContext.getAppContext();
        // An object that is neither IComponent nor IProvider is stored as built. Each attach gets
        // its own new empty map.
        if (service instanceof IComponent) {
            ((IComponent) service).attach(application, new HashMap<>());
        } else if (service instanceof IProvider) {
            ((IProvider) service).init(application);
        }
        return service;
    }
}
