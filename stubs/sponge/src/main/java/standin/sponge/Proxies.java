// The Sponge server's objects for the API's large interfaces: proxies answering the methods the plugins reach.
package standin.sponge;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.ComponentLike;

final class Proxies {
    /** Answers: run the interface's default method (others refuse by name) / return the proxy itself. */
    static final Object NONE = new Object();
    static final Object SELF = new Object();

    interface Answer {
        Object answer(String method, Object[] args) throws Throwable;
    }

    /** A proxy answering no method itself. */
    static <T> T of(Class<T> type) {
        return of(type, (m, a) -> NONE);
    }

    /** A proxy answering only the method of that name, with the value. */
    static <T> T of(Class<T> type, String method, Object value) {
        return of(type, (m, a) -> m.equals(method) ? value : NONE);
    }

    @SuppressWarnings("unchecked")
    static <T> T of(Class<T> type, Answer answer) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            Object[] given = args == null ? new Object[0] : args;
            Object result = answer.answer(method.getName(), given);
            if (result == SELF) {
                return proxy;
            } else if (result != NONE) {
                return result;
            }
            return switch (method.getName()) {
                case "equals" -> proxy == given[0];
                case "hashCode" -> System.identityHashCode(proxy);
                case "toString" -> type.getSimpleName();
                default -> {
                    if (!method.isDefault()) {
                        throw new UnsupportedOperationException("stand-in Sponge has no " + type.getName() + "." + method.getName());
                    }
                    yield InvocationHandler.invokeDefault(proxy, method, args);
                }
            };
        });
    }

    /** A builder: each setter keeps its argument under its name (add… ones collect theirs) for build or register. */
    @SuppressWarnings("unchecked")
    static <T> T builder(Class<T> type, Function<Map<String, Object>, Object> build) {
        Map<String, Object> set = new HashMap<>();
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            String name = method.getName();
            if (method.isDefault()) {
                return InvocationHandler.invokeDefault(proxy, method, args);
            } else if (name.equals("build") || name.equals("register")) {
                return build.apply(Map.copyOf(set));
            } else if (name.startsWith("add")) {
                ((List<Object>) set.computeIfAbsent(name, key -> new ArrayList<>())).add(args[0]);
            } else {
                set.put(name, args == null ? true : args[0]);
            }
            return proxy;
        });
    }

    /** The text argument of a sendMessage call, whichever of its forms was called. */
    static Component component(Object[] args) {
        return Arrays.stream(args).filter(ComponentLike.class::isInstance).map(arg -> ((ComponentLike) arg).asComponent())
                .findFirst().orElseThrow();
    }
}
