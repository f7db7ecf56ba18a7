/*
 * Builds a GoogleMap whose delegate and projection are dynamic proxies, and hands it to a screen's
 * onMapReady. The map delegate's calls all go to onMap. It records each listener the screen sets,
 * returns polygon proxies that keep their points and tag, and replays camera animations on the
 * main looper through the recorded listeners. The proxy helper supplies identity-based Object
 * methods and default values for primitive returns, so the answer handlers only need to deal with
 * the calls they care about. Tests then drive the screen through loaded and tap.
 */
package com.fenritec.support;

import android.graphics.Point;
import android.os.Handler;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.internal.IProjectionDelegate;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PolygonOptions;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/**
 * A plain stand-in for the Google Map that Play services would hand to a screen (it never calls
 * back under Robolectric): a GoogleMap on a delegate that keeps the polygons drawn on it, the
 * listeners the screen sets, projects coordinates linearly, and ends each camera animation at once
 * (move started, finished, idle) on the main looper.
 */
public final class MapSupport {

    /**
     * The binder wrappers passed to the delegate's set methods, in call order. listener() returns
     * the screen's object from the first wrapper that holds a field of the asked type.
     */
    private final List<Object> listeners = new ArrayList<>();
    /**
     * Animation callbacks posted here run only when the test idles the main looper.
     */
    private final Handler main = new Handler(Looper.getMainLooper());
    public final GoogleMap map = new GoogleMap(proxy(IGoogleMapDelegate.class, this::onMap));

    /** Hands the screen its map, as getMapAsync would. */
    public static MapSupport ready(OnMapReadyCallback screen) {
        // The factory is installed before the map is handed over, so CameraUpdateFactory calls
        // made inside onMapReady already find it.
        setCameraFactory();
        MapSupport support = new MapSupport();
        screen.onMapReady(support.map);
        return support;
    }

    /** The map has drawn its first tiles. */
    public void loaded() {
        listener(GoogleMap.OnMapLoadedCallback.class).onMapLoaded();
    }

    /** A tap on the map at the point. */
    public void tap(LatLng at) {
        listener(GoogleMap.OnMapClickListener.class).onMapClick(at);
    }

    /**
     * Any call not handled below returns null, which proxy turns into the default value for a
     * primitive return type.
     */
    private Object onMap(Object self, Method method, Object[] args) {
        String name = method.getName();
        if (name.equals("addPolygon")) {
            return polygon(((PolygonOptions) args[0]).getPoints());
        } else if (name.startsWith("animateCamera")) {
            main.post(() -> {
                listener(GoogleMap.OnCameraMoveStartedListener.class).onCameraMoveStarted(GoogleMap.OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION);
                // The callback, when there is one, is the last argument. The one-argument
                // animateCamera(update) has none, so its callback is null.
                GoogleMap.CancelableCallback callback = args.length > 1 && args[args.length - 1] != null ? wrapped(args[args.length - 1], GoogleMap.CancelableCallback.class) : null;
                if (callback != null) callback.onFinish();
                listener(GoogleMap.OnCameraIdleListener.class).onCameraIdle();
            });
        } else if (name.equals("getProjection")) {
            // Linear projection: x is the longitude times 1e6, and y is the latitude times -1e6
            // (north is up). For example, LatLng(44.5, 26.1) maps to Point(26100000, -44500000),
            // and toLatLng maps that point back.
            return proxy(IProjectionDelegate.class, (p, m, a) -> m.getName().equals("toScreenLocation")
                    ? ObjectWrapper.wrap(new Point((int) (((LatLng) a[0]).longitude * 1e6), (int) (-((LatLng) a[0]).latitude * 1e6)))
                    : m.getName().equals("fromScreenLocation") ? toLatLng(ObjectWrapper.unwrap((IObjectWrapper) a[0])) : null);
        } else if (name.startsWith("set") && args != null && args.length == 1 && args[0] instanceof IInterface) {
            listeners.add(args[0]);
        }
        return null;
    }

    private static LatLng toLatLng(Object point) {
        return new LatLng(-((Point) point).y / 1e6, ((Point) point).x / 1e6);
    }

    /** A polygon that keeps its points and its tag. */
    private static Object polygon(List<LatLng> points) {
        // A one-element array, so the lambda can store the tag that setTag passes in.
        Object[] tag = {null};
        return proxy(returnType("addPolygon"), (self, m, a) -> {
            // Methods returning IObjectWrapper read the tag, and List-returning ones get a copy of
            // the points. A one-argument IObjectWrapper call stores the tag. A one-argument
            // boolean method compares identity.
            if (m.getReturnType() == IObjectWrapper.class) return tag[0];
            if (m.getReturnType() == List.class) return new ArrayList<>(points);
            if (a != null && a.length == 1 && a[0] instanceof IObjectWrapper) tag[0] = a[0];
            if (a != null && a.length == 1 && m.getReturnType() == boolean.class) return self == a[0];
            return null;
        });
    }

    /** The type of what the delegate's method returns (the polygon's binder interface). */
    private static Class<?> returnType(String method) {
        // The first delegate method with that name decides the type, here the polygon's delegate
        // interface.
        for (Method m : IGoogleMapDelegate.class.getMethods()) {
            if (m.getName().equals(method)) return m.getReturnType();
        }
        throw new IllegalStateException(method);
    }

    /** CameraUpdateFactory needs Play services' factory: one that wraps what it is asked for. */
    private static void setCameraFactory() {
        // Each factory method wraps its first argument, or its own name when it takes none:
        // zoomIn() wraps "zoomIn".
        ICameraUpdateFactoryDelegate factory = proxy(ICameraUpdateFactoryDelegate.class,
                (self, m, a) -> ObjectWrapper.wrap(a == null ? m.getName() : a[0]));
        // Calls every static method of CameraUpdateFactory that takes a single factory delegate,
        // passing the proxy.
        for (Method m : CameraUpdateFactory.class.getMethods()) {
            if (m.getParameterCount() == 1 && m.getParameterTypes()[0] == ICameraUpdateFactoryDelegate.class) {
                try {
                    m.invoke(null, factory);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    private <T> T listener(Class<T> type) {
        for (Object wrapper : listeners) {
            T found = wrapped(wrapper, type);
            if (found != null) return found;
        }
        throw new AssertionError("the screen set no " + type.getSimpleName());
    }

    /** The screen's listener that the map's binder wrapper holds. */
    private static <T> T wrapped(Object wrapper, Class<T> type) {
        // Searches the wrapper's class and its superclasses for the first field assignable to the
        // type. It returns null when there is none, so listener can try the next wrapper.
        for (Class<?> c = wrapper.getClass(); c != null; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (type.isAssignableFrom(field.getType())) {
                    try {
                        field.setAccessible(true);
                        return type.cast(field.get(wrapper));
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static <T> T proxy(Class<T> type, InvocationHandler answer) {
        // hashCode, equals and toString answer by identity and interface name. A null answer for a
        // primitive return becomes that type's default read from a new one-element array: 0 for
        // int, false for boolean.
        InvocationHandler handler = (self, method, args) -> {
            switch (method.getName()) {
                case "hashCode": return System.identityHashCode(self);
                case "equals": return self == args[0];
                case "toString": return type.getSimpleName();
                default:
                    Object result = answer.invoke(self, method, args);
                    return result != null || !method.getReturnType().isPrimitive() || method.getReturnType() == void.class
                            ? result : Array.get(Array.newInstance(method.getReturnType(), 1), 0);
            }
        };
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, handler);
    }
}
