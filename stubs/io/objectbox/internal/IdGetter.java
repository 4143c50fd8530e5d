// Stand-in for ObjectBox (io.objectbox.internal.IdGetter): its JVM native library exists for x86-64 only.
package io.objectbox.internal;

/** Reads the id of an entity. */
public interface IdGetter<T> {
    long getId(T entity);
}
