package com.lanmetec.mobistream

import io.objectbox.internal.NativeLibraryLoader
import org.junit.Assume.assumeNoException

/**
 * ObjectBox's JVM native library is served for x86-64 Linux only: elsewhere the record store can't
 * open, and a test that opens it is skipped with the name of the library that is missing.
 */
fun assumeRecordStoreLoads() {
    try {
        NativeLibraryLoader.ensureLoaded()
    } catch (e: LinkageError) {
        assumeNoException("ObjectBox's JVM native library (libobjectbox-jni) is not served for os.arch=${System.getProperty("os.arch")}", e)
    }
}
