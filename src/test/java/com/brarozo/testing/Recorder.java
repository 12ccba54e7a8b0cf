/*
 * Implements one invocation handler that can back several interfaces at once, all of them sharing
 * its call list, arguments and answers.
 */
package com.brarozo.testing;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for views and trackers: each call is recorded by method name with its arguments, and
 * answered from {@link #answers} by name, else with a default (another recorder for an interface).
 */
public final class Recorder implements InvocationHandler {
    public final List<String> calls = new ArrayList<>();
    /**
     * Keeps only the latest arguments for each name; overloads share one entry.
     */
    public final Map<String, Object[]> args = new HashMap<>();
    public final Map<String, Object> answers = new HashMap<>();

    public <T> T as(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, this));
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] arguments) {
        // Object methods are answered without being recorded, with identity equals and hash code,
        // so proxies behave in maps and sets.
        if (method.getDeclaringClass() == Object.class) {
            return method.getName().equals("equals") ? proxy == arguments[0] : method.getName().equals("hashCode") ? System.identityHashCode(proxy) : "Recorder";
        }
        calls.add(method.getName());
        args.put(method.getName(), arguments);
        Class<?> type = method.getReturnType();
        if (answers.containsKey(method.getName())) {
            // A registered answer wins even when it is null, and serves every overload of that
            // name.
            return answers.get(method.getName());
        } else if (type.isInterface()) {
            // An interface result is a new proxy over this same handler, so calls on it are
            // recorded here too.
            return as(type);
        } else if (type == boolean.class) {
            return false;
        } else if (type == int.class || type == long.class) {
            // Zero for int and long so unboxing does not throw; other primitive return types get
            // null.
            return type == int.class ? (Object) 0 : (Object) 0L;
        }
        return null;
    }

    public Object arg(String method) {
        // Throws if the method was never called; for a method without parameters the stored
        // arguments are null.
        return args.get(method)[0];
    }
}
