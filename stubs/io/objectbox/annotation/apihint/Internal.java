// Stand-in for ObjectBox (io.objectbox.annotation.apihint.Internal): its JVM native library exists for x86-64 only.
package io.objectbox.annotation.apihint;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Marks members meant for generated code only. */
@Retention(RetentionPolicy.CLASS)
public @interface Internal {
}
