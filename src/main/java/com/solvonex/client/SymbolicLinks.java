/*
 * Reaches java.nio.file through reflection, so the class still loads where that package is
 * missing. In that case it reports symbolic links as unsupported. The static block looks up the
 * needed Files, Path and File methods and two empty varargs arrays once. Each public operation
 * converts its File to a Path, calls the matching Files method and converts a Path result back to
 * a File. Checked failures from the target are unwrapped and rethrown.
 */
package com.solvonex.client;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class SymbolicLinks {
    /**
     * These are empty FileAttribute and LinkOption arrays, passed as the varargs argument of the
     * reflective calls.
     */
    private static Object noAttributes;
    private static Object noLinkOptions;
    private static Method isSymlinkMethod;
    private static Method createSymlinkMethod;
    private static Method readSymlinkMethod;
    private static Method deleteMethod;
    private static Method toPathMethod;
    private static Method toFileMethod;
    /**
     * This flag is set only by the static block. When it is false the Method fields may be null,
     * so callers should check isSupported before using any other method.
     */
    private static final boolean supported;
    private static Method existsMethod;

    /**
     * Files.exists follows links here, so an existing link or file at that path is returned as is,
     * without checking where it points. A dangling link reads as missing, and the create call then
     * fails with an IOException.
     */
    public static File createSymlink(File link, File target) throws IOException {
        try {
            if (exists(link)) {
                return link;
            } else {
                Object linkPath = toPathMethod.invoke(link);
                Object createdPath = createSymlinkMethod.invoke(null, linkPath,
                        toPathMethod.invoke(target), noAttributes);
                return (File) toFileMethod.invoke(createdPath);
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } catch (InvocationTargetException e) {
            // The IOException that Files.createSymbolicLink threw is unwrapped and rethrown to the
            // caller.
            Throwable cause = e.getTargetException();
            throw (IOException) cause;
        }
    }

    public static void delete(File file) throws IOException {
        try {
            Object path = toPathMethod.invoke(file);
            deleteMethod.invoke(null, path);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } catch (InvocationTargetException e) {
            // Files.delete throws an IOException when the path is missing or is a non-empty
            // directory, and that exception reaches the caller here.
            throw (IOException) e.getTargetException();
        }
    }

    public static boolean isSupported() {
        return supported;
    }

    public static boolean isSymlink(File file) {
        try {
            Object path = toPathMethod.invoke(file);
            // Files.isSymbolicLink returns false for a missing path and does not follow the link
            // it tests.
            return (Boolean) isSymlinkMethod.invoke(null, path);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e);
        }
    }

    private static boolean exists(File file) throws IOException {
        try {
            Object path = toPathMethod.invoke(file);
            // An empty LinkOption array means links are followed, so a link counts as existing
            // only if its target exists.
            return (Boolean) existsMethod.invoke(null, path, noLinkOptions);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } catch (InvocationTargetException e) {
            // Files.exists declares no checked exception, so the wrapped cause is cast to
            // RuntimeException.
            throw (RuntimeException) e.getTargetException();
        }
    }

    public static File readSymlink(File link) throws IOException {
        try {
            Object linkPath = toPathMethod.invoke(link);
            // The stored target is returned as written in the link, so it may be a relative path
            // that does not exist.
            Object targetPath = readSymlinkMethod.invoke(null, linkPath);
            return (File) toFileMethod.invoke(targetPath);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } catch (InvocationTargetException e) {
            throw (IOException) e.getTargetException();
        }
    }

    // java.nio.file is resolved reflectively; if it is missing, symlinks are reported as unsupported.
    static {
        boolean available = true;
        try {
            // The lookup uses the context class loader of whichever thread first touches this
            // class, or this class's own loader when that thread has none.
            ClassLoader loader = Thread.currentThread().getContextClassLoader();
            if (loader == null)
                loader = SymbolicLinks.class.getClassLoader();
            // Loading the classes by name keeps this class from depending on java.nio.file at link
            // time. A missing class only clears the supported flag.
            Class filesClass = loader.loadClass("java.nio.file.Files");
            Class pathClass = loader.loadClass("java.nio.file.Path");
            Class attributeClass = loader.loadClass("java.nio.file.attribute.FileAttribute");
            Class linkOptionClass = loader.loadClass("java.nio.file.LinkOption");
            isSymlinkMethod = filesClass.getMethod("isSymbolicLink", pathClass);
            deleteMethod = filesClass.getMethod("delete", pathClass);
            readSymlinkMethod = filesClass.getMethod("readSymbolicLink", pathClass);
            noAttributes = Array.newInstance(attributeClass, 0);
            // Files.createSymbolicLink takes FileAttribute varargs, so the parameter type is the
            // array class of the empty attributes array.
            createSymlinkMethod = filesClass.getMethod("createSymbolicLink", pathClass,
                    pathClass, noAttributes.getClass());
            noLinkOptions = Array.newInstance(linkOptionClass, 0);
            existsMethod = filesClass.getMethod("exists", pathClass, noLinkOptions
                    .getClass());
            // File.toPath is looked up directly, because File itself is always available.
            toPathMethod = File.class.getMethod("toPath");
            toFileMethod = pathClass.getMethod("toFile");
        } catch (ClassNotFoundException e) {
            available = false;
        } catch (NoSuchMethodException e) {
            available = false;
        }
        // The final flag is assigned exactly once here, after every lookup has either succeeded or
        // been caught.
        supported = available;
    }
}
