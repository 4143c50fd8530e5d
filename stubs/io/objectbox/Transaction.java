// Stand-in for ObjectBox (io.objectbox.Transaction): its JVM native library exists for x86-64 only.
package io.objectbox;

/** A write to the store; this stand-in writes at once, so it only carries the store. */
public class Transaction {
    final BoxStore store;

    Transaction(BoxStore store) {
        this.store = store;
    }
}
